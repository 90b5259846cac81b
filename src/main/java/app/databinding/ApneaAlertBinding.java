/*
 * Gives the apnea alert screen typed access to its title, subtitle, switch, icons, status text,
 * divider and toolbar. It also declares two bindable values, the alert-enabled flag and the
 * fragment, and a subclass supplies their setters. Callers inflate through that subclass and then
 * call the setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment;

public abstract class ApneaAlertBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Switch alertSwitch;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final TextView textStatus;

    @NonNull
    public final View divider;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Boxed Boolean, so it can hold null until a value is assigned; code reading it must not
     * assume true or false.
     */
    @Bindable
    public Boolean mAlertEnabled;

    @Bindable
    public ApneaAlertFragment mFragment;

    /**
     * Hands the binding component, root view and observed-field count to ViewDataBinding before
     * storing any view, since Java requires the super call first.
     */
    public ApneaAlertBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView title, TextView subtitle, Switch alertSwitch,
                               final TextView bodyOne, final TextView bodyTwo, CardView actionOne,
                               ImageView iconLeft, ImageView iconRight, CardView actionTwo,
                               final TextView textStatus, final ScrollView layout, View divider,
                               Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.alertSwitch = alertSwitch;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.textStatus = textStatus;
        this.divider = divider;
        this.toolbar = toolbar;
    }

    /**
     * Null is permitted here, so code bound to the fragment must tolerate its absence.
     */
    public abstract void setFragment(@Nullable ApneaAlertFragment item);

    public abstract void setAlertEnabled(@Nullable Boolean item);
}
