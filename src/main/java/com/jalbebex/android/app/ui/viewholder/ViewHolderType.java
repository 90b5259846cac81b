/*
 * Base for per-device row factories. Each subclass creates its ViewHolder and reports a tag that
 * ViewHolderProvider matches. Binding is spread over many overloads with empty bodies, and a
 * caller picks one by its argument list. A subclass overrides only the overload whose arguments it
 * needs, so calling any other overload on it does nothing. setupBindViewHolder and
 * setUpBindViewHolder differ in case and are separate methods; OTACameraViewHolderType overrides
 * the former.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.prefs.DevicePreferences;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;

import android.util.SparseBooleanArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.navigation2.WifiSetupViewModel;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.securestore.SecureSharedPreferences;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import analytics.AnalyticsEvents;

import java.util.HashMap;
import java.util.List;

public abstract class ViewHolderType {
    /**
     * Inflates the row's binding under the given parent and wraps it; some subclasses give the
     * lifecycle owner to the binding, others to the holder.
     */
    public abstract RecyclerView.ViewHolder getViewHolder(ViewGroup view, LifecycleOwner lifecycleOwner);

    /**
     * Lowercase variant overridden by OTACameraViewHolderType. It takes secure preferences and the
     * device-management view model.
     */
    public void setupBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, SecureSharedPreferences persistentSharedPrefUtil, DeviceManagementViewModel deviceViewModel,DeviceActionListener deviceActionListener) {

    }

    /**
     * Must return one of the ViewHolderProvider constants; getViewHolderType compares this value.
     */
    public abstract int getViewHolderTag();

    /**
     * Overridden by RooViewHolderType; the trailing MotherProfile distinguishes it from the other
     * list-based overloads.
     */
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, DeviceActionListener deviceActionListener, AppPreferences settingsStore, AnalyticsEvents tracker, UserPreferences userPreferences, RemoteConfigReader remoteConfigReader, MotherProfile motherProfile) {

    }

    /**
     * Minimal list-based variant: only the holder, position, device list and action listener.
     */
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, DeviceActionListener deviceActionListener) {

    }

    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, DeviceActionListener deviceActionListener, DeviceManagementViewModel deviceViewModel, DevicePreferences devicePreferences) {

    }

    /**
     * The next three overloads share this parameter prefix and add analytics, then the selected
     * device, remote config, secure preferences and view model. An override must repeat the exact
     * parameter list, or it becomes a new overload that callers of this one never reach.
     */
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, DeviceActionListener deviceActionListener, MediaStorage mediaStorage, HashMap<String, DeviceEventList.Events> lastEventHashMap, DevicePreferences devicePreferences, SubscriptionState subscriptionState, boolean isActiveLiveStreamSessionExists, SparseBooleanArray watchStatus) {

    }

    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, DeviceActionListener deviceActionListener, MediaStorage mediaStorage, HashMap<String, DeviceEventList.Events> lastEventHashMap, DevicePreferences devicePreferences, SubscriptionState subscriptionState, boolean isActiveLiveStreamSessionExists, SparseBooleanArray watchStatus, AnalyticsEvents analyticsEvents) {

    }

    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Device> deviceList, DeviceActionListener deviceActionListener, MediaStorage mediaStorage, HashMap<String, DeviceEventList.Events> lastEventHashMap, DevicePreferences devicePreferences, SubscriptionState subscriptionState, boolean isActiveLiveStreamSessionExists, SparseBooleanArray watchStatus, AnalyticsEvents analyticsEvents, Device selectedDevice, RemoteConfigReader remoteConfigReader, SecureSharedPreferences persistentSharedPrefUtil, DeviceManagementViewModel deviceViewModel) {

    }

    /**
     * Overridden by ThermometerViewHolderType. It differs from the next overload by taking a
     * NavController after remoteConfigReader where that one takes an MqttViewModel after
     * subscriptionState.
     */
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, DeviceActionListener deviceActionListener, AppPreferences settingsStore, AnalyticsEvents tracker, Device mDevice, WifiSetupViewModel setupWizardModels, AppExecutors appExecutors, RemoteConfigReader remoteConfigReader, NavController navController, SubscriptionState subscriptionState, DeviceManagementViewModel deviceModel, FragmentActivity mContext, ViewModelProvider.Factory mViewModelFactory) {

    }

    /**
     * Overridden by PelrerexViewHolderType.
     */
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, DeviceActionListener deviceActionListener, AppPreferences settingsStore, AnalyticsEvents tracker, Device mDevice, WifiSetupViewModel setupWizardModels, AppExecutors appExecutors, RemoteConfigReader remoteConfigReader, SubscriptionState subscriptionState, MqttViewModel mqttModel, DeviceManagementViewModel deviceModel, FragmentActivity mContext, ViewModelProvider.Factory mViewModelFactory) {

    }
}
