/*
 * Binds a sensor-settings screen's switches, radio buttons, seek bars and sliders to a device
 * LiveData, a MotionSettings LiveData, an enabled flag and the SensorSettingsFragment, and sends
 * user changes back as MQTT requests. The setters and LiveData observers record which input
 * changed in mDirtyFlags and request a rebind. executeBindings later copies and clears those flags
 * and refreshes only the view groups whose inputs changed. Listeners built in the constructor
 * carry numeric source ids that route each click or check change into the two callback methods,
 * which act only once the settings view model is set. Most toggles compare the device's stored
 * setting with the new state before publishing, and record the sent command in the view model's
 * pendingCommand.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;

import app.config.DeviceUtil;
import callback.CheckedChangeListener;
import callback.ClickHandlers;
import app.devicesettings.SensorSettingsFragment;
import app.support2.DeviceSettingsUtils;
import app.util.ViewUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import evrivo.MotionSettings;

/**
 * Implements both callback interfaces so the generated listener objects can call back into this
 * binding with their source id. The view fields it writes are declared in
 * FragmentSensorSettingsBinding and filled by the private constructor.
 */
public class DeviceSettingsBindingImpl extends FragmentSensorSettingsBinding implements ClickHandlers.ClickCallback, CheckedChangeListener.CheckedChangeCallback {

    /**
     * Gives binding slots 37 and 38 to two layout views that mapBindings finds by resource id
     * instead of by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 37 and 38 sit above the tagged views 0..36, so the array mapBindings fills must
        // hold 39 entries, which is the 39 passed in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.motion_detection_label, 37);
        sViewsWithIds.put(R.id.divider1, 38);
    }

    /**
     * Click listener with source id 1, attached to fifthRadio; it passes "110" to
     * onMvrParamSelected.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Check listener with source id 13, attached to fourthSwitch; it toggles the setting stored
     * under "ls".
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback2;
    /**
     * Check listener with source id 14, attached to thirdSwitch; it toggles the setting stored
     * under "hs".
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback3;
    /**
     * Click listener with source id 2, attached to seventhRadio; it passes "111" to
     * onMvrParamSelected.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    /**
     * Check listener with source id 11, attached to secondSwitch; it forwards to the view model's
     * switch handler.
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback5;
    /**
     * Check listener with source id 12, attached to seventhSwitch; it sends vox enable or disable
     * based on "vs".
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback6;
    /**
     * Click listener with source id 5, attached to fourthRadio; it publishes recording plan "1".
     */
    @Nullable
    public final View.OnClickListener mCallback7;
    /**
     * Check listener with source id 9, attached to sixthSwitch; it forwards to the view model's
     * switch handler.
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback8;
    /**
     * Click listener with source id 6, attached to firstRadio; it sets the motion source to "0".
     */
    @Nullable
    public final View.OnClickListener mCallback9;
    /**
     * Check listener with source id 10, attached to firstSwitch; it forwards to the view model's
     * switch handler.
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback10;
    /**
     * Click listener with source id 3, attached to sixthRadio; it passes "01" to
     * onMvrParamSelected.
     */
    @Nullable
    public final View.OnClickListener mCallback11;
    /**
     * Click listener with source id 15, attached to sixthText; it navigates to the MVR schedule
     * destination.
     */
    @Nullable
    public final View.OnClickListener mCallback12;
    /**
     * Click listener with source id 7, attached to secondRadio; it sets the motion source to "1".
     */
    @Nullable
    public final View.OnClickListener mCallback13;
    /**
     * Click listener with source id 4, attached to thirdRadio; it publishes recording plan "0".
     */
    @Nullable
    public final View.OnClickListener mCallback14;
    /**
     * Check listener with source id 8, attached to fifthSwitch; it toggles the setting stored
     * under "ms".
     */
    @Nullable
    public final CompoundButton.OnCheckedChangeListener mCallback15;
    // bits: 0x1 device, 0x2 deviceStatus, 0x4 enabled, 0x8 settingsViewModel, 0x10 all
    public long mDirtyFlags = -1L;

