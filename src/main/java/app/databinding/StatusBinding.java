/*
 * Declares the abstract binding for a status row. It keeps final references to a title, an icon
 * and a value view, and exposes three public @Bindable fields; the abstract setters leave it to
 * the implementing class how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import bratadex.viewholder.ShortcutAdapter;
import app.shortcut.DeviceViewModel;

public abstract class StatusBinding extends ViewDataBinding {

    @Bindable
    public ShortcutAdapter.ShortcutCallbacks status;
    @Bindable
    public DeviceViewModel range;
    @Bindable
    public Boolean visibleFlag;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueView;

    public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, ImageView iconView, TextView valueView) {
        // Arguments go straight to ViewDataBinding, and each view reference is then fixed for the
        // binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

    public abstract void setVisibleFlag(@Nullable Boolean VisibleFlag);

    public abstract void setStatus(@Nullable ShortcutAdapter.ShortcutCallbacks Status);

    public abstract void setRange(@Nullable DeviceViewModel Range);
}
