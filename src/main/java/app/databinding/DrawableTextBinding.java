/*
 * Declares a data binding for an icon-and-text layout: an ImageView with a title and a subtitle
 * TextView, fed by three bindable variables (title, subtitle and icon) through abstract nullable
 * setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextBinding extends ViewDataBinding {



    @Bindable
    public String mTitle;

    @Bindable
    public String mSubtitle;

    @Bindable
    public Drawable mIcon;

    /**
     * The arguments are positional and typed, so callers must pass the icon, title and subtitle
     * views in this order, followed by the guideline.
     */
    public DrawableTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , Guideline guideline1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setIcon(@Nullable Drawable icon);
    public abstract void setSubtitle(@Nullable String subtitle);
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
}
