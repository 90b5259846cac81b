/*
 * Declares the views and bindable values of a help page item row: a title text, a Lottie
 * animation, an icon and a divider, along with loading, enabled and selectedItem values whose
 * abstract setters a concrete subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import app.prenatal.ui.ActionListener;

abstract public class RooHelpPageItemBinding extends ViewDataBinding {

    @Bindable
    public boolean loading;
    @Bindable
    public boolean enabled;
    @Bindable
    public ActionListener selectedItem;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final View divider;
    public abstract void setLoading(boolean loading);
    public abstract void setEnabled(boolean enabled);
    public abstract void setSelectedItem(@Nullable ActionListener selectedItem);

    /**
     * Takes views already located by the caller, stores them in the final fields, and passes the
     * binding component, root view and local field count on to ViewDataBinding.
     */
    public RooHelpPageItemBinding(
            Object __storeInvalidationClear, View __internalLooks, int __nodeID, AppCompatTextView titleText, LottieAnimationView animationView,
            AppCompatImageView iconImage,  View divider
            ) {
        super(__storeInvalidationClear, __internalLooks, __nodeID);
        this.titleText = titleText;
        this.animationView= animationView;
        this.iconImage = iconImage;
        this.divider= divider;
    }
}
