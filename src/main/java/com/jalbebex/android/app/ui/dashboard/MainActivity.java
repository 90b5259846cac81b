/*
 * Hosts the bottom-navigation dashboard and connects the stored user session to the rest of the
 * app. onCreate builds the view models, starts and binds StrConnectService, schedules a periodic
 * token-refresh job and starts observing the user session. When that session observer first sees a
 * successful session, it stores the token and ids, connects MQTT and starts the device list load,
 * so MQTT and device work both wait for it. MQTT client status and server messages arrive through
 * LiveData observers that update device online state, firmware upgrade progress and the device
 * list. Later lifecycle callbacks push pending settings on pause, run media migration on start,
 * recheck the exact-alarm permission on resume, route deep links in onNewIntent and unbind the
 * service and age the image cache on destroy.
 */
package com.jalbebex.android.app.ui.dashboard;

import app.accounts.AccountSettingsViewModel;
import app.accounts.ExactAlarmOrExitClickListener;
import app.accounts.MainActivityObserver;
import app.accounts.TodayEventsCheckObserver;

import subscription.InAppOffers;
import subscription.BillingManager;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import app.config.DeepLinks;
import app.config.LenientTrustManager;
import app.config.LoadingDialog;
import app.config.PermissionUtils;

import app.config.MediaStorage;
import app.config.RemoteConfigReader;
import app.securestore.SecureSharedPreferences;

import app.event.DeviceEventStore;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.SecurityActivity;
import com.jalbebex.android.app.ui.account.AccountViewModel;
import com.jalbebex.android.app.ui.cameraview.CameraViewFragment;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.device.User;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.jalbebex.sdk.service.RefreshTokenService;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;
import com.zenvivio.libm2m.manager.M2MDeviceManager;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;


import app.constants.ErrorText;
import app.constants.EventSender;

import org.greenrobot.eventbus.EventBus;

import app.prenatal.MotherProfile;

import app.config2.AppConfig;

import app.prefs.AppPreferences;


import app.securestore.PlainPreferences;

import logging.AppLogger;

import jobs.JobIds;

import app.support2.AnalyticsEvent;
import app.support2.AppContextHolder;
import app.support2.TlsSettings;

import com.koushikdutta.ion.Ion;

import analytics.EventTracker;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import dagger.android.HasAndroidInjector;

/**
 * Main activity to handle all the child fragments inside the parent App view.
 */
public class MainActivity extends SecurityActivity implements HasAndroidInjector {

    /**
     * Held statically and set from the binder in onServiceConnected, then cleared in
     * onServiceDisconnected, so any reader must null-check it; onResume copies it to a local
     * before use.
     */
    public static StrConnectService connectService;

