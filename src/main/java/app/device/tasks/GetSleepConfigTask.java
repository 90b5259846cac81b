/*
 * Reads the sleep-mode time setting with one request and publishes it tagged GET_SLEEP_CONFIG,
 * decoding the reply the same way GetAlarmTask does.
 */
package app.device.tasks;

import ye.RealTimeDataType;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import device.CallbackData;

public class GetSleepConfigTask implements Runnable {

    public final BinatoneDevice device;
    public final int slot;

    public GetSleepConfigTask(BinatoneDevice device, int slot) {
        this.device = device;
        this.slot = slot;
    }

    @Override
    public void run() {
        // command 49: get sleep mode time
        CallbackData result = device.request(
                (byte) 49,
                slot
        );
        result.type = RealTimeDataType.GET_SLEEP_CONFIG;
        Frame.StatusBlock2 block = (Frame.StatusBlock2) result.result;
        // Flag 1 maps to enabled, and mode, level and value become hour, minute and duration.
        // Without a block, the raw result is passed on unchanged.
        if (block != null) {
            AlarmConfig ac = new AlarmConfig();
            ac.setEnable(block.flag == 0x01);
            ac.setHour(block.mode);
            ac.setMinute(block.level);
            ac.setDuration(block.value);
            result.result = ac;
        }
        device.notifyData(result);
    }
}
