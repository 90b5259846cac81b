/*
 * Supplies and binds a small device card. Each bind takes activity-scoped view models from a
 * ViewModelProvider, hands the holder the shared models, executors and listeners, and connects the
 * sleep view model's session and controller to the holder and to a new timer. A map keeps one
 * detach action per holder, so a rebind removes the observer the previous bind added before it
 * adds a new one. Observation, the click handler and the loading of stored real-time and battery
 * data run only when the binding has a lifecycle owner.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;

import android.os.Handler;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.BindingInflater;
import app.feeding3.ClickDispatcher;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.databinding.DeviceHomeBinding;
import app.device.DeviceSession;
import app.device.LuxLinkController;
import app.device.LuxLinkTimer;
import app.device.NotificationHelper;
import app.navigation2.WifiSetupViewModel;
import app.prefs.AppPreferences;
import app.sleep2.SleepDeviceViewModel;
import app.tasks.TaskRunnable;

import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import analytics.AnalyticsEvents;

import bratadex.viewholder.BrataDexViewHolder;
import bratadex.viewholder.ResultObserver;

/**
 * Pelrerex card drawn by BrataDexViewHolder. Each bind sets the holder's view models,
 * controllers and session fields directly.
 */
public class PelrerexViewHolderType extends ViewHolderType {

    /**
     * Keyed by holder instance. The runnable removes the device-data observer added in that
     * holder's last bind, and it is taken out and run at the start of the next bind.
     */
    private final Map<RecyclerView.ViewHolder, Runnable> deviceDataDetachers = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder getViewHolder(ViewGroup view, LifecycleOwner lifecycleOwner) {
        DeviceHomeBinding binding = (DeviceHomeBinding) BindingInflater.inflate(view, R.layout.layout_cc_small_card, view, false);
        return new BrataDexViewHolder(binding, lifecycleOwner);
    }

