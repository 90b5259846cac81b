/*
 * Creates and binds OTA camera rows. getViewHolder inflates the layout, gives the binding the
 * lifecycle owner and wraps it in an OTACameraViewHolder. setupBindViewHolder looks up the row's
 * parent device by registration id and passes it to bindViewHolder along with the shared
 * preferences, view model and listener.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BindingInflater;
import app.config.DeviceUtil;
import app.databinding.OtaCameraViewHolderBinding;
import app.securestore.SecureSharedPreferences;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.List;

public class OTACameraViewHolderType extends ViewHolderType {

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup view, LifecycleOwner lifecycleOwner) {
        OtaCameraViewHolderBinding binding = (OtaCameraViewHolderBinding) BindingInflater.inflate(view, R.layout.ota_camera_view_holder, view, false);
        // OTACameraViewHolder observes the device list with this owner, so it must be set before
        // binding.
        binding.setLifecycleOwner(lifecycleOwner);
        return new OTACameraViewHolder(binding);
    }

    @Override
    public void setupBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, SecureSharedPreferences persistentSharedPrefUtil, DeviceManagementViewModel deviceViewModel,DeviceActionListener deviceActionListener) {
        final OTACameraViewHolder viewHolder = (OTACameraViewHolder) holder;
        Device parentDevice = null;
        // The parent lookup runs only when the row's device data names a parent; otherwise null is
        // passed and the holder uses the device's own MQTT wrapper.
        if (deviceList.get(position).getDeviceData().getParent() != null) {
            parentDevice = DeviceUtil.findByRegistrationId(
                    deviceList, deviceList.get(position).getDeviceData().getParent().getParentRegID());
        }
        viewHolder.bindViewHolder(deviceList.get(position), parentDevice, persistentSharedPrefUtil, deviceViewModel,deviceActionListener);
    }

    @Override
    public int getViewHolderTag() {
        // Identifies this type among the row types ViewHolderProvider lists.
        return ViewHolderProvider.OTA_CAMERA_VIEW_HOLDER;
    }
}
