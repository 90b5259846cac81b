/*
 * Creates and binds base-station rows. It inflates the base_station_view_holder layout, gives the
 * binding the caller's lifecycle owner and wraps it in a BaseStationViewHolder. On bind it hands
 * the device at the position, the listener, the view model and the preferences to that holder.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;
import app.ui.adapter.BindingInflater;
import app.databinding.BaseStationViewHolderBinding;
import app.prefs.DevicePreferences;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.List;

public class BaseStationViewHolderType extends ViewHolderType {
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LifecycleOwner lifecycleOwner) {
        BaseStationViewHolderBinding mBinding = BindingInflater.inflate(parent, R.layout.base_station_view_holder, parent, false);
        // The holder uses this owner for its MQTT observers, so it must be set before any bind
        // happens.
        mBinding.setLifecycleOwner(lifecycleOwner);
        return new BaseStationViewHolder(mBinding);
    }

    /**
     * The cast relies on the holder having been created by this type's getViewHolder.
     */
    @Override
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> data, DeviceActionListener actionListener, DeviceManagementViewModel deviceViewModel, DevicePreferences mDeviceSharedPrefUtil) {
        ((BaseStationViewHolder) holder).bindViewHolder(data.get(position), actionListener, deviceViewModel, mDeviceSharedPrefUtil);
    }

    @Override
    public int getViewHolderTag() {
        // Returns the fixed tag 4 for this row type.
        return 4;
    }
}
