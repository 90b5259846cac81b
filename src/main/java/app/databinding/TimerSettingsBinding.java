/*
 * Abstract data binding base for a settings layout with three TimerSlider controls, two switches,
 * a three-option radio group and two option buttons. It keeps the bindable inputs: the settings
 * fragment used as slider model, a plain enabled flag, and LiveData sources for the device and for
 * the enabled state. Subclasses implement every setter and the binding logic. setTimerSetting
 * takes a DeviceManagementViewModel that has no matching field here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.accounts.DeviceManagementViewModel;
import app.devicesettings.GeneralSettingsFragment;
import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.sdk.model.device.Device;

public abstract class TimerSettingsBinding extends ViewDataBinding {

    /**
     * Typed as the GeneralSettingsFragment itself, not as a separate model class.
     */
    @Bindable
    public GeneralSettingsFragment mSliderModel;

    /**
     * A fixed Boolean value, while mEnabledLiveData holds a Boolean source that can change over
     * time.
     */
    @Bindable
    public Boolean mEnabled;

    @Bindable
    public LiveData<Device> mDeviceLiveData;

    @Bindable
    public LiveData<Boolean> mEnabledLiveData;

    @NonNull
    public final TimerSlider firstTimerSlider;
    @NonNull
    public final Switch firstSwitch;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatRadioButton firstOptionButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final Switch secondSwitch;
    @NonNull
    public final RadioButton radioOptionOne;
    @NonNull
    public final RadioButton radioOptionTwo;
    @NonNull
    public final RadioButton radioOptionThree;
    @NonNull
    public final AppCompatRadioButton secondOptionButton;
    @NonNull
    public final TimerSlider secondTimerSlider;
    @NonNull
    public final TimerSlider thirdTimerSlider;

    /**
     * Takes every view in layout order. The title TextViews and the two LinearLayouts are accepted
     * but not stored, so they can be reached only through the root view.
     */
    public TimerSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstSliderTitle,
            TimerSlider firstTimerSlider, TextView firstSwitchTitle, Switch firstSwitch, View divider,
            AppCompatRadioButton firstOptionButton, ImageView iconImage, TextView firstLabel, TextView secondLabel,
            Switch secondSwitch, TextView radioGroupTitle, LinearLayout radioLayout, RadioButton radioOptionOne,
            RadioButton radioOptionTwo, RadioButton radioOptionThree, TextView optionTitle, LinearLayout optionLayout,
            AppCompatRadioButton secondOptionButton, TextView secondSliderTitle, TimerSlider secondTimerSlider,
            TextView thirdSliderTitle, TimerSlider thirdTimerSlider) {
        // Stores the remaining fourteen views. Each field is marked @NonNull, so callers are
        // expected to pass real views.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTimerSlider = firstTimerSlider;
        this.firstSwitch = firstSwitch;
        this.divider = divider;
        this.firstOptionButton = firstOptionButton;
        this.iconImage = iconImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.secondSwitch = secondSwitch;
        this.radioOptionOne = radioOptionOne;
        this.radioOptionTwo = radioOptionTwo;
        this.radioOptionThree = radioOptionThree;
        this.secondOptionButton = secondOptionButton;
        this.secondTimerSlider = secondTimerSlider;
        this.thirdTimerSlider = thirdTimerSlider;
    }

    /**
     * Takes the LiveData object rather than a Device, so the current device is read from that
     * source instead of being passed in.
     */
    public abstract void setDeviceLiveData(@Nullable LiveData<Device> liveData);

    public abstract void setEnabled(@Nullable Boolean bool);

    public abstract void setEnabledLiveData(@Nullable LiveData<Boolean> liveData);

    public abstract void setSliderModel(@Nullable GeneralSettingsFragment generalSettingsFragment);

    public abstract void setTimerSetting(@Nullable DeviceManagementViewModel deviceManagementViewModel);
}
