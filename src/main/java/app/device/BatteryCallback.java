/*
 * Handles battery readings from the device. A level of 30 or less shows a low-battery notification
 * under id 103, and every non-null reading is then posted to the LiveData as the bare BatteryBean.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.care.R;
import com.pelrerex.sdk.binatone.domain.BatteryBean;

import protocol.DataListener2;
import device.CallbackData;

public class BatteryCallback implements DataListener2<BatteryBean> {

    public final SleepDeviceRepository deviceRepository;
    public final NotificationHelper notificationHelper;
    public final MutableLiveData liveData;

    public BatteryCallback(SleepDeviceRepository deviceRepository,
                           NotificationHelper notificationHelper,
                           MutableLiveData liveData
    )
    {
        this.deviceRepository = deviceRepository;
        this.notificationHelper = notificationHelper;
        this.liveData =  liveData;
    }



    @Override
    public void onResult(CallbackData<BatteryBean> callbackData) {
        if (callbackData != null && callbackData.result != null) {
            int level = callbackData.result.getQuantity();
            // The test is inclusive, so 30 notifies and 31 does not. It fires on every reading at
            // or below 30, not only when the level first drops past it.
            if (level <= 30) {
                notificationHelper.showNotification(deviceRepository.context.getResources().getString(R.string.low_battery_notification),
                        103, deviceRepository.context);
            }
            // Unlike the alarm-config and device-info callbacks, this posts the result itself
            // rather than the CallbackData wrapper.
            liveData.postValue(callbackData.result);
        }

    }
}
