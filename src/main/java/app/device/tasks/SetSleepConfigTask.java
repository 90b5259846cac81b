/*
 * Sends the sleep-mode time setting in one request and publishes the outcome tagged
 * SET_SLEEP_CONFIG.
 */
package app.device.tasks;

import ye.RealTimeDataType;
import device.CallbackData;

public class SetSleepConfigTask implements Runnable {

    public final BinatoneDevice device;
    public final boolean enabled;
    public final int hour, minute, duration, timeoutMs;

    public SetSleepConfigTask(BinatoneDevice device, boolean enabled, int hour, int minute, int duration, int timeoutMs) {
        this.device = device;
        this.enabled = enabled;
        this.hour = hour;
        this.minute = minute;
        this.duration = duration;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        // Uses the same block layout as SetAlarmTask; enabled, hour, minute and duration go in
        // unchecked.
        Frame.StatusBlock2 block = new Frame.StatusBlock2(
                enabled, hour, minute, duration
        );

        // command 48: set sleep mode time
        CallbackData result = device.request(
                (byte) 48,
                block,
                timeoutMs
        );
        // The outcome is published whether or not the request succeeded, so listeners must read
        // its status themselves.
        result.type = RealTimeDataType.SET_SLEEP_CONFIG;
        device.notifyData(result);
    }
}
