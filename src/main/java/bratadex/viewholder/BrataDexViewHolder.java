/*
 * Binds one device card in a RecyclerView to a device session, the Bluetooth scanner, a floating
 * window and a floating stream window. It turns their callbacks into data-binding flags and a
 * status Resource. Resources carry a code: 200 means connected, 400 means the device is not
 * connected, and 500 means Bluetooth is off or absent. onResourceLoaded answers a 400 by checking
 * location and permissions and then scanning, and answers a 500 by asking to enable Bluetooth.
 * Callbacks use the public fields such as navigator, mainModel, deviceController, tracker and
 * activity without null checks, so these must be assigned before any callback arrives.
 */
package bratadex.viewholder;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.databinding.DeviceHomeBinding;
import app.device.DeviceSession;
import app.device.LinkClickListener;
import app.device.LuxLinkController;
import app.device.LuxLinkTimer;
import app.device.NotificationHelper;
import app.device.ResourceListener;
import app.model.DeviceItem;
import app.devices.DevicePayload;
import app.floatingwindow.FloatingWindow;
import app.livestream.FloatingStreamManager;
import app.navigation2.WifiSetupViewModel;
import app.prefs.AppPreferences;
import app.sleep2.SleepDeviceViewModel;
import app.support2.TlsSettings;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsEvents;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The holder is its own resource, link, LuxLink and session callback, so every listener writes to
 * the one binding this card owns.
 */
public class BrataDexViewHolder extends RecyclerView.ViewHolder implements ResourceListener, LinkClickListener, LuxLinkController.LuxLinkListener, DeviceSession.DeviceCallback {
    public static final int INITIAL_TASK = 0;
    public HubbleProfileViewModel profileModel;
    public SubscriptionState wellnessSettings;
    public AppExecutors appExecutors;
    public AnalyticsEvents tracker;
    public FloatingStreamManager streamController;
    public DeviceManagementViewModel deviceRepository;
    public WifiSetupViewModel mainModel;
    public SleepDeviceViewModel deviceController;
    public FragmentActivity activity;
    public DeviceHomeBinding binding;
    /**
     * Cleared when a 400 resource arrives, so a new scan is not tied to an earlier payload.
     */
    public DevicePayload pendingRequest = null;
    public DeviceActionListener navigator;
    public DeviceSession sessionHelper = null;
    public List<DeviceItem> items = new ArrayList<>();
    public LuxLinkTimer statusSource;
    public Device device;
    public Context context;
    public LuxLinkController cardListener = null;
    public String benefitsText = null;
    public DeviceList.DeviceData deviceData = null;
    public Observer<Boolean> streamObserver;
    /**
     * Unboxed inside deviceDataObserver and ANDed with the server's availability flag, so it must
     * hold a value before that observer fires.
     */
    public Boolean pendingAvailable;
    public String pendingTag;
    public String pendingMessage;
    public NotificationHelper wellnessUpdater;
    public MqttViewModel mqttModel;

    public AppPreferences settingsStore;

    /**
     * Records that the card was opened while no floating window existed; syncFloatingWindow reads
     * it once and then resets it to false.
     */
    public boolean pinnedWhileHidden = false;
    /**
     * When the device list is empty this value becomes isSelected. It also decides whether
     * onDevicesLoaded starts observing the scan status.
     */
    public boolean pendingRefresh = false;
    /**
     * The two observer fields keep the last observer so it can be removed before a new one is
     * added, which keeps one observer per LiveData.
     */
    private ResultObserver scanStatusObserver;
    private ResultObserver floatingWindowObserver;

    /**
     * Must be the LiveData that deviceDataObserver is attached to, because the observer detaches
     * itself from this field.
     */
    public LiveData<DeviceList.DeviceData> deviceDataLiveData = null;