    /**
     * Has mapBindings scan the root and fill a 39-slot array, with tagged views placed by their
     * layout tag and the two extra views placed by sViewsWithIds, then hands that array to the
     * private constructor.
     */
    public DeviceSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, null, sViewsWithIds));
    }

    /**
     * Passes each mapped view to the base class, resets the lookup tags, builds the fifteen
     * listeners and ends with invalidateAll, so the first executeBindings is a full pass that also
     * attaches the listeners.
     */
    private DeviceSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields: device is local field 0 and
        // deviceStatus is local field 1. Each casted slot must line up with the parameter order of
        // FragmentSensorSettingsBinding, and the slot numbers are deliberately not in sequence.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[38]
                , (android.view.View) bindings[34]
                , (android.widget.TextView) bindings[26]
                , (android.widget.Switch) bindings[15]
                , (android.widget.TextView) bindings[27]
                , (android.widget.Switch) bindings[16]
                , (android.widget.SeekBar) bindings[12]
                , (android.widget.Switch) bindings[19]
                , (android.widget.TextView) bindings[32]
                , (android.widget.SeekBar) bindings[11]
                , (android.widget.TextView) bindings[31]
                , (android.widget.Switch) bindings[18]
                , (android.widget.TextView) bindings[33]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[28]
                , (android.widget.Switch) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (com.jalbebex.android.app.ui.common.TimerSlider) bindings[35]
                , (android.widget.TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[22]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.RadioButton) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[23]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.Switch) bindings[14]
                , (android.widget.TextView) bindings[29]
                , (android.widget.Switch) bindings[17]
                , (android.widget.TextView) bindings[30]
                , (com.jalbebex.android.app.ui.common.TimerSlider) bindings[36]
        );
        // Each view that mapBindings located by its tag has that tag reset to null once the view
        // sits in its field.
        this.secondView.setTag(null);
        this.firstText.setTag(null);
        this.firstSwitch.setTag(null);
        this.secondText.setTag(null);
        this.secondSwitch.setTag(null);
        this.firstSeekBar.setTag(null);
        this.thirdSwitch.setTag(null);
        this.thirdText.setTag(null);
        this.secondSeekBar.setTag(null);
        this.fourthText.setTag(null);
        this.fourthSwitch.setTag(null);
        this.fifthText.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        this.firstRadio.setTag(null);
        this.sixthText.setTag(null);
        this.fifthSwitch.setTag(null);
        this.seventhText.setTag(null);
        this.firstTimerSlider.setTag(null);
        this.eighthText.setTag(null);
        this.firstLayout.setTag(null);
        this.ninthText.setTag(null);
        this.secondLayout.setTag(null);
        this.secondRadio.setTag(null);
        this.thirdRadio.setTag(null);
        this.fourthRadio.setTag(null);
        this.thirdLayout.setTag(null);
        this.tenthText.setTag(null);
        this.fifthRadio.setTag(null);
        this.sixthRadio.setTag(null);
        this.seventhRadio.setTag(null);
        this.eleventhText.setTag(null);
        this.twelfthText.setTag(null);
        this.sixthSwitch.setTag(null);
        this.thirteenthText.setTag(null);
        this.seventhSwitch.setTag(null);
        this.fourteenthText.setTag(null);
        this.secondTimerSlider.setTag(null);
        // Stores this binding on the root view so the data binding library can look it up from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandlers(this, 1);
        // Each number is the sourceId passed back to _internalCallbackOnClick or handleCheckedChange and must
        // match a case there. Clicks use 1..7 and 15, and check changes use 8..14.
        this.mCallback2 = new CheckedChangeListener(this, 13);
        this.mCallback3 = new CheckedChangeListener(this, 14);
        mCallback4 = new ClickHandlers(this, 2);
        this.mCallback5 = new CheckedChangeListener(this, 11);
        this.mCallback6 = new CheckedChangeListener(this, 12);
        mCallback7 = new ClickHandlers(this, 5);
        this.mCallback8 = new CheckedChangeListener(this, 9);
        mCallback9 = new ClickHandlers(this, 6);
        this.mCallback10 = new CheckedChangeListener(this, 10);
        mCallback11 = new ClickHandlers(this, 3);
        mCallback12 = new ClickHandlers(this, 15);
        mCallback13 = new ClickHandlers(this, 7);
        mCallback14 = new ClickHandlers(this, 4);
        this.mCallback15 = new CheckedChangeListener(this, 8);
        // Replaces the initial -1L with 0x10 and requests a rebind; listeners are attached only
        // when 0x10 is set, so without this call no callback would ever reach this class.
        invalidateAll();
    }

    /**
     * Receives every click from the ClickHandlers built in the constructor and dispatches on their
     * source id. It reads mSettingsViewModel once into a local, so a concurrent
     * setSettingsViewModel cannot swap the target partway through the handler.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // settingsViewModel != null
        boolean settingsViewModelJavaLangObjectNull = false;
        // settingsViewModel
        app.devicesettings.SensorSettingsFragment settingsViewModel = mSettingsViewModel;


        // A null view model means the layout variable has not been set yet, and every click is
        // then dropped without effect.
        settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
        if (settingsViewModelJavaLangObjectNull) {

            switch (sourceId) {
                case 5: {
                    // Recording plan "1" is sent from the fourthRadio row (id 5) and "0" from
                    // the thirdRadio row (id 4). Both go through
                    // device.getDeviceMqttWrapper(), not the view model's mqttWrapper.
                    settingsViewModel.device.getDeviceMqttWrapper().publish(MqttRequest.setRecordingPlanRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "1"));
                    // pendingCommand is assigned after publish returns, so a publish that throws
                    // leaves the previous command in place.
                    settingsViewModel.pendingCommand = CommandTypes.Commands.SET_RECORDING_PLAN;
                    break;
                }
                // Ids 1, 2 and 3 come from fifthRadio, seventhRadio and sixthRadio and pass "110",
                // "111" and "01"; executeBindings shows thirdLayout only while the stored
                // mvr_param reads "111".
                case 2: {
                    settingsViewModel.onMvrParamSelected("111");
                    break;
                }
                case 3: {
                    settingsViewModel.onMvrParamSelected("01");
                    break;
                }
                case 4: {
                    settingsViewModel.device.getDeviceMqttWrapper().publish(MqttRequest.setRecordingPlanRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "0"));
                    settingsViewModel.pendingCommand = CommandTypes.Commands.SET_RECORDING_PLAN;
                    break;
                }
                // Ids 6 and 7 come from firstRadio and secondRadio; executeBindings shows the
                // sensitivity slider for a source of "0".
                case 6: {
                    settingsViewModel.setMotionSource("0");
                    break;
                }
                case 7: {
                    settingsViewModel.setMotionSource("1");
                    break;
                }
                case 1: {
                    settingsViewModel.onMvrParamSelected("110");
                    break;
                }
                case 15: {
                    // Id 15 comes from sixthText. Navigation goes through the nav controller
                    // of the SensorSettingsFragment held as the view model.
                    NavHostFragment.findNavController(settingsViewModel).navigate(R.id.showMVRScheduleFragment);
                    break;
                }
            }
        }
    }

    /**
     * Receives every check change; callbackArg_1 is the new checked state. For the low
     * temperature, high temperature, vox and motion switches it reads the matching stored setting
     * and builds a request only when the new state differs from it or the setting is empty.
     * Because of this, a setChecked from executeBindings that matches a stored "1" or "0"
     * publishes nothing.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // packet stays null when no branch builds a request, and each case publishes only when it
        // is non-null.
        IotPacket.Packet packet = null;
        // localize variables for thread safety
        // settingsViewModel != null
        boolean settingsViewModelJavaLangObjectNull = false;
        // settingsViewModel
        app.devicesettings.SensorSettingsFragment settingsViewModel = mSettingsViewModel;


        settingsViewModelJavaLangObjectNull = (settingsViewModel) != (null);
        if (settingsViewModelJavaLangObjectNull) {

            switch (sourceId) {
                case 13: {
                    // Example: with "ls" at "1" and the switch turned off, the first branch sends
                    // "0"; with "1" and the switch on, no branch matches and nothing is published.
                    // Any value other than "1", "0" or "" also publishes nothing.
                    String lowTempStatus = DeviceSettingsUtils.getDeviceSettingValue(settingsViewModel.device, "ls");
                    if (lowTempStatus.equals("1") && !callbackArg_1) {
                        packet = MqttRequest.setTempLowEnableRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "0");
                    } else if (lowTempStatus.equals("0") && callbackArg_1) {
                        packet = MqttRequest.setTempLowEnableRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "1");
                    } else if (lowTempStatus.equals("")) {
                        if (callbackArg_1) {
                            packet = MqttRequest.setTempLowEnableRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "1");
                        } else {
                            packet = MqttRequest.setTempLowEnableRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "0");
                        }
                    }
                    // pendingCommand is written only together with a publish here, so a toggle
                    // that matches the stored value leaves it unchanged.
                    if (packet != null) {
                        settingsViewModel.mqttWrapper.publish(packet);
                        settingsViewModel.pendingCommand = CommandTypes.Commands.SET_TEMP_LO_ENABLE;
                    }
                    break;
                }
                // Vox uses separate enable and disable requests instead of a "0" or "1" argument.
                // pendingCommand is set as soon as a request is built, naming VOX_ENABLE or
                // VOX_DISABLE to match it.
                case 12: {
                    String voxStatus = DeviceSettingsUtils.getDeviceSettingValue(settingsViewModel.device, "vs");
                    if (voxStatus.equals("1") && !callbackArg_1) {
                        packet = MqttRequest.disableVoxRequest(settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getMacAddress());
                        settingsViewModel.pendingCommand = CommandTypes.Commands.VOX_DISABLE;
                    } else if (voxStatus.equals("0") && callbackArg_1) {
                        packet = MqttRequest.enableVoxRequest(settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getMacAddress());
                        settingsViewModel.pendingCommand = CommandTypes.Commands.VOX_ENABLE;
                    } else if (voxStatus.equals("")) {
                        if (callbackArg_1) {
                            packet = MqttRequest.enableVoxRequest(settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getMacAddress());
                            settingsViewModel.pendingCommand = CommandTypes.Commands.VOX_ENABLE;
                        } else {
                            packet = MqttRequest.disableVoxRequest(settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getMacAddress());
                            settingsViewModel.pendingCommand = CommandTypes.Commands.VOX_DISABLE;
                        }
                    }
                    if (packet != null) {
                        settingsViewModel.mqttWrapper.publish(packet);
                    }
                    break;
                }
                // Same pattern as the low temperature case, driven by the "hs" setting and
                // thirdSwitch.
                case 14: {
                    String highTempStatus = DeviceSettingsUtils.getDeviceSettingValue(settingsViewModel.device, "hs");
                    if (highTempStatus.equals("1") && !callbackArg_1) {
                        packet = MqttRequest.setTempHiEnableRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "0");
                    } else if (highTempStatus.equals("0") && callbackArg_1) {
                        packet = MqttRequest.setTempHiEnableRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "1");
                    } else if (highTempStatus.equals("")) {
                        if (callbackArg_1) {
                            packet = MqttRequest.setTempHiEnableRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "1");
                        } else {
                            packet = MqttRequest.setTempHiEnableRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "0");
                        }
                    }
                    if (packet != null) {
                        settingsViewModel.mqttWrapper.publish(packet);
                        settingsViewModel.pendingCommand = CommandTypes.Commands.SET_TEMP_HI_ENABLE;
                    }
                    break;
                }
                // Ids 9, 10 and 11 come from sixthSwitch, firstSwitch and secondSwitch. They hand
                // the button and its new state to the view model without reading any device
                // setting here, so the publish decision rests with the view model.
                case 9: {
                    settingsViewModel.onEvriVoSwitchChanged(callbackArg_0, callbackArg_1);
                    break;
                }
                // Turning motion on sends "00" as the area argument and turning it off sends an
                // empty string, both with "1x1". Each send records SET_MOTION_AREA.
                case 8: {
                    String motionStatus = DeviceSettingsUtils.getDeviceSettingValue(settingsViewModel.device, "ms");
                    if (motionStatus.equals("1") && !callbackArg_1) {
                        packet = MqttRequest.setMotionDetectionToggleRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "", "1x1");
                    } else if (motionStatus.equals("0") && callbackArg_1) {
                        packet = MqttRequest.setMotionDetectionToggleRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "00", "1x1");
                    } else if (motionStatus.equals("")) {
                        if (callbackArg_1) {
                            packet = MqttRequest.setMotionDetectionToggleRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "00", "1x1");
                        } else {
                            packet = MqttRequest.setMotionDetectionToggleRequest(settingsViewModel.device.getDeviceData().getRegistrationId(), settingsViewModel.device.getDeviceData().getFirmwareVersion(), settingsViewModel.device.getDeviceData().getMacAddress(), "", "1x1");
                        }
                    }
                    if (packet != null) {
                        settingsViewModel.mqttWrapper.publish(packet);
                        settingsViewModel.pendingCommand = CommandTypes.Commands.SET_MOTION_AREA;
                    }
                    break;
                }
                case 11: {
                    settingsViewModel.onEvriVoSwitchChanged(callbackArg_0, callbackArg_1);
                    break;
                }
                case 10: {
                    settingsViewModel.onEvriVoSwitchChanged(callbackArg_0, callbackArg_1);
                    break;
                }
            }
        }
    }

    /**
     * updateLiveDataRegistration at local field 0 moves the observer from any previous LiveData to
     * this one, so later value changes arrive in onFieldChange as case 0. Values are observed only
     * once a lifecycle owner is set on the binding. Bit 0x1 then marks the device-driven view
     * groups for the next pass.
     */
    @Override
    public void setDevice(@Nullable LiveData<Device> Device) {
        updateLiveDataRegistration(0, Device);
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 114 is the same id setVariable dispatches on; setEnabled, setSettingsViewModel
        // and setDeviceStatus pair 263, 552 and 697 in the same way.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Enabled is a plain value, not observed, so a new Boolean takes effect only through this
     * setter. Bit 0x4 reruns the seek bar max and progress steps.
     */
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(263);
        super.requestRebind();
    }

    /**
     * The callbacks read mSettingsViewModel when a click or check change arrives, so a new view
     * model takes effect from the next event.
     */
    @Override
    public void setSettingsViewModel(@Nullable SensorSettingsFragment SettingsViewModel) {
        this.mSettingsViewModel = SettingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(552);
        super.requestRebind();
    }

    /**
     * Observed as local field 1. Bit 0x2 reruns only the steps under mask 0x12, which are the
     * switches driven by MotionSettings.
     */
    @Override
    public void setDeviceStatus(@Nullable LiveData<MotionSettings> DeviceStatus) {
        updateLiveDataRegistration(1, DeviceStatus);
        this.mDeviceStatus = DeviceStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(697);
        super.requestRebind();
    }

    /**
     * Returns true from any setter call or LiveData change until executeBindings copies and clears
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns instead of ORing: 0x10 is in every mask executeBindings tests, so it alone forces
     * every step, including listener attachment.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Generic entry for setting a layout variable by id; an unknown id returns false and changes
     * nothing. A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (114 == variableId) {
            setDevice((LiveData<Device>) variable);
        }
        else if (263 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (552 == variableId) {
            setSettingsViewModel((SensorSettingsFragment) variable);
        }
        else if (697 == variableId) {
            setDeviceStatus((LiveData<MotionSettings>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Called for observed LiveData changes; localFieldId is the index given to
     * updateLiveDataRegistration. Returning true tells the base class a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDevice((LiveData<Device>) object, fieldId);
            case 1 :
                return onChangeDeviceStatus((LiveData<MotionSettings>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id for a change of the whole observed value, which is the only kind a
     * LiveData reports. It sets the same 0x1 bit as setDevice.
     */
    private boolean onChangeDevice(LiveData<Device> Device, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Mirrors onChangeDevice for the status LiveData, setting bit 0x2.
     */
    private boolean onChangeDeviceStatus(LiveData<MotionSettings> DeviceStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty flags, then computes view values only for masks that intersect
     * the copy and writes them to the views. Masks pair an input bit with 0x10: 0x15 is device,
     * enabled or all; 0x11 is device or all; 0x14 is enabled or all; 0x12 is deviceStatus or all.
     * Bits above 0x10 are set only in the local copy, where 0x400 and 0x8000 carry branch results
     * to later steps.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the lock before any view is touched, so a change that
        // arrives during this pass sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Device> device = mDevice;
        Boolean enabled = mEnabled;
        LiveData<MotionSettings> deviceStatus = mDeviceStatus;
        Device deviceValue;
        boolean motionSourceIsZero;
        String lowTempValue;
        int highTempMax;
        int lowTempMax;
        String highTempValue;
        boolean highTempEnabled;
        String voxThreshold;
        int motionSensitivityLevels;
        boolean doesSupportPIRMotion;
        boolean enabledValue;
        String motionSource;
        boolean doesHaveSDStorage;
        boolean doesSupportCloudStorage;
        boolean lowTempEnabled;
        boolean motionEnabled;
        String motionSensitivity;
        boolean doesSupportTemperature;
        boolean doesSupportSoundDetection;
        boolean voxEnabled;
        // Example: a device LiveData update sets only 0x1, so this step runs and the enabled-only
        // step at 0x14 is skipped. The seek bar max then keeps its last value, while progress is
        // still recomputed.
        if ((dirtyFlags & 0x15L) != 0) {
            if (device != null) {
                // A registered LiveData with no value yet yields null, and every device-derived
                // flag then falls back to false or 0 below.
                deviceValue = device.getValue();
            } else {
                deviceValue = null;
            }
            // safeUnbox turns a null Boolean into false, so an unset enabled flag selects the 36
            // maximum and the Fahrenheit offsets.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x14L) != 0) {
                if (enabledValue) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x800L;
                }
            }
            // Device fields are read only when the device or a full rebind is dirty; under 0x14
            // alone the else branch supplies false and null.
            if ((dirtyFlags & 0x11L) != 0) {
                if (deviceValue != null) {
                    doesSupportCloudStorage = deviceValue.doesSupportCloudStorage();
                    doesHaveSDStorage = deviceValue.doesHaveSDStorage();
                    motionSensitivityLevels = deviceValue.getMotionSensitivityLevels();
                    doesSupportTemperature = deviceValue.doesSupportTemperature();
                    doesSupportPIRMotion = deviceValue.doesSupportPIRMotion();
                    doesSupportSoundDetection = deviceValue.doesSupportSoundDetection();
                } else {
                    doesSupportCloudStorage = false;
                    doesHaveSDStorage = false;
                    motionSensitivityLevels = 0;
                    doesSupportTemperature = false;
                    doesSupportPIRMotion = false;
                    doesSupportSoundDetection = false;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= doesSupportCloudStorage ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    dirtyFlags |= doesHaveSDStorage ? 0x4000L : 0x2000L;
                }
                // Settings are looked up as strings by key from the device value, and the null
                // checks below count a null result as off.
                String lowTempStatus = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "ls");
                String motionStatus = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "ms");
                voxThreshold = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "vt");
                motionSensitivity = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "me");
                motionSource = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "motion_source");
                String highTempStatus = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "hs");
                String voxStatus = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "vs");
                lowTempEnabled = lowTempStatus != null ? lowTempStatus.equals("1") : false;
                motionEnabled = motionStatus != null ? motionStatus.equals("1") : false;
                if (motionSource != null) {
                    motionSourceIsZero = motionSource.equals("0");
                } else {
                    motionSourceIsZero = false;
                }
                // 0x8000 marks a source other than "0", which lets a later step test that source
                // for an empty string.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (motionSourceIsZero) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if (highTempStatus != null) {
                    highTempEnabled = highTempStatus.equals("1");
                } else {
                    highTempEnabled = false;
                }
                voxEnabled = voxStatus != null ? voxStatus.equals("1") : false;
            } else {
                voxEnabled = false;
                motionEnabled = false;
                lowTempEnabled = false;
                doesSupportCloudStorage = false;
                doesHaveSDStorage = false;
                motionSource = null;
                motionSourceIsZero = false;
                voxThreshold = null;
                motionSensitivity = null;
                motionSensitivityLevels = 0;
                doesSupportTemperature = false;
                doesSupportPIRMotion = false;
                doesSupportSoundDetection = false;
                highTempEnabled = false;
            }
            // The temperature strings are read under 0x15 even when the device is not dirty,
            // because the progress step also reruns when only enabled changes and must convert the
            // same values to the other scale.
            lowTempValue = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "lt");
            highTempValue = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "ht");
            if ((dirtyFlags & 0x14L) != 0) {
                // With enabled true both bars get max 20, otherwise 36. Together with the offsets
                // below, a high value of "29.6" with enabled gives progress floor(29.6) - 20 = 9
                // on a 0..20 bar.
                highTempMax = enabledValue ? 20 : 36;
                lowTempMax = enabledValue ? 20 : 36;
            } else {
                highTempMax = 0;
                lowTempMax = 0;
            }
        } else {
            deviceValue = null;
            highTempEnabled = false;
            doesSupportPIRMotion = false;
            motionSource = null;
            doesSupportSoundDetection = false;
            motionEnabled = false;
            lowTempEnabled = false;
            doesSupportCloudStorage = false;
            doesHaveSDStorage = false;
            motionSourceIsZero = false;
            motionSensitivityLevels = 0;
            doesSupportTemperature = false;
            highTempValue = null;
            enabledValue = false;
            voxEnabled = false;
            motionSensitivity = null;
            voxThreshold = null;
            lowTempValue = null;
            highTempMax = 0;
            lowTempMax = 0;
        }
        boolean altEvriVoEnabled;
        boolean soundDetectionEnabled;
        boolean evriVoSupported;
        boolean evriVoEnabled;
        boolean soundDetectionSupported;
        MotionSettings deviceStatusValue = null;
        // deviceStatusValue is read only when bit 0x2 or 0x10 is set; otherwise it stays null, and
        // the defaults below reach no view because their step uses the same mask.
        if ((dirtyFlags & 0x12L) != 0) {
            if (deviceStatus != null) {
                deviceStatusValue = deviceStatus.getValue();
            }
        }
        if (deviceStatusValue != null) {
            // The sixthSwitch group follows the availability flag and zoneEnabled. The firstSwitch
            // and secondSwitch group follows detectionSupported, with enterDetectionEnabled and
            // exitDetectionEnabled as the checked states.
            soundDetectionSupported = deviceStatusValue.evriVoAvailable;
            soundDetectionEnabled = deviceStatusValue.zoneEnabled;
            evriVoSupported = deviceStatusValue.detectionSupported;
            altEvriVoEnabled = deviceStatusValue.exitDetectionEnabled;
            evriVoEnabled = deviceStatusValue.enterDetectionEnabled;
        } else {
            evriVoEnabled = false;
            evriVoSupported = false;
            soundDetectionEnabled = false;
            altEvriVoEnabled = false;
            soundDetectionSupported = false;
        }
        // the sensitivity controls show when the motion source is "0" or not set
        boolean showMotionSensitivity;
        // Example: a motion_source of "" sets 0x8000 and matches, giving true, while "1" gives
        // false. A source of "0" skips this test and is switched on by the motionSourceIsZero step
        // further down.
        if ((dirtyFlags & 0x8000L) != 0 && motionSource != null) {
            showMotionSensitivity = motionSource.equals("");
        } else {
            showMotionSensitivity = false;
        }
        boolean cloudAndSdStorage;
        boolean cloudOrSdStorage;
        if ((dirtyFlags & 0x11L) != 0) {
            // cloudOrSdStorage shows the storage rows when either store exists. cloudAndSdStorage
            // is true only with both and gates the mvr_param rows through bit 0x400.
            cloudOrSdStorage = doesSupportCloudStorage ? true : doesHaveSDStorage;
            if (doesHaveSDStorage) {
                cloudAndSdStorage = doesSupportCloudStorage;
            } else {
                cloudAndSdStorage = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                if (cloudAndSdStorage) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            cloudAndSdStorage = false;
            cloudOrSdStorage = false;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            if (motionSourceIsZero) {
                showMotionSensitivity = true;
            }
        } else {
            showMotionSensitivity = false;
        }
        String mvrParam;
        boolean showMvrParams;
        // Example: with cloud and SD both present and mvr_param "111", thirdLayout and tenthText
        // are shown. "110" or "01" hides them, as does a device lacking either store.
        if ((dirtyFlags & 0x400L) != 0 && (mvrParam = DeviceSettingsUtils.getDeviceSettingValue(deviceValue, "mvr_param")) != null) {
            showMvrParams = mvrParam.equals("111");
        } else {
            showMvrParams = false;
        }
        // Repeats the both-stores condition, so the rows stay hidden whenever cloudAndSdStorage is
        // false or the device step did not run.
        if ((dirtyFlags & 0x11L) == 0 || !cloudAndSdStorage) {
            showMvrParams = false;
        }
        // Writes every device-driven view. Visibility follows the capability flags, while enabled
        // and checked states follow the stored settings, so the temperature bars stay visible but
        // disabled while their switch setting is off.
        if ((dirtyFlags & 0x11L) != 0) {
            ViewUtils.setVisible(this.secondView, doesSupportTemperature);
            ViewUtils.setVisible(this.firstSeekBar, doesSupportTemperature);
            this.firstSeekBar.setEnabled(highTempEnabled);
            ViewUtils.setVisible(this.thirdSwitch, doesSupportTemperature);
            // The adapter changes the state only when it differs. Once listeners are attached,
            // such a change reaches the thirdSwitch callback, which finds "hs" already matching
            // and publishes nothing.
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, highTempEnabled);
            ViewUtils.setVisible(this.thirdText, doesSupportTemperature);
            ViewUtils.setVisible(this.secondSeekBar, doesSupportTemperature);
            this.secondSeekBar.setEnabled(lowTempEnabled);
            ViewUtils.setVisible(this.fourthText, doesSupportTemperature);
            ViewUtils.setVisible(this.fourthSwitch, doesSupportTemperature);
            CompoundButtonBindingAdapter.setChecked(this.fourthSwitch, lowTempEnabled);
            ViewUtils.setVisible(this.fifthText, doesSupportTemperature);
            // The radio rows stay visible but are enabled only while "ms" reads "1", and
            // sixthText, which navigates through id 15, is shown only then.
            ViewUtils.setEnabledState(this.firstRadio, motionEnabled);
            ViewUtils.setVisible(this.sixthText, motionEnabled);
            CompoundButtonBindingAdapter.setChecked(this.fifthSwitch, motionEnabled);
            ViewUtils.setVisible(this.seventhText, showMotionSensitivity);
            if (this.firstTimerSlider.getEnable() != motionEnabled) {
                this.firstTimerSlider.setEnable(motionEnabled);
            }
            // maps the "me" setting to a slider position
            int sensitivityPosition;
            // Example: a "me" of "90" puts the slider at position 3, while "5" and any unlisted
            // value fall to position 0.
            switch (motionSensitivity) {
                case "10":
                    sensitivityPosition = 1;
                    break;
                case "50":
                    sensitivityPosition = 2;
                    break;
                case "90":
                    sensitivityPosition = 3;
                    break;
                case "95":
                    sensitivityPosition = 4;
                    break;
                case "5":
                default:
                    sensitivityPosition = 0;
                    break;
            }
            this.firstTimerSlider.setTimer(sensitivityPosition);
            ViewUtils.setVisible(this.firstTimerSlider, showMotionSensitivity);
            // The item count comes from getMotionSensitivityLevels and is 0 when the device value
            // is null.
            this.firstTimerSlider.setItemSize(motionSensitivityLevels);
            ViewUtils.setVisible(this.eighthText, doesSupportPIRMotion);
            ViewUtils.setVisible(this.firstLayout, cloudOrSdStorage);
            ViewUtils.setVisible(this.ninthText, cloudOrSdStorage);
            ViewUtils.setVisible(this.secondLayout, doesSupportPIRMotion);
            ViewUtils.setEnabledState(this.secondRadio, motionEnabled);
            ViewUtils.setEnabledState(this.thirdRadio, motionEnabled);
            ViewUtils.setEnabledState(this.fourthRadio, motionEnabled);
            ViewUtils.setVisible(this.thirdLayout, showMvrParams);
            ViewUtils.setVisible(this.tenthText, showMvrParams);
            // fifthRadio ("110") appears only with cloud storage and seventhRadio ("111") only
            // with SD storage; sixthRadio ("01") has no visibility binding of its own.
            ViewUtils.setVisible(this.fifthRadio, doesSupportCloudStorage);
            ViewUtils.setEnabledState(this.fifthRadio, motionEnabled);
            ViewUtils.setEnabledState(this.sixthRadio, motionEnabled);
            ViewUtils.setVisible(this.seventhRadio, doesHaveSDStorage);
            ViewUtils.setEnabledState(this.seventhRadio, motionEnabled);
            ViewUtils.setVisible(this.thirteenthText, doesSupportSoundDetection);
            ViewUtils.setVisible(this.seventhSwitch, doesSupportSoundDetection);
            CompoundButtonBindingAdapter.setChecked(this.seventhSwitch, voxEnabled);
            ViewUtils.setVisible(this.fourteenthText, doesSupportSoundDetection);
            if (this.secondTimerSlider.getEnable() != voxEnabled) {
                this.secondTimerSlider.setEnable(voxEnabled);
            }
            // maps the "vt" threshold to a slider position, lower threshold to higher position
            int voxPosition;
            // Example: a "vt" of "25" gives position 2 and "70" gives position 1; "80" and any
            // unlisted value give 0.
            switch (voxThreshold) {
                case "25":
                    voxPosition = 2;
                    break;
                case "70":
                    voxPosition = 1;
                    break;
                case "80":
                default:
                    voxPosition = 0;
                    break;
            }
            this.secondTimerSlider.setTimer(voxPosition);
            ViewUtils.setVisible(this.secondTimerSlider, doesSupportSoundDetection);
        }
        // Only the status LiveData or a full rebind rewrites these switches, so a device update
        // leaves them as they were.
        if ((dirtyFlags & 0x12L) != 0) {
            ViewUtils.setVisible(this.firstText, evriVoSupported);
            ViewUtils.setVisible(this.firstSwitch, evriVoSupported);
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, evriVoEnabled);
            ViewUtils.setVisible(this.secondText, evriVoSupported);
            ViewUtils.setVisible(this.secondSwitch, evriVoSupported);
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, altEvriVoEnabled);
            ViewUtils.setVisible(this.eleventhText, soundDetectionSupported);
            ViewUtils.setVisible(this.twelfthText, soundDetectionSupported);
            ViewUtils.setVisible(this.sixthSwitch, soundDetectionSupported);
            CompoundButtonBindingAdapter.setChecked(this.sixthSwitch, soundDetectionEnabled);
        }

        // Listeners are attached after the checked states in the same pass, so the first full bind
        // sets the initial states without firing any callback.
        if ((dirtyFlags & 0x10L) != 0) {
            // The InverseBindingListener is null because these bindings are one-way; state goes
            // back to the device only through the source-id callbacks.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, mCallback10, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, mCallback5, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, mCallback3, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.fourthSwitch, mCallback2, (androidx.databinding.InverseBindingListener)null);
            this.firstRadio.setOnClickListener(this.mCallback9);
            this.sixthText.setOnClickListener(this.mCallback12);
            CompoundButtonBindingAdapter.setListeners(this.fifthSwitch, mCallback15, (androidx.databinding.InverseBindingListener)null);
            this.secondRadio.setOnClickListener(this.mCallback13);
            this.thirdRadio.setOnClickListener(this.mCallback14);
            this.fourthRadio.setOnClickListener(this.mCallback7);
            this.fifthRadio.setOnClickListener(this.mCallback1);
            this.sixthRadio.setOnClickListener(this.mCallback11);
            this.seventhRadio.setOnClickListener(this.mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.sixthSwitch, mCallback8, (androidx.databinding.InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.seventhSwitch, this.mCallback6, (androidx.databinding.InverseBindingListener)null);
        }

        // Max is written before progress because SeekBar clamps progress to its current max, and a
        // value set first could be cut down when the scale widens from 20 to 36.
        if ((dirtyFlags & 0x14L) != 0) {

                this.firstSeekBar.setMax(highTempMax);
                this.secondSeekBar.setMax(lowTempMax);
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // progress is the offset from the scale's minimum, converted to Fahrenheit when not enabled
            if (!TextUtils.isEmpty(highTempValue)) {
                // Example: with enabled false, a high value whose toFahrenheit result is 77.0
                // gives progress 77 - 68 = 9 on a 0..36 bar. An empty string skips the update and
                // leaves the previous progress.
                this.firstSeekBar.setProgress(enabledValue ? (int) Math.floor(Float.parseFloat(highTempValue)) - 20
                        : (int) Math.floor(DeviceUtil.toFahrenheit(Float.parseFloat(highTempValue))) - 68);
            }
            if (!TextUtils.isEmpty(lowTempValue)) {
                // Low values use offsets 10 and 50 instead of 20 and 68, so with enabled true a
                // value of "12.4" gives progress floor(12.4) - 10 = 2.
                this.secondSeekBar.setProgress(enabledValue ? (int) Math.floor(Float.parseFloat(lowTempValue)) - 10
                        : (int) Math.floor(DeviceUtil.toFahrenheit(Float.parseFloat(lowTempValue))) - 50);
            }
        }
    }

}
