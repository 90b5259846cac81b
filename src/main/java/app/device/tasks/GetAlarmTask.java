package app.device.tasks;

import app.protocol.RealTimeDataType;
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
        // The result holds a StatusBlock or null; on null the reply is forwarded unchanged. The
        // alarm counts as enabled only when the byte is exactly 0x01.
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
