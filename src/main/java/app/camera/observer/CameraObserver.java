/*
 * Receives LiveData updates for the camera view screen and applies them to a CameraViewFragment,
 * with kind choosing which stream an instance handles. Kind 0 takes a device list and, only while
 * the fragment has no device yet, resolves the device, its data, its MQTT wrapper and the camera
 * list before starting the views. Kind 1 watches the MQTT connection status and, on each connect,
 * registers a kind 2 instance on the wrapper's response stream and sends initial queries. Kind 2,
 * or any value other than 0 or 1, unwraps each response event and updates the fragment's volume,
 * melody, pan-tilt, cruise, bitrate, media, Wi-Fi, night light and privacy state, partly through
 * delayed follow-up requests posted on the fragment's handler.
 */
package app.camera.observer;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.ArrayList;
import java.util.List;

import app.accounts.DeviceManagementViewModel;
import app.config.LoadingDialog;
import app.config.PermissionUtils;
import app.support2.DeviceSettingsUtils;
import app.support2.TlsSettings;
import logging.AppLogger;

public final class CameraObserver implements Observer {
    /**
     * Branch selector read on every onChanged call: 0 for the device list, 1 for MQTT status,
     * anything else for MQTT response events. The cast of obj in each branch relies on the
     * instance being registered on a LiveData of the matching type.
     */
    public final int kind;

    /**
     * Fragment whose fields and methods every branch reads and writes; the observer keeps no other
     * state.
     */
    public final CameraViewFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                CameraViewFragment cameraViewFragment = this.fragment;


                List list = (List) obj;
                // Setup runs only while the fragment has no device, so list emissions after the
                // first successful setup are ignored.
                if (cameraViewFragment.device == null) {


                    // The fragment's own deviceId picks the device; the emitted list is used below
                    // only to build cameraDevices. The following lines read deviceData and
                    // mqttWrapper from this device, so they assume the lookup returns one.
                    cameraViewFragment.device = cameraViewFragment.deviceViewModel.findDeviceByRegistrationId(cameraViewFragment.deviceId);


                    cameraViewFragment.deviceData = cameraViewFragment.device.getDeviceData();


                    cameraViewFragment.mqttWrapper = cameraViewFragment.device.getDeviceMqttWrapper();


                    DeviceManagementViewModel deviceViewModel = cameraViewFragment.deviceViewModel;


                    Device device = cameraViewFragment.device;


                    // Publishes the resolved device as primaryDevice on the shared view model, so
                    // anything observing it sees the same device.
                    deviceViewModel.primaryDevice.setValue(device);


                    // Rebuilt from the emitted list: a device joins only if it has device data, is
                    // not a base unit and its view holder type is not 3. For example, from [camera
                    // A, a base unit, a camera with null data] only camera A is kept.
                    cameraViewFragment.cameraDevices = new ArrayList<>();


                    for (Device device2 : (List<Device>) list) {


                        if (!(device2.getDeviceData() == null || device2.isBaseUnit() || device2.getViewHolderType() == 3)) {


                            cameraViewFragment.cameraDevices.add(device2);


                        }


                    }


                    // The binding gets the device before initViews runs.
                    cameraViewFragment.binding.setDevice(cameraViewFragment.device);


                    // initViews runs only after the device, data, wrapper and camera list are
                    // assigned, and isLoading turns false only after it returns.
                    cameraViewFragment.initViews();


                    cameraViewFragment.isLoading.setValue(Boolean.FALSE);


                    // Device state loads and controls update once the views exist; isSharedDevice
                    // is published last, from the device data.
                    cameraViewFragment.loadDeviceState();


                    cameraViewFragment.updateControls();


                    cameraViewFragment.isSharedDevice.setValue(cameraViewFragment.deviceData.isSharedDevice());


                }
                return;
            case 1:
                CameraViewFragment cameraViewFragment2 = fragment;


