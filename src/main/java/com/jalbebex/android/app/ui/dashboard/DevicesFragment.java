/*
 * Drives a dashboard screen that lists the user's cameras. It observes the shared device list and
 * builds a card adapter and a banner strip. Card and banner callbacks are routed to streaming,
 * settings, sharing, daily-summary and subscription-promotion screens through the navigation
 * controller. Lifecycle order matters: onCreate reads a pending deep-link type, onViewCreated
 * obtains the view models and adapters, and onStart registers the NEO broadcast receiver, the
 * network listener and EventBus. onResume queues show-case cards and runs the deep link, and
 * onStop tears down what onStart set up. Shared state lives in fields such as the devices list,
 * the multi-select action mode, the banner items and a per-user show-case bit mask kept in secure
 * preferences.
 */
package com.jalbebex.android.app.ui.dashboard;

import adapter.BannerItem;
import app.ui.adapter.DeviceAdapter;
import app.ui.adapter.DeviceListAdapter;
import analytics.AnalyticsEvents;
import analytics.EventTracker;
import subscription.BillingManager;
import app.config.MediaStorage;
import app.config.DeviceUtil;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.config.TimeUtils;
import app.constants.DismissClickListener;
import app.constants.EventSender;
import app.core.AppExecutors;
import app.databinding.FragmentDevicesBinding;
import app.databinding.DeviceTrialChecker;
import app.databinding.NavActions;
import app.event.DeviceEventStore;
import logging.AppLogger;
import org.greenrobot.eventbus.EventBus;
import app.plan.FreeTrialDialogHelper;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.rating.AppRatingDialog;
import app.accounts.BaseScreenFragment;
import app.accounts.DeviceActionListener;
import app.accounts.DeviceDragCallback;
import app.accounts.DeviceManagementViewModel;
import app.accounts.DevicesFragmentArgs;
import app.accounts.DevicesFragmentObserver;
import app.accounts.DevicesRunnable;
import app.accounts.NeoConnectionReceiver;
import app.accounts.NetworkChangeListener;
import screens.SchemaInternalMarker;
import app.accounts.SelectionCallback;
import app.events.ShowDailySummaryDirections;
import app.securestore.SecureSharedPreferences;
import app.storage2.DeviceKeys;
import app.summary.DailySummaryViewModel;
import app.support2.AnalyticsEvent;
import app.support2.DeviceSettingsUtils;
import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;
import app.di.SyncMarker;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.account.ConfirmDialogClickListener;
import com.jalbebex.android.app.ui.account.DndViewModel;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.common.SpacingDecoration;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.android.app.ui.viewholder.GeneralCameraViewHolder;
import com.jalbebex.android.app.ui.viewholder.ViewHolderProvider;
import com.jalbebex.android.app.ui.viewholder.ViewHolderType;
import com.jalbebex.android.app.util.AppNavigation;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.DeviceCapabilityDao;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.core.view.inputmethod.MultiCallback;

