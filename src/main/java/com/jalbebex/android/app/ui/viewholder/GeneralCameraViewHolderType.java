/*
 * Creates and binds general camera rows. getViewHolder inflates the general_camera_view_holder
 * layout, attaches the lifecycle owner through setLifecycleOwner2 and wraps the binding in a
 * GeneralCameraViewHolder. The bind overload here takes a wider set of inputs than the
 * base-station one: media storage, an events map keyed by string, preferences, subscription state,
 * multi-selection data, analytics, remote config, secure preferences and the view model. It
 * forwards them with the whole device list and the position rather than a single device. The only
 * conversion it makes is turning the checked-state array into one flag for the row being bound.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;
import app.ui.adapter.BindingInflater;
import analytics.AnalyticsEvents;
import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.databinding.GeneralCameraViewHolderBinding;
import app.prefs.DevicePreferences;
import app.securestore.SecureSharedPreferences;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.HashMap;
import java.util.List;

public class GeneralCameraViewHolderType extends ViewHolderType {
    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LifecycleOwner lifecycleOwner) {
        GeneralCameraViewHolderBinding mBinding = BindingInflater.inflate(parent, R.layout.general_camera_view_holder, parent, false);
        // Done at creation so the binding's lifecycle owner is set before the holder is first
        // bound.
        mBinding.setLifecycleOwner2(lifecycleOwner);
        return new GeneralCameraViewHolder(mBinding);
    }

    /**
     * checkedStates.get(position) is false for any position never stored in the
     * SparseBooleanArray, so unmarked rows bind as unchecked.
     */
    @Override
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> data, DeviceActionListener actionListener, MediaStorage mediaStorage, HashMap<String, DeviceEventList.Events> eventsHashMap, DevicePreferences sharedPrefs, SubscriptionState subscriptionState, boolean enableMultiSelection, SparseBooleanArray checkedStates, AnalyticsEvents deviceAnalyticsEvent, Device fragmentDevice, RemoteConfigReader remoteConfig, SecureSharedPreferences sharedPref, DeviceManagementViewModel deviceViewModel) {
        ((GeneralCameraViewHolder) holder).bindViewHolder(data, position, actionListener, mediaStorage, eventsHashMap, sharedPrefs, subscriptionState, enableMultiSelection, checkedStates.get(position), deviceAnalyticsEvent, fragmentDevice, remoteConfig, sharedPref,deviceViewModel);
    }

    @Override
    public int getViewHolderTag() {
        // Returns the fixed tag 0 for this row type.
        return 0;
    }
}