                MqttStatus mqttStatus = (MqttStatus) obj;
                // Only CONNECTED has an effect. Each CONNECTED emission replaces the response
                // observer of kind 2. It is bound to the view lifecycle owner, so LiveData removes
                // it when the view is destroyed.
                if (mqttStatus == MqttStatus.CONNECTED) {


                    cameraViewFragment2.mqttWrapper.getMqttResponse().removeObservers(cameraViewFragment2.getViewLifecycleOwner());
                    // Removing first matters: without it each reconnect would add another observer
                    // for the same owner, and every response would be processed once per connect.
                    cameraViewFragment2.mqttWrapper.getMqttResponse().observe(cameraViewFragment2.getViewLifecycleOwner(), new CameraObserver(cameraViewFragment2, 2));


                    // The melody query is sent only when the device supports melodies and has a
                    // speaker; any reply arrives through the kind 2 observer registered just
                    // above.
                    if (cameraViewFragment2.device.isMelodySupported() && !cameraViewFragment2.device.hasNoSpeaker()) {


                        cameraViewFragment2.fetchCurrentMelody();


                    }


                    // The bit-rate request carries the registration id, firmware version and MAC
                    // address from deviceData; any reply comes back through the response observer.
                    if (cameraViewFragment2.device.shouldAdjustNeoVideoBitRate()) {


                        cameraViewFragment2.mqttWrapper.publish(MqttRequest.getBitRateRequest(cameraViewFragment2.deviceData.getRegistrationId(), cameraViewFragment2.deviceData.getFirmwareVersion(), cameraViewFragment2.deviceData.getMacAddress()));


                    }


                }
                return;
            default:
                CameraViewFragment cameraViewFragment3 = fragment;


