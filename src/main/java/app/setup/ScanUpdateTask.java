/*
 * Applies one BLE scan outcome to the owning scanner's devices LiveData on the main thread. Action
 * 0 (a batch with results) and any other value, such as 3 (a single result), publish the same
 * deviceList instance. Actions 1 (empty batch) and 2 (scan failure) both publish null, so
 * observers cannot tell those two apart.
 */
package app.setup;

import java.util.Objects;

public final class ScanUpdateTask implements Runnable {
    public final  int action;
    public final  BleDeviceScanner.BleScanCallback callback;

    @Override
    public final void run() {
        BleDeviceScanner owner;
        switch (action){
            case 0:
                owner = this.callback.owner;
                owner.devices.setValue(owner.deviceList);
                owner = this.callback.owner;
                Objects.requireNonNull(owner);
                break;
            case 1:
                this.callback.owner.devices.setValue(null);
                break;
            case 2:
                this.callback.owner.devices.setValue(null);
                break;
            default:
                owner = this.callback.owner;
                owner.devices.setValue(owner.deviceList);
                owner = this.callback.owner;
                Objects.requireNonNull(owner);
        }


    }

    public ScanUpdateTask(BleDeviceScanner.BleScanCallback callback, int action) {
        this.action = action;
        this.callback = callback;
    }
}
