/*
 * Base activity that picks a top-level bottom tab (monitor, prenatal, wellness or non-connected)
 * and drives the main NavController plus the nested NavControllers inside each tab. updateTabs
 * chooses the tab from devicesSize, deviceDataList, motherProfile and one-shot flags set by
 * onNewIntent, and stores it with setCurrentTab; the options menu and back handling then read
 * currentTab, menuTab and the nested hosts. When the concrete activity is MainActivity, onCreate
 * also starts pipelines that observe repository and view-model LiveData and react in dispatch
 * methods, which register receivers, enqueue background jobs and write preferences. Steps that
 * follow a tab switch are often posted with a Handler delay so the nested host exists before
 * navigation into it. Two EventBus subscribers turn posted events into tab refreshes, deep-link
 * navigation, showcase tips and free-trial requests.
 */
package com.jalbebex.android.app.activity;

import app.accounts.AccountSettingsViewModel;
import app.accounts.DeviceManagementViewModel;
import analytics.AnalyticsEvents;
import analytics.EventTracker;
import app.midenix.ProfileViewModel;
import app.prenatal.IntBox;
import app.config.CrashKeyReporter;
import app.config.DeepLinks;
import app.config.RemoteConfigReader;
import app.config.LoadingDialog;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.config.TimeUtils;
import app.constants.EventSender;
import app.support2.AnalyticsEvent;
import app.support2.AppContextHolder;
import app.support2.TlsSettings;
import app.core.AppExecutors;
import app.floatingwindow.FloatingWindow;
import app.livestream.FloatingStreamManager;
import app.util.LocaleUtils;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import prenatal.PrenatalResultEvent;
import app.prenatal.TrackerState;
import profile.MideNixMapper;
import app.rating.AppRatingDialog;
import app.rating.FeedbackSource;
import app.reminder.ReminderAlarm;
import app.reminder.ReminderAlarmFactory;
import app.securestore.SecureSharedPreferences;
import app.sleep2.SleepDeviceViewModel;
import app.callara.CallaRaHelper;
import subscription.FamCamPricesData;
import app.tasks.TaskRunnable;
import app.norlera.widget.WidgetHelper;

import com.jalbebex.android.app.ServerExceptionDialog;
import com.jalbebex.android.app.feeds.FeedsActivity;
import com.jalbebex.android.app.feeds.FeedsJobIntentService;
import com.jalbebex.android.app.service.SyncAppSyncThermometerTrackerDataIntentService;
import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.notification.GrowthReceiver;
import com.jalbebex.android.app.ui.norlera.notification.TrackerJobService;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.android.app.ui.fragment.PrenatalMainFragment;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.setup.DeviceSetupActivity;
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.VoiceAssisances;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.UpdateThermometerReading;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler;
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions;
import com.jalbebex.android.app.ui.wellness.thermometer.service.ServiceTrackerKt;
import com.jalbebex.android.app.util.AppNavigation;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceAttribute;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.jalbebex.sdk.smartLiving.thermometer.AwsProfileDataUpdateEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;
import java.util.TimeZone;

import javax.inject.Inject;

import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.FocusShape;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import com.google.gson.reflect.TypeToken;
import io.reactivex.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import com.google.android.gms.tasks.Task;
import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.listener.OnQueueListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.FirebaseApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.iid.InstanceIdResult;

public abstract class FlavourBaseActivity extends AppCompatActivity {

    /**
     * Bundle key written by onSaveInstanceState only when MainActivity is on the NON_CONNECTED
     * tab. onCreate reads it to decide whether to discard the saved state.
     */
    private static final String IS_CURRENT_TAB_NON_CONNECTED = "isCurrentTabNonConnected";

    /**
     * Set by checkAndUpdateProfiles from the device record. updateDeviceAttributes(List) reads it
     * and writes nothing while it is still null.
     */
    private String deviceRegistrationID;
    private HubbleProfileViewModel profileViewModel;
    private ProfileViewModel mMideNixViewModel;
    /**
     * The profile list LiveData that profileResponseObserver watches. The observer removes itself
     * from whichever LiveData this field holds when data first arrives.
     */
    private LiveData<Resource<List<ProfileRegistrationResponse>>> profileObserver;
    private HubbleProfileViewModel mHubbleProfileViewModel;
    private AccountSettingsViewModel mAccountSettingsViewModel;
    /**
     * Holds the LiveData from the latest checkDeviceTypeByMac call, so deleteDeviceObserver can
     * detach from it on its first emission.
     */
    private LiveData<DeviceList.DeviceData> deleteDeviceList;
    /**
     * Set by each deleteReminders call. reminderData removes itself from whatever LiveData this
     * field holds at that moment.
     */
    private LiveData<List<MedicationRemainderData>> deleteReminderLiveData;
    private MedicationReminderViewModel medicationReminderViewModel;
    private LiveData<List<MedicationRemainderData>> medicationReminderLiveData;
    /**
     * Activity-scoped view model created in onCreate. Fragments that request
     * DeviceManagementViewModel with the activity as owner get this same instance.
     */
    public DeviceManagementViewModel deviceViewModel;

    private MqttViewModel mqttViewModel;
    private SleepDeviceViewModel pelrerexViewModel;

    public ServerExceptionDialog mServerExceptionDialog;

    /**
     * Tab that updateTabs last selected. null means no tab is chosen yet, and updateTabs then
     * skips its early returns and picks one again.
     */
    public BottomTab currentTab;

    /**
     * Tab whose menu onPrepareOptionsMenu builds. setCurrentTab sets it together with currentTab,
     * while setMenuTab changes only this field, so the menu can differ from the visible tab.
     */
    public BottomTab menuTab;

    public BottomNavigationView bottomNavigationView;

    /**
     * Device count read by updateTabs to choose a tab and by addMenu to decide on the multiview
     * tip. It is public and is not assigned in this class.
     */
    public int devicesSize;

    /**
     * Deep link from the latest 4105 event after the pregnancy rewrites. The delayed nested
     * navigation reads it when the Handler fires.
     */
    private String mDeepLink;

    @Inject
    public CallaRaHelper callaRaUtil;

    @Inject
    public WidgetHelper trackerWidgetUtil;
    @Inject
    public SubscriptionState userProperty;

    @Inject
    public NorleRaUtils norleRaUtil;

    /**
     * Reloaded from preferences in every onPause before its notified and saved flags are checked.
     */
    public TrackerState prenatalTrackerProperty;
    public OnBackPressedCallback onMonitorBackPressedCallback;
    public OnBackPressedCallback onPrenatalBackPressedCallback;
    public OnBackPressedCallback onWellnessBackPressesCallback;
    /**
     * Points at the process-wide FloatingWindow.instance once initPelreRexWindow has run. It stays
     * null if overlays were never allowed here.
     */
    public FloatingWindow pelreRexFloatingWindow;

    @Inject
    public UserPreferences userSharedPrefUtil;
    @Inject
    public AppPreferences mAppSharedPrefUtil;
    @Inject
    public BackupPreferences mBackupSharedPrefUtil;

    @Inject
    public MotherProfile motherProfile;

    @Inject
    public ThermometerNotificationScheduler thermometerNotificationScheduler;

    /**
     * Device list read by updateTabs through isCameraPresent and by the 4113 promo handler. This
     * class never assigns it.
     */
    public List<Device> deviceDataList;
    @Inject
    public CrashKeyReporter mHubbleCrashlytics;
    /**
     * Maps a deep link without its query part to a pair: the tab destination in the main graph,
     * then the id of that tab's nested NavHost. The map is filled once in the static block.
     * getNavigationId turns a missing key into {-1, -1}.
     */
    private static HashMap<String, Integer[]> NAVIGATION_ID = new HashMap<>();

    static {

        /**
         * Monitor fragment localDeepLinks Mapping
         */
        NAVIGATION_ID.put("action://h3o/monitordevice", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/gallery", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/events", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/plans", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/accountsettings", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/appsettings", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/dnd", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/geofencing", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/manageplan", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/dailysummary", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/splitscreen", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/cameraview", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/viewplan", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/camerasharing", new Integer[]{R.id.monitorMainFragment, R.id.monitorBottomNavFragment});



        /**
         * Prenatal fragment localDeepLinks Mapping
         */

        NAVIGATION_ID.put("action://h3o/prenataldevice", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/prenatalsettings", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/rooprofilesettings", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/prenatalhome", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/babysize", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/pregnancytips", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/pregnancytools", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/watertracker", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/kicktracker", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/breathtracker", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/weighttracker", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});
        NAVIGATION_ID.put("action://h3o/bumptracker", new Integer[]{R.id.prenatalMainFragment, R.id.prenatalBottomNavFragment});

        // The only wellness entry. Every other key routes to the monitor or prenatal tab.
        NAVIGATION_ID.put("action://h3o/babywellnessdevice", new Integer[]{R.id.wellnessMainFragment, R.id.wellnessBottomNavFragment});

    }


    private MenuItem mPreviousSelectedMenuItem = null;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public ViewModelProvider.Factory mViewModelFactory;
    @Inject
    public BleConnectionWrapper bleConnectionWrapper;
    @Inject
    public AppExecutors appExecutors;

    @Inject
    public AccountRepository mAccountRepository;

    public NavController mNavigationController;

    @Inject
    public SecureSharedPreferences mPersistentSharedPrefUtil;

    /**
     * Starts as true before onCreate runs. onCreate reads it once to decide whether to sync
     * tracker data, set showBabyContent and log the widget state.
     */
    public boolean allowBabyService = true;

    @Inject
    public FirebasePerformance mFireBasePerformance;
    /**
     * Forces growth reminders to be scheduled in setUpMideNix and lets syncTrackerData run without
     * the other conditions. This class only ever sets it to false.
     */
    private boolean isScheduleGrowthNotification = false;
    /**
     * Copy of the upgrade marker read in onCreate. setUpMideNix uses it to schedule missing growth
     * reminders and then clears it, so it applies to one profile load only.
     */
    private boolean isAppUpdate = false;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public boolean showBabyContent = false;
    public boolean mRetryProviderInstall = false;
    /**
     * One-shot flag set by onNewIntent for the "from_roo_setup" extra. updateTabs consumes it,
     * forces the prenatal tab and resets it.
     */
    private boolean isFromROOSetUp = false;
    /**
     * Showcase tip queue. addToFancyQueue appends tips, showFancyShowCase plays them, and back
     * presses or clearFancyQueue cancel them.
     */
    private FancyShowCaseQueue queue = new FancyShowCaseQueue();
    /**
     * Menu item ids collected by onPrepareOptionsMenu, in the order the tips should appear. It is
     * drained all at once by addMenu, or one id per 8197 event.
     */
    private Queue<Integer> menuQueue = new LinkedList<>();
    /**
     * true from showFancyShowCase until the queue completes or clearFancyQueue runs. Back handling
     * checks it to cancel tips before navigating.
     */
    private boolean isFancyShowCaseViewShown = false;
    /**
     * One-shot request for the wellness tab, set from "from_setup"/"from_ble_setup" extras and
     * cleared at the start of the updateTabs branch that acts on it.
     */
    private Boolean isShowBabyWellness = Boolean.FALSE;
    /**
     * Last tip built by addToFancyQueue. The prenatal and wellness back paths remove it from the
     * screen after cancelling the queue.
     */
    private FancyShowCaseView fancyShowCaseView;
    /**
     * While true, updateTabs only refreshes the offer data and returns. setFromNotification sets
     * it; the setup extras in onNewIntent clear it.
     */
    private boolean isFromNotification = false;
    private boolean isHasThermometer = false;

    @Inject
    public RemoteConfigReader mHubbleRemoteConfigUtil;
    @Inject
    public
    AnalyticsEvents hubbleAnalyticsManager;
    /**
     * Set through setHasThermometer. In the WELLNESS menu it is the last condition for showing
     * menu_alexa.
     */
    public boolean hasThermometer = false;

    public LottieAnimationView lottieAnimationView;

    /**
     * When not null, updateTabs opens this camera's view right after switching to the monitor tab.
     */
    public String streamWindowCameraId = null;

    /**
     * With a saved bundle marked non-connected, the state is dropped. The callbacks and view
     * models are created next. MainActivity-only work then runs: thermometer lookup, the Bluetooth
     * receiver, the floating-window device check, BLE connect for hasTwins, and the profile load.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Passing null to super.onCreate starts this activity without restoring fragments or
        // navigation state from the previous instance. That only happens when the previous
        // instance was MainActivity on the non-connected tab; updateTabs can then rebuild the
        // graph.
        boolean isCurrentTabNonConnected = false;
        if (savedInstanceState != null) {
            isCurrentTabNonConnected = savedInstanceState.getBoolean(IS_CURRENT_TAB_NON_CONNECTED);
        }
        if (isCurrentTabNonConnected) {
            super.onCreate(null);
        } else {
            super.onCreate(savedInstanceState);
        }

        // All three callbacks are enabled and all call onBackClicked. The dispatcher calls only
        // the most recently added enabled callback, so the wellness one handles presses until
        // onBackClicked removes callbacks.
        onMonitorBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClicked();
            }
        };
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onMonitorBackPressedCallback);

        onPrenatalBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClicked();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onPrenatalBackPressedCallback);

        onWellnessBackPressesCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackClicked();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onWellnessBackPressesCallback);

        // All three come from the activity-scoped provider, so repeated get calls for the same
        // class, as in deleteRemainders and updateFlavourBasedUserProfile, return these same
        // instances.
        deviceViewModel = new ViewModelProvider(this, viewModelFactory).get(DeviceManagementViewModel.class);
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        medicationReminderViewModel = new ViewModelProvider(this, viewModelFactory).get(MedicationReminderViewModel.class);
        // The upgrade marker is read once and cleared at once. isAppUpdate carries it in memory
        // until syncTrackerData and setUpMideNix have used it; setUpMideNix then clears
        // it.
        isAppUpdate = SDKSharedPreferenceHelper.getInstance().getBoolean("app_upgrade_reminder", false);
        if (isAppUpdate) {
            SDKSharedPreferenceHelper.getInstance().putBoolean("app_upgrade_reminder", false);
        }

        // Runs after the upgrade marker is read, so syncTrackerData sees isAppUpdate.
        if (allowBabyService) {
            syncTrackerData();
            showBabyContent = true;
            Timber.e("allow Baby Service");
            trackerWidgetUtil.logEnableDisableWidget();
        }

        // Reset before the lookup so the first non-empty thermometer list seen by this instance
        // registers the reading receiver.
        if (this instanceof MainActivity) {
            IS_THERMOMETER_CALLED = false;
            checkThermometerAndStartService();
            registerBluetoothReceiver();
            checkLuxCCAndSubscribe();
            // When motherProfile is set and hasTwins is true, a BLE connection is attempted here.
            // onDestroy disconnects under the same condition.
            if (motherProfile == null) {
                initializeMotherProfile();
            } else if (motherProfile.hasTwins) {
                checkSettingsAndConnectToBle();
            }
            // getAllProfiles schedules a reset of profileArrayList 30 seconds later and starts
            // observing the profile list.
            getAllProfiles();
        }
    }

    private void initializeMotherProfile() {

    }

    /**
     * MideNixMapper builds the baby list from the responses using appExecutors. The result is
     * delivered on the main thread to dispatchMideNix for as long as this activity observes it.
     */
    private void prepareMideNix(List<ProfileRegistrationResponse> profileRegistrationResponses) {
        new MideNixMapper().loadBabyProfiles(profileRegistrationResponses, false, appExecutors).observe(this, this::dispatchMideNix);
    }

