/*
 * Routes several ApneaAlertFragment LiveData streams through one Observer, and caseIndex, fixed at
 * construction, picks how each value is cast and handled. Case 1 copies the device's MAC address,
 * registration id, firmware version and MQTT topics into the fragment, clears alarmSet and then
 * has the fragment subscribe or apply the alarm config. Case 2 reads the alarm config back from an
 * MQTT reply and the default case reads it from a callback result; both set the alert switch,
 * alarmSet and the shown time range. Case 0, and a SET reply carrying a disabled alarm, confirm
 * with a toast and leave the screen.
 */
package app.pelrerex;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CloudComfortProtos;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;

import device.CallbackData;

import java.util.Objects;

/**
 * Each instance serves one stream, so the fragment needs one instance per stream with the matching
 * caseIndex, because onChanged casts the value to the type that branch expects.
 */
public final class ApneaAlertObserver implements Observer {

    /**
     * 0 means a disable callback, 1 device data, 2 an MQTT event, and any other value an
     * alarm-config callback.
     */
    public final int caseIndex;
    public final ApneaAlertFragment fragment;

    public ApneaAlertObserver(ApneaAlertFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.caseIndex) {
            case 0: {
                ApneaAlertFragment it = fragment;
                CallbackData callbackData = (CallbackData) o;

                Objects.requireNonNull(it);
                // Only a non-null, successful callback acts; a failed or null result shows no
                // message and stays on the screen.
                if (callbackData != null && callbackData.isSuccess()) {
                    Toast.makeText(it.getContext(), it.getString(R.string.disable_apnea_alarm), Toast.LENGTH_LONG).show();
                    // getActivity() returns null once the fragment is detached, and then the back
                    // press is skipped.
                    if (it.getActivity() != null) {
                        it.getActivity().onBackPressed();
                    }
                }
            }
            break;
            case 1: {
                ApneaAlertFragment it = fragment;
                DeviceList.DeviceData it2 = (DeviceList.DeviceData) o;

                Objects.requireNonNull(it);
                it.macAddress = it2.getMacAddress();
                it.registrationId = it2.getRegistrationId();
                it.firmwareVersion = it2.getFirmwareVersion();
                it.mqttTopics = it2.getSubscribeTopic();
                it.mqttCommands = it2.getPublishTopic();
                // alarmSet is cleared before the config is fetched again and turns true only when
                // a GET reply or a config callback arrives.
                it.alarmSet = false;
                // With a parent, the fragment first subscribes to command replies and applies the
                // config only if the device reports itself available; without a parent, the config
                // is applied at once.
                if (it2.getParent() != null) {
                    String parentRegID = it2.getParent().getParentRegID();
                    it.parentRegistrationId = parentRegID;
                    it.subscribeToCommands();
                    if (it2.isIsAvailable()) {
                        it.applyAlarmConfig();
                    }
                } else {
                    it.parentRegistrationId = null;
                    it.applyAlarmConfig();
                }
            }
            break;
            case 2: {
                ApneaAlertFragment it = fragment;
                Event event = (Event) o;
                Objects.requireNonNull(it);
                // Camera responses are skipped, and the handled flag is checked before
                // getContentIfNotHandled, which marks the event consumed so it is not handled
                // twice.
                if (((MqttResponse) event.peekContent()).getResponseType() != MqttResponse.RESPONSE_TYPE.CAMERA && !event.getHasBeenHandled()) {
                    MqttResponse mqttResponse = (MqttResponse) event.getContentIfNotHandled();
                    // Only OK replies are acted on; any other status code is dropped here without
                    // a message.
                    if (mqttResponse != null && mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                        if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.GET_BREATH_PAUSE_ALARAM) {
                            CloudComfortProtos.CCAlaramConfig ccAlaramConfig = mqttResponse.getPacket().getHeader().getAttribute().getCcAlaramConfig();
                            it.bindingHolder.value.setAlertEnabled(ccAlaramConfig.getEnable());
                            it.alarmSet = true;
                            if (ccAlaramConfig.getEnable()) {
                                // The time range is shown only for an enabled alarm; a disabled
                                // one just turns the switch off.
                                it.showTimeRange(ccAlaramConfig.getHour(), ccAlaramConfig.getMinute(), ccAlaramConfig.getDuration());
                            }
                        } else if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.SET_BREATH_PAUSE_ALARAM) {
                            CloudComfortProtos.CCAlaramConfig ccAlaramConfig2 = mqttResponse.getPacket().getHeader().getAttribute().getCcAlaramConfig();
                            if (ccAlaramConfig2 != null) {
                                // The echoed config is copied into an AlarmConfig and stored as
                                // the view model's pending config, whether it is enabled or not.
                                AlarmConfig alarmConfig = new AlarmConfig();
                                alarmConfig.setDuration(ccAlaramConfig2.getDuration());
                                alarmConfig.setEnable(ccAlaramConfig2.getEnable());
                                alarmConfig.setHour(ccAlaramConfig2.getHour());
                                alarmConfig.setMinute(ccAlaramConfig2.getMinute());
                                it.alarmViewModel.pendingAlarmConfig = alarmConfig;
                                // Only a disabled config logs the disable event, shows the toast
                                // and leaves; an enabled SET reply stays on this screen.
                                if (!ccAlaramConfig2.getEnable()) {
                                    it.hubbleAnalyticsManager.logBasicEvent("cc_disable_apnea_alert");
                                    Toast.makeText(it.getContext(), it.getString(R.string.disable_apnea_alarm), Toast.LENGTH_LONG).show();
                                    if (it.getActivity() != null) {
                                        it.getActivity().onBackPressed();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break;
            default: {
                ApneaAlertFragment it = fragment;
                CallbackData callbackData = (CallbackData) o;

                // Any caseIndex other than 0 to 2 expects a CallbackData whose result is an
                // AlarmConfig, and handles it the same way as the GET reply branch.
                it.bindingHolder.value.setAlertEnabled(((AlarmConfig) callbackData.result).isEnable());
                it.alarmSet = true;
                if (((AlarmConfig) callbackData.result).isEnable()) {
                    it.showTimeRange(((AlarmConfig) callbackData.result).getHour(), ((AlarmConfig) callbackData.result).getMinute(), ((AlarmConfig) callbackData.result).getDuration());
                }
            }
            break;
        }
    }
}
