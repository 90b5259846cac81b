/*
 * Reacts to alarm events from the device. Code 5 shows a notification with the
 * out_of_alert_notification text under id 101, and code 4 goes to the breathing-abnormal notifier.
 * Every code, including those two, is then posted to the LiveData. The value byte is not read.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.care.R;

import alarm.AlarmEventListener;

public class AlertEventCallback implements AlarmEventListener {
    public final SleepDeviceRepository deviceRepository;
    public final NotificationHelper notificationHelper;
    public final MutableLiveData liveData;

    public AlertEventCallback(SleepDeviceRepository deviceRepository,
                       NotificationHelper notificationHelper,
                       MutableLiveData liveData)
    {
        this.deviceRepository = deviceRepository;
        this.notificationHelper = notificationHelper;
        this.liveData = liveData;
    }


    @Override
    public void onAlarmEvent(byte code, byte value) {
        if (code == 5)
            notificationHelper.showNotification(deviceRepository.context.getResources().getString
                    (R.string.out_of_alert_notification), 101,
                    deviceRepository.context);
        else if (code == 4)
            notificationHelper.notifyBreathingAbnormal(deviceRepository.context);
        // This runs for every code and after any notification, so observers also see codes that
        // raise nothing.
        liveData.postValue(code);
    }
}