    /**
     * Two independent lookups. The record for "060075" feeds profile and unit updates, and the
     * thermometer device list decides whether the reading receiver and service stay active.
     */
    private void checkThermometerAndStartService() {
        checkForOldRegistration();
        // The observer is never removed, so every change to the thermometer device list runs
        // dispatchThermometerDevices again for this activity's lifetime.
        dashboardHelper.getAllThermometerDevice(this, deviceViewModel, this).observe(this, this::dispatchThermometerDevices);
    }

    /**
     * IS_THERMOMETER_CALLED keeps repeated non-empty emissions from registering the receiver
     * twice; such emissions do nothing. A null or empty list resets the flag, unregisters the
     * receiver, stops the service and deletes all medication reminders, so the next non-empty list
     * registers again.
     */
    private void dispatchThermometerDevices(List<?> thermometerDevices) {
        if (thermometerDevices != null && !thermometerDevices.isEmpty() && !IS_THERMOMETER_CALLED) {
            IS_THERMOMETER_CALLED = true;
            registerThermometer();
        } else if (thermometerDevices == null || thermometerDevices.isEmpty()) {
            IS_THERMOMETER_CALLED = false;
            unregisterThermometer();
            ServiceTrackerKt.actionOnService(getApplicationContext(), Actions.STOP, mAppSharedPrefUtil);
            deleteRemainders();
        }
    }

    /**
     * Enqueues background jobs on BackgroundJobIntentService: the subscription plan details fetch
     * always, the user plan fetch only when userProperty.isDeviceReady is false, and the device
     * capability job always, without forcing a fetch.
     */
    public void updateFlavourChanges() {
        Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
        intent.setAction("BackgroundJobIntentService.fetch_subscription_plan_details");
        BackgroundJobIntentService.enqueue(getApplicationContext(), intent);
        // This branch is the only one that depends on isDeviceReady. In the other state, two jobs
        // are queued instead of three.
        if (!userProperty.isDeviceReady) {
            // User plan fetch
            Intent intentPlan = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
            intentPlan.setAction("BackgroundJobIntentService.job_get_user_plan");
            BackgroundJobIntentService.enqueue(getApplicationContext(), intentPlan);
        }
        Intent intentCapability = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
        intentCapability.setAction("BackgroundJobIntentService.job_device_capability");
        intentCapability.putExtra("BackgroundJobIntentService.extra.force.fetch", false);
        BackgroundJobIntentService.enqueue(getApplicationContext(), intentCapability);
    }


    /**
     * Returns the same activity-scoped instance as profileViewModel. The loaded profiles go to
     * onFlavourProfilesLoaded, then getConvertedMotherProfile, then convertMotherProfile, and
     * finally motherProfileLiveData.
     */
    public void updateFlavourBasedUserProfile(boolean forceFetch) {
        mHubbleProfileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        mHubbleProfileViewModel.getAllProfiles(userProperty.planName, forceFetch).observe(this, this::onFlavourProfilesLoaded);
    }

