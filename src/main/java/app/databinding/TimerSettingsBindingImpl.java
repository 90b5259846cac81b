/*
 * Binds a device-settings layout of switches, sliders, radio buttons and two option buttons to
 * observed device state, and routes user input back to the settings fragment. Each setter records
 * its change as a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits, recomputes only the outputs they affect and writes them to the views. The device
 * LiveData supplies the reported settings; mEnabled and the enabled LiveData pick the option
 * buttons' text colors. Clicks and toggles arrive through listener objects carrying a source id,
 * and the two callback methods dispatch on that id to the fragment.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.common.TimerSlider;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import app.accounts.DeviceManagementViewModel;
import app.devicesettings.GeneralSettingsFragment;
import app.support2.DeviceSettingsUtils;
import app.util.ViewUtils;
import callback.CheckedChangeListener;
import callback.ClickHandler;

public class TimerSettingsBindingImpl extends TimerSettingsBinding implements ClickHandler.ClickCallback, CheckedChangeListener.CheckedCallback {
    /**
     * Maps the ids of views without binding expressions to slots 14 to 22 of the 23-entry bindings
     * array. mapBindings fills slots 0 to 13 from the binding tags on the views that carry
     * expressions or listeners.
     */
    @Nullable
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * One bit per input that needs a rebind: 0x1 enabled LiveData, 0x2 device LiveData, 0x4 slider
     * model, 0x10 mEnabled, 0x20 full invalidation. It starts as all bits, then the constructor's
     * invalidateAll replaces it with 0x20; every access is under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mNightVision2Listener;
    @Nullable
    public final View.OnClickListener mLedFlickerInfoListener;
    @Nullable
    public final View.OnClickListener mNightVision0Listener;
    @Nullable
    public final View.OnClickListener mLedFlicker50Listener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mBlinkLedListener;
    @Nullable
    public final View.OnClickListener mLedFlicker60Listener;
    @Nullable
    public final View.OnClickListener mNightVision1Listener;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCeilingMountListener;

    static {
        viewIdIndex.put(R.id.ceiling_mount_label, 14);
        viewIdIndex.put(R.id.night_vision_label, 15);
        viewIdIndex.put(R.id.night_vision_radio_group, 16);
        viewIdIndex.put(R.id.divider1, 17);
        viewIdIndex.put(R.id.brightness_label, 18);
        viewIdIndex.put(R.id.volume_label, 19);
        viewIdIndex.put(R.id.video_quality_label, 20);
        viewIdIndex.put(R.id.led_flicker_label, 21);
        viewIdIndex.put(R.id.led_flicker_switch, 22);
    }

    /**
     * mapBindings walks the inflated tree once and returns the views indexed by slot, and the
     * private constructor casts them into place.
     */
    public TimerSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdIndex));
    }

    private TimerSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Declares two observable local fields: id 0 for the enabled LiveData and id 1 for the
        // device LiveData, matching updateLiveDataRegistration and onFieldChange. The casts must
        // follow the superclass constructor's parameter order, or views land in the wrong fields
        // or a cast fails.
        super(bindingComponent, root, 2, (TextView) bindings[18],
                (TimerSlider) bindings[8],
                (TextView) bindings[14],
                (Switch) bindings[1],
                (View) bindings[17],
                (AppCompatRadioButton) bindings[12],
                (ImageView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (Switch) bindings[4],
                (TextView) bindings[21],
                (LinearLayout) bindings[22],
                (RadioButton) bindings[5],
                (RadioButton) bindings[7],
                (RadioButton) bindings[6],
                (TextView) bindings[15],
                (LinearLayout) bindings[16],
                (AppCompatRadioButton) bindings[13],
                (TextView) bindings[20],
                (TimerSlider) bindings[10],
                (TextView) bindings[19],
                (TimerSlider) bindings[9]);
        // Clears the binding tags mapBindings used to find these views, freeing each view's tag
        // once the binding holds the reference.
        this.firstTimerSlider.setTag(null);
        this.firstSwitch.setTag(null);
        this.firstOptionButton.setTag(null);
        this.iconImage.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.secondSwitch.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.radioOptionOne.setTag(null);
        this.radioOptionTwo.setTag(null);
        this.radioOptionThree.setTag(null);
        this.secondOptionButton.setTag(null);
        this.secondTimerSlider.setTag(null);
        this.thirdTimerSlider.setTag(null);
        // Each listener object created next carries a source id that comes back to the dispatch
        // methods below: 1 and 2 for the two switches, 3 to 8 for clicks. The switch statements
        // route only by these ids, so ids must stay unique within each kind.
        setRootTag(root);
        // listeners
        mNightVision2Listener = new ClickHandler(this, 5);
        mLedFlickerInfoListener = new ClickHandler(this, 6);
        mNightVision0Listener = new ClickHandler(this, 3);
        mLedFlicker50Listener = new ClickHandler(this, 7);
        mBlinkLedListener = new CheckedChangeListener(this, 2);
        mLedFlicker60Listener = new ClickHandler(this, 8);
        mNightVision1Listener = new ClickHandler(this, 4);
        mCeilingMountListener = new CheckedChangeListener(this, 1);
        // Sets bit 0x20, so the first executeBindings pass fills the views from the current values
        // and also attaches the listeners.
        invalidateAll();
    }

    /**
     * Runs on a click with the source id given to ClickHandler. Each case copies mSliderModel into
     * a local once, so a setSliderModel call cannot change it between the null check and the call.
     * With no model set, the click does nothing.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        switch (sourceId) {
            case 3: {
                // localize variables for thread safety
                // sliderModel != null
                boolean sliderModelJavaLangObjectNull = false;
                // sliderModel
                GeneralSettingsFragment sliderModel = mSliderModel;


                sliderModelJavaLangObjectNull = (sliderModel) != (null);
                if (sliderModelJavaLangObjectNull) {


                    // Ids 3, 4 and 5 send the night-vision values "0", "1" and "2" respectively;
                    // which radio button owns which id is fixed in executeBindings.
                    sliderModel.setNightVision("0");
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // sliderModel != null
                boolean sliderModelJavaLangObjectNull = false;
                // sliderModel
                GeneralSettingsFragment sliderModel = mSliderModel;


                sliderModelJavaLangObjectNull = (sliderModel) != (null);
                if (sliderModelJavaLangObjectNull) {


                    sliderModel.setNightVision("1");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // sliderModel != null
                boolean sliderModelJavaLangObjectNull = false;
                // sliderModel
                GeneralSettingsFragment sliderModel = mSliderModel;


                sliderModelJavaLangObjectNull = (sliderModel) != (null);
                if (sliderModelJavaLangObjectNull) {


                    sliderModel.setNightVision("2");
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // sliderModel != null
                boolean sliderModelJavaLangObjectNull = false;
                // sliderModel
                GeneralSettingsFragment sliderModel = mSliderModel;


                sliderModelJavaLangObjectNull = (sliderModel) != (null);
                if (sliderModelJavaLangObjectNull) {


                    // Opens the LED-flicker info dialog through the nav host inside the fragment's
                    // activity, not through a controller owned by the fragment itself.
                    Navigation.findNavController(sliderModel.requireActivity(), R.id.monitorBottomNavFragment).navigate(R.id.ledFlickerInfoDialog);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // sliderModel != null
                boolean sliderModelJavaLangObjectNull = false;
                // sliderModel
                GeneralSettingsFragment sliderModel = mSliderModel;


                sliderModelJavaLangObjectNull = (sliderModel) != (null);
                if (sliderModelJavaLangObjectNull) {


                    // Ids 7 and 8 belong to firstOptionButton and secondOptionButton, which send
                    // "50" and "60".
                    sliderModel.setLedFlicker("50");
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // sliderModel != null
                boolean sliderModelJavaLangObjectNull = false;
                // sliderModel
                GeneralSettingsFragment sliderModel = mSliderModel;


                sliderModelJavaLangObjectNull = (sliderModel) != (null);
                if (sliderModelJavaLangObjectNull) {


                    sliderModel.setLedFlicker("60");
                }
                break;
            }
        }
    }

    /**
     * Runs when a switch changes, with source id 1 for the ceiling-mount switch and 2 for the
     * blink-LED switch. Each case checks the value the device reports under "cm" or "bl" before
     * publishing.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // sliderModel != null
                boolean sliderModelJavaLangObjectNull = false;
                // sliderModel
                GeneralSettingsFragment sliderModel = mSliderModel;


                sliderModelJavaLangObjectNull = (sliderModel) != (null);
                if (sliderModelJavaLangObjectNull) {


                    // sliderModel.getDeviceSettingValue(sliderModel.device, "cm")
                    String sliderModelGetDeviceSettingValueSliderModelDeviceCm = DeviceSettingsUtils.getDeviceSettingValue(sliderModel.device, "cm");
                    // publish only when the requested state differs from the reported one
                    if ((!sliderModelGetDeviceSettingValueSliderModelDeviceCm.equals("0") || isChecked)
                            && (!sliderModelGetDeviceSettingValueSliderModelDeviceCm.equals("1") || !isChecked)) {
                        // Example: the device reports "1" and the user turns the switch off, so
                        // isChecked is false. The first test passes because the value is not "0",
                        // the second because isChecked is false, and a packet with "0" is
                        // published. When a rebind sets the switch to the reported "1", isChecked
                        // is true, the second test fails and nothing goes out.
                        IotPacket.Packet sliderModelI = isChecked
                                ? MqttRequest.setFlipUpRequest(sliderModel.device.getDeviceData().getFirmwareVersion(),
                                sliderModel.device.getDeviceData().getMacAddress(), "1")
                                : MqttRequest.setFlipUpRequest(sliderModel.device.getDeviceData().getFirmwareVersion(),
                                sliderModel.device.getDeviceData().getMacAddress(), "0");
                        sliderModel.mqttWrapper.publish(sliderModelI);
                        // Set only after the publish call, marking SET_FLIPUP as the last command
                        // sent through this fragment.
                        sliderModel.pendingCommand = CommandTypes.Commands.SET_FLIPUP;
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // sliderModel != null
                boolean sliderModelJavaLangObjectNull = false;
                // sliderModel
                GeneralSettingsFragment sliderModel = mSliderModel;


                sliderModelJavaLangObjectNull = (sliderModel) != (null);
                if (sliderModelJavaLangObjectNull) {


                    // sliderModel.getDeviceSettingValue(sliderModel.device, "bl")
                    String sliderModelGetDeviceSettingValueSliderModelDeviceBl = DeviceSettingsUtils.getDeviceSettingValue(sliderModel.device, "bl");
                    // publish only when the requested state differs from the reported one
                    if ((!sliderModelGetDeviceSettingValueSliderModelDeviceBl.equals("0") || isChecked)
                            && (!sliderModelGetDeviceSettingValueSliderModelDeviceBl.equals("1") || !isChecked)) {
                        // Same test and publish pattern as the ceiling-mount case, using the
                        // blink-LED request and the SET_BLINK_LED command type.
                        IotPacket.Packet sliderModelJ = isChecked
                                ? MqttRequest.setBlinkLedRequest(sliderModel.device.getDeviceData().getFirmwareVersion(),
                                sliderModel.device.getDeviceData().getMacAddress(), "1")
                                : MqttRequest.setBlinkLedRequest(sliderModel.device.getDeviceData().getFirmwareVersion(),
                                sliderModel.device.getDeviceData().getMacAddress(), "0");
                        sliderModel.mqttWrapper.publish(sliderModelJ);
                        sliderModel.pendingCommand = CommandTypes.Commands.SET_BLINK_LED;
                    }
                }
                break;
            }
        }
    }

    /**
     * updateLiveDataRegistration moves observation under local id 1 to the new object. Bit 0x2 is
     * then raised and a rebind requested, which reaches the 0x22 device block of executeBindings.
     */
    @Override
    public void setDeviceLiveData(@Nullable LiveData<Device> DeviceLiveData) {
        updateLiveDataRegistration(1, DeviceLiveData);
        this.mDeviceLiveData = DeviceLiveData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, but no executeBindings branch tests it. The callbacks read mSliderModel when
     * an event fires, so a new model applies from the next click or toggle.
     */
    @Override
    public void setSliderModel(@Nullable GeneralSettingsFragment sliderModel) {
        this.mSliderModel = sliderModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is inside the 0x31 mask, so changing mEnabled recomputes the option buttons' text
     * colors.
     */
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }

    /**
     * True while any dirty bit is set, from construction until a pass clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the enabled LiveData under local id 0, so its value changes return through
     * onFieldChange case 0 and set bit 0x1.
     */
    @Override
    public void setEnabledLiveData(@Nullable LiveData<Boolean> EnabledLiveData) {
        updateLiveDataRegistration(0, EnabledLiveData);
        this.mEnabledLiveData = EnabledLiveData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 lies inside both masks used in executeBindings (0x22
            // and 0x31), so this one bit already forces every recompute.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs during this pass then sets
        // fresh bits and schedules another pass, instead of its change being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LiveData<Boolean> enabledLiveData = mEnabledLiveData;
        LiveData<Device> deviceLiveData = mDeviceLiveData;
        Boolean enabled = mEnabled;
        int bitRateInterval;
        boolean supportBlinkLEDSetting;
        int brightnessLevels;
        String[] bitrateIntervalValues;
        String brightnessValue;
        String volumeValue;
        String bitrateValue;
        boolean ceilingMountChecked;
        boolean blinkLedChecked;

        // Device-derived values are recomputed only when the device LiveData changed or everything
        // was invalidated. A missing LiveData or a null value falls back to 0, false and null.
        if ((dirtyFlags & 0x22L) != 0) {
            Device device;
            if (deviceLiveData != null) {
                device = deviceLiveData.getValue();
            } else {
                device = null;
            }
            if (device != null) {
                bitRateInterval = device.getBitRateInterval();
                supportBlinkLEDSetting = device.supportBlinkLEDSetting();
                brightnessLevels = device.getBrightnessLevels();
                bitrateIntervalValues = device.getBitrateIntervalValues(getRoot().getContext());
            } else {
                bitRateInterval = 0;
                supportBlinkLEDSetting = false;
                brightnessLevels = 0;
                bitrateIntervalValues = null;
            }
            String ceilingMountValue = DeviceSettingsUtils.getDeviceSettingValue(device, "cm");
            brightnessValue = DeviceSettingsUtils.getDeviceSettingValue(device, "br");
            String blinkLedValue = DeviceSettingsUtils.getDeviceSettingValue(device, "bl");
            volumeValue = DeviceSettingsUtils.getDeviceSettingValue(device, "vl");
            bitrateValue = DeviceSettingsUtils.getDeviceSettingValue(device, "bit");
            // A switch shows as on only for the exact string "1"; null or any other value leaves
            // it off.
            ceilingMountChecked = ceilingMountValue != null ? ceilingMountValue.equals("1") : false;
            blinkLedChecked = blinkLedValue != null ? blinkLedValue.equals("1") : false;
        } else {
            bitrateValue = null;
            ceilingMountChecked = false;
            blinkLedChecked = false;
            volumeValue = null;
            bitRateInterval = 0;
            supportBlinkLEDSetting = false;
            brightnessValue = null;
            brightnessLevels = 0;
            bitrateIntervalValues = null;
        }

        // Bits 0x800 and 0x2000 (mEnabled true) or 0x400 and 0x1000 (false) are added only to the
        // local snapshot, to steer the color branches below. safeUnbox turns a null mEnabled into
        // false.
        long enabledDirtyFlags = dirtyFlags & 0x31L;
        boolean switchEnabled;
        if (enabledDirtyFlags != 0) {
            switchEnabled = ViewDataBinding.safeUnbox(enabled);
            if (switchEnabled) {
                dirtyFlags |= 0x800L;
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x400L;
                dirtyFlags |= 0x1000L;
            }
        } else {
            switchEnabled = false;
        }

        int optionTwoColor;
        int optionOneFallbackColor;
        // Reached only when mEnabled resolved to false, since only that branch sets 0x400 and
        // 0x1000. The colors then follow the enabled LiveData's value, with null counting as
        // false.
        if ((dirtyFlags & 0x1400L) != 0) {
            boolean enabledLiveDataValue = ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
            if ((dirtyFlags & 0x400L) != 0) {
                dirtyFlags |= enabledLiveDataValue ? 0x200L : 0x100L;
            }
            // Example: mEnabled false and LiveData false give secondOptionButton black_3 and
            // firstOptionButton white. LiveData true swaps them to white and black_3.
            optionTwoColor = (dirtyFlags & 0x400L) != 0
                    ? ViewDataBinding.getColorFromResource(secondOptionButton, !enabledLiveDataValue ? R.color.black_3 : R.color.white) : 0;
            if ((dirtyFlags & 0x1000L) != 0) {
                boolean liveDataDisabled = !enabledLiveDataValue;
                dirtyFlags |= liveDataDisabled ? 0x80L : 0x40L;
                optionOneFallbackColor = liveDataDisabled ? ViewDataBinding.getColorFromResource(firstOptionButton, R.color.white)
                        : ViewDataBinding.getColorFromResource(firstOptionButton, R.color.black_3);
            } else {
                optionOneFallbackColor = 0;
            }
        } else {
            optionOneFallbackColor = 0;
            optionTwoColor = 0;
        }

        long colorDirtyFlags = dirtyFlags & 0x31L;
        int optionOneColor;
        if (colorDirtyFlags != 0) {
            // When mEnabled is true, both buttons get black_3 whatever the LiveData holds,
            // overwriting the value computed above.
            if (switchEnabled) {
                optionTwoColor = ViewDataBinding.getColorFromResource(secondOptionButton, R.color.black_3);
            }
            optionOneColor = switchEnabled ? ViewDataBinding.getColorFromResource(firstOptionButton, R.color.black_3) : optionOneFallbackColor;
        } else {
            optionOneColor = 0;
            optionTwoColor = 0;
        }

        if ((dirtyFlags & 0x22L) != 0) {
            TimerSlider brightnessSlider = this.firstTimerSlider;
            if (!TextUtils.isEmpty(brightnessValue)) {
                try {
                    // Reported brightness is 1-based and the slider 0-based, so "3" selects
                    // position 2. A non-numeric value is logged and leaves the slider where it
                    // was; TextUtils.isEmpty also skips null.
                    brightnessSlider.setTimer(Integer.valueOf(brightnessValue).intValue() - 1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            this.firstTimerSlider.setItemSize(brightnessLevels);
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, ceilingMountChecked);
            // Visibility follows supportBlinkLEDSetting, which is false when there is no device.
            ViewUtils.setVisible(this.firstLabel, supportBlinkLEDSetting);
            ViewUtils.setVisible(this.secondLabel, supportBlinkLEDSetting);
            ViewUtils.setVisible(this.secondSwitch, supportBlinkLEDSetting);
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, blinkLedChecked);
            this.secondTimerSlider.setItemSize(bitRateInterval);
            TimerSlider bitrateSlider = this.secondTimerSlider;
            if (!TextUtils.isEmpty(bitrateValue)) {
                // position of the current bitrate in the device's list, first entry if absent
                int selectedIndex = 0;
                // Example: values {"256","512","1024"} with a reported "512" give index 1; a
                // reported "2048" matches nothing and the slider goes to 0.
                for (int index = 0; index < bitrateIntervalValues.length; index++) {
                    if (bitrateIntervalValues[index].equals(bitrateValue)) {
                        selectedIndex = index;
                        break;
                    }
                }
                bitrateSlider.setTimer(selectedIndex);
            }
            TimerSlider volumeSlider = this.thirdTimerSlider;
            if (!TextUtils.isEmpty(volumeValue)) {
                try {
                    // Volume uses the same 1-based to 0-based shift as brightness, so "1" selects
                    // the first position.
                    volumeSlider.setTimer(Integer.valueOf(volumeValue).intValue() - 1);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Listeners are attached only on a full invalidation. They are final objects, so the pass
        // that follows construction is enough.
        if ((dirtyFlags & 0x20L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, mCeilingMountListener, null);
            this.firstOptionButton.setOnClickListener(mLedFlicker50Listener);
            iconImage.setOnClickListener(mLedFlickerInfoListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, mBlinkLedListener, null);
            // Radio buttons map to the night-vision listeners out of order: radioOptionTwo gets
            // the id 5 listener sending "2", and radioOptionThree the id 4 listener sending "1".
            radioOptionOne.setOnClickListener(mNightVision0Listener);
            radioOptionTwo.setOnClickListener(mNightVision2Listener);
            radioOptionThree.setOnClickListener(mNightVision1Listener);
            secondOptionButton.setOnClickListener(mLedFlicker60Listener);
        }
        // Colors are written only when a bit in 0x31 was dirty, so the zero defaults from other
        // paths never reach the buttons.
        if (colorDirtyFlags != 0) {
            this.firstOptionButton.setTextColor(optionOneColor);
            secondOptionButton.setTextColor(optionTwoColor);
        }
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the id given to
     * updateLiveDataRegistration. Returning true tells ViewDataBinding the binding is dirty and
     * should rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            }
            case 1: {
                return onChangeDeviceLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field id 0 is the whole-object change a LiveData observer reports; it sets the same bit as
     * setEnabledLiveData.
     */
    private boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Marks bit 0x2, so the next pass recomputes everything derived from the device.
     */
    private boolean onChangeDeviceLiveData(androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device> DeviceLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry that sets a variable by its BR id. It returns false for an id this layout does
     * not declare, so the caller can tell the value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (367 == variableId) {
            setEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (114 == variableId) {
            setDeviceLiveData((androidx.lifecycle.LiveData<com.jalbebex.sdk.model.device.Device>) variable);
        } else if (218 == variableId) {
            setSliderModel((app.devicesettings.GeneralSettingsFragment) variable);
        } else if (144 == variableId) {
            setTimerSetting((DeviceManagementViewModel) variable);
        } else if (340 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTimerSetting(@Nullable DeviceManagementViewModel TimerSetting) {
    }
}
