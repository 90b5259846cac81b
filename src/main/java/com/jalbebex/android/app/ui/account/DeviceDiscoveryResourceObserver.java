/*
 * Watches a Resource stream for the device discovery fragment and calls the fragment's static
 * v4Login when the resource either succeeds with data or fails.
 */
package com.jalbebex.android.app.ui.account;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

public class DeviceDiscoveryResourceObserver implements Observer<Resource<?>> {
    public final BtDeviceDiscoveryFragment fragment;


    public DeviceDiscoveryResourceObserver(BtDeviceDiscoveryFragment btDeviceDiscoveryFragment) {
        this.fragment = btDeviceDiscoveryFragment;
    }

    @Override
    public void onChanged(Resource<?> userBeanResource) {
        // SUCCESS with null data and every other status make no call. A null resource throws
        // NullPointerException.
        if(userBeanResource.status == Status.SUCCESS && userBeanResource.data!=null){
            BtDeviceDiscoveryFragment.v4Login(this.fragment);
        }else if(userBeanResource.status == Status.ERROR){
            BtDeviceDiscoveryFragment.v4Login(this.fragment);
        }
    }
}
