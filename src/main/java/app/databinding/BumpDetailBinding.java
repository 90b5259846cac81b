/*
 * Abstract binding for a bump detail item: it holds an animation view, two icons and a checkbox,
 * plus four bindable variables. Each abstract setter is implemented by a subclass that stores the
 * value and schedules a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;
import prenatal.tracker.BumpItemListener;

public abstract class BumpDetailBinding extends ViewDataBinding {
    @NonNull public final LottieAnimationView animationView;
    @NonNull public final AppCompatImageView leftIcon;
    @NonNull public final AppCompatImageView rightIcon;
    @NonNull public final AppCompatCheckBox checkBox;
    /**
     * The m-prefixed fields hold the values last passed to the setters, which the subclass reads
     * when it binds.
     */
    @Bindable public BumpDetailData mBumpDetail;
    @Bindable public Integer mWeek;
    @Bindable public BumpItemListener mViewModel;

    @Bindable
    public Boolean mEnabled;

    public BumpDetailBinding(Object obj, View view, int i, LottieAnimationView animationView,
            AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatCheckBox appCompatCheckBox) {
        // The int passed on is the count of locally observed fields that ViewDataBinding tracks.
        super(obj, view, i);
        this.animationView = animationView;
        this.leftIcon = appCompatImageView;
        this.rightIcon = appCompatImageView2;
        this.checkBox = appCompatCheckBox;
    }

    public abstract void setBumpDetail(@Nullable BumpDetailData bumpDetailData);

    public abstract void setEnabled(@Nullable Boolean bool);

    public abstract void setViewModel(@Nullable BumpItemListener bumpItemListener);

    public abstract void setWeek(@Nullable Integer num);
}
