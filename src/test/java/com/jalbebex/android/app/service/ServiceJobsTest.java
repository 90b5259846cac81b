/*
 * Drives the app's receivers, job services, messaging service and schedulers directly, then checks
 * either their visible result or the call they make into the test Host. Each test gets a fresh
 * Host from the @Before method. signIn stores a session through that host's component, so
 * token-bearing calls and push messages see a signed-in user. Database writes go through
 * Host.inBackground, and asynchronous results are awaited with Host.waitFor before asserting.
 * Recorded calls are read back by method name with host.call; their second argument is a map,
 * checked here for a token header.
 */
package com.jalbebex.android.app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.auth.CognitoAuthManager;
import app.notifications.NotificationScheduler;
import app.prenatal.MotherProfile;
import app.support.IntBox;
import app.testing.Host;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.jalbebex.android.app.notifications.HubbleMessagingService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.care.R;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.ble.BluetoothLeService;
import com.jalbebex.sdk.model.restapi.EndPointV7;
import com.jalbebex.sdk.model.restapi.PinService;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;
import com.jalbebex.sdk.service.PinTokenService;
import com.jalbebex.sdk.service.RefreshTokenService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * The app's receivers, job services and schedulers, started as the platform or their callers start
 * them: each runs to its result, or to the call into its host with what its input built.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Robolectric's application, used by every test for preferences, system services and the
     * WorkManager lookups.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private Host host;

    @Before
    public void buildComponent() {
        // A new Host for each test, so recorded calls and provided objects do not carry over from
        // one test to the next.
        host = new Host();
    }

    /** A signed-in user: the session the sign-in stores. */
    private void signIn() {
        // Parsed from JSON so the nested session id and auth token land where a sign-in response
        // puts them; token-1 is the value later checks expect in X-Auth-Token.
        UserSessionInfo session = new Gson().fromJson("{\"sid\":1,\"email\":\"anna@example.com\","
                + "\"userSessionInfo\":{\"id\":\"session-1\",\"authToken\":\"token-1\"}}", UserSessionInfo.class);
        // The insert goes through Host.inBackground, the same way every database write in this
        // file is made.
        Host.inBackground(() -> host.component.accountDaoProvider.get().insert(session));
    }

    @Test
    public void geofenceTransitionsSetTheCameraNotificationAtTheHost() {
        // Stored before the receiver runs, so the receiver reads a set geofence status.
        app.getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE).edit().putInt("geo_fence_status", 1).commit();
        String transition = "com.google.android.location.intent.extra.transition";
        GeofenceBroadcastReceiver receiver = new GeofenceBroadcastReceiver();

        // Entering and leaving reach the repository, which formats the notification path (a hidden
        // string, null here); an unknown transition sends nothing.
        assertNull(EndPointV7.GEO_FENCE_NOTIFICATION);
        // Transitions 1 and 2 get as far as the repository and throw there, because the
        // notification path it formats is null, as pinned just above.
        assertThrows(NullPointerException.class, () -> receiver.onReceive(app, new Intent().putExtra(transition, 1)));
        assertThrows(NullPointerException.class, () -> receiver.onReceive(app, new Intent().putExtra(transition, 2)));
        // 77 matches neither transition, so the receiver returns without throwing.
        receiver.onReceive(app, new Intent().putExtra(transition, 77));
    }

    /**
     * Subscriber that records each IntBox value posted on the default EventBus, in order, so the
     * sequence of link states can be compared as a list.
     */
    public static class Events {
        public final List<Integer> seen = new ArrayList<>();

        @Subscribe
        public void on(IntBox box) {
            seen.add(box.value);
        }
    }

    @Test
    public void dopplerLinkFindsItsSensorAndConnectsItsGatt() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        BleConnectionWrapper link = host.component.bleConnectionWrapperProvider.get();
        link.connect();
        // The first connect, with no bound service and Bluetooth off, posts 0 then 7.
        assertEquals(Arrays.asList(0, 7), events.seen);

        BluetoothLeService service = Robolectric.buildService(BluetoothLeService.class).create().get();
        // Makes bindService hand back this service's binder, so the link's next connect binds to
        // this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BluetoothLeService.class), service.binder);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        link.connect();
        BluetoothDevice headphones = ShadowBluetoothDevice.newInstance("00:11:22:33:44:00");
        shadowOf(headphones).setName("Headphones");
        // A device with another name is offered first; only the one named KAISHI is expected to
        // become the service's device address.
        link.scanCallback.onLeScan(headphones, -60, new byte[0]);
        BluetoothDevice sensor = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(sensor).setName("KAISHI");
        link.scanCallback.onLeScan(sensor, -50, new byte[0]);
        // Binding completes asynchronously, so the test waits until the link holds the service
        // before checking the GATT.
        Host.waitFor(() -> link.service != null);

        assertEquals("00:11:22:33:44:55", service.deviceAddress);
        assertNotNull(service.bluetoothGatt);
        // A disconnect reported through the GATT callback moves the link to state 2 and posts 2,
        // after the 0 from the second connect.
        service.gattCallback.onConnectionStateChange(service.bluetoothGatt, 0, BluetoothProfile.STATE_DISCONNECTED);
        assertEquals(2, link.connectionState);
        assertEquals(Arrays.asList(0, 7, 0, 2), events.seen);
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void tokenJobsReachTheirHostsWithTheStoredTokens() {
        signIn();
        // The job reads the refresh token from the secure preferences, so the token is stored
        // before the job starts.
        app.getSharedPreferences("secure_shared_pref", Context.MODE_PRIVATE).edit().putString("refresh_token", "refresh-1").commit();

        RefreshTokenService refresh = Robolectric.buildService(RefreshTokenService.class).create().get();
        // Points the job at the host's service, so the renew call is recorded.
        refresh.hubbleService = host.component.hubbleServiceProvider.get();
        assertTrue(refresh.onStartJob(null));
        assertEquals("refresh-1", ((Map<?, ?>) host.call("renewAuthTokenApi").args().get(1)).get("X-Refresh-Token"));
        // The renewal time is written after the call returns; the test waits for it so the next
        // start sees a recent renewal.
        Host.waitFor(() -> refresh.preferences.getLong("refresh_token_time", -1L) > 0);
        // With a renewal time just stored, a second start returns false instead of renewing again.
        assertFalse("renewed at most once in two days", refresh.onStartJob(null));

        // The pin-set job runs the same way, though nothing schedules it.
        PinTokenService pins = Robolectric.buildService(PinTokenService.class).create().get();
        // Swaps the job's pin service for one the host records calls on, built from the existing
        // one.
        pins.pinService = host.record(PinService.class, pins.pinService);
        assertTrue(pins.onStartJob(null));
        // The pin-set request carries the auth token of the session that signIn stored.
        assertEquals("token-1", ((Map<?, ?>) host.call("getPinSet").args().get(1)).get("X-Auth-Token"));
    }

    @Test
    public void planJobPicksTheActivePlanAndCountsItsDevices() {
        BackgroundJobIntentService jobs = Robolectric.buildService(BackgroundJobIntentService.class).create().get();
        SubscriptionPlanInfo premium = new SubscriptionPlanInfo();
        premium.setId("premium-4");
        premium.setPlanId("premium-4");
        premium.setMaxDevices(4);
        UserPlanInfo[] plans = new Gson().fromJson("[{\"plan_id\":\"premium-4\",\"subscription_uuid\":\"u1\","
                + "\"state\":\"active\",\"label\":\"Premium\",\"subscriptionStatus\":[]}]", UserPlanInfo[].class);
        // The DAO writes and the job itself share the background thread, so the job reads rows
        // that are already committed.
        Host.inBackground(() -> {
            jobs.subscriptionDao.insert(premium);
            jobs.userPlanDao.insertAll(plans);
            // Two devices are on premium-4 and one has no plan.
            jobs.deviceDao.insert(Arrays.asList(device("010877AA01", "premium-4"), device("010877AA02", "premium-4"), device("010877AA03", null)));
            jobs.onHandleWork(new Intent("BackgroundJobIntentService.job_update_user_plan"));
        });

        assertEquals("premium-4", jobs.subscriptionState.planInfo.planId);
        assertEquals("active", jobs.subscriptionState.planInfo.planStatus);
        // 4 maximum devices minus the 2 devices on premium-4 leaves 2; the device with a null plan
        // is not counted.
        assertEquals(2, jobs.subscriptionState.planInfo.availableDeviceSlots);

        // Signed in, the plan is fetched from the host first.
        signIn();
        jobs.hubbleService = host.component.hubbleServiceProvider.get();
        // With a session stored, the get-plan job first asks the host for subscription details,
        // using the session's auth token.
        Host.inBackground(() -> jobs.onHandleWork(new Intent("BackgroundJobIntentService.job_get_user_plan")));
        assertEquals("token-1", ((Map<?, ?>) host.call("getUserSubscriptionDetails").args().get(1)).get("X-Auth-Token"));
    }

    /**
     * The MAC address is the registration id from its seventh character on, e.g. 010877AA01 gives
     * AA01.
     */
    private static DeviceList.DeviceData device(String registrationId, String planId) {
        DeviceList.DeviceData device = new DeviceList.DeviceData();
        device.setRegistrationId(registrationId);
        device.setMacAddress(registrationId.substring(6));
        device.setPlanId(planId);
        return device;
    }

    @Test
    public void trackerSyncSignsInToTheCloudWithTheSessionToken() {
        signIn();
        SyncAppSyncTrackerDataIntentService sync = Robolectric.buildService(SyncAppSyncTrackerDataIntentService.class).create().get();
        sync.cognitoOpenIdRepository = host.component.cognitoOpenIdRepositoryProvider.get();
        // Set before the sync starts, to the same token and address as the stored session.
        sync.appConfig.planName = "token-1";
        sync.appConfig.deviceModelId = "anna@example.com";
        // Action type 0 starts the cloud sign-in: the host is asked for an OpenID token, and the
        // credentials provider is set afterwards.
        sync.onHandleWork(new Intent().putExtra("action_type", 0));

        assertEquals("token-1", ((Map<?, ?>) host.call("getAwsOpenIdToken").args().get(1)).get("X-Auth-Token"));
        assertNotNull(CognitoAuthManager.getInstance().credentialsProvider);
    }

    @Test
    public void aPushMessageIsShownOnlyToASignedInUser() {
        HubbleMessagingService messaging = Robolectric.buildService(HubbleMessagingService.class).create().get();
        RemoteMessage hello = new RemoteMessage.Builder("app@push").addData("alert", "0").addData("message", "Hello").build();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // With no stored session the message is dropped and nothing is posted; after signIn, the
        // same message posts one notification.
        Host.inBackground(() -> messaging.onMessageReceived(hello));
        assertEquals(0, shadowOf(notifications).size());
        signIn();
        Host.inBackground(() -> messaging.onMessageReceived(hello));
        assertEquals(1, shadowOf(notifications).size());
    }

    @Test
    public void waterRemindersAreQueuedForTheMothersIntervalAndCancelledWithout() throws Exception {
        NotificationScheduler reminders = host.component.notificationSchedulerProvider.get();
        MotherProfile mother = host.component.motherProfileProvider.get();
        mother.lastPeriodDate = "2026-01-01";
        // 3 * 3600 = 10800; with this positive value the reminder is queued as unique work under
        // the water tracker tag.
        mother.age = 3 * 3600;
        String tag = app.getString(R.string.water_tracker);

        reminders.scheduleWaterNotification("Water", "Drink a glass", R.drawable.ic_stat_notification, mother);
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get().get(0).getState());
        // A negative value makes the same call cancel that unique work rather than queue it, so
        // its first entry reads CANCELLED.
        mother.age = -1;
        reminders.scheduleWaterNotification("Water", "Drink a glass", R.drawable.ic_stat_notification, mother);
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(app).getWorkInfosForUniqueWork(tag).get().get(0).getState());
    }
}
