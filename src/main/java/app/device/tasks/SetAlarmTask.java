/*
 * Sends an alarm setting in one request and publishes the outcome tagged SET_ALARM.
 */
package app.device.tasks;

import ye.RealTimeDataType;
import device.CallbackData;

public class SetAlarmTask implements Runnable {

    public final BinatoneDevice device;
    public final boolean enabled;
    public final int hour, minute, duration, timeoutMs;

    public SetAlarmTask(BinatoneDevice device, boolean enabled, int hour, int minute, int duration, int timeoutMs) {
        this.device = device;
        this.enabled = enabled;
        this.hour = hour;
        this.minute = minute;
        this.duration = duration;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        Frame.StatusBlock2 block;
        // Packs the four values into the same block class that the get tasks decode; no range
        // check happens here.
        block = new Frame.StatusBlock2(enabled, hour, minute, duration);

        // command 35: set alarm clock
        CallbackData result = device.request(
                (byte) 35,
                block,
                timeoutMs
        );
        // The outcome is published whether the request succeeded or failed, so listeners must
        // check its status.
        result.type = RealTimeDataType.SET_ALARM;
        device.notifyData(result);
    }
}
