/*
 * Abstract base for a binding that exposes a Lottie animation and two image views and declares
 * three bindable variables: bump data, a BumpItemListener and a Boolean flag. The three abstract
 * setters are left for a subclass to implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.appsync.prenatal.BumpData;

import prenatal.tracker.BumpItemListener;

public abstract class BumpDataBinding extends ViewDataBinding {

    @Bindable
    public BumpData mBumpData;
    @Bindable
    public BumpItemListener mDataItem;
    @Bindable
    public Boolean mFlag;
        @NonNull
        public final LottieAnimationView animationView;
        @NonNull
        public final AppCompatImageView leftImage;
        @NonNull
        public final AppCompatImageView rightImage;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will use; the
     * views arrive here already located by the subclass.
     */
    public BumpDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView animationView
        , AppCompatImageView leftImage
        , AppCompatImageView rightImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
    public abstract void setBumpData(@Nullable BumpData bumpData);
    public abstract void setDataItem(@Nullable BumpItemListener dataItem);
    public abstract void setFlag(@Nullable Boolean flag);
}
