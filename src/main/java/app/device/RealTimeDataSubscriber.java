/*
 * When run, registers a listener for real-time readings on the shared device manager and then asks
 * the device to start sending them. Each real-time reading is checked against breathing and
 * heart-rate ranges and may raise a notification. Every callback that has a result, of any type,
 * is then posted to the LiveData for the UI.
 */
package app.device;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.device.tasks.BinatoneDevice;
import app.device.tasks.SleepDeviceManager;
import com.jalbebex.care.R;
import com.pelrerex.sdk.binatone.domain.RealTimeData;
import device.CallbackData;
import protocol.DataListener2;
import ye.RealTimeDataType;

public class RealTimeDataSubscriber implements Runnable {
    public final SleepDeviceRepository repository;
    public final NotificationHelper notifier;
    public final MutableLiveData<CallbackData<RealTimeData>> liveData;

    public RealTimeDataSubscriber(SleepDeviceRepository repository, NotificationHelper notifier, MutableLiveData<CallbackData<RealTimeData>> liveData) {
        this.repository = repository;
        this.notifier = notifier;
        this.liveData = liveData;
    }

    @Override
    public void run() {
        SleepDeviceManager device = repository.manager;

        DataListener2<RealTimeData> listener = new DataListener2<RealTimeData>() {
            @Override
            public void onResult(CallbackData<RealTimeData> callback) {
                // Callbacks that are null or have no result stop here, so they neither raise a
                // notification nor reach the UI.
                if (callback == null || callback.result == null) {
                    return;
                }

                if (callback.type == RealTimeDataType.REALTIME_DATA_TYPE) {
                    // Notify about readings outside the expected ranges.
                    RealTimeData data = callback.result;
                    // Readings with status 5 skip every range check but are still posted below.
                    if (data.getStatus() != 5) {
                        if (data.getBreathRate() == 0) {
                            Context context = repository.context;
                            notifier.showNotification(context.getResources().getString(R.string.no_breathing_notification), 105, context);
                        } else if (data.getBreathRate() >= 20 && data.getBreathRate() <= 60) {
                            if (data.getHeartRate() < 100 || data.getHeartRate() > 150) {
                                Context context = repository.context;
                                notifier.showNotification(context.getResources().getString(R.string.abnormal_heart_rate_notification),
                                        104, context);
                            }
                        } else {
                            notifier.notifyBreathingAbnormal(repository.context);
                        }
                    }
                }
                // Update UI
                liveData.postValue(callback);
            }
        };
        // The listener is stored before the query is sent, so a reply already has a handler
        // waiting when it arrives.
        device.callbacks.put(RealTimeDataType.REALTIME_DATA_COMMAND, listener);

        BinatoneDevice binatoneDevice = device.device;

        // If canSend refuses, the listener stays registered but nothing is requested from the
        // device.
        if (binatoneDevice.canSend(RealTimeDataType.REALTIME_DATA_COMMAND)) {
            binatoneDevice.sendQuery((byte) 0, (byte)0, RealTimeDataType.REALTIME_DATA_COMMAND, 10000);
        }
    }
}
