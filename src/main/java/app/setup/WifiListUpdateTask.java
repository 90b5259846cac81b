/*
 * Hands the list to the owner's discoveredDevices with setValue, so this must run on the main
 * thread.
 */
package app.setup;

import java.util.List;

public class WifiListUpdateTask implements Runnable {
    public final BleSetupHelper owner;
    public final List list;

    public WifiListUpdateTask(BleSetupHelper owner,List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        this.owner.discoveredDevices.setValue(list);
    }
}
