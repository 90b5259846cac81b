/*
 * Creates thermometer rows from thermometer_reading_layout and delegates all binding to
 * ThermometerViewHolder, passing the lifecycle owner at creation. This type holds no state; its
 * bind only casts the holder and forwards its arguments. Its tag maps it to
 * ViewHolderProvider.THERMOMETER_VIEW_HOLDER.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BindingInflater;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.databinding.ThermometerBinding;
import app.navigation2.WifiSetupViewModel;
import app.prefs.AppPreferences;

import com.jalbebex.android.app.ui.wellness.viewHolder.ThermometerViewHolder;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import analytics.AnalyticsEvents;

public class ThermometerViewHolderType extends ViewHolderType {

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LifecycleOwner owner) {
        ThermometerBinding binding = (ThermometerBinding) BindingInflater.inflate(parent, R.layout.thermometer_reading_layout, parent, false);
        return new ThermometerViewHolder(binding, owner);
    }

    /**
     * Overrides the NavController overload, not the MqttViewModel one that the Pelrerex type uses.
     * A caller using the other overload binds nothing.
     */
    @Override
    public void setUpBindViewHolder(
            RecyclerView.ViewHolder holder, int position, DeviceActionListener deviceActionListener, AppPreferences settingsStore, AnalyticsEvents tracker, Device mDevice,
            WifiSetupViewModel setupWizardModels, AppExecutors appExecutors, RemoteConfigReader remoteConfigReader, NavController navController, SubscriptionState subscriptionState,
            DeviceManagementViewModel deviceModel, FragmentActivity mContext, ViewModelProvider.Factory mViewModelFactory) {
        // The holder receives itself both as the receiver and as the first argument. position is
        // not forwarded.
        ThermometerViewHolder thermometerViewHolder = (ThermometerViewHolder) holder;
        thermometerViewHolder.setUpBindViewHolder(holder, deviceActionListener, settingsStore, tracker, mDevice, setupWizardModels,
                appExecutors, remoteConfigReader,
                navController, subscriptionState, deviceModel, mContext, mViewModelFactory
        );
    }

    @Override
    public int getViewHolderTag() {
        return ViewHolderProvider.THERMOMETER_VIEW_HOLDER;
    }
}
