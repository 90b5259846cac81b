/*
 * Observes several LiveData streams for the out-of-bed alert screen, with the id passed at
 * construction choosing the branch. Ids 0 and 1 store the alarm window's start and end dates. Id 2
 * copies device details and starts loading the alarm configuration. Id 3 handles MQTT replies to
 * the get and set alarm commands. Any other id applies an alarm configuration delivered as a
 * callback result. Each branch writes into the shared fragment, so each stream needs its own
 * instance whose id matches that stream's value type, or the cast in onChanged fails.
 */
package app.pelrerex;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.pelrerex.OutOfBedAlertFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CloudComfortProtos;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;

import device.CallbackData;

import java.util.Date;
import java.util.Objects;

public final class OutOfBedAlertObserver implements Observer {
    /**
     * Selects the onChanged branch, and with it the type the observed value is cast to.
     */
    public final int id;
    public final OutOfBedAlertFragment fragment;

    public OutOfBedAlertObserver(OutOfBedAlertFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                this.fragment.startTime = (Date) obj;
                return;
            case 1:
                this.fragment.endTime = (Date) obj;
                return;
            case 2: {
                OutOfBedAlertFragment outOfBedAlertFragment = this.fragment;
                DeviceList.DeviceData deviceData = (DeviceList.DeviceData) obj;
                int defaultValue = OutOfBedAlertFragment.INITIAL_STATE;
                Objects.requireNonNull(outOfBedAlertFragment);
                outOfBedAlertFragment.macAddress = deviceData.getMacAddress();
                outOfBedAlertFragment.registrationId = deviceData.getRegistrationId();
                outOfBedAlertFragment.firmwareVersion = deviceData.getFirmwareVersion();
                outOfBedAlertFragment.subscribeTopics = deviceData.getSubscribeTopic();
                outOfBedAlertFragment.publishTopics = deviceData.getPublishTopic();
                // For a device with a parent, the fragment records the parent's registration id
                // and subscribes for responses before any load. The config is loaded only if the
                // device is marked available; otherwise nothing more happens here.
                if (deviceData.getParent() != null) {
                    outOfBedAlertFragment.parentRegId = deviceData.getParent().getParentRegID();
                    outOfBedAlertFragment.subscribeToResponse();
                    if (deviceData.isIsAvailable()) {
                        outOfBedAlertFragment.loadAlarmConfig();
                        return;
                    }
                    return;
                }
                // Without a parent, parentRegId is cleared so that an earlier device's value is
                // not reused. The config is then loaded without subscribing and without checking
                // availability.
                outOfBedAlertFragment.parentRegId = null;
                outOfBedAlertFragment.loadAlarmConfig();
                return;
            }
            case 3: {
                OutOfBedAlertFragment outOfBedAlertFragment = this.fragment;
                Event event = (Event) obj;
                int defaultValue = OutOfBedAlertFragment.INITIAL_STATE;
                Objects.requireNonNull(outOfBedAlertFragment);
                // peekContent reads the response without consuming it, so camera responses are
                // skipped and the event stays unhandled. getContentIfNotHandled then consumes the
                // event, so a redelivered event is processed at most once.
                if (((MqttResponse) event.peekContent()).getResponseType() != MqttResponse.RESPONSE_TYPE.CAMERA && !event.getHasBeenHandled()) {
                    MqttResponse mqttResponse = (MqttResponse) event.getContentIfNotHandled();
                    // Replies to START_REAL_TIME_DATA are ignored here; only other commands drive
                    // the alarm UI.
                    if (mqttResponse != null && mqttResponse.getPacket().getHeader().getCommand() != CommandTypes.Commands.START_REAL_TIME_DATA) {
                        if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                            // A successful set reply echoes the applied config. That config is
                            // copied into a domain AlarmConfig, stored as the view model's pending
                            // config, and logged as an enable or a disable event.
                            if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.SET_OUT_OF_BED_ALARAM) {
                                outOfBedAlertFragment.binding.value.setStatus(Status.SUCCESS);
                                CloudComfortProtos.CCAlaramConfig ccAlaramConfig = mqttResponse.getPacket().getHeader().getAttribute().getCcAlaramConfig();
                                if (ccAlaramConfig != null) {
                                    AlarmConfig alarmConfig = new AlarmConfig();
                                    alarmConfig.setDuration(ccAlaramConfig.getDuration());
                                    alarmConfig.setEnable(ccAlaramConfig.getEnable());
                                    alarmConfig.setHour(ccAlaramConfig.getHour());
                                    alarmConfig.setMinute(ccAlaramConfig.getMinute());
                                    outOfBedAlertFragment.alarmViewModel.pendingAlarmConfig = alarmConfig;
                                    if (ccAlaramConfig.getEnable()) {
                                        outOfBedAlertFragment.hubbleAnalyticsManager.logBasicEvent("cc_leftbed_enable_alert");
                                    } else {
                                        outOfBedAlertFragment.hubbleAnalyticsManager.logBasicEvent("cc_leftbed_disable_alert");
                                    }
                                }
                                // Runs even when the echoed config is null, and passes the switch
                                // state currently bound to the view.
                                outOfBedAlertFragment.finishAfterSave(outOfBedAlertFragment.binding.value.mIsOn, true);
                            } else if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.GET_OUT_OF_BED_ALARAM) {
                                // The reply's config is used without a null check. The window is
                                // applied only when the alarm is enabled, so a disabled alarm
                                // leaves the earlier window fields as they were.
                                CloudComfortProtos.CCAlaramConfig receivedConfig = mqttResponse.getPacket().getHeader().getAttribute().getCcAlaramConfig();
                                outOfBedAlertFragment.binding.value.setIsOn(receivedConfig.getEnable());
                                if (receivedConfig.getEnable()) {
                                    outOfBedAlertFragment.setAlarmWindow(receivedConfig.getHour(), receivedConfig.getMinute(), receivedConfig.getDuration());
                                }
                            }
                        } else if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT) {
                            // A timeout and any other non-OK status both mark the request as
                            // failed; they differ only in the snackbar text.
                            outOfBedAlertFragment.binding.value.setStatus(Status.ERROR);
                            SnackbarUtils.showSnackbar(outOfBedAlertFragment.requireContext(), R.string.request_time_out, -1);
                        } else {
                            outOfBedAlertFragment.binding.value.setStatus(Status.ERROR);
                            SnackbarUtils.showSnackbarText(outOfBedAlertFragment.requireContext(), outOfBedAlertFragment.getString(R.string.failed_to_set_out_of_bed_alarm), -1);
                        }
                    }
                }
                return;
            }
            default: {
                OutOfBedAlertFragment outOfBedAlertFragment = this.fragment;
                CallbackData callbackData = (CallbackData) obj;
                // Default branch: the AlarmConfig result sets the switch and is kept as the saved
                // config. It fills the alarm window only when the alarm is enabled.
                outOfBedAlertFragment.binding.value.toggleSwitch.setChecked(((AlarmConfig) callbackData.result).isEnable());
                outOfBedAlertFragment.savedAlarmConfig = (AlarmConfig) callbackData.result;
                if (outOfBedAlertFragment.savedAlarmConfig.isEnable()) {
                    outOfBedAlertFragment.setAlarmWindow(((AlarmConfig) callbackData.result).getHour(), ((AlarmConfig) callbackData.result).getMinute(), ((AlarmConfig) callbackData.result).getDuration());
                    return;
                }
                return;
            }
        }
    }
}
