package com.jalbebex.android.app.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.plan.TrialSortItem;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.databinding.GeneralCameraViewHolderBinding;
import app.databinding.EventListItemBinding;
import app.databinding.SwitchCardBinding;
import app.prefs.AppPreferences;
import app.prenatal.MotherProfile;
import app.testing.Host;
import app.testing.Screens;
import app.testing.SignedIn;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.account.AddScheduleDirections;
import com.jalbebex.android.app.ui.account.DndAddScheduleFragment;
import com.jalbebex.android.app.ui.account.DndFragment;
import com.jalbebex.android.app.ui.fragment.MonitorMainFragment;
import com.jalbebex.android.app.ui.fragment.NonConnectedFragment;
import com.jalbebex.android.app.ui.wellness.WellnessTab;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.repository.EventRepository;
import com.jalbebex.sdk.model.repository.ProfileRepository;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.mqtt.AppServerResponse;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.care.R;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Test;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12-22: the main screen of a signed-in user and the screens its tabs and menus open. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @After
    public void stopMainScreens() {
        SignedIn.stopMainActivities();
    }

    /** Job 12: a signed-in user without devices gets the main screen with its page for adding one. */
    @Test
    public void mainScreenWithoutDevicesOffersToAddOne() {
        MainActivity activity = SignedIn.mainActivity();
        SignedIn.until(() -> SignedIn.find(activity.getSupportFragmentManager(), NonConnectedFragment.class) != null);
    }

    /** Job 13: the user's cameras are drawn as cards; a tap opens live view once the camera's tunnel is up, or tells why not. */
    @Test
    public void deviceListDrawsTheCamerasAndTellsOfAnOfflineOne() {
        SignedIn.storeCameras();
        MainActivity activity = SignedIn.mainActivity();
        SignedIn.until(() -> {
            DevicesFragment list = SignedIn.find(activity.getSupportFragmentManager(), DevicesFragment.class);
            return list != null && list.binding.value.deviceList.getChildCount() > 0;
        });
        RecyclerView cards = SignedIn.find(activity.getSupportFragmentManager(), DevicesFragment.class).binding.value.deviceList;
        assertEquals(2, cards.getAdapter().getItemCount());
        GeneralCameraViewHolderBinding first = DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("Cam 1", first.subtitleText.getText().toString());
        SignedIn.dismissTour(activity);
        assertFalse(activity.isFancyShowCase());
        // Live view waits for the camera's P2P tunnel (host), which is not up.
        first.subtitleText.performClick();
        assertEquals(activity.getString(R.string.camera_connecting), Screens.snackbarText(activity));

        cards.scrollToPosition(1);
        // The next frames lay the list out again, and the snackbar times out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        GeneralCameraViewHolderBinding second = DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Cam 2", second.subtitleText.getText().toString());
        second.subtitleText.performClick();
        assertEquals(activity.getString(R.string.camera_offline_msg), Screens.snackbarText(activity));
    }

    /** Job 13: with one camera, none that offers privacy, a return to the dashboard after its tour asks for the in-app message. */
    @Test
    public void aSingleCameraDashboardAsksForTheInAppMessageAfterItsTour() {
        SignedIn.storeCameras();
        HubbleDb db = SignedIn.db();
        db.deviceDao().deleteDeviceByMac("AABBCC000002");
        db.close();
        MainActivity activity = SignedIn.mainActivity();
        SignedIn.until(() -> {
            DevicesFragment list = SignedIn.find(activity.getSupportFragmentManager(), DevicesFragment.class);
            return list != null && list.binding.value.deviceList.getChildCount() > 0;
        });
        // Alice has seen the dashboard tour.
        DevicesFragment list = SignedIn.find(activity.getSupportFragmentManager(), DevicesFragment.class);
        list.sharedPrefs.editor.putInt(list.userPrefs.userId, 1);
        list.sharedPrefs.editor.commit();
        SignedIn.open(activity, R.id.showAppSettingsFragment, null);
        ShadowLog.clear();
        SignedIn.nav(activity).popBackStack();
        SignedIn.idle();
        assertTrue(ShadowLog.getLogsForTag("Alex").stream().anyMatch(log -> log.msg.equals("showInAppMessage----")));
    }

    /**
     * Job 16: logout asks first; No keeps the user signed in, Yes sends the logout to the server (host).
     * With a mother profile stored, the baby-arrived switch sends her profile update to the server (host).
     */
    @Test
    public void logoutAsksThenSendsTheLogout() {
        MotherProfile mother = new MotherProfile(new AppPreferences(RuntimeEnvironment.getApplication()));
        mother.doctorName = "mother-1";
        mother.save(mother);
        MainActivity activity = SignedIn.mainActivity();
        Bundle args = new Bundle();
        args.putBoolean("isShow", false);
        AccountSettingsFragment settings = SignedIn.open(activity, R.id.accountSettingsFragment, args);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.account_logout));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SignedIn.idle();
        assertNull(settings.logoutStatus.getValue());

        assertTrue(shadowOf(activity).clickMenuItem(R.id.account_logout));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the tap to its listener on the main thread.
        SignedIn.idle();
        assertEquals(Status.LOADING, settings.logoutStatus.getValue().status);
        // The logout path is a hidden string (null here): the server can't confirm it, so the session stays.
        HubbleDb db = SignedIn.db();
        assertEquals(SignedIn.TOKEN, db.accountDao().getUserSession("session-1").getUserSessionInfo().getAuthToken());
        db.close();

        try {
            settings.getBinding().notificationPman.performClick();
            fail("the profile update is sent to the server");
        } catch (NullPointerException hiddenPath) {
            // The update's path is a hidden string (null here): the request stops at its host.
            assertTrue(SignedIn.thrownIn(hiddenPath, ProfileRepository.class));
        }
        assertTrue(settings.pregnancyProfile.drinks);
    }

    /** Job 18: a new password that passes the rules is sent to the server (host); a mismatch is refused. */
    @Test
    public void changePasswordSendsAValidNewPassword() {
        MainActivity activity = SignedIn.mainActivity();
        ChangePasswordFragment change = SignedIn.open(activity, R.id.showChangePasswordFragment, null);
        change.binding.currentPasswordInput.setText("OldPass123");
        change.binding.newPasswordInput.setText("NewPass456");
        change.binding.confirmPasswordInput.setText("NewPass457");
        change.binding.submitButton.performClick();
        assertEquals(activity.getString(R.string.new_password_confirm_warning), Screens.snackbarText(activity));

        change.binding.confirmPasswordInput.setText("NewPass456");
        change.binding.submitButton.performClick();
        assertEquals("NewPass456", new Gson().toJsonTree(change.changePasswordViewModel.passwordValidation.getValue())
                .getAsJsonObject().get("new_password").getAsString());
        SignedIn.until(() -> change.changePasswordViewModel.passwordChangeResult.getValue() != null
                && change.changePasswordViewModel.passwordChangeResult.getValue().status == Status.ERROR);
    }

    /** Job 20: the trusted phones are listed under their two headings; logging one out goes to the server (host). */
    @Test
    public void trustedPhonesAreListedAndOneIsLoggedOut() {
        HubbleDb db = SignedIn.db();
        TrustedDevicesInfo alice = trusted("td-1", "Pixel of Alice", "Berlin", "sns-1");
        db.accountDao().insert(alice);
        db.accountDao().insert(trusted("td-2", "Tablet of Bob", "Paris", null));
        db.close();
        MainActivity activity = SignedIn.mainActivity();
        Bundle args = new Bundle();
        args.putString("authToken", SignedIn.TOKEN);
        ManageDevicesFragment phones = SignedIn.open(activity, R.id.manageDevicesFragment, args);
        SignedIn.until(() -> phones.binding.devicesList.getAdapter().getItemCount() == 4);
        assertEquals("td-1", phones.visibleDevices.get(1).getTrustedDeviceId());
        assertEquals("td-2", phones.visibleDevices.get(3).getTrustedDeviceId());
        assertTrue(phones.binding.devicesList.getChildCount() > 0);

        phones.confirmDeviceLogout(phones.visibleDevices.get(1));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignedIn.until(() -> phones.devicesViewModel.trustedDevicesResult.getValue() != null
                && phones.devicesViewModel.trustedDevicesResult.getValue().status == Status.ERROR);
    }

    /** Job 20, once the server (host) has logged two phones out: both leave the stored list, the third stays. */
    @Test
    public void phonesTheServerLoggedOutLeaveTheStoredList() {
        HubbleDb db = SignedIn.db();
        db.accountDao().insert(trusted("td-1", "Pixel of Alice", "Berlin", "sns-1"));
        db.accountDao().insert(trusted("td-2", "Tablet of Bob", "Paris", null));
        db.accountDao().insert(trusted("td-3", "Phone of Cleo", "Rome", null));
        db.accountDao().deleteTrustedDevicesInfo(Arrays.asList("td-1", "td-2"));
        TrustedDevicesInfo[] left = Host.await(db.accountDao().getAllTrustedDevices(), rows -> rows != null);
        db.close();
        assertEquals(1, left.length);
        assertEquals("td-3", left[0].getTrustedDeviceId());
    }

    /**
     * Job 22: once Do not disturb has loaded, "One hour" queues a save that goes to the server (host) after
     * 10 s; a schedule needs a day, and "All day" on with two days sends one of 86400 s to the server (host).
     */
    @Test
    public void dndScheduleNeedsADayAndIsSent() {
        MainActivity activity = SignedIn.mainActivity();
        DndFragment dnd = SignedIn.open(activity, R.id.dndFragment, null);
        Host host = new Host();
        dnd.viewModel.dndRepository.hubbleService = host.record(HubbleService.class, dnd.viewModel.dndRepository.hubbleService);
        // Loaded once the stored one-hour session (none) has answered: its answer unchecks the switch.
        SignedIn.until(() -> dnd.hourlySessionsLive.hasObservers());
        Host.await(dnd.hourlySessionsLive, session -> true);
        dnd.binding.dndSwitch.performClick();
        assertFalse(dnd.idle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        DNDRequest sent = (DNDRequest) host.call("createDndRequest").args().get(2);
        assertEquals(3600L, (long) sent.getDndDataList()[0].getDuration());
        SignedIn.nav(activity).navigate(new AddScheduleDirections(null, null));
        SignedIn.idle();
        DndAddScheduleFragment add = (DndAddScheduleFragment) SignedIn.shown(activity);
        add.dndViewModel.dndRepository.hubbleService = host.record(HubbleService.class, add.dndViewModel.dndRepository.hubbleService);
        add.binding.descriptionText.performClick();
        assertEquals(activity.getString(R.string.mvr_error_msg), ShadowToast.getTextOfLatestToast());

        add.binding.scheduleSwitch.performClick();
        assertEquals(Boolean.TRUE, add.dndViewModel.fullDayLiveData.getValue());
        add.binding.daysText.performClick();
        add.binding.startTimeText.performClick();
        add.binding.descriptionText.performClick();
        DNDRequest schedule = (DNDRequest) host.call("postDndRequest").args().get(2);
        assertEquals("DND", schedule.getType());
        assertEquals(86400L, (long) schedule.getDndDataList()[0].getDuration());
        SignedIn.until(() -> activity.getString(R.string.dnd_error_msg).equals(Screens.snackbarText(activity)));
    }

    /** Job 17: a changed marketing consent is queued for the server when the user leaves the app settings. */
    @Test
    public void appSettingsQueueTheChangedConsentOnLeaving() {
        MainActivity activity = SignedIn.mainActivity();
        AppSettingsFragment settings = SignedIn.open(activity, R.id.showAppSettingsFragment, null);
        boolean consent = settings.binding.locationSwitch.isChecked();
        settings.binding.locationSwitch.performClick();
        assertEquals(!consent, settings.viewModel.isPremium());
        settings.binding.vibrationSwitch.performClick();
        assertTrue(settings.consentChanged);
        SignedIn.nav(activity).popBackStack();
        SignedIn.idle();
        // Leaving handed the consent to the background job service, which sends it to the server (host).
        assertFalse(settings.consentChanged);
    }

    /**
     * Job 19: the account's contact screen asks the server for the contact details (host); a new primary
     * number with the password is sent to the server (host), a short number is refused.
     */
    @Test
    public void contactDetailsAreAskedAndANewNumberSent() {
        MainActivity activity = SignedIn.mainActivity();
        Bundle token = new Bundle();
        token.putString("authToken", SignedIn.TOKEN);
        UpdateAccountsFragment accounts = SignedIn.open(activity, R.id.updateAccountsFragment, token);
        assertEquals(SignedIn.TOKEN, accounts.viewModel.accountId);
        assertNotNull(accounts.viewModel.settingsData.getValue());

        Bundle phone = new Bundle();
        phone.putString("authToken", SignedIn.TOKEN);
        phone.putBoolean("is_primary", true);
        UpdatePhoneNumberFragment update = SignedIn.open(activity, R.id.updatePhoneNumberFragment, phone);
        update.accountViewModel.countryCode.setValue("44");
        update.binding.codeInput.setText("123");
        update.binding.phoneInput.setText("Secret123!");
        update.binding.submitButton.performClick();
        assertEquals(activity.getString(R.string.phone_warning_message), Screens.snackbarText(activity));

        update.binding.codeInput.setText("7700900123");
        update.binding.submitButton.performClick();
        JsonObject request = new Gson().toJsonTree(update.accountViewModel.emailValidation.getValue()).getAsJsonObject();
        assertEquals("447700900123", request.get("newValue").getAsString());
        assertEquals("PRIMARY_NUMBER", request.get("contactType").getAsString());
        SignedIn.until(() -> update.accountViewModel.emailValidationResult.getValue() != null
                && update.accountViewModel.emailValidationResult.getValue().status == Status.ERROR);
    }

    /** Job 21: the geofence screen puts the map in its place and asks Google Maps for it (host). */
    @Test
    public void geofenceAsksForItsMap() {
        MainActivity activity = SignedIn.mainActivity();
        GeoFencingFragment geofence = SignedIn.open(activity, R.id.showGeoFencingFragment, null);
        assertTrue(geofence.getChildFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
        assertNotNull(geofence.viewModel);
    }

    /**
     * Job 14: the day's stored events are listed; "delete all" needs one camera chosen, and deleting
     * one event asks first and goes to the server (host).
     */
    @Test
    public void eventsOfTheDayAreListedAndOneIsDeleted() {
        SignedIn.storeCameras();
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH) {{
            setTimeZone(TimeZone.getTimeZone("UTC"));
        }}.format(new Date(System.currentTimeMillis() - 60_000));
        HubbleDb db = SignedIn.db();
        db.eventDao().insert(Arrays.asList(new Gson().fromJson("["
                + "{\"id\":11,\"alert\":4,\"device_registration_id\":\"010644AABBCC000001\",\"time_stamp\":\"" + now + "\"},"
                + "{\"id\":12,\"alert\":4,\"device_registration_id\":\"010644AABBCC000002\",\"time_stamp\":\"" + now + "\"}]",
                DeviceEventList.Events[].class)));
        db.close();
        MainActivity activity = SignedIn.mainActivity();
        SignedIn.dismissTour(activity);
        MonitorMainFragment monitor = SignedIn.find(activity.getSupportFragmentManager(), MonitorMainFragment.class);
        monitor.bottomNavigation.findViewById(R.id.eventsFragment).performClick();
        SignedIn.idle();
        EventsFragment events = SignedIn.find(activity.getSupportFragmentManager(), EventsFragment.class);
        SignedIn.until(() -> events.events.size() == 2 && events.recyclerView.getChildCount() > 0);
        assertEquals(23, events.events.get(0).getId() + events.events.get(1).getId());

        // "Delete all" with all cameras shown asks nothing: it needs one camera chosen.
        PopupMenu more = new PopupMenu(activity, events.clearFilterButton);
        more.inflate(R.menu.events_more_options_menu);
        assertFalse(events.onMenuItemClick(more.getMenu().findItem(R.id.delete_all)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        DeviceEventList.Events deleted = events.events.get(0);
        EventListItemBinding row = DataBindingUtil.getBinding(events.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        row.avatar.performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.delete_event), shadowOf(ask).getMessage().toString());
        try {
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SignedIn.idle();
        } catch (RuntimeException hiddenPath) {
            // The event's delete path is a hidden string (null here): the delete reaches its host.
            assertTrue(SignedIn.thrownIn(hiddenPath, EventRepository.class));
        }
        assertEquals(deleted.getDeviceRegistrationID(), events.eventsViewModel.regIdLive.getValue());
    }

    /**
     * Job 15: each camera's plan is shown; a camera with no trial left offers none, and the switch of
     * the camera with one left asks the server for its free trial (host).
     */
    @Test
    public void plansOfferTheFreeTrialOfACameraWithOneLeft() {
        HubbleDb db = SignedIn.db();
        for (int i = 1; i <= 2; i++) {
            DeviceList.DeviceData camera = new DeviceList.DeviceData();
            camera.setRegistrationId("010644AABBCC00000" + i);
            camera.setMacAddress("AABBCC00000" + i);
            camera.setName("Cam " + i);
            camera.setPlanId("freemium");
            camera.setFreeTrialQuota(2 - i);
            db.deviceDao().insert(camera);
        }
        db.close();
        MainActivity activity = SignedIn.mainActivity();
        SignedIn.dismissTour(activity);
        PlansFragment plans = SignedIn.open(activity, R.id.plansFragment, null);
        SignedIn.until(() -> plans.planItems.size() == 2);
        SignedIn.until(() -> plans.binding.plansList.getChildCount() == 2);
        TrialSortItem withTrial = plans.planItems.stream().filter(item -> item.rank == 0).findFirst().get();
        assertEquals("010644AABBCC000001", withTrial.tier);
        assertEquals(3, plans.planItems.stream().filter(item -> item.rank != 0).findFirst().get().rank);
        SwitchCardBinding cam1 = DataBindingUtil.getBinding(plans.binding.plansList.getChildAt(0));
        SwitchCardBinding cam2 = DataBindingUtil.getBinding(plans.binding.plansList.getChildAt(1));
        assertEquals("Cam 1", cam1.title.getText().toString());
        assertEquals("Cam 2", cam2.title.getText().toString());
        // No trial is left for Cam 2: its card offers no switch.
        assertFalse(cam2.toggle.isShown());

        try {
            cam1.toggle.performClick();
            fail("the free trial is asked of the server");
        } catch (NullPointerException hiddenPath) {
            // The trial's path is a hidden string (null here): the request stops at its host.
            assertTrue(SignedIn.thrownIn(hiddenPath, DeviceRepository.class));
        }
        assertEquals(Status.LOADING, plans.statusLiveData.getValue().status);
    }

    /** The server's status packet lists two cameras: each goes online or offline by its own MAC address. */
    @Test
    public void aStatusPacketSetsEachCameraByItsOwnMac() throws IOException {
        SignedIn.storeCameras();
        MainActivity activity = SignedIn.mainActivity();
        MutableLiveData<Event<MqttResponse>> live = new MutableLiveData<>();
        // Cam 1 (online) goes offline, Cam 2 (offline) comes online.
        new AppServerResponse().getMqttResponse("server/topic",
                new MqttMessage(statusPacket("AABBCC000001", 1, "AABBCC000002", 0)), live);
        activity.serverMessageObserver.onChanged(live.getValue());
        SignedIn.until(() -> {
            HubbleDb db = SignedIn.db();
            boolean changed = db.deviceDao().getDeviceDataByRegId("010644AABBCC000002").isIsAvailable();
            db.close();
            return changed;
        });
        HubbleDb db = SignedIn.db();
        assertFalse(db.deviceDao().getDeviceDataByRegId("010644AABBCC000001").isIsAvailable());
        db.close();
    }

    /** "Suggest a feature" hands the mail app its body as text. */
    @Test
    public void suggestingAFeatureMailsTheBodyAsText() {
        MainActivity activity = SignedIn.mainActivity();
        Bundle args = new Bundle();
        args.putBoolean("isShow", false);
        AccountSettingsFragment settings = SignedIn.open(activity, R.id.accountSettingsFragment, args);
        settings.getBinding().logOut.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.suggest_new_feature_desc), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A first page without events, after a list was shown, empties the list and shows the empty state; so does one whose list is absent. */
    @Test
    public void aFirstPageWithoutEventsShowsTheEmptyState() {
        SignedIn.storeCameras();
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH) {{
            setTimeZone(TimeZone.getTimeZone("UTC"));
        }}.format(new Date(System.currentTimeMillis() - 60_000));
        HubbleDb db = SignedIn.db();
        db.eventDao().insert(Arrays.asList(new Gson().fromJson("["
                + "{\"id\":11,\"alert\":4,\"device_registration_id\":\"010644AABBCC000001\",\"time_stamp\":\"" + now + "\"}]",
                DeviceEventList.Events[].class)));
        db.close();
        MainActivity activity = SignedIn.mainActivity();
        SignedIn.dismissTour(activity);
        MonitorMainFragment monitor = SignedIn.find(activity.getSupportFragmentManager(), MonitorMainFragment.class);
        monitor.bottomNavigation.findViewById(R.id.eventsFragment).performClick();
        SignedIn.idle();
        EventsFragment events = SignedIn.find(activity.getSupportFragmentManager(), EventsFragment.class);
        SignedIn.until(() -> events.eventsAdapter.items.size() == 1);
        assertEquals(1, (int) events.emptyState.getValue());

        EventsFragment.handleEventResponse(events, new Gson().fromJson(
                "{\"status\":200,\"data\":{\"events\":[],\"total_pages\":0}}", DeviceEventList.class));
        assertEquals(0, events.eventsAdapter.getItemCount());
        assertEquals(2, (int) events.emptyState.getValue());

        events.emptyState.setValue(1);
        EventsFragment.handleEventResponse(events, new Gson().fromJson(
                "{\"status\":200,\"data\":{\"total_pages\":0}}", DeviceEventList.class));
        assertEquals(2, (int) events.emptyState.getValue());
    }

    /** A SET_DEVICE_STATUS packet from the app server, one status entry (MAC, status number) per pair. */
    private static byte[] statusPacket(String mac1, int status1, String mac2, int status2) throws IOException {
        ByteArrayOutputStream attributes = new ByteArrayOutputStream();
        CodedOutputStream a = CodedOutputStream.newInstance(attributes);
        a.writeBytes(12, ByteString.copyFrom(statusEntry(mac1, status1)));
        a.writeBytes(12, ByteString.copyFrom(statusEntry(mac2, status2)));
        a.flush();
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        CodedOutputStream h = CodedOutputStream.newInstance(header);
        h.writeEnum(1, CommandTypes.Commands.SET_DEVICE_STATUS.getNumber());
        h.writeBytes(5, ByteString.copyFrom(attributes.toByteArray()));
        h.flush();
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        CodedOutputStream p = CodedOutputStream.newInstance(packet);
        p.writeBytes(1, ByteString.copyFrom(header.toByteArray()));
        p.flush();
        return packet.toByteArray();
    }

    private static byte[] statusEntry(String mac, int status) throws IOException {
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        CodedOutputStream e = CodedOutputStream.newInstance(entry);
        e.writeString(1, mac);
        e.writeEnum(2, status);
        e.flush();
        return entry.toByteArray();
    }

    private static TrustedDevicesInfo trusted(String id, String name, String location, String sns) {
        TrustedDevicesInfo info = new TrustedDevicesInfo();
        info.setTrustedDeviceId(id);
        info.setDeviceName(name);
        info.setLocation(location);
        info.setSnsEndPoint(sns);
        info.setMobile(true);
        info.setUpdatedAt(1700000000000L);
        return info;
    }

    /** An offer from the remote config without a price shows on the first camera's card, with no price line. */
    @Test
    public void anOfferWithoutAPriceShowsOnTheFirstCard() throws Exception {
        SignedIn.storeCameras();
        WellnessTab.remoteConfig(Map.of("app_product_offers",
                "[{\"active\":true,\"maxRemindCount\":3,\"title\":{\"text\":\"Second camera\"}}]"));
        MainActivity activity = SignedIn.mainActivity();
        SignedIn.until(() -> {
            DevicesFragment list = SignedIn.find(activity.getSupportFragmentManager(), DevicesFragment.class);
            return list != null && list.binding.value.deviceList.getChildCount() > 0;
        });
        RecyclerView cards = SignedIn.find(activity.getSupportFragmentManager(), DevicesFragment.class).binding.value.deviceList;
        GeneralCameraViewHolderBinding first = DataBindingUtil.getBinding(cards.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(first.toolbar.getRoot().isShown());
        assertEquals("Second camera", first.toolbar.firstHelpTipTxt.getText().toString());
        assertEquals("", first.toolbar.secondTitleText.getText().toString());
    }
}
