/*
 * Declares typed view references and bindable variables for the geofencing layout, and leaves the
 * binding logic to a concrete subclass. The constructor receives views already located in the
 * inflated layout and stores them in final fields, so they never change after construction. The
 * four @Bindable fields hold an enabled flag, a label, the fragment and the view model, and each
 * has an abstract setter through which an implementation assigns and reacts to it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.GeoFenceViewModel;
import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

public abstract class GeoFencingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Button deleteButton;
    @NonNull
    public final RadioButton onRadioButton;
    @NonNull
    public final RadioButton offRadioButton;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final SeekBar radiusSeekBar;
    @NonNull
    public final TextView radiusText;
    @NonNull
    public final Button applyButton;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final CardView mapCard;
    /**
     * A boxed Boolean, so the variable can stay null until a value is bound.
     */
    @Bindable
    public Boolean enabled;
    @Bindable
    public String label;
    @Bindable
    public GeoFencingFragment fragment;
    @Bindable
    public GeoFenceViewModel viewModel;
    public GeoFencingBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, Button confirmButton, Button cancelButton,
            View divider, TextView deviceUpgradeMsg, ConstraintLayout container, TextView radiusText, Button deleteButton,
            RadioButton onRadioButton, RadioGroup onOffGroup, RadioButton offRadioButton, TextView statusText, SeekBar radiusSeekBar,
            TextView geofencingMessage, Button applyButton, Toolbar toolbar, CardView mapCard) {
        // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.divider = divider;
        this.container = container;
        this.deleteButton = deleteButton;
        this.onRadioButton = onRadioButton;
        this.offRadioButton = offRadioButton;
        this.statusText = statusText;
        this.radiusSeekBar = radiusSeekBar;
        this.radiusText = geofencingMessage;
        this.applyButton = applyButton;
        this.toolbar = toolbar;
        this.mapCard = mapCard;
    }

    public abstract void setFragment(@Nullable GeoFencingFragment fragment);

    public abstract void setViewModel(@Nullable GeoFenceViewModel viewModel);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setLabel(@Nullable String label);
}