    @Override
    public void setUpBindViewHolder(RecyclerView.ViewHolder holder, int position, DeviceActionListener deviceActionListener, AppPreferences settingsStore, AnalyticsEvents tracker, Device mDevice, WifiSetupViewModel setupWizardModels, AppExecutors appExecutors, RemoteConfigReader remoteConfigReader, SubscriptionState subscriptionState, MqttViewModel mqttModel, DeviceManagementViewModel deviceModel, FragmentActivity mContext, ViewModelProvider.Factory mViewModelFactory) {
        BrataDexViewHolder pelrerexViewHolder = (BrataDexViewHolder)holder;
        // A ViewModelProvider scoped to the activity returns the same instance for each class, so
        // every card in the activity shares these view models and the session and controller
        // inside them.
        pelrerexViewHolder.deviceController = new ViewModelProvider(mContext, mViewModelFactory).get(SleepDeviceViewModel.class);
        pelrerexViewHolder.profileModel = new ViewModelProvider(mContext, mViewModelFactory).get(HubbleProfileViewModel.class);
        pelrerexViewHolder.deviceRepository = deviceModel;
        pelrerexViewHolder.mqttModel = mqttModel;
        pelrerexViewHolder.appExecutors = appExecutors;
        pelrerexViewHolder.activity = mContext;
        pelrerexViewHolder.tracker = tracker;
        pelrerexViewHolder.mainModel = setupWizardModels;
        pelrerexViewHolder.settingsStore = settingsStore;
        // Each bind creates a fresh NotificationHelper and LuxLinkTimer, and the controllers below
        // are attached to this new timer.
        pelrerexViewHolder.wellnessUpdater = new NotificationHelper();
        pelrerexViewHolder.wellnessSettings = subscriptionState;
        pelrerexViewHolder.device = mDevice;
        pelrerexViewHolder.navigator = deviceActionListener;
        pelrerexViewHolder.statusSource = new LuxLinkTimer();
        setupWizardModels.setupHelper.setActivity(mContext);

        SleepDeviceViewModel sleepViewModel = pelrerexViewHolder.deviceController;
        DeviceSession mqttController = sleepViewModel.pelrerexManager;
        // When the session is null, sessionHelper keeps whatever an earlier bind assigned.
        if (mqttController != null) {
            pelrerexViewHolder.sessionHelper = mqttController;
            mqttController.setCallback(pelrerexViewHolder);
            // Points the shared session at this holder's models and at the timer just created
            // above.
            mqttController.updateViewModels(mqttModel, sleepViewModel, deviceModel, pelrerexViewHolder.statusSource);
            DeviceSession holderMqttController = pelrerexViewHolder.sessionHelper;
            holderMqttController.setLifecycleOwner(pelrerexViewHolder.binding.getLifecycleOwner());
            // Once a lifecycle owner is set, drop the previously registered MQTT response observer
            if (holderMqttController.getLifecycleOwner() != null) {
                LiveData<Event<MqttResponse>> responseLiveData = holderMqttController.getMqttResponseLiveData();
                if (responseLiveData != null) {
                    responseLiveData.removeObserver(holderMqttController.getMqttResponseObserver());
                }
            }
        }

        // The shared controller is reattached to this holder, its lifecycle owner and the new
        // timer on every bind.
        LuxLinkController deviceController = pelrerexViewHolder.deviceController.deviceManager;
        if (deviceController != null) {
            pelrerexViewHolder.cardListener = deviceController;
            deviceController.attachObservers(pelrerexViewHolder, pelrerexViewHolder.binding.getLifecycleOwner(), pelrerexViewHolder.statusSource);
        }

        // Any non-zero remote value turns pendingRefresh on; 0 turns it off.
        pelrerexViewHolder.pendingRefresh = remoteConfigReader.getLong("comfort_cloud_local_support_new") != 0L;
        // Observing needs a lifecycle owner. Without one the card skips this lookup, the click
        // handler and the data load, but updateConnectionState still runs.
        Runnable previousDetacher = deviceDataDetachers.remove(holder);
        if (previousDetacher != null) {
            previousDetacher.run();
        }
        if (pelrerexViewHolder.binding.getLifecycleOwner() != null) {
            // The data is requested by a fixed registration id string, not by mDevice's id.
            LiveData deviceData = pelrerexViewHolder.deviceRepository.repository.getDeviceDataByRegistrationID("060089");
            ResultObserver deviceDataObserver = new ResultObserver(pelrerexViewHolder, 1);
            deviceData.observe(pelrerexViewHolder.binding.getLifecycleOwner(), deviceDataObserver);
            // The lambda captures this LiveData and this observer, so the next bind removes
            // exactly this pair.
            deviceDataDetachers.put(holder, () -> deviceData.removeObserver(deviceDataObserver));
        }
        pelrerexViewHolder.updateConnectionState(false);

        if (pelrerexViewHolder.binding.getLifecycleOwner() != null) {
            pelrerexViewHolder.pendingRequest = null;
            pelrerexViewHolder.binding.getRoot().setOnClickListener(new ClickDispatcher(pelrerexViewHolder, deviceActionListener, mDevice));
            RealTimeData realTimeData = pelrerexViewHolder.deviceController.realTimeData;
            // A null value leaves whatever real-time data the binding already holds; the battery
            // check below works the same way.
            if (realTimeData != null) {
                pelrerexViewHolder.binding.setRealTimeData(realTimeData);
            }
            BatteryBean batteryBean = pelrerexViewHolder.deviceController.battery;
            if (batteryBean != null) {
                pelrerexViewHolder.binding.setBattery(batteryBean);
            }
            // A holder pinned while hidden syncs its floating window through a TaskRunnable posted
            // 1000 ms later on the current thread's looper. Otherwise it syncs immediately.
            if (pelrerexViewHolder.pinnedWhileHidden) {
                new Handler().postDelayed(new TaskRunnable(pelrerexViewHolder, mContext), 1000L);
            } else {
                pelrerexViewHolder.syncFloatingWindow(mContext);
            }
        }
    }

    @Override
    public int getViewHolderTag() {
        // Identifies this type among the row types ViewHolderProvider lists.
        return ViewHolderProvider.PELREREX_VIEW_HOLDER;
    }
}
