/*
 * Abstract binding for a row that shows an icon, a title, a subtitle and a value text. It stores
 * the four views passed in by a concrete subclass. It also declares bindable fields for icon,
 * title, subtitle, label and count, and leaves their setters to that subclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeviceInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueView;
    @Bindable
    public Drawable icon;
    @Bindable
    public String title;
    @Bindable
    public String subtitle;
    @Bindable
    public String label;
    @Bindable
    public Integer count;

    public DeviceInfoBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView titleView,
            TextView subtitleView,
            ImageView iconView,
            TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    /**
     * Each setter is abstract; the concrete binding decides how the value reaches the views.
     */
    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setCount(@Nullable Integer count);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setLabel(@Nullable String label);
}
