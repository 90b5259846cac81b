/*
 * Shows the prenatal home screen: a due-date countdown, a weekly image and fact card, the device's
 * connection and battery state, and a reorderable list of tracker shortcuts. The views are
 * inflated in onCreateView, view models are fetched in onViewCreated, and TrackerState is loaded
 * in onActivityCreated; refreshState needs all three, so it only runs from onResume and from
 * events. refreshState is the central recompute: it rebuilds the device list, acts on any pending
 * notification action, derives the countdown and restores water and kick counters into the shared
 * ProfileViewModel, which the data-bound layout observes. EventBus events and the shortcut
 * handlers change the same TrackerState, save it to appPreferences and queue a sync. Shortcut
 * order and enabled state persist as encrypted JSON in rooPreferences.
 */
package com.jalbebex.android.app.ui.prenatal.roo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.DeviceManagementViewModel;
import com.google.gson.reflect.TypeToken;
import app.config.DeepLinks;
import app.config.MediaStorage;
import app.config.SubscriptionState;
import app.config.TimeUtils;
import app.config2.AppConfig;
import app.core.AppExecutors;
import app.databinding.NavActions;
import app.databinding.PrenatalFragmentBinding;
import app.di.SyncMarker;
import app.devices.DeviceLoader;
import app.faq.ContentPrefs;
import app.faq.WeekInfo;
import app.feed.DownloadTask;
import app.feed.FactsPayload;
import logging.AppLogger;
import app.navigation.BaseFragment;
import app.notifications.NotificationScheduler;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.prenatal.IntBox;
import app.prenatal.ItemModel;
import app.prenatal.MotherProfile;
import app.prenatal.Placeholder;
import app.prenatal.ProfileViewModel;
import app.prenatal.ShortcutsAdapter;
import app.prenatal.TrackerState;
import app.prenatal.ui.PrenatalDialogClickListener;
import app.prenatal.ui.PrenatalObserver;
import app.prenatal.ui.PrenatalShowcaseRunnable;
import app.securestore.SecureSharedPreferences;
import app.storage.ScopedStorageViewModel;
import app.support2.AnalyticsEvent;
import app.support2.LifecycleBoundValue;
import app.tls.KeyStoreCrypto;
import app.ui.touch.DragStartListener;
import app.ui.touch.SwipeTouchCallback;
import analytics.EventTracker;
import analytics.PushTrackingViewModel;
import org.greenrobot.eventbus.EventBus;
import lullaby.DialogClickListener;
import profile.MideNixMapper;

import com.google.gson.Gson;
import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.fragment.PrenatalMainFragment;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import androidx.core.view.inputmethod.MultiCallback;

/**
 * Implements DragStartListener and ShortcutClickListener for the ShortcutsAdapter, which receives
 * this fragment as its listener in onActivityCreated. SyncMarker is a marker interface with no
 * methods called here.
 */
