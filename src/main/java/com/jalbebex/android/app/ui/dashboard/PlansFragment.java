/*
 * Shows the user's devices as plan cards in a grid and lets the user start a free trial, put a
 * device on the selected plan or take it off that plan. Three observers fill the shared planItems
 * list. devicePlanObserver classifies devices by trial state. userPlanObserver sorts device ids
 * into excluded and included lists and then attaches subscriptionObserver, which orders devices by
 * whether they already carry the selected plan. Each path ends in updateList, which picks the grid
 * shape, feeds the adapter, saves the list and tab code into the activity-scoped PlansViewModel
 * for onStart to restore, and rewires scroll tracking. Plan changes go through changePlan, which
 * reports progress in statusLiveData and sets planChanged so onStop triggers a refresh; onStart
 * and onStop pair the EventBus registration and the promo banner rotation.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.CrmNotificationFragment;
import app.accounts.DeviceManagementViewModel;
import app.accounts.FragmentResultObserver;
import app.accounts.FreeTrialCallback2;
import app.accounts.PlanInfoObserver;
import app.accounts.PlansLoadRunnable;
import app.accounts.PlansViewModel;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.constants.EventSender;
import app.core.AppExecutors;
import app.databinding.DeviceTrialChecker;
import app.databinding.PlansFragmentBinding;
import app.devices.ItemList;
import app.di.SyncMarker;
import app.plan.FreeTrialDialogHelper;
import app.plan.TrialSortItem;
import app.prefs.AppPreferences;
import app.support2.AnalyticsEvent;
import app.ui.adapter.PromoPagerAdapter;

import analytics.AnalyticsEvents;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.device.ApplyDeviceListSubscription;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptions;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;




import subscription.BillingManager;
import subscription.DevicePlanAdapter;
import subscription.FreeTrialSuccessDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class PlansFragment extends CrmNotificationFragment
        implements SyncMarker,
                DevicePlanAdapter.DeviceSelectListener {

    /**
     * Tab code that onStart passes to updateList when the view model holds no saved errorCode.
     */
    public static final int defaultCode = 0;
    @Inject public ViewModelProvider.Factory viewModelFactory5;
    public PlansViewModel planViewModel;
    public DeviceManagementViewModel devicePlanViewModel;
    public PlansFragmentBinding binding;
    public FreeTrialSuccessDialog adHelper;

    /**
     * Device list LiveData taken once in onViewCreated; observeUserPlan attaches userPlanObserver
     * to it, and userPlanObserver detaches every observer tied to the view lifecycle owner once a
     * final SUCCESS or ERROR arrives.
     */
    public LiveData<Resource<List<DeviceList.DeviceData>>> devicesLiveData;
    @Inject public AppPreferences appPreferences;
    @Inject public BillingManager remoteConfigHelper;

    public Gson gson = new Gson();

    @Inject public SubscriptionState userInfo;

    /**
     * Computed in onCreateView before the adapter is built; subscriptionObserver also uses it to
     * decide whether a free-trial device counts as already on the plan.
     */
    public boolean freeTrialEnabled = true;

    /**
     * Progress state bound to the layout: LOADING while a trial or plan request is in flight, and
     * set back to SUCCESS on both response and failure so the loading state clears.
     */
    public MediatorLiveData<Resource<Status>> statusLiveData = new MediatorLiveData<>();
    /**
     * Registration ids sorted by userPlanObserver; ids are only appended, never cleared here, so
     * repeated deliveries repeat entries, which leaves the contains checks in subscriptionObserver
     * unchanged.
     */
    public List<String> excludedDeviceIds = new ArrayList<>();
    public List<String> includedDeviceIds = new ArrayList<>();
    public DevicePlanAdapter plansAdapter;
    /**
     * remainingCount is totalCount minus the devices already on the selected plan, floored at 0;
     * updateList(2) uses both to compute the selected index, and subscriptionObserver uses
     * remainingCount to pick the code for devices not on the plan.
     */
    public int totalCount = 0;
    public int remainingCount = 0;
    /**
     * Positions read from the grid manager when scrolling stops; -1 when no item is fully visible.
     */
    public int firstVisibleItem;
    public int lastVisibleItem;

    /**
     * Single list shared by all three observers and updateList; each rebuild clears it first, and
     * updateList stores this same instance in planViewModel.plansList.
     */
    public ArrayList<TrialSortItem> planItems = new ArrayList<>();
    /**
     * Set after a successful plan change so onStop calls PermissionUtils.refreshAfterPlanChange.
     */
    public boolean planChanged = false;
    /**
     * Grid shape last applied; updateList compares against these so it does not replace the layout
     * manager on every call. spanSize is passed as the GridLayoutManager orientation, 0 horizontal
     * and 1 vertical.
     */
    public int spanCount = 2;
    public int spanSize = 0;
    public GridLayoutManager gridLayoutManager;
    /**
     * Kept so updateList can detach the previous listener before adding a new one; otherwise every
     * call would stack another listener on the list.
     */
    private RecyclerView.OnScrollListener plansScrollListener;
    /**
     * Measured in onStart and handed to the adapter as the item width; stays 0 if the fragment has
     * no activity at that moment.
     */
    public int screenWidth;
    @Inject public RemoteConfigReader preferenceManager;
    @Inject public SubscriptionDao subscriptionDao;
    @Inject public AppExecutors appExecutors;

    @Inject public AnalyticsEvents dashboardHelper;
    /**
     * Plan id compared with each device's plan in subscriptionObserver and sent by changePlan as
     * the new plan when subscribing.
     */
    public String selectedPlanId;
    public PromoPagerAdapter bannerAdapter;

    @Nullable
    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // The binding starts collapsed, with no loading or overflow hint and with index and count
        // at 0 until a list arrives.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_plans, container, false);
        binding.setLifecycleOwner(this);
        binding.setPageCount(0);
        binding.setIsExpanded(false);
        binding.setPlansFragment(this);
        binding.setIsVisible(true);
        binding.setIsLoading(false);
        binding.setIsEmpty(false);
        binding.setSelectedPlanIndex(0);
        binding.setPlanCount(0);
        // Resetting the grid state makes the first updateList after a new view create and bind a
        // fresh GridLayoutManager instead of reusing one from the previous view.
        spanCount = 2;
        spanSize = 0;
        gridLayoutManager = null;

        // Must run before the adapter is built, because the adapter receives the flag in its
        // constructor.
        freeTrialEnabled = PermissionUtils.isFreeTrialEnabled(userInfo, mHubbleRemoteConfigUtil);

        plansAdapter = new DevicePlanAdapter(requireContext(), this, freeTrialEnabled);
        plansAdapter.lifecycleOwner = getViewLifecycleOwner();
        binding.setPlansViewModel(plansAdapter);
        return binding.getRoot();
    }

    /**
     * Puts the device on selectedPlanId when subscribe is true, or sends a null plan to take it
     * off its plan. The request carries a one-element id list and uses userInfo.planName as the
     * account value. Without a network connection it only shows a snackbar and sends nothing.
     */
    public final void changePlan(final String selectedDeviceId, boolean subscribe) {
        if (NetworkMonitor.isNetworkConnected(requireContext())) {
            // LOADING drives the progress view bound to statusLiveData; both callback paths below
            // set it back to SUCCESS.
            statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
            ArrayList<String> ids = new ArrayList<>();
            ids.add(selectedDeviceId);
            ApplyDeviceListSubscription subscription =
                    new ApplyDeviceListSubscription(ids, subscribe ? selectedPlanId : null);

            devicePlanViewModel
                    .repository
                    .applyDeviceSubscription(userInfo.planName, subscription)
                    .enqueue(
                            new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(
                                        Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Status returns to SUCCESS first, even for an unsuccessful
                                    // HTTP code, so the loading indicator clears before the result
                                    // is handled.
                                    statusLiveData.setValue(
                                            new Resource<>(Status.SUCCESS, null, null, null, -1));
                                    if (response != null && response.isSuccessful()) {
                                        // forceRefresh makes the next devicePlanObserver delivery
                                        // post its refresh event and keeps the ERROR branches from
                                        // collapsing the grid.
                                        devicePlanViewModel.forceRefresh = true;
                                        Device device =
                                                devicePlanViewModel.findDeviceByRegistrationId(
                                                        selectedDeviceId);
                                        if (device != null) {
                                            DeviceList.DeviceData deviceData =
                                                    device.getDeviceData();
                                            // Unsubscribing stores the lowercase id freemium
                                            // locally, so the cached device matches the new state
                                            // without a reload.
                                            if (subscribe) {
                                                deviceData.setPlanId(selectedPlanId);
                                            } else {
                                                deviceData.setPlanId(
                                                        "FREEMIUM".toLowerCase(Locale.ENGLISH));
                                            }
                                            // put the changed plan into the cached device list
                                            if (devicePlanViewModel.deviceList != null) {
                                                // Registration ids are matched ignoring case, and
                                                // each match receives the updated DeviceData object,
                                                // so the cached list shows the new plan before any
                                                // reload.
                                                for (int i = 0;
                                                        i < devicePlanViewModel.deviceList.getValue().size();
                                                        i++) {
                                                    Device listedDevice =
                                                            devicePlanViewModel.deviceList.getValue().get(i);
                                                    if (listedDevice.getDeviceData() != null
                                                            && listedDevice
                                                                            .getDeviceData()
                                                                            .getRegistrationId()
                                                                            .compareToIgnoreCase(
                                                                                    deviceData
                                                                                            .getRegistrationId())
                                                                    == 0) {
                                                        listedDevice.setDeviceData(deviceData);
                                                    }
                                                }
                                            }
                                        }
                                        // Re-attaches userPlanObserver so the grid is rebuilt from
                                        // the device list and fresh subscription data.
                                        observeUserPlan();
                                        PermissionUtils.onPlanChanged(
                                                getContext(),
                                                PermissionUtils.getModelId(selectedDeviceId),
                                                subscribe);
                                        if (subscribe) {
                                            SnackbarUtils.showSnackbar(
                                                    requireActivity(),
                                                    R.string.subscribe_plan_success,
                                                    0);
                                        } else {
                                            SnackbarUtils.showSnackbar(
                                                    requireActivity(),
                                                    R.string.unsubscribe_plan_success,
                                                    0);
                                        }
                                        // Deferred to onStop, so one refresh covers however many
                                        // plans were changed while the screen was shown.
                                        planChanged = true;
                                    } else {
                                        SnackbarUtils.showSnackbar(
                                                requireActivity(),
                                                R.string.plan_change_fail,
                                                0);
                                    }
                                }

                                @Override
                                public void onFailure(
                                        Call<ResponseBody> call, Throwable throwable) {
                                    // Transport failures show the same message as an unsuccessful
                                    // response and also clear the loading state.
                                    SnackbarUtils.showSnackbar(
                                            requireActivity(),
                                            R.string.plan_change_fail,
                                            0);
                                    statusLiveData.setValue(
                                            new Resource<>(Status.SUCCESS, null, null, null, -1));
                                }
                            });
        } else {
            SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The cast requires the fragment to be hosted by MainActivity; the activity's top view is
        // hidden while plans are shown.
        final MainActivity activity = (MainActivity) requireActivity();
        activity.toggleTopView(false);
        // Fields of a new DisplayMetrics start at 0, so without an activity screenWidth stays 0.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        screenWidth = displayMetrics.widthPixels;

        // Promotion banners come as JSON in the plan_promotion setting; a missing value, a zero
        // item count or malformed JSON leaves the banner unbound and isRefreshing false.
        String promoInfo = preferenceManager.getString("plan_promotion");
        binding.setIsRefreshing(false);
        if (promoInfo != null) {
            try {
                ItemList promoData = gson.fromJson(promoInfo, ItemList.class);
                if (promoData != null) {
                    if (promoData.getCount() > 0) {
                        binding.setIsRefreshing(true);
                        bannerAdapter = new PromoPagerAdapter(requireActivity(), promoData.getItems());
                        binding.setViewModel(bannerAdapter);
                        // First rotation comes after 8 seconds; bannerRotator then reposts itself,
                        // and onStop removes it.
                        handler.postDelayed(bannerRotator, 8000);
                    }
                }
            } catch (final JsonSyntaxException jsonException) {
                // Parse errors are only logged, so a bad promotion setting does not stop the rest
                // of onStart.
                Timber.e("%s", new Object[] {jsonException.getMessage()});
            }
        }

        // Plans kept in the activity-scoped view model survive view recreation, so copying them
        // back and replaying the saved tab code restores the grid without waiting for a new device
        // load.
        ArrayList<TrialSortItem> items;
        items = planViewModel.plansList.getValue();

        if (items != null && items.size() > 0) {
            planItems.clear();
            planItems.addAll(items);
            // errorCode holds the last scrollPosition given to updateList, for example 2 after
            // subscriptionObserver ran; without it defaultCode 0 is used.
            int code;
            if (planViewModel.errorCode.getValue() != null) {
                code = planViewModel.errorCode.getValue();
            } else {
                code = defaultCode;
            }
            updateList(code);
        }
        // A new PlanInfoObserver is attached on every start; the EventBus registration here is
        // balanced by the unregister in onStop.
        planViewModel.plansRepository.getUserPlan().observe(this, new PlanInfoObserver(this));
        EventBus.getDefault().register(this);

        // A stored 0, or no stored value, means the user plan was never synced, so a sync is
        // requested.
        long lastSync = appPreferences.preferences.getLong("user_plan_interval", 0);
        if (lastSync == 0) {
            PermissionUtils.syncUserPlan(getContext(), true);
        }
    }

    /**
     * devicePlanObserver removes itself once a final SUCCESS or ERROR arrives, so each call covers
     * one load cycle.
     */
    public final void observeDevices() {
        devicePlanViewModel.observeDeviceList().observe(getViewLifecycleOwner(), devicePlanObserver);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both view models are scoped to the activity, so plansList and errorCode outlive this
        // view and can be read by onStart, which runs after this method.
        planViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory5)
                        .get(PlansViewModel.class);

        binding.setPlansPresenter(planViewModel);

        devicePlanViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory5)
                        .get(DeviceManagementViewModel.class);
        // userInfo.planName serves as the account value for the repository calls on this screen.
        devicePlanViewModel.accountId = userInfo.planName;
        devicesLiveData = devicePlanViewModel.observeDeviceList();

        // Starting at SUCCESS keeps the progress view hidden until a request sets LOADING.
        statusLiveData.setValue(new Resource<>(Status.SUCCESS, null, null, null, -1));
        binding.setStatusLiveData(statusLiveData);
        binding.setIsEnabled(freeTrialEnabled);

        // When no subscription plans are loaded yet, PlansLoadRunnable runs on the single-thread
        // executor, off the main thread.
        List<SubscriptionPlanInfo> subscriptionPlans = userInfo.subscriptionPlans;
        if (subscriptionPlans == null || subscriptionPlans.size() == 0) {
            this.appExecutors.singleThreadExecutor.execute(new PlansLoadRunnable(this));
        }
    }

    /**
     * Acts on the item's rank: 0 requests a free trial, 6 calls changePlan to unsubscribe and 5
     * calls changePlan to subscribe; any other rank is ignored. In every branch tier holds the
     * device registration id.
     */
    @Override
    public void onDeviceSelected(
            boolean isCheckChanged, int tabId, final TrialSortItem selectedItem) {
        if (selectedItem.rank == 0) {
            String selectedDeviceId = selectedItem.tier;
            if (NetworkMonitor.isNetworkConnected(requireContext())) {
                // LOADING is set here, and the result goes to FreeTrialCallback2 together with the
                // fragment and the device id.
                statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
                devicePlanViewModel
                        .applyFreeTrial(userInfo.planName, selectedDeviceId)
                        .enqueue(new FreeTrialCallback2(this, selectedDeviceId));
            } else {
                SnackbarUtils.showSnackbar(requireActivity(), R.string.no_network_msg, 0);
            }

        } else if (selectedItem.rank == 6) {
            String selectedDeviceId = selectedItem.tier;
            changePlan(selectedDeviceId, false);
        } else if (selectedItem.rank == 5) {
            String selectedDeviceId = selectedItem.tier;
            changePlan(selectedDeviceId, true);
        }
    }

    /**
     * Builds planItems from device data. LOADING results that carry data are shown too, so the
     * grid can fill before the fresh list arrives.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> devicePlanObserver =
            resource -> {
                if (resource != null) {
                    if (resource.status == Status.SUCCESS || resource.status == Status.LOADING) {
                        if ((resource.data != null) && (resource.data.size() > 0)) {
                            List<DeviceList.DeviceData> deviceDataList = resource.data;
                            planItems.clear();
                            for (DeviceList.DeviceData deviceData : deviceDataList) {
                                // A device gets no card when its camera model is a substring of
                                // the no_plan_camera_model_list setting, when its id starts with
                                // 070, or when it is shared.
                                String cameraType =
                                        PermissionUtils.getCameraModel(deviceData.getRegistrationId());
                                if (!preferenceManager
                                                .getString("no_plan_camera_model_list")
                                                .contains(cameraType)
                                        && !deviceData.getRegistrationId().startsWith("070")
                                        && !deviceData.isSharedDevice()) {
                                    // A device counts as active or expired only when it has
                                    // free-trial data; if both checks pass, the active branch
                                    // wins.
                                    boolean activeTrial =
                                            deviceData.getDeviceFreeTrial() != null
                                                    && DeviceTrialChecker.isTrialStatus(
                                                            deviceData, "active");
                                    boolean trialExpired =
                                            deviceData.getDeviceFreeTrial() != null
                                                    && DeviceTrialChecker.isTrialStatus(
                                                            deviceData, "expired");
                                    String planId = deviceData.getPlanId();

                                    if (activeTrial) {
                                        // Active-trial cards carry the integer 1. item.code gets
                                        // the days left as two digits, so 7 becomes 07, and it is
                                        // left unset for a negative count.
                                        TrialSortItem item =
                                                new TrialSortItem(
                                                        deviceData.getName(),
                                                        deviceData.getRegistrationId(),
                                                        1,
                                                        planId);
                                        int remainingDays = deviceData.getFreeTrialDaysLeft();
                                        if (remainingDays >= 0) {
                                            item.code =
                                                    String.format(
                                                            Locale.ENGLISH, "%02d", remainingDays);
                                        }
                                        planItems.add(item);
                                    } else {
                                        // Freemium devices get 2 when their trial has expired, 3
                                        // when no trial quota is left and 0 when quota remains;
                                        // any whole-number quota falls into one of the last two
                                        // branches. Any other plan gets 4.
                                        if (FreeTrialDialogHelper.isFreemium(planId)) {
                                            if (trialExpired) {
                                                TrialSortItem item =
                                                        new TrialSortItem(
                                                                deviceData.getName(),
                                                                deviceData.getRegistrationId(),
                                                                2,
                                                                planId);
                                                planItems.add(item);
                                            } else if (deviceData.getFreeTrialQuota() < 1) {
                                                TrialSortItem item =
                                                        new TrialSortItem(
                                                                deviceData.getName(),
                                                                deviceData.getRegistrationId(),
                                                                3,
                                                                planId);
                                                planItems.add(item);
                                            } else if (deviceData.getFreeTrialQuota() > 0) {
                                                TrialSortItem item =
                                                        new TrialSortItem(
                                                                deviceData.getName(),
                                                                deviceData.getRegistrationId(),
                                                                0,
                                                                planId);
                                                planItems.add(item);
                                            }
                                        } else {
                                            TrialSortItem item =
                                                    new TrialSortItem(
                                                            deviceData.getName(),
                                                            deviceData.getRegistrationId(),
                                                            4,
                                                            planId);
                                            planItems.add(item);
                                        }
                                    }
                                }
                            }

                            // Tab code 1 marks the device-based build; updateList sets the
                            // selected index and plan count only for code 2.
                            updateList(1);
                        }
                    } else if (resource.status == Status.ERROR) {
                        // A failed load collapses the grid unless a forced refresh is running, in
                        // which case the grid is left as it is.
                        if (!devicePlanViewModel.forceRefresh) {
                            binding.setIsExpanded(false);
                        }
                    }
                    // removeObservers drops every observer of this LiveData tied to the view
                    // lifecycle owner, not only this one, which makes the observer one-shot per
                    // load.
                    if ((resource.status == Status.SUCCESS) || (resource.status == Status.ERROR)) {
                        devicePlanViewModel.observeDeviceList().removeObservers(getViewLifecycleOwner());
                    }
                    // The flag is cleared after any non-null delivery, so the event is sent at
                    // most once per forced refresh.
                    if (devicePlanViewModel.forceRefresh) {
                        EventSender.send(4104, 28672, EventBus.getDefault());
                    }
                    devicePlanViewModel.forceRefresh = false;
                }
            };

    /**
     * Runs after a plan change. It sorts device ids using the same exclusion rules as
     * devicePlanObserver, then asks for each device's subscription. A fresh fetch is forced only
     * when the device list itself is SUCCESS.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> userPlanObserver =
            resource -> {
                if (resource != null) {
                    if (resource.status == Status.SUCCESS || resource.status == Status.LOADING) {
                        if (resource.data != null && (resource.data.size() > 0)) {
                            List<DeviceList.DeviceData> deviceDataList = resource.data;
                            boolean refresh = (resource.status == Status.SUCCESS);
                            for (DeviceList.DeviceData deviceData : deviceDataList) {
                                String cameraType =
                                        PermissionUtils.getCameraModel(deviceData.getRegistrationId());
                                if (preferenceManager
                                        .getString("no_plan_camera_model_list")
                                        .contains(cameraType)
                                        || deviceData.getRegistrationId().startsWith("070")
                                        || deviceData.isSharedDevice()) {
                                    excludedDeviceIds.add(deviceData.getRegistrationId());
                                } else {
                                    includedDeviceIds.add(deviceData.getRegistrationId());
                                }
                            }
                            // The observer is removed from the returned LiveData before being
                            // added again, so repeated deliveries do not register it twice there.
                            devicePlanViewModel
                                    .repository
                                    .getDeviceSubscription(userInfo.planName, refresh)
                                    .removeObserver(this.subscriptionObserver);
                            devicePlanViewModel
                                    .repository
                                    .getDeviceSubscription(userInfo.planName, refresh)
                                    .observe(
                                            getViewLifecycleOwner(),
                                            this.subscriptionObserver);
                        }
                    } else if (resource.status == Status.ERROR) {
                        if (!devicePlanViewModel.forceRefresh) {
                            binding.setIsExpanded(false);
                        }
                    }
                    if ((resource.status == Status.SUCCESS) || (resource.status == Status.ERROR)) {
                        // Like devicePlanObserver, this drops all view-owner observers on
                        // devicesLiveData once the load is final; observeUserPlan has to attach it
                        // again for the next change.
                        devicesLiveData.removeObservers(getViewLifecycleOwner());
                    }
                    devicePlanViewModel.forceRefresh = false;
                }
            };

    /**
     * Delivered only between the register in onStart and the unregister in onStop; the matching
     * event replays the user plan observation with a fresh PlanInfoObserver.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(AnalyticsEvent event) {
        if (event.eventId == 4101 && event.groupId == 24576) {
            planViewModel.plansRepository.getUserPlan().observe(this, new PlanInfoObserver(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name is reported to analytics on every resume, including returns from other
        // screens.
        hubbleAnalyticsManager.setScreen(getActivity(), "Dashboard Plan");
    }

    /**
     * isVisible is true only when the fragment is added and has an attached, shown view, so
     * getViewLifecycleOwner has a view to return; when the check fails, nothing is attached and
     * the grid is not rebuilt.
     */
    public final void observeUserPlan() {
        if (isAdded() && isVisible()) {
            devicesLiveData.observe(getViewLifecycleOwner(), userPlanObserver);
        }
    }

    /**
     * Applies planItems to the screen. scrollPosition is the tab code: 1 after a device-data
     * build, 2 after a subscription build, or whatever onStart restored. The code is stored back
     * in planViewModel.errorCode together with the list.
     */
    public final void updateList(final int scrollPosition) {
        binding.setTabPosition(scrollPosition);

        if (!planItems.isEmpty()) {
            binding.setIsExpanded(true);
            if (scrollPosition == 2) {
                // Example: totalCount 5 and remainingCount 3 give index 2, the number of devices
                // already on the plan, unless remainingCount was floored at 0.
                int index = totalCount - remainingCount;
                binding.setSelectedPlanIndex(index);
                binding.setPlanCount(planItems.size());
            }
        } else {
            binding.setIsExpanded(false);
        }
        int newSpanCount = 2;
        int newSpanSize = 0;

        // One or two items switch to a single-span vertical grid. newSpanCount and newSpanSize
        // start from the defaults 2 and 0, so a later longer list returns to two columns.
        if (planItems != null && planItems.size() <= 2 && planItems.size() != 0) {
            newSpanCount = 1;
            newSpanSize = 1;
        }

        // A new manager is built only when none exists or the shape changed. Example: 3 items give
        // 2 spans horizontal and 2 items give 1 span vertical, so going from 3 to 2 items replaces
        // the manager, while going from 3 to 4 reuses it.
        if (gridLayoutManager == null
                || newSpanCount != spanCount
                || newSpanSize != spanSize) {
            gridLayoutManager =
                    new GridLayoutManager(requireContext(), newSpanCount, newSpanSize, false);
            binding.setGridLayoutManager(gridLayoutManager);

            spanCount = newSpanCount;
            spanSize = newSpanSize;
        }

        plansAdapter.itemWidth = screenWidth;
        // With a cached device list the adapter is updated at once and redrawn only when
        // updateDevices reports a change; otherwise FragmentResultObserver waits for the list and
        // receives the same tab code.
        if (devicePlanViewModel.getDeviceListValue() != null) {
            if (plansAdapter.updateDevices(
                    planItems, scrollPosition, devicePlanViewModel.getDeviceListValue())) {
                plansAdapter.notifyDataSetChanged();
            }
        } else {
            devicePlanViewModel.deviceList.observe(
                    getViewLifecycleOwner(),
                    new FragmentResultObserver(this, scrollPosition));
        }

        // Storing the list and tab code lets onStart restore this grid after the view is
        // recreated.
        planViewModel.plansList.setValue(planItems);
        planViewModel.errorCode.setValue(scrollPosition);
        // Removing first keeps a single listener on the list; the new listener reads the
        // gridLayoutManager field each time it fires, so it always uses the current manager.
        binding.plansList.removeOnScrollListener(plansScrollListener);
        plansScrollListener =
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(
                            @NonNull RecyclerView view, int scrollState) {
                        super.onScrollStateChanged(view, scrollState);

                        lastVisibleItem =
                                gridLayoutManager.findLastCompletelyVisibleItemPosition();
                        firstVisibleItem =
                                gridLayoutManager.findFirstCompletelyVisibleItemPosition();

                        // isLoading turns true once the first fully visible item is at position 2
                        // or later. isEmpty stays true while the last fully visible item is before
                        // the end; a value of -1 counts as the end.
                        if (firstVisibleItem >= 2) {
                            binding.setIsLoading(true);
                        } else {
                            binding.setIsLoading(false);
                        }
                        if (lastVisibleItem != -1 && lastVisibleItem < planItems.size() - 1) {
                            binding.setIsEmpty(true);
                        } else {
                            binding.setIsEmpty(false);
                        }
                    }
                };
        binding.plansList.addOnScrollListener(plansScrollListener);
        // Before any scroll, lists of more than 4 items start with isEmpty true and
        // lastVisibleItem 4; shorter lists set lastVisibleItem to the item count.
        if (planItems.size() > 4) {
            binding.setIsEmpty(true);
            binding.setIsLoading(false);
            lastVisibleItem = 4;
        } else {
            binding.setIsEmpty(false);
            binding.setIsLoading(false);
            lastVisibleItem = planItems.size();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing all callbacks on the handler stops bannerRotator; onStart posts it again when
        // there are banners.
        handler.removeCallbacksAndMessages(null);
        // Balances the register in onStart, so events reach this fragment only while it is
        // started.
        EventBus.getDefault().unregister(this);

        if (planChanged) {
            PermissionUtils.refreshAfterPlanChange(getActivity());
        }
    }

    /**
     * Orders devices for the selected plan, with devices already on it first and the rest after
     * them. Nothing happens on ERROR, so the previous grid stays.
     */
    public Observer<Resource<List<DeviceSubscriptions>>> subscriptionObserver =
            resource -> {
                if (resource.status == Status.SUCCESS || resource.status == Status.LOADING) {
                    List<DeviceSubscriptions> data = resource.data;
                    ArrayList<TrialSortItem> currentPlanItems = new ArrayList<>();
                    ArrayList<TrialSortItem> restPlanItems = new ArrayList<>();
                    if (data != null) {
                        int subscribedItems = 0;
                        for (DeviceSubscriptions subscription : data) {
                            // This count includes free-trial devices even when freeTrialEnabled is
                            // false, while the card split below treats them as on the plan only
                            // when it is true.
                            if (!excludedDeviceIds.contains(subscription.getRegistrationId())
                                    && (subscription
                                                    .getPlanId()
                                                    .equalsIgnoreCase(selectedPlanId)
                                            || subscription
                                                    .getPlanId()
                                                    .equalsIgnoreCase("free-trial"))) {
                                subscribedItems++;
                            }
                            // remainingCount is recomputed on each pass, so its final value uses
                            // the full count; with empty data it keeps its previous value.
                            // Example: totalCount 2 and 3 subscribed devices give -1, which is
                            // floored to 0.
                            remainingCount = totalCount - subscribedItems;
                            if (remainingCount < 0) {
                                remainingCount = 0;
                            }
                        }
                        // Only ids that are in includedDeviceIds and absent from excludedDeviceIds
                        // get a card, so devices not yet sorted by userPlanObserver are left out.
                        planItems.clear();
                        for (DeviceSubscriptions subscription : data) {
                            if (!excludedDeviceIds.contains(subscription.getRegistrationId())
                                    && includedDeviceIds.contains(
                                            subscription.getRegistrationId())) {
                                if (subscription
                                                .getPlanId()
                                                .equalsIgnoreCase(selectedPlanId)
                                        || (freeTrialEnabled
                                                && subscription
                                                        .getPlanId()
                                                        .equalsIgnoreCase("free-trial"))) {
                                    // Devices already on the plan go into currentPlanItems with
                                    // code 6; others get 5 while remainingCount is above 0 and 7
                                    // once it reaches 0. onDeviceSelected acts on ranks 6 and 5
                                    // and ignores 7.
                                    TrialSortItem item =
                                            new TrialSortItem(
                                                    subscription.getDeviceName(),
                                                    subscription.getRegistrationId(),
                                                    6,
                                                    subscription.getPlanId());
                                    currentPlanItems.add(item);
                                } else {
                                    if (remainingCount > 0) {
                                        restPlanItems.add(
                                                new TrialSortItem(
                                                        subscription.getDeviceName(),
                                                        subscription.getRegistrationId(),
                                                        5,
                                                        subscription.getPlanId()));
                                    } else {
                                        restPlanItems.add(
                                                new TrialSortItem(
                                                        subscription.getDeviceName(),
                                                        subscription.getRegistrationId(),
                                                        7,
                                                        subscription.getPlanId()));
                                    }
                                }
                            }
                        }
                        // Appending current before rest puts devices already on the plan at the
                        // top of the grid.
                        planItems.addAll(currentPlanItems);
                        planItems.addAll(restPlanItems);
                    }
                    // Called even when data is null; in that case planItems keeps its previous
                    // contents.
                    updateList(2);
                } else if (resource.status == Status.ERROR) {
                }
            };

    /**
     * Index of the banner page shown. It is not reset in onStart, so rotation resumes from the
     * last page.
     */
    public int bannerPosition = 0;
    /**
     * Bound to the looper of the thread that constructs the fragment; the code here posts only
     * bannerRotator to it.
     */
    public Handler handler = new Handler();
    public Runnable bannerRotator =
            new Runnable() {
                @Override
                public void run() {
                    if (bannerAdapter != null && bannerAdapter.getCount() > 1) {
                        int maxCount = bannerAdapter.getCount();
                        // Once the position reaches the last page it wraps to 0, otherwise it
                        // steps by one. The rotator reposts every 8 seconds only while there are
                        // at least two pages, so a null or single-page adapter ends the chain.
                        if (bannerPosition >= maxCount - 1) {
                            bannerPosition = 0;
                        } else {
                            bannerPosition = bannerPosition + 1;
                        }

                        // Passing false jumps straight to the page without the scroll animation.
                        binding.plansPager.setCurrentItem(bannerPosition, false);
                        handler.postDelayed(bannerRotator, 8000);
                    }
                }
            };
}