                Event event = (Event) obj;
                // Three filters: LUX_CC responses are left alone, nothing is processed while
                // isMqttPaused is set, and an event already handled is skipped. peekContent reads
                // the response without taking it, so a skipped event stays available elsewhere.
                if (((MqttResponse) event.peekContent()).getResponseType() != MqttResponse.RESPONSE_TYPE.LUX_CC && !cameraViewFragment3.isMqttPaused && !event.getHasBeenHandled()) {


                    // Takes the content once the event has passed the filters; the null check
                    // covers content that is no longer available.
                    MqttResponse mqttResponse = (MqttResponse) event.getContentIfNotHandled();
                    if (mqttResponse != null) {


                        // Command and status code are logged for every taken response, before any
                        // filtering by command.
                        AppLogger.writer.log("Mqtt message received : %s", mqttResponse.getPacket().getHeader().getCommand());


                        AppLogger.writer.log("Mqtt status:" + mqttResponse.getPacket().getHeader().getCode(), new Object[0]);


                        // The loading dialog closes for every taken response, timeouts included,
                        // before any command-specific handling.
                        LoadingDialog.dismiss();


                        // A TIMEOUT response stops here, so nothing past the dialog dismissal runs
                        // for it.
                        if (mqttResponse.getStatusCodes() != ResponseCodes.StatusCodes.TIMEOUT) {


                            String settingName = DeviceSettingsUtils.getCommandShortName(mqttResponse.getPacket().getHeader().getCommand());


                            // Settings from the response are copied onto the device only when the
                            // command's short name is supported. This runs before every branch
                            // below, so their getDeviceSettingValue reads on the device see the
                            // values just received.
                            if (mqttResponse.getDeviceSettings() != null && DeviceSettingsUtils.isSupportedCommand(settingName)) {


                                cameraViewFragment3.device.setDeviceSettings(mqttResponse.getDeviceSettings());


                                AppLogger.writer.log("setting device setting..cmd:" + settingName, new Object[0]);


                            }


                            // Volume replies: an OK from set or get reads the setting keyed "vl";
                            // its integer value becomes currentVolume and the seek bar shows it
                            // shifted down by one, so a value of 5 gives progress 4. A blank value
                            // leaves both unchanged.
                            if ((mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_SPK_VOLUME) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_SPK_VOLUME)) && mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {


                                String volume = DeviceSettingsUtils.getDeviceSettingValue(cameraViewFragment3.device, "vl");


                                AppLogger.writer.log("volume:" + volume, new Object[0]);


                                if (!TextUtils.isEmpty(volume.trim())) {


                                    cameraViewFragment3.currentVolume = Integer.parseInt(volume.trim());


                                    cameraViewFragment3.volumeSeekBar.setProgress(cameraViewFragment3.currentVolume - 1);
                                }


                            } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_SPK_VOLUME)) {


                                // A failed set puts the seek bar back to the last confirmed
                                // currentVolume minus one, so it stops showing the rejected value,
                                // and a snackbar reports the failure.
                                if (mqttResponse.getStatusCodes() != ResponseCodes.StatusCodes.OK) {


                                    AppLogger.writer.log("set volume failed..current volume:" + cameraViewFragment3.currentVolume, new Object[0]);


                                    cameraViewFragment3.volumeSeekBar.setProgress(cameraViewFragment3.currentVolume - 1);


                                    SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.volume_failed, -1);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : set volume failed");


                                }


                            }


                            // The melody branches are ordered: VALUE_MELODY, then MELODYSTOP, then
                            // any other command whose name starts with MELODY. MELODYSTOP also
                            // starts with MELODY, so it has to be tested before the prefix branch
                            // or it would be handled as a play.
                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.VALUE_MELODY)) {


                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {


                                    String melodyValue = DeviceSettingsUtils.getDeviceSettingValue(cameraViewFragment3.device, "melody");


                                    AppLogger.writer.log("Value_melody:" + melodyValue, new Object[0]);


                                    if (!TextUtils.isEmpty(melodyValue)) {


                                        // The reported index counts from 1 against melodyNames:
                                        // with five names, 3 selects melodyNames[2], while 0 or 6
                                        // resets currentMelodyIndex to 0 and clears currentMelody.
                                        int parseInt = Integer.parseInt(melodyValue.trim());


                                        cameraViewFragment3.currentMelodyIndex = parseInt;


                                        if (parseInt < 1 || parseInt > cameraViewFragment3.melodyNames.length) {


                                            cameraViewFragment3.currentMelodyIndex = 0;


                                            cameraViewFragment3.currentMelody.setValue(null);


                                        } else {


                                            cameraViewFragment3.currentMelody.setValue(cameraViewFragment3.melodyNames[parseInt - 1]);


                                        }


                                        // The melody list adapter is refreshed only while the list
                                        // is shown, so the visible list matches the new index.
                                        if (cameraViewFragment3.isMelodyListShown) {


                                            cameraViewFragment3.melodyAdapter.notifyDataSetChanged();


                                        }


                                        AppLogger.writer.log("Melody index:" + cameraViewFragment3.currentMelodyIndex + " melody:" + cameraViewFragment3.currentMelody.getValue(), new Object[0]);


                                        // Analytics gets status 1 and a media id of
                                        // Integer.valueOf("00"), which is 0, together with model
                                        // id and MAC derived from the registration id.
                                        cameraViewFragment3.hubbleAnalyticsManager.logPlayLullaby(1, PermissionUtils.getModelId(cameraViewFragment3.deviceData.getRegistrationId()), cameraViewFragment3.deviceData.getFirmwareVersion(), PermissionUtils.getMacAddress(cameraViewFragment3.deviceData.getRegistrationId()), Integer.valueOf("00"), cameraViewFragment3.deviceData.getPlanId());


                                    }


                                }


                            } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MELODYSTOP)) {


                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {


                                    // A successful stop clears both the index and the displayed
                                    // melody.
                                    cameraViewFragment3.currentMelodyIndex = 0;


                                    cameraViewFragment3.currentMelody.setValue(null);


                                    AppLogger.writer.log("melody stopped", new Object[0]);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : Preloaded melody stop success");


                                } else {


                                    // A failed stop restores previousMelodyIndex and checks it
                                    // with the same 1-to-length rule, so an out-of-range saved
                                    // index still ends at 0 with no melody shown.
                                    cameraViewFragment3.currentMelodyIndex = cameraViewFragment3.previousMelodyIndex;


                                    int previousIndex = cameraViewFragment3.currentMelodyIndex;


                                    if (previousIndex < 1 || previousIndex > cameraViewFragment3.melodyNames.length) {


                                        cameraViewFragment3.currentMelodyIndex = 0;


                                        cameraViewFragment3.currentMelody.setValue(null);


                                    } else {


                                        cameraViewFragment3.currentMelody.setValue(cameraViewFragment3.melodyNames[previousIndex - 1]);


                                    }


                                    if (cameraViewFragment3.isMelodyListShown) {


                                        cameraViewFragment3.melodyAdapter.notifyDataSetChanged();


                                    }


                                    AppLogger.writer.log("Melody stop failed..current melody:" + cameraViewFragment3.currentMelodyIndex, new Object[0]);


                                    SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.melody_failed, -1);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : Preloaded melody stop failed");


                                }


                            } else if (mqttResponse.getPacket().getHeader().getCommand().toString().startsWith("MELODY")) {


                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {


                                    // Only MELODY1 to MELODY5 map to indexes 1 to 5; any other
                                    // MELODY-prefixed command keeps 0 and so clears the selection.
                                    // An index beyond melodyNames.length, such as MELODY5 with
                                    // four names, clears it too.
                                    int melodyIndex = 0;


                                    CommandTypes.Commands command = mqttResponse.getPacket().getHeader().getCommand();


                                    if (CommandTypes.Commands.MELODY1 == command) {


                                        melodyIndex = 1;


                                    } else if (CommandTypes.Commands.MELODY2 == command) {


                                        melodyIndex = 2;


                                    } else if (CommandTypes.Commands.MELODY3 == command) {


                                        melodyIndex = 3;


                                    } else if (CommandTypes.Commands.MELODY4 == command) {


                                        melodyIndex = 4;


                                    } else if (CommandTypes.Commands.MELODY5 == command) {


                                        melodyIndex = 5;


                                    }


                                    if (melodyIndex < 1 || melodyIndex > cameraViewFragment3.melodyNames.length) {


                                        cameraViewFragment3.currentMelodyIndex = 0;


                                        cameraViewFragment3.currentMelody.setValue(null);


                                    } else {


                                        cameraViewFragment3.currentMelodyIndex = melodyIndex;


                                        cameraViewFragment3.currentMelody.setValue(cameraViewFragment3.melodyNames[melodyIndex - 1]);


                                        Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : Preloaded melody play success");


                                    }


                                } else {


                                    AppLogger.writer.log("Melody cmd failed", new Object[0]);


                                    // On a failed play the previous index is restored: 0 clears
                                    // the previous index, the current index and the displayed
                                    // melody, while a nonzero value n shows melodyNames[n - 1].
                                    int lastIndex = cameraViewFragment3.previousMelodyIndex;


                                    if (lastIndex == 0) {


                                        cameraViewFragment3.previousMelodyIndex = 0;


                                        cameraViewFragment3.currentMelodyIndex = 0;


                                        cameraViewFragment3.currentMelody.setValue(null);


                                    } else {


                                        cameraViewFragment3.currentMelodyIndex = lastIndex;


                                        cameraViewFragment3.currentMelody.setValue(cameraViewFragment3.melodyNames[lastIndex - 1]);


                                    }


                                    if (cameraViewFragment3.isMelodyListShown) {


                                        cameraViewFragment3.melodyAdapter.notifyDataSetChanged();


                                    }


                                    SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.melody_failed, -1);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : Preloaded melody play failed");


                                }


                                // Logged after both outcomes, so the final index is recorded for
                                // every prefix-matched melody reply.
                                AppLogger.writer.log("Current melody index:" + cameraViewFragment3.currentMelodyIndex, new Object[0]);


                            }
                            // Every MOVE-prefixed reply ends the pan-tilt action through
                            // finishPanTilt(1000), whatever its status; only the snackbar and the
                            // log depend on OK.
                            if (mqttResponse.getPacket().getHeader().getCommand().toString().startsWith("MOVE")) {


                                cameraViewFragment3.finishPanTilt(1000);


                                if (mqttResponse.getStatusCodes() != ResponseCodes.StatusCodes.OK) {


                                    SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.pan_tilt_failed, -1);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0012 : pant-tilt failed");


                                } else {


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0012 : pant-tilt success");


                                }


                            }


                            // First step of the cruise sequence. A failed set shows a snackbar and
                            // calls finishPanTilt(0). An OK reply schedules, 3000 ms later on the
                            // fragment's handler, a status request for the same axis: GET_H_CRUISE
                            // after SET_H_CRUISE, GET_V_CRUISE after SET_V_CRUISE.
                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_H_CRUISE) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_V_CRUISE)) {


                                if (mqttResponse.getStatusCodes() != ResponseCodes.StatusCodes.OK) {


                                    SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.center_failed, -1);


                                    cameraViewFragment3.finishPanTilt(0);


                                } else {


                                    AppLogger.writer.log("SET_CRUISE response OK..checking center status", new Object[0]);


                                    cameraViewFragment3.handler.postDelayed(() -> {
                                    if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_H_CRUISE)) {


                                        AppLogger.writer.log("checking h_cruise_status", new Object[0]);


                                        cameraViewFragment3.requestCruiseStatus(CommandTypes.Commands.GET_H_CRUISE);


                                    } else {


                                        AppLogger.writer.log("checking v_cruise_status", new Object[0]);


                                        cameraViewFragment3.requestCruiseStatus(CommandTypes.Commands.GET_V_CRUISE);


                                    }
                                    }, 3000);


                                }


                            }


                            // Status polling for the cruise sequence. An OK reply parses the first
                            // setting as an integer: -2 repeats the same GET after 3000 ms, 90
                            // either finishes or starts the vertical step, and other values do
                            // nothing. Example: SET_H_CRUISE is OK, GET_H_CRUISE returns -2, the
                            // repeat returns 90; on a device not in H_ONLY center mode,
                            // SET_V_CRUISE goes out 2000 ms later, its OK leads to GET_V_CRUISE,
                            // and a 90 there calls finishPanTilt(5000).
                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_H_CRUISE) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_V_CRUISE)) {


                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {


                                    // Reads index 0 of the response's settings list, so an OK
                                    // status reply is expected to carry at least one setting.
                                    String settingValue = mqttResponse.getDeviceSettings().get(0).getSettingValue();


                                    AppLogger.writer.log("GET_CRUISE status:" + settingValue, new Object[0]);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0012 : cruise status :" + settingValue);


                                    if (!TextUtils.isEmpty(settingValue)) {


                                        int cruiseStatus = Integer.parseInt(settingValue.trim());


                                        if (cruiseStatus == -2) {


                                            cameraViewFragment3.handler.postDelayed(() -> {
                                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_H_CRUISE)) {


                                                AppLogger.writer.log("checking h_cruise_status", new Object[0]);


                                                cameraViewFragment3.requestCruiseStatus(CommandTypes.Commands.GET_H_CRUISE);


                                            } else {


                                                AppLogger.writer.log("checking h_cruise_status", new Object[0]);


                                                cameraViewFragment3.requestCruiseStatus(CommandTypes.Commands.GET_V_CRUISE);


                                            }
                                            }, 3000);


                                        } else if (cruiseStatus == 90) {


                                            // The sequence ends after the vertical status, or
                                            // after the horizontal one when the device centers
                                            // only horizontally; otherwise the horizontal result
                                            // leads on to the vertical command.
                                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_V_CRUISE) || cameraViewFragment3.device.getCenterMode() == Device.CENTER_MODE.H_ONLY) {


                                                AppLogger.writer.log("cruise_done", new Object[0]);


                                                cameraViewFragment3.finishPanTilt(5000);


                                            } else {


                                                AppLogger.writer.log("sending v_cruise_command", new Object[0]);


                                                // The vertical command is published 2000 ms later
                                                // with "90" as its string value; its reply re-enters
                                                // the SET_V_CRUISE branch above and continues the
                                                // polling.
                                                cameraViewFragment3.handler.postDelayed(() -> cameraViewFragment3.mqttWrapper.publish(MqttRequest.sendPanTiltRequest(cameraViewFragment3.deviceData.getRegistrationId(), cameraViewFragment3.deviceData.getFirmwareVersion(), cameraViewFragment3.deviceData.getMacAddress(), CommandTypes.Commands.SET_V_CRUISE, String.valueOf(90))), 2000);


                                            }


                                        }


                                    } else {


                                        // An empty status value ends the pan-tilt action with
                                        // finishPanTilt(1000), the same call a non-OK status gets
                                        // below.
                                        cameraViewFragment3.finishPanTilt(1000);


                                    }


                                } else {


                                    cameraViewFragment3.finishPanTilt(1000);


                                }


                            }


                            // Bitrate replies: on OK the setting keyed "bit" is read from the
                            // device and, if not blank, kept in currentBitrate, published on
                            // bitrate and saved in devicePreferences under "bitrate" for this
                            // registration id.
                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_VIDEO_BITRATE) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_VIDEO_BITRATE)) {


                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {


                                    String bitrate = DeviceSettingsUtils.getDeviceSettingValue(cameraViewFragment3.device, "bit");


                                    AppLogger.writer.log("bitrate:" + bitrate, new Object[0]);


                                    if (!TextUtils.isEmpty(bitrate.trim())) {


                                        cameraViewFragment3.currentBitrate = bitrate;


                                        cameraViewFragment3.bitrate.setValue(cameraViewFragment3.currentBitrate);


                                        cameraViewFragment3.devicePreferences.setDeviceString(cameraViewFragment3.deviceData.getRegistrationId(), "bitrate", cameraViewFragment3.currentBitrate);


                                        if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_VIDEO_BITRATE)) {


                                            Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0015 : set bitrate success " + bitrate);


                                        }


                                    }


                                } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_VIDEO_BITRATE)) {


                                    // A failed set only reports the failure; a failed get instead
                                    // republishes whatever value the device already holds under
                                    // "bit".
                                    SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.bitrate_failed, -1);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0015 : set bitrate failed");


                                } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_VIDEO_BITRATE)) {


                                    cameraViewFragment3.currentBitrate = DeviceSettingsUtils.getDeviceSettingValue(cameraViewFragment3.device, "bit");


                                    cameraViewFragment3.bitrate.setValue(cameraViewFragment3.currentBitrate);


                                }


                            }


                            // Query, play, next and previous of media share one reply format, read
                            // from the first setting of the response.
                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_PLAYING_MEDIA) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PLAY) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_NEXT) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PREVIOUS)) {


                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {


                                    String settingValue2 = mqttResponse.getDeviceSettings().get(0).getSettingValue();


                                    AppLogger.writer.log("get_playing_media resp:" + settingValue2, new Object[0]);


                                    if (settingValue2 != null) {


                                        String trimmed = settingValue2.trim();


                                        // Trimmed values longer than two characters are parsed as
                                        // media info and shorter ones as codes, so "-2" never
                                        // reaches the split.
                                        if (trimmed.length() > 2) {


                                            // Expected form: three comma-separated key=value pairs, name first and id second
                                            String[] parts = trimmed.split(",");


                                            if (parts != null && parts.length == 3) {


                                                String mediaName = null;


                                                String mediaId = null;


                                                try {


                                                    // parsedName is held apart and assigned only after
                                                    // mediaId parses, so if either part lacks an '=' the
                                                    // catch leaves mediaName null and nothing is stored.
                                                    // Example: "a=Rain,b=7,c=1" gives mediaName "Rain"
                                                    // and mediaId "7".
                                                    String parsedName = parts[0].split("=")[1];


                                                    mediaId = parts[1].split("=")[1];


                                                    mediaName = parsedName;


                                                } catch (ArrayIndexOutOfBoundsException unused) {


                                                    AppLogger.writer.log("exception occured while processing media response", new Object[0]);


                                                }


                                                // A named item updates the fragment, is saved under
                                                // "playing_media" for the device's registration id,
                                                // is shown as currentMelody, and is logged to
                                                // analytics with status 1 and the parsed id passed
                                                // through Integer.valueOf.
                                                if (!TextUtils.isEmpty(mediaName)) {


                                                    cameraViewFragment3.currentMediaName = mediaName;


                                                    cameraViewFragment3.currentMediaId = mediaId;


                                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : get melody/play melody success");


                                                    AppLogger.writer.log("storing current media in shared pref:" + mediaName, new Object[0]);


                                                    cameraViewFragment3.devicePreferences.setDeviceString(cameraViewFragment3.device.getDeviceData().getRegistrationId(), "playing_media", mediaName);


                                                    cameraViewFragment3.currentMelody.setValue(cameraViewFragment3.currentMediaName);


                                                    cameraViewFragment3.hubbleAnalyticsManager.logPlayLullaby(1, PermissionUtils.getModelId(cameraViewFragment3.deviceData.getRegistrationId()), cameraViewFragment3.device.getDeviceData().getFirmwareVersion(), cameraViewFragment3.device.getDeviceData().getMacAddress(), Integer.valueOf(cameraViewFragment3.currentMediaId), cameraViewFragment3.deviceData.getPlanId());


                                                }


                                            }


                                        } else {


                                            Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 :" + trimmed);


                                            // The code "-2" clears the stored and displayed media;
                                            // the snackbar appears only when it answers a play,
                                            // next or previous command, not a plain query. Other
                                            // short codes are only logged.
                                            if ("-2".equals(trimmed)) {


                                                AppLogger.writer.log("storing current media null in shared pref:", new Object[0]);


                                                cameraViewFragment3.devicePreferences.setDeviceString(cameraViewFragment3.device.getDeviceData().getRegistrationId(), "playing_media", "");


                                                cameraViewFragment3.currentMelody.setValue(null);


                                                if (!mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_PLAYING_MEDIA)) {


                                                    SnackbarUtils.showSnackbarText(cameraViewFragment3.requireContext(), cameraViewFragment3.getString(R.string.media_play_failed), -1);


                                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : play melody failed..");


                                                }


                                            }


                                        }


                                    }


                                } else if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_PLAY)) {


                                    // Only a failed MEDIA_PLAY gets handling here; a non-OK reply
                                    // to the other three commands changes nothing. Analytics logs
                                    // status 0 with the last stored currentMediaId.
                                    SnackbarUtils.showSnackbarText(cameraViewFragment3.requireContext(), cameraViewFragment3.getString(R.string.media_play_failed), -1);


                                    cameraViewFragment3.currentMelody.setValue(null);


                                    AppLogger.writer.log("storing current media null in shared pref:", new Object[0]);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : play melody failed");


                                    cameraViewFragment3.hubbleAnalyticsManager.logPlayLullaby(0, PermissionUtils.getModelId(cameraViewFragment3.deviceData.getRegistrationId()), cameraViewFragment3.device.getDeviceData().getFirmwareVersion(), cameraViewFragment3.device.getDeviceData().getMacAddress(), Integer.valueOf(cameraViewFragment3.currentMediaId), cameraViewFragment3.deviceData.getPlanId());


                                    cameraViewFragment3.devicePreferences.setDeviceString(cameraViewFragment3.device.getDeviceData().getRegistrationId(), "playing_media", "");


                                }


                            }


                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.MEDIA_STOP)) {


                                // A successful stop clears the display and the saved
                                // "playing_media" entry; a failure restores previousMelodyIndex
                                // and shows currentMediaName again.
                                if (mqttResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {


                                    cameraViewFragment3.currentMelody.setValue(null);


                                    AppLogger.writer.log("melody stopped", new Object[0]);


                                    AppLogger.writer.log("storing current media in shared pref:", new Object[0]);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : stop melody success");


                                    cameraViewFragment3.devicePreferences.setDeviceString(cameraViewFragment3.device.getDeviceData().getRegistrationId(), "playing_media", "");


                                } else {


                                    cameraViewFragment3.currentMelodyIndex = cameraViewFragment3.previousMelodyIndex;


                                    cameraViewFragment3.currentMelody.setValue(cameraViewFragment3.currentMediaName);


                                    AppLogger.writer.log("Melody stop failed..current melody:" + cameraViewFragment3.currentMediaName, new Object[0]);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0011 : stop melody failed");


                                    SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.melody_failed, -1);


                                }


                            }


                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.GET_WIFI_STRENGTH)) {


                                // Builds the strength text as the "ws" setting value followed by
                                // the percentage string resource, then republishes the same
                                // wifiInfo object.
                                cameraViewFragment3.wifiInfo.strength = DeviceSettingsUtils.getDeviceSettingValue(cameraViewFragment3.device, "ws") + cameraViewFragment3.getString(R.string.percentage);


                                cameraViewFragment3.wifiInfoData.setValue(cameraViewFragment3.wifiInfo);


                            }


                            if (mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_SOC_NIGHT_LIGHT) || mqttResponse.getPacket().getHeader().getCommand().equals(CommandTypes.Commands.SET_SOC_NIGHT_LIGHT_ON)) {


                                // Night light replies: a non-OK status fails at once and refreshes
                                // the night light state; an OK status still has to pass the body
                                // check below.
                                if (mqttResponse.getStatusCodes() != ResponseCodes.StatusCodes.OK) {


                                    AppLogger.writer.log("set soc night light failed", new Object[0]);


                                    SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.night_light_failed, -1);


                                    Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0014 : set nightlight failed");


                                    cameraViewFragment3.refreshNightLight();


                                } else {


                                    String body = mqttResponse.getPacket().getResponse().getBody();


                                    AppLogger.writer.log("set soc night light cmd resp:" + body, new Object[0]);


                                    // The body carries a result code after the colon; 0 means success
                                    float f = -1.0f;


                                    // f starts at -1, so an empty body or a value that fails to
                                    // parse counts as failure. Example: a body "x: 0" splits to "
                                    // 0", loses its spaces and parses to 0.0, the success case.
                                    if (!TextUtils.isEmpty(body)) {


                                        try {


                                            f = Float.valueOf(body.split(":")[1].replace(" ", ""));


                                        } catch (NumberFormatException e4) {


                                            e4.printStackTrace();


                                        }


                                    }


                                    if (f == 0.0f) {


                                        AppLogger.writer.log("set soc night light success", new Object[0]);


                                        // On success the "nl" value is taken from the response's
                                        // own settings list rather than from the device, and is
                                        // applied before the refresh.
                                        String nightLight = DeviceSettingsUtils.getSettingValue(mqttResponse.getDeviceSettings(), "nl");


                                        AppLogger.writer.log("attribute:" + nightLight, new Object[0]);


                                        cameraViewFragment3.updateNightLight(nightLight);


                                        cameraViewFragment3.refreshNightLight();


                                        Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0014 : set nightlight success");


                                    } else {


                                        AppLogger.writer.log("set soc night light failed", new Object[0]);


                                        SnackbarUtils.showSnackbar(cameraViewFragment3.requireContext(), R.string.night_light_failed, -1);


                                        cameraViewFragment3.refreshNightLight();


                                        Log.i(TlsSettings.ConnectionMode.STREAMING.toString(), "003-0014 : set nightlight failed");


                                    }


                                }


                            }


                            // Privacy handling runs only for PRIVACY_ENABLE. The body's text after
                            // the first colon, spaces removed, must not be "-1", the device must
                            // support privacy mode and its stored "pe" setting must equal "1";
                            // then streaming stops, the privacy view shows and a message dialog
                            // opens with a CameraDialogClickListener of kind 3.
                            if (mqttResponse.getPacket().getHeader().getCommand() == CommandTypes.Commands.PRIVACY_ENABLE) {


                                String privacyValue = mqttResponse.getPacket().getResponse().getBody().split(":")[1].replace(" ", "");


                                if (cameraViewFragment3.device.doesSupportPrivacyMode() && !privacyValue.equals("-1") && DeviceSettingsUtils.getDeviceSettingValue(cameraViewFragment3.device, "pe").equals("1")) {


                                    AppLogger.writer.log("privacy mode enabled for device:" + cameraViewFragment3.device.getDeviceData().getRegistrationId(), new Object[0]);


                                    cameraViewFragment3.streamViewModel.stopStreaming();


                                    cameraViewFragment3.showPrivacyMode();


                                    DialogHelper.showMessageDialog(cameraViewFragment3.requireContext(), cameraViewFragment3.getString(R.string.privacy_mode_enabled), cameraViewFragment3.getString(R.string.privacy_mode_enabled_msg), new CameraDialogClickListener(cameraViewFragment3, 3), null, false);


                                }


                            }


                        }


                    }


                }


                return;
        }
    }

    /**
     * The kind 1 branch creates kind 2 instances through this constructor, bound to the same
     * fragment.
     */
    public CameraObserver(CameraViewFragment cameraViewFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraViewFragment;
    }

}
