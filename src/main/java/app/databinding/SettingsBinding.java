/*
 * Binds a settings screen built from switches, radio buttons, a RadioGroup, labels and divider
 * views under a toolbar. The constructor hands the root view and observable-field count to
 * ViewDataBinding, then keeps the controls and dividers as public final fields. State reaches the
 * layout through @Bindable variables: a ProfileSettingsViewModel, boxed Boolean flags for
 * notifications and location, a SettingsToggleListener and the AppSettingsFragment. Each of these
 * variables is written through an abstract setter that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.SettingsToggleListener;

import com.jalbebex.android.app.ui.dashboard.AppSettingsFragment;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * All view fields are final and assigned once in the constructor, so the binding always refers
     * to the same view instances.
     */
    @NonNull
    public final View headerDivider;
    @NonNull
    public final SwitchCompat notificationSwitch;
    @NonNull
    public final AppCompatRadioButton optionOneRadio;
    @NonNull
    public final View rowDivider1;
    @NonNull
    public final AppCompatTextView labelOne;
    /**
     * Typed as plain RadioButton while the option rows use AppCompatRadioButton, so
     * AppCompat-specific methods are not reachable through these fields.
     */
    @NonNull
    public final RadioButton radioThree;
    @NonNull
    public final RadioButton radioTwo;
    @NonNull
    public final View rowDivider2;
    @NonNull
    public final AppCompatRadioButton optionTwoRadio;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final View rowDivider3;
    @NonNull
    public final AppCompatTextView labelThree;
    @NonNull
    public final View rowDivider4;
    @NonNull
    public final SwitchCompat locationSwitch;
    @NonNull
    public final AppCompatTextView labelFour;
    @NonNull
    public final View rowDivider5;
    @NonNull
    public final AppCompatTextView labelFive;
    @NonNull
    public final View rowDivider6;
    @NonNull
    public final SwitchCompat soundSwitch;
    @NonNull
    public final View rowDivider7;
    @NonNull
    public final SwitchCompat vibrationSwitch;
    /**
     * RadioGroup allows only one checked child button at a time, so any buttons placed directly
     * inside it are mutually exclusive.
     */
    @NonNull
    public final RadioGroup optionGroup;
    @NonNull
    public final View rowDivider8;
    @NonNull
    public final AppCompatTextView footerLabel;
    @NonNull
    public final Toolbar toolbar;
    @Bindable
    public ProfileSettingsViewModel viewModel;
    /**
     * Boxed Boolean, so null is a valid value distinct from false; unboxing it where a primitive
     * boolean is expected would throw NullPointerException.
     */
    @Bindable
    public Boolean notificationsEnabled;

    /**
     * Many parameters share a type (View, AppCompatTextView, SwitchCompat), so the compiler cannot
     * catch arguments passed out of order; a swap would silently bind the wrong view to a field.
     */
    public SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           View headerDivider, SwitchCompat notificationSwitch,
                           AppCompatTextView notificationLabel, AppCompatRadioButton optionOneRadio, View rowDivider1,
                           SwitchCompat extraSwitch, AppCompatTextView labelOne, RadioButton radioThree,
                           RadioButton radioTwo, AppCompatTextView radioLabel, View rowDivider2,
                           AppCompatTextView optionTwoLabel, AppCompatRadioButton optionTwoRadio, AppCompatTextView labelTwo,
                           View rowDivider3, AppCompatTextView labelThree, View rowDivider4, SwitchCompat locationSwitch,
                           AppCompatTextView labelFour, View rowDivider5, AppCompatTextView labelFive,
                           AppCompatTextView rowFiveLabel, View rowDivider6, SwitchCompat soundSwitch,
                           AppCompatTextView soundLabel, AppCompatTextView soundDescription, View rowDivider7,
                           SwitchCompat vibrationSwitch, AppCompatTextView vibrationLabel, RadioGroup optionGroup,
                           View rowDivider8, AppCompatTextView footerLabel, Toolbar toolbar) {
        // _localFieldCount sizes the base class's tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerDivider = headerDivider;
        this.notificationSwitch = notificationSwitch;
        this.optionOneRadio = optionOneRadio;
        this.rowDivider1 = rowDivider1;
        this.labelOne = labelOne;
        this.radioThree = radioThree;
        this.radioTwo = radioTwo;
        this.rowDivider2 = rowDivider2;
        this.optionTwoRadio = optionTwoRadio;
        this.labelTwo = labelTwo;
        this.rowDivider3 = rowDivider3;
        this.labelThree = labelThree;
        this.rowDivider4 = rowDivider4;
        this.locationSwitch = locationSwitch;
        this.labelFour = labelFour;
        this.rowDivider5 = rowDivider5;
        this.labelFive = labelFive;
        this.rowDivider6 = rowDivider6;
        this.soundSwitch = soundSwitch;
        this.rowDivider7 = rowDivider7;
        this.vibrationSwitch = vibrationSwitch;
        this.optionGroup = optionGroup;
        this.rowDivider8 = rowDivider8;
        this.footerLabel = footerLabel;
        this.toolbar = toolbar;
    }

    /**
     * Every setter here accepts null for its variable.
     */
    public abstract void setViewModel(@Nullable ProfileSettingsViewModel viewModel);

    public abstract void setNotificationsEnabled(@Nullable Boolean notificationsEnabled);
    /**
     * The same boxed-null rule as notificationsEnabled applies here.
     */
    @Bindable
    public Boolean locationEnabled;

    public abstract void setLocationEnabled(@Nullable Boolean locationEnabled);

    /**
     * Holds the SettingsToggleListener passed to setUiState.
     */
    @Bindable
    public SettingsToggleListener uiState;

    public abstract void setUiState(@Nullable SettingsToggleListener uiState);

    /**
     * The hosting fragment as a layout variable, so expressions can reach its members.
     */
    @Bindable
    public AppSettingsFragment fragment;

    public abstract void setFragment(@Nullable AppSettingsFragment fragment);
}