public class PrenatalFragment extends BaseFragment implements SyncMarker,
        DragStartListener, ShortcutsAdapter.ShortcutClickListener {

    /**
     * Zero means "nothing pending". It is the default for pendingAction and for the per-device
     * flag read from rooPreferences, and it is written back to the parent's launchFragment once
     * that value has been taken.
     */
    public static final int UNSET_FLAG = 0;
    /**
     * Activity-scoped and assigned in onViewCreated. observeMedia asks it to load videos and
     * copies each videosLiveData emission into mediaList.
     */
    public ScopedStorageViewModel mediaViewModel;

    /**
     * Created in onCreateView. Most methods dereference binding.value directly, so they must run
     * while the view exists.
     */
    public LifecycleBoundValue<PrenatalFragmentBinding> binding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public AppExecutors repository;

    @Inject
    public BleConnectionWrapper bleManager;

    @Inject
    public AppPreferences appPreferences;

    @Inject
    public SubscriptionState userSession;
    @Inject
    public ContentPrefs factsStore;

    /**
     * rooPreferences holds the encrypted shortcut JSON and an int flag stored under the device
     * serial. It is a separate injection from securePreferences, which this class never reads.
     */
    @Inject
    public SecureSharedPreferences rooPreferences;

    @Inject
    public SecureSharedPreferences securePreferences;

    @Inject
    public BackupPreferences remoteConfig;

    /**
     * Loaded from appPreferences in onActivityCreated. It holds the water counters with their day
     * stamp, the kick timer and kick results, and the title. Each change made here is followed by
     * rooState.save(appPreferences).
     */
    public TrackerState rooState;
    public DeviceManagementViewModel sharedViewModel;

    public ProfileViewModel rooViewModel;
    public ItemTouchHelper itemTouchHelper;
    public HubbleProfileViewModel profileViewModel;
    public List<WeekInfo> factsList;
    @Inject
    public UserPreferences feedbackPrefs;
    @Inject
    public AppPreferences tipsTracker;
    @Inject
    public MediaStorage profileRepo;
    @Inject
    public MotherProfile motherProfile;
    @Inject
    public DevicePreferences configStore;
    @Inject
    public NotificationScheduler notificationHelper;

    /**
     * Created lazily in refreshState, which clears it and adds at most the one device from
     * getRooDevice. The Placeholder event handler also edits it.
     */
    public List<Device> connectedDevices;

    /**
     * Only read here. While it is false, refreshState skips both the baby-arrived dialog and the
     * rating dialog.
     */
    public boolean canShowDialog = false;
    /**
     * Bound to the layout through setErrorData. refreshState sets it true while no mother profile
     * has loaded, and onStart sets it true after a matching background event.
     */
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * True means there is no device to show. It starts as true in onViewCreated and is posted
     * rather than set, so observers see the new value only on a later main-thread pass.
     */
    public MutableLiveData<Boolean> noDeviceState = new MutableLiveData<>();

    /**
     * Bound through setErrorState. updateShortcuts sets it true before rebuilding the list and
     * false whenever only the empty placeholder item is shown.
     */
    public MutableLiveData<Boolean> shortcutsEmpty = new MutableLiveData<>();
    /**
     * Written on a background thread by the AnalyticsEvent subscriber and cleared in onStart,
     * which turns it into isLoading = true on the main thread.
     */
    public boolean pendingRefresh = false;
    public List<ItemModel> shortcutItems = new ArrayList<>();
    public PushTrackingViewModel deepLinkHandler;
    /**
     * Both flags are set by updateWaterCount and cleared together in onPause, so the analytics
     * calls there happen once per batch of changes, not once per tap.
     */
    public boolean hasPendingSync = false;
    public boolean waterAdded = false;
    /**
     * Set in refreshState by PrenatalUtils.findWeekIndex. It selects the week card in
     * updatePregnancyFact and is sent with the analytics events.
     */
    public int weekNumber = 0;
    public String pendingDueDate = null;
    /**
     * When saved shortcuts are restored, they take their icon from these fields according to
     * shortCutId, replacing whatever icon value the JSON carried.
     */
    public int waterIcon = R.drawable.ic_water_tracker;
    public int kickIcon = R.drawable.ic_kick_tracker;
    public int weightIcon = R.drawable.ic_weight_tracker;
    public int breathIcon = R.drawable.ic_breath_tracker;
    public int bumpIcon = R.drawable.ic_bump_tracker;
    public MutableLiveData<String> heartBeatTitle = new MutableLiveData<>();
    /**
     * Taken from the grandparent PrenatalMainFragment in onStart. refreshState acts on it and
     * resets it to UNSET_FLAG, so each notification launches its screen only once.
     */
    public int pendingAction = 0;
    public String pendingDeepLink = null;
    /**
     * Replaced in place by the videosLiveData observer. A non-empty list turns on the agreement
     * flag in rooViewModel.
     */
    public ArrayList<Media> mediaList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registration is checked first because registering the same subscriber twice
        // throws. Because registration happens here and removal happens in onDestroy, events
        // arrive for the fragment's whole life, including times when it has no view.
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The saved title is shown when present; otherwise the fixed default "Roo HeartBeat" is
        // used, the same fallback refreshState uses for nameLive.
        rooState = TrackerState.load(appPreferences);
        if(!TextUtils.isEmpty(rooState.title)){
            heartBeatTitle.setValue(rooState.title);
        }else{
            heartBeatTitle.setValue("Roo HeartBeat");
        }


        // The adapter is given the same shortcutItems list instance, so the in-place edits in
        // updateShortcuts and toggleShortcut reach it once notifyDataSetChanged is called.
        ShortcutsAdapter adapter = new ShortcutsAdapter(requireContext(), shortcutItems, this, this, this, rooState, rooViewModel);


        // Later code reaches the adapter as binding.value.mViewState, which is the object stored
        // here.
        binding.value.setViewState(adapter);

        // The swipe callback wraps the adapter, and onStartDrag forwards the adapter's drag
        // requests to this helper.
        SwipeTouchCallback itemTouchHelperCallback = new SwipeTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        itemTouchHelper.attachToRecyclerView(binding.value.listView);
        binding.value.emptyText.setOnClickListener(v -> {

            // The label doubles as a toggle. If it reads manage_shortcuts, the click enters edit
            // mode; if it reads done, the click leaves edit mode. updateShortcuts then rewrites
            // the label to match.
            boolean edit = binding.value.emptyText.getText().toString().equalsIgnoreCase(getString(R.string.manage_shortcuts));
            updateShortcuts(false, edit);
        });
        // The first load runs with neither refresh nor edit, so it shows only the enabled saved
        // shortcuts, or the placeholder item when nothing is saved.
        updateShortcuts(false, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only runs after updateWaterCount has changed the count. The water event (101) is sent
        // only if at least one glass was added, not for decrements alone.
        if (hasPendingSync) {
            hubbleAnalyticsManager.logKickTracker("DB", 0);

            if (waterAdded) {
                EventTracker.getInstance().trackPregnancyEvent(101, weekNumber, null);
            }

            waterAdded = false;
            hasPendingSync = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Placeholder result) {
        AppLogger.logger.log("Roo check result code: device connected");
        // requireContext below throws when the fragment is detached. EventBus can still deliver
        // while detached, because registration spans onCreate to onDestroy.
        if (isAdded()) {
            isLoading.setValue(false);
            rooViewModel.visibleLive.setValue(false);
            if (binding.value != null) {
                if (binding.value.refreshLayout != null)
                    binding.value.refreshLayout.setRefreshing(false);
            }


            // With twins, the list must contain a device whose display name matches roo_0088; if
            // none does, getRooDevice supplies one, wired to the shared bleManager. Without twins,
            // the first matching device is removed instead.
            if (motherProfile != null && motherProfile.hasTwins) {
                boolean found = false;
                if (connectedDevices != null && connectedDevices.size() > 0) {
                    for (Device device : connectedDevices) {
                        if (device.getDeviceName(requireContext()).equalsIgnoreCase(getString(R.string.roo_0088))) {
                            found = true;
                        }
                    }
                }
                if (!found) {
                    Device device = getRooDevice();
                    if (device != null) {
                        device.setBleConnectionWrapper(bleManager);
                        connectedDevices.add(device);
                    }
                }
            } else {
                if (connectedDevices != null && connectedDevices.size() > 0) {
                    for (Device device : connectedDevices) {
                        if (device.getDeviceName(requireContext()).equalsIgnoreCase(getString(R.string.roo_0088))) {
                            // The loop breaks immediately after the removal, because continuing a
                            // for-each over a list that has just been modified would throw
                            // ConcurrentModificationException.
                            connectedDevices.remove(device);
                            break;
                        }
                    }
                }
            }
            // refreshState clears connectedDevices and rebuilds it from getRooDevice, then
            // reapplies every derived value.
            refreshState();
        }
    }

    /**
     * Returns a device only when a mother profile exists with hasTwins set, loading it by the id
     * "0088". A null result is what refreshState treats as the no-device state.
     */
    public Device getRooDevice() {
        if (motherProfile != null && motherProfile.hasTwins) {
            Device device = DeviceLoader.loadDevice(requireContext(), "0088");
            return device;
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(AnalyticsEvent event) {
        // Runs on a background thread, so it only sets a plain boolean. Only the exact combination
        // of type 4098 and flags 32768 sets it, and onStart later consumes it.
        if (event.type == 4098 && event.flags == 32768) {
            pendingRefresh = true;
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(AnalyticsEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(IntBox checkResult) {
        AppLogger.logger.log("Roo check result code: %d", checkResult.value);
        // Each value restores a group of view-model fields from rooState: 1 restores profile id
        // and sleep value, 2 restores the water counters, and 3 restores the last kick result.
        switch (checkResult.value) {
            case 1:
                rooViewModel.profileIdLive.setValue(rooState.defaultState);
                rooViewModel.sleepLive.setValue(rooState.timerOffset);
                break;
            case 2: {
                int day = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                // kickStartCount holds the day stamp written by updateWaterCount. If it is not
                // today's stamp, the count starts at 0 and the goal comes from
                // water_glass_recomended_key, which defaults to 12. For example, a stamp from
                // yesterday with 8 glasses still shows 0 of 12 today.
                if (rooState.kickStartCount == day) {
                    rooViewModel.setSleepCount(rooState.waterIntake);
                    rooViewModel.setFeedCount(rooState.waterGoal);
                } else {
                    rooViewModel.setSleepCount(0);
                    rooViewModel.setFeedCount(appPreferences.prefs.getInt("water_glass_recomended_key", 12));
                }
                break;
            }
            case 3:
                // The last kick result is restored only while no kick timer is running, so a
                // session in progress keeps its live count.
                if (!rooState.timerActive) {

                    rooViewModel.setEditFlag(false);
                    rooViewModel.setGrowthMode(rooState.kickProgress);
                    rooViewModel.setGrowthCount(rooState.kickTarget);

                }
                break;
            default:
                break;
        }
        // The binding may already be gone, because events can arrive after the view is destroyed.
        if(binding!=null && binding.value!=null) {
            binding.value.mViewState.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(app.support.IntBox checkResult) {
        AppLogger.logger.log("Roo check result code: %d", checkResult.value);
        // This IntBox type is a different class from the one handled above. Values 2 and 6 both
        // mean disconnected and set the battery display to -1, the same value refreshState uses
        // when the manager is not connected. Value 5 shows the manager's current statusValue.
        switch (checkResult.value) {
            case 2:
            case 6:
                AppLogger.logger.log("Roo check result code: device disconnected");
                rooViewModel.setGrowthProgress(-1);
                rooViewModel.setBusyFlag(false);
                break;
            case 1:
                AppLogger.logger.log("Roo check result code: device connected");
                rooViewModel.setBusyFlag(true);
                break;
            case 5:
                AppLogger.logger.log("Root check result code: battery %d", bleManager.statusValue);
                rooViewModel.setGrowthProgress(bleManager.statusValue);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)requireActivity()).toggleTopView(true);
        refreshState();
        if (motherProfile != null) {
            rooViewModel.exercisesLive.setValue(motherProfile.exercises);
        }
        // A new due date is handed over through this preference. It is cleared only inside the
        // profile branch below, so it is kept until a profile with a doctorName has loaded.
        String mDueDate = feedbackPrefs.prefs.getString("prefs.user.mother_due_date", null);
        if (!TextUtils.isEmpty(mDueDate)) {
            Context mContext = requireContext();
            if (motherProfile != null && !TextUtils.isEmpty(motherProfile.doctorName)) {
                // A missing stored due date counts as 0, so any parsed new date differs from it
                // and becomes pending.
                long prevDueDate = TextUtils.isEmpty(motherProfile.dueDate) ? 0 : TimeUtils.parseTimeMillis(motherProfile.dueDate, "yyyy-MM-dd");
                long newDueDate = TimeUtils.parseTimeMillis(mDueDate, "yyyy-MM-dd");
                boolean isPastDue = (newDueDate <= System.currentTimeMillis());
                if (newDueDate != prevDueDate) {
                    pendingDueDate = mDueDate;
                }
                feedbackPrefs.editor.rawEditor.putString("prefs.user.mother_due_date", null);
                feedbackPrefs.editor.commit();
                // A date that is already past opens the custom update dialog (listener code 0). A
                // future date opens the message dialog (listener code 1).
                if (!TextUtils.isEmpty(pendingDueDate)) {
                    if (isPastDue) {
                        DialogHelper.showCustomDialog(mContext, R.layout.update_duedate_dialog_layout, getString(R.string.yes_sure), getString(R.string.not_now), new PrenatalDialogClickListener(this, 0), DialogClickListener.CLICK_1, null);


                    } else {
                        DialogHelper.showMessageDialog(mContext, getString(R.string.unsync_data), getString(R.string.due_date_dialog_sub_msg), new PrenatalDialogClickListener(this, 1), DialogClickListener.CLICK_2, false);
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Turns the flag set by the background event into a loading state, here on the main
        // thread, where setValue is allowed.
        if (pendingRefresh) {
            isLoading.setValue(true);
            pendingRefresh = false;
        }
        // Pending launch data lives on the grandparent fragment. It is copied here and reset
        // there, so the same notification is not handled again on the next start.
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof PrenatalMainFragment) {
            pendingAction = ((PrenatalMainFragment) getParentFragment().getParentFragment()).launchFragment;
            pendingDeepLink = ((PrenatalMainFragment) getParentFragment().getParentFragment()).crmTrackerNotification;

            ((PrenatalMainFragment) getParentFragment().getParentFragment()).launchFragment = UNSET_FLAG;
            ((PrenatalMainFragment) getParentFragment().getParentFragment()).crmTrackerNotification = null;
            // Maps the launch code to a content_type label for analytics, for example 999936 to
            // "Kick Tracker". An unknown code logs an empty string. The navigation itself happens
            // later, in refreshState.
            if (pendingAction > 0) {
                String value;
                switch (pendingAction) {
                    case 999935:

                        value = "Water Tracker";
                        break;
                    case 999936:

                        value = "Kick Tracker";
                        break;
                    case 999937:

                        value = "Bump Tracker";
                        break;
                    case 999938:

                        value = "Weight Tracker";
                        break;
                    case 999939:

                        value = "Breathing Exercise";
                        break;
                    case 999940:

                        value = "Dashboard";
                        break;
                    case 999941:

                        value = "PregnancyTips-Article";
                        break;
                    case 999942:

                        value = "PregnancyTips-FAQ";
                        break;
                    case 999943:

                        value = "Roo Dashboard";
                        break;
                    case 999944:
                        value = "FB";
                        break;
                    case 999945:

                        value = "Pregnancy Week";
                        break;
                    default:

                        value = "";
                }
                Bundle bundle = new Bundle();
                bundle.putString("content_type", value);
                hubbleAnalyticsManager.logEvent("prenatal_notification_open", bundle);
            }
        }
        long time = appPreferences.prefs.getLong("PREGNANCY_FACTS_TIME", -1L);

        // refresh the facts when never fetched or older than 30 days
        if (time == -1L || (System.currentTimeMillis() - time) > 2592000000L) {
            fetchPregnancyFacts();
        }

        // The in-app message is skipped while the activity reports a showcase as active.
        if (!((FlavourBaseActivity) requireActivity()).isFancyShowCase()) {
            EventTracker.getInstance().showInAppMessage(mHubbleRemoteConfigUtil, tipsTracker);
        }
        observeMedia();
    }

    public void observeMedia() {
        // The key is the doctorName truncated to six characters: "abcdefgh" becomes "abcdef",
        // while "abc" stays "abc".
        if (motherProfile != null && motherProfile.doctorName != null) {
            // At most the first six characters of doctorName are used.
            mediaViewModel.loadVideos(motherProfile.doctorName.substring(0, Math.min(6, motherProfile.doctorName.length())));
        }
        // The observer is bound to the view lifecycle. Each emission replaces mediaList and sets
        // the agreement flag true only when the new list is non-empty.
        mediaViewModel.videosLiveData.observe(getViewLifecycleOwner(), mediaList -> {
            if (this.mediaList != null) {
                this.mediaList.clear();
            }
            this.mediaList.addAll(mediaList);
            if (this.mediaList != null && this.mediaList.size() > 0) {
                rooViewModel.setAgreementFlag(true);
            } else {
                rooViewModel.setAgreementFlag(false);
            }
        });
    }

    /**
     * updatePregnancyFact reads the cached JSON from factsStore under the same URL string, so both
     * methods must choose between the production and non-production URL in the same way.
     */
    public void fetchPregnancyFacts() {
        String jsonURL = "https://facts.example/pregnancy-facts/pregnancy-facts.json";
        if (!AppConfig.isProduction()) {
            jsonURL = "http://baby-facts.example/pregnancy-facts/pregnancy-facts.json";
        }
        DownloadTask downloadTask = new DownloadTask(factsStore);
        downloadTask.listener = new DownloadTask.DownloadListener2() {
            @Override
            public void onTaskCompleted() {

                // The timestamp is written only on success. After a failure (onError does
                // nothing), the stored time is unchanged, so the next onStart tries again.
                appPreferences.editor.rawEditor.putLong("PREGNANCY_FACTS_TIME", System.currentTimeMillis());
                appPreferences.editor.commit();

                // The callback can run after the fragment is detached, and updatePregnancyFact
                // needs requireContext, hence the isAdded check.
                if (isAdded() && motherProfile != null && motherProfile.hasTwins) {
                    updatePregnancyFact();
                }

            }

            @Override
            public void onError() {

            }
        };

        downloadTask.execute(jsonURL);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed here rather than in onDestroyView, to match the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        PrenatalFragmentBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_prenatal, container, false);
        // The fragment itself, not the view lifecycle, is the binding's lifecycle owner.
        // setFragment lets the layout call this fragment's methods.
        fragmentBinding.setLifecycleOwner(this);
        fragmentBinding.setFragment(this);

        // LifecycleBoundValue ties the binding to this fragment, and the rest of the class reaches
        // it through binding.value.
        binding = new LifecycleBoundValue<>(this, fragmentBinding);
        setHasOptionsMenu(true);


        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These view models are activity-scoped, so they are shared with other fragments in the
        // same activity and outlive this view.
        sharedViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        mediaViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ScopedStorageViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(HubbleProfileViewModel.class);
        // The pull-to-refresh listener is a MultiCallback built around this fragment.
        binding.value.refreshLayout.setOnRefreshListener(new MultiCallback(this));

        // PrenatalObserver with code 1 handles shouldRefresh. The same class with code 0 handles
        // the mapped baby profiles in profilesObserver.
        sharedViewModel.shouldRefresh.observe(getViewLifecycleOwner(), new PrenatalObserver(this, 1));

        sharedViewModel.forceRefresh = false;
        rooViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileViewModel.class);
        deepLinkHandler = new ViewModelProvider(requireActivity(), viewModelFactory).get(PushTrackingViewModel.class);

        binding.value.setPrenatalRecord(rooViewModel);
        binding.value.setTitleData(heartBeatTitle);
        sharedViewModel.forceRefresh = false;

        // Seeds the no-device state only on the first view. Since the field survives view
        // recreation, a later view keeps the last state.
        if (noDeviceState.getValue() == null) {
            noDeviceState.postValue(true);
        }
        binding.value.setLoadingData(noDeviceState);
        binding.value.setErrorState(shortcutsEmpty);
        // The plan name from userSession selects the profiles. profilesObserver detaches itself
        // after the first non-empty result.
        profileViewModel.getAllProfiles(userSession.planName, false).observe(getViewLifecycleOwner(), profilesObserver);

        binding.value.setErrorData(isLoading);

    }


    /**
     * Acts only on a non-empty list, then removes itself so that later emissions do not map the
     * profiles again. The removal is made on the LiveData returned by a second getAllProfiles call
     * with the same arguments, so it takes effect only if that is the instance observed in
     * onViewCreated.
     */
    public Observer<Resource<List<ProfileRegistrationResponse>>> profilesObserver = resource -> {
        if (resource != null && resource.data != null && resource.data.size()>0) {
            profileViewModel.getAllProfiles(userSession.planName, false).removeObserver(this.profilesObserver);

            MideNixMapper mapper = new MideNixMapper();
            List<ProfileRegistrationResponse> myList = resource.data;
            mapper.loadBabyProfiles(myList, true, repository).observe(getViewLifecycleOwner(),
                    new PrenatalObserver(this, 0));


        }
    };

    public final void refreshState() {
        // Loading is shown while there is no mother profile or doctorName, but only until the
        // first_time_mother_profile_loaded preference becomes true.
        if ((motherProfile == null || TextUtils.isEmpty(motherProfile.doctorName)) && !appPreferences.prefs.getBoolean("first_time_mother_profile_loaded", false)) {
            isLoading.setValue(true);
        }

        if (connectedDevices == null) {
            connectedDevices = new ArrayList<>();
        }

        // The list is rebuilt from scratch. Without a device the method returns early, so none of
        // the countdown, counter or agreement-flag updates below run.
        connectedDevices.clear();
        Device connection = getRooDevice();
        if (connection == null) {
            noDeviceState.postValue(true);
            shortcutsEmpty.setValue(false);

            binding.value.setLoadingData(noDeviceState);
            return;
        }

        connection.setBleConnectionWrapper(bleManager);
        connectedDevices.add(connection);

        isLoading.setValue(false);
        if (motherProfile != null) {


            if (connectedDevices.size() > 0) {


                noDeviceState.postValue(false);
                binding.value.setLoadingData(noDeviceState);


                // The int stored under the device serial acts as a bit set. Here only the bit with
                // value 2 is tested: when it is clear, the showcase runs.
                int crmFlag = rooPreferences.getInt(userSession.deviceSerial, UNSET_FLAG);
                // A pending notification action takes priority over the showcase and the dialogs.
                // Codes 999935 to 999945 each lead to one screen or action; 999940 and any unknown
                // code do nothing.
                if (pendingAction > 0) {
                    NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);
                    switch (pendingAction) {
                        case 999935:
                            navController.navigate(PrenatalHomeDirections.launchWaterFragment());
                            break;
                        case 999936:
                            navController.navigate(PrenatalHomeDirections.launchKickFragment());
                            break;
                        case 999937:
                            NavActions.navigateTo(R.id.launchBumpTracker, navController);

                            break;
                        case 999938:
                            NavActions.navigateTo(R.id.launchWeightTracker, navController);
                            break;
                        case 999939:
                            NavActions.navigateTo(R.id.launchBreathTracker, navController);
                            break;
                        case 999941:
                        case 999942:
                            Bundle bundle = new Bundle();
                            // 999942 passes 2 and 999941 passes 0 to pregnancyTipsFragment, so the
                            // two codes share one destination but open different content.
                            bundle.putInt("launch_crm_notification_fragment", pendingAction != 999941 ? 2 : 0);
                            navController.navigate(R.id.pregnancyTipsFragment, bundle);
                            break;
                        case 999943:
                            launchPrenatalHome();
                            break;
                        case 999944:
                           DeepLinks.openFacebookPage(requireContext());
                            break;
                        case 999945:
                            showPregnancyWeek();
                            break;
                        default:
                            break;
                    }
                    // The push-open tracking is sent once and then cleared, and pendingAction is
                    // reset below, so a later refresh does not repeat the navigation.
                    if (pendingDeepLink != null) {
                        deepLinkHandler.trackPushOpen(pendingDeepLink, userSession.deviceModelId);
                        pendingDeepLink = null;
                    }
                    pendingAction = UNSET_FLAG;
                } else if ((crmFlag & 2) == 0) {
                    // The showcase runnable is posted to run 100 ms later on a Handler bound to
                    // the current (main) looper, rather than being run inline during the refresh.
                    new Handler().postDelayed(new PrenatalShowcaseRunnable(this), 100);
                    pendingAction = UNSET_FLAG;
                } else if (!((FlavourBaseActivity) requireActivity()).isFancyShowCase() && canShowDialog && !feedbackPrefs.prefs.getBoolean("prefs.user.roo_baby_profile", false)) {
                    if (isAdded() && isVisible()) {
                        if (PrenatalUtils.shouldShowBabyArrivedDialog(weekNumber, appPreferences)) {
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                            long duedate = PrenatalUtils.parseDateMillis(motherProfile.lastPeriodDate, sdf);
                            SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMMM ", Locale.ENGLISH);
                            PrenatalUtils.formatDueDate(duedate, targetFormat);
                            // The time the baby-arrived dialog was shown is saved before the
                            // dialog opens. Listener codes 2 and 3 handle its two buttons.
                            long arrivalFlag = System.currentTimeMillis();
                            appPreferences.editor.rawEditor.putLong("prefs.user.baby_arrived_dialog_time", arrivalFlag);
                            appPreferences.editor.commit();
                            PrenatalUtils.showBabyArrivedDialog(requireContext(), new PrenatalDialogClickListener(this, 2), new PrenatalDialogClickListener(this, 3));
                        } else {
                            //show rating prompt
                            if (getActivity() != null)
                                PrenatalUtils.showRatingDialog(feedbackPrefs, hubbleAnalyticsManager, mHubbleRemoteConfigUtil, remoteConfig, getActivity());

                        }
                    }

                }
                // The week index comes from the profile's monthlyFacts and the current time in
                // epoch seconds.
                weekNumber = PrenatalUtils.findWeekIndex(motherProfile.monthlyFacts, (int) (System.currentTimeMillis() / 1000L));
                SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // A missing due date is derived from lastPeriodDate through formatDueDate and
                // stored on the profile, so later refreshes use the stored value.
                if (TextUtils.isEmpty(motherProfile.dueDate)) {
                    long millis = TimeUtils.parseTimeMillis(motherProfile.lastPeriodDate, "yyyy-MM-dd");
                    motherProfile.dueDate = PrenatalUtils.formatDueDate(millis, sdf2);

                }
                long dueDateFormtted = TimeUtils.parseTimeMillis(motherProfile.dueDate, "yyyy-MM-dd");

                long currentTime = System.currentTimeMillis();


                // startOfDaySeconds turns both millisecond times into start-of-day seconds, so the
                // difference counts whole days regardless of the hour. For example, a due date ten
                // days ahead gives 864000 seconds, which is 10 days.
                long sDate = PrenatalUtils.startOfDaySeconds(dueDateFormtted);
                long eDate = PrenatalUtils.startOfDaySeconds(currentTime);
                long difference = 0;
                // The difference stays 0 when the due date failed to parse (0 or less), which
                // leads to the date-only message below.
                if (dueDateFormtted > 0 && eDate > 0) {
                    difference = sDate - eDate;
                }


                // toDays truncates. A past due date gives a negative count.
                int fullDays = (int) TimeUnit.SECONDS.toDays(difference);

                rooViewModel.countLive.setValue(fullDays);


                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
                // The due date is passed to formatLocal as whole epoch seconds in an int.
                String dueDateFormatted = PrenatalUtils.formatLocal((int) (dueDateFormtted / 1000L), sdf);
                rooViewModel.subtitleLive.setValue(dueDateFormatted);
                String format = getResources().getString(R.string.mother_due_date_days);
                String format1 = getResources().getString(R.string.mother_due_date);
                // A positive count uses the days template with the date and the count. Zero or a
                // negative count (due today or overdue) uses the date-only template.
                if (fullDays > 0) {
                    format = String.format(format, dueDateFormatted, fullDays);
                    rooViewModel.messageLive.setValue(format);
                } else {
                    format1 = String.format(format1, dueDateFormatted);
                    rooViewModel.messageLive.setValue(format1);
                }
                // State 1 is handled as connected, like event value 1 in
                // onMessage(app.support.IntBox). The cached battery value is shown first and a
                // fresh reading is requested.
                if (bleManager != null && bleManager.connectionState == 1) {
                    rooViewModel.setGrowthProgress(bleManager.statusValue);
                    rooViewModel.setBusyFlag(true);
                    bleManager.readStatus();

                } else {
                    rooViewModel.setGrowthProgress(-1);
                    rooViewModel.setBusyFlag(false);

                    AppLogger.logger.log("bleconnection null");
                }
                observeMedia();

                // Only two of the four combinations act: drinks with the notification preference
                // set cancels the tracker notifications, and no drinks with the preference unset
                // schedules the water, weight and bump reminders. The other two combinations leave
                // notifications as they are.
                if (motherProfile.drinks && feedbackPrefs.prefs.getBoolean("prefs.prenatal.notification.set", false)) {
                    notificationHelper.cancelTrackerNotifications();
                } else if (!motherProfile.drinks && !feedbackPrefs.prefs.getBoolean("prefs.prenatal.notification.set", false)) {
                    notificationHelper.scheduleWaterNotification(getString(R.string.water_reminder_title), getString(R.string.water_tracker_reminder), R.drawable.ic_stat_notification, motherProfile);
                    notificationHelper.scheduleWeightNotification(getString(R.string.roo_weight_tracker), getString(R.string.weight_tracker_reminder), R.drawable.ic_stat_notification, R.drawable.weighttrackersmall);
                    notificationHelper.scheduleBumpNotification(getString(R.string.bump_title), getString(R.string.bump_tracker_reminder), R.drawable.ic_stat_notification, R.drawable.bumptracker_small, motherProfile);
                }
                int day = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());

                // Restores the same fields as onMessage(IntBox) values 1 and 2. The water counters
                // follow the same today-only rule, with a default goal of 12.
                int profileId = rooState.defaultState;
                rooViewModel.profileIdLive.setValue(profileId);
                int sleepId = rooState.timerOffset;
                rooViewModel.sleepLive.setValue(sleepId);
                if (!TextUtils.isEmpty(rooState.title)) {
                    rooViewModel.nameLive.setValue(rooState.title);
                } else {
                    rooViewModel.nameLive.setValue("Roo HeartBeat");
                }


                if (rooState.kickStartCount == day) {
                    rooViewModel.setSleepCount(rooState.waterIntake);
                    rooViewModel.setFeedCount(rooState.waterGoal);
                } else {
                    rooViewModel.setSleepCount(0);
                    rooViewModel.setFeedCount(appPreferences.prefs.getInt("water_glass_recomended_key", 12));
                }
                // Runs on every refresh where a profile exists, so the fact card follows the newly
                // computed weekNumber.
                updatePregnancyFact();
            } else {
                noDeviceState.postValue(true);
                binding.value.setLoadingData(noDeviceState);

            }
        }
        // Also reached when motherProfile is null, so the agreement flag reflects the current
        // mediaList on every refresh that found a device.
        if(mediaList!=null && mediaList.size()>0){
            rooViewModel.setAgreementFlag(true);
        }else{
            rooViewModel.setAgreementFlag(false);
        }
    }

    // show Data based on fact index
    public final void updatePregnancyFact() {
        // Clamps weekNumber to the range 4 to 42 and maps it to index weekNumber - 4, so week 4
        // gives index 0 and week 42 gives index 38. A weekNumber of 45 uses index 38, and 2 uses
        // index 0. The loaded week list needs at least 39 entries.
        SharedPreferences prefs = appPreferences.prefs;
        int mWeekNo = weekNumber;
        if (mWeekNo >= 43) {
            mWeekNo = 42;
        }

        // index 0 of the week list maps to week 4
        if (mWeekNo <= 4) {
            mWeekNo = 4;
        }
        if (factsList == null || factsList.size() > 0) {
            factsList = WeekInfo.loadWeeks(requireContext());
        }

        WeekInfo week = factsList.get(mWeekNo - 4);

// Set Image Data
        Drawable drawable = getResources().getDrawable(week.week);
        rooViewModel.titleLive.setValue(week.description);
        rooViewModel.photoLive.setValue(drawable);
        // pageLive receives the unclamped weekNumber. showPregnancyWeek reads it back through
        // getPageCount and applies its own clamping.
        rooViewModel.pageLive.setValue(weekNumber);

// Set Fact Data
        String jsonURL = "https://facts.example/pregnancy-facts/pregnancy-facts.json";
        if (!AppConfig.isProduction()) {
            jsonURL = "http://baby-facts.example/pregnancy-facts/pregnancy-facts.json";
        }

        String factList = factsStore.prefs.getString(jsonURL, null);
        // With no cached JSON, a download starts. When it completes, updatePregnancyFact runs
        // again, but only for a twins profile.
        if (factList == null) {
            fetchPregnancyFacts();
        } else {
            Gson gson = new Gson();
            FactsPayload factsPayload = gson.fromJson(factList, FactsPayload.class);
            int factIndex = prefs.getInt("PREGNANCY_FACT_INDEX", 0);

            FactsPayload.FactList factListTemp = factsPayload.getData();

            int mother_facts_mental_count = PrenatalUtils.daysSincePregnancyFacts(appPreferences);

            // Advances the fact once PrenatalUtils.daysSincePregnancyFacts reports at least one
            // day, wrapping at the end of the list: with 5 facts, index 4 goes to 0. Each advance
            // also increments the tips-view counter in feedbackPrefs.
            if (mother_facts_mental_count >= 1) {
                factIndex = factIndex + 1 < factListTemp.getFacts().length ? factIndex + 1 : 0;

                appPreferences.editor.rawEditor.putInt("PREGNANCY_FACT_INDEX", factIndex);
                appPreferences.editor.commit();
                long count = feedbackPrefs.prefs.getLong("prefs.user.feedback_tips_view", 0L);
                count++;
                feedbackPrefs.editor.rawEditor.putLong("prefs.user.feedback_tips_view", count);
                feedbackPrefs.editor.commit();
            }

            int size = factListTemp.getFacts().length;

            // Guards a stored index that is beyond the current list. With 6 facts and a stored
            // index of 8, fact 0 is shown.
            factIndex = factIndex < size ? factIndex : 0;
            String snippet = factListTemp.getFacts()[factIndex];
            rooViewModel.labelLive.setValue(snippet);
        }

    }

    /**
     * A false argument leaves motherProfile.exercises unchanged; only true is written before the
     * profile is converted and sent.
     */
    public final void updateProfile(boolean exercises) {
        if (exercises) {
            motherProfile.exercises = exercises;
        }
        RegisterProfile profile = PrenatalUtils.toRegisterProfile(motherProfile);

        String userId = motherProfile.doctorName;

        // Any response dismisses the progress dialog. A non-null response is applied to
        // motherProfile, and a null one shows profile_update_fail.
        rooViewModel.profileRepository.updateUserProfile(profile, userId, userSession.planName, "IS_MOTHER_PROFILE").observe(getViewLifecycleOwner(), response -> {
            PrenatalUtils.dismissProgressDialog();
            if (response != null) {
                PrenatalUtils.applyRegistrationResponse(motherProfile, response);
            } else {
                SnackbarUtils.showSnackbar(requireContext(), R.string.profile_update_fail, 0);
            }
        });
    }

    public void updateWaterCount(boolean isIncrement) {
        rooState.notified = true;

        // The current count is unboxed from the view model, so it must have been set, as
        // refreshState or the water event does. A decrement stops at 0.
        int count = rooViewModel.getSleepCount().getValue();
        if (isIncrement) {
            count++;
            waterAdded = true;
        } else {
            if (count > 0) {
                count--;
            }
        }

        rooViewModel.setSleepCount(count);

        rooState.waterIntake = count;
        long yestime = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        // The target is counted at most once per day, because the flag key ends with today's day
        // stamp. With a goal of 12, going from 11 to 12 triggers it, and then going 12 to 11 to 12
        // on the same day does not.
        if (count == rooViewModel.getFeedCount().getValue() && !appPreferences.getBoolean("target_achieve_day" + yestime, false)) {
            long totDays = feedbackPrefs.prefs.getLong("prefs.user.feedback_water_target", 0L);
            totDays++;
            feedbackPrefs.editor.rawEditor.putLong("prefs.user.feedback_water_target", totDays);
            feedbackPrefs.editor.commit();
            PrenatalUtils.showTargetAchieved(requireContext(), feedbackPrefs, hubbleAnalyticsManager, mHubbleRemoteConfigUtil, remoteConfig);

            appPreferences.setBoolean("target_achieve_day" + yestime, true);
        }
        // The day stamp written here is what the restore paths compare against today to decide
        // whether to keep the saved count.
        rooState.kickStartCount = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
        rooState.waterStart = (int) (System.currentTimeMillis() / 1000L);
        rooState.save(appPreferences);
        // Marks the change for the analytics flush in onPause. The sync job below is queued with
        // action_type 1 after every change.
        hasPendingSync = true;
        binding.value.mViewState.notifyDataSetChanged();

        Intent gstIntent = new Intent(requireContext(), SyncAppSyncTrackerDataIntentService.class);
        gstIntent.putExtra("action_type", 1);
        SyncAppSyncTrackerDataIntentService.enqueueSync(requireContext(), gstIntent);
    }

    public void launchPrenatalHome() {
        // Navigation needs requireActivity, which throws once the fragment is detached.
        if (!isAdded()) {
            return;
        }

        try {
            NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);
            PrenatalHomeDirections.LaunchPrenatalHomeAction startListen = PrenatalHomeDirections.launchPrenatalHome();
            startListen.setIsStartListen(false);

            navController.navigate(startListen);
        } catch (IllegalArgumentException e) {
            AppLogger.logger.log("Multiple navigation attempts handled for launchPrenatalHome. %s", e.getMessage());
        }
    }

    public void showPregnancyWeek() {
        String[] arr = getResources().getStringArray(R.array.what_to_except_web_links);
        int week = rooViewModel.getPageCount().getValue();
        // Maps the week to a link index as week - 4, clamped to the array bounds. Week 3 gives -1
        // and uses link 0; a week past the last entry uses the last link.
        int index = (week - 4);
        if (index >= arr.length) {
            index = arr.length - 1;
        }
        if (index < 0) {
            index = 0;
        }
        PrenatalUtils.openWebView(arr[index], getString(R.string.week_number, week), requireContext());
    }


    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter when an item's drag handle is touched, so the drag is driven by
        // the ItemTouchHelper attached in onActivityCreated.
        itemTouchHelper.startDrag(viewHolder);
    }

    public final void updateShortcuts(Boolean isRefresh, Boolean isEditClicked) {

        // One-time migration: plain shortcut JSON in appPreferences is encrypted into
        // rooPreferences and the plain key is removed. After that, the check finds an empty string
        // and does nothing.
        if (!TextUtils.isEmpty(appPreferences.prefs.getString("json_roo_shortcuts_list_data", ""))) {
            String shortcuts = appPreferences.prefs.getString("json_roo_shortcuts_list_data", "");
            rooPreferences.editor.rawEditor.putString("json_roo_shortcuts_list_data", KeyStoreCrypto.encrypt(rooPreferences.cipherKey, shortcuts));
            rooPreferences.editor.commit();
            appPreferences.editor.rawEditor.remove("json_roo_shortcuts_list_data");
            appPreferences.editor.commit();
        }
        String jsonShortcuts = rooPreferences.getString("json_roo_shortcuts_list_data", "");
        // The list is rebuilt in place, because the adapter holds this same instance.
        shortcutItems.clear();
        shortcutsEmpty.setValue(true);
        if (isEditClicked) {
            binding.value.emptyText.setText(getString(R.string.done));
        } else {
            binding.value.emptyText.setText(getString(R.string.manage_shortcuts));
        }
        // A refresh with nothing saved offers the five default trackers, ids 1 to 5, all disabled
        // with view type 3. Without refresh, nothing saved produces a single all-zero placeholder
        // item and sets shortcutsEmpty to false.
        if (isRefresh && (jsonShortcuts == null || jsonShortcuts.isEmpty())) {

//Currently we are showing five with heading
            shortcutItems.add(new ItemModel(3, waterIcon, getString(R.string.water_tracker), 1, false, "0 of 12", null));
            shortcutItems.add(new ItemModel(3, kickIcon, getString(R.string.kick_tracker), 2, false, null, "00:00"));
            shortcutItems.add(new ItemModel(3, bumpIcon, getString(R.string.bump_tracker), 3, false, null, null));
            shortcutItems.add(new ItemModel(3, weightIcon, getString(R.string.weight_tracker), 4, false, null, null));
            shortcutItems.add(new ItemModel(3, breathIcon, getString(R.string.breath_tracker), 5, false, null, null));
        } else if (jsonShortcuts == null || jsonShortcuts.isEmpty()) {

            shortcutItems.add(new ItemModel(0, 0, null, 0, false, null, null));
            shortcutsEmpty.setValue(false);
        } else {
            Gson gson = new Gson();
            List<ItemModel> savedShortcuts = gson.fromJson(jsonShortcuts, new TypeToken<List<ItemModel>>() {
            }.getType());

            // A saved list that parses to null or to no items leaves shortcutItems empty and
            // shortcutsEmpty true.
            if (savedShortcuts != null && savedShortcuts.size() > 0) {
                // Edit or refresh shows every saved item, disabled ones included, so they can be
                // toggled. Ids outside 1 to 5 keep the icon they were saved with.
                if (isEditClicked || isRefresh) {

                    for (int i = 0; i < savedShortcuts.size(); i++) {
                        ItemModel item = savedShortcuts.get(i);
                        switch (item.shortCutId) {
                            case 1:
                                item.icon = waterIcon;
                                item.shortCutId = 1;
                                break;
                            case 2:
                                item.icon = kickIcon;
                                item.shortCutId = 2;
                                break;
                            case 5:
                                item.icon = breathIcon;
                                item.shortCutId = 5;
                                break;
                            case 4:
                                item.icon = weightIcon;
                                item.shortCutId = 4;
                                break;
                            case 3:
                                item.icon = bumpIcon;
                                item.shortCutId = 3;
                                break;
                        }
                        shortcutItems.add(item);
                    }
                } else {
                    // Outside edit mode only enabled items are listed. If none are enabled, the
                    // placeholder item takes their place.
                    for (int i = 0; i < savedShortcuts.size(); i++) {
                        ItemModel item = savedShortcuts.get(i);
                        if (item.enabled) {
                            switch (item.shortCutId) {
                                case 1:
                                    item.icon = waterIcon;
                                    item.shortCutId = 1;
                                    break;
                                case 2:
                                    item.icon = kickIcon;
                                    item.shortCutId = 2;
                                    break;
                                case 5:
                                    item.icon = breathIcon;
                                    item.shortCutId = 5;
                                    break;
                                case 4:
                                    item.icon = weightIcon;
                                    item.shortCutId = 4;
                                    break;
                                case 3:
                                    item.icon = bumpIcon;
                                    item.shortCutId = 3;
                                    break;
                            }
                            shortcutItems.add(item);
                        }

                    }
                    if (shortcutItems.size() == 0) {
                        shortcutItems.add(new ItemModel(0, 0, null, 0, false, null, null));
                        shortcutsEmpty.setValue(false);
                    }
                }
            }
        }
        // editMode is set on the adapter before the redraw, so the adapter renders in the matching
        // mode.
        binding.value.mViewState.editMode = isEditClicked;
        binding.value.mViewState.notifyDataSetChanged();
    }

    public void handleShortcutClick(ItemModel item, String shortcutBase) {

        // The string tag comes from the adapter and names the action. Any unknown tag is ignored.
        switch (shortcutBase) {
            case "water_shortcuts": {
                NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);

                // Navigation happens only while the controller is on prenatalFragment, so a second
                // tap after leaving this screen does not try to navigate from another destination.
                if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.prenatalFragment) {
                    navController.navigate(PrenatalHomeDirections.launchWaterFragment());
                }
                break;
            }
            case "kick_shortcuts": {
                NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);
                if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.prenatalFragment) {

                    navController.navigate(PrenatalHomeDirections.launchKickFragment());

                }
                break;
            }
            case "other_shortcuts": {
                if (!isAdded()) {
                    return;
                }

                NavController navController = Navigation.findNavController(requireActivity(), R.id.prenatalBottomNavFragment);

                if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.prenatalFragment) {
                    // Ids 1 to 5 map to the water, kick, bump, weight and breath screens. Any
                    // other id does nothing.
                    switch (item.shortCutId) {
                        case 1:
                            navController.navigate(PrenatalHomeDirections.launchWaterFragment());
                            break;
                        case 2:
                            navController.navigate(PrenatalHomeDirections.launchKickFragment());
                            break;
                        case 5:
                            navController.navigate(new ActionOnlyNavDirections(R.id.launchBreathTracker));
                            break;
                        case 4:
                            navController.navigate(new ActionOnlyNavDirections(R.id.launchWeightTracker));
                            break;
                        case 3:
                            navController.navigate(new ActionOnlyNavDirections(R.id.launchBumpTracker));
                            break;
                    }
                }
                break;
            }
            case "subtract_water":
                updateWaterCount(false);
                break;
            case "kick_timer_start":
                // Starts a kick session: it records the start time in epoch seconds, switches the
                // card to editing, and resets the displayed kick count to 0. Note that kickCount
                // itself is not cleared here.
                rooState.timerActive = true;
                rooState.saved = true;
                rooState.timerSeconds = (int) (System.currentTimeMillis() / 1000);
                rooViewModel.setEditFlag(true);
                rooViewModel.setGrowthMode(0);
                binding.value.mViewState.notifyDataSetChanged();
                break;
            case "kick_timer_stop":
                hubbleAnalyticsManager.logKickTracker("DB", 0);
                // A session is saved only if at least one kick was counted. It then becomes the
                // last result (kickProgress), kickCount resets to 0, and today's stamp is stored
                // in kickState.
                if (rooState.kickCount > 0) {
                    rooState.timerActive = false;
                    rooState.saved = true;
                    rooState.kickProgress = rooState.kickCount;
                    rooState.kickCount = 0;
                    rooState.timerBase = 0;
                    rooState.kickState = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                    rooState.kickTarget = (int) (System.currentTimeMillis() / 1000) - rooState.timerSeconds;
                    rooViewModel.setEditFlag(false);
                    rooViewModel.setGrowthMode(rooState.kickProgress);
                    // The kick card set the growth count to the chronometer's whole seconds just
                    // before this call; that duration replaces the one computed above.
                    rooState.kickTarget = rooViewModel.getGrowthCount().getValue();
                    rooState.save(appPreferences);
                    EventTracker.getInstance().trackPregnancyEvent(102, weekNumber, null);
                    Intent gstIntent = new Intent(requireContext(), SyncAppSyncTrackerDataIntentService.class);
                    gstIntent.putExtra("action_type", 1);
                    SyncAppSyncTrackerDataIntentService.enqueueSync(requireContext(), gstIntent);
                    // The kick counter in feedbackPrefs is incremented before showRatingDialog is
                    // called.
                    long kickCount = feedbackPrefs.prefs.getLong("prefs.user.feedback_kick_count", 0L);
                    kickCount++;
                    feedbackPrefs.editor.rawEditor.putLong("prefs.user.feedback_kick_count", kickCount);
                    feedbackPrefs.editor.commit();
                    PrenatalUtils.showRatingDialog(feedbackPrefs, hubbleAnalyticsManager, mHubbleRemoteConfigUtil, remoteConfig, requireContext());
                } else {
                    // With no kicks counted, the timer stops without saving a result: the previous
                    // result is shown again and saved is set to false.
                    SnackbarUtils.showSnackbar(requireContext(), R.string.kick_count_validation, -1);
                    rooViewModel.setGrowthMode(rooState.kickProgress);
                    rooViewModel.setGrowthCount(rooState.kickTarget);

                    rooState.timerActive = false;
                    rooState.saved = false;
                    rooState.timerBase = 0;
                    rooViewModel.setEditFlag(false);

                    rooState.save(appPreferences);
                }
                binding.value.mViewState.notifyDataSetChanged();
                break;
            case "add_kick_count":
                if (rooState.timerActive) {
                    // Kicks count only while the timer is active and the displayed count is at
                    // most 10, so the count can reach 11 at most: 10 becomes 11, and a tap at 11
                    // is ignored.
                    if (rooViewModel.getGrowthMode() != null && rooViewModel.getGrowthMode().getValue() <= 10) {
                        int count = rooState.kickCount;
                        count++;
                        rooState.kickCount = count;
                        rooViewModel.setGrowthMode(count);
                    }
                } else {
                    SnackbarUtils.showSnackbar(requireContext(), R.string.start_timer_validation, 0);
                }
                break;

            case "add_water":
                updateWaterCount(true);
                break;

            default:
                break;
        }

    }

    public void toggleShortcut(ItemModel itemModel) {
        // Moves the item instead of editing it in place. Enabling puts it at the top, and ids 1
        // and 2 switch to their own view types 1 and 2. Disabling puts it at the end with view
        // type 3.
        shortcutItems.remove(itemModel);
        if (!itemModel.enabled) {
            itemModel.enabled = true;
            switch (itemModel.shortCutId) {
                case 1:
                    itemModel.viewType = 1;
                    break;
                case 2:
                    itemModel.viewType = 2;
                    break;
            }
            shortcutItems.add(0, itemModel);
        } else {

            itemModel.enabled = false;
            switch (itemModel.shortCutId) {
                case 1:
                    itemModel.viewType = 3;
                    break;
                case 2:
                    itemModel.viewType = 3;
                    break;
            }
            shortcutItems.add(itemModel);
        }


        binding.value.mViewState.notifyDataSetChanged();
        // The list is saved only when it holds exactly five items, such as the five defaults. Any
        // other size leaves the stored JSON unchanged.
        if (shortcutItems.size() == 5) {
            Gson gson = new Gson();
            String rooTrackerItems = gson.toJson(shortcutItems);
            rooPreferences.editor.rawEditor.putString("json_roo_shortcuts_list_data", KeyStoreCrypto.encrypt(rooPreferences.cipherKey, rooTrackerItems));
            rooPreferences.editor.commit();

        }
    }
}
