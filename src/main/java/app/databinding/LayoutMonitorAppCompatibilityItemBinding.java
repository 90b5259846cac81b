/*
 * Holds the button, the icon and three text views of a compatibility item layout as final fields,
 * set once by the constructor, together with the CompatibilityItem being shown. setItem is
 * abstract, so a subclass decides how a new item reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.CompatibilityItem;

public abstract class LayoutMonitorAppCompatibilityItemBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @Bindable
    public CompatibilityItem mItem;

    public LayoutMonitorAppCompatibilityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              Button actionButton, ImageView icon, TextView titleText, TextView subtitleText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setItem(@Nullable CompatibilityItem item);

}
