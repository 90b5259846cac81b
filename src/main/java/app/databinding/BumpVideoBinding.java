/*
 * Declares the abstract data binding base for a layout built around a VideoView, with background,
 * close and icon images, a Lottie loading animation and a toolbar. Two LiveData<Boolean> variables
 * and a BumpVideoFragment are held in @Bindable fields, and each has an abstract setter that a
 * concrete subclass implements. The subclass also supplies all six views through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment;

public abstract class BumpVideoBinding extends ViewDataBinding {

    /**
     * Both LiveData fields start null, so an expression that reads them sees no value until a
     * setter supplies a LiveData and that LiveData emits.
     */
    @Bindable
    public LiveData<Boolean> mVisibleLiveData;
    @Bindable
    public LiveData<Boolean> mEnabledLiveData;
    @Bindable
    public BumpVideoFragment mFragment;
    @NonNull
    public final AppCompatImageView backgroundImage;
    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final VideoView root;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final LottieAnimationView loading_animation;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The three AppCompatImageView parameters are positional, so swapping two still type-checks
     * but stores the wrong image view in a field.
     */
    public BumpVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            AppCompatImageView backgroundImage,
                            AppCompatImageView closeImage,
                            VideoView root,
                            AppCompatImageView iconImage,
                            LottieAnimationView loading_animation,
                            Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.closeImage = closeImage;
        this.root = root;
        this.iconImage = iconImage;
        this.loading_animation = loading_animation;
        this.toolbar = toolbar;

    }

    public abstract void setFragment(@Nullable BumpVideoFragment fragment);

    public abstract void setVisibleLiveData(@Nullable LiveData<Boolean> visibleLiveData);

    public abstract void setEnabledLiveData(@Nullable LiveData<Boolean> enabledLiveData);

}
