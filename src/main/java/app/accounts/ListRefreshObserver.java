/*
 * An observer that ignores the emitted list and asks its owning BaseDeviceListFragment to rebuild
 * its device list on every change.
 */
package app.accounts;

import androidx.lifecycle.Observer;

import java.util.List;

public class ListRefreshObserver implements Observer<List> {

    public final BaseDeviceListFragment owner;
    public ListRefreshObserver(BaseDeviceListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(List deviceDataList) {
        owner.updateDeviceList();

    }
};
