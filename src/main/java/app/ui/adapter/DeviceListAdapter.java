/*
 * Lists devices, where each device reports its own view-holder type. Creating and binding rows is
 * delegated to ViewHolderType objects, which ViewHolderProvider looks up in viewHolderTypes. The
 * constructor stores many collaborators, and onBindViewHolder passes a different subset of them to
 * each type depending on its tag. setDevices and setEventsMap replace their data and refresh the
 * whole list. Row selection lives in selectedPositions, inherited from SelectableAdapter, and
 * toggleSelection updates it.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;
import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.navigation2.WifiSetupViewModel;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.securestore.SecureSharedPreferences;
import analytics.AnalyticsEvents;

import com.jalbebex.android.app.ui.viewholder.ViewHolderProvider;
import com.jalbebex.android.app.ui.viewholder.ViewHolderType;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import logging.AppLogger;

public class DeviceListAdapter extends SelectableAdapter<Device, RecyclerView.ViewHolder> {

    /**
     * This instance is never replaced; setDevices clears it and copies the new devices in, so the
     * caller's list is not kept.
     */
    public List<Device> devices = new ArrayList<>();

    /**
     * This one table is used for both creating and binding rows, so it must contain an entry for
     * every type the devices report.
     */
    public List<ViewHolderType> viewHolderTypes;

    public DeviceActionListener deviceActionListener;

    public MediaStorage mediaStorage;

    public AppExecutors appExecutors;

    public DevicePreferences devicePreferences;

    public SecureSharedPreferences securePreferences;

    public DeviceManagementViewModel deviceManagementViewModel;

    public AppPreferences appPreferences;

    public AnalyticsEvents analyticsEvents;

    public UserPreferences userPreferences;

    public RemoteConfigReader remoteConfigReader;

    public MotherProfile motherProfile;

    public SubscriptionState subscriptionState;

    /**
     * False at construction; it is passed only to tag-0 binds.
     */
    public boolean selectionMode;

    public NavController navController;

    public WifiSetupViewModel wifiSetupViewModel;

    public LifecycleOwner lifecycleOwner;

    /**
     * Not set by the constructor, so tag-0 binds receive null until a caller assigns it.
     */
    public Device currentDevice;

    /**
     * Null until setEventsMap is first called, so earlier tag-0 binds receive null.
     */
    public HashMap<String, DeviceEventList.Events> eventsMap;

    public MqttViewModel mqttViewModel;

    public FragmentActivity activity;

    public ViewModelProvider.Factory viewModelFactory;

    public DeviceListAdapter(DeviceActionListener deviceActionListener, LifecycleOwner lifecycleOwner,
                             List<ViewHolderType> viewHolderTypes, MediaStorage mediaStorage,
                             DevicePreferences devicePreferences,
                             SecureSharedPreferences securePreferences, DeviceManagementViewModel deviceManagementViewModel,
                             AppPreferences appPreferences, AnalyticsEvents analyticsEvents, UserPreferences userPreferences,
                             RemoteConfigReader remoteConfigReader, MotherProfile motherProfile, SubscriptionState subscriptionState,
                             WifiSetupViewModel wifiSetupViewModel, AppExecutors appExecutors, NavController navController,
                             MqttViewModel mqttViewModel, FragmentActivity activity, ViewModelProvider.Factory viewModelFactory) {

        this.deviceActionListener = deviceActionListener;
        this.lifecycleOwner = lifecycleOwner;
        this.viewHolderTypes = viewHolderTypes;
        this.mediaStorage = mediaStorage;
        this.devicePreferences = devicePreferences;
        this.securePreferences = securePreferences;
        this.deviceManagementViewModel = deviceManagementViewModel;
        this.appPreferences = appPreferences;
        this.userPreferences = userPreferences;
        this.analyticsEvents = analyticsEvents;
        this.remoteConfigReader = remoteConfigReader;
        this.motherProfile = motherProfile;
        this.subscriptionState = subscriptionState;
        this.selectionMode = false;
        this.navController = navController;
        this.wifiSetupViewModel = wifiSetupViewModel;
        this.appExecutors = appExecutors;
        this.activity = activity;
        this.mqttViewModel = mqttViewModel;
        this.viewModelFactory = viewModelFactory;
    }

    @Override
    public void toggleSelection(int pos) {
        // A deselected position is deleted rather than stored as false, so selectedPositions holds
        // only selected positions. Toggling 2 twice adds the entry and then removes it, and only
        // that row is rebound.
        if (selectedPositions.get(pos, false)) {
            selectedPositions.delete(pos);
        } else {
            selectedPositions.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    public void setDevices(List<Device> devices) {
        AppLogger.tree.d("Set device list ");
        // Clears the current list before the copy, so the adapter shows exactly the new devices.
        if (this.devices != null && this.devices.size() > 0) {
            this.devices.clear();
        }
        this.devices.addAll(devices);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must match a type in viewHolderTypes, because onCreateViewHolder looks up the holder by
        // this number.
        return devices.get(position).getViewHolderType();
    }


    public void setEventsMap(HashMap<String, DeviceEventList.Events> mapEvents) {
        // Created on first use. The entries are then copied, so later changes to the caller's map
        // do not show until the next call.
        if (this.eventsMap == null) {
            eventsMap = new HashMap<>();
        }

        this.eventsMap.clear();
        this.eventsMap.putAll(mapEvents);
        notifyDataSetChanged();

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This repeats the type lookup from getItemViewType so the same ViewHolderType that
        // created the holder also binds it.
        int itemViewType = devices.get(position).getViewHolderType();
        ViewHolderType viewHolderType = ViewHolderProvider.getViewHolderType(viewHolderTypes, itemViewType);
        // The tag picks the setUpBindViewHolder overload; any tag other than 0, 3, 4, 5 or 6 uses
        // the default one.
        switch (viewHolderType.getViewHolderTag()) {
            case 0:
                // Tag 0 receives the widest set of inputs, including the events map, the selection
                // mode, the selected positions and currentDevice.
                viewHolderType.setUpBindViewHolder(holder, position, devices, deviceActionListener, mediaStorage, eventsMap,
                        devicePreferences, subscriptionState, selectionMode,selectedPositions, analyticsEvents, currentDevice, remoteConfigReader, securePreferences, deviceManagementViewModel);
                break;
            case 3:
                viewHolderType.setupBindViewHolder(holder, position, devices, securePreferences, deviceManagementViewModel, deviceActionListener);
                break;
            case 4:
                viewHolderType.setUpBindViewHolder(holder, position, devices, deviceActionListener, deviceManagementViewModel, devicePreferences);
                break;
            case 5:
                // Tags 5 and 6 get the single device rather than the list. Tag 5 also receives
                // mqttViewModel, while tag 6 receives navController instead.
                viewHolderType.setUpBindViewHolder(holder, position, deviceActionListener, appPreferences, analyticsEvents, devices.get(position), wifiSetupViewModel,
                        appExecutors, remoteConfigReader, subscriptionState, mqttViewModel, deviceManagementViewModel, activity, viewModelFactory);
                break;
            case 6:
                viewHolderType.setUpBindViewHolder(holder, position, deviceActionListener, appPreferences, analyticsEvents, devices.get(position), wifiSetupViewModel,
                        appExecutors, remoteConfigReader, navController, subscriptionState, deviceManagementViewModel, activity, viewModelFactory);
                break;
            default:
                viewHolderType.setUpBindViewHolder(holder, position, devices, deviceActionListener, appPreferences,
                        analyticsEvents, userPreferences, remoteConfigReader, motherProfile);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The chosen type builds the holder itself and receives the lifecycle owner for it.
        return ViewHolderProvider.getViewHolderType(viewHolderTypes, viewType).getViewHolder(parent, lifecycleOwner);
    }
}
