/*
 * Asks the device for a slot's battery state and publishes the reply tagged BATTERY, whether or
 * not it succeeded.
 */
package app.device.tasks;

import ye.RealTimeDataType;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import device.CallbackData;

public class GetBatteryTask implements Runnable {

    public final BinatoneDevice device;
    public final int slot;

    public GetBatteryTask(BinatoneDevice device, int slot) {
        this.device = device;
        this.slot = slot;
    }

    @Override
    public void run() {
        // command 28: get battery
        CallbackData result = device.request(
                (byte) 28,
                slot
        );
        result.type = RealTimeDataType.BATTERY;
        // Only a successful reply is converted: first becomes the charging state and second the
        // quantity. A failed reply keeps its original result.
        if (result.isSuccess()) {
            Frame.PairBlock block = (Frame.PairBlock) result.result;
            BatteryBean bean = new BatteryBean();
            bean.setChargingState(block.first);
            bean.setQuantity(block.second);
            result.result = bean;
        }
        device.notifyData(result);
    }
}