    /**
     * Acts once per non-null value: it removes itself first, so later updates are ignored until it
     * is attached again. Null values are skipped and leave it attached.
     */
    public Observer<DeviceList.DeviceData> deviceDataObserver = new Observer() {
        @Override
        public void onChanged(Object obj) {
            DeviceList.DeviceData deviceData = (DeviceList.DeviceData) obj;
            if (deviceData != null) {
                BrataDexViewHolder brataDexViewHolder = BrataDexViewHolder.this;
                brataDexViewHolder.deviceDataLiveData.removeObserver(brataDexViewHolder.deviceDataObserver);
                boolean available = BrataDexViewHolder.this.pendingAvailable;
                if (deviceData.getAttributes() != null) {
                    // The mute flag follows ccConnect whenever attributes are present.
                    BrataDexViewHolder.this.binding.setIsMuted(deviceData.getAttributes().getCcConnect());
                }
                // In the connected case the method returns here, so the item-based success state
                // below applies only when ccConnect is false or attributes are missing.
                if (deviceData.getAttributes() != null && deviceData.getAttributes().getCcConnect()) {
                    if (BrataDexViewHolder.this.sessionHelper != null) {
                        BrataDexViewHolder.this.sessionHelper.subscribeToResponses();
                        BrataDexViewHolder.this.sessionHelper.subscribeBleStatus(false);
                    }
                    BrataDexViewHolder brataDexViewHolder2 = BrataDexViewHolder.this;
                    // Both flags must be true. For example, server available true with
                    // pendingAvailable false gives updateConnectionState(false), which shows the
                    // not-connected 400 resource.
                    brataDexViewHolder2.updateConnectionState(deviceData.isIsAvailable() && available);
                    if (BrataDexViewHolder.this.sessionHelper != null) {
                        BrataDexViewHolder.this.sessionHelper.requestBatteryInfo();
                        return;
                    }
                    return;
                }
                // Without ccConnect, a non-empty item list still marks the card as selected with a
                // 200 success.
                if (!BrataDexViewHolder.this.items.isEmpty()) {
                    BrataDexViewHolder.this.binding.setIsSelected(Boolean.TRUE);
                    BrataDexViewHolder.this.binding.setResource(Resource.success(null, null, 200));
                }
            }
        }
    };

    /**
     * Sets the starting flags: selected, offline, no devices, not muted, not playing, not
     * recording. It registers the holder as both the state and the handler of the binding.
     */
    public BrataDexViewHolder(@NonNull DeviceHomeBinding deviceHomeBinding, LifecycleOwner lifecycleOwner) {
        super(deviceHomeBinding.getRoot());
        this.binding = deviceHomeBinding;
        this.context = deviceHomeBinding.getRoot().getContext();
        this.binding.setDeviceState(this);
        this.binding.setDeviceHandler(this);
        this.binding.setIsSelected(Boolean.TRUE);
        this.binding.setIsOnline(Boolean.FALSE);
        this.binding.setDevices(Collections.emptyList());
        this.binding.setIsMuted(Boolean.FALSE);
        this.binding.setIsSelected(Boolean.TRUE);
        this.binding.setIsPlaying(Boolean.FALSE);
        this.binding.setIsRecording(Boolean.FALSE);
        this.binding.setLifecycleOwner(lifecycleOwner);
        // A static field, so each new holder sets it for every user of BabyWellnessFragment.
        BabyWellnessFragment.status = Status.SUCCESS;
    }

    @Override
    public void onCommandResult(CommandTypes.Commands commands, Object obj) {
        // The runtime type of obj depends on the command. A mismatched payload fails at the cast
        // with ClassCastException.
        switch (commands) {
            case START_REAL_TIME_DATA:
                RealTimeData realTimeData = (RealTimeData) obj;
                // Each payload is stored on the view model as well as the binding, so the latest
                // values remain available outside this card.
                this.deviceController.realTimeData = realTimeData;
                this.binding.setRealTimeData(realTimeData);
                return;
            case GET_BATTERY_INFO:
                BatteryBean batteryBean = (BatteryBean) obj;
                this.deviceController.battery = batteryBean;
                this.binding.setBattery(batteryBean);
                return;
            case SET_DEVICE_STATUS:
                // This command's payload is ignored; only completion is posted.
                this.deviceController.postStatus(SleepDeviceViewModel.Status2.DONE);
                return;
            default:
                return;
        }
    }

