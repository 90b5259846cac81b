/*
 * Handles the ApneaRangeSetupFragment LiveData streams in one Observer, and caseIndex picks the
 * cast and the branch. Cases 0 and 1 store the picked start and end times. Case 3 loads the
 * device's identity and MQTT topics and then fetches the alarm config, and the default case keeps
 * a read-back config as savedAlarm. Two reply paths confirm a save, case 2 for a callback typed
 * SET_APNEA_ALARM and case 4 for MQTT replies, and each sets the binding status to SUCCESS or
 * ERROR. On success both paths show a toast and call resetAndExit, so the screen closes only after
 * a confirmed set.
 */
package app.pelrerex;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.pelrerex.ApneaRangeSetupFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CloudComfortProtos;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;

import ye.RealTimeDataType;

import device.CallbackData;

import java.util.Date;
import java.util.Objects;

/**
 * One instance per stream; onChanged casts the value to the type its caseIndex expects, so an
 * index that doesn't match the stream fails with a ClassCastException.
 */
public final class ApneaRangeSetupObserver implements Observer {

    /**
     * 0 means start time, 1 end time, 2 the set callback, 3 device data, 4 an MQTT event, and any
     * other value an alarm-config callback.
     */
    public final int caseIndex;
    public final ApneaRangeSetupFragment fragment;

