package app.device.tasks;

import app.protocol.RealTimeDataType;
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
        // Replies to command 49 share the alarm's StatusBlock and AlarmConfig types. Without a
        // block the raw result is forwarded; enabled is true only for exactly 0x01.
        Frame.StatusBlock block = (Frame.StatusBlock) result.result;
        if (block != null) {
            AlarmConfig ac = new AlarmConfig();
            ac.setEnable(block.enabled == 0x01);
            ac.setHour(block.hour);
            ac.setMinute(block.minute);
            ac.setDuration(block.duration);
            result.result = ac;
        }
        device.notifyData(result);
    }
}
