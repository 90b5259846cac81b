/*
 * Declares the binding for a notification settings screen. It holds a switch, the title, summary,
 * detail, empty and hint texts, an action button, the toolbar and three plain views used as
 * dividers and spacing. It exposes an enabled flag, a SleepDeviceViewModel and a Status as
 * bindable variables, set through abstract setters that a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.Status;
import app.sleep2.SleepDeviceViewModel;

public abstract class NotificationSettingsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Switch enableSwitch;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final View divider;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final View spacer;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View separator;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Bindable
    public Boolean enabled;
    @Bindable
    public SleepDeviceViewModel viewState;
    @Bindable
    public Status status;

    /**
     * Arguments are positional, so the concrete binding must pass the views in exactly this order.
     * Each stored view goes to the field of the same name.
     */
    public NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
     Switch enableSwitch, TextView titleText, TextView mboundView2, TextView summaryText,
     TextView detailText, View divider, Button actionButton, View spacer, TextView emptyText,
     TextView hintText, View separator, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.enableSwitch = enableSwitch;
        this.titleText = titleText;
        this.summaryText = summaryText;
        this.detailText = detailText;
        this.divider = divider;
        this.actionButton = actionButton;
        this.spacer = spacer;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.separator = separator;
        this.toolbar = toolbar;
    }

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setViewState(@Nullable SleepDeviceViewModel ViewState);

    public abstract void setStatus(@Nullable Status Status);
}
