/*
 * Observer whose work depends on mode: mode 0 handles a Boolean timer-finished signal, and any
 * other mode handles MQTT status events for a device. Both paths read and update the shared
 * DeviceSession, which holds its LuxLink timer, status view model, optional callback, parent regId
 * and online flag. On ONLINE it either completes a pending start, refreshes the online flag for
 * the known parent, or records a new parent. On OFFLINE it marks the device offline only when the
 * report comes from the recorded parent.
 */
package app.device;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.accounts.DeviceManagementViewModel;
import app.sleep2.SleepDeviceViewModel;
import catalog.DeviceCatalog;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class ComfortObserver implements Observer {
    public final int mode;
    public final DeviceSession owner;

    public ComfortObserver(DeviceSession owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {

        DeviceSession session = this.owner;

        // The value must match the mode, a Boolean for 0 and an Event holding an MqttResponse
        // otherwise; a wrong type throws ClassCastException.
        switch (mode) {
            case 0: {
                // Timer state: true once the timer has run out.
                Boolean timerEnded = (Boolean) o;
                // A null Boolean throws on unboxing, and false leaves everything untouched.
                if (timerEnded) {
                    Log.i(DeviceCatalog.Product.COMFORT_CLOUD_DELUXE.toString(), "005-0011: timer end");
                    // Timer end cancels the timer, posts DONE, then reports true to the callback
                    // if one is set.
                    session.cancelLuxLinkTimer();
                    session.pelrerexViewModel.postStatus(SleepDeviceViewModel.Status2.DONE);

                    DeviceSession.Callback callback = session.callback;
                    if (callback != null) {
                        callback.onStatusChanged(true);
                    }
                }
                return;
            }
            default: {
                // MQTT status message of a device.
                Event event = (Event) o;
                // Events already handled, or arriving while no callback is registered, are
                // skipped; getContentIfNotHandled may still return null.
                if (!event.getHasBeenHandled() && session.callback != null) {
                    MqttResponse response = (MqttResponse) event.getContentIfNotHandled();
                    if (response != null) {
                        Timber.d("Mqtt message received Device regID %s status: %s ",
                                response.getRegId(), response.getStringResponse());
                        Log.i(DeviceCatalog.Product.COMFORT_CLOUD_DELUXE.toString(),
                                "005-0005: " + response.getStringResponse());
                        // Intrinsics.areEqual is null-safe equality, so a null status string
                        // matches neither ONLINE nor OFFLINE and reaches the last branch.
                        if (Intrinsics.areEqual("ONLINE", response.getStringResponse())) {
                            Event<SleepDeviceViewModel.Status2> value = session.pelrerexViewModel.statusEvent.getValue();
                            // The latest status event is peeked without being consumed; if it is
                            // START, this ONLINE reply completes the start by cancelling the timer
                            // and telling the callback true.
                            if ((value != null ? value.peekContent() : null) == SleepDeviceViewModel.Status2.START) {
                                session.cancelLuxLinkTimer();
                                DeviceSession.Callback callback = session.callback;
                                if (callback != null) {
                                    callback.onStatusChanged(true);
                                }
                            } else if (Intrinsics.areEqual(session.parentRegId, response.getRegId())) {
                                // ONLINE from the recorded parent only updates the stored status
                                // when the session still shows the device offline.
                                if (!session.deviceOnline) {
                                    DeviceManagementViewModel viewModel = session.deviceManagementViewModel;
                                    viewModel.deviceRepository.updateDeviceStatus(session.deviceId, true);
                                }
                            } else {
                                // ONLINE from another regId marks the device online if needed and
                                // posts DONE. It then stores that regId as the parent in the
                                // repository and on the session, so later OFFLINE reports from it
                                // match.
                                if (!session.deviceOnline) {
                                    DeviceManagementViewModel viewModel = session.deviceManagementViewModel;
                                    viewModel.deviceRepository.updateDeviceStatus(session.deviceId, true);
                                }
                                session.pelrerexViewModel.postStatus(SleepDeviceViewModel.Status2.DONE);
                                DeviceManagementViewModel viewModel = session.deviceManagementViewModel;
                                viewModel.deviceRepository.updateParentData(session.deviceId, response.getRegId());
                                session.parentRegId = response.getRegId();
                            }
                        } else if (Intrinsics.areEqual("OFFLINE", response.getStringResponse())) {
                            if (session.deviceOnline) {
                                String parentRegId = session.parentRegId;
                                // Offline is recorded only for a device shown online, with a
                                // non-null parentRegId that Intrinsics.a accepts against the reporting
                                // regId.
                                if (parentRegId != null && Intrinsics.areEqual(parentRegId, response.getRegId())) {
                                    DeviceManagementViewModel viewModel = session.deviceManagementViewModel;
                                    viewModel.deviceRepository.updateDeviceStatus(session.deviceId, false);
                                }
                            }
                        } else {
                            // Any other status string, including null, posts NONE.
                            session.pelrerexViewModel.postStatus(SleepDeviceViewModel.Status2.NONE);
                        }
                    }
                }
                return;
            }
        }
    }
}
