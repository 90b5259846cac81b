/*
 * Reads one alarm setting with a single request and publishes it through notifyData, tagged
 * GET_ALARM.
 */
package app.device.tasks;

import ye.RealTimeDataType;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import device.CallbackData;

public class GetAlarmTask implements Runnable {
    public final BinatoneDevice device;
    public final int slot;

    public GetAlarmTask(BinatoneDevice d, int slot) {
        device = d;
        this.slot = slot;
    }

    @Override
    public void run() {
        // command 36: get alarm clock
        CallbackData result = device.request((byte) 36, slot);

        result.type = RealTimeDataType.GET_ALARM;
        Frame.StatusBlock2 block = (Frame.StatusBlock2) result.result;
        // A null block is passed on as it is. Otherwise flag 1 means enabled, and mode, level and
        // value become hour, minute and duration.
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