public class DevicesFragment extends BaseScreenFragment implements SyncMarker, DeviceActionListener,
        SelectionCallback, SchemaInternalMarker {

    public static final int NO_EXTRA = 0;
    @Inject
    public UserPreferences prefsHelper;
    @Inject
    public MediaStorage deviceRepository;
    @Inject
    public SecureSharedPreferences sharedPrefs;
    public DeviceManagementViewModel devicesViewModel;
    public MqttViewModel mqttViewModel;
    public DeviceEventStore eventViewModel;
    public DndViewModel dndViewModel;
    public DailySummaryViewModel promotionViewModel;
    public ShareViewModel cameraSharingViewModel;
    public LottieAnimationView loadingView;
    /**
     * Holds the inflated layout for this fragment; every view access goes through binding.value,
     * which onCreateView fills and setContentVisible checks for null before touching views.
     */
    public LifecycleBoundValue<FragmentDevicesBinding> binding;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public AppExecutors appExecutors;
    @Inject
    public AppPreferences preferences;
    @Inject
    public DevicePreferences hintStore;
    @Inject
    public SubscriptionState userPrefs;
    @Inject
    public SubscriptionDao subscriptionDao;
    @Inject
    public DeviceCapabilityDao deviceCapabilityDao;
    @Inject
    public AnalyticsEvents appConfig;
    @Inject
    public RemoteConfigReader subscriptionOfferStore;
    @Inject
    public AppPreferences deviceMqttHelper;
    /**
     * Created in onStart only when null and registered with the network monitor there; onStop
     * unregisters it and sets it back to null, so each start builds a fresh listener.
     */
    public NetworkStatusReceiver.NetworkStatusListener networkStatusListener = null;
    /**
     * Newest event per device, keyed by registration id; filled by the observers that
     * subscribeDeviceEvents attaches and handed to the card adapter as a whole map.
     */
    public HashMap<String, DeviceEventList.Events> eventsByDevice = new HashMap<>();
    public BroadcastReceiver neoStatusReceiver;
    // Indicate Multi-select.
    public ActionMode actionMode = null;
    /**
     * Cards in display order; callbacks find a card's adapter position by its index in this list,
     * multi-select matches selected positions against it, and saveDeviceOrder persists its order.
     */
    public List<Device> devices;
    public int pendingAction = 0;
    public DeviceAdapter bannerAdapter;
    public DeviceListAdapter adapter;
    public SpacingDecoration spacingDecoration = new SpacingDecoration();
    /**
     * Set in connectToDevice when a live view is about to open and cleared in onStart; onStop
     * passes a true streaming flag to the primary device's holder only while this is set.
     */
    public boolean streamingPaused = false;
    /**
     * Last position passed to updateSelectedPosition, with -1 meaning no selection.
     */
    public int selectedPosition = -1;
    /**
     * Rebuilt on each updateBanners call and given by reference to the banner adapter in
     * onViewCreated, so changes here show after notifyDataSetChanged.
     */
    public List<BannerItem> bannerItems = new ArrayList<>();
    /**
     * True while a DND banner should show; onViewCreated makes this same instance the view model's
     * dndBannerVisible, whose observer rebuilds the banners on every change.
     */
    public MutableLiveData<Boolean> dndActive = new MutableLiveData<>();
    /**
     * Bound to the layout as its refreshing value; refreshFreeTrialState posts whether any camera
     * currently qualifies for the free-trial promotion.
     */
    public MutableLiveData<Boolean> freeTrialPromoAvailable = new MutableLiveData<>();
    /**
     * Cameras that refreshFreeTrialState found eligible for a trial; sent as a serializable list
     * when the free-trial promotion banner is tapped, and an empty list makes that tap do nothing.
     */
    public ArrayList<DeviceList.DeviceData> freeTrialDevices = new ArrayList<>();
    /**
     * Queues the dashboard show case cards once the device list has been laid out.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isAdded() || !isVisible()) {
                // We do not touch these coordinates since our fragment is not ready.
                return;
            }
            // Before the list has a layout manager the listener stays registered, so the next
            // layout pass tries again.
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.value.deviceList.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            // The listener unregisters itself only once some item is laid out, so cards are queued
            // at most once per registration; onStop also removes it.
            int pos = layoutManager.findFirstVisibleItemPosition();
            if (pos != RecyclerView.NO_POSITION) {
                binding.value.deviceList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // All cards point at views inside the first row; if that row is not attached,
                // nothing is queued even though the listener is already removed.
                View v = layoutManager.findViewByPosition(0);
                if (v != null) {
                    if (getParentFragment() != null) {
                        // Per-user bit mask stored under the user id: bit 1 marks the main tour,
                        // 0x400 the reorder card and 0x800 the privacy card as already seen; a
                        // missing entry reads as 0, meaning nothing seen yet.
                        int showCase = sharedPrefs.getInt(userPrefs.userId, 0);
                        boolean isMultipleCameras = devices != null && devices.size() > 1;
                        View privacy = null;
                        float privacyYCoOrdinate = 0.f;
                        // Any privacy-capable camera makes the privacy card target the
                        // motion_event view of the first row; its Y is the list top plus that
                        // view's offset plus 400, so a list at 200 and a view at 50 give 650.
                        if (devices != null) {
                            for (int i = 0; i < devices.size(); i++) {
                                if (devices.get(i).isDeviceSupportPrivacyMode()) {
                                    privacy = v.findViewById(R.id.motion_event);
                                    float y = privacy.getY();
                                    privacyYCoOrdinate = binding.value.deviceList.getY() + y + 400;
                                    break;
                                }
                            }
                        }
                        // Privacy show case is shown only once.
                        boolean isPrivacyCamera = privacy != null && (showCase & 0x800) == 0;

                        // Main tour, skipped in demo mode: bit 1 is written before queueing so it
                        // runs once. Tab cards are queued through the grandparent fragment, cast
                        // to MonitorMainFragment, and each card targets one bottom-navigation
                        // item.
                        if ((showCase & 1) == 0 && (!userPrefs.isDemoMode && getActivity() != null)) {
                            int updatedShowCase = 1 | sharedPrefs.getInt(userPrefs.userId, 0);
                            SecureSharedPreferences.Editor editor = sharedPrefs.editor;
                            editor.putInt(userPrefs.userId, updatedShowCase);
                            editor.commit();
                            MonitorMainFragment parentFragment = (MonitorMainFragment) getParentFragment()
                                    .getParentFragment();
                            if (!parentFragment.mUserProperty.isDemoMode && parentFragment.getActivity() != null) {
                                ((FlavourBaseActivity) parentFragment.requireActivity()).addToFancyQueue(
                                        parentFragment.bottomNavigation.findViewById(R.id.devicesFragment),
                                        AppNavigation.Destination.HOME, null);
                                ((FlavourBaseActivity) parentFragment.requireActivity()).addToFancyQueue(
                                        parentFragment.bottomNavigation.findViewById(R.id.galleryFragment),
                                        AppNavigation.Destination.GALLERY, null);
                                ((FlavourBaseActivity) parentFragment.requireActivity()).addToFancyQueue(
                                        parentFragment.bottomNavigation.findViewById(R.id.eventsFragment),
                                        AppNavigation.Destination.EVENTS, null);
                                FrameLayout navContainer = parentFragment.bottomNavigation;
                                // The plan tab card is queued only when the plan tab is visible
                                // for this account and the bottom navigation container exists.
                                if (PermissionUtils.isPlanTabVisible(
                                        parentFragment.mHubbleRemoteConfigUtil.getString("hubble_bear_status"),
                                        parentFragment.mUserProperty.accountId,
                                        PermissionUtils.isFreeTrialEnabled(parentFragment.mHubbleRemoteConfigUtil))
                                        && navContainer != null) {
                                    ((FlavourBaseActivity) parentFragment.requireActivity()).addToFancyQueue(
                                            navContainer.findViewById(R.id.plansFragment),
                                            AppNavigation.Destination.PLAN, null);
                                }
                                ((FlavourBaseActivity) parentFragment.requireActivity()).addToFancyQueue(
                                        parentFragment.bottomNavigation.findViewById(R.id.accountSettingsFragment),
                                        AppNavigation.Destination.ACCOUNT, null);
                                ((FlavourBaseActivity) parentFragment.requireActivity()).addMenu();
                            }
                            ((FlavourBaseActivity) requireActivity()).addToFancyQueue(v.findViewById(R.id.camera_settings), !isMultipleCameras && !isPrivacyCamera ? AppNavigation.Destination.DEVICE_SETTINGS : AppNavigation.Destination.DEVICE_SETTINGS_WITH_REORDER, null);
                            // The settings card takes a reorder variant when more cards follow.
                            // showFancyShowCase runs here only if no reorder or privacy card is
                            // queued after it, so the queue is shown once with all its cards.
                            if (!isMultipleCameras && !isPrivacyCamera) {
                                ((FlavourBaseActivity) requireActivity()).showFancyShowCase();
                            }
                        }
                        // Show camera reorder card only when multiple cameras available and
                        // reorder card show case needs to shown only once.
                        if (isMultipleCameras && (showCase & 0x400) == 0 && (!userPrefs.isDemoMode && getActivity() != null)) {
                            // Reorder card position: the list top plus the camera_name view's Y in
                            // the first row plus 400.
                            float y = v.findViewById(R.id.camera_name).getY();
                            float cameraCardYCoOrdinate = binding.value.deviceList.getY() + y + 400;
                            ((FlavourBaseActivity) requireActivity()).setCameraCardPosition(cameraCardYCoOrdinate);
                            // The mask is read again before OR-ing 0x400, so bit 1 written just
                            // above is kept.
                            int updatedShowCase = sharedPrefs.getInt(userPrefs.userId, 0) | 0x400;
                            SecureSharedPreferences.Editor editor = sharedPrefs.editor;
                            editor.putInt(userPrefs.userId, updatedShowCase);
                            editor.commit();
                            ((FlavourBaseActivity) requireActivity()).addToFancyQueue(null, isPrivacyCamera ? AppNavigation.Destination.CAMERA_REORDER_WITH_PRIVACY : AppNavigation.Destination.CAMERA_REORDER, binding.value.deviceList);
                            // With a privacy card still to come, showing is left to the privacy
                            // block. For example, several cameras plus a privacy camera queue
                            // settings-with-reorder, then reorder-with-privacy, then privacy, and
                            // only the last block calls showFancyShowCase.
                            if (!isPrivacyCamera) {
                                ((FlavourBaseActivity) requireActivity()).showFancyShowCase();
                            }
                        }
                        // Show device privacy show case only when device is a privacy
                        // supporting device and privacy show case needs to shown only once.
                        if (isPrivacyCamera && (!userPrefs.isDemoMode && getActivity() != null)) {
                            ((FlavourBaseActivity) requireActivity()).setCameraPrivacyPosition(privacyYCoOrdinate);
                            ((FlavourBaseActivity) requireActivity()).addToFancyQueue(null, AppNavigation.Destination.DEVICE_PRIVACY, binding.value.deviceList);
                            // Marks the privacy card seen by OR-ing 0x800 into a fresh read of the
                            // mask, keeping bits set by the blocks above.
                            int updatedShowCase = sharedPrefs.getInt(userPrefs.userId, 0) | 0x800;
                            SecureSharedPreferences.Editor editor = sharedPrefs.editor;
                            editor.putInt(userPrefs.userId, updatedShowCase);
                            editor.commit();
                            ((FlavourBaseActivity) requireActivity()).showFancyShowCase();
                        }
                    }
                }
            }
        }
    };
    /**
     * Deep-link type from the fragment arguments: -1 until onCreate reads it, then consumed and
     * reset to 0 by onResume; 1 opens the daily summary and 19 the first device.
     */
    public int pendingDeepLinkAction = -1;
    @Inject
    public BillingManager timeProvider;
    /**
     * Status observer built from DevicesFragmentObserver with argument 1; the same class is built
     * with 0 for isRefreshing and with 2 for the device list.
     */
    public Observer<MqttStatus> mqttStatusObserver = new DevicesFragmentObserver(this, 1);
    /**
     * Handles replies on the general server topic that subscribeMqttTopics observes. The Event
     * wrapper hands out its content once, so a reply already handled elsewhere is skipped.
     */
    public Observer<Event<MqttResponse>> mqttResponseObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(@Nullable Event<MqttResponse> mqttRespomseEvent) {
            if (!mqttRespomseEvent.getHasBeenHandled()) {
                MqttResponse response = mqttRespomseEvent.getContentIfNotHandled();

                if (response != null) {
                    AppLogger.logger.info("Mqtt message received : %s", response.getPacketV2().getHeaderv2().getCommand());
                    // Only successful SET_DEVICE_STATUS replies matter; each attribute in the
                    // reply carries a MAC address and a firmware-upgrade status.
                    if (response.getPacketV2().getHeaderv2().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS) {
                        if (response.getPacketV2().getHeaderv2().getCode() == ResponseCodes.StatusCodes.OK) {
                            for (AttributeTypes.DeviceStatusAttribute deviceStatusAttr : response.getPacketV2().getHeaderv2().getAttribute().getDeviceStatusAttributeList()) {
                                // In-progress and failed upgrades only redraw the cards.
                                if (deviceStatusAttr.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_IN_PROGRESS) {
                                    adapter.notifyDataSetChanged();
                                } else if (deviceStatusAttr.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_FAILED) {
                                    adapter.notifyDataSetChanged();
                                } else if (deviceStatusAttr.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_COMPLETED) {
                                    // A completed upgrade forces a fresh device list. Old
                                    // observers are removed first so observing again does not
                                    // attach a second one to the same owner.
                                    devicesViewModel.forceRefresh = true;
                                    adapter.notifyDataSetChanged();
                                    devicesViewModel.deviceList.removeObservers(getViewLifecycleOwner());
                                    devicesViewModel.deviceList.observe(getViewLifecycleOwner(), new DevicesFragmentObserver(DevicesFragment.this, 2));
                                    // clear the OTA status from shared preference.
                                    SecureSharedPreferences.Editor statusEditor = sharedPrefs.editor;
                                    // Both stored keys are a fixed prefix joined directly to the
                                    // device MAC, so removing them drops the upgrade status and
                                    // start time for that one device only.
                                    String statusKey = new StringBuilder("firmware_upgrade_status_key").append(deviceStatusAttr.getMacAddress()).toString();
                                    statusEditor.delegate.remove(statusKey);
                                    statusEditor.commit();
                                    // clear the OTA start time from shared preference.
                                    SecureSharedPreferences.Editor startTimeEditor = sharedPrefs.editor;
                                    String startTimeKey = new StringBuilder("ota_start_time").append(deviceStatusAttr.getMacAddress()).toString();
                                    startTimeEditor.delegate.remove(startTimeKey);
                                    startTimeEditor.commit();
                                }
                            }
                        }
                    }
                }
            }
        }
    };
    /**
     * Number of event streams opened by the current subscribeDeviceEvents call; reset to 0 at the
     * start of each call.
     */
    public int pendingEventCount = 0;
    /**
     * Multi-select mode for picking cameras for the multi-view screen; its menu offers the view
     * action.
     */
    public final ActionMode.Callback multiViewActionCallback = new ActionMode.Callback() {


        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_multiview, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Stores the running mode so other callbacks can tell multi-select is on; returning
            // false tells the platform the menu was not changed.
            actionMode = mode;
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (!isAdded()) {
                return false;
            }
            if (item.getItemId() == R.id.view) {
                // Selected adapter positions, matched below against indexes in devices, so the
                // adapter and the list must keep the same order.
                ArrayList<Integer> selected = (ArrayList<Integer>) adapter.getSelectedItems();
                // Two to four cameras are accepted: one selected shows the first warning, five
                // show the second, and three pass.
                if (selected.size() < 2) {
                    // We need at least two camera to proceed with multi view.
                    SnackbarUtils.showSnackbar(requireContext(), R.string.multiview_warning1, -1);
                    return true;
                }
                if (selected.size() > 4) {
                    // We support at most four cameras.
                    SnackbarUtils.showSnackbar(requireContext(), R.string.multiview_warning2, -1);
                    return true;
                }
                // Each selected camera's registration id is queued in the shared view model before
                // the multi-view screen opens.
                int i = 0;
                for (Device device : devices) {
                    if (selected.contains(i)) {
                        devicesViewModel.addPendingDevice(device.getDeviceData().getRegistrationId());
                    }
                    i++;
                }
                // Finishing the mode triggers onDestroyActionMode, which clears the selection and
                // leaves multi-select.
                actionMode.finish();
                ((FlavourBaseActivity) requireActivity()).goToMultiView();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Back to normal mode: a null actionMode lets card taps open cameras again, and
            // isSaving is set false.
            actionMode = null;
            adapter.selectionMode = false;
            adapter.notifyDataSetChanged();
            adapter.clearSelection();
            devicesViewModel.isSaving.setValue(false);
        }
    };
    /**
     * Sets the DND flag from all stored sessions: true when at least one is active. A null or
     * empty array leaves the flag as it was.
     */
    public Observer<DndSessionInfo[]> dndSessionsObserver = dndSessionInfos -> {
        if (dndSessionInfos != null && dndSessionInfos.length > 0) {
            dndActive.setValue(TimeUtils.countActiveDndSessions(dndSessionInfos) > 0);
        }
    };
    public Observer<DndSessionInfo> dndSessionObserver = new Observer<DndSessionInfo>() {
        @Override
        public void onChanged(DndSessionInfo dndSessionInfo) {
            if (dndSessionInfo == null || !dndSessionInfo.getDndData().isEnabled()) {
                // DND is inactive or we do not have setting saved, lets
                // then check the status of all DnD sessions.
                dndViewModel.dndRepository.getDndListFromDB(dndViewModel.sessionId).observe(getViewLifecycleOwner(), dndSessionsObserver);
            } else {
                // We found an active session, our banner should be visible.
                dndActive.setValue(dndSessionInfo.getDndData().isEnabled());
            }
        }
    };

    /**
     * Update selected position.
     *
     * @param fragment Fragment holding the selection.
     * @param position Selected position.
     */
    public static void updateSelectedPosition(DevicesFragment fragment, int position) {
        // Nothing is posted when the position is unchanged, and a negative position only records
        // the clear. For example, 3 after 3 does nothing, while 3 after -1 posts a DevicesRunnable
        // on the main-thread executor.
        if (position != fragment.selectedPosition) {
            fragment.selectedPosition = position;
            if (position > -1) {
                fragment.appExecutors.mainThreadExecutor.execute(new DevicesRunnable(fragment, 0));
            }
        }
    }

    @Override
    public void onDeviceSharingChanged(Device oldDevice, Device newDevice, boolean continuation) {
        // Card taps are ignored while a show case is on screen; in multi-select they toggle the
        // card instead of opening it.
        if (((FlavourBaseActivity) requireActivity()).isFancyShowCase()) {
            return;
        }
        if (actionMode != null) {
            // Route item touches to multi-view selection.
            onDeviceFocused(oldDevice);
            return;
        }
        // Finds the card's position by case-insensitive registration id; with an empty list index
        // stays -1 and no holder is found.
        final java.util.Iterator<Device> iter = devices.iterator();
        int index = -1;
        while (iter.hasNext()) {
            Device next = iter.next();
            ++index;
            if (oldDevice.getDeviceData().getRegistrationId().compareToIgnoreCase(next.getDeviceData().getRegistrationId()) == 0) {
                break;
            }
        }
        RecyclerView.ViewHolder oldViewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(index);
        if (oldViewHolder instanceof GeneralCameraViewHolder) {
            // The holder first gets a chance to show its own click option; only if it declines
            // does the live view open, with newDevice passed as the master whose key may be used.
            if (!((GeneralCameraViewHolder) oldViewHolder).showDeviceClickOption(continuation)) {
                connectToDevice(oldDevice, newDevice);
            }
        }
    }

    @Override
    public void onDeviceSelected(Device device) {
        // RecyclerView rejects adapter notifications during a layout pass, hence the
        // isComputingLayout guard; an empty or null list skips the redraw.
        if (!binding.value.deviceList.isComputingLayout() && devices != null && devices.size() > 0) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        Bundle args = new Bundle();
        // Opens the sync dialog through the bottom-navigation host with an empty argument bundle.
        Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(R.id.syncDeviceDialog, args);
    }

    @Override
    public void onDeviceRemoved(Device oldDevice) {
        if (actionMode != null) {
            return;
        }
        // Flips the stored isScheduleEnabled flag, then has the card's holder change its
        // temperature units; getCurrentDeviceName reads the same flag to pick the Celsius or
        // Fahrenheit label.
        userPrefs.setScheduleMode(!userPrefs.isScheduleEnabled, true);
        final java.util.Iterator<Device> iter = devices.iterator();
        int index = -1;
        while (iter.hasNext()) {
            Device next = iter.next();
            ++index;
            if (oldDevice.getDeviceData().getRegistrationId().compareToIgnoreCase(next.getDeviceData().getRegistrationId()) == 0) {
                break;
            }
        }
        RecyclerView.ViewHolder oldViewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(index);
        if (oldViewHolder instanceof GeneralCameraViewHolder) {
            ((GeneralCameraViewHolder) oldViewHolder).changeTempUnits(requireContext());
        }
    }

    @Override
    public void onDeviceUpdated(Device device) {
        DeviceList.DeviceData deviceData = device.getDeviceData();
        // If sticky hint for this device is false, lets show it and update its
        // internal marker.
        if (!hintStore.getDeviceBoolean(deviceData.getRegistrationId(), "camera_sharing_hint", false)) {
            hintStore.setDeviceBoolean(deviceData.getRegistrationId(), "camera_sharing_hint", true);
            onDeviceSelected(device);
        }
        cameraSharingViewModel.device = device;
        DeviceList.DeviceData deviceData1 = device.getDeviceData();
        SubscriptionPlanInfo deviceSubPlanInfo = device.getSubscriptionPlanInfo();

        // Branches are tried in order and the first match wins: existing share permissions open
        // the member list, free-plan cameras or accounts that may not share get a subscription
        // promo dialog, and everything else starts the add-member flow.
        if (deviceData1.getPermissions() != null && deviceData1.getPermissions().size() > 0) {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.showTeaMembersFragment);
            NavHostFragment.findNavController(this).navigate(action);
        } else if (mUserProperty.planStatus.isPlanEnabled && FreeTrialDialogHelper.isFreemium(deviceData1.getPlanId())
                && !deviceSubPlanInfo.isCameraSharingSupport()) {
            // free plan without camera sharing: show plan promotion dialog
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData1.getRegistrationId());
            args.putString("device_fw_version", deviceData1.getFirmwareVersion());
            args.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData1.getRegistrationId())));
            // A trial quota with no trial, or with a trial that has not expired, sends promotion
            // type 13 with the days left; otherwise type 16 is sent.
            if (deviceData1.getFreeTrialQuota() > 0 && (deviceData1.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData1, "expired"))) {
                args.putBoolean("is_free_plan_promotion", true);
                args.putInt("free_trial_days", deviceData1.getFreeTrialDaysLeft());
                args.putInt("plan_promotion_type", 13);
            } else {
                args.putBoolean("is_free_plan_promotion", false);
                args.putInt("plan_promotion_type", 16);
            }
            args.putString("source", "ds");
            navController.navigate(R.id.subscription_promo_dialog, args);
        } else if (FreeTrialDialogHelper.isFreemium(deviceData1.getPlanId())) {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData1.getRegistrationId());
            args.putString("device_fw_version", deviceData1.getFirmwareVersion());
            args.putBoolean("is_free_plan_promotion", false);
            args.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData1.getRegistrationId())));

            // Type 14 when the plan already has members, 15 when it has none.
            if (mUserProperty.planStatus.memberCount > 0) {
                args.putInt("plan_promotion_type", 14);
            } else {
                args.putInt("plan_promotion_type", 15);
            }
            args.putString("source", "ds");
            navController.navigate(R.id.subscription_promo_dialog, args);
        } else if (!mUserProperty.planStatus.isPlanEnabled && !mUserProperty.canShareDevices()) {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData1.getRegistrationId());
            args.putString("device_fw_version", deviceData1.getFirmwareVersion());
            args.putBoolean("is_free_plan_promotion", false);
            args.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData1.getRegistrationId())));
            args.putInt("plan_promotion_type", 15);
            args.putString("source", "sharing");
            navController.navigate(R.id.subscription_promo_dialog, args);
        } else {
            // reset() is called and fromDeviceFlow is set before navigating, so the shared view
            // model holds state for this device when the add-member screen opens.
            cameraSharingViewModel.device = device;
            cameraSharingViewModel.reset();
            cameraSharingViewModel.fromDeviceFlow = true;
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.showAddTeamMemberFragment);
            NavHostFragment.findNavController(this).navigate(action);
        }
    }

    @Override
    public void onDevicesSwapped(Device device, Device zoom) {
        if (((FlavourBaseActivity) requireActivity()).isFancyShowCase()) {
            return;
        }
        // A null device returns after the show-case check and before anything is posted or logged.
        if (device == null) {
            return;
        }
        DeviceList.DeviceData deviceData = device.getDeviceData();
        // Posts an EventSender message with code 4112 on EventBus before any dialog is chosen.
        EventSender.send(4112, 0, EventBus.getDefault());

        // Free-trial card tap: the dialog comes from the first matching branch and appears only
        // with plans enabled, while the click is logged for every call that passes the early
        // returns.
        if (userPrefs.planStatus.isPlanEnabled) {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData.getRegistrationId());
            args.putString("device_fw_version", deviceData.getFirmwareVersion());
            args.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
            args.putString("source", "event");

            // Promo dialog needs all of these: a freemium plan, quota left, a trial absent or not
            // expired, the trial feature enabled or forced, and an eligible user. For example,
            // quota 7 with no trial and the feature on opens free_trial_promo_dialog with the days
            // left.
            if (FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() > 0
                    && (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired"))
                    && (PermissionUtils.isFreeTrialEnabled(subscriptionOfferStore) || userPrefs.freeTrialForced)
                    && userPrefs.planStatus.isPlanEnabled && userPrefs.freeTrialEligible) {
                args.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                navController.navigate(R.id.free_trial_promo_dialog, args);
            } else if (FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && deviceData.getDeviceFreeTrial() != null && DeviceTrialChecker.isTrialStatus(deviceData, "expired")) {
                args.putLong("discount", subscriptionOfferStore.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", subscriptionOfferStore.getString("subscription_discount_offer_expiry_date"));
                navController.navigate(R.id.free_trial_over_dialog, args);
            } else if (deviceData.getDeviceFreeTrial() != null && DeviceTrialChecker.isTrialStatus(deviceData, "active")
                    && !PermissionUtils.isPartnerOfferActive(userPrefs, subscriptionOfferStore)) {
                args.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                args.putString("current_free_trial_days", String.valueOf(deviceData.getFreeTrialDaysLeft()));
                args.putLong("discount", subscriptionOfferStore.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", subscriptionOfferStore.getString("subscription_discount_offer_expiry_date"));
                navController.navigate(R.id.free_trial_progress_dialog, args);
            } else if (FreeTrialDialogHelper.isFreemium(deviceData.getPlanId()) && deviceData.getFreeTrialQuota() == 0 && deviceData.getDeviceFreeTrial() == null) {
                args.putLong("discount", subscriptionOfferStore.getLong("subscription_discount_offer_percentage"));
                args.putString("discount_expiry_date", subscriptionOfferStore.getString("subscription_discount_offer_expiry_date"));
                args.putBoolean("free_trial_plan_status", true);
                navController.navigate(R.id.free_trial_over_dialog, args);
            } else {
                // Last resort: the plan is looked up in planInfoMap, and a FREEMIUM sub-plan type,
                // compared case-insensitively, is treated like the branch above. An unknown plan
                // id gives null and nothing opens.
                String planId = deviceData.getPlanId();
                SubscriptionPlanInfo subscriptionPlan = userPrefs.planInfoMap.get(planId);
                boolean freemiumPlan = subscriptionPlan != null && subscriptionPlan.getSubPlanType() != null
                        && subscriptionPlan.getSubPlanType().compareToIgnoreCase("FREEMIUM") == 0;
                if (freemiumPlan && (deviceData.getFreeTrialQuota() == 0 && deviceData.getDeviceFreeTrial() == null)) {
                    args.putLong("discount", subscriptionOfferStore.getLong("subscription_discount_offer_percentage"));
                    args.putString("discount_expiry_date", subscriptionOfferStore.getString("subscription_discount_offer_expiry_date"));
                    args.putBoolean("free_trial_plan_status", true);
                    Navigation.findNavController(getView()).navigate(R.id.free_trial_over_dialog, args);
                }
            }
        }

        hubbleAnalyticsManager.logSimpleEvent("db_free_trial_click");
    }

    @Override
    public void onSelected(String eventName) {
        // Banner actions arrive by name; unknown names fall through to default and are ignored.
        switch (eventName) {
            case "fam_cam_offer":
                NavActions.navigateTo(R.id.showViewPlansFragment, Navigation.findNavController
                        (requireActivity(), R.id.monitorBottomNavFragment));
                break;
            case "lux_cc_incomplete_setup":
                ((FlavourBaseActivity) requireActivity()).startDeviceSetupProcess("setup_cc_device");
                break;
            case "time_zone_incomplete_setup": {
                // Each tap handles only the first device still missing a time zone; its parent is
                // resolved by registration id so settings can open through onDeviceReplaced.
                ArrayList<String> devicesWithoutTimeZone = DeviceUtil.getDevicesWithoutTimeZone(userPrefs.userId, sharedPrefs);
                if (devicesWithoutTimeZone.size() > 0 && devices != null && devices.size() > 0) {
                    for (Device device : devices) {
                        if (devicesWithoutTimeZone.get(0).equals(device.getDeviceData().getRegistrationId())) {
                            Device parent = null;
                            if (device.getDeviceData().getParent() != null) {
                                String parentRegId = device.getDeviceData().getParent().getParentRegID();
                                parent = DeviceUtil.findDevice(devices, parentRegId);
                            }
                            onDeviceReplaced(device, parent);

                            // The marker is cleared only when network and MQTT are both up, the
                            // same checks onDeviceReplaced makes before opening settings, so a
                            // blocked attempt keeps the banner.
                            if (NetworkMonitor.isNetworkConnected(requireContext())
                                    && mqttViewModel.isMqttConnected() == MqttStatus.CONNECTED) {
                                // Clear the pending time zone marker for this user.
                                String userId = userPrefs.userId;
                                SecureSharedPreferences.Editor editor = sharedPrefs.editor;
                                editor.putString("prefs.app.time_zone_not_set_" + userId, null);
                                editor.commit();
                            }
                            break;
                        }
                    }
                }
                break;
            }
            case "dnd_banner_action_hide":
                // User chose not to enable dnd for main device
                dndActive.setValue(false);
                // Hide: the banner goes away now, and a stored flag records the choice.
                prefsHelper.editor.delegate.putBoolean("prefs.user.dnd_banner_hide", true);
                prefsHelper.editor.commit();
                break;
            case "dnd_banner_action_settings":
                // navigate throws IllegalArgumentException when the current destination no longer
                // owns the action, as after a quick second tap, so the error is logged and
                // ignored.
                try {
                    ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_monitoring_to_dndFragment);
                    NavHostFragment.findNavController(this).navigate(action);
                } catch (IllegalArgumentException e) {
                    AppLogger.logger.info("Multiple navigation attempts handled for DND. %s", e.getMessage());
                }
                break;
            case "free_trial_promotion":
                // Nothing happens until refreshFreeTrialState has found an eligible camera.
                if (freeTrialDevices.isEmpty()) {
                    return;
                }
                NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);

                // An active partner offer sends the user to the plans screen instead of the
                // promotion dialog.
                if (PermissionUtils.isPartnerOfferActive(userPrefs, subscriptionOfferStore)) {
                    NavActions.navigateTo(R.id.showViewPlansFragment, navController);
                } else {
                    Bundle args = new Bundle();
                    args.putSerializable("device_registration_list", freeTrialDevices);
                    args.putBoolean("is_free_plan_promotion", true);
                    args.putInt("plan_promotion_type", 12);
                    args.putString("source", "ftPromoDB");
                    navController.navigate(R.id.subscription_promo_dialog, args);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleAction(Device device, String action, String promotionId) {
        // Promotion card buttons: promotionId is a key suffix, or for shop_now the URL to open;
        // unknown actions are ignored.
        switch (action) {
            case "dismiss_promotion_card": {
                SecureSharedPreferences.Editor editor = sharedPrefs.editor;
                // The key is the prefix, account id and promotion id joined without separators;
                // notifyItemChanged(0) re-binds the first item so the card can update.
                editor.putBoolean(new StringBuilder("device_promotion_user_dismiss").append(userPrefs.accountId).append(promotionId).toString(), true);
                editor.commit();
                adapter.notifyItemChanged(0);
                break;
            }
            case "shop_now":
                if (promotionId != null) {
                    // A URI with no app to handle it makes startActivity throw; any exception here
                    // is logged and the tap is dropped.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(promotionId));
                        startActivity(intent);
                    } catch (Exception e) {
                        AppLogger.logger.error("exception while open browser: %s", e.getMessage());
                    }
                }
                break;
            case "remind_later_promotion_card": {
                SecureSharedPreferences.Editor editor = sharedPrefs.editor;
                // Records when the user asked to be reminded, then bumps a per-promotion counter:
                // a stored 2 becomes 3, and a missing value reads as 0 so the first tap stores 1.
                editor.putLong(new StringBuilder("device_promotion_remind_last_time").append(userPrefs.accountId).append(promotionId).toString(),
                        System.currentTimeMillis());
                editor.commit();

                int remindCount = sharedPrefs.getInt(new StringBuilder("device_promotion_remind_count").append(userPrefs.accountId).append(promotionId).toString(), 0);
                remindCount++;

                SecureSharedPreferences.Editor countEditor = sharedPrefs.editor;
                countEditor.putInt(new StringBuilder("device_promotion_remind_count").append(userPrefs.accountId).append(promotionId).toString(), remindCount);
                countEditor.commit();
                adapter.notifyItemChanged(0);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDeviceReplaced(Device oldDevice, Device newDevice) {
        // Opening settings is blocked in multi-select.
        if (actionMode != null) {
            return;
        }

        int errorMsg = -1;
        // Network is checked before MQTT, so with both down the no-network message wins.
        if (!NetworkMonitor.isNetworkConnected(requireContext())) {
            errorMsg = R.string.no_network_msg;
        } else if (mqttViewModel.isMqttConnected() != MqttStatus.CONNECTED) {
            errorMsg = R.string.connecting_to_mqtt;
        }
        if (errorMsg != -1) {
            SnackbarUtils.showSnackbar(requireContext(), errorMsg, 0);
            return;
        }
        // Without setting permission, the user is offered an unlink dialog naming the owner from
        // the first user of the first permission entry, or an empty name when there is none.
        if (!oldDevice.hasSettingPermission()) {
            String sharedByUserName = "";
            List<SharedDevices> sharedDevices = oldDevice.getDeviceData().getPermissions();
            if (sharedDevices != null && sharedDevices.size() > 0) {
                List<User> users = sharedDevices.get(0).getUsers();
                if (users != null && users.size() > 0) {
                    sharedByUserName = users.get(0).getOwnerName();
                }
            }
            String title = getResources().getString(R.string.unlink_camera, sharedByUserName);
            String message = getResources().getString(R.string.unlink_confirmation);
            String pBtnTxt = getResources().getString(R.string.yes_unlink);
            String nBtnTxt = getResources().getString(R.string.cancel);

            // launch alert dialog here saying that "do you want to unlink"
            DialogHelper.showFullDialog(requireContext(), title, message, pBtnTxt, nBtnTxt, new ConfirmDialogClickListener(this, oldDevice), DismissClickListener.DISMISS_DIALOG, false, null, true);

        } else {
            // Before settings load, every bound card stops streaming. LoadSettingsRunnable then
            // runs on the single-thread executor, in line with the connect work that
            // connectToDevice queues there.
            for (int i = 0; i < adapter.getItemCount(); ++i) {
                RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
                if (viewHolder instanceof GeneralCameraViewHolder) {
                    ((GeneralCameraViewHolder) viewHolder).stopStreaming(false, true);
                }
            }

            Runnable updateDeviceSettings = new LoadSettingsRunnable(this, oldDevice, newDevice);
            appExecutors.singleThreadExecutor.execute(updateDeviceSettings);
        }
    }

    /**
     * Recomputes the free-trial banner from scratch. LiveData.postValue keeps only the last value
     * posted before the main thread runs, so the early false gives way to the final result when
     * both land together.
     */
    public final void refreshFreeTrialState() {
        boolean cameraEligibleForFreeTrial;
        freeTrialDevices.clear();
        freeTrialPromoAvailable.postValue(false);
        userPrefs.freeTrialPromoShown = false;
        if (PermissionUtils.isFreeTrialEnabled(subscriptionOfferStore) || userPrefs.freeTrialForced) {
            // Only unpaid, non-demo users with plans on and trial eligibility are checked, and
            // only when devices is known; otherwise the state stays cleared.
            if (userPrefs.planStatus.isPlanEnabled && userPrefs.freeTrialEligible && !userPrefs.planStatus.isPaidUser && !userPrefs.isDemoMode && devices != null) {
                cameraEligibleForFreeTrial = false;
                for (int i = 0; i < devices.size(); i++) {
                    DeviceList.DeviceData deviceData = devices.get(i).getDeviceData();
                    boolean isFreeTrialActive = deviceData.getDeviceFreeTrial() != null && DeviceTrialChecker.isTrialStatus(deviceData, "active");

                    // A camera qualifies with no active trial, the trial setting on, quota left
                    // and no expired trial. Each match overwrites the bound count, so the last
                    // qualifying camera's days left are shown: cameras with 7 and then 14 days
                    // show 14.
                    if (!isFreeTrialActive && userPrefs.freeTrialSettings.enabled && deviceData.getFreeTrialQuota() > 0 && (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired"))) {
                        binding.value.setCount(deviceData.getFreeTrialDaysLeft());
                        userPrefs.freeTrialPromoShown = true;
                        freeTrialDevices.add(deviceData);
                        cameraEligibleForFreeTrial = true;
                    }
                }
                freeTrialPromoAvailable.postValue(cameraEligibleForFreeTrial);
            }
        }
    }

    /**
     * Loads the latest event for each card. The event view model's registration id is switched
     * before each observeEvents call, and each observer keeps the first item of a non-empty list,
     * then detaches.
     */
    public final void subscribeDeviceEvents() {
        if (devices == null || devices.size() == 0) {
            return;
        }
        if (getView() == null) {
            return;
        }
        // Counts the streams opened in this call; the map reaches the adapter from an observer
        // only while its size does not exceed that count.
        pendingEventCount = 0;
        for (int i = 0; i < devices.size(); i++) {
            if (!isAdded()) {
                return;
            }
            Device device = devices.get(i);
            if (device.getDeviceData() != null) {
                eventViewModel.registrationId.setValue(device.getDeviceData().getRegistrationId());
                LiveData<List<DeviceEventList.Events>> liveData = eventViewModel.observeEvents();
                pendingEventCount++;
                // Each observer captures its own device, so a result filed after the loop has
                // moved on still lands under the right key.
                liveData.observe(getViewLifecycleOwner(), new Observer<List<DeviceEventList.Events>>() {
                    @Override
                    public void onChanged(List<DeviceEventList.Events> data) {
                        if (isAdded() && data != null && data.size() > 0) {
                            DeviceEventList.Events event = data.get(0);
                            eventsByDevice.put(device.getDeviceData().getRegistrationId(), event);
                            if (pendingEventCount >= eventsByDevice.size()) {
                                if (adapter != null && isAdded()) {
                                    adapter.setEventsMap(eventsByDevice);
                                }
                            }
                            // Detaching after the first non-empty result stops later updates from
                            // rewriting the map; empty results keep the observer attached.
                            liveData.removeObservers(getViewLifecycleOwner());
                        }
                    }
                });
            }
        }
        // Hands the adapter the map right away, possibly still empty, so cards render before any
        // event arrives.
        adapter.setEventsMap(eventsByDevice);
    }

    /**
     * Opens the live view of the selected device once it can be reached.
     *
     * @param selectedDevice Device to open.
     * @param master         Parent device, if any.
     */
    public void connectToDevice(Device selectedDevice, Device master) {
        AppLogger.logger.info("Device selected : %s", selectedDevice.getDeviceData().getName());
        // Cards whose registration id starts with this prefix never open a live view.
        if (selectedDevice.getDeviceData().getRegistrationId().startsWith("010680")) {
            return;
        }

        if (actionMode != null) {
            return;
        }

        // A setting pe equal to 1 makes the card ignore taps.
        if (DeviceSettingsUtils.getDeviceSettingValue(selectedDevice, "pe").equals("1")) {
            // Mask the click event
            return;
        }
        // The key comes from the device, or from the master when the device has none; with neither
        // available the tap does nothing.
        String hubbleStr = null;
        if (selectedDevice.getDeviceData().getHubbleStr() == null) {
            if (master != null && master.getDeviceData().getHubbleStr() != null) {
                hubbleStr = DeviceKeys.getHubbleKey(master);
            } else {
                return;
            }
        } else {
            hubbleStr = DeviceKeys.getHubbleKey(selectedDevice);
        }
        String registrationId = selectedDevice.getDeviceData().getRegistrationId();
        // The first failing check picks the message: no network, camera offline, retry count 0,
        // then retry count -1. Any other count lets the connection go ahead.
        int errorMsg = -1;
        if (!NetworkMonitor.isNetworkConnected(requireContext())) {
            errorMsg = R.string.no_network_msg;
        } else if (!selectedDevice.getDeviceData().isIsAvailable()) {
            errorMsg = R.string.camera_offline_msg;
        } else if (NetworkMonitor.getRetryCount(hubbleStr) == 0) {
            errorMsg = R.string.camera_connecting;
        } else if (NetworkMonitor.getRetryCount(hubbleStr) == -1) {
            errorMsg = R.string.camera_connect_error;
        }
        if (errorMsg != -1) {
            SnackbarUtils.showSnackbar(requireContext(), errorMsg, 0);
            return;
        }
        // Every bound card stops streaming; the first argument is true only for a card already
        // streaming this same device. streamingPaused is then set for onStop.
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof GeneralCameraViewHolder) {
                GeneralCameraViewHolder generalViewHolder = (GeneralCameraViewHolder) viewHolder;
                boolean isStreaming = generalViewHolder.isStreaming() && generalViewHolder.isSameDevice(registrationId);
                generalViewHolder.stopStreaming(isStreaming, true);
                streamingPaused = true;
            }
        }
        // Connection work runs on the single-thread executor, off the main thread.
        Runnable updateDeviceSettings = new ConnectCameraRunnable(this, selectedDevice, master, registrationId);
        appExecutors.singleThreadExecutor.execute(updateDeviceSettings);
    }

    /**
     * Update banners view.
     */
    public final void updateBanners() {
        String[] permissions = PermissionUtils.PERMISSIONS;
        // Demo mode hides the banner strip and leaves the current items untouched.
        if (userPrefs.isDemoMode) {
            binding.value.filterList.setVisibility(View.GONE);
            return;
        }

        if (bannerItems.size() > 0) {
            bannerItems.clear();
        }
        // Banner kinds are built with ids 0 for DND, 1 for incomplete CC setup, 2 for time zone
        // and 3 for sharing; each item carries whether it is shown.
        boolean isDndActive = (dndActive.getValue() != null && dndActive.getValue());
        BannerItem dndItem = new BannerItem(0, isDndActive, null);
        boolean luxCCNeedSetup = ((FlavourBaseActivity) requireActivity()).isLuxCCBannerShow(true);
        BannerItem luxCCItem = new BannerItem(1, luxCCNeedSetup, getString(R.string.cc_setup_incomplete));
        boolean isTimeZoneMissing = false;
        // The time zone banner appears when any listed device's id is in the stored list of
        // devices lacking a time zone; when present it is always first.
        if (devices != null && devices.size() > 0) {
            ArrayList<String> deviceList = DeviceUtil.getDevicesWithoutTimeZone(userPrefs.userId, sharedPrefs);
            if (deviceList != null && deviceList.size() > 0) {
                for (Device device : devices) {
                    if (deviceList.contains(device.getDeviceData().getRegistrationId())) {
                        // Display a Time Zone not set banner if timezone is not set for the devices
                        isTimeZoneMissing = true;
                        break;
                    }
                }
            }
        }
        BannerItem timeZoneItem = new BannerItem(2, isTimeZoneMissing, null);
        if (isTimeZoneMissing) {
            bannerItems.add(timeZoneItem);
        }

        // With both DND and CC setup pending, the more recently updated one goes first: a DND time
        // of 2000 against a CC time of 1000 puts DND first, and equal times put CC first. Missing
        // times read as 0.
        if (isDndActive && luxCCNeedSetup) {
            long dndUpdateTime = sharedPrefs.getLong(new StringBuilder("prefs.app.dnd_schedule_update_time_").append(userPrefs.deviceSerial).toString(), 0L);
            long ccUpdateTime = sharedPrefs.getLong(new StringBuilder("prefs.app.lux_cc_setup_time_").append(userPrefs.deviceSerial).toString(), 0L);
            if (dndUpdateTime > ccUpdateTime) {
                bannerItems.add(dndItem);
                bannerItems.add(luxCCItem);
            } else {
                bannerItems.add(luxCCItem);
                bannerItems.add(dndItem);
            }
        } else {
            if (isDndActive) {
                bannerItems.add(dndItem);
            }

            if (luxCCNeedSetup) {
                bannerItems.add(luxCCItem);
            }
        }

        boolean isCamerasAvailableForShare = false;
        // The sharing banner goes last, only for unpaid users with plans on and the banner flag
        // set; the adapter also gets the current product details.
        if (userPrefs.sharingBannerEnabled && userPrefs.planStatus.isPlanEnabled && !userPrefs.planStatus.isPaidUser && devices != null && devices.size() > 0) {
            BannerItem sharing = new BannerItem(3, true, null);
            bannerItems.add(sharing);
            bannerAdapter.callbacks = timeProvider.productDetails.getValue();
            isCamerasAvailableForShare = true;
        }

        // The spacing decoration is removed before it may be added again, so repeated calls never
        // stack it; it is added back only when two or more banners need gaps.
        binding.value.filterList.invalidateItemDecorations();
        binding.value.filterList.removeItemDecoration(spacingDecoration);
        // The strip is visible exactly when at least one banner is included.
        if (luxCCNeedSetup || isDndActive || isTimeZoneMissing || isCamerasAvailableForShare) {
            binding.value.filterList.setVisibility(View.VISIBLE);
        } else {
            binding.value.filterList.setVisibility(View.GONE);
        }
        if (bannerItems.size() > 1) {
            binding.value.filterList.addItemDecoration(spacingDecoration);
        }
        bannerAdapter.notifyDataSetChanged();
    }

    @Override
    public String getCurrentDeviceName() {
        // Returns the Celsius label when isScheduleEnabled is true, Fahrenheit otherwise;
        // onDeviceRemoved flips that flag.
        return getString(userPrefs.isScheduleEnabled ? R.string.celsius : R.string.fahrenheit);
    }

    public final void showDailySummary() {
        // Picks the first device not on a freemium plan, or the first device when all are
        // freemium; an empty or null list does nothing.
        List<Device> displayDevices = devicesViewModel.getDeviceListValue();
        if (displayDevices == null || displayDevices.size() <= 0) {
            return;
        }
        // A deep link or an already-seen hint skips the hint and goes straight to the summary flow
        // through onDeviceLoaded.
        boolean isDeepLinkTriggered = mBackUpUserSharedPrefUtil.prefs.getBoolean("prefs.view_daily_summary.deep_link", false);

        // check daily summary hint is shown or not.
        Device selectedDevice = null;
        for (Device device : displayDevices) {
            if (!FreeTrialDialogHelper.isFreemium(device.getDeviceData().getPlanId())) {
                selectedDevice = device;
                break;
            }
        }
        if (selectedDevice == null) {
            selectedDevice = displayDevices.get(0);
        }
        boolean isDailySummaryDone = hintStore.getDeviceBoolean(
                selectedDevice.getDeviceData().getRegistrationId(),
                "daily_summary_hint", false);

        if (isDeepLinkTriggered || isDailySummaryDone) {
            onDeviceLoaded(selectedDevice);
            return;
        }

        boolean isBabyCamera = isBabyCamera(PermissionUtils.getModelId(selectedDevice.getDeviceData().getRegistrationId()));
        // Otherwise posts an AnalyticsEvent on EventBus, 8202 for a baby camera and 8203
        // otherwise, carrying the first row's daily_summary view id.
        int eventType = isBabyCamera ? 8202 : 8203;

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.value.deviceList.getLayoutManager();
        // Returns quietly if no row is laid out or the first row has no daily_summary view.
        if (layoutManager == null || layoutManager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        View oldView = layoutManager.findViewByPosition(0);

        if (oldView == null || oldView.findViewById(R.id.daily_summary) == null) {
            return;
        }

        View viewById = oldView.findViewById(R.id.daily_summary);
        EventBus.getDefault().post(new AnalyticsEvent(eventType, viewById.getId()));
    }

    @Override
    public void onDeviceAdded(Device device) {
        // Ignored in multi-select; otherwise the matching card's holder toggles its sound.
        if (actionMode != null) {
            return;
        }
        RecyclerView.ViewHolder oldViewHolder;
        final java.util.Iterator<Device> iter = devices.iterator();
        int index = -1;
        while (iter.hasNext()) {
            Device next = iter.next();
            ++index;
            if (device.getDeviceData().getRegistrationId().compareToIgnoreCase(next.getDeviceData().getRegistrationId()) == 0) {
                break;
            }
        }
        oldViewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(index);
        if (oldViewHolder instanceof GeneralCameraViewHolder) {
            ((GeneralCameraViewHolder) oldViewHolder).changeSoundOnOff();
        }
    }

    public final void setContentVisible(boolean menuVisible) {
        // Returns once the view binding has been released; otherwise the loading animation stops
        // and hides in both cases.
        if (binding.value == null) {
            return;
        }
        loadingView.cancelAnimation();
        loadingView.setVisibility(View.GONE);
        // True shows the empty-state icon, title and message and hides the list; false does the
        // reverse.
        if (menuVisible) {
            binding.value.emptyIcon.setVisibility(View.VISIBLE);
            binding.value.emptyTitle.setVisibility(View.VISIBLE);
            binding.value.emptyMessage.setVisibility(View.VISIBLE);
            binding.value.deviceList.setVisibility(View.GONE);
        } else {
            binding.value.emptyIcon.setVisibility(View.GONE);
            binding.value.emptyTitle.setVisibility(View.GONE);
            binding.value.emptyMessage.setVisibility(View.GONE);
            binding.value.deviceList.setVisibility(View.VISIBLE);
        }
    }

    public final void openFirstDevice() {
        // Uses the same device choice as showDailySummary, then opens the sharing flow for that
        // device through onDeviceUpdated.
        List<Device> displayDevices = devicesViewModel.getDeviceListValue();
        if (displayDevices == null || displayDevices.size() <= 0) {
            return;
        }
        Device selectedDevice = null;
        for (Device device : displayDevices) {
            if (!FreeTrialDialogHelper.isFreemium(device.getDeviceData().getPlanId())) {
                selectedDevice = device;
                break;
            }
        }
        if (selectedDevice == null) {
            selectedDevice = displayDevices.get(0);
        }
        onDeviceUpdated(selectedDevice);
    }

    /**
     * EventBus delivers on the main thread, and only between onStart and onStop, when the fragment
     * is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.eventType == 8195 && getContext() != null) {
            // Event 8195 shows the connection-refused dialog; an extra of 20487 picks the local
            // message and any other extra the remote one.
            boolean isConnectionRefusedLocal = (analyticsEvent.extra == 20487);
            DialogHelper.showMessageDialog(getContext(), getString(R.string.connection_refused_error_title),
                    getString(isConnectionRefusedLocal ?
                            R.string.connection_refused_error_local_message :
                            R.string.connection_refused_error_remote_message),
                    DismissClickListener.DISMISS_DIALOG, null, true);
        } else if (analyticsEvent.eventType == 8201 && getContext() != null) {
            showDailySummary();
        } else if (analyticsEvent.eventType == 8204 && getContext() != null) {
            openFirstDevice();
        } else if (analyticsEvent.eventType == 8198) {
            devicesViewModel.pendingDevices.clear();
            int index = 0;
            for (Device device : devices) {
                if (device.getDeviceData().isIsAvailable()) {
                    ++index;
                    devicesViewModel.addPendingDevice(device.getDeviceData().getRegistrationId());
                }
            }
            if (index >= 2) {
                ((FlavourBaseActivity) requireActivity()).goToMultiView();
            }
        }
    }

    @Override
    public void onDeviceFocused(Device device) {
        // Acts only in multi-select. A card is toggled only if it matches by id, is not a base
        // unit, is available and its pe setting is not 1; otherwise nothing changes.
        if (actionMode == null) {
            return;
        }
        int index = 0;
        for (Device next : devices) {
            if (next.getDeviceData().getRegistrationId().equals(device.getDeviceData().getRegistrationId()) &&
                    !next.isBaseUnit() && next.getDeviceData().isIsAvailable() &&
                    !DeviceSettingsUtils.getDeviceSettingValue(device, "pe").equals("1")) {
                adapter.toggleSelection(index);
                break;
            } else {
                ++index;
            }
        }
    }

    public final void subscribeMqttTopics() {
        // With no app server topics nothing is subscribed or observed at topic level, but device
        // wrappers still subscribe below.
        if (mqttViewModel.getAppServerTopics() != null && mqttViewModel.getAppServerTopics().size() > 0) {
            mqttViewModel.subscribe(mqttViewModel.getAppServerTopics());
            if (mqttViewModel.getTopic("GENERAL_SERVER_APP") != null &&
                    mqttViewModel.getMqttResponse(mqttViewModel.getTopic("GENERAL_SERVER_APP")) != null) {
                // Observed with the fragment itself as owner rather than the view lifecycle, so
                // the observer outlives view recreation and ends when the fragment is destroyed.
                mqttViewModel.getMqttResponse(mqttViewModel.getTopic("GENERAL_SERVER_APP")).observe(this, mqttResponseObserver);
            }
        }
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                // Each device with an MQTT wrapper subscribes its own topics; devices without one
                // are skipped.
                if (devices.get(i).getDeviceMqttWrapper() != null) {
                    devices.get(i).getDeviceMqttWrapper().subscribe();
                }
            }
        }
    }

    public final void saveDeviceOrder() {
        // Builds the card order as registration ids joined by commas, so A, B and C give A,B,C; an
        // empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < devices.size(); ++i) {
            sb.append(devices.get(i).getDeviceData().getRegistrationId());
            if (i != devices.size() - 1) {
                sb.append(",");
            }
        }
        // Stored through setRegion with true as the second argument.
        userPrefs.setRegion(sb.toString(), true);
    }

    @Override
    public void onDeviceMerged(Device parent, Device devices) {
        // Restart: logs restart_cam with the parent's model, MAC, firmware and plan id, then
        // publishes a reboot request.
        final String registration_id = parent.getDeviceData().getRegistrationId();
        String modelId = PermissionUtils.getModelId(registration_id);
        String macAddress = PermissionUtils.getMacAddress(registration_id);
        String firmwareVersion = parent.getDeviceData().getFirmwareVersion();
        String planId = parent.getDeviceData().getPlanId();
        Bundle bundle = new Bundle();
        // Null values are left out of the bundle rather than put in as null.
        if (modelId != null) {
            bundle.putString("item_name", modelId);
        }
        if (macAddress != null) {
            bundle.putString("mac_add", macAddress);
        }
        if (firmwareVersion != null) {
            bundle.putString("fw_ver", firmwareVersion);
        }
        if (planId != null) {
            // Locale.ENGLISH keeps lower-casing stable when the device's default locale maps
            // letters differently.
            bundle.putString("device_plan_id", planId.toLowerCase(Locale.ENGLISH));
        }
        hubbleAnalyticsManager.logEvent("restart_cam", bundle);
        // The second parameter shadows the devices field; when given, the reboot targets that
        // device but still goes out on the parent's MQTT wrapper.
        if (devices != null) {
            parent.getDeviceMqttWrapper().publish(MqttRequest.getRebootRequest(devices.getDeviceData().getRegistrationId(),
                    devices.getDeviceData().getFirmwareVersion(), devices.getDeviceData().getMacAddress()));
        } else {
            parent.getDeviceMqttWrapper().publish(MqttRequest.getRebootRequest(parent.getDeviceData().getRegistrationId(),
                    parent.getDeviceData().getFirmwareVersion(), parent.getDeviceData().getMacAddress()));
        }
    }

    @Override
    public void onDeviceLoaded(final Device device) {
        if (((FlavourBaseActivity) requireActivity()).isFancyShowCase()) {
            return;
        }
        DeviceList.DeviceData deviceData = device.getDeviceData();
        EventSender.send(4112, 0, EventBus.getDefault());

        // Daily-summary gate, first match wins: freemium with plans on gets type 1 with trial days
        // or type 4; freemium otherwise gets 2 or 3 by member count; plans off without summary
        // access gets 3; everyone else opens the summary.
        if (userPrefs.planStatus.isPlanEnabled && FreeTrialDialogHelper.isFreemium(deviceData.getPlanId())) {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData.getRegistrationId());
            args.putString("device_fw_version", deviceData.getFirmwareVersion());
            args.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
            if (deviceData.getFreeTrialQuota() > 0 && (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired"))) {
                // free plan promotion: add to bundle
                args.putBoolean("is_free_plan_promotion", true);
                args.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                args.putInt("plan_promotion_type", 1);
            } else {
                // upgrade to premium plan: add to bundle
                args.putBoolean("is_free_plan_promotion", false);
                args.putInt("plan_promotion_type", 4);
            }
            args.putString("source", "ds");
            navController.navigate(R.id.subscription_promo_dialog, args);
        } else if (FreeTrialDialogHelper.isFreemium(deviceData.getPlanId())) {
            // Handle the case to show plan dialog
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData.getRegistrationId());
            args.putString("device_fw_version", deviceData.getFirmwareVersion());
            args.putBoolean("is_free_plan_promotion", false);
            args.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
            if (userPrefs.planStatus.memberCount > 0) {
                args.putInt("plan_promotion_type", 2);
            } else {
                args.putInt("plan_promotion_type", 3);
            }
            args.putString("source", "ds");
            navController.navigate(R.id.subscription_promo_dialog, args);
        } else if (!userPrefs.planStatus.isPlanEnabled && !userPrefs.planStatus.hasDailySummaryAccess) {

            // Handle the case to show plan dialog
            NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
            Bundle args = new Bundle();
            args.putString("device_registration_id", deviceData.getRegistrationId());
            args.putString("device_fw_version", deviceData.getFirmwareVersion());
            args.putBoolean("is_free_plan_promotion", false);
            args.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelId(deviceData.getRegistrationId())));
            args.putInt("plan_promotion_type", 3);
            args.putString("source", "ds");
            navController.navigate(R.id.subscription_promo_dialog, args);
        } else {
            // The primary device is set before navigating, so the activity-scoped view model holds
            // it when the summary screen opens.
            devicesViewModel.primaryDevice.setValue(device);
            ShowDailySummaryDirections action = new ShowDailySummaryDirections(null);
            Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment).navigate(action);
        }

        // The click is logged for every path past the show-case check.
        hubbleAnalyticsManager.logSimpleEvent("db_daily_summary_click");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read from the arguments only while still -1; no arguments or a null parse
        // give 0, meaning no deep link.
        if (getArguments() != null) {
            DevicesFragmentArgs args = DevicesFragmentArgs.fromBundle(getArguments());
            if (args != null && pendingDeepLinkAction == -1) {
                pendingDeepLinkAction = args.getType();
            } else {
                pendingDeepLinkAction = 0;
            }

        } else {
            pendingDeepLinkAction = 0;
        }
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is wrapped in LifecycleBoundValue tied to this fragment. The refreshing
        // value is bound to freeTrialPromoAvailable, and the count starts at 0 until
        // refreshFreeTrialState sets the days left.
        final FragmentDevicesBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_devices, container, false);
        this.binding = new LifecycleBoundValue<>(this, binding);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setDevicesFragment(this);
        binding.setRefreshing(freeTrialPromoAvailable);
        binding.setCount(0);
        EventTracker.getInstance().trackUserType("connected");
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isAnyFancyShown = false;
        String userId = userPrefs.userId;
        if (userId != null) {
            // Reads the same per-user show-case mask that the layout listener writes; an unknown
            // user id skips this block.
            int showCase = sharedPrefs.getInt(userId, 0);
            boolean isPrivacyCamera = false;
            if (devices != null) {
                for (Device device : devices) {
                    isPrivacyCamera |= device.isDeviceSupportPrivacyMode();
                }
            }
            // Any unseen card bit clears the old queue and retries the show case after 500 ms,
            // giving the list time to lay out. The reorder and privacy cards count only while
            // several cameras or a privacy camera are listed, as only then are they queued.
            if ((showCase & 1) == 0 ||
                    ((showCase & 0x400) == 0 && devices != null && devices.size() > 1) ||
                    ((showCase & 0x800) == 0 && isPrivacyCamera)) {
                ((FlavourBaseActivity) requireActivity()).clearFancyQueue();

                // A Handler created here posts to the main thread, so DevicesRunnable runs there
                // half a second later.
                Handler handler = new Handler();
                Runnable r = new DevicesRunnable(this, 1);
                handler.postDelayed(r, 500);
                isAnyFancyShown = true;
            }
        }
        // In-app messages appear only when no show case is pending, so the two never overlap.
        if (!isAnyFancyShown) {
            EventTracker.getInstance().showInAppMessage(subscriptionOfferStore, deviceMqttHelper);
        }
        hubbleAnalyticsManager.setScreen(getActivity(), "Dashboard");
        // Banners are rebuilt only once at least one device is known.
        if (devices != null && devices.size() > 0) {
            updateBanners();
        }

        // BadTokenException from a window that has gone is caught and ignored, so resume still
        // reaches the deep-link step.
        try {
            String[] permissions = PermissionUtils.PERMISSIONS;
            if (!requireActivity().isFinishing() && !((FlavourBaseActivity) requireActivity()).isFancyShowCase()) {
                // A pending rating request from a successful stream or multi-view opens the
                // feedback popup; the streaming request wins when both are set.
                boolean streamingFeedbackRating = preferences.prefs.getBoolean("app_streaming_success_rating", false);
                boolean isHighVersion = preferences.prefs.getBoolean("multi_view_success_rating", false);

                if (streamingFeedbackRating || isHighVersion) {
                    String feedbackStatus = streamingFeedbackRating ? "app_streaming_success_rating" : "multi_view_success_rating";
                    ((FlavourBaseActivity) requireActivity()).showFeedbackPopup(getViewLifecycleOwner(), feedbackStatus,
                            new AppRatingDialog.RatingCallback() {
                                /**
                                 * Set user feedback shown status
                                 */
                                @Override
                                public void visibleFeedBack(String feedbackStatus) {
                                    // Clears only the flag that was shown, so each request brings
                                    // up the popup once and the other flag waits for a later
                                    // resume.
                                    if ("app_streaming_success_rating".equals(feedbackStatus)) {
                                        preferences.editor.delegate.putBoolean("app_streaming_success_rating", false);
                                        preferences.editor.commit();
                                    } else {
                                        preferences.editor.delegate.putBoolean("multi_view_success_rating", false);
                                        preferences.editor.commit();
                                    }
                                }
                            });
                }
            }
        } catch (WindowManager.BadTokenException e) {
            // ignore
        }
        // The deep link runs once: after 1.5 s, type 1 opens the daily summary and type 19 the
        // first device, each only if the fragment is still visible and added; the type then resets
        // to 0.
        if (pendingDeepLinkAction != 0) {
            if (pendingDeepLinkAction == 1) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVisible() && isAdded()) {
                            showDailySummary();
                        }
                    }
                }, 1500);
            }
            if (pendingDeepLinkAction == 19) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVisible() && isAdded()) {
                            openFirstDevice();
                        }
                    }
                }, 1500);
            }
            pendingDeepLinkAction = 0;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A fresh start has no live view pending.
        streamingPaused = false;
        ((MainActivity) requireActivity()).toggleTopView(true);

        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0004");
        IntentFilter filters = new IntentFilter();
        filters.addAction("neo_status_change_action");
        // Receives NEO status broadcasts through the local broadcast manager while started; onStop
        // unregisters the receiver.
        neoStatusReceiver = new NeoConnectionReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(neoStatusReceiver, filters);
        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0002");
        if (networkStatusListener == null) {
            networkStatusListener = new NetworkChangeListener(this);
        }
        // Registered on the application context and unregistered in onStop.
        NetworkMonitor.registerListener(requireContext().getApplicationContext(), networkStatusListener);
        // EventBus throws when the same subscriber registers twice, so the check lets onStart run
        // again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops every bound card; only the primary device's holder can get a true flag, and only
        // when connectToDevice set streamingPaused.
        Device main = devicesViewModel.getPrimaryDevice();
        String stopId = null;
        if (main != null) {
            final DeviceList.DeviceData deviceData = main.getDeviceData();
            stopId = deviceData.getRegistrationId();
        }
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            RecyclerView.ViewHolder viewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
            if (viewHolder instanceof GeneralCameraViewHolder) {
                final GeneralCameraViewHolder generalViewHolder = (GeneralCameraViewHolder) viewHolder;
                boolean isStreaming = generalViewHolder.isStreaming() && generalViewHolder.isSameDevice(stopId);
                isStreaming &= streamingPaused;
                generalViewHolder.stopStreaming(isStreaming, false);
            }
        }

        if (getActivity() != null && neoStatusReceiver != null) {
            try {
                Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0005");
                // unregisterReceiver throws IllegalArgumentException for a receiver that is not
                // registered; that case is caught and printed.
                LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(neoStatusReceiver);
                neoStatusReceiver = null;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        Log.i(TlsSettings.ConnectionMode.NEO.toString(), "002-0003");

        if (networkStatusListener != null) {
            NetworkMonitor.unregisterListener(networkStatusListener);
        }
        networkStatusListener = null;
        neoStatusReceiver = null;
        // Removing the layout listener stops it from queueing show-case cards while the screen is
        // stopped.
        binding.value.deviceList.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        // Posts an EventSender message with codes 4103 and 16386, then ends any multi-select
        // through actionMode.finish.
        EventSender.send(4103, 16386, EventBus.getDefault());
        if (actionMode != null) {
            actionMode.finish();
        }

        // Unregistering ends getMessage delivery until the next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Device, MQTT and sharing models are scoped to the activity and shared with other
        // screens; event, DND and summary models belong to this fragment.
        devicesViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        eventViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceEventStore.class);
        dndViewModel = new ViewModelProvider(this, viewModelFactory).get(DndViewModel.class);
        promotionViewModel = new ViewModelProvider(this, viewModelFactory).get(DailySummaryViewModel.class);
        cameraSharingViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ShareViewModel.class);


        // Pass home name to DeviceManagementViewModel
        String homeName = devicesViewModel.homeName = userPrefs.homeName;

        // Pass home name and user id to Dnd view model.
        dndViewModel.deviceId = homeName;
        // The DND model gets the home name as deviceId and the user id as sessionId;
        // dndSessionObserver loads stored sessions by that session id.
        dndViewModel.refresh = false;
        dndViewModel.sessionId = userPrefs.userId;

        loadingView = binding.value.loadingAnimation;
        // Starts false, so the DND banner stays hidden until a session is found enabled.
        dndActive.setValue(false); // default to false
        // Pull-to-refresh goes through MultiCallback built with this fragment, whose onRefresh
        // opens the sync dialog.
        binding.value.refreshLayout.setOnRefreshListener(new MultiCallback(this));

        devicesViewModel.isRefreshing.observe(getViewLifecycleOwner(), new DevicesFragmentObserver(this, 0));

        List<ViewHolderType> viewTypes = ViewHolderProvider.getViewHolderList(requireContext());
        // The card adapter gets this fragment as its callback target, plus shared preferences,
        // executors and view models; several slots are passed as null.
        adapter = new DeviceListAdapter(this, getViewLifecycleOwner(), viewTypes, deviceRepository, hintStore, sharedPrefs, devicesViewModel,
                preferences, hubbleAnalyticsManager, prefsHelper, subscriptionOfferStore, null,
                userPrefs, null, appExecutors, null,
                null, null, null);
        binding.value.setSelectedDevice(adapter);
        bannerAdapter = new DeviceAdapter(bannerItems, this, userPrefs);
        binding.value.setFilterOption(bannerAdapter);
        binding.value.filterList.addItemDecoration(spacingDecoration);

        // Sharing the same LiveData with the view model lets the observer below rebuild banners
        // whenever the DND state changes.
        devicesViewModel.dndBannerVisible = dndActive;
        devicesViewModel.forceRefresh = false;
        freeTrialPromoAvailable.postValue(false);

        String[] permissions = PermissionUtils.PERMISSIONS;
        // Card dragging goes through DeviceDragCallback attached to the list with an
        // ItemTouchHelper.
        DeviceDragCallback dragCallback = new DeviceDragCallback(this);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(binding.value.deviceList);

        AppLogger.logger.info("getDevice list");
        devicesViewModel.publishNavigationEvent(true);
        // The loading animation plays only while no devices are known; setContentVisible stops it.
        if (devices == null || devices.size() == 0) {
            loadingView.playAnimation();
            loadingView.setVisibility(View.VISIBLE);
        }
        // Device list updates arrive through DevicesFragmentObserver with argument 2, the same
        // observer the upgrade handler attaches again.
        devicesViewModel.deviceList.observe(getViewLifecycleOwner(), new DevicesFragmentObserver(this, 2));
        if (!NetworkMonitor.isNetworkConnected(requireContext())) {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, -1);
        }

        // After a scroll, cards outside the visible range stop streaming. Fully visible positions
        // are preferred and partly visible ones used as a fallback: with first 1 and last 2 among
        // five items, positions 0, 3 and 4 are stopped if bound.
        binding.value.deviceList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (lm != null) {
                    int first = lm.findFirstCompletelyVisibleItemPosition();
                    int last = lm.findLastCompletelyVisibleItemPosition();
                    if (first == RecyclerView.NO_POSITION) {
                        first = lm.findFirstVisibleItemPosition();
                    }
                    if (last == RecyclerView.NO_POSITION) {
                        last = lm.findLastVisibleItemPosition();
                    }

                    for (int i = 0; i < adapter.getItemCount(); ++i) {
                        if (i >= first && i <= last) {
                            continue;
                        }

                        RecyclerView.ViewHolder oldViewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
                        if (oldViewHolder instanceof GeneralCameraViewHolder) {
                            ((GeneralCameraViewHolder) oldViewHolder).stopStreaming(false, false);
                        }
                    }
                }
            }
        });

        binding.value.filterList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Pull-to-refresh is off while the banner strip scrolls and on again when it is
                // idle, so a banner swipe does not start a refresh.
                binding.value.refreshLayout.setEnabled(newState == RecyclerView.SCROLL_STATE_IDLE);
            }
        });

        devicesViewModel.dndBannerVisible.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateBanners();
            }
        });

        // Free-trial state is computed last, once the bindings exist, because it writes the bound
        // count.
        refreshFreeTrialState();
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public void onDeviceIdChanged(String id) {
        // DO-NOTHING
    }

    @Override
    public void onDeviceRenamed(Device oldDevice, String previousName, String newName) {
        // DO-NOTHING
    }

    @Override
    public void onDeviceStateChanged(Device newDevice, boolean foreground) {
        // Ignored in multi-select or while a show case is on screen.
        if (actionMode != null || ((FlavourBaseActivity) requireActivity()).isFancyShowCase()) {
            return;
        }
        int index;
        // Foreground: every other bound card stops streaming, then the chosen card starts.
        // Background: only the chosen card stops.
        if (foreground) {
            index = -1;
            for (Device next : devices) {
                ++index;
                if (newDevice.getDeviceData().getRegistrationId().compareToIgnoreCase(next.getDeviceData().getRegistrationId()) == 0) {
                    break;
                }
            }

            for (int i = 0; i < adapter.getItemCount(); ++i) {
                RecyclerView.ViewHolder oldViewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(i);
                if (oldViewHolder instanceof GeneralCameraViewHolder) {
                    if (index == i) {
                        continue;
                    }
                    ((GeneralCameraViewHolder) oldViewHolder).stopStreaming(false, false);
                }
            }
            RecyclerView.ViewHolder oldViewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(index);
            if (oldViewHolder instanceof GeneralCameraViewHolder) {
                ((GeneralCameraViewHolder) oldViewHolder).startStreaming();
            }
        } else {
            index = -1;
            for (Device next : devices) {
                ++index;
                if (newDevice.getDeviceData().getRegistrationId().compareToIgnoreCase(next.getDeviceData().getRegistrationId()) == 0) {
                    break;
                }
            }
            RecyclerView.ViewHolder oldViewHolder = binding.value.deviceList.findViewHolderForAdapterPosition(index);
            if (oldViewHolder instanceof GeneralCameraViewHolder) {
                ((GeneralCameraViewHolder) oldViewHolder).stopStreaming(false, false);
            }
        }
    }
}
