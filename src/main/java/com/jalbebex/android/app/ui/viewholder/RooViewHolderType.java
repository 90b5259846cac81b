/*
 * Creates and binds Roo rows. getViewHolder inflates roo_camera_view_holder and passes the
 * lifecycle owner to RooViewHolder. The bind uses the MotherProfile overload of
 * setUpBindViewHolder: it takes the device at position and hands it to the holder with settings,
 * analytics, user preferences, remote config and the profile. The tag maps this type to
 * ViewHolderProvider.ROO_HEARTBEAT_VIEW_HOLDER.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.accounts.DeviceActionListener;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BindingInflater;
import app.config.RemoteConfigReader;
import app.databinding.ItemViewBinding;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import analytics.AnalyticsEvents;

import java.util.List;

public class RooViewHolderType extends ViewHolderType {

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup view, LifecycleOwner lifecycleOwner) {
        ItemViewBinding itemBinding = (ItemViewBinding) BindingInflater.inflate(view, R.layout.roo_camera_view_holder, view, false);
        return new RooViewHolder(itemBinding, lifecycleOwner);
    }

    @Override
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, DeviceActionListener deviceActionListener, AppPreferences settingsStore, AnalyticsEvents tracker, UserPreferences userPreferences, RemoteConfigReader remoteConfigReader, MotherProfile motherProfile) {
        RooViewHolder viewHolder = (RooViewHolder) holder;
        // position only indexes the list; an out-of-range position throws
        // IndexOutOfBoundsException.
        final Device device = deviceList.get(position);
        viewHolder.bindViewHolder(device, settingsStore, tracker, userPreferences, remoteConfigReader, motherProfile);
    }

    @Override
    public int getViewHolderTag() {
        return ViewHolderProvider.ROO_HEARTBEAT_VIEW_HOLDER;
    }
}