    @Override
    public void onLinkComplete(boolean linked) {
        // Runs only after a successful link. Pending requests are cancelled before the holder
        // subscribes to responses and BLE status again. Here BLE status is subscribed with true,
        // while the deviceData path uses false.
        if (linked) {
            this.deviceController.cancelRequests();
            this.sessionHelper.subscribeToResponses();
            this.sessionHelper.subscribeBleStatus(true);
        }
    }

    @Override
    public void onResourceLoaded(Resource resource) {
        int code = resource.code;

        // A 400 resource comes from deviceNotConnectedResource and a 500 from
        // bluetoothErrorResource. Other codes are ignored.
        if (code == 400) {
            this.pendingRequest = null;
            Context context = this.binding.getRoot().getContext();
            if (context != null) {
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // A result of 0 is PackageManager.PERMISSION_GRANTED. Location must be on and fine
                // location granted before the nearby-device permission is checked.
                if (locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager) && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0) {
                    if (PermissionUtils.hasNearbyDevicePermission(context)) {
                        // Starts the scan and shows a loading resource at once, so the card leaves
                        // the error state while scanning.
                        this.mainModel.setupHelper.startScan();
                        this.binding.setResource(Resource.loading(null));
                        return;
                    } else {
                        this.navigator.handleAction(null, "nearby_device_location_permission_check", null);
                        return;
                    }
                }
                // Reached when there is no LocationManager, location is off, or fine location is
                // not granted.
                this.navigator.handleAction(null, "location_permission_check", null);
            }
        } else if (code == 500) {
            this.mainModel.setupHelper.requestEnableBluetooth();
        }
    }

    @Override
    public void onReset() {
        this.navigator.onDeviceReplaced(this.device, null);
    }

    @Override
    public void onDevicesLoaded(boolean older, List<DeviceItem> items) {
        // The holder keeps its own copy of the list, which is also handed to the binding and
        // mirrored into the controller's history.
        this.items.clear();
        this.items.addAll(items);
        // With an empty list, isSelected follows pendingRefresh. With any items it is false.
        if (items.isEmpty()) {
            this.binding.setIsSelected(Boolean.valueOf(this.pendingRefresh));
        } else {
            this.binding.setIsSelected(Boolean.FALSE);
        }
        // isOnline simply mirrors the older flag.
        this.binding.setIsOnline(Boolean.valueOf(older));
        this.binding.setDevices(this.items);
        SleepDeviceViewModel controller = this.deviceController;
        List<DeviceItem> list = this.items;
        controller.historyItems.clear();
        controller.historyItems.addAll(list);
        if (!items.isEmpty()) {
            observeFloatingWindow();
        }
        // Example: older true with three items skips this block and posts HolderTask 0 on the main
        // thread. With older false, or with no items, both floating windows are closed and the
        // method returns before that post.
        if (!older || items.isEmpty()) {
            FloatingWindow floatingWindow = ((FlavourBaseActivity) this.activity).getPelreRexFloatingWindow();
            if (floatingWindow != null) {
                floatingWindow.updateVisibility(true);
                floatingWindow.dismissFloatingWindow(true);
            }
            if (this.streamController != null) {
                this.binding.setIsPlaying(Boolean.FALSE);
                this.streamController.dismiss();
            }
            // The Bluetooth scan status is observed only for a pending refresh and only with a
            // lifecycle owner.
            if (this.pendingRefresh && this.binding.getLifecycleOwner() != null) {
                // Removing the previous observer stops repeated loads from stacking scan-status
                // observers.
                if (this.scanStatusObserver != null) {
                    this.mainModel.setupHelper.scanStatus.removeObserver(this.scanStatusObserver);
                }
                this.scanStatusObserver = new ResultObserver(this, 3);
                this.mainModel.setupHelper.scanStatus.observe(this.binding.getLifecycleOwner(), this.scanStatusObserver);
                return;
            }
            return;
        }
        this.appExecutors.mainThreadExecutor.execute(new HolderTask(this, 0));
    }

    @Override
    public void onVisibilityChanged(boolean hidden) {
        Context context = this.binding.getRoot().getContext();
        // Opening logs, sets pinnedWhileHidden, and then clears it if a floating window already
        // exists. In that case it records, observes the window and flags recording.
        if (!hidden) {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0003 : holder butterfly open");
            this.pinnedWhileHidden = true;
            if (((FlavourBaseActivity) this.activity).getPelreRexFloatingWindow() != null) {
                this.tracker.logSimpleEvent("pinned_cc_vital");
                this.pinnedWhileHidden = false;
                this.binding.setIsRecording(Boolean.TRUE);
                observeFloatingWindow();
            }
            ((FlavourBaseActivity) this.activity).showPelreRexFloatingWindow(true);
        } else if (context != null) {
            // Closing makes the floating window visible again and clears the recording flag.
            // Nothing happens if the context is null.
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0003 : holder butterfly close");
            FloatingWindow floatingWindow = ((FlavourBaseActivity) this.activity).getPelreRexFloatingWindow();
            if (floatingWindow != null) {
                floatingWindow.updateVisibility(true);
            }
            this.binding.setIsRecording(Boolean.FALSE);
        }
    }

    @Override
    public void onItemChecked(DeviceItem deviceItem, boolean checked) {
        if (checked) {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0004 : holder Streaming open");
            // The navigator learns the checked item's registration ID before streaming starts.
            this.navigator.onDeviceIdChanged(deviceItem.deviceRegistrationID);
            // Created lazily from the shared FloatingStreamManager instance on the first check.
            if (this.streamController == null) {
                this.streamController = FloatingStreamManager.getInstance();
            }
            // A new observer is made on every check and replaces the previous one.
            if (this.streamObserver != null) {
                this.streamController.visibilityLiveData.removeObserver(this.streamObserver);
            }
            this.streamObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean visible) {
                    if (visible) {
                        BrataDexViewHolder.this.tracker.logSimpleEvent("pinned_stream_window");
                    }
                    BrataDexViewHolder.this.binding.setIsPlaying(visible);
                }
            };
            // Seeds isPlaying from the current window state before observing, so the card is
            // correct even before the LiveData emits.
            this.binding.setIsPlaying(Boolean.valueOf(this.streamController.isShowing()));
            this.streamController.visibilityLiveData.observe(this.binding.getLifecycleOwner(), this.streamObserver);
            return;
        }
        Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0004 : holder Streaming close");
        // Unchecking does nothing if streaming was never started by a check.
        if (this.streamController != null) {
            this.binding.setIsPlaying(Boolean.FALSE);
            this.streamController.dismiss();
            this.streamController.visibilityLiveData.removeObserver(this.streamObserver);
        }
    }

    @Override
    public void onItemClick(DeviceItem deviceItem, boolean checked) {
        // Item clicks are passed to the card's LuxLink controller only when one is set.
        LuxLinkController cardController = this.cardListener;
        if (cardController != null) {
            cardController.onDeviceChecked(deviceItem, checked);
        }
    }

    /**
     * Does nothing without a lifecycle owner or a floating window, so it is safe to call before
     * either exists.
     */
    public final void observeFloatingWindow() {
        if (this.binding.getLifecycleOwner() == null) {
            return;
        }
        FloatingWindow floatingWindow = ((FlavourBaseActivity) this.activity).getPelreRexFloatingWindow();
        if (floatingWindow != null) {
            // Each call replaces the previous observer on this LiveData.
            if (this.floatingWindowObserver != null) {
                floatingWindow.visibilityState.removeObserver(this.floatingWindowObserver);
            }
            // The new observer is a ResultObserver built with code 0 and bound to the binding's
            // lifecycle owner.
            this.floatingWindowObserver = new ResultObserver(this, 0);
            floatingWindow.visibilityState.observe(this.binding.getLifecycleOwner(), this.floatingWindowObserver);
        }
    }

    @Override
    public void onUnlinkComplete(boolean changed) {
        // Both unlink and status changes ask the navigator to fetch the device again, and only
        // when something changed.
        if (changed) {
            this.navigator.handleAction(null, "lux_device_re_fetch_query", null);
        }
    }

    @Override
    public void onStatusChanged(boolean changed) {
        if (changed) {
            this.navigator.handleAction(null, "lux_device_re_fetch_query", null);
        }
    }

    @Override
    public void onRetry() {
        LuxLinkController cardController = this.cardListener;
        if (cardController != null) {
            cardController.onLinkButtonClicked();
        }
    }

    /**
     * Uses the activity passed in rather than the field. It consumes pinnedWhileHidden by logging
     * and observing only if it was set, and always clears it afterwards.
     */
    public final void syncFloatingWindow(FragmentActivity fragmentActivity) {
        if (this.binding.getRoot().getContext() != null) {
            FloatingWindow floatingWindow = ((FlavourBaseActivity) fragmentActivity).getPelreRexFloatingWindow();
            if (floatingWindow != null && this.binding != null) {
                if (this.pinnedWhileHidden) {
                    this.tracker.logSimpleEvent("pinned_cc_vital");
                    observeFloatingWindow();
                }
                // Recording is shown exactly while the floating window is not hidden.
                this.binding.setIsRecording(!floatingWindow.isHidden);
            } else if (this.binding != null) {
                this.binding.setIsRecording(Boolean.FALSE);
            }
            this.pinnedWhileHidden = false;
        }
    }

    @Override
    public void onSelectedNameChanged(String selectedName) {
        this.navigator.handleAction(null, "lux_link_dialog", selectedName);
    }

    @Override
    public void onSelectionCleared() {
        String text = this.benefitsText;
        // For example, null text with items gives "", null text with no items passes null, and any
        // non-null text is passed unchanged.
        String benefits = (text == null && !this.items.isEmpty()) ? "" : text;
        this.navigator.handleAction(null, "lux_link_benefits", benefits);
    }

    /**
     * An absent or disabled adapter yields the 500 resource. An enabled adapter falls through to
     * the 400 not-connected resource.
     */
    public final Resource bluetoothErrorResource() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter != null && defaultAdapter.isEnabled()) {
            return deviceNotConnectedResource();
        }
        return Resource.error(this.binding.getRoot().getContext().getString(R.string.bluetooth_switch_off), null, null, 500);
    }

    public final Resource deviceNotConnectedResource() {
        return Resource.error(this.binding.getRoot().getContext().getString(R.string.device_not_connected), null, null, 400);
    }

    /**
     * Attaches new observers for real-time data (ResultObserver code 4) and battery level (code 5)
     * to the controller's LiveData. Both use wellnessUpdater and the binding's lifecycle owner.
     */
    public final void observeSleepData() {
        if (this.binding.getLifecycleOwner() == null) {
            return;
        }
        Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008");
        this.deviceController.getRealTimeData(this.wellnessUpdater).observe(this.binding.getLifecycleOwner(), new ResultObserver(this, 4));
        this.deviceController.getBatteryLevel(this.wellnessUpdater).observe(this.binding.getLifecycleOwner(), new ResultObserver(this, 5));
    }

    /**
     * Connected sets success 200 and restores isPlaying from the stream window if it exists.
     * Disconnected clears the selection and shows the 400 resource that onResourceLoaded reacts
     * to.
     */
    public final void updateConnectionState(boolean connected) {
        if (connected) {
            this.binding.setIsSelected(Boolean.TRUE);
            this.binding.setResource(Resource.success(null, null, 200));
            DeviceHomeBinding deviceHomeBinding = this.binding;
            FloatingStreamManager streamManager = this.streamController;
            deviceHomeBinding.setIsPlaying(Boolean.valueOf(streamManager != null && streamManager.isShowing()));
            return;
        }
        this.binding.setIsSelected(Boolean.FALSE);
        this.binding.setResource(deviceNotConnectedResource());
    }
}
