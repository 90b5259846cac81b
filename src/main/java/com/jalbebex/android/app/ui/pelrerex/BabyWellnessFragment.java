/*
 * Shows the user's wellness devices in a RecyclerView backed by an activity-scoped
 * DeviceManagementViewModel. onCreateView inflates the binding, onActivityCreated gets the shared
 * view models and builds the DeviceListAdapter, and onStart attaches the device-data observer once
 * per view lifecycle. Adapter callbacks arrive through handleAction and the DeviceActionListener
 * methods, which turn action strings and device model prefixes into navigation, dialogs,
 * permission requests or a floating stream. HintScreenShow events arrive on a background thread
 * and are handed to the main-thread executor. The showcase hints record their progress in per-user
 * secure preference entries, so a hint already recorded is skipped.
 */
package com.jalbebex.android.app.ui.pelrerex;

import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;
import app.accounts.SelectionCallback;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.MediaStorage;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.viewholder.ViewHolderProvider;
import com.jalbebex.android.app.ui.viewholder.ViewHolderType;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerAppReview;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.HintScreenShow;
import com.jalbebex.android.app.ui.wellness.viewHolder.ThermometerViewHolder;
import com.jalbebex.android.app.util.AppNavigation;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.mqtt.MqttViewModel;

import app.navigation.BaseFragment;

import app.ui.adapter.DeviceListAdapter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.navigation2.SwitchRunnable;
import app.navigation2.WifiSetupViewModel;

import app.databinding.BabyWellnessBinding;

import app.pelrerex.BabyWellnessObserver;
import app.pelrerex.BabyWellnessTask;
import app.pelrerex.CardTextModel;
import app.pelrerex.LinkViewModel;
import app.pelrerex.ShowLatestSingleTemperatureFragmentDirections;
import app.pelrerex.ShowManualTemperatureFragmentDirections;
import app.pelrerex.ShowTemperatureFeverCycleFragmentDirections;
import app.pelrerex.ShowThermometerDashboardFragmentDirections;
import app.pelrerex.ShowThermometerProfileSelectionFragmentDirections;
import app.pelrerex.ShowThermometerSettingFragmentDirections;
import app.pelrerex.ShowWebPageFragmentDirections;
import app.pelrerex.ShowPelrerexDetailsFragmentDirections;

import app.di.SyncMarker;

import bratadex.viewholder.BrataDexViewHolder;

import app.livestream.FloatingStreamManager;

import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;

import app.storage2.DeviceKeys;

import app.callbacks.LiveDataObserver;

import app.ui.listeners.ClickHandler;

import org.greenrobot.eventbus.EventBus;

import app.core.AppExecutors;

import app.securestore.SecureSharedPreferences;

import logging.AppLogger;

/**
 * Lists the user's wellness devices, routes adapter actions to navigation or dialogs, and runs the
 * first-use showcase hints. Subscribes to EventBus from onCreate until the first of
 * onDestroyView or onDestroy.
 */
