/*
 * One LiveData observer whose mode, fixed at construction, picks how an update for a
 * LiveViewFragment is handled. Mode 0 loads the device by registration id while none is loaded.
 * Mode 1 takes a device list, copies availability from the first entry with the fragment's
 * registration id and may start streaming. Any other mode takes a settings list and starts or
 * stops the stream on the "pe" setting. Values are cast without checks, so each mode must observe
 * LiveData of the matching type.
 */
package app.livestream;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;

import java.util.Iterator;
import java.util.List;

import app.support2.DeviceSettingsUtils;
import logging.AppLogger;

public final class ModelObserver implements Observer {


    public final int mode;
    public final LiveViewFragment viewModel;

    @Override
    public final void onChanged(Object value) {

        switch (mode) {

            case 0:
                // Load the device once, on the first update
                if (viewModel.device == null) {
                    viewModel.device = viewModel.deviceViewModel.findDeviceByRegistrationId(viewModel.registrationId);
                    // initializeDevice runs in the same update, right after the device field is
                    // assigned.
                    viewModel.initializeDevice();
                }
                return;
            case 1:

                List deviceDataList = (List)value;
                // An empty list is ignored; a list with no matching registration id returns from
                // inside the loop without changing anything.
                if (deviceDataList.size() > 0) {
                    DeviceList.DeviceData deviceData;
                    Iterator iterator = deviceDataList.iterator();

                    // Only the first entry with this registration id is applied
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        deviceData = (DeviceList.DeviceData)iterator.next();
                    } while(!viewModel.registrationId.equals(deviceData.getRegistrationId()));

                    viewModel.deviceData.setIsAvailable(deviceData.isIsAvailable());
                    AppLogger.tree.log("device status changed:" + viewModel.deviceData.getName() + " isAvailable:" + viewModel.deviceData.isIsAvailable());
                    // streamViaNeo runs only when the fragment shows the device as unavailable,
                    // the update says it is available, and the device's "pe" setting is not "1".
                    if (((Boolean)viewModel.isUnavailable.getValue()).booleanValue() && viewModel.deviceData.isIsAvailable() && !DeviceSettingsUtils.getDeviceSettingValue(viewModel.device, "pe").equals("1")) {
                        viewModel.streamViaNeo();
                    }
                }
                return;
            default:
                List deviceSettingsList = (List)value;
                Iterator settingsIterator = deviceSettingsList.iterator();

                // Every entry is scanned, so several "pe" entries each apply in list order and the
                // last one decides the final state.
                while(settingsIterator.hasNext()) {
                    DeviceSettings deviceSetting = (DeviceSettings)settingsIterator.next();
                    if (deviceSetting.getSettingName().equals("pe")) {
                        final String privacy = deviceSetting.getSettingValue();
                        AppLogger.tree.log("privacy changed" + privacy);
                        // "1" marks the view offline and cancels the retry timer; stream,
                        // recording and talkback are stopped only if a stream is running.
                        if ("1".equals(privacy)) {
                            viewModel.isOffline.setValue(true);
                            viewModel.cancelRetryTimer();
                            if (((Boolean)viewModel.isStreaming.getValue()).booleanValue()) {
                                viewModel.streamViewModel.stopStreaming();
                                viewModel.stopRecording();
                                viewModel.stopTalkback();
                                viewModel.playVisible.setValue(false);
                            }
                        } else {
                            // Any other value, null included, clears offline and starts a stream
                            // if none is running.
                            viewModel.isOffline.setValue(false);
                            if (!((Boolean)viewModel.isStreaming.getValue()).booleanValue()) {
                                viewModel.streamViaNeo();
                            }
                        }
                    }
                }
                return;
        }
    }

    public ModelObserver(LiveViewFragment viewModel, int mode) {
        this.mode = mode;
        this.viewModel=viewModel;
    }
}