    /**
     * Acts on the primary fragment of the main NavHost. Each tab fragment exposes its own
     * bottomNavigation view, and only the prenatal one is checked for null first. Any other
     * fragment type leaves the views as they are.
     */
    public void toggleFlavourBottomView(boolean visibility) {
        Fragment primaryNavigationFragment = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment)).getChildFragmentManager()
                .getPrimaryNavigationFragment();
        if (primaryNavigationFragment instanceof MonitorMainFragment) {
            MonitorMainFragment fragment = (MonitorMainFragment) primaryNavigationFragment;
            if (visibility) {
                fragment.bottomNavigation.setVisibility(View.VISIBLE);
            } else {
                fragment.bottomNavigation.setVisibility(View.GONE);
            }
        } else if (primaryNavigationFragment instanceof PrenatalMainFragment) {
            FrameLayout container = ((PrenatalMainFragment) primaryNavigationFragment).bottomNavigation;
            if (container != null) {
                if (visibility) {
                    container.setVisibility(View.VISIBLE);
                } else {
                    container.setVisibility(View.GONE);
                }
            }
        } else if (primaryNavigationFragment instanceof WellnessMainFragment) {
            WellnessMainFragment fragment = (WellnessMainFragment) primaryNavigationFragment;
            if (visibility) {
                fragment.bottomNavigation.setVisibility(View.VISIBLE);
            } else {
                fragment.bottomNavigation.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows or hides the activity-level bottomNavigationView rather than a bar inside a tab
     * fragment.
     */
    public void toggleFlavourTopView(boolean visibility) {
        if (visibility) {
            bottomNavigationView.setVisibility(View.VISIBLE);
        } else {
            bottomNavigationView.setVisibility(View.GONE);
        }
    }

    /**
     * The title is R.string.app_feedback only for the "multi_view_success_rating" context,
     * otherwise the positive-event heading. The dialog receives getNegativeFeedbackMap's
     * label-to-code map and the STREAMING feedback source.
     */
    public void showFeedbackPopup(LifecycleOwner viewLifecycleOwner, String ratingContext, AppRatingDialog.RatingCallback ratingCallback) {
        String title = getString("multi_view_success_rating".equals(ratingContext) ? R.string.app_feedback
                : R.string.positive_event_app_rating_head);
        new AppRatingDialog(this, ratingContext, mBackupSharedPrefUtil, title, false, getNegativeFeedbackMap(), hubbleAnalyticsManager,
                userSharedPrefUtil, "support@feedback.example", mHubbleRemoteConfigUtil, FeedbackSource.STREAMING, ratingCallback)
                .show();
    }

    public void dismissFeedbackPopup() {
    }

    /**
     * true only when the main NavHost exists and its primary fragment is PrenatalMainFragment.
     * startBabyContent and the menu_alexa handler use it.
     */
    public boolean isPrenatalfragment() {
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment);
        if (navHostFragment != null) {
            Fragment currentFragment = navHostFragment.getChildFragmentManager()
                    .getPrimaryNavigationFragment();
            if (currentFragment instanceof PrenatalMainFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order matters. Offer data is refreshed first. A notification launch stops there. The
     * one-shot setup flags force the prenatal or wellness tab. Then a tab already chosen while
     * devices exist is left alone. Otherwise the tab follows from the data: no devices and
     * hasTwins gives prenatal, devices that isCameraPresent rejects give wellness, other devices
     * give monitor, and nothing at all gives the non-connected graph.
     */
    public void updateTabs() {
        fetchFamCamOffer();
        // Returns before the setup flags are read, so a pending isFromROOSetUp waits until
        // setFromNotification(false) or onNewIntent clears isFromNotification.
        if (isFromNotification) {
            return;
        }
        // Each forced-tab block first swaps away from the non-connected graph, so the tab
        // destination is resolved against the main bottom graph before navigate is called.
        if (isFromROOSetUp) {
            isFromROOSetUp = false;
            if (mNavigationController.getGraph().getId() == R.id.non_connected_navigation_graph) {
                mNavigationController.setGraph(R.navigation.main_bottom_navigation_graph);
            }
            if (mNavigationController.getCurrentDestination().getId() != R.id.prenatalMainFragment) {
                mNavigationController.navigate(R.id.prenatalMainFragment);
            }
            setCurrentTab(BottomTab.PRENATAL);
        }
        if (isShowBabyWellness) {
            isShowBabyWellness = Boolean.FALSE;
            if (mNavigationController.getGraph().getId() == R.id.non_connected_navigation_graph) {
                mNavigationController.setGraph(R.navigation.main_bottom_navigation_graph);
            }
            if (mNavigationController.getCurrentDestination().getId() != R.id.wellnessMainFragment) {
                mNavigationController.navigate(R.id.wellnessMainFragment);
            }
            setCurrentTab(BottomTab.WELLNESS);
        }
        // With devices present, the OTHERS tab is kept. No tab is chosen, and no in-app message is
        // shown.
        if (devicesSize != 0 && currentTab != null && currentTab == BottomTab.OTHERS) {
            return;
        }
        // With devices present and a tab already set, a main destination that is one of the three
        // tab fragments is kept as is. Clearing currentTab, as onNewIntent does for "from_setup",
        // is what lets this pass choose again.
        if (devicesSize != 0 && currentTab != null
                && (mNavigationController.getCurrentDestination().getId() == R.id.prenatalMainFragment
                || mNavigationController.getCurrentDestination().getId() == R.id.wellnessMainFragment
                || mNavigationController.getCurrentDestination().getId() == R.id.monitorMainFragment)) {
            return;
        }
        // Example: devicesSize 0, a motherProfile with hasTwins true, and currentTab MONITOR
        // switches to the main graph and the prenatal tab. With hasTwins false and devicesSize 0,
        // the final else shows the non-connected graph.
        if (devicesSize == 0 && motherProfile != null && motherProfile.hasTwins && !isShowBabyWellness) {
            if (currentTab != BottomTab.PRENATAL) {
                if (mNavigationController.getGraph().getId() == R.id.non_connected_navigation_graph) {
                    mNavigationController.setGraph(R.navigation.main_bottom_navigation_graph);
                }
                mNavigationController.navigate(R.id.prenatalMainFragment);
                setCurrentTab(BottomTab.PRENATAL);
            }
        } else if (devicesSize >= 1 && !isCameraPresent(deviceDataList) || isShowBabyWellness) {
            if (currentTab != BottomTab.WELLNESS) {
                if (mNavigationController.getGraph().getId() == R.id.non_connected_navigation_graph) {
                    mNavigationController.setGraph(R.navigation.main_bottom_navigation_graph);
                }
                mNavigationController.navigate(R.id.wellnessMainFragment);
                setCurrentTab(BottomTab.WELLNESS);
            }
        } else if (devicesSize > 0) {
            if (currentTab != BottomTab.MONITOR) {
                if (mNavigationController.getGraph().getId() == R.id.non_connected_navigation_graph) {
                    mNavigationController.setGraph(R.navigation.main_bottom_navigation_graph);
                }
                setCurrentTab(BottomTab.MONITOR);
                if (mNavigationController.getCurrentDestination().getId() != R.id.monitorMainFragment) {
                    mNavigationController.navigate(R.id.monitorMainFragment);
                }
                if (streamWindowCameraId != null) {
                    navigateToCameraView(streamWindowCameraId);
                }
            }
        } else {
            // The non-connected graph is attached to the bottom bar and the bar is hidden.
            // onSaveInstanceState then marks this state so that a recreated activity drops its
            // saved fragments.
            if (mNavigationController != null) {
                mNavigationController.setGraph(R.navigation.non_connected_navigation_graph);
                NavigationUI.setupWithNavController(bottomNavigationView, mNavigationController);
                bottomNavigationView.setVisibility(View.GONE);
                setCurrentTab(BottomTab.NON_CONNECTED);
            }
        }
        // Runs at the end of every pass that did not return early.
        EventTracker.getInstance().showInAppMessage(mHubbleRemoteConfigUtil, mAppSharedPrefUtil);
    }

    /**
     * OTHERS makes updateTabs keep the current screen while devices exist, and it hides every
     * options-menu item.
     */
    public enum BottomTab {
        MONITOR, PRENATAL, WELLNESS, NON_CONNECTED, OTHERS
    }

    /**
     * Back is resolved against the primary fragment of the main host and that tab's nested
     * NavController. Wherever the activity itself must handle the press, all three callbacks are
     * removed first. Otherwise super.onBackPressed or onBackPressed would dispatch straight back
     * into these callbacks.
     */
    public void onBackClicked() {
        Timber.d("onBackPressed");
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment);
        // Without the main host, the callbacks are dropped and default back handling runs.
        if (navHostFragment == null) {
            onMonitorBackPressedCallback.remove();
            onPrenatalBackPressedCallback.remove();
            onWellnessBackPressesCallback.remove();
            super.onBackPressed();
            return;
        }
        Fragment currentFragment = navHostFragment.getChildFragmentManager()
                .getPrimaryNavigationFragment();
        // On the devices list, back finishes the activity. Any deeper monitor screen navigates up
        // inside the nested graph.
        if (currentFragment instanceof MonitorMainFragment) {
            NavController navController = Navigation.findNavController(this, R.id.monitorBottomNavFragment);
            if (navController.getCurrentDestination().getId() == R.id.devicesFragment) {
                onMonitorBackPressedCallback.remove();
                onPrenatalBackPressedCallback.remove();
                onWellnessBackPressesCallback.remove();
                finish();
            } else {
                navController.navigateUp();
            }
        } else if (currentFragment instanceof PrenatalMainFragment) {
            NavController navController = Navigation.findNavController(this, R.id.prenatalBottomNavFragment);
            if (isFancyShowCase()) {
                queue.cancel(true);
                if (fancyShowCaseView != null) {
                    fancyShowCaseView.removeView();
                }
            }
            // On the prenatal root, only the prenatal callback is removed, and the main host
            // navigates up out of the tab. The other two callbacks still route later presses
            // through onBackClicked.
            if (navController.getCurrentDestination().getId() == R.id.prenatalFragment) {
                onPrenatalBackPressedCallback.remove();
                navHostFragment.getNavController().navigateUp();
            } else {
                navController.navigateUp();
            }
        } else if (currentFragment instanceof WellnessMainFragment) {
            NavController navController = Navigation.findNavController(this, R.id.wellnessBottomNavFragment);
            if (isFancyShowCase()) {
                queue.cancel(true);
                if (fancyShowCaseView != null) {
                    fancyShowCaseView.removeView();
                }
            }
            // On the wellness list, back leaves the tab. pelrerexDetails and
            // thermometerDashboardFragment leave it only when "ble_device_type" names their own
            // device type; otherwise they navigate up within the tab. The two lookups use
            // different defaults, so with no stored type neither screen leaves the tab.
            if (navController.getCurrentDestination().getId() == R.id.wellness_list_fragment
                    || navController.getCurrentDestination().getId() == R.id.pelrerexDetails || navController.getCurrentDestination().getId() == R.id.thermometerDashboardFragment) {
                if (navController.getCurrentDestination().getId() == R.id.pelrerexDetails) {
                    if (mAppSharedPrefUtil.prefs.getString("ble_device_type", "device_thermometer").equals("device_sleep_ace")) {
                        wellnessBackPressCallBack(navHostFragment);
                    } else
                        navController.navigateUp();
                } else if (navController.getCurrentDestination().getId() == R.id.thermometerDashboardFragment) {
                    if (mAppSharedPrefUtil.prefs.getString("ble_device_type", "device_sleep_ace").equals("device_thermometer")) {
                        wellnessBackPressCallBack(navHostFragment);
                    } else
                        navController.navigateUp();
                } else {
                    wellnessBackPressCallBack(navHostFragment);
                }

            } else {
                navController.navigateUp();

            }
        } else {
            // An unknown primary fragment removes all callbacks and runs the default back
            // behavior.
            onMonitorBackPressedCallback.remove();
            onPrenatalBackPressedCallback.remove();
            onWellnessBackPressesCallback.remove();
            onBackPressed();
        }
    }

    /**
     * Leaves the wellness tab. An empty device list finishes the activity, because there is no
     * other tab to return to; otherwise the main host navigates up. The wellness callback is
     * removed in both cases.
     */
    private void wellnessBackPressCallBack(NavHostFragment navHostFragment) {
        onWellnessBackPressesCallback.remove();
        if (deviceViewModel.deviceList.getValue().size() == 0) {
            finish();
        } else {
            navHostFragment.getNavController().navigateUp();
        }
    }


    public boolean isFancyShowCase() {
        return isFancyShowCaseViewShown;
    }

    /**
     * Walks up the parent graphs until the id matches or the root is reached. Example: a screen
     * inside a nested graph whose parent graph has destId returns true; a destination with no
     * matching ancestor returns false.
     */
    public static boolean matchDestination(@NonNull NavDestination destination, @IdRes int destId) {
        NavDestination currentDestination = destination;
        while (currentDestination.getId() != destId && currentDestination.getParent() != null) {
            currentDestination = currentDestination.getParent();
        }
        return currentDestination.getId() == destId;
    }

    /**
     * The flag is set before the queue shows, so back presses during the tips see it. The
     * completion listener clears it.
     */
    public void showFancyShowCase() {
        isFancyShowCaseViewShown = true;
        queue.show();
        queue.setCompleteListener(this::dispatchFancyShowCaseDismiss);
    }

    /**
     * Always true below API 23. From API 23 on, Settings.canDrawOverlays gives the current grant.
     */
    public boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this);
    }

    /**
     * Request code matched in onActivityResult after the overlay settings screen returns.
     */
    private static final int REQUEST_CODE_DRAW_OVERLAY_PERMISSION = 5;

    /**
     * Opens the system overlay permission screen for this package. The outcome arrives in
     * onActivityResult with request code 5. Below API 23 nothing happens.
     */
    private void startManageDrawOverlaysPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivityForResult(
                    new Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + this.getPackageName())),
                    REQUEST_CODE_DRAW_OVERLAY_PERMISSION);
        }
    }

    /**
     * Request codes other than 5, including 256 from showPermissionDeniedSnackBar, get only the
     * super call.
     */
    @SuppressLint("LogNotTimber")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code from the settings screen is not used, and the permission is re-read with
        // canDrawOverlays(). Setting isPelreRexWindowVisible makes the following
        // checkLuxCCAndSubscribe show the window once.
        if (requestCode == REQUEST_CODE_DRAW_OVERLAY_PERMISSION) {
            if (canDrawOverlays()) {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0010 : butterfly success");
                isPelreRexWindowVisible = true;
                checkLuxCCAndSubscribe();
            } else {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0010 : butterfly fail");
                showPermissionDeniedSnackBar();
            }
        }
    }

    /**
     * Counts the window as visible when it exists and is not hidden, whether or not it is
     * attached.
     */
    public boolean isCCWindowVisible() {
        return pelreRexFloatingWindow != null && !pelreRexFloatingWindow.isHidden;
    }

    /**
     * Observes the local record returned for the ID "060089". The observer is never removed, so
     * each later change to that record runs dispatchLuxCCDevice again.
     */
    private void checkLuxCCAndSubscribe() {
        deviceViewModel.repository.getDeviceDataByRegistrationID("060089").observe(this, this::dispatchLuxCCDevice);
    }

    /**
     * A record with a parent shows the window and resolves the parent. A record without a parent,
     * or no record at all, clears pelrerexViewModel.deviceData, dismisses the window and releases
     * FloatingStreamManager. Only the no-record case also saves "cc_floating_window" as false.
     */
    private void dispatchLuxCCDevice(DeviceList.DeviceData deviceData) {
        if (deviceData != null) {
            // The view models are fetched only once a record exists. Before that,
            // pelrerexViewModel and mqttViewModel can still be null, which is why the branches
            // below check for null.
            pelrerexViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepDeviceViewModel.class);
            mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
            if (deviceData.getParent() != null) {
                // isPelreRexWindowVisible is true only right after the overlay permission was
                // granted in onActivityResult; otherwise the window is not shown from here.
                initPelreRexWindow(isPelreRexWindowVisible);
                checkForParentDevice(deviceData.getParent().getParentRegID());
            } else {
                if (pelrerexViewModel != null) {
                    pelrerexViewModel.deviceData = null;
                }
                if (pelreRexFloatingWindow != null) {
                    pelreRexFloatingWindow.updateVisibility(true);
                    pelreRexFloatingWindow.dismissFloatingWindow(true);
                }
                FloatingStreamManager.getInstance().dismiss();
            }
        } else {
            // The preference is written through the editor's delegate and then committed.
            mAppSharedPrefUtil.editor.delegate.putBoolean("cc_floating_window", false);
            mAppSharedPrefUtil.editor.commit();
            if (pelreRexFloatingWindow != null) {
                pelreRexFloatingWindow.updateVisibility(true);
                pelreRexFloatingWindow.dismissFloatingWindow(true);
            }
            if (pelrerexViewModel != null) {
                pelrerexViewModel.deviceData = null;
            }
            FloatingStreamManager.getInstance().dismiss();
        }
    }

    /**
     * Needs overlay permission; without it nothing happens. All activities share one window
     * through FloatingWindow.instance, created with the first caller's context and preferences. It
     * is shown only when asked, and isPelreRexWindowVisible is reset so the permission-granted
     * path shows it once.
     */
    @SuppressLint("LogNotTimber")
    private void initPelreRexWindow(boolean isPelreRexVisible) {
        if (canDrawOverlays()) {
            // Only the first call per activity links the field to the shared instance. Later calls
            // reuse it.
            if (pelreRexFloatingWindow == null) {
                // Single floating window shared across activities
                if (FloatingWindow.instance == null) {
                    FloatingWindow.instance = new FloatingWindow(this, mAppSharedPrefUtil, mPersistentSharedPrefUtil, userProperty);
                }
                pelreRexFloatingWindow = FloatingWindow.instance;
            }

            // Bound before showing, so the window uses this activity's view models and lifecycle.
            if (isPelreRexVisible && pelreRexFloatingWindow != null) {
                pelreRexFloatingWindow.bindViewModels(deviceViewModel, mqttViewModel, pelrerexViewModel, this);

                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0003 : visible");

                pelreRexFloatingWindow.showFloatingWindow();
                isPelreRexWindowVisible = false;
            }
        }
    }

    /**
     * Asks PermissionUtils to load the user plan with its boolean flag set to true, then the
     * available subscription plans.
     */
    public void fetchUserPlan() {
        PermissionUtils.loadUserPlan(this, true);
        PermissionUtils.loadSubscriptionPlans(this);
    }

    /**
     * Performance collection is set only when a default FirebaseApp exists. The messaging token is
     * fetched until "app_prefs_firebase_token_updated" is stored as true. A failed task leaves
     * that flag false, so the next call tries again.
     */
    public void initializeFlavour(boolean isPerformanceEnabled, boolean enableNotification) {
        FirebasePerformance firebasePerformance = mFireBasePerformance;
        boolean isFirebaseInitialized = true;
        // FirebaseApp.getInstance throws IllegalStateException when no default app has been
        // initialized in this process.
        try {
            FirebaseApp.getInstance();
        } catch (IllegalStateException e) {
            isFirebaseInitialized = false;
        }
        if (isFirebaseInitialized) {
            firebasePerformance.setPerformanceCollectionEnabled(isPerformanceEnabled);
        }
        // The stored flag makes the token lookup run until one succeeds. After that, every call
        // skips it.
        if (!mAppSharedPrefUtil.prefs.getBoolean("app_prefs_firebase_token_updated", false)) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                    if (!task.isSuccessful()) {
                        if (task.getException() != null) {
                            Timber.e("getInstanceId failed %s ", task.getException().toString());
                        }
                        return;
                    }
                    // The token and the updated flag are committed separately, so the token is
                    // saved before the flag marks it done. With enableNotification, the token is
                    // also sent with the current plan name.
                    if (task.getResult() != null) {
                        String token = task.getResult().getToken();
                        mAppSharedPrefUtil.editor.delegate.putString("app_prefs_firebase_token", token);
                        mAppSharedPrefUtil.editor.commit();
                        mAppSharedPrefUtil.editor.delegate.putBoolean("app_prefs_firebase_token_updated", true);
                        mAppSharedPrefUtil.editor.commit();
                        if (enableNotification) {
                            mAccountRepository.enableNotification(task.getResult().getToken(), userProperty.planName);
                        }
                    }
                }
            });
        }
    }

    /**
     * An instance field despite its name. dispatchThermometerDevices uses it to register the
     * receiver only once, and dispatchLaunchWellnessTab uses it to choose the wellness screen.
     */
    private boolean IS_THERMOMETER_CALLED = false;
    /**
     * Shared helper for thermometer device lookups, profile key names and unit updates.
     */
    private ThermometerDashboardHelper dashboardHelper = new ThermometerDashboardHelper();

    /**
     * Observes the record returned for "060075" for the activity's lifetime.
     */
    private void checkForOldRegistration() {
        deviceViewModel.repository.getDeviceDataByRegistrationID("060075").observe(this, this::dispatchOldRegistration);
    }

    /**
     * A null record is ignored. A measurement unit is applied only when the record has attributes
     * with a non-null unit.
     */
    private void dispatchOldRegistration(DeviceList.DeviceData deviceData) {
        if (deviceData != null) {
            checkAndUpdateProfiles(deviceData);
            if (deviceData.getAttributes() != null && deviceData.getAttributes().getMeasurementUnit() != null) {
                updateDeviceAttributes(deviceData.getAttributes().getMeasurementUnit());
            }
        }
    }

    /**
     * One-shot check. The local record for the MAC address is deleted unless its registration ID
     * starts with "060075" or "060175". Example: "060175…" is kept, and "060089…" is deleted.
     */
    public void checkDeviceTypeByMac(String macAddress) {
        deleteDeviceList = deviceViewModel.repository.getDeviceDataByMac(macAddress);
        deleteDeviceList.observe(this, deleteDeviceObserver);
    }

    /**
     * The observer removes itself before reading the value, so only the first emission counts,
     * even a null one.
     */
    private Observer<DeviceList.DeviceData> deleteDeviceObserver = new Observer<DeviceList.DeviceData>() {
        @Override
        public void onChanged(DeviceList.DeviceData deviceData) {
            // Detaches from the LiveData stored by the latest checkDeviceTypeByMac call.
            deleteDeviceList.removeObserver(this);
            if (deviceData != null) {
                if (!(deviceData.getRegistrationId().startsWith("060075") || deviceData.getRegistrationId().startsWith("060175"))) {
                    deviceViewModel.repository.deleteDeviceByMac(deviceData.getMacAddress());
                }
            }
        }
    };

    /**
     * The observer below resolves the parent's connect state in the background. The window is
     * re-shown immediately when the saved preference asks for it, so bindViewModels sees
     * deviceData as it stands now, usually already cleared.
     */
    private void checkForParentDevice(String parentRegistrationId) {
        /*
         * Check for child devices when parent is found
         * */
        LiveData<DeviceList.DeviceData> liveData;
        liveData = deviceViewModel.repository.getDeviceDataByRegistrationID(parentRegistrationId);
        liveData.observe(this, new Observer<DeviceList.DeviceData>() {
            @Override
            public void onChanged(DeviceList.DeviceData deviceData) {
                // Stays attached until the parent record arrives with attributes. Every emission
                // first clears pelrerexViewModel.deviceData. It is set back only when
                // getCcConnect() is true, and only then does isCCConnectedToDevice match the
                // parent's registration ID.
                if (deviceData != null) {
                    if (pelrerexViewModel != null) {
                        pelrerexViewModel.deviceData = null;
                    }
                    if (deviceData.getAttributes() != null) {
                        liveData.removeObserver(this);
                        if (deviceData.getAttributes().getCcConnect()) {
                            if (pelrerexViewModel != null) {
                                pelrerexViewModel.deviceData = deviceData;
                            }
                        }
                    }
                } else {
                    if (pelrerexViewModel != null) {
                        pelrerexViewModel.deviceData = null;
                    }
                }
            }
        });
        // "cc_floating_window" is set to false when no device record is found. Here it only
        // decides whether to re-show an existing window, and a null window is left alone.
        if (mAppSharedPrefUtil.prefs.getBoolean("cc_floating_window", false)) {
            if (pelreRexFloatingWindow != null) {
                pelreRexFloatingWindow.updateVisibility(false);
                pelreRexFloatingWindow.bindViewModels(deviceViewModel, mqttViewModel, pelrerexViewModel, this);
                checkAndShowPelreRexFloatingWindow(true, false);
            }
        }
    }


    /**
     * Profile IDs listed in the thermometer record's "profileId" attribute.
     * profileResponseObserver compares how many there are with how many profiles were fetched.
     */
    private List<String> thermometerProfileArrayList = new ArrayList<>();
    /**
     * Makes checkAndUpdateProfiles run once per activity instance. Later emissions of the "060075"
     * record are ignored.
     */
    private boolean IS_UPDATE_PROFILE_CALL = false;

    /**
     * Without a profileId attribute, the stored list is emptied and all profiles are fetched. With
     * one, the comma-separated IDs are stored and only those profiles are requested.
     */
    private void checkAndUpdateProfiles(DeviceList.DeviceData deviceData) {
        if (IS_UPDATE_PROFILE_CALL)
            return;
        IS_UPDATE_PROFILE_CALL = true;
        if (deviceData.getAttributes() == null || deviceData.getAttributes().getProfileId() == null) {
            thermometerProfileArrayList.clear();
            deviceRegistrationID = deviceData.getRegistrationId();
            profileObserver = profileViewModel.getAllProfiles(userProperty.planName, false);
        } else {
            deviceRegistrationID = deviceData.getRegistrationId();
            String profileId = deviceData.getAttributes().getProfileId();
            // Example: "p1,p2" becomes ["p1","p2"]. No trimming happens, so "p1, p2" would keep
            // the leading space in "␠p2".
            String[] rip_details = profileId.split(",");
            ArrayList<String> profileIds = new ArrayList<>(Arrays.asList(rip_details));
            thermometerProfileArrayList.clear();
            thermometerProfileArrayList.addAll(profileIds);
            profileObserver = profileViewModel.getAllProfiles(userProperty.planName, false, profileIds);
        }

        profileObserver.observe(this, profileResponseObserver);
    }

    /**
     * Waits for the first emission with data, then detaches. When the fetched count differs from
     * the stored count, the IDs of profiles whose IS_THERMOMETER_PROFILE setting is "1" are
     * written back to the device.
     */
    private Observer<Resource<List<ProfileRegistrationResponse>>> profileResponseObserver = new Observer<Resource<List<ProfileRegistrationResponse>>>() {
        @Override
        public void onChanged(Resource<List<ProfileRegistrationResponse>> listResource) {
            List<String> profileIds = new ArrayList<>();
            if (listResource.data != null) {
                profileObserver.removeObserver(this);
                // Example: the attribute holds "p1" (one ID), and two profiles come back, both
                // with IS_THERMOMETER_PROFILE "1". 1 ≠ 2, so the device is updated to "p1,p2".
                // Equal counts change nothing.
                if (thermometerProfileArrayList.size() != listResource.data.size()) {
                    for (int index = 0; index < listResource.data.size(); index++) {
                        ProfileRegistrationResponse data = listResource.data.get(index);
                        if (data.getProfileSettings().containsKey("IS_THERMOMETER_PROFILE")) {
                            if (data.getProfileSettings().get("IS_THERMOMETER_PROFILE") != null) {
                                String userId = data.getProfileSettings().get("IS_THERMOMETER_PROFILE");
                                if (userId.equals("1"))
                                    profileIds.add(data.getID());
                            }
                        }
                    }
                    updateDeviceAttributes(profileIds);
                }
            }
        }
    };

    /**
     * One-shot read of every stored medication reminder, used when no thermometer device is left.
     */
    private void deleteRemainders() {
        medicationReminderViewModel = new ViewModelProvider(this, viewModelFactory).get(MedicationReminderViewModel.class);
        medicationReminderLiveData = medicationReminderViewModel.getAllRemainderData();
        medicationReminderLiveData.observe(this, medicationReminders);
    }

    /**
     * Each reminder's scheduled notification is cancelled by its tag before the rows are deleted.
     * An empty or null list leaves the database as it is.
     */
    private Observer<List<MedicationRemainderData>> medicationReminders = new Observer<List<MedicationRemainderData>>() {
        @Override
        public void onChanged(List<MedicationRemainderData> medicationRemainderData) {
            // Detached first, so deleting rows does not call this observer again.
            medicationReminderLiveData.removeObserver(medicationReminders);
            if (medicationRemainderData != null && medicationRemainderData.size() > 0) {
                for (MedicationRemainderData reminderData : medicationRemainderData) {
                    if (reminderData != null && reminderData.getTag() != null) {
                        thermometerNotificationScheduler.cancelNotificationByTag(reminderData.getTag());
                    }
                }
                medicationReminderViewModel.delAllRemaindersFromDB();
            }
        }
    };

    /**
     * Called from dispatchAllProfilesResult for each profile that is not a thermometer profile.
     * The wrapper observer detaches after the first emission and forwards the list to
     * reminderData.
     */
    public void deleteReminders(String profileId) {
        LiveData<List<MedicationRemainderData>> liveData = medicationReminderViewModel.getRemaindersFromDb(profileId);
        deleteReminderLiveData = liveData;
        liveData.observe(this, new Observer<List<MedicationRemainderData>>() {
            @Override
            public void onChanged(List<MedicationRemainderData> reminders) {
                // Removing this wrapper is what ends the observation. reminderData's own
                // removeObserver targets the shared field, where reminderData was never added.
                liveData.removeObserver(this);
                reminderData.onChanged(reminders);
            }
        });
    }

    /**
     * Cancels the notification of each reminder that has a non-empty tag. All rows for the profile
     * ID of the last reminder in the list are then deleted. Since every reminder was read for a
     * single profile, that ID is the requested one.
     */
    public Observer<List<MedicationRemainderData>> reminderData = new Observer<List<MedicationRemainderData>>() {
        @Override
        public void onChanged(List<MedicationRemainderData> reminders) {
            deleteReminderLiveData.removeObserver(reminderData);
            if (reminders != null && reminders.size() > 0) {
                String profileId = null;
                for (MedicationRemainderData reminder : reminders) {
                    String tag = reminder.getTag();
                    profileId = reminder.getProfileId();
                    if (!TextUtils.isEmpty(tag)) {
                        thermometerNotificationScheduler.cancelNotificationByTag(tag);
                    }
                }
                // Skipped when the last reminder has no profile ID, so the rows stay even though
                // their notifications were cancelled.
                if (profileId != null) {
                    medicationReminderViewModel.delRemaindersById(profileId);
                }
            }
        }
    };

    /**
     * Reads two remote config strings. The price JSON is parsed into
     * userProperty.subscriptionItems. isMigrationPending takes the "show_famcam_offer" flag only
     * when PermissionUtils allows the offer for this device, and is false otherwise.
     */
    public void fetchFamCamOffer() {
        String controlStream = mHubbleRemoteConfigUtil.getString("hubble_bear_status");
        String famCamPrices = mHubbleRemoteConfigUtil.getString("fam_cam_offer_price");
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic List<FamCamPricesData> type for Gson
        // at runtime.
        List<FamCamPricesData> famCamPricesData = gson.fromJson(famCamPrices, new TypeToken<List<FamCamPricesData>>() {
        }.getType());
        userProperty.subscriptionItems = famCamPricesData;
        if (PermissionUtils.isFamCamOfferEnabled(controlStream, userProperty.deviceId)) {
            boolean showFamCamOffer = mHubbleRemoteConfigUtil.getBoolean("show_famcam_offer");
            userProperty.isMigrationPending = showFamCamOffer;
        } else {
            userProperty.isMigrationPending = false;
        }
    }

    /**
     * Connects only when the device has a Bluetooth adapter, it is on, location is enabled, fine
     * location is granted and PermissionUtils reports BLE ready. Otherwise it does nothing and
     * reports nothing.
     */
    private void checkSettingsAndConnectToBle() {
        BluetoothManager btManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter btAdapter = btManager.getAdapter();
        if (btAdapter != null) {
            if (btAdapter.isEnabled()
                    && LoadingDialog.isLocationEnabled(getApplication())
                    && ((ContextCompat.checkSelfPermission(FlavourBaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED))
                    && PermissionUtils.isBleReady(FlavourBaseActivity.this)) {
                bleConnectionWrapper.connect();
            }
        }

    }

    public void disconnectBleDevice() {
        // 1: connected
        if (bleConnectionWrapper.connectionState == 1)
            bleConnectionWrapper.disconnect();
    }

    /**
     * Navigates the monitor tab's nested controller to the camera view with the ID under
     * "deviceRegId". A null ID, a missing current destination or the camera view already open does
     * nothing. IllegalArgumentException, raised when that host is not in the layout or the
     * destination is not in its graph, is only logged.
     */
    public void navigateToCameraView(String deviceRegId) {
        try {
            NavController navController = Navigation.findNavController(FlavourBaseActivity.this, R.id.monitorBottomNavFragment);
            if (navController.getCurrentDestination() != null && deviceRegId != null) {
                if (navController.getCurrentDestination().getId() != R.id.cameraViewFragment) {
                    Bundle args = new Bundle();
                    args.putString("deviceRegId", deviceRegId);
                    navController.navigate(R.id.cameraViewFragment, args);
                }
            }
        } catch (IllegalArgumentException e) {
            Timber.d("exception while navigating to camera view" + e.getStackTrace());
        }
    }

    /**
     * Switches the main host to the wellness tab if needed. Nested navigation waits 500 ms so the
     * tab's NavHost exists. The flag passed on says whether a switch happened.
     */
    public void launchWellnessTab() {
        if (mNavigationController.getCurrentDestination() == null) {
            return;
        }
        boolean isNavigated = false;
        if (mNavigationController.getCurrentDestination().getId() != R.id.wellnessMainFragment) {
            mNavigationController.navigate(R.id.wellnessMainFragment);
            setCurrentTab(BottomTab.WELLNESS);
            isNavigated = true;
        }
        final boolean navigated = isNavigated;
        // Example: already on wellness gives false, so dispatchLaunchWellnessTab may choose a
        // nested screen. A switch gives true, and the tab keeps its start screen.
        new Handler().postDelayed(() -> dispatchLaunchWellnessTab(navigated), 500);
    }

    /**
     * Set only after overlay permission is granted in onActivityResult, and cleared once
     * initPelreRexWindow shows the window.
     */
    private boolean isPelreRexWindowVisible = false;
    private boolean isPumpingDone = false;

    /**
     * Last non-empty baby list handled by setUpMideNix. Its first entry supplies tracker_user_id
     * for the sync job.
     */
    private List<MideNix> mMideNixData = null;


    /**
     * Handles app-internal temperature broadcasts. A new body reading opens the wellness tab and,
     * after 500 ms, shows the reading or posts an update event. A new non-body reading shows a
     * toast. An old reading posts an AwsProfileDataUpdateEvent.
     */
    private BroadcastReceiver mThermometerReadingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent1) {

            // A broadcast without an action, or with an action other than the two registered ones,
            // is ignored.
            if (intent1 != null && intent1.getAction() != null && intent1.getAction().equals("temperature_new_reading")) {
                boolean isBodyTemperatureReading = intent1.getBooleanExtra("is_body_temperature_reading", false);
                if (isBodyTemperatureReading) {
                    String deviceRegistrationId = intent1.getStringExtra("device_registration_id");
                    if (mNavigationController.getCurrentDestination() == null) {
                        return;
                    }

                    if (mNavigationController.getCurrentDestination().getId() != R.id.wellnessMainFragment) {
                        mNavigationController.navigate(R.id.wellnessMainFragment);
                        setCurrentTab(BottomTab.WELLNESS);
                    }

                    // The delay gives a freshly created wellness NavHost time to exist before
                    // findNavController looks it up.
                    new Handler().postDelayed(new Runnable() {


                        @Override
                        public void run() {
                            try {
                                // "total_unassigned_count" is set to 1 before any further check,
                                // so it is written even when the nested controller or the
                                // registration ID turns out to be missing.
                                mAppSharedPrefUtil.editor.delegate.putInt("total_unassigned_count", 1);
                                mAppSharedPrefUtil.editor.commit();
                                NavController navController = Navigation.findNavController(FlavourBaseActivity.this, R.id.wellnessBottomNavFragment);
                                if (navController.getCurrentDestination() == null || deviceRegistrationId == null) {
                                    return;
                                }
                                // The count is stored under a key built by dashboardHelper from
                                // the registration ID. Zero or missing means the reading has no
                                // profile, so the event posted below carries true.
                                int thermometerProfiles = mAppSharedPrefUtil.getInt(dashboardHelper.getDeviceProfileKey(deviceRegistrationId), 0);
                                if (thermometerProfiles > 0) {
                                    if (navController.getCurrentDestination().getId() != R.id.latestSingleTemperatureFragment) {
                                        // Records whether the reading screen was opened from the
                                        // wellness list, then opens it with the registration ID.
                                        // If that screen is already showing, it is refreshed
                                        // through the event with false instead.
                                        mAppSharedPrefUtil.editor.delegate.putBoolean("is_wellness_page", navController.getCurrentDestination().getId() == R.id.wellness_list_fragment);
                                        mAppSharedPrefUtil.editor.commit();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("registrationID", deviceRegistrationId);
                                        navController.navigate(R.id.latestSingleTemperatureFragment, bundle);
                                    } else {
                                        EventBus.getDefault().post(new UpdateThermometerReading(deviceRegistrationId, false));
                                    }
                                } else {
                                    EventBus.getDefault().post(new UpdateThermometerReading(deviceRegistrationId, true));
                                }
                            } catch (IllegalArgumentException e) {
                                Timber.e(e.getMessage());
                            }

                        }
                    }, 500);

                } else {
                    // A reading that is not a body temperature only shows a toast, and no
                    // navigation happens.
                    String errorMessage = getString(R.string.object_temperature_reading);
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                }
            } else if (intent1 != null && intent1.getAction() != null && intent1.getAction().equals("temperature_old_reading")) {
                // The event key is "user-" plus the device serial. Example: serial "A1" gives
                // "user-A1", with update count 1.
                String deviceRegistrationId = intent1.getStringExtra("device_registration_id");
                String key = "user".concat("-").concat(userProperty.deviceSerial);
                EventBus.getDefault().post(new AwsProfileDataUpdateEvent(key, deviceRegistrationId, true, 1));
            }

        }
    };

    /**
     * Only ACTION_STATE_CHANGED is handled, although the filter also delivers connection-state
     * changes. Off marks the wrapper disconnected (2) before disconnecting and posts IntBox(2). On
     * retries the connection checks.
     */
    private BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            Objects.requireNonNull(action);
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // -1 is the default when the extra is missing, and it matches neither case, so
                // nothing happens.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        Timber.d("BroadcastActions Bluetooth is off");
                        // 2: disconnected
                        bleConnectionWrapper.connectionState = 2;
                        bleConnectionWrapper.disconnect();
                        EventBus.getDefault().post(new IntBox(2));
                        break;
                    case BluetoothAdapter.STATE_ON:
                        Timber.d("BroadcastActions Bluetooth is on");
                        checkSettingsAndConnectToBle();
                        break;
                }
            }
        }
    };

    /**
     * Listens for the two temperature actions. RECEIVER_NOT_EXPORTED limits delivery to broadcasts
     * from this app. IllegalArgumentException from registration is ignored.
     */
    private void registerThermometer() {
        try {
            IntentFilter intentFilter1 = new IntentFilter();
            intentFilter1.addAction("temperature_new_reading");
            intentFilter1.addAction("temperature_old_reading");
            // Registration is not idempotent. IS_THERMOMETER_CALLED in dispatchThermometerDevices
            // is what prevents a second call for the same list.
            ContextCompat.registerReceiver(this, mThermometerReadingReceiver, intentFilter1, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (IllegalArgumentException ignored) {

        }
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     * Ignoring it lets onDestroy and empty-list emissions call this whatever the current state.
     */
    private void unregisterThermometer() {
        try {
            unregisterReceiver(mThermometerReadingReceiver);
        } catch (IllegalArgumentException ignored) {

        }
    }

    /**
     * Called only from onCreate in MainActivity. unRegisterBluetoothReceiver undoes it in
     * onDestroy.
     */
    private void registerBluetoothReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBluetoothReceiver, filter);
    }

    /**
     * The field is cleared after a successful unregister, so later calls skip it. If unregister
     * throws, the field keeps the receiver.
     */
    private void unRegisterBluetoothReceiver() {
        if (mBluetoothReceiver != null) {
            try {
                unregisterReceiver(mBluetoothReceiver);
                mBluetoothReceiver = null;
            } catch (IllegalArgumentException e) {
                Timber.d("Exception : : %s", e.getMessage());
            }
        }
    }


    /**
     * profileArrayList is cleared 30 seconds after each call. Until then, a profile ID already in
     * it does not start another thermometer sync. Example: p1 emitted twice within 30 s syncs
     * once; after the reset, it can sync again.
     */
    private void getAllProfiles() {
        new Handler().postDelayed(this::dispatchProfilesReset, 30000);
        profileViewModel.getAllProfiles(userProperty.planName, false).observe(this, this::dispatchAllProfilesResult);
    }

    /**
     * Empty or null data does nothing. Otherwise the same list feeds the baby-profile download,
     * the baby setup, and a split by IS_THERMOMETER_PROFILE: thermometer profiles with new IDs are
     * synced, and every other profile has its medication reminders deleted.
     */
    private void dispatchAllProfilesResult(Resource<List<ProfileRegistrationResponse>> profileRegistrationResponses) {
        if (profileRegistrationResponses.data != null && !profileRegistrationResponses.data.isEmpty()) {
            prepareAllProfiles(profileRegistrationResponses.data);
            prepareMideNix(profileRegistrationResponses.data);
            List<String> profileIds = new ArrayList<>();
            for (int i = 0; i < profileRegistrationResponses.data.size(); i++) {
                ProfileRegistrationResponse data = profileRegistrationResponses.data.get(i);
                // Only the exact string "1" counts. A missing key, a null value or any other value
                // sends the profile to deleteReminders.
                if (data.getProfileSettings().containsKey("IS_THERMOMETER_PROFILE") && data.getProfileSettings().get("IS_THERMOMETER_PROFILE") != null &&
                        data.getProfileSettings().get("IS_THERMOMETER_PROFILE").equals("1")) {
                    String userId = data.getID();
                    if (!profileArrayList.contains(userId)) {
                        profileArrayList.add(userId);
                        profileIds.add(userId);
                    }
                } else {
                    // Runs once per non-thermometer profile, so a list with three such profiles
                    // starts three one-shot reminder reads.
                    deleteReminders(data.getID());
                }
            }
            if (!profileIds.isEmpty()) {
                startAppSyncThermometer(profileIds);
            }
        }
    }

    /**
     * Thermometer profile IDs already sent to sync. It is public and is cleared by
     * dispatchProfilesReset.
     */
    public List<String> profileArrayList = new ArrayList<>();

    /**
     * Posted 30 seconds after getAllProfiles, so the same profile IDs can be synced again later.
     */
    private void dispatchProfilesReset() {
        profileArrayList.clear();
    }

    /**
     * A response containing IS_MOTHER_PROFILE is applied to motherProfile and starts an app sync.
     * Any other response, or null, resets the profile. Pregnancy tracking is logged once per user.
     * Both paths post PrenatalResultEvent(100) and publish motherProfile. A NumberFormatException
     * skips both the event and the LiveData update.
     */
    private void convertMotherProfile(ProfileRegistrationResponse data) {
        if (data != null) {
            try {
                // Only the presence of the key counts, not its value.
                if (data.getProfileSettings().containsKey("IS_MOTHER_PROFILE")) {
                    mAppSharedPrefUtil.editor.delegate.putBoolean("first_time_mother_profile_loaded", true);
                    mAppSharedPrefUtil.editor.commit();
                    // The flag is set and then tested right away, so startAppSync runs every time
                    // this branch is taken.
                    isAppSyncPending = true;
                    PrenatalUtils.applyRegistrationResponse(motherProfile, data);
                    if (isAppSyncPending) {
                        isAppSyncPending = false;
                        startAppSync();
                    }

                } else {
                    resetMotherProfileData();
                }

                // Guarded by "prefs.user.rooMotherProfile", so tracking runs once per user and
                // only when a name is set. Lower-casing with Locale.ENGLISH keeps the logged name
                // the same whatever the device locale.
                if (!userSharedPrefUtil.prefs.getBoolean("prefs.user.rooMotherProfile", false)) {
                    if (motherProfile != null) {
                        if (motherProfile.name != null) {
                            EventTracker.getInstance().trackPregnancyProfile(motherProfile.lastPeriodDate, motherProfile.name.toLowerCase(Locale.ENGLISH),
                                    motherProfile.partnerName, motherProfile.drinks);
                            PermissionUtils.logEvent("0088");
                            userSharedPrefUtil.editor.delegate.putBoolean("prefs.user.rooMotherProfile", true);
                            userSharedPrefUtil.editor.commit();
                        }
                    }
                }
                // Posted after the profile is applied. onMessage(PrenatalResultEvent) may then
                // disconnect BLE and recompute the tabs.
                EventBus.getDefault().post(new PrenatalResultEvent(100));
                motherProfileLiveData.setValue(motherProfile);
            } catch (NumberFormatException nfe) {
                // profile values that cannot be parsed are ignored
            }
        } else {
            resetMotherProfileData();
            motherProfileLiveData.setValue(motherProfile);
            EventBus.getDefault().post(new PrenatalResultEvent(100));
        }
    }

    /**
     * Writes default values, persists them with save, and then calls reset, so the stored copy is
     * blanked before the in-memory state is reset. The stored shortcut list is removed from
     * persistent preferences as well.
     */
    private void resetMotherProfileData() {
        motherProfile.partnerName = "";
        motherProfile.name = "";
        motherProfile.doctorName = "";
        motherProfile.smokes = true;
        motherProfile.profileId = "";
        motherProfile.store.title = "";
        motherProfile.hasTwins = false;
        motherProfile.notifyEnabled = true;
        motherProfile.weight = 0.0d;
        motherProfile.setLastPeriodDate("");
        motherProfile.setDueDate("");
        motherProfile.bloodGroup = "";
        motherProfile.email = "";
        // motherProfile is passed into its own save call.
        motherProfile.save(motherProfile);
        motherProfile.reset();
        mPersistentSharedPrefUtil.editor.delegate.remove("json_roo_shortcuts_list_data");
        mPersistentSharedPrefUtil.editor.commit();
    }

    public boolean isLuxCCBannerShow(boolean isSplitScreen) {
        // Merges deviceViewModel.devices with the device list value without removing duplicates.
        // When both sources hold the same device, it is visited twice.
        List<Device> adapterDeviceList = new ArrayList<>();
        if (deviceViewModel.devices != null) {
            adapterDeviceList.addAll(deviceViewModel.devices);
        }

        if (deviceViewModel.getDeviceListValue() != null) {
            adapterDeviceList.addAll(deviceViewModel.getDeviceListValue());
        }

        boolean isDeviceUpdated = false, isAssociatedWithOtherAccount = false;
        long registeredTime = 0l;
        if (!adapterDeviceList.isEmpty()) {
            Device device;
            for (int index = 0; index < adapterDeviceList.size(); index++) {
                device = adapterDeviceList.get(index);
                // A "0764" model sets isDeviceUpdated and its UTC registration time in seconds;
                // with several matches, the last one wins. The other flag is set only by a model
                // string equal to the literal "^(?i)(MBP89SN).*$".
                if (device.getDeviceModel(this) != null) {
                    if (device.getDeviceModel(this).equals("0764")) {
                        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";
                        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.ENGLISH);
                        inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date date = null;
                        try {
                            date = inputFormat.parse(device.getDeviceData().getRegistrationAt());
                        } catch (ParseException e) {
                        }
                        registeredTime = TimeUtils.toUnixSeconds(date);
                        isDeviceUpdated = true;
                    } else if (device.getDeviceModel(this).equals("^(?i)(MBP89SN).*$")) {
                        isAssociatedWithOtherAccount = true;
                    }
                }
            }

            // In split screen, the registration time is stored under
            // "prefs.app.lux_cc_setup_time_" plus the device serial, and the result is true only
            // with a "0764" device and no flagged device. Outside split screen, the result is true
            // only for a flagged device without a "0764" one. An empty list returns false and
            // writes nothing.
            if (isSplitScreen) {
                mPersistentSharedPrefUtil.editor.putLong("prefs.app.lux_cc_setup_time_" + userProperty.deviceSerial, registeredTime);
                mPersistentSharedPrefUtil.editor.commit();
                return isDeviceUpdated && !isAssociatedWithOtherAccount;
            } else if (isAssociatedWithOtherAccount && !isDeviceUpdated) {
                return true;
            } else
                return false;
        } else
            return false;
    }

    /**
     * When the monitor tab must be opened first, the camera navigation waits 500 ms so the nested
     * monitor host exists. If the tab is already showing, it navigates at once.
     */
    public void showCameraView(String deviceRegId) {
        if (mNavigationController.getCurrentDestination().getId() != R.id.monitorMainFragment) {
            mNavigationController.navigate(R.id.monitorMainFragment);
            setCurrentTab(BottomTab.MONITOR);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    navigateToCameraView(deviceRegId);
                }
            }, 500);
        } else
            navigateToCameraView(deviceRegId);
    }

    /**
     * Only profiles that NorleRaUtils.filterUpdatedProfiles reports as updated are passed, as a
     * Serializable extra, to the multiple-profile download job. An empty result enqueues nothing.
     */
    private void prepareAllProfilesDispatch(List<MideNix> result) {
        List<MideNix> updatedProfiles = NorleRaUtils.filterUpdatedProfiles(userSharedPrefUtil, result);
        if (updatedProfiles.size() > 0) {
            Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.job_download_multiple_profile");
            intent.putExtra("BackgroundJobIntentService.extra_profile_list_details", (Serializable) updatedProfiles);
            BackgroundJobIntentService.enqueue(getApplicationContext(), intent);
        }
    }

    /**
     * An empty or null accountId enqueues the "job_get_currency_me" job each time the activity
     * starts, until the account ID is filled in.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (TextUtils.isEmpty(userProperty.accountId)) {
            Intent intent = new Intent(this, BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.job_get_currency_me");
            BackgroundJobIntentService.enqueue(this, intent);
        }
    }

    /**
     * Re-shows a window that exists, is not hidden and is not attached, such as one detached while
     * another activity was in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkAndShowPelreRexFloatingWindow(true, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen flushes a pending water entry (notified) or kick session (saved) with
        // action_type 1; startAppSync sends 0 instead.
        prenatalTrackerProperty = TrackerState.load(mAppSharedPrefUtil);
        if (prenatalTrackerProperty.notified || prenatalTrackerProperty.saved) {
            Intent intent = new Intent(this, SyncAppSyncTrackerDataIntentService.class);
            intent.putExtra("action_type", 1);
            SyncAppSyncTrackerDataIntentService.enqueueSync(this, intent);
        }
    }

    /**
     * Dismisses the server error dialog and clears the field, so showExceptionDialog can show it
     * again later.
     */
    @Override
    public void onStop() {
        super.onStop();

        // The allowing-state-loss dismiss avoids the IllegalStateException a normal dismiss can
        // throw once instance state has been saved.
        if (mServerExceptionDialog != null && mServerExceptionDialog.isVisible()) {
            mServerExceptionDialog.dismissAllowingStateLoss();
        }

        // Cleared even when no dialog was visible. ServerExceptionDialog.instance keeps the
        // fragment for the next showExceptionDialog.
        mServerExceptionDialog = null;
    }


    /**
     * Undoes what onCreate registered for MainActivity. BLE is disconnected under the same
     * hasTwins condition that connected it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this instanceof MainActivity) {
            unregisterThermometer();
            Timber.e("BluetoothBackgroundConnection MainActivity onDestroy called");
            unRegisterBluetoothReceiver();
            if (motherProfile != null && motherProfile.hasTwins) {
                disconnectBleDevice();
            }
        }
    }

    /**
     * convertMotherProfile posts this event after every profile load. On the prenatal tab with
     * hasTwins false, BLE is disconnected and updateTabs may move to another tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PrenatalResultEvent event) {
        Timber.d("Roo check result code: device connected");
        if (currentTab != null && currentTab == BottomTab.PRENATAL) {
            if (motherProfile != null && !motherProfile.hasTwins) {
                disconnectBleDevice();
                updateTabs();
            }
        }
    }

    /**
     * Extras are checked in a fixed order, and only the first match acts. "from_setup" clears
     * currentTab and records whether "from_ble_setup" is also present, but does not call
     * updateTabs. The two setup extras force their tab right away and are removed so a
     * re-delivered intent does not repeat it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Example: an intent carrying both "from_setup" and "from_ble_setup" only clears
        // currentTab and sets isShowBabyWellness. Nothing changes on screen until updateTabs is
        // next called.
        if (intent.hasExtra("from_setup")) {
            currentTab = null;
            isShowBabyWellness = intent.hasExtra("from_ble_setup");
        } else if (intent.hasExtra("from_roo_setup")) {
            isFromROOSetUp = intent.hasExtra("from_roo_setup");
            intent.removeExtra("from_roo_setup");
            isFromNotification = false;
            if (isFromROOSetUp) {
                updateTabs();
            }
        } else if (intent.hasExtra("from_ble_setup")) {
            // Unlike the branch above, this one reads the boolean value. An extra that is present
            // but false removes the extra and clears isFromNotification without changing the tab.
            isShowBabyWellness = intent.getBooleanExtra("from_ble_setup", false);
            intent.removeExtra("from_ble_setup");
            isFromNotification = false;
            if (isShowBabyWellness) {
                updateTabs();
            }
        } else if (intent.hasExtra("cc_floating_window")) {
            // Any intent carrying "cc_floating_window", whatever its value, opens the wellness
            // tab.
            launchWellnessTab();
        }
    }

    /**
     * Prepare and dispatch list of babies.
     *
     */
    private void prepareAllProfiles(List<ProfileRegistrationResponse> data) {
        // Uses the same mapper as prepareMideNix, but the result goes to
        // prepareAllProfilesDispatch, which only decides which profiles to download.
        new MideNixMapper().loadBabyProfiles(data, false, appExecutors).observe(this, this::prepareAllProfilesDispatch);
    }


    /**
     * Marks the show case prompts as dismissed once the queue completes.
     */
    private void dispatchFancyShowCaseDismiss() {
        isFancyShowCaseViewShown = false;
    }

    /**
     * Navigates inside the tab only when the wellness tab was already showing (argument false) and
     * the nested host is on neither the list nor pelrerexDetails. Without a registered thermometer
     * receiver it goes to pelrerexDetails, otherwise to the wellness list.
     */
    private void dispatchLaunchWellnessTab(boolean isPelreRexWindow) {
        try {
            NavController navController = Navigation.findNavController(FlavourBaseActivity.this, R.id.wellnessBottomNavFragment);
            if (navController.getCurrentDestination() != null) {
                if (navController.getCurrentDestination().getId() != R.id.wellness_list_fragment)
                    if (navController.getCurrentDestination().getId() != R.id.pelrerexDetails)
                        if (!isPelreRexWindow) {
                            if (!IS_THERMOMETER_CALLED) {
                                navController.navigate(R.id.pelrerexDetails);
                            } else {
                                navController.navigate(R.id.wellness_list_fragment);
                            }
                        }
            }

        } catch (IllegalArgumentException e) {
            // Thrown when the wellness host is still missing after the delay, or when a
            // destination is not in its graph. It is only logged.
            Timber.e(e.getMessage());
        }
    }

    /**
     * Null or empty results skip setUpMideNix entirely, so its widget-only else branch is never
     * reached from here.
     */
    private void dispatchMideNix(List<MideNix> result) {
        if (result != null && result.size() > 0) {
            setUpMideNix(result);
        }

    }

    /**
     * Logs the baby count, refreshes widgets and stores whether any baby was born after the
     * mother's last period date. It then enqueues the tracker sync job and schedules growth
     * reminders where allowed. Finally it clears the two one-shot flags, so later emissions do not
     * schedule again.
     */
    private void setUpMideNix(List<MideNix> result) {
        if (result != null && result.size() > 0) {
            Timber.e("allow Baby Service Inside");
            EventTracker.getInstance().trackMideNixCount(result.size());
            mHubbleCrashlytics.setIntKey("mideNixCount", result.size());
            trackerWidgetUtil.logEnableDisableWidget();
            trackerWidgetUtil.requestWidgetUpdate(FlavourBaseActivity.this);
            callaRaUtil.broadcastWidgetUpdate(FlavourBaseActivity.this);
            mMideNixData = result;
            ArrayList<String> mideNixId = new ArrayList<>(mMideNixData.size());
            boolean isMatchedBaby = false;
            for (MideNix mideNix : result) {
                mideNixId.add(mideNix.getMideNixId().toString());
                // Both dates are parsed as "yyyy-MM-dd". When either is empty, that baby cannot
                // set the flag, and with no match "prefs.user.roo_baby_profile" is stored as
                // false.
                if (!TextUtils.isEmpty(motherProfile.lastPeriodDate) && !TextUtils.isEmpty(mideNix.getDateOfBirth())) {
                    if (TimeUtils.parseTimeMillis(mideNix.getDateOfBirth(), "yyyy-MM-dd") > TimeUtils.parseTimeMillis(motherProfile.lastPeriodDate, "yyyy-MM-dd")) {
                        isMatchedBaby = true;
                    }
                }
            }

            userSharedPrefUtil.editor.delegate.putBoolean("prefs.user.roo_baby_profile", isMatchedBaby);
            userSharedPrefUtil.editor.commit();
            // Sends every baby ID plus the first baby's ID to SyncNorleRaDataIntentService under
            // job ID 2938. JobIntentService expects each service class to keep one job ID, so that
            // number must stay the same.
            Intent intent = new Intent(this, SyncNorleRaDataIntentService.class);
            intent.putStringArrayListExtra("tracker_profile_id_list", mideNixId);
            intent.putExtra("tracker_user_id", (mMideNixData.get(0)).getMideNixId().toString());
            JobIntentService.enqueueWork(this, SyncNorleRaDataIntentService.class, 2938, intent);

            // Babies with a birth date in the future are skipped. The other babies go through the
            // scheduling check below.
            for (MideNix mideNix : result) {
                if (!NorleRaUtils.isFutureDate(mideNix.getDateOfBirth())) {// Schedule Growth Reminder Notification
                    ReminderAlarmFactory.create(LocaleUtils.ReminderType.ALARM);
                    ReminderAlarm reminderAlarm = ReminderAlarmFactory.create(LocaleUtils.ReminderType.JOBSCH);

                    // Scheduling is forced by isScheduleGrowthNotification. After an upgrade, it
                    // happens only when no job is scheduled for this baby with request ID 5030.
                    // Example: after an upgrade, a one-year-old with no scheduled job is
                    // scheduled; a three-year-old is then dropped by the age check.
                    boolean canSchedule = isScheduleGrowthNotification || (isAppUpdate && !reminderAlarm.isScheduled(GrowthReceiver.class, mideNix.getMideNixId().toString(), 5030));

                    if (canSchedule) {
                        ChildAge age = NorleRaUtils.calculateAgeFromBirthDate(mideNix.getDateOfBirth());
                        if (age != null) {
                            int years = age.years;
                            if (years < 2) {
                                final Class<TrackerJobService> tClass = TrackerJobService.class;
                                long date = LocaleUtils.parseDateMillis(mideNix.getDateOfBirth());
                                reminderAlarm.schedule(tClass, mideNix.getMideNixId().toString(), mideNix.getName(), mideNix.getDateOfBirth(), 5030, date, 1);
                            }
                        }
                    }
                }
            }

            // Reset after the loop whether or not anything was scheduled.
            isScheduleGrowthNotification = false;
            isAppUpdate = false;
        } else {
            trackerWidgetUtil.requestWidgetUpdate(FlavourBaseActivity.this);
            callaRaUtil.broadcastWidgetUpdate(FlavourBaseActivity.this);
        }
    }



    /**
     * action_type 0 marks a regular sync; onPause flushes with 1.
     */
    public void startAppSync() {
        Intent intent = new Intent(FlavourBaseActivity.this, SyncAppSyncTrackerDataIntentService.class);
        intent.putExtra("action_type", 0);
        SyncAppSyncTrackerDataIntentService.enqueueSync(FlavourBaseActivity.this, intent);
    }

    /**
     * Starts the thermometer tracker sync under job ID 1280. The cast to ArrayList holds for the
     * list built in dispatchAllProfilesResult, and any other List implementation would fail the
     * cast.
     */
    public void startAppSyncThermometer(List<String> profileIds) {
        Intent intent = new Intent(FlavourBaseActivity.this, SyncAppSyncThermometerTrackerDataIntentService.class);
        intent.putExtra("action_type", 0);
        // Despite the key name, the extra holds a list of profile IDs.
        intent.putStringArrayListExtra("tracker_user_id", (ArrayList<String>) profileIds);
        JobIntentService.enqueueWork(FlavourBaseActivity.this, SyncAppSyncThermometerTrackerDataIntentService.class, 1280, intent);
    }

    /**
     * Set and cleared inside the same branch of convertMotherProfile.
     */
    private boolean isAppSyncPending = false;

    /**
     * Tells the feed screen whether it was opened from the prenatal tab.
     */
    private void startBabyContent() {
        Intent intent = new Intent(this, FeedsActivity.class);
        intent.putExtra("show_prenatal_data", isPrenatalfragment());
        startActivity(intent);
    }


    /**
     * Requires a network connection. The sync time is stored before any work is queued. The feed
     * job and the baby-facts check each run only when the feature check passes and their own
     * preference is on, which is the default.
     */
    private void syncTrackerData() {
        if (NorleRaUtils.isNetworkConnected(FlavourBaseActivity.this) && (isScheduleGrowthNotification || isAppUpdate || (Calendar.getInstance().getTimeInMillis() - SDKSharedPreferenceHelper.getInstance().getLong("baby_sync_time", 0L)) > 0)) {
            // The time is stored before enqueueing, so a failed enqueue still counts as a sync.
            SDKSharedPreferenceHelper.getInstance().putLong("baby_sync_time", Calendar.getInstance().getTimeInMillis());
            // Without the feature, nothing is queued, although the sync time was already updated.
            if (LocaleUtils.isFeatureEnabled()) {
                if (mAppSharedPrefUtil.prefs.getBoolean("baby_content_enable_disable_key", true)) {
                    try {
                        Intent intent = new Intent(AppContextHolder.context, FeedsJobIntentService.class);
                        JobIntentService.enqueueWork(AppContextHolder.context, FeedsJobIntentService.class, 1000, intent);
                    } catch (Exception ignored) {
                    }
                }
                if (mAppSharedPrefUtil.prefs.getBoolean("baby_tracker_enable_disable_key", true)) {
                    norleRaUtil.checkBabyFacts();
                }
            }
        }
    }

    /**
     * Success with data starts the mother profile conversion. An error republishes the current
     * motherProfile so observers still get a value. Other statuses are ignored.
     */
    private void onFlavourProfilesLoaded(Resource<List<ProfileRegistrationResponse>> profileRegistrationResponses) {
        if (profileRegistrationResponses != null && profileRegistrationResponses.status == Status.SUCCESS) {
            if (profileRegistrationResponses.data != null)
                getConvertedMotherProfile(profileRegistrationResponses.data, appExecutors);
        } else if (profileRegistrationResponses != null && profileRegistrationResponses.status == Status.ERROR) {
            // Published without a PrenatalResultEvent, unlike the paths in convertMotherProfile.
            motherProfileLiveData.setValue(motherProfile);
        }
    }

    /**
     * Exposed read-only through getMotherProfile. It holds a value once a load has succeeded with
     * data or failed.
     */
    private MutableLiveData<MotherProfile> motherProfileLiveData = new MutableLiveData<>();

    /**
     * TaskRunnable runs on the thread pool with the profile list and a fresh MutableLiveData. Each
     * value that arrives in it is delivered on the main thread to convertMotherProfile.
     */
    public void getConvertedMotherProfile(List<ProfileRegistrationResponse> data, AppExecutors executors) {
        new MideNixMapper();
        MutableLiveData<ProfileRegistrationResponse> profileRegistrationResponse = new MutableLiveData<>();
        executors.threadPool.execute(new TaskRunnable(data, profileRegistrationResponse));
        profileRegistrationResponse.observe(this, this::convertMotherProfile);
    }

    public LiveData<MotherProfile> getMotherProfile() {
        return motherProfileLiveData;
    }

    public Integer[] getNavigationId(String deepLink) {
        Integer[] navigationIds = NAVIGATION_ID.get(deepLink);
        if (navigationIds != null) {
            return navigationIds;
        }
        return new Integer[]{-1, -1};
    }

    /**
     * Forces landscape before navigating the monitor tab's nested controller with the
     * showMultiView action. This method does not restore the orientation.
     */
    public void goToMultiView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        final int monitorGraphStartDestId = R.id.monitorBottomNavFragment;
        ActionOnlyNavDirections navDirection = new ActionOnlyNavDirections(R.id.showMultiView);
        Navigation.findNavController(FlavourBaseActivity.this, monitorGraphStartDestId)
                .navigate(navDirection);
    }

    /**
     * Gets the view model on first use. It returns true only when checkForParentDevice stored a
     * parent record with getCcConnect true and that record's registration ID equals deviceRegId.
     */
    public boolean isCCConnectedToDevice(String deviceRegId) {
        if (pelrerexViewModel == null) {
            pelrerexViewModel = new ViewModelProvider(this, viewModelFactory).get(SleepDeviceViewModel.class);
        }
        DeviceList.DeviceData deviceData = pelrerexViewModel.deviceData;
        // deviceData is cleared on each parent emission and when the device record is missing, so
        // a false result can also mean the lookup has not finished yet.
        return deviceData != null && deviceData.getRegistrationId().equals(deviceRegId);
    }

    /**
     * When isPelreRexVisible is true, only a window that is neither hidden nor attached is shown,
     * so onResume never attaches it twice. When it is false, an attached window is dismissed with
     * its remove zone reset; a detached one is only hidden, and only for multi or split views.
     */
    public void checkAndShowPelreRexFloatingWindow(boolean isPelreRexVisible, boolean isMulitSplit) {
        if (isPelreRexVisible) {
            if (pelreRexFloatingWindow != null && !pelreRexFloatingWindow.isHidden && !pelreRexFloatingWindow.isAttached) {
                pelreRexFloatingWindow.showFloatingWindow();
            }
        } else {
            if (pelreRexFloatingWindow != null) {
                if (pelreRexFloatingWindow.isAttached) {
                    View removeView = pelreRexFloatingWindow.removeView;
                    if (removeView != null) {
                        removeView.setVisibility(View.GONE);
                    }
                    pelreRexFloatingWindow.isInRemoveZone = false;
                    pelreRexFloatingWindow.dismissFloatingWindow(false);
                } else if (isMulitSplit) {
                    pelreRexFloatingWindow.updateVisibility(false);
                }
            }
        }
    }

    @SuppressLint("LogNotTimber")
    public void showPelreRexFloatingWindow(boolean isPelreRexVisible) {
        // There are three cases. If the window exists and overlays are allowed, it is bound and
        // then shown or hidden. If overlays are not allowed, the system overlay settings open and
        // the flow continues in onActivityResult. If overlays are allowed but no window exists
        // yet, initPelreRexWindow creates it.
        if (pelreRexFloatingWindow != null && canDrawOverlays()) {
            pelreRexFloatingWindow.bindViewModels(deviceViewModel, mqttViewModel, pelrerexViewModel, this);
            if (isPelreRexVisible) {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0003 : butterfly visible");
                pelreRexFloatingWindow.showFloatingWindow();
            } else
                pelreRexFloatingWindow.updateVisibility(false);

        } else if (!canDrawOverlays()) {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0010 : butterfly ask");
            startManageDrawOverlaysPermission();
        } else {
            initPelreRexWindow(isPelreRexVisible);
        }

    }

    /**
     * Dismisses the shared window if this activity has linked it, passing true as
     * dispatchLuxCCDevice does when no record is found.
     */
    public void dismissCCWindow() {
        if (pelreRexFloatingWindow != null) {
            pelreRexFloatingWindow.dismissFloatingWindow(true);
        }
    }


    public FloatingWindow getPelreRexFloatingWindow() {
        return pelreRexFloatingWindow;
    }

    /**
     * A null UUID starts setup without the "setup_new_device" extra.
     */
    public void startDeviceSetupProcess(String deviceUuid) {
        Intent intent = new Intent(this, DeviceSetupActivity.class);
        if (deviceUuid != null) {
            intent.putExtra("setup_new_device", deviceUuid);
        }
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_devices_fragment, menu);
        return true;
    }

    /**
     * Read by updateTabs. While true, tab selection is skipped entirely.
     */
    public void setFromNotification(boolean fromNotification) {
        isFromNotification = fromNotification;
    }

    /**
     * menuQueue is rebuilt on every call, so it only reflects the latest menu. A null menuTab
     * empties the menu and returns false, so no menu is shown. Every case sets each item's
     * visibility explicitly, so items from the previous tab do not linger.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuQueue.clear();
        // menuTab is null until setCurrentTab or setMenuTab runs.
        if (menuTab == null) {
            menu.clear();
            return false;
        } else {
            switch (menuTab) {
                case WELLNESS:
                    // The first three items depend only on isDeviceReady here, and the WELLNESS
                    // case queues no showcase ids.
                    menu.findItem(R.id.add_device).setVisible(!userProperty.isDeviceReady);
                    menu.findItem(R.id.menu_content).setVisible(!userProperty.isDeviceReady);
                    menu.findItem(R.id.menu_tracker).setVisible(!userProperty.isDeviceReady);
                    menu.findItem(R.id.app_settings).setVisible(false);
                    menu.findItem(R.id.multiview).setVisible(false);
                    menu.findItem(R.id.menu_alexa)
                            .setIcon(userSharedPrefUtil.prefs.getBoolean("prefs_user_thermo_alexa_intro_shown", false) ? R.drawable.ic_tracker_hint : R.drawable.ic_new_tracker_hint);
                    VoiceAssisances voiceAssisances = new Gson().fromJson(mHubbleRemoteConfigUtil.getString("thermometer_voiceassistance_tools_option"), VoiceAssisances.class);
                    // Visible only when the remote config JSON has a non-null, non-zero
                    // shouldEnable value for that entry and hasThermometer is true.
                    menu.findItem(R.id.menu_alexa).setVisible(voiceAssisances.getVoiceAssisances() != null && voiceAssisances.getVoiceAssisances().getAlexa() != null && voiceAssisances.getVoiceAssisances().getAlexa().getShouldEnable() != null && voiceAssisances.getVoiceAssisances().getAlexa().getShouldEnable() != 0 && hasThermometer);
                    break;
                case MONITOR:
                    menu.findItem(R.id.add_device).setVisible(!userProperty.isDeviceReady);
                    menu.findItem(R.id.menu_content).setVisible(!userProperty.isDeviceReady);
                    menu.findItem(R.id.menu_tracker).setVisible(!userProperty.isDeviceReady);
                    menu.findItem(R.id.app_settings).setVisible(false);
                    menu.findItem(R.id.menu_alexa).setVisible(false);
                    List<Device> deviceList = deviceViewModel.deviceList.getValue();
                    // Example: three devices and isDeviceReady false shows multiview and queues
                    // [multiview, add_device, menu_content, menu_tracker]. One device queues only
                    // the last three.
                    if (!userProperty.isDeviceReady && deviceList != null && deviceList.size() >= MULTI_DEVICE_SIZE) {
                        menu.findItem(R.id.multiview).setVisible(true);
                        menuQueue.add(menu.findItem(R.id.multiview).getItemId());
                    }
                    // These ids are queued even when their items are hidden. addMenu checks
                    // isDeviceReady again before adding tips.
                    menuQueue.add(menu.findItem(R.id.add_device).getItemId());
                    menuQueue.add(menu.findItem(R.id.menu_content).getItemId());
                    menuQueue.add(menu.findItem(R.id.menu_tracker).getItemId());
                    break;
                case PRENATAL:
                    menu.findItem(R.id.add_device).setVisible(!userProperty.isDeviceReady);
                    // menu_content follows motherProfile.drinks. menu_tracker follows the
                    // baby-profile flag stored by setUpMideNix.
                    menu.findItem(R.id.menu_content).setVisible(motherProfile.drinks);
                    menu.findItem(R.id.menu_tracker).setVisible(userSharedPrefUtil.prefs.getBoolean("prefs.user.roo_baby_profile", false));
                    menu.findItem(R.id.app_settings).setVisible(false);
                    menu.findItem(R.id.multiview).setVisible(false);

                    menuQueue.add(menu.findItem(R.id.add_device).getItemId());

                    menu.findItem(R.id.menu_alexa)
                            .setIcon(userSharedPrefUtil.prefs.getBoolean("prefs_user_alexa_intro_shown", false) ? R.drawable.ic_tracker_hint : R.drawable.ic_new_tracker_hint);

                    // Needs a non-zero remote flag, a mother profile with hasTwins true and drinks
                    // false.
                    menu.findItem(R.id.menu_alexa).setVisible(mHubbleRemoteConfigUtil.getLong("flag_enable_works_with_alexa") != 0 && motherProfile != null && motherProfile.hasTwins && !motherProfile.drinks);
                    break;
                // Only account settings stays available without devices.
                case NON_CONNECTED:
                    menu.findItem(R.id.add_device).setVisible(false);
                    menu.findItem(R.id.menu_content).setVisible(false);
                    menu.findItem(R.id.menu_tracker).setVisible(false);
                    menu.findItem(R.id.app_settings).setVisible(true);
                    menu.findItem(R.id.multiview).setVisible(false);
                    menu.findItem(R.id.menu_alexa).setVisible(false);
                    break;
                // Every item is hidden.
                case OTHERS:
                    menu.findItem(R.id.add_device).setVisible(false);
                    menu.findItem(R.id.menu_content).setVisible(false);
                    menu.findItem(R.id.menu_tracker).setVisible(false);
                    menu.findItem(R.id.app_settings).setVisible(false);
                    menu.findItem(R.id.multiview).setVisible(false);
                    menu.findItem(R.id.menu_alexa).setVisible(false);
                    break;
                default:
                    super.onPrepareOptionsMenu(menu);
            }

        }
        return super.onPrepareOptionsMenu(menu);
    }


    private static final int MULTI_DEVICE_SIZE = 2;

    /**
     * Each handled item returns true. Any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.multiview:
                // multiview does no navigation here; it only sets deviceViewModel.isSaving to
                // true.
                deviceViewModel.isSaving.setValue(true);
                return true;
            case R.id.menu_tracker:
                startActivity(new Intent(this, NorleRaLaunchActivity.class));
                return true;
            case R.id.menu_content:
                startBabyContent();
                return true;
            case R.id.add_device:
                // The floating window is dismissed or hidden before device setup starts.
                checkAndShowPelreRexFloatingWindow(false, false);
                startDeviceSetupProcess(null);
                return true;
            case R.id.menu_alexa:
                // On the prenatal tab, the item opens the instruction screen. Elsewhere it opens
                // the thermometer screen, and only when a stored value exists under
                // "current_selected_thermometer_device_model", which is passed as registrationID.
                // The first use flips the intro flag and invalidates the menu so the icon changes.
                if (isPrenatalfragment()) {
                    NavController navController = Navigation.findNavController(FlavourBaseActivity.this, R.id.prenatalBottomNavFragment);

                    navController.navigate(R.id.alexaInstructionFragment);
                    if (!userSharedPrefUtil.prefs.getBoolean("prefs_user_alexa_intro_shown", false)) {
                        userSharedPrefUtil.editor.delegate.putBoolean("prefs_user_alexa_intro_shown", true);
                        userSharedPrefUtil.editor.commit();
                        invalidateOptionsMenu();
                    }
                } else {
                    // A null value makes the item do nothing, though it still returns true.
                    String registrationId = mAppSharedPrefUtil.prefs.getString("current_selected_thermometer_device_model", null);
                    if (registrationId != null) {
                        NavController navController = Navigation.findNavController(FlavourBaseActivity.this, R.id.wellnessBottomNavFragment);

                        Bundle bundle = new Bundle();
                        bundle.putString("registrationID", registrationId);
                        navController.navigate(R.id.alexaThermometerFragment, bundle);
                        if (!userSharedPrefUtil.prefs.getBoolean("prefs_user_thermo_alexa_intro_shown", false)) {
                            userSharedPrefUtil.editor.delegate.putBoolean("prefs_user_thermo_alexa_intro_shown", true);
                            userSharedPrefUtil.editor.commit();
                            invalidateOptionsMenu();
                        }
                    }

                }
                return true;
            // Navigates the main host to account settings. This item is visible only on the
            // NON_CONNECTED tab.
            case R.id.app_settings:
                NavController navController = Navigation.findNavController(FlavourBaseActivity.this, R.id.mainBottomNavFragment);

                navController.navigate(R.id.accountSettingsFragment);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Loads profiles without forcing a fetch.
     */
    public void updateFlavourBasedUserProfile() {
        updateFlavourBasedUserProfile(false);

    }

    /**
     * Sets both fields, so the menu follows the tab. The menu itself changes only on the next
     * onPrepareOptionsMenu.
     */
    public void setCurrentTab(BottomTab tab) {
        this.currentTab = tab;
        this.menuTab = currentTab;
    }

    /**
     * Changes only the menu's tab and leaves currentTab, which updateTabs uses, unchanged.
     */
    public void setMenuTab(BottomTab menuTab) {
        this.menuTab = menuTab;
    }

    /**
     * The flag is put in the bundle before the super call, and only when MainActivity is on
     * NON_CONNECTED. onCreate then drops the rest of that saved state.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (currentTab == BottomTab.NON_CONNECTED) {
            if (this instanceof MainActivity) {
                outState.putBoolean(IS_CURRENT_TAB_NON_CONNECTED, true);
            }
        }

        super.onSaveInstanceState(outState);
    }




    /**
     * Read as translationY by onShowCaseViewInflated, so it must be set before the matching tip
     * inflates.
     */
    public void setCameraPrivacyPosition(float cameraPrivacyPosition) {
        this.cameraPrivacyPosition = cameraPrivacyPosition;
    }

    public void setCameraCardPosition(float cameraCardPosition) {
        this.cameraCardPosition = cameraCardPosition;
    }

    /**
     * Both default to 0, which puts the tip graphics at the top.
     */
    public float cameraPrivacyPosition = 0.0f;
    public float cameraCardPosition = 0.0f;

    /**
     * Dispatches by eventType. 4105 routes a deep link; 8194 with extra 20486 shows the server
     * error dialog; 8197, 8200, 8202 and 8203 queue showcase tips; 4113 runs a promo action; 4114
     * applies a free trial. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AnalyticsEvent param) {
        // The deep-link block does not return, but 4105 matches none of the checks after it.
        if (param.eventType == 4105) {
            String deepLink = param.payload;
            mDeepLink = deepLink;
            if (deepLink != null) {
                // Pregnancy content links open the tips screen on the matching page
                if (deepLink.compareToIgnoreCase("action://h3o/pregnancyarticle") == 0) {
                    deepLink = "action://h3o/pregnancytips?destination=0";
                } else if (deepLink.compareToIgnoreCase("action://h3o/pregnancyvideo") == 0) {
                    deepLink = "action://h3o/pregnancytips?destination=1";
                } else if (deepLink.compareToIgnoreCase("action://h3o/pregnancyFAQ") == 0) {
                    deepLink = "action://h3o/pregnancytips?destination=2";
                }
                mDeepLink = deepLink;
                // The query is removed only for the map lookup. The full link, query included, is
                // later given to the nested controller.
                int queryIndex = deepLink.indexOf("?");
                Integer[] navigationIds = getNavigationId(queryIndex != -1 ? mDeepLink.substring(0, queryIndex) : mDeepLink);
                if (navigationIds != null && navigationIds.length == 2 && navigationIds[0] != -1) {
                    int tabId = navigationIds[0];
                    if (tabId == R.id.monitorMainFragment) {
                        if (mNavigationController.getCurrentDestination().getId() != R.id.monitorMainFragment) {
                            mNavigationController.navigate(navigationIds[0]);
                            setCurrentTab(BottomTab.MONITOR);
                        }
                    } else if (tabId == R.id.prenatalMainFragment) {
                        if (mNavigationController.getCurrentDestination().getId() != R.id.prenatalMainFragment) {
                            mNavigationController.navigate(navigationIds[0]);
                            setCurrentTab(BottomTab.PRENATAL);
                        }
                    } else if (tabId == R.id.wellnessMainFragment
                            && mNavigationController.getCurrentDestination().getId() != R.id.wellnessMainFragment) {
                        mNavigationController.navigate(navigationIds[0]);
                        setCurrentTab(BottomTab.WELLNESS);
                    }
                    // The 1000 ms delay lets a newly shown tab create its nested NavHost. An
                    // IllegalArgumentException from the lookup or from a URI the graph does not
                    // match is only logged.
                    if (navigationIds[1] != -1) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Navigation.findNavController(FlavourBaseActivity.this, navigationIds[1])
                                            .navigate(Uri.parse(mDeepLink));
                                } catch (IllegalArgumentException e) {
                                    Timber.e(e.getMessage());
                                }
                            }
                        }, 1000);
                    }
                } else if (mDeepLink.contains("action://h3o/norleRa")) {
                    Uri uri = Uri.parse(mDeepLink);
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        }
        int eventType = param.eventType;
        // Only this pair of values opens the dialog. The same type with another extra is ignored.
        if (eventType == 8194 && param.extra == 20486) {
            showExceptionDialog();
        } else if (eventType == 8197) {
            // Takes one queued menu id per event. Only multiview acts: its promo tip is shown
            // once, guarded by a backup preference. Later 8197 events for it send 8198 instead.
            // Any other polled id is dropped.
            if (!menuQueue.isEmpty()) {
                Integer id = menuQueue.poll();
                if (id != null && id == R.id.multiview) {
                    if (!isFinishing() && !isDestroyed()) {
                        // The flag is written after the tip is queued and shown, so the promo
                        // appears once per backup preference store.
                        if (!mBackupSharedPrefUtil.prefs.getBoolean("prefs.view_split_screen.deep_link", false)) {
                            addToFancyQueue(findViewById(id), AppNavigation.Destination.MULTI_VIEW_PROMO, null);
                            showFancyShowCase();
                            mBackupSharedPrefUtil.editor.delegate.putBoolean("prefs.view_split_screen.deep_link", true);
                            mBackupSharedPrefUtil.editor.commit();
                        } else {
                            EventSender.send(8198, 0, EventBus.getDefault());
                        }
                    }
                }
            }
        } else if (eventType == 8200) {
            // The view id comes from param.extra. The tip is queued even when the activity is
            // finishing, but it is shown and the flag saved only while the activity is alive.
            addToFancyQueue(findViewById(param.extra), AppNavigation.Destination.SMART_ZONE_PROMO, null);
            if (!isFinishing() && !isDestroyed()) {
                mBackupSharedPrefUtil.editor.delegate.putBoolean("prefs.view_smart_zone.deep_link", true);
                mBackupSharedPrefUtil.editor.commit();
                showFancyShowCase();
            }

        } else if (eventType == 8202 || eventType == 8203) {
            // 8203 uses the daily summary tip and 8202 the baby video summary tip. Both set the
            // same "prefs.view_daily_summary.deep_link" flag.
            int resId;
            if (eventType == 8203) {
                resId = param.extra;
                addToFancyQueue(findViewById(resId), AppNavigation.Destination.DAILY_SUMMARY_PROMO, null);
            } else {
                addToFancyQueue(findViewById(param.extra), AppNavigation.Destination.BABY_VIDEO_SUMMARY_PROMO, null);
            }
            if (!isFinishing() && !isDestroyed()) {
                mBackupSharedPrefUtil.editor.delegate.putBoolean("prefs.view_daily_summary.deep_link", true);
                mBackupSharedPrefUtil.editor.commit();
                showFancyShowCase();

            }
        } else if (eventType == 4113) {
            // Acts only when DeepLinks returns a non-zero promo code and PermissionUtils finds a
            // camera registration ID in deviceDataList. Access is tracked only when dispatching
            // reports true.
            String deepLink = param.payload;
            if (deepLink != null) {
                Uri uri = Uri.parse(deepLink);
                int code = DeepLinks.getPromoActionCode(uri);
                // A code of 0 means the URI carries no promo action, and the event is dropped.
                if (code != 0) {
                    String registrationID = PermissionUtils.getCameraRegId(deviceDataList);
                    if (registrationID != null) {
                        if (DeepLinks.dispatchPromoAction(code, uri, registrationID)) {
                            DeepLinks.trackPromoAccess(uri, hubbleAnalyticsManager);
                        }
                    }
                }
            }
        } else if (eventType == 4114) {
            // Needs a registration ID in the link. The device is looked up before the asynchronous
            // request, and a null device skips only the analytics calls.
            String deepLink = param.payload;
            if (deepLink != null) {
                Uri uri = Uri.parse(deepLink);
                String regId = DeepLinks.getRegId(uri);
                if (regId != null) {
                    Device device = deviceViewModel.findDeviceByRegistrationId(regId);
                    // Retrofit calls back on the main thread on Android. That is why the callbacks
                    // can check isFinishing and show snackbars directly.
                    deviceViewModel.applyFreeTrial(userProperty.planName, regId).enqueue(new Callback<DeviceFreeTrialDetailsResponse>() {
                        @Override
                        public void onResponse(Call<DeviceFreeTrialDetailsResponse> call, Response<DeviceFreeTrialDetailsResponse> response) {
                            if (response.isSuccessful()) {
                                // forceRefresh makes the next device list observation fetch fresh
                                // data, so the trial state shows up.
                                deviceViewModel.forceRefresh = true;
                                deviceViewModel.observeDeviceList();
                                PermissionUtils.saveFreeTrial(FlavourBaseActivity.this, PermissionUtils.getDeviceName(regId), true);
                                if (!isFinishing()) {
                                    SnackbarUtils.showSnackbar(FlavourBaseActivity.this, R.string.free_trial_success_message, 0);
                                }

                                // The success analytics need the device data, and the outcome is
                                // logged as 1. The failure paths log 0.
                                if (device != null && device.getDeviceData() != null) {
                                    EventTracker.getInstance().trackFreeTrial(PermissionUtils.getDeviceModel(regId), PermissionUtils.getDeviceName(regId), device.getDeviceData().getFreeTrialDaysLeft(), PermissionUtils.getUserType(), regId);
                                    hubbleAnalyticsManager.logFreeTrialOpt(PermissionUtils.getDeviceModel(regId), device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getFreeTrialDaysLeft(), PermissionUtils.getDeviceName(regId), "crm", 1);
                                }
                            } else {
                                if (!isFinishing()) {
                                    SnackbarUtils.showSnackbar(FlavourBaseActivity.this, R.string.free_trial_activation_failure_msg, 0);
                                }

                                if (device != null) {
                                    hubbleAnalyticsManager.logFreeTrialOpt(PermissionUtils.getDeviceModel(regId), device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getFreeTrialDaysLeft(), PermissionUtils.getDeviceName(regId), "crm", 0);
                                }
                            }
                        }

                        // A network or conversion failure shows the same message as an
                        // unsuccessful HTTP response.
                        @Override
                        public void onFailure(Call<DeviceFreeTrialDetailsResponse> call, Throwable t) {
                            if (!isFinishing()) {
                                SnackbarUtils.showSnackbar(FlavourBaseActivity.this, R.string.free_trial_activation_failure_msg, 0);
                            }
                            if (device != null) {
                                hubbleAnalyticsManager.logFreeTrialOpt(PermissionUtils.getDeviceModel(regId), device.getDeviceData().getFirmwareVersion(), device.getDeviceData().getFreeTrialDaysLeft(), PermissionUtils.getDeviceName(regId), "crm", 0);
                            }
                        }
                    });
                }
            }


        }

    }

    /**
     * Maps each localized issue label to a fixed analytics code. The labels depend on locale,
     * while the codes stay fixed. A HashMap does not keep this insertion order.
     */
    private HashMap<String, String> getNegativeFeedbackMap() {
        HashMap<String, String> mPreRatingPopUpNegativeFeedBack = new HashMap<>();
        mPreRatingPopUpNegativeFeedBack.put(getString(R.string.video_quality), "ps_video_quality");
        mPreRatingPopUpNegativeFeedBack.put(getString(R.string.audio_quality), "ps_audio_quality");
        mPreRatingPopUpNegativeFeedBack.put(getString(R.string.stream_quality), "ps_video_streaming");
        mPreRatingPopUpNegativeFeedBack.put(getString(R.string.time_to_stream), "ps_time_to_stream");
        mPreRatingPopUpNegativeFeedBack.put(getString(R.string.video_control), "ps_video_controls");
        return mPreRatingPopUpNegativeFeedBack;
    }

    /**
     * The action opens this app's system details screen with request code 256. onActivityResult
     * does nothing special for that code.
     */
    public void showPermissionDeniedSnackBar() {
        SnackbarUtils.showSnackbarWithAction(this, 0, getResources().getString(R.string.modify_app_settings),
                getResources().getString(R.string.modify), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        // The permission is re-read only when a later flow calls canDrawOverlays.
                        startActivityForResult(intent, 256);
                    }
                });
    }

    /**
     * The WELLNESS menu picks up the new value only on its next onPrepareOptionsMenu.
     */
    public void setHasThermometer(boolean hasThermometer) {
        this.hasThermometer = hasThermometer;
    }


    /**
     * A null ID leaves the Crashlytics user ID unchanged.
     */
    public void setUserIdentifier(String registrationId) {
        if (registrationId != null) {
            FirebaseCrashlytics.getInstance().setUserId(registrationId);
        }
    }

    /**
     * Fetches all profiles, and each emission with data passes them with the unit to
     * dashboardHelper. The observer stays attached, so later profile changes apply the unit again.
     */
    private void updateDeviceAttributes(String measurementUnit) {
        profileViewModel.getAllProfiles(userProperty.planName, false).observe(this, resource -> dispatchThermometerUnit(measurementUnit, resource));
    }

    /**
     * Emissions without data, such as loading states, are skipped.
     */
    private void dispatchThermometerUnit(String measurementUnit, Resource<List<ProfileRegistrationResponse>> resource) {
        if (resource.data != null) {
            dashboardHelper.updateThermometerUnit(resource.data, userProperty, measurementUnit, this);
        }
    }

    /**
     * Writes the IDs as a comma-separated "profileId" attribute on the device in
     * deviceRegistrationID. An empty list or a missing registration ID sends nothing.
     */
    private void updateDeviceAttributes(List<String> profileIds) {
        if (!profileIds.isEmpty() && deviceRegistrationID != null) {
            // Example: [p1, p2] becomes "[p1, p2]", then "p1, p2", then "p1,p2", which
            // checkAndUpdateProfiles can split on commas again. IDs that contain spaces or
            // brackets would be altered.
            String userId = profileIds.toString().replace("[", "").replace("]", "");
            userId = userId.replace(" ", "");
            DeviceAttribute deviceAttributeBuilder = new DeviceAttribute("profileId", userId);
            profileViewModel.updateDeviceAttributes(deviceRegistrationID, userProperty.planName, deviceAttributeBuilder).observe
                    (this, resource -> {
                        // result is not used
                    });
        }
    }


    /**
     * Add tip to the show case queue.
     *
     * @param view          view to show the tip.
     * @param destination   enum.
     * @param multicallback view scrolled when the tip is inflated.
     */
    public void addToFancyQueue(View view, AppNavigation.Destination destination, View multicallback) {
        // Picks the tip layout by destination group. Any destination not listed uses
        // showcase_custom_layout.
        int layoutId;
        if (destination == AppNavigation.Destination.TRENDS || destination == AppNavigation.Destination.LISTEN_TO_ROO || destination == AppNavigation.Destination.SLEEP_HEART
                || destination == AppNavigation.Destination.THERMOMETER_PROFILES || destination == AppNavigation.Destination.THERMOMETER_NEW_READING) {
            layoutId = R.layout.showcase_custom_prenatal_layout;
        } else if (destination == AppNavigation.Destination.SLEEP_BREATHING || destination == AppNavigation.Destination.SLEEP_BREATHING_WITH_MOVE || destination == AppNavigation.Destination.SLEEP_DASHBOARD_BREATHING) {
            layoutId = R.layout.showcase_top_upper_layout;
        } else if (destination == AppNavigation.Destination.CAMERA_REORDER || destination == AppNavigation.Destination.CAMERA_REORDER_WITH_PRIVACY) {
            layoutId = R.layout.layout_hint_reorder;
        } else if (destination == AppNavigation.Destination.DEVICE_PRIVACY) {
            layoutId = R.layout.layout_privacy_hint;
        } else {
            layoutId = R.layout.showcase_custom_layout;
        }

        FancyShowCaseView.Builder options = new FancyShowCaseView.Builder(this);
        // A null view, such as findViewById failing for a hidden item, gives a tip with no focus
        // target.
        if (view != null) {
            options.focusOn(view);
        }
        OnViewInflateListener inflateListener = inflatedView -> onShowCaseViewInflated(destination, multicallback, inflatedView);
        options.customView(layoutId, inflateListener);
        // Thermometer destinations focus with a rounded rectangle of radius 90. Others keep the
        // builder's default shape.
        if (destination == AppNavigation.Destination.THERMOMETER_DASHBOARD_PROFILES || destination == AppNavigation.Destination.THERMOMETER_PROFILES || destination == AppNavigation.Destination.THERMOMETER_TIMELINE || destination == AppNavigation.Destination.THERMOMETER_QUICK_ACCESS
                || destination == AppNavigation.Destination.THERMOMETER_NEW_READING || destination == AppNavigation.Destination.THERMOMETER_MEDICINE || destination == AppNavigation.Destination.THERMOMETER_DASHBOARD_QUICK_ACCESS) {
            options.focusShape(FocusShape.ROUNDED_RECTANGLE);
            options.roundRectRadius(90);
        }
        FancyShowCaseView tip = options.build();
        // Only queued. Nothing shows until showFancyShowCase calls queue.show().
        fancyShowCaseView = tip;
        queue.add(tip);
    }

    /**
     * The scroll handling for the listed destinations goes on the tip currently in the queue. For
     * every destination, a PostedTaskRunnable with the destination, inflated view and queue runs
     * 200 ms after inflation.
     */
    private void onShowCaseViewInflated(AppNavigation.Destination destination, View scrollContainer, View inflatedView) {
        // For these destinations the container is scrolled first, a NestedScrollView to the bottom
        // and a RecyclerView to position 1, and queue.show() runs 100 ms after the scroll.
        if (destination == AppNavigation.Destination.SLEEP_BREATHING_WITH_MOVE
                || destination == AppNavigation.Destination.LUX_CC_LINK
                || destination == AppNavigation.Destination.LUX_CC_UN_LINK
                || destination == AppNavigation.Destination.THERMOMETER_DASHBOARD_SETTINGS
                || destination == AppNavigation.Destination.BABY_DESCRIPTION) {
            queue.getCurrent().setQueueListener(new OnQueueListener() {
                @Override
                public void onNext() {
                    if (scrollContainer instanceof NestedScrollView) {
                        ((NestedScrollView) scrollContainer).fullScroll(View.FOCUS_DOWN);
                    } else if (scrollContainer instanceof RecyclerView) {
                        ((RecyclerView) scrollContainer).scrollToPosition(1);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            queue.show();
                        }
                    }, 100);
                }
            });
        } else if (destination == AppNavigation.Destination.CAMERA_REORDER
                || destination == AppNavigation.Destination.CAMERA_REORDER_WITH_PRIVACY) {
            // Offsets the tip graphic 150 pixels right and down by cameraCardPosition. A layout
            // without focus_image is left as is.
            ImageView focusImage = (CircleImageView) inflatedView.findViewById(R.id.focus_image);
            if (focusImage != null) {
                focusImage.setTranslationX(150.0f);
                focusImage.setTranslationY(cameraCardPosition);
            }
        } else if (destination == AppNavigation.Destination.DEVICE_PRIVACY) {
            // Same shift for the privacy layout, using cameraPrivacyPosition.
            LinearLayout privacyLayout = (LinearLayout) inflatedView.findViewById(R.id.privacy_layout);
            if (privacyLayout != null) {
                privacyLayout.setTranslationX(150.0f);
                privacyLayout.setTranslationY(cameraPrivacyPosition);
            }
        }
        // Runs for every destination, including those without an adjustment above.
        new Handler().postDelayed(new androidx.room.PostedTaskRunnable(destination, inflatedView, queue), 200);
    }

    /**
     * Clears the flag first, so onBackClicked stops treating tips as open even before the cancel
     * completes.
     */
    public void clearFancyQueue() {
        isFancyShowCaseViewShown = false;
        queue.cancel(true);
    }

    /**
     * Empties menuQueue, turning each id into a tip when its condition holds. Ids whose condition
     * fails are discarded. Nothing is shown until showFancyShowCase runs.
     */
    public void addMenu() {
        while (!menuQueue.isEmpty()) {
            int id = menuQueue.poll();
            switch (id) {
                case R.id.menu_tracker:
                    if (!userProperty.isDeviceReady) {
                        addToFancyQueue(findViewById(id), AppNavigation.Destination.BABY_TRACKER, null);
                    }
                    break;
                case R.id.multiview:
                    // Uses devicesSize, while the menu used the device list size. The two counts
                    // must agree for the item and its tip to match.
                    if (devicesSize >= MULTI_DEVICE_SIZE) {
                        addToFancyQueue(findViewById(id), AppNavigation.Destination.MULTI_VIEW, null);
                    }
                    break;
                case R.id.add_device:
                    if (!userProperty.isDeviceReady) {
                        addToFancyQueue(findViewById(id), AppNavigation.Destination.ADD_DEVICE, null);
                    }
                    break;
                case R.id.menu_content:
                    if (!userProperty.isDeviceReady) {
                        addToFancyQueue(findViewById(id), AppNavigation.Destination.PARENTING_TIPS, null);
                    }
                    break;
            }
        }
    }

    /**
     * Shows at most one error dialog per activity until onStop clears mServerExceptionDialog. The
     * fragment in ServerExceptionDialog.instance is reused across calls and activities, with empty
     * arguments.
     */
    private void showExceptionDialog() {
        try {
            // While a dialog is held, further 8194/20486 events are ignored.
            if (mServerExceptionDialog == null) {
                Bundle args = new Bundle();
                // Arguments are set only when the shared fragment is created, not on reuse.
                if (ServerExceptionDialog.instance == null) {
                    ServerExceptionDialog.instance = new ServerExceptionDialog();
                    ServerExceptionDialog.instance.setArguments(args);
                }
                ServerExceptionDialog fragment = ServerExceptionDialog.instance;
                mServerExceptionDialog = fragment;
                fragment.show(getSupportFragmentManager(), "ServerExceptionDialog");
            }
        } catch (IllegalStateException e) {
            // Thrown when show is called after instance state was saved. It is only logged, and
            // the field keeps the fragment.
            Timber.e("exception in showing the error Dialog : : %s", e.getCause());
        }
    }


    /**
     * Returns true at the first device whose registration ID does not start with "06", and false
     * for a null or empty list. Example: ["060075A", "07B"] gives true; ["060075A", "060089C"]
     * gives false.
     */
    private boolean isCameraPresent(List<Device> deviceDataList) {
        if (deviceDataList == null || deviceDataList.isEmpty()) {
            return false;
        } else {
            // Each entry must have device data and a registration ID; the loop has no null checks.
            for (int i = 0; i < deviceDataList.size(); i++) {
                String type = deviceDataList.get(i).getDeviceData().getRegistrationId();
                if (!type.startsWith("06")) {
                    return true;
                }
            }
        }
        return false;
    }
}
