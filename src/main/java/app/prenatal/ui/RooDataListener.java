/*
 * Callback contract notified with a RooDeviceData when one is loaded, updated or removed.
 */
package app.prenatal.ui;

import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;

public interface RooDataListener {
    void onRooDataLoaded(RooDeviceData data);
    void onRooDataUpdated(RooDeviceData data);
    void onRooDataRemoved(RooDeviceData data);
}