    public ApneaRangeSetupObserver(ApneaRangeSetupFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (this.caseIndex) {
            case 0: {
                ApneaRangeSetupFragment apnearangesetupfragment = fragment;
                Date date = (Date) o;

                // The value is stored without a check, so a null Date clears startTime.
                apnearangesetupfragment.startTime = date;
            }
            break;
            case 1: {
                ApneaRangeSetupFragment apnearangesetupfragment2 = fragment;
                Date date2 = (Date) o;

                apnearangesetupfragment2.endTime = date2;
            }
            break;
            case 2: {
                ApneaRangeSetupFragment apnearangesetupfragment3 = fragment;
                CallbackData callbackData = (CallbackData) o;

                Objects.requireNonNull(apnearangesetupfragment3);
                // A null callback counts as a failure: status becomes ERROR and a short toast is
                // shown.
                if (callbackData == null) {
                    apnearangesetupfragment3.bindingHolder.value.setStatus(Status.ERROR);
                    Toast.makeText(apnearangesetupfragment3.requireContext(), apnearangesetupfragment3.getString(R.string.failed_to_set_apnea), Toast.LENGTH_SHORT).show();
                } else if (callbackData.type == RealTimeDataType.SET_APNEA_ALARM) {
                    if (callbackData.isSuccess()) {
                        apnearangesetupfragment3.bindingHolder.value.setStatus(Status.SUCCESS);
                        Toast.makeText(apnearangesetupfragment3.getContext(), apnearangesetupfragment3.getString(R.string.set_to_set_apnea), Toast.LENGTH_LONG).show();
                        // The SUCCESS status and the toast are issued before resetAndExit leaves
                        // the screen.
                        apnearangesetupfragment3.resetAndExit();
                    } else {
                        apnearangesetupfragment3.bindingHolder.value.setStatus(Status.ERROR);
                        Toast.makeText(apnearangesetupfragment3.requireContext(), apnearangesetupfragment3.getString(R.string.failed_to_set_apnea), Toast.LENGTH_SHORT).show();
                    }
                }
            }
            break;
            case 3: {
                ApneaRangeSetupFragment apnearangesetupfragment4 = fragment;
                DeviceList.DeviceData deviceData = (DeviceList.DeviceData) o;

                Objects.requireNonNull(apnearangesetupfragment4);
                apnearangesetupfragment4.macAddress = deviceData.getMacAddress();
                apnearangesetupfragment4.registrationId = deviceData.getRegistrationId();
                apnearangesetupfragment4.firmwareVersion = deviceData.getFirmwareVersion();
                apnearangesetupfragment4.mqttTopics = deviceData.getSubscribeTopic();
                apnearangesetupfragment4.mqttCommands = deviceData.getPublishTopic();
                // With a parent, the fragment subscribes to command replies and applies the config
                // only if the device is available; without a parent, the config is applied at
                // once.
                if (deviceData.getParent() != null) {
                    String parentRegID = deviceData.getParent().getParentRegID();
                    apnearangesetupfragment4.parentRegistrationId = parentRegID;
                    apnearangesetupfragment4.subscribeToCommands();
                    if (deviceData.isIsAvailable()) {
                        apnearangesetupfragment4.applyAlarmConfig();
                    }
                } else {
                    apnearangesetupfragment4.parentRegistrationId = null;
                    apnearangesetupfragment4.applyAlarmConfig();
                }
            }
            break;
            case 4: {
                ApneaRangeSetupFragment apnearangesetupfragment5 = fragment;
                Event event = (Event) o;

                Objects.requireNonNull(apnearangesetupfragment5);
                // Camera replies and events that have already been handled are skipped;
                // getContentIfNotHandled consumes the event.
                if (((MqttResponse) event.peekContent()).getResponseType() != MqttResponse.RESPONSE_TYPE.CAMERA && !event.getHasBeenHandled()) {
                    MqttResponse mqttResponse = (MqttResponse) event.getContentIfNotHandled();
                    // START_REAL_TIME_DATA replies are ignored entirely, including their error
                    // codes, so they never set the ERROR status.
                    if (mqttResponse != null && mqttResponse.getPacket().getHeader().getCommand() != CommandTypes.Commands.START_REAL_TIME_DATA) {
                        if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                            // A SET reply confirms the save: status becomes SUCCESS, the echoed
                            // config is stored, the enable event is logged and the screen exits.
                            if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.SET_BREATH_PAUSE_ALARAM) {
                                apnearangesetupfragment5.bindingHolder.value.setStatus(Status.SUCCESS);
                                CloudComfortProtos.CCAlaramConfig ccAlaramConfig = mqttResponse.getPacket().getHeader().getAttribute().getCcAlaramConfig();
                                if (ccAlaramConfig != null) {
                                    apnearangesetupfragment5.storeAlarmConfig(ccAlaramConfig);
                                }
                                apnearangesetupfragment5.hubbleAnalyticsManager.logBasicEvent("cc_enable_apnea_alert");
                                Toast.makeText(apnearangesetupfragment5.getContext(), apnearangesetupfragment5.getString(R.string.set_to_set_apnea), Toast.LENGTH_LONG).show();
                                apnearangesetupfragment5.resetAndExit();
                            } else if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.GET_BREATH_PAUSE_ALARAM) {
                                CloudComfortProtos.CCAlaramConfig ccAlaramConfig2 = mqttResponse.getPacket().getHeader().getAttribute().getCcAlaramConfig();
                                if (ccAlaramConfig2 != null) {
                                    apnearangesetupfragment5.storeAlarmConfig(ccAlaramConfig2);
                                    if (ccAlaramConfig2.getEnable()) {
                                        apnearangesetupfragment5.showTimeRange(ccAlaramConfig2.getHour(), ccAlaramConfig2.getMinute(), ccAlaramConfig2.getDuration());
                                    }
                                }
                            }
                        } else if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT) {
                            apnearangesetupfragment5.bindingHolder.value.setStatus(Status.ERROR);
                            SnackbarUtils.showSnackbar(apnearangesetupfragment5.requireContext(), R.string.request_time_out, -1);
                        } else {
                            apnearangesetupfragment5.bindingHolder.value.setStatus(Status.ERROR);
                            SnackbarUtils.showSnackbarText(apnearangesetupfragment5.requireContext(), apnearangesetupfragment5.getString(R.string.failed_to_set_apnea), -1);
                        }
                    }
                }
            }
            break;
            default: {
                ApneaRangeSetupFragment apnearangesetupfragment6 = fragment;
                CallbackData callbackData2 = (CallbackData) o;

                Objects.requireNonNull(apnearangesetupfragment6);
                // The callback's config is kept as savedAlarm even when disabled; the range is
                // shown only for an enabled alarm.
                AlarmConfig alarmConfig = (AlarmConfig) callbackData2.result;

                apnearangesetupfragment6.savedAlarm = alarmConfig;
                if (alarmConfig.isEnable()) {
                    apnearangesetupfragment6.showTimeRange(((AlarmConfig) callbackData2.result).getHour(), ((AlarmConfig) callbackData2.result).getMinute(), ((AlarmConfig) callbackData2.result).getDuration());
                }
            }
            break;
        }
    }
}
