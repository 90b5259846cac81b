/*
 * Runs an identify handshake and publishes a DeviceInfo built from the device's product info. It
 * first sends a 13-byte name, a timestamp and the device and user types, then asks for product
 * info, retrying both steps. If every attempt fails, it notifies status -3, disconnects through
 * bleLink and clears any queued sends.
 */
package app.device.tasks;

import android.os.SystemClock;

import ye.Command;
import bf.DateFormats;
import bf.Constants;
import com.pelrerex.sdk.binatone.domain.DeviceInfo;
import device.CallbackData;

import java.util.Date;
import java.util.Objects;

public class GetDeviceInfoTask implements Runnable {

    public final BinatoneDevice device;
    public final String name;
    public final int deviceType, userType, timestamp;

    public GetDeviceInfoTask(BinatoneDevice device, String name, int deviceType, int userType, int timestamp) {
        this.device = device;
        this.name = name;
        this.deviceType = deviceType;
        this.userType = userType;
        this.timestamp = timestamp;
    }

    @Override
    public void run() {
        SystemClock.sleep(1000);
        String deviceName0 = device.name;
        // Seconds are widened to long before scaling, so a timestamp of 3,000,000 gives
        // 3,000,000,000 ms instead of overflowing int.
        DateFormats.dateFormat.format(
                new Date(timestamp * 1000L)
        );
        int logLevel = Constants.logLevel;
        // The loop below fills values in table order, giving kind 2 deviceType and kind 3
        // userType; a table item of any other kind would leave its value null.
        Frame.ItemTable table = new Frame.ItemTable(new Frame.ItemTable.TableItem[]{
                new Frame.ItemTable.TableItem((byte) 2, (byte) 4),
                new Frame.ItemTable.TableItem((byte) 3, (byte) 4)
        });
        Object[] values = new Object[table.items.length];
        for (int i = 0; i < values.length; i++) {
            Frame.ItemTable.TableItem item = table.items[i];
            switch (item.kind) {
                case 2:
                    values[i] = deviceType;
                    break;
                case 3:
                    values[i] = userType;
                    break;
            }
        }

        // The name field is always 13 bytes. A shorter name is zero-padded (5 bytes leave 8
        // zeros), and a longer one is cut to its first 13 bytes in the default charset, which can
        // split a multi-byte character.
        byte[] deviceName = new byte[13];
        byte[] nameb = name.getBytes();
        System.arraycopy(
                nameb, 0, deviceName, 0,
                nameb.length <= 13 ? nameb.length : 13
        );
        Frame.MsgDataBlock mdb = new Frame.MsgDataBlock(deviceName, timestamp, table, values);

        int timeoutMsPer = 3000;

        // Up to six handshakes are sent, and each success is followed by up to six product-info
        // requests. If those all fail, the handshake is sent again. With every request using its
        // full 3 s, the worst case is 6 x (3 + 6 x 3) = 126 s before the failure path.
        for (int retries = 0; retries < 6; retries++) {
            CallbackData ir = device.request(
                    (byte) 2, (byte) 0x00, mdb,
                    timeoutMsPer
            );
            ir.type = Command.GET_DEVICE_INFO;
            String deviceName1 = device.name;
            ir.toString();
            int logLevel1 = Constants.logLevel;

            if (ir.isSuccess()) {
                // command 27: get product info
                for (int infoRetries = 0; infoRetries < 6; infoRetries++) {
                    CallbackData ir1 = device.request(
                            (byte) 2, (byte) 27,
                            new Frame.ProductInfo(), timeoutMsPer
                    );
                    Frame.ProductInfo pi = null;
                    if (ir1.isSuccess()) {
                        pi = (Frame.ProductInfo) ir1.result;
                    }
                    String deviceName2 = device.name;
                    Objects.toString(pi);
                    int logLevel2 = Constants.logLevel;

                    // The first non-null product info is attached to the handshake's CallbackData,
                    // which keeps its GET_DEVICE_INFO type, and ends the task.
                    if (pi != null) {
                        DeviceInfo di = new DeviceInfo();
                        di.setDeviceId(pi.deviceId);
                        di.setHardwareVersion(pi.version);
                        ir.result = di;
                        device.notifyData(ir);
                        return;
                    }
                }
            }
        }

        // Reached only after every attempt failed: callers see status -3, then the link is dropped
        // and any pending sends are discarded.
        CallbackData notify = new CallbackData();
        notify.type = Command.GET_DEVICE_INFO;
        notify.status = -3;
        device.notifyData(notify);
        device.bleLink.disconnect(device, false);
        if (device.sendQueue != null) {
            device.sendQueue.clear();
        }
    }
}
