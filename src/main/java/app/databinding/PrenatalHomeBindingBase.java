/*
 * Declares the prenatal home toolbar's views and a bindable fragment. The view references are
 * stored once in the constructor, and implementing setFragment is left to a concrete binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;

/**
 * Base of prenatal_home_toolbar's binding: the four toolbar icons, the title and the fragment
 * variable.
 */
public abstract class PrenatalHomeBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView bottomNavIcon;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final AppCompatTextView toolbarTitle;
    @NonNull
    public final AppCompatImageView endIcon;
    @Bindable
    public PrenatalHomeFragment fragment;

    /**
     * localFieldCount is passed through unchanged to ViewDataBinding. The five views are assigned
     * to the final fields of the same names.
     */
    public PrenatalHomeBindingBase(Object bindingComponent, View root, int localFieldCount,
            AppCompatImageView bottomNavIcon, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
            AppCompatTextView toolbarTitle, AppCompatImageView endIcon) {
        super(bindingComponent, root, localFieldCount);
        this.bottomNavIcon = bottomNavIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbarTitle = toolbarTitle;
        this.endIcon = endIcon;
    }

    /**
     * The only abstract member here; a concrete binding supplies how the fragment is stored and
     * rebound.
     */
    public abstract void setFragment(@Nullable PrenatalHomeFragment fragment);
}