public class BabyWellnessFragment extends BaseFragment
        implements SyncMarker, DeviceActionListener, SelectionCallback {

    public static Status status = Status.SUCCESS;
    /**
     * Built in onActivityCreated and asked in onResume to check whether feedback should be shown;
     * the null check in onResume covers a resume before it has been built.
     */
    public ThermometerAppReview appReview;
    /**
     * Replaced with FloatingStreamManager.getInstance() on every startStreamView call, so it holds
     * the instance from the last attempt.
     */
    public FloatingStreamManager floatingStreamManager;
    /**
     * Set by onDeviceIdChanged and read by startStreamView, including the later call from
     * onActivityResult, so it must still name the device chosen before the overlay settings screen
     * opened.
     */
    public String registrationId;
    /**
     * Bound to this fragment; methods that may run without a view check value for null before
     * touching the layout.
     */
    public LifecycleBoundValue<BabyWellnessBinding> binding;
    @Inject public AppPreferences appPrefs;
    @Inject public ViewModelProvider.Factory viewModelFactory;
    @Inject public AppExecutors appExecutors;
    @Inject public SecureSharedPreferences securePrefs;
    @Inject public MediaStorage mediaStorage;
    @Inject public DevicePreferences devicePrefs;

    /**
     * Scoped to the activity, so its devices list is shared with other fragments of that activity;
     * both layout listeners loop over devices.size() adapter positions.
     */
    public DeviceManagementViewModel deviceViewModel;
    public HubbleProfileViewModel profileViewModel;
    /**
     * Created in onActivityCreated; the observers and the permission result call
     * notifyDataSetChanged on it, so none of them may fire before then.
     */
    public DeviceListAdapter adapter;
    public WifiSetupViewModel wifiSetupViewModel;
    public MqttViewModel mqttViewModel;
    public MedicationReminderViewModel medicationReminderViewModel;
    /**
     * needToShowHint sets this on every call, whichever branch ran, so the hint logic runs at most
     * once until the sleep_ace_device event resets it.
     */
    public boolean hintShown = false;
    /**
     * The list is shown as the wellness dashboard, so the showcase tour stores its done flag under
     * the "16" key that needToShowHint reads.
     */
    public boolean isDashboard = true;

    /**
     * Maps string tags to row views for the showcase; the layout listeners clear and refill it
     * just before posting a SwitchRunnable.
     */
    public HashMap<String, View> showCaseViews = new HashMap<>();

    /**
     * Filled in onActivityCreated from ViewHolderProvider and handed to the adapter, which uses it
     * to pick row types.
     */
    public List<ViewHolderType> viewHolderTypes = null;
    /**
     * Read by the location_permission_check action: while false, a denied permission shows the
     * explanatory dialog instead of calling requestPermissions.
     */
    public boolean canRequestLocationPermission = false;

    /**
     * onPrepareOptionsMenu uses this one flag for both the content and tracker items, so they are
     * shown or hidden together.
     */
    public boolean showMenuItems = false;
    /**
     * Set by the lux_device_re_fetch_query action and cleared by the sleep_ace_device event; while
     * true, neither showWindowPinShowcase nor the second branch of needToShowHint queues anything.
     */
    public boolean refetchRequested = false;

    /**
     * Read from remote config in onActivityCreated; any nonzero value counts as enabled, so both 1
     * and -1 turn it on.
     */
    public boolean isLocalSupportEnabled = false;
    /**
     * Holds the view lifecycle owner that already received the device-data observer, so onStart,
     * which runs after every return to the foreground, adds that observer only once per view.
     */
    private LifecycleOwner deviceDataObserverOwner;
    /**
     * The Lux banner shows only while this is false.
     */
    public boolean ccBannerClosed = false;

    public BabyWellnessFragment() {
        // Required empty public constructor
    }

    /**
     * One-shot listener added by needToShowHint. On the next layout it gathers the rows to
     * highlight and, if the list sits at its top, posts a SwitchRunnable 100 ms later.
     */
    public ViewTreeObserver.OnGlobalLayoutListener firstLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A detached fragment still goes on when the activity reports a fancy showcase
                    // in progress; otherwise it returns before removing itself, so it runs again
                    // on the next layout.
                    if (!isAdded()) {
                        if (getActivity() == null
                                || !((FlavourBaseActivity) getActivity()).isFancyShowCase()) {
                            return;
                        }
                    }
                    // Starts from an empty map so views collected on an earlier pass cannot be
                    // reused.
                    showCaseViews.clear();
                    // Removed before any other work, so this listener runs its collection at most
                    // once per registration.
                    binding
                            .value
                            .recyclerView
                            .getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                    // The cast expects a LinearLayoutManager; a missing manager gives null and is
                    // handled by the check below.
                    LinearLayoutManager layoutManager =
                            (LinearLayoutManager)
                                    binding.value.recyclerView.getLayoutManager();
                    // Rows are collected only when item 0 is fully visible; if the list is
                    // scrolled, the listener has already removed itself and nothing is queued
                    // until needToShowHint adds it again.
                    if (layoutManager != null
                            && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        ((FlavourBaseActivity) requireActivity()).clearFancyQueue();
                        // findViewByPosition returns null for positions not laid out, hence the
                        // null checks. The BrataDex entry is overwritten, so the last one
                        // wins. The thermometer entry keeps the first one found.
                        for (int i = 0; i < deviceViewModel.devices.size(); i++) {
                            View view = layoutManager.findViewByPosition(i);
                            RecyclerView.ViewHolder viewHolder =
                                    binding.value
                                            .recyclerView
                                            .findViewHolderForAdapterPosition(i);
                            if (viewHolder instanceof BrataDexViewHolder) {
                                if (view != null) {
                                    showCaseViews.put("0089", view);
                                }
                            } else if (viewHolder instanceof ThermometerViewHolder) {
                                if (view != null
                                        && !showCaseViews.containsKey(
                                                "^(?i)(AViTA|MBP75SN-).*$")) {
                                    showCaseViews.put("^(?i)(AViTA|MBP75SN-).*$", view);
                                }
                            }
                        }
                        // new Handler() binds to the main looper here because layout callbacks run
                        // on the main thread; the 100 ms delay lets this layout pass finish before
                        // the runnable runs.
                        new Handler().postDelayed(new SwitchRunnable(BabyWellnessFragment.this, this), 100);
                    }
                }
            };

    /**
     * Same one-shot pattern as firstLayoutListener, but it needs the fragment attached, skips the
     * top-of-list check, and collects only BrataDex views.
     */
    public ViewTreeObserver.OnGlobalLayoutListener secondLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Unlike firstLayoutListener, a detached fragment does nothing here and the
                    // listener stays registered for the next layout.
                    if (isAdded() && getActivity() != null) {
                        showCaseViews.clear();
                        binding
                                .value
                                .recyclerView
                                .getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                        // No top-of-list check follows, so rows are collected wherever the list is
                        // scrolled, as long as a layout manager exists.
                        LinearLayoutManager layoutManager =
                                (LinearLayoutManager)
                                        binding.value.recyclerView.getLayoutManager();
                        if (layoutManager != null) {
                            ((FlavourBaseActivity) requireActivity()).clearFancyQueue();
                            for (int i = 0; i < deviceViewModel.devices.size(); i++) {
                                View view = layoutManager.findViewByPosition(i);
                                RecyclerView.ViewHolder viewHolder =
                                        binding.value
                                                .recyclerView
                                                .findViewHolderForAdapterPosition(i);
                                if (viewHolder instanceof BrataDexViewHolder) {
                                    if (view != null) {
                                        showCaseViews.put("0089", view);
                                    }
                                }
                            }
                            // Same delayed hand-off as firstLayoutListener, now with a map holding
                            // at most the BrataDex entry.
                            new Handler().postDelayed(new SwitchRunnable(BabyWellnessFragment.this, this), 100);
                        }
                    }
                }
            };

    /**
     * Both observers ignore the Boolean they receive and redraw the whole list, so an error and an
     * update lead to the same repaint.
     */
    public final Observer<Boolean> errorObserver =
            state -> {
                adapter.notifyDataSetChanged();
            };

    public final Observer<Boolean> updateObserver =
            state -> {
                adapter.notifyDataSetChanged();
            };

    /**
     * Needs the view that onCreateView created, since it reads binding.value and the view
     * lifecycle owner; it wires view models, adapter and scroll handling in that order.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast expects a MainActivity host; the bottom and top bars are both switched on
        // whenever this list is shown.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).toggleFlavourBottomView(true);
            ((MainActivity) getActivity()).toggleTopView(true);
        }
        isLocalSupportEnabled =
                mHubbleRemoteConfigUtil.getLong("comfort_cloud_local_support_new") != 0;
        viewHolderTypes = ViewHolderProvider.getViewHolderList(requireContext());
        appReview =
                new ThermometerAppReview(
                        getContext(),
                        userSharedPrefUtil,
                        mHubbleRemoteConfigUtil,
                        hubbleAnalyticsManager,
                        mBackUpUserSharedPrefUtil);

        // All five view models come from the activity's provider, so they outlive this fragment's
        // view and keep their data when the view is recreated.
        deviceViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(DeviceManagementViewModel.class);
        wifiSetupViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(WifiSetupViewModel.class);
        medicationReminderViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(MedicationReminderViewModel.class);
        profileViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(HubbleProfileViewModel.class);
        mqttViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(MqttViewModel.class);
        // Bound to the view lifecycle owner, so these observers are dropped in onDestroyView and
        // added again when onActivityCreated runs for a new view.
        deviceViewModel.updateEvent.observe(getViewLifecycleOwner(), updateObserver);
        deviceViewModel.errorEvent.observe(getViewLifecycleOwner(), errorObserver);

        // The nav controller passed here comes from getNavController, which returns null if the
        // view is not yet attached; the nulls fill constructor slots this screen does not supply.
        adapter =
                new DeviceListAdapter(
                        this,
                        getViewLifecycleOwner(),
                        viewHolderTypes,
                        null,
                        null,
                        null,
                        deviceViewModel,
                        appPrefs,
                        hubbleAnalyticsManager,
                        null,
                        mHubbleRemoteConfigUtil,
                        null,
                        mUserProperty,
                        wifiSetupViewModel,
                        appExecutors,
                        getNavController(),
                        mqttViewModel,
                        requireActivity(),
                        viewModelFactory);
        binding.value.setViewModel(adapter);
        if (binding.value != null) {
            final LinearLayoutManager layoutManager =
                    (LinearLayoutManager)
                            binding.value.recyclerView.getLayoutManager();
            binding
                    .value
                    .recyclerView
                    .addOnScrollListener(
                            new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrollStateChanged(
                                        @NonNull RecyclerView recyclerView, int newState) {
                                    super.onScrollStateChanged(recyclerView, newState);
                                }

                                @Override
                                public void onScrolled(
                                        @NonNull RecyclerView recyclerView, int dx, int dy) {
                                    // Pull-to-refresh is allowed only while the first row is fully
                                    // visible; for example, once scrolling leaves row 2 as the
                                    // first complete row, the check gives false and the refresh
                                    // gesture is off.
                                    if (layoutManager != null) {
                                        binding
                                                .value
                                                .swipeRefresh
                                                .setEnabled(
                                                        layoutManager
                                                                        .findFirstCompletelyVisibleItemPosition()
                                                                == 0);
                                    }
                                }
                            });
        }
    }

    /**
     * Handles the return from the overlay permission settings screen that onDeviceIdChanged opens
     * with code 4149; the grant is judged by rechecking canDrawOverlays, not by resultCode.
     */
    @Override
    public void onActivityResult(
            final int requestCode, final int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4149) {
            if (((FlavourBaseActivity) requireActivity()).canDrawOverlays()) {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(),
                        "005-0010 : streaming success");
                // Streams the device whose id onDeviceIdChanged stored before leaving for the
                // settings screen.
                startStreamView();
            } else {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(),
                        "005-0010 : streaming fail");
                ((FlavourBaseActivity) requireActivity()).showPermissionDeniedSnackBar();
            }
        }
    }

    /**
     * The isRegistered guard matters because EventBus throws if the same subscriber registers
     * twice.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Inflates with attachToRoot false, as fragments require, and starts with refreshing off and
     * the Lux setup-incomplete title.
     */
    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        BabyWellnessBinding binding =
                DataBindingUtil.inflate(
                        inflater, R.layout.fragment_baby_wellness, container, false);
        binding.setLifecycleOwner(this);
        binding.setRefreshing(false);
        binding.setFragment(this);
        binding.setTitle(getString(R.string.lux_setup_incomplete));
        // Later methods reach the binding only through this wrapper's value, which can be null
        // outside the view's lifetime.
        this.binding = new LifecycleBoundValue<BabyWellnessBinding>(this, binding);
        return binding.getRoot();
    }

    /**
     * Unregisters only if onDestroyView has not already done so; the guard keeps the second call
     * from failing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Removes the not-touchable flag that needToShowHint may have set, so leaving the screen
     * cannot leave the activity window ignoring touches.
     */
    @Override
    public void onPause() {
        super.onPause();
        clearWindowFlags();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.findItem(R.id.menu_content).setVisible(showMenuItems);
        menu.findItem(R.id.menu_tracker).setVisible(showMenuItems);
    }

    /**
     * Callback received when a permissions request has been completed.
     *
     * @param requestCode The request code passed in requestPermissions(android.app.Activity, String,
     *     int, Bundle)
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions which is either
     *     PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request sent by handleAction with code 4134 is handled; an empty
        // grantResults, which the platform gives when the request is interrupted, is ignored.
        if (requestCode == 4134 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant the whole list is redrawn so rows can reflect the new permission state.
                adapter.notifyDataSetChanged();
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // The dialog appears only when the system would no longer show a rationale after
                // the denial; otherwise the denial is accepted with no dialog.
                if (!shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.showPermissionDialogSimple(
                            requireContext(),
                            getString(R.string.require_location_access_title),
                            getString(R.string.require_location_scan_description),
                            getString(R.string.require_location_access_btn),
                            new FragmentClickHandler(this));
                }
            }
        }
    }

    /**
     * Runs on every return to the screen, so the feedback check repeats each time the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (appReview != null) {
            appReview.checkAndShowFeedback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getView() is null when no view exists. Comparing owners stops a second observer on the
        // same view after a stop and start, while a recreated view, which has a new owner, gets
        // its own observer.
        if (getView() != null && deviceDataObserverOwner != getViewLifecycleOwner()) {
            deviceDataObserverOwner = getViewLifecycleOwner();
            deviceViewModel
                    .observeDeviceDataList()
                    .observe(getViewLifecycleOwner(), new BabyWellnessObserver(this, 0));
        }
    }

    /**
     * Stores the id first so the direct call and the later onActivityResult call stream the same
     * device; below API 23 a failed overlay check ends here with only a log line.
     */
    @Override
    public void onDeviceIdChanged(final String registrationId) {
        this.registrationId = registrationId;
        if (((FlavourBaseActivity) requireActivity()).canDrawOverlays()) {
            startStreamView();
        } else {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(),
                    "005-0010 : streaming ask");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Opens the overlay permission page for this package; onActivityResult picks up
                // the return through request code 4149.
                startActivityForResult(
                        new Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse(
                                        "package:" + getActivity().getApplicationContext().getPackageName())),
                        4149);
            }
        }
    }

    /**
     * Streams only when the device exists, has device data, reports itself available and its retry
     * count for the hubble key is not -1; otherwise a snackbar explains why.
     */
    public final void startStreamView() {
        floatingStreamManager = FloatingStreamManager.getInstance();
        final Device device = deviceViewModel.findDeviceByRegistrationId(registrationId);
        if (device != null
                && device.getDeviceData() != null
                && device.getDeviceData().isIsAvailable()
                && NetworkMonitor.getRetryCount(device.getDeviceData().getHubbleStr().getKey())
                != -1) {
            if (floatingStreamManager != null) {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(),
                        "005-0004 : streaming visible");
                floatingStreamManager.show(
                        requireActivity(),
                        device,
                        mediaStorage,
                        devicePrefs);
            }
        } else {
            // Stays the message when the device or its device data is missing.
            int message = R.string.device_unavaible;
            if (device != null && device.getDeviceData() != null) {
                final String mHubbleKey = DeviceKeys.getHubbleKey(device);
                // Checks run in order, so a lost network wins over an offline device; for example,
                // with the network connected and the device unavailable, camera_offline_msg is
                // shown.
                if (!NetworkMonitor.isNetworkConnected(requireContext())) {
                    message = R.string.no_network_msg;
                } else if (!device.getDeviceData().isIsAvailable()) {
                    message = R.string.camera_offline_msg;
                } else if (NetworkMonitor.getRetryCount(mHubbleKey) == 0) {
                    message = R.string.camera_connecting;
                } else if (NetworkMonitor.getRetryCount(mHubbleKey) == -1) {
                    message = R.string.camera_connect_error;
                } else {
                    // -1 marks no specific reason and is mapped back to the generic unavailable
                    // message right below.
                    message = -1;
                }
                if (message == -1) {
                    message = R.string.device_unavaible;
                }
                SnackbarUtils.showSnackbar(requireContext(), message, -1);
            } else {
                SnackbarUtils.showSnackbar(requireContext(), message, -1);
            }
        }
    }

    /**
     * Queues the window pin showcase once per user: bit 0x80 of the user's int in securePrefs
     * marks it as shown. It is skipped during a refetch or when the row's pin view is not visible,
     * and alone selects LUX_CC_PIN_ALONE over LUX_CC_PIN.
     */
    public final void showWindowPinShowcase(View view, boolean alone) {
        if ((securePrefs.getInt(mUserProperty.userId, 0) & 0x80) == 0
                && !refetchRequested
                && view.findViewById(R.id.window_pin).getVisibility() == View.VISIBLE) {
            // Scrolls to the top before queueing the pin view for the showcase.
            binding.value.recyclerView.smoothScrollToPosition(0);
            ((FlavourBaseActivity) requireActivity())
                    .addToFancyQueue(
                            view.findViewById(R.id.window_pin),
                            alone
                                    ? AppNavigation.Destination.LUX_CC_PIN_ALONE
                                    : AppNavigation.Destination.LUX_CC_PIN,
                            binding.value.recyclerView);
            // Remember that the window pin showcase has been shown
            int flags = securePrefs.getInt(mUserProperty.userId, 0) | 0x80;
            // The flags are read again and ORed so other bits kept in the same int survive; stored
            // 0x05 becomes 0x85.
            SecureSharedPreferences.Editor editor = securePrefs.editor;
            editor.putInt(mUserProperty.userId, flags);
            // commit writes synchronously, so the bit is stored before this method returns.
            editor.commit();
        }
    }

    /**
     * Needs more than one device, a thermometer_location_permission_check key that exists and is
     * false, and is_thermometer_setup false. The contains check matters because getBoolean's
     * default false would otherwise treat a missing key as false.
     */
    public final void checkShowHint() {
        if (deviceViewModel != null && deviceViewModel.devices != null && deviceViewModel.devices.size() > 1) {
            if (appPrefs.preferences.contains("thermometer_location_permission_check")
                    && !appPrefs.preferences.getBoolean("thermometer_location_permission_check", false)
                    && !appPrefs.preferences.getBoolean("is_thermometer_setup", false)) {
                // Show the coach mark while the thermometer is not set up
                needToShowHint();
            }
        }
    }

    /**
     * If the user's "16" entry is not true, it blocks touches and waits for the next layout
     * through firstLayoutListener; if that entry is true but bit 0x80 is unset, it scrolls to the
     * top and posts BabyWellnessTask 4 after 100 ms.
     */
    public final void needToShowHint() {
        if (!hintShown) {
            if (!securePrefs.getBoolean(
                    mUserProperty.userId + "16", false)
                    && binding.value != null) {
                if (getActivity() != null) {
                    // The window ignores touches from here until clearWindowFlags runs, which
                    // onPause calls.
                    getActivity()
                            .getWindow()
                            .setFlags(
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
                // Waits for the next layout so row views exist before firstLayoutListener looks
                // them up.
                binding
                        .value
                        .recyclerView
                        .getViewTreeObserver()
                        .addOnGlobalLayoutListener(firstLayoutListener);
            } else if ((securePrefs.getInt(
                            mUserProperty.userId, 0)
                            & 0x80)
                    == 0) {
                if (!refetchRequested && binding.value != null) {
                    binding.value.recyclerView.smoothScrollToPosition(0);
                    new Handler().postDelayed(new BabyWellnessTask(this, 4), 100);
                }
            }
        }
        // Set even when neither branch ran, for example when the binding was null, so a later call
        // does not retry until the flag is reset.
        hintShown = true;
    }

    /**
     * Adds one view to the activity's showcase queue, anchored to the recycler view; does nothing
     * while detached.
     */
    public final void addShowCaseViews(View view, AppNavigation.Destination type) {
        if (getActivity() != null) {
            ((FlavourBaseActivity) getActivity())
                    .addToFancyQueue(view, type, binding.value.recyclerView);
        }
    }

    /**
     * Clearing a flag that is not set has no effect, so this is harmless when no hint blocked
     * touches.
     */
    public final void clearWindowFlags() {
        if (getActivity() != null) {
            getActivity()
                    .getWindow()
                    .clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Pull-to-refresh triggers nothing here; fetchDeviceData is called from the re-fetch action
     * instead.
     */
    @Override
    public void onRefresh() {}

    /**
     * forceRefresh on the view model is set to true on every call, whatever forceFetch is;
     * forceFetch only decides the binding's enabled state, which is false during a forced fetch.
     */
    public void fetchDeviceData(boolean forceFetch) {
        if (binding.value == null) {
            return;
        }
        binding.value.setEnabled(!forceFetch);
        // Fetch device list API
        deviceViewModel.accountId = mUserProperty.accountId;
        deviceViewModel.forceRefresh = true;
        deviceViewModel
                .observeDeviceList()
                .observe(getViewLifecycleOwner(), new BabyWellnessObserver(this, 1));
        // Loads all profiles for the same account next to the device list; both results go to
        // BabyWellnessObserver instances told apart by their second argument.
        profileViewModel
                .getAllProfiles(mUserProperty.accountId, true)
                .observe(getViewLifecycleOwner(), new BabyWellnessObserver(this, 2));
    }

    /**
     * Returns null while there is no view, for example before onCreateView or after onDestroyView,
     * so callers must check the result.
     */
    public final NavController getNavController() {
        if (getView() == null) {
            return null;
        }
        return Navigation.findNavController(getView());
    }

    /**
     * NavController throws IllegalArgumentException when the action is unknown from the current
     * destination, which happens when a second tap arrives after the first has already navigated
     * away; that case is logged and dropped.
     */
    public final void navigate(NavDirections directions) {
        if (getNavController() == null) {
            return;
        }
        try {
            getNavController().navigate(directions);
        } catch (IllegalArgumentException e) {
            AppLogger.instance.log("Multiple navigation attempts handled.");
        }
    }

    /**
     * Runs on an EventBus background thread, so UI work goes through mainThreadExecutor and only
     * the preference write runs here. Types are matched ignoring case, and unknown types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void getMessage(HintScreenShow hintScreenShow) {
        if (hintScreenShow
                .getType()
                .equalsIgnoreCase("wellness_device")
                || hintScreenShow
                .getType()
                .equalsIgnoreCase("thermometer_device")) {
            // Writing false makes the key present and false, the state that checkShowHint
            // requires.
            appPrefs.prefEditor.editor.putBoolean("thermometer_location_permission_check", false);
            appPrefs.prefEditor.commit();
            // A visible hint not opened from the user guide runs task 0 only while the thermometer
            // is not set up; a user-guide request runs task 1 whatever isVisible says.
            if (hintScreenShow.isVisible() && !hintScreenShow.isFromUserGuide()) {
                if (!appPrefs.preferences.getBoolean("is_thermometer_setup", false)) {
                    appExecutors.mainThreadExecutor.execute(new BabyWellnessTask(this, 0));
                }
            } else if (hintScreenShow.isFromUserGuide()) {
                appExecutors.mainThreadExecutor.execute(new BabyWellnessTask(this, 1));
            }
        } else if (hintScreenShow
                .getType()
                .equalsIgnoreCase("sleep_ace_device")) {
            // Resets both flags so needToShowHint can run again and refetching no longer holds
            // back the pin showcase.
            refetchRequested = false;
            hintShown = false;
            appExecutors.mainThreadExecutor.execute(new BabyWellnessTask(this, 2));
        } else if (hintScreenShow
                .getType()
                .equalsIgnoreCase("location_permission")) {
            // Only the location_permission type reaches task 3; no preference is touched on this
            // path.
            appExecutors.mainThreadExecutor.execute(new BabyWellnessTask(this, 3));
        }
    }

    /**
     * true selects the location services texts, used when services are off; false selects the
     * location access texts, used when the permission is missing. ClickHandler gets the same flag.
     */
    public final void showLocationDialog(Boolean canRequestLocationPermission, Context context) {
        DialogHelper.showPermissionDialogSimple(
                context,
                context.getString(
                        canRequestLocationPermission
                                ? R.string.require_location_services_title
                                : R.string.require_location_access_title),
                context.getString(
                        canRequestLocationPermission
                                ? R.string.require_location_services_ble
                                : R.string.require_location_scan_description),
                context.getString(
                        canRequestLocationPermission
                                ? R.string.require_location_services_btn
                                : R.string.require_location_access_btn),
                new ClickHandler(this, canRequestLocationPermission));
    }

    @Override
    public void onDeviceStateChanged(Device device, boolean enabled) {
        // Do nothing
    }

    @Override
    public void onDeviceUpdated(Device device) {

    }

    @Override
    public void onDeviceAdded(Device device) {

    }

    /**
     * Routes by the start of the old device's model string: the Pelrerex prefix opens Pelrerex
     * settings, either thermometer prefix opens thermometer settings for the old device's unique
     * ID, and any other model does not navigate.
     */
    @Override
    public void onDeviceReplaced(Device oldDevice, Device newDevice) {
        if (oldDevice
                .getDeviceModel(getContext())
                .startsWith("^(?i)(MBP89SN).*$")) {
            navigate(
                    new ActionOnlyNavDirections(R.id.showPelrerexSetting));
        } else if (
                oldDevice
                        .getDeviceModel(getContext())
                        .startsWith("^(?i)(AViTA|MBP75SN-).*$")
                        ||
                        oldDevice
                                .getDeviceModel(getContext())
                                .startsWith("^(?i)(MBP75SNT).*$")
        ) {
            navigate(new ShowThermometerSettingFragmentDirections(oldDevice.getDeviceUniqueID()));
        }
    }

    @Override
    public void onDeviceMerged(Device oldDevice, Device newDevice) {

    }

    @Override
    public void onDeviceRemoved(Device device) {

    }

    @Override
    public String getCurrentDeviceName() {
        return null;
    }

    @Override
    public void onDeviceLoaded(Device device) { }

    @Override
    public void onDeviceRenamed(Device oldDevice, String previousName, String newName) { }

    @Override
    public void onDeviceFocused(Device device) { }

    @Override
    public void onDevicesSwapped(Device device1, Device device2) {

    }

    @Override
    public void onDeviceSelected(final Device device) {}

    /**
     * Uses the same model prefixes as onDeviceReplaced: thermometers open the thermometer
     * dashboard with isCallDirectly false and the shared device's unique ID, Pelrerex opens its
     * details screen, and other models do not navigate.
     */
    @Override
    public void onDeviceSharingChanged(
            final Device sharedDevice, final Device sharedBy, final boolean isSharedDevice) {
        if (sharedDevice
                        .getDeviceModel(getContext())
                        .startsWith("^(?i)(AViTA|MBP75SN-).*$")
                || sharedDevice
                        .getDeviceModel(getContext())
                        .startsWith("^(?i)(MBP75SNT).*$")) {

            ShowThermometerDashboardFragmentDirections directions =
                    new ShowThermometerDashboardFragmentDirections();
            directions.arguments.put("isCallDirectly", Boolean.FALSE);
            directions.arguments.put("registrationID", sharedDevice.getDeviceUniqueID());
            navigate(directions);
        } else if (sharedDevice
                .getDeviceModel(getContext())
                .startsWith("^(?i)(MBP89SN).*$")) {
            ShowPelrerexDetailsFragmentDirections directions =
                    new ShowPelrerexDetailsFragmentDirections();
            // The Pelrerex details route carries no registration ID.
            directions.arguments.put("isCallDirectly", Boolean.FALSE);
            navigate(directions);
        }
    }

    /**
     * Matches the same setup action string as handleAction; any other value is ignored.
     */
    @Override
    public void onSelected(final String device) {
        switch (device) {
            case "lux_cc_incomplete_setup":
                {
                    ((FlavourBaseActivity) requireActivity())
                            .startDeviceSetupProcess("setup_lux_device");
                    break;
                }
            default:
                {
                }
        }
    }

    /**
     * device may be null, yet new_reading and action_new_profile call getDeviceUniqueID on it, so
     * callers must pass a device for those two actions.
     */
    @Override
    public void handleAction(
            @Nullable final Device device, @NonNull final String action, @Nullable String data) {
        switch (action) {
            case "lux_cc_incomplete_setup":
                {
                    ((FlavourBaseActivity) requireActivity())
                            .startDeviceSetupProcess("setup_lux_device");
                    break;
                }
            case "add_temperature_manual":
                {
                    // Passes data as the first direction argument and null as the second.
                    navigate(new ShowManualTemperatureFragmentDirections(data, null));
                    break;
                }
            case "new_reading":
                {
                    String registrationId = device.getDeviceUniqueID();
                    ShowLatestSingleTemperatureFragmentDirections directions =
                            new ShowLatestSingleTemperatureFragmentDirections(registrationId);
                    // Marks the reading screen as not showing the current reading.
                    directions.arguments.put("isCurrentReading", Boolean.FALSE);
                    navigate(directions);
                    break;
                }
            case "temperature_timeline":
                {
                    navigate(new ShowTemperatureFeverCycleFragmentDirections(data));
                    break;
                }
            case "medication_reminder":
                {
                    // Loads reminders for data and hands them to LiveDataObserver, bound to the
                    // view lifecycle so the observer ends with the view.
                    medicationReminderViewModel.getRemaindersFromDb(data).observe(getViewLifecycleOwner(), new LiveDataObserver(this, data));
                    break;
                }
            case "lux_link_dialog":
                {
                    LinkViewModel dialog = new LinkViewModel(data);
                    dialog.show(getChildFragmentManager(), "LinkDeviceDialog");
                    break;
                }
            case "action_new_profile":
                {
                    String registrationId = device.getDeviceUniqueID();
                    navigate(
                            new ShowThermometerProfileSelectionFragmentDirections(
                                    true, registrationId));
                    break;
                }
            case "action_edit_profile_click":
                {
                    if (data != null && getActivity() != null) {
                        // Stores the profile in prefs and also sends it as an extra, so the
                        // launched activity can read it from either place; skipped when data is
                        // null or the fragment is detached.
                        appPrefs.prefEditor.editor.putString("single_edit_profile", data);
                        appPrefs.prefEditor.commit();
                        Intent startIntent =
                                new Intent(getActivity(), NorleRaLaunchActivity.class);
                        startIntent.putExtra("pelrerex_baby_edit_profile", data);
                        startActivity(startIntent);
                    }
                    break;
                }
            case "lux_link_benefits":
                {
                    // Non-null data is taken to mean the device is linked; the dialog reads this
                    // from the IS_LINKED argument.
                    boolean isLinked = data != null;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("IS_LINKED", isLinked);
                    CardTextModel addLuxDialogBox = new CardTextModel();
                    addLuxDialogBox.setArguments(bundle);
                    addLuxDialogBox.show(getChildFragmentManager(), "LinkDialog");
                    break;
                }
            case "symptom_checker":
                {
                    hubbleAnalyticsManager.setScreen(getActivity(), "Symptom checker Tracker");
                    String title = getString(R.string.symptom_checker);
                    navigate(
                            new ShowWebPageFragmentDirections(
                                    "https://symptomate.com/chatbot/",
                                    title));
                    break;
                }
            case "lux_device_re_fetch_query":
                {
                    // Set before fetching so the pin showcase stays held back while the list
                    // reloads; the sleep_ace_device event clears it.
                    refetchRequested = true;
                    fetchDeviceData(true);
                    break;
                }
            case "location_permission_check":
                {
                    // Returning here has the same effect as break, because nothing follows the
                    // switch.
                    if (getContext() == null) {
                        return;
                    }
                    LocationManager manager =
                            (LocationManager)
                                    getContext().getSystemService(Context.LOCATION_SERVICE);
                    // Location services are checked first; with services off and the permission
                    // denied, the services dialog is shown and no permission request is made.
                    if (!LocationManagerCompat.isLocationEnabled(manager)) {
                        showLocationDialog(true, getContext());
                        break;
                    }
                    if (ContextCompat.checkSelfPermission(
                                    getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_DENIED) {
                        if (!canRequestLocationPermission) {
                            showLocationDialog(false, getContext());
                            break;
                        }
                        // The answer reaches this fragment's onRequestPermissionsResult with code
                        // 4134.
                        requestPermissions(
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                4134);
                    }
                    break;
                }
            case "nearby_device_location_permission_check":
                {
                    // Below API 31 the array stays empty, so the request lists no permissions.
                    String[] permissions = {};
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        permissions =
                                new String[]{
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_CONNECT,
                                    Manifest.permission.ACCESS_FINE_LOCATION
                                };
                    }
                    if (getActivity() != null) {
                        // Requested through the activity, so the result for code 101 goes to the
                        // activity's callback rather than to this fragment's
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(
                                getActivity(),
                                permissions,
                                101);
                    }
                    break;
                }
            default:
                {
                    break;
                }
        }
    }
}