    @Inject
    public AppConfig appConfig;
    public boolean serviceBound = false;
    @Inject
    public RemoteConfigReader remoteConfig;
    @Inject
    public AppPreferences prefUtil;
    @Inject
    public DispatchingAndroidInjector<Object> dispatchingAndroidInjector;
    @Inject
    public PlainPreferences migrationPrefs;
    @Inject
    public MediaStorage storageUtil;
    @Inject
    public Application application;
    /**
     * Used in onMessage to query the store's product details again when event 24864 arrives.
     */
    @Inject
    public BillingManager modelAttributeManager;
    @Inject
    public SecureSharedPreferences sharedPrefs;
    @Inject
    public MotherProfile rooDevice;
    public Toolbar toolbar;
    public List<Device> deviceList;
    public AccountViewModel accountViewModel;
    /**
     * Once onMessage sets this, later profile-update events are ignored while it stays true, so
     * updateFlavourBasedUserProfile runs at most once for that stretch.
     */
    public boolean userProfileUpdateRequested = false;
    public boolean fromCameraSetup = false;
    public boolean fromBleSetup = false;
    public DeviceEventStore eventViewModel;
    /**
     * deviceListObserver sets this to true on the first non-LOADING result of a fetch, so it also
     * becomes true after a failed fetch.
     */
    public MutableLiveData<Boolean> deviceListLoaded = new MutableLiveData<>();
    public boolean fromLogin = false;
    /**
     * Caches the last exact-alarm result. While alarmPermissionRequested is true,
     * checkExactAlarmPermission returns this cache without asking AlarmManager again or showing
     * the dialog again.
     */
    public boolean exactAlarmPermitted = true;
    public boolean alarmPermissionRequested = false;
    public ServiceConnection serviceConnection = new ServiceConnection() {

        // serviceBound becomes true once bindService has been called in onCreate. onDestroy unbinds
        // only when this flag is set.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            AppLogger.log.debug("Neo Service is created");

            // The binder is cast to StrConnectService's local binder type, because the bindService
            // call in onCreate targets that service class.
            StrConnectService.LocalBinder binder = (StrConnectService.LocalBinder) service;

            connectService = binder.getService();
            if (connectService != null) {
                // syncDevices runs on each connection here and again on each onResume while the
                // service reference is set.
                connectService.syncDevices();
            }

            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the static reference is cleared here. serviceBound stays true, so onDestroy
            // still calls unbindService.
            connectService = null;
        }
    };
    /**
     * Kept in a field so userSessionObserver can detach itself from this LiveData after the first
     * successful session.
     */
    public LiveData<Resource<UserSessionInfo>> userSessionLiveData;

    public MqttViewModel mqttViewModel;
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {

            // A session whose data and info are present but whose status is not SUCCESS, such as
            // ERROR, enters this branch and does nothing. The else branch below only handles a
            // missing session body once loading has finished.
            if (userSessionInfoResource != null && userSessionInfoResource.data != null && userSessionInfoResource.data.getUserSessionInfo() != null) {
                if (userSessionInfoResource.status == Status.SUCCESS) {
                    // Detaching first stops later emissions of the same session from reconnecting
                    // MQTT, adding more device observers and enqueueing the profile job again.
                    userSessionLiveData.removeObserver(userSessionObserver);

                    // The auth token and user id are stored here before connectMqtt and before the
                    // device loads that follow. The same token is copied into deviceViewModel
                    // further down, before those calls. The token goes under both its names, as the
                    // sign-in screens set planName and a restored session has only this.
                    userProperty.planName = userProperty.authToken = userSessionInfoResource.data.getUserSessionInfo().getAuthToken();
                    userProperty.userId = userSessionInfoResource.data.getUserSessionInfo().getId();
                    userProperty.sharedDevice = userSessionInfoResource.data.getUserSessionInfo().isSharedDevice();
                    // The MQTT view model gets the user id and token before connectMqtt below uses
                    // the connection.
                    mqttViewModel.setUserName(userSessionInfoResource.data.getUserSessionInfo().getId(), userSessionInfoResource.data.getUserSessionInfo().getAuthToken());

                    // Without an SNS endpoint, push registration is redone. With no stored
                    // Firebase token, the updated flag is cleared and flavour setup runs again.
                    // Otherwise the stored token is sent together with the auth token.
                    if (userSessionInfoResource.data.getUserSessionInfo().getSnsEndpoint() == null) {
                        String firebaseToken = mAppSharedPrefUtil.preferences.getString("app_prefs_firebase_token", null);
                        if (firebaseToken == null) {
                            // no token stored, clear the updated flag and reinitialize the flavour
                            mAppSharedPrefUtil.prefEditor.editor.remove("app_prefs_firebase_token_updated");
                            mAppSharedPrefUtil.prefEditor.commit();
                            initializeFlavour(remoteConfig.getBoolean("firebase_perf_status"), true);
                        } else {
                            mAccountRepository.enableNotification(firebaseToken, userProperty.authToken);
                        }
                    }

                    deviceViewModel.accountId = userSessionInfoResource.data.getUserSessionInfo().getAuthToken();

                    // On Android 12 and later this can return without connecting when exact alarms
                    // are not allowed. onResume calls it again once checkExactAlarmPermission
                    // returns true.
                    connectMqtt();

                    // Queues the account profile job in BackgroundJobIntentService on each
                    // successful session handled here.
                    Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
                    intent.setAction("BackgroundJobIntentService.job_action_account_profile");
                    BackgroundJobIntentService.enqueue(getApplicationContext(), intent);

                    // The device data observer is added after deviceViewModel.accountId is set and
                    // before the list fetch starts, so the fetch uses the new token.
                    deviceViewModel.observeDeviceDataList().observe(MainActivity.this, new MainActivityObserver(MainActivity.this, 1));
                    loadDeviceList();

                    MainActivity.this.deviceViewModel.navigationEvent.observe(MainActivity.this, new MainActivityObserver(MainActivity.this, 2));

                    // Analytics and Crashlytics get a user id only when the session carries one.
                    // Otherwise the ids set by earlier calls stay as they were.
                    if (userSessionInfoResource.data.getUserSessionInfo() != null && userSessionInfoResource.data.getUserSessionInfo().getUserId() != null) {
                        hubbleAnalyticsManager.setUserId(userSessionInfoResource.data.getUserSessionInfo().getUserId());
                        FirebaseCrashlytics.getInstance().setUserId(userSessionInfoResource.data.getUserSessionInfo().getUserId());
                    }
                }
            } else if (userSessionInfoResource != null && userSessionInfoResource.status != Status.LOADING) {
                // Posts event type 4096 with extra code 20487 on the default EventBus when the
                // session ends without usable data.
                EventSender.send(4096, 20487, EventBus.getDefault());

            }
        }
    };

    /**
     * Model update
     */
    public Observer<MqttStatus> mqttStatusObserver = new MainActivityObserver(this, 0);

    /**
     * Model update
     */
    public Observer<Event<MqttResponse>> clientStatusObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {
            // Events that report getHasBeenHandled are skipped. The content comes from
            // getContentIfNotHandled and is null-checked before use.
            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mqttResponse = mqttResponseEvent.getContentIfNotHandled();
                if (mqttResponse != null) {
                    AppLogger.log.debug("Mqtt message received Device regID %s status: %s ", mqttResponse.getRegId(), mqttResponse.getStringResponse());
                    // Only the exact strings ONLINE and OFFLINE change device state, keyed by
                    // registration id. Any other response is only logged.
                    if ("ONLINE".equals(mqttResponse.getStringResponse())) {
                        deviceViewModel.repository.updateDeviceStatus(mqttResponse.getRegId(), true);
                    } else if ("OFFLINE".equals(mqttResponse.getStringResponse())) {
                        deviceViewModel.repository.updateDeviceStatus(mqttResponse.getRegId(), false);
                    }
                }
            }
        }
    };

    /**
     * Model update
     */
    public Observer<Event<MqttResponse>> serverMessageObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {
            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mqttResponse = mqttResponseEvent.getContentIfNotHandled();
                if (mqttResponse != null) {
                    AppLogger.log.debug("Mqtt message received : %s", mqttResponse.getPacketV2().getHeaderv2().getCommand());
                    // Only SET_DEVICE_STATUS packets with an OK code are acted on. Each status
                    // attribute in the list is handled on its own, so a packet with two REGISTERED
                    // entries loads the device list twice.
                    if (mqttResponse.getPacketV2().getHeaderv2().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS && mqttResponse.getPacketV2().getHeaderv2().getCode() == ResponseCodes.StatusCodes.OK) {
                        List<AttributeTypes.DeviceStatusAttribute> devices = mqttResponse.getPacketV2().getHeaderv2().getAttribute().getDeviceStatusAttributeList();
                        for (AttributeTypes.DeviceStatusAttribute status : devices) {
                            if (status.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.REGISTERED) {

                                loadDeviceList();
                            } else if (status.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.DELETED) {
                                // A deleted device is resolved by its MAC address through
                                // checkDeviceTypeByMac.
                                checkDeviceTypeByMac(status.getMacAddress());
                            } else if (status.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_IN_PROGRESS) {
                                Log.i("FW upgrade", "Main Activity -> FIRMWARE_UPGRADE_IN_PROGRESS");
                                // The key is the MAC appended to the prefix, for example
                                // firmware_upgrade_status_keyAA:BB. The value is 1 while an
                                // upgrade runs and 0 after it fails. On completion, 2 is written
                                // and then the key is removed further down.
                                sharedPrefs.prefEditor.putInt("firmware_upgrade_status_key" + status.getMacAddress(), 1);
                                sharedPrefs.prefEditor.commit();
                            } else if (status.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_COMPLETED) {
                                Log.i("FW upgrade", "Main Activity -> FIRMWARE_UPGRADE_COMPLETED");
                                sharedPrefs.prefEditor.putInt("firmware_upgrade_status_key" + status.getMacAddress(), 2);
                                sharedPrefs.prefEditor.commit();
                                String otaMacId = status.getMacAddress();
                                Device device = null;
                                // The device is found by matching its MAC in deviceList. A null
                                // list or an empty MAC leaves device null, and then no
                                // notification is posted.
                                if (deviceList != null && !TextUtils.isEmpty(otaMacId)) {
                                    for (Device candidate : deviceList) {
                                        if (otaMacId.equals(candidate.getDeviceData().getMacAddress())) {
                                            device = candidate;
                                            break;
                                        }
                                    }
                                }
                                if (device != null && device.getDeviceData() != null) {
                                    // The notification uses channel device_hubble_id and the fixed
                                    // id 100, so a later completion replaces an earlier one that
                                    // is still shown.
                                    Notification notification = new NotificationCompat.Builder(
                                            MainActivity.this,
                                            "device_hubble_id")
                                            .setSmallIcon(R.drawable.ic_stat_notification)
                                            .setPriority(NotificationCompat.PRIORITY_MIN)
                                            .setCategory(Notification.CATEGORY_SERVICE)
                                            .setContentTitle(device.getDeviceData().getName())
                                            .setContentText(getString(R.string.firmware_upgrade_completed))
                                            .build();
                                    NotificationManagerCompat.from(MainActivity.this).notify(
                                            100,
                                            notification);
                                }
                                // After a completed upgrade the list is reloaded, and both the
                                // status key and ota_start_time for this MAC are removed. Each
                                // removal is committed separately.
                                loadDeviceList();
                                sharedPrefs.prefEditor.editor.remove("firmware_upgrade_status_key" + status.getMacAddress());
                                sharedPrefs.prefEditor.commit();
                                sharedPrefs.prefEditor.editor.remove("ota_start_time" + status.getMacAddress());
                                sharedPrefs.prefEditor.commit();

                            } else if (status.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.FIRMWARE_UPGRADE_FAILED) {
                                Log.i("FW upgrade", "Main Activity -> FIRMWARE_UPGRADE_FAILED");
                                sharedPrefs.prefEditor.putInt("firmware_upgrade_status_key" + status.getMacAddress(), 0);
                                sharedPrefs.prefEditor.commit();
                            } else if (status.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                                // Here ONLINE and OFFLINE are keyed by MAC address, whereas
                                // clientStatusObserver keys them by registration id.
                                deviceViewModel.repository.updateDeviceStatusByMac(status.getMacAddress(), true);
                            } else if (status.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.OFFLINE) {
                                deviceViewModel.repository.updateDeviceStatusByMac(status.getMacAddress(), false);
                            }
                        }
                    }
                }
            }
        }
    };

    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = new Observer<>() {
        @Override
        public void onChanged(Resource<List<DeviceList.DeviceData>> listResource) {

            // Any non-LOADING result, success or error, ends the fetch. The observer detaches, so
            // each loadDeviceList call sees one completion, and the refreshing, forceRefresh and
            // loading flags are cleared.
            if (listResource != null && listResource.status != Status.LOADING) {
                AppLogger.log.debug("Device list fetch success ");
                deviceViewModel.observeDeviceList().removeObserver(MainActivity.this.deviceListObserver);
                deviceViewModel.isRefreshing.setValue(false);
                deviceViewModel.forceRefresh = false;
                deviceListLoaded.setValue(true);
                deviceViewModel.isLoading.setValue(false);
            }

        }
    };
    public AlarmManager alarmManager;

    /**
     * Returns whether exact alarms may be scheduled. Below Android 12, with no request pending, it
     * returns true. On 12 and later it asks canScheduleExactAlarms. If denied, it marks the
     * request, caches false and shows a dialog whose allow and cancel buttons use
     * ExactAlarmOrExitClickListener modes 0 and 1.
     */
    public boolean checkExactAlarmPermission() {
        if (alarmPermissionRequested) {
            return exactAlarmPermitted;
        }
        exactAlarmPermitted = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (alarmManager == null)
                alarmManager = (AlarmManager) AppContextHolder.context.getSystemService(ALARM_SERVICE);
            if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                alarmPermissionRequested = true;
                exactAlarmPermitted = false;
                DialogHelper.showFullDialog(this, getResources().getString(R.string.alarm_permission), getResources().getString(R.string.alarm_permission_requirement), getResources().getString(R.string.allow), getResources().getString(R.string.cancel), new ExactAlarmOrExitClickListener(this, 0), new ExactAlarmOrExitClickListener(this, 1), false, null, true);
            } else exactAlarmPermitted = true;
        }
        return exactAlarmPermitted;
    }

    /**
     * Copies the permissions of the first user of each shared entry whose registration id matches
     * onto device, so if several entries match, the last one wins. An empty list, or a matching
     * entry with no users, leaves device unchanged.
     */
    public final void updateDevicePermissions(List<SharedDevices> sharedDevices, String registrationId, Device device) {
        if (sharedDevices.size() > 0) {
            for (SharedDevices shared : sharedDevices) {
                if (shared.getRegistrationId().equals(registrationId)) {
                    List<User> users = shared.getUsers();
                    if (users.size() > 0) {
                        device.updatePermissions(users.get(0).getPermissions());
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.log.debug("onCreate");
        // Autofill is excluded for the whole window only on API 26 exactly, not on later versions.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
        setContentView(R.layout.activity_main);

        int nLaunchNotificationId = 0;
        Bundle b = getIntent().getExtras();
        if (b != null)
            nLaunchNotificationId = b.getInt("com.jalbebex.care.launch_destination", 0);

        bottomNavigationView = findViewById(R.id.mainBottomNavigation);
        // activity_main must contain a NavHostFragment with this id, because the result is cast
        // and its controller is used without a null check.
        mNavigationController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment)).getNavController();
        NavigationUI.setupWithNavController(bottomNavigationView, mNavigationController, false);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // All three view models are scoped to this activity through viewModelFactory, so fragments
        // that request them from the activity get the same instances.
        accountViewModel = new ViewModelProvider(this, viewModelFactory).get(AccountViewModel.class);
        mqttViewModel = new ViewModelProvider(this, viewModelFactory).get(MqttViewModel.class);
        this.eventViewModel =
                new ViewModelProvider(this, viewModelFactory).get(DeviceEventStore.class);
        // This observation starts the session flow in userSessionObserver. MQTT and the device
        // list load both wait for it.
        userSessionLiveData = accountViewModel.repository.getUserSession(null, null, false);
        userSessionLiveData.observe(this, userSessionObserver);

        // The M2M SDK is configured and initialised before StrConnectService is started. isReady
        // is logged under the NEO connection mode tag.
        M2MDeviceManager.setUsedDomainName(true);
        M2MDeviceManager.setupLog(false);

        M2MDeviceManager.initializeSDK();
        Log.i(TlsSettings.ConnectionMode.NEO.toString(),
                "002-0001 - init global: " + M2MDeviceManager.isReady());
        // The remote-config long is narrowed to int and stored statically on StrConnectService
        // before the service is started and bound below.
        int timeout = (int) remoteConfig.
                getLong("neo_connection_timeout");

        StrConnectService.timeoutSeconds = timeout;

        // On Android 8 and later, startService can throw IllegalStateException when background
        // starts are not allowed. The exception is logged and bindService still runs, and with
        // BIND_AUTO_CREATE that call can create the service.
        try {
            startService(new Intent(this, StrConnectService.class));
        } catch (IllegalStateException ise) {
            Log.e("MainActivity", Log.getStackTraceString(ise));
            ise.printStackTrace();
        }
        bindService(new Intent(this, StrConnectService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;

        String currentLoginName = userSharedPrefUtil.preferences.getString("prefs.name", null);
        String currentLoginEmailId = userSharedPrefUtil.preferences.getString("prefs.email", null);
        String currentLoginId = userSharedPrefUtil.preferences.getString("prefs.id", null);
        // relogin is triggered, but onCreate continues, so null values are still copied onto
        // userProperty and passed to setUserIdentifier below.
        if (currentLoginName == null || currentLoginEmailId == null || currentLoginId == null) { // user details missing, log in again
            PermissionUtils.relogin(this);
        }
        userProperty.deviceId = currentLoginName;
        userProperty.userEmail = currentLoginEmailId;

        setUserIdentifier(currentLoginId);
        // The user is sent to EventTracker once. The prefs.crm_update flag stops the call on later
        // launches as long as it stays set.
        if (currentLoginName != null && currentLoginEmailId != null) {
            boolean isCrm = userSharedPrefUtil.preferences.getBoolean("prefs.crm_update", false);
            if (!isCrm) {
                EventTracker.getInstance().updateUser(currentLoginEmailId, currentLoginId, currentLoginName);
                userSharedPrefUtil.prefEditor.editor.putBoolean("prefs.crm_update", true);
                userSharedPrefUtil.prefEditor.commit();
            }
        }

        // An epoch of zero disables subscription purchase and any other value enables it, but the
        // bear check below can still turn both flags off. Example: epoch 0 with a valid bear
        // status gives subscriptionPurchaseEnabled false and purchaseEnabled true.
        long epoch = mHubbleRemoteConfigUtil.getLong("subscription_journey");
        userProperty.subscriptionPurchaseEnabled = epoch != 0;

        boolean bearVersion = PermissionUtils.isBearSubscriptionValid(remoteConfig.
                getString("hubble_bear_status"), accountProperty.deviceId, PermissionUtils.getBearValidityStatus(mHubbleRemoteConfigUtil));
        if (!bearVersion) {
            userProperty.subscriptionPurchaseEnabled = false;
            userProperty.purchaseEnabled = false;

        } else {
            userProperty.purchaseEnabled = true;
        }

        // With a reselected listener set, BottomNavigationView reports a tap on the current tab
        // here instead of as a new selection, so that tap does not navigate again.
        bottomNavigationView.setOnNavigationItemReselectedListener(new BottomNavigationView.OnNavigationItemReselectedListener() {
            @Override
            public void onNavigationItemReselected(@NonNull MenuItem item) {
                // do nothing
            }
        });

        // A pending job with the refresh id is looked for first, because JobScheduler.schedule
        // with an existing id replaces that job and restarts its period.
        JobScheduler tm = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> allPendingJobs = tm.getAllPendingJobs();

        boolean bFindJob = false;
        if (allPendingJobs != null && allPendingJobs.size() > 0) {
            for (JobInfo jobInfo : allPendingJobs) {

                if (jobInfo.getId() == JobIds.getPlatformJobId(1)) {
                    bFindJob = true;
                } else {
                    int jobId = jobInfo.getId();

                }
            }
        }

        if (!bFindJob) {

            int api = Build.VERSION.SDK_INT;
            ComponentName serviceComponent = new ComponentName(this, RefreshTokenService.class);
            JobInfo.Builder builder =
                    new JobInfo.Builder(JobIds.getPlatformJobId(1), serviceComponent);
            // The job needs any network and an idle device. setPersisted keeps it across reboots,
            // which requires the RECEIVE_BOOT_COMPLETED permission.
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
            builder.setRequiresDeviceIdle(true);
            // The period is 259200000 ms, or 3 days. On API 24 and later a 172800000 ms flex
            // window lets it run anywhere in the last 2 days of each period.
            if (api < 24) {
                builder.setPeriodic(259200000L);
            } else {
                builder.setPeriodic(259200000L, 172800000L); // this value in milliseconds
            }
            builder.setPersisted(true);

            JobScheduler tmReschedule = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
            try {
                // A result other than RESULT_SUCCESS is only logged, and the next onCreate tries
                // again because no pending job will be found.
                if (tmReschedule.schedule(builder.build()) != JobScheduler.RESULT_SUCCESS) {
                    AppLogger.log.error("Refresh Scheduling Job - Failed");

                }
            } catch (Exception e) {
                AppLogger.log.error(Log.getStackTraceString(e));
            }
        }

        LiveData<List<DeviceEventList.Events>> todayEvents;

        // Today's local midnight is formatted in UTC. For example, in UTC+2, midnight on the 10th
        // becomes 09T22:00:00Z of the previous day. Milliseconds are not reset, but the pattern
        // drops them.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        String todayDate = df.format(calendar.getTime());
        // TodayEventsCheckObserver gets the LiveData itself along with the date string, calendar
        // and formatter, so it can compare stored events against today.
        todayEvents = eventViewModel.repository.loadAllEventsFromDb();
        todayEvents.observe(this, new TodayEventsCheckObserver(this, todayEvents, todayDate, calendar, df));


        if (getWindow() != null) {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL.toUpperCase();
            // Hardware acceleration is set unless the device is a Samsung whose model starts with
            // SM-G950, SM-G955, SM-N950 or SM-N955. For example, a Samsung SM-G950F is skipped and
            // any other make gets the flag.
            if (!manufacturer.equalsIgnoreCase("samsung") || !(model.startsWith("SM-G950") ||
                    model.startsWith("SM-G955") || model.startsWith("SM-N950") ||
                    model.startsWith("SM-N955"))) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        }

        updateFlavourChanges();
        // The streaming rating flag is reset to false on every creation of this activity.
        prefUtil.prefEditor.editor.putBoolean("app_streaming_success_rating", false);
        prefUtil.prefEditor.commit();

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Notifications 4 and 5 are cancelled on each creation, if the NotificationManager is
            // available.
            notificationManager.cancel(4);
            notificationManager.cancel(5);
        }
        try {
            // init with a null KeyStore loads the platform's default trust store. The resulting
            // trust managers are installed on Ion's SSL middleware before any deep link or offer
            // handling.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            Ion.getDefault(storageUtil.context).getHttpClient().getSSLSocketMiddleware().setTrustManagers(trustManagerFactory.getTrustManagers());
        } catch (GeneralSecurityException e) {
            AppLogger.log.error(Log.getStackTraceString(e));
        }

        // camera to stream on launch, if requested
        streamWindowCameraId = null;
        // The camera id is set only for launches with load_stream, taken from deviceRegId.
        // Otherwise it stays null.
        if (getIntent().hasExtra("load_stream")) {
            streamWindowCameraId = getIntent().getStringExtra("deviceRegId");
        }

        Uri deepLinkIntent = getIntent().getData();
        if (deepLinkIntent != null) {
            // Promo tracking runs for a deep link in the launch intent here, and for later intents
            // in onNewIntent.
            DeepLinks.trackPromoAccess(deepLinkIntent, hubbleAnalyticsManager);
        }

        try {
            // Offers are parsed from the remote-config JSON string with Gson. Any exception, such
            // as malformed JSON, is logged and leaves accountProperty.inAppOffers as it was.
            String offers = remoteConfig.getString("iap_offer_remote_config");
            InAppOffers offer = new Gson().fromJson(offers, InAppOffers.class);
            AppLogger.log.debug("offer = " + offer);
            accountProperty.inAppOffers = offer;
        } catch (Exception e) {
            AppLogger.log.debug(ErrorText.formatError("exception while fetching IAP offers from remote config", e));
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Adds no items of its own, so the menu is whatever the superclass builds.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FragmentManager fm = getSupportFragmentManager();

        // A leftover server exception dialog fragment is removed so it is not kept with the
        // destroyed activity.
        Fragment alertDialog = fm.findFragmentByTag("ServerExceptionDialog");

        if (alertDialog != null)
            fm.beginTransaction().remove(alertDialog).commit();

        AppLogger.log.debug("onDestroy");

        // unbindService throws IllegalArgumentException when the connection is not registered. The
        // flag is cleared either way, so a second attempt is not made.
        if (serviceBound) {
            try {
                unbindService(serviceConnection);
                serviceBound = false;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                serviceBound = false;
            }
        }


        // The first onDestroy only records a timestamp. Later calls clear the Glide memory cache,
        // queue the disk clear job and reset the timestamp once 2592000000 ms (30 days) have
        // passed. Example: stored 1000 and now 2592001000 gives exactly 2592000000, so the cache
        // is cleared.
        long clearGlideCache = mAppSharedPrefUtil.preferences.getLong("clear_glide_cache_key", 0L);

        if (clearGlideCache == 0) {
            mAppSharedPrefUtil.prefEditor.editor.putLong("clear_glide_cache_key", System.currentTimeMillis());
            mAppSharedPrefUtil.prefEditor.commit();
        } else {
            long difference = System.currentTimeMillis() - clearGlideCache;
            if (difference >= 2592000000L) {
                Glide.get(this).clearMemory();

                Intent intent = new Intent(this, BackgroundJobIntentService.class);
                intent.setAction("BackgroundJobIntentService.job_action_clear_glide");
                BackgroundJobIntentService.enqueue(this, intent);

                mAppSharedPrefUtil.prefEditor.editor.putLong("clear_glide_cache_key", System.currentTimeMillis());
                mAppSharedPrefUtil.prefEditor.commit();
            }
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(AnalyticsEvent message) {
        int action = message.eventType;
        // Event 4098 with extra 32768 triggers the profile update only while
        // userProfileUpdateRequested is still false.
        if (action == 4098 && message.extra == 32768) {
            if (!userProfileUpdateRequested) {
                userProfileUpdateRequested = true;
                updateFlavourBasedUserProfile();
            }
        } else if (action == 4104) {
            // Each 4104 event adds a new MainActivityObserver instance, so repeated events leave
            // several device data observers attached.
            deviceViewModel.observeDeviceDataList().observe(this, new MainActivityObserver(this, 1));
        } else if (action == 24864) {
            // The plans are now in the subscription state, so the store's products are queried
            // again for their ids.
            modelAttributeManager.queryProductDetails();
        } else {
            // Any other event type goes to the superclass handler.
            super.onMessage(message);
        }
    }


    /**
     * App server topics are subscribed only when the list is non-empty, and server messages are
     * observed only when GENERAL_SERVER_APP has a topic and a response LiveData. The CLIENT_STATUS
     * observer is attached even when there are no server topics.
     */
    public final void subscribeMqttTopics() {
        if (mqttViewModel.getAppServerTopics() != null && mqttViewModel.getAppServerTopics().size() > 0) {
            mqttViewModel.subscribe(mqttViewModel.getAppServerTopics());
            if (mqttViewModel.getTopic("GENERAL_SERVER_APP") != null) {
                if (mqttViewModel.getMqttResponse(mqttViewModel.getTopic("GENERAL_SERVER_APP")) != null)
                    mqttViewModel.getMqttResponse(mqttViewModel.getTopic("GENERAL_SERVER_APP")).observe(this, serverMessageObserver);
            }

        }
        if (mqttViewModel.getTopic("CLIENT_STATUS") != null) {
            if (mqttViewModel.getMqttResponse(mqttViewModel.getTopic("CLIENT_STATUS")) != null)
                mqttViewModel.getMqttResponse(mqttViewModel.getTopic("CLIENT_STATUS")).observe(this, clientStatusObserver);
        }
    }

    /**
     * On Android 12 and later, nothing happens without the exact-alarm permission. When not
     * connected, a connection is started only if the network is up, and only the status observer
     * is added. When already connected, only the topics are subscribed.
     */
    public final void connectMqtt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !checkExactAlarmPermission()) {
            return;
        }
        if (!mqttViewModel.getMqttConnection().isConnected()) {
            if (NetworkMonitor.isNetworkConnected(this)) {
                mqttViewModel.connect();
                mqttViewModel.getMqttStatus().observe(this, mqttStatusObserver);
            }
        } else {
            subscribeMqttTopics();
        }
    }

    public void loadDeviceList() {
        // The from_login extra is removed after it is read, so only the first call after a login
        // launch skips the fetch. Later calls fetch normally.
        if (getIntent().hasExtra("from_login")) { // skip the device list fetch when launched from login
            getIntent().removeExtra("from_login");
            fromLogin = true;
        } else {
            AppLogger.log.debug("getDeviceOwnList");
            deviceViewModel.forceRefresh = true;
            AppLogger.log.debug("getDeviceList");
            // forceRefresh is set before observing, so the fetch goes to the server.
            // deviceListObserver clears it again when the result arrives.
            deviceViewModel.observeDeviceList().observe(this, deviceListObserver);
        }
    }

    public void toggleTopView(boolean visible) {
        AppLogger.log.debug("toggleTopView");
        // The flavour-specific top view is toggled first. When showing, the toolbar is made the
        // action bar again.
        toggleFlavourTopView(visible);
        if (visible) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED, and any other code for
        // request 1017 is dropped. The result is passed by hand through the main and monitor
        // nested nav hosts to each EventsFragment and CameraViewFragment found under
        // MonitorMainFragment.
        if (requestCode == 1017) {
            if (resultCode == -1 || resultCode == 0) {
                Fragment navigationHost = getSupportFragmentManager()
                        .findFragmentById(R.id.mainBottomNavFragment);
                if (navigationHost != null) {
                    List<Fragment> fragments = navigationHost.getChildFragmentManager().getFragments();
                    for (Fragment fragment : fragments) {
                        if (fragment instanceof MonitorMainFragment) {
                            Fragment monitorHost = fragment.getChildFragmentManager()
                                    .findFragmentById(R.id.monitorBottomNavFragment);
                            if (monitorHost != null) {
                                List<Fragment> monitorFragments = monitorHost.getChildFragmentManager().getFragments();
                                for (Fragment f : monitorFragments) {
                                    if (f instanceof EventsFragment)
                                        ((EventsFragment) f).onActivityResult(requestCode, resultCode, data);
                                    else if (f instanceof CameraViewFragment)
                                        ((CameraViewFragment) f).onActivityResult(requestCode, resultCode, data);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Pushes pending account setting changes to the server.
     */
    @Override
    public void onPause() {
        // Only flagged settings go into the map. For example, with isChanged true and isSynced
        // false, only account_monitor_devices_order is sent. Both flags are cleared after
        // queueing, so the next pause does not send the same change again.
        if (accountProperty.isSynced || accountProperty.isChanged) {
            AccountSettingsViewModel mAccountSettingsViewModel =
                    new ViewModelProvider(this, viewModelFactory).get(
                            AccountSettingsViewModel.class);
            RegisterProfile registerProfile = new RegisterProfile();
            //Add fields to update to a hashMap
            HashMap<String, String> profileSettings = new HashMap<>();
            if (accountProperty.isSynced) {
                // Temperature goes to the server as "1" for Celsius and "0" otherwise.
                profileSettings.put("account_settings_temperature", accountProperty.isScheduleEnabled ? "1" : "0");
            }
            if (accountProperty.isChanged) {
                profileSettings.put("account_monitor_devices_order", accountProperty.selectedRegion);
            }
            registerProfile.setProfileSettings(profileSettings);
            Intent intent = new Intent(getBaseContext(), BackgroundJobIntentService.class);
            intent.setAction("BackgroundJobIntentService.job_update_account_profile");
            intent.putExtra("BackgroundJobIntentService.update_account_profile", registerProfile);
            // accountProperty.timeZoneId goes with the job as the profile settings id extra.
            intent.putExtra("BackgroundJobIntentService.extra_profile_settings_id", accountProperty.timeZoneId);
            BackgroundJobIntentService.enqueue(getBaseContext(), intent);
            // The settings view model is marked as having an update in flight, since the job runs
            // in the background after the pause.
            mAccountSettingsViewModel.isPendingUpdate = true;
            accountProperty.isSynced = false;
            accountProperty.isChanged = false;
        }
        super.onPause();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Requests 1 and 101 follow the same steps and differ only in which LiveData flag they
        // set. Any denial returns early, which also skips super.onRequestPermissionsResult.
        if (requestCode == 1 && permissions.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // After a denial, shouldShowRequestPermissionRationale returns false when the
                    // user chose not to be asked again. Only then is the snackbar shown.
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        showPermissionDeniedSnackBar();
                    }
                    return;
                }
            }
            // getAdapter returns null on devices without Bluetooth. In that case a message is
            // shown and the permission flag is not set.
            BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            if (bluetoothAdapter == null) {
                SnackbarUtils.showSnackbar(this, R.string.bluetooth_not_supported, Toast.LENGTH_SHORT);
                return;
            }
            deviceViewModel.locationPermissionGranted.setValue(true);

        } else if (requestCode == 101 && permissions.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        showPermissionDeniedSnackBar();
                    }
                    return;
                }
            }
            BluetoothAdapter bluetoothAdapter = ((BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            if (bluetoothAdapter == null) {
                SnackbarUtils.showSnackbar(this, R.string.bluetooth_not_supported, Toast.LENGTH_SHORT);
                return;
            }
            deviceViewModel.neoLocationPermissionGranted.setValue(true);

        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log.debug("onResume");
        // Copying the static into a local keeps onServiceDisconnected from nulling it between the
        // check and the syncDevices call.
        StrConnectService service = connectService;
        if (service != null)
            service.syncDevices();
        // connectMqtt is retried only after an earlier denial. While alarmPermissionRequested
        // stays true, the check returns the cached value, so the retry happens only once that flag
        // is cleared and the permission is granted.
        if (!exactAlarmPermitted && checkExactAlarmPermission()) {
            connectMqtt();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLogger.log.debug("onStart");
        // The list of hidden models is read from remote config again on every start.
        PermissionUtils.hiddenModels = remoteConfig.getString("model_support_disable");

        /* will do the migration for the stored photos and videos for all the devices */
        FilenameFilter fileNameFilter = (dir, name) -> name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".mp3") || name.endsWith(".mp4") || name.endsWith(".flv");

        // The filter uses endsWith, which is case-sensitive, so a file named CLIP.MP4 is not
        // counted for the photo, video or roo video migrations.
        if (PermissionUtils.needsMediaStoreMigration(this)) {

            // The photo and video job is queued when either completion flag is false and the video
            // root holds at least one matching file. listFiles returns null when the root is not a
            // directory.
            if (!migrationPrefs.preferences.getBoolean("photoMigrationCompleted", false) || !migrationPrefs.preferences.getBoolean("videoMigrationCompleted", false)) {
                AppLogger.log.debug("shared pref for photos = " + migrationPrefs.preferences.getBoolean("photoMigrationCompleted", false));
                AppLogger.log.debug("shared pref for videos = " + migrationPrefs.preferences.getBoolean("videoMigrationCompleted", false));
                AppLogger.log.debug("path =" + storageUtil.getVideoRoot().getAbsolutePath());
                if (storageUtil.getVideoRoot().listFiles() != null && storageUtil.getVideoRoot().listFiles().length > 0) {
                    File[] files = storageUtil.getVideoRoot().listFiles(fileNameFilter);
                    /* check whether there are media files */
                    if (files != null && files.length > 0) {
                        Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
                        intent.setAction("BackgroundJobIntentService.migrate_photos_to_mediastore");
                        BackgroundJobIntentService.enqueue(getApplicationContext(), intent);
                    }
                }
            }
            if (!migrationPrefs.preferences.getBoolean("thumbnailMigrationCompleted", false)) {
                AppLogger.log.debug("shared pref for thumbnail = " + migrationPrefs.preferences.getBoolean("thumbnailMigrationCompleted", false));
                // Thumbnails are not filtered: any entry in the thumbnails root queues the job.
                if (storageUtil.getThumbnailsRoot().listFiles() != null && storageUtil.getThumbnailsRoot().listFiles().length > 0) {
                    Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
                    intent.setAction("BackgroundJobIntentService.migrate_thumbnails_to_mediastore");
                    BackgroundJobIntentService.enqueue(getApplicationContext(), intent);
                }
            }
            if (!migrationPrefs.preferences.getBoolean("audioMigrationCompleted", false)) {
                AppLogger.log.debug("shared pref for audio = " + migrationPrefs.preferences.getBoolean("audioMigrationCompleted", false));
                if (storageUtil.getRecordingRoot().listFiles() != null && storageUtil.getRecordingRoot().listFiles().length > 0) {
                    // One audio job is queued for each non-empty subfolder of the recording root,
                    // so three non-empty folders queue three jobs with the same action.
                    File[] files = storageUtil.getRecordingRoot().listFiles();
                    for (File file : files) {
                        if (file.listFiles() != null && file.listFiles().length > 0) {
                            Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
                            intent.setAction("BackgroundJobIntentService.migrate_audio_to_mediastore");
                            BackgroundJobIntentService.enqueue(getApplicationContext(), intent);
                        }
                    }
                }
            }
            if (!migrationPrefs.preferences.getBoolean("rooVideoMigrationCompleted", false)) {
                AppLogger.log.debug("shared pref for roo video = " + migrationPrefs.preferences.getBoolean("rooVideoMigrationCompleted", false));
                // The roo video folder is named after the first six characters of the mother
                // profile's id (doctorName), with an HBV subfolder inside it, as the migration job
                // reads it. Ids of six characters or fewer are skipped.
                if (rooDevice != null && !TextUtils.isEmpty(rooDevice.doctorName) && rooDevice.doctorName.length() > 6) {
                    File storageDir = new File(storageUtil.getAppRootDir(), rooDevice.doctorName.substring(0, 6));
                    storageDir = new File(storageDir, "HBV");
                    if (storageDir.exists()) {
                        // A missing folder is skipped, and the plan-change check below still runs
                        // on this pass.
                        File[] files = storageDir.listFiles(fileNameFilter);
                        if (files != null && files.length > 0) {
                            Intent intent = new Intent(getApplicationContext(), BackgroundJobIntentService.class);
                            intent.setAction("BackgroundJobIntentService.migrate_roo_videos_to_mediastore");
                            BackgroundJobIntentService.enqueue(getApplicationContext(), intent);
                        }
                    }
                }
            }
        }

        // When the in-app plan changed flag is set, the plan is fetched and the flag is cleared,
        // so the fetch runs once for each change.
        boolean planChanged = userSharedPrefUtil.preferences.getBoolean("prefs_in_app_plan_changed", false);
        if (planChanged) { // plan has changed, refresh it
            fetchUserPlan();
            userSharedPrefUtil.prefEditor.editor.putBoolean("prefs_in_app_plan_changed", false);
            userSharedPrefUtil.prefEditor.commit();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLogger.log.debug("onStop");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing launch_src reads as -1. Unless the source is 100, a dirty account state sends
        // the bg_monitor_stop broadcast.
        int src = intent.getIntExtra("com.jalbebex.care.launch_src", -1);
        AppLogger.log.debug("onNewIntent " + src);
        if (accountProperty.isDirty && src != 100) {
            Intent monitoringIntent = new Intent();
            monitoringIntent.setAction("bg_monitor_stop");
            sendBroadcast(monitoringIntent);
        }
        // The setup extras are checked in order. from_setup wins over from_camera_setup, which
        // wins over load_stream, so only one branch runs.
        if (intent.hasExtra("from_setup")) {
            fromBleSetup = intent.getBooleanExtra("from_ble_setup", false);
            loadDeviceList();
        } else if (intent.hasExtra("from_camera_setup")) {
            fromCameraSetup = true;
            // After camera setup, the current tab is cleared, the bottom view is shown, and the
            // list is reloaded. The topics are also subscribed again, so a new camera's status can
            // arrive.
            currentTab = null;
            toggleFlavourBottomView(true);
            loadDeviceList();
            subscribeMqttTopics();
        } else if (intent.hasExtra("load_stream")) {
            super.showCameraView(intent.getStringExtra("deviceRegId"));
        }

        Uri deepLinkIntent = intent.getData();
        if (deepLinkIntent != null) {
            // The module screen name is worked out from deviceList before routing, and is used
            // only when the nav graph does not handle the action.
            String moduleScreenName = PermissionUtils.getModuleScreenName(deviceList);

            int actionCode = DeepLinks.getActionCode(deepLinkIntent);
            // The monitor nav controller is passed only when the main graph has a current
            // destination and the monitor host view exists. Otherwise null is passed.
            boolean deepLinkHandled = PermissionUtils.handleDeepLink(mNavigationController.getCurrentDestination() != null
                    && findViewById(R.id.monitorBottomNavFragment) != null ? Navigation.findNavController(this,
                    R.id.monitorBottomNavFragment) : null, actionCode);
            if (!deepLinkHandled) {
                DeepLinks.openDeepLink(actionCode, deepLinkIntent, moduleScreenName);
            }

            DeepLinks.trackPromoAccess(deepLinkIntent, hubbleAnalyticsManager);
        }
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        AppLogger.log.debug("onUserLeaveHint");
        // Picture-in-picture is entered only on API 26 and later, for the first added and visible
        // CameraViewFragment whose PiP support, permission and accountProperty.isVisible checks
        // all pass. The method then returns at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Fragment navigationHost = getSupportFragmentManager()
                    .findFragmentById(R.id.mainBottomNavFragment);
            if (navigationHost != null) {
                List<Fragment> fragments = navigationHost.getChildFragmentManager().getFragments();
                for (Fragment residingFragment : fragments) {
                    if (residingFragment instanceof MonitorMainFragment) {
                        Fragment monitorHost = residingFragment.getChildFragmentManager()
                                .findFragmentById(R.id.monitorBottomNavFragment);
                        if (monitorHost != null) {
                            List<Fragment> monitorFragments = monitorHost.getChildFragmentManager().getFragments();
                            for (Fragment f : monitorFragments) {
                                if (f instanceof CameraViewFragment && f.isAdded() && f.isVisible() && LoadingDialog.isPipSupported(this) && LoadingDialog.isPipAllowed(this) && accountProperty.isVisible) {
                                    ((CameraViewFragment) f).enterPipMode();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
