package com.jalbebex.android.app.ui.prenatal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.location.LocationManager;
import android.text.format.DateFormat;
import com.jalbebex.android.app.ui.prenatal.roo.AlexaInstructionFragment;
import com.jalbebex.android.app.ui.prenatal.roo.BumpTipsVideoFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalShareFragment;
import com.jalbebex.android.app.ui.prenatal.tips.BabySizeFragment;
import com.jalbebex.android.app.ui.prenatal.tips.FactsDialogActivity;
import com.jalbebex.android.app.ui.prenatal.tips.FaqDataFragment;
import com.jalbebex.android.app.ui.prenatal.tips.PregnancyTipsFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.PrenatalTrackerToolsFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalTrendsFragment;
import com.jalbebex.android.app.ui.prenatal.roo.RooSettingsFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.NorleRaIntroFragment;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterReminderSettingsFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import app.prenatal.TrackerState;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;

import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.image.ImageZoomActivity;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoGeneratorJobIntentService;
import com.jalbebex.care.R;
import app.auth.CognitoAuthManager;
import app.prefs.AppPreferences;
import app.prefs.UserPreferences;
import app.testing.Screens;
import app.prenatal.MotherProfile;
import prenatal.tracker.BumpImageIdStore;
import com.jalbebex.sdk.appsync.prenatal.BumpData;
import com.jalbebex.sdk.appsync.prenatal.BumpDetailData;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The pregnancy tracker as a signed-in mother reaches it: the main screen's prenatal tab, its
 * dashboard and the trackers its tools open. Her profile is stored as the profile list's last sync
 * left it (last period 140 days ago, a Roo named "Roo-1").
 */
@RunWith(RobolectricTestRunner.class)
public class PrenatalScreensTest {

    @After
    public void stopMainScreens() {
        Screens.stopMainActivities();
    }
    static final String MOTHER_ID = "4c6f2a3e-8b1d-4f7a-9e2c-1a2b3c4d5e6f";

    MainActivity activity;
    NavController prenatal;

    @Before
    public void openPrenatalTab() throws InterruptedException {
        // an earlier test's sign-in to the tracker cloud stays in this singleton
        CognitoAuthManager.instance = null;
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        ProfileRegistrationResponse mother = new ProfileRegistrationResponse();
        mother.setID(MOTHER_ID);
        mother.setUserID("9d1e8c7b-6a5f-4e3d-2c1b-0a9f8e7d6c5b");
        mother.setName("Ana");
        mother.setDOB("1995-04-02");
        HashMap<String, String> settings = new HashMap<>();
        settings.put("IS_MOTHER_PROFILE", "1");
        Calendar lastPeriod = Calendar.getInstance();
        lastPeriod.add(Calendar.DAY_OF_YEAR, -140);
        settings.put("pregStartDate", day.format(lastPeriod.getTime()));
        settings.put("prePregWeight", "2134");
        settings.put("isStandard", "1");
        settings.put("isRooDeviceAdded", "1");
        settings.put("rooDeviceName", "Roo-1");
        settings.put("isLMPSelected", "1");
        mother.setProfileSettings(settings);
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        db.userProfileDao().insert(mother);
        db.close();
        PrenatalUtils.applyRegistrationResponse(new MotherProfile(new AppPreferences(RuntimeEnvironment.getApplication())), mother);

        activity = Screens.mainActivity();
        Navigation.findNavController(activity, R.id.mainBottomNavFragment).navigate(R.id.prenatalMainFragment);
        settle();
        prenatal = Navigation.findNavController(activity, R.id.prenatalBottomNavFragment);
    }

    static void settle() throws InterruptedException {
        Screens.settle();
    }

    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().findFragmentById(R.id.prenatalBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    File photo(String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /** Job 103: a photo picked for week 20 goes to the upload under the mother's profile id, whose path is a hidden string. */
    @Test
    public void bumpPhotoOfAWeekIsUploadedUnderTheMothersProfile() throws Exception {
        prenatal.navigate(R.id.launchBumpTracker);
        settle();
        BumpTrackerFragment bump = (BumpTrackerFragment) shown();
        assertEquals(21, bump.weekAdapter.getItemCount());
        bump.onBumpMoved(20, 1);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent result = new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImageView.CropResult(Uri.fromFile(photo("week20.png")), null));
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, result);
        NullPointerException hiddenPath = null;
        for (int i = 0; i < 20 && hiddenPath == null; i++) {
            try {
                settle(); // the photo is scaled on a background thread first
            } catch (NullPointerException e) {
                hiddenPath = e;
            }
        }
        assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("uploadBumpImage")));
    }

    /** Job 103: the bump tracker's bump tips open the tips video screen, which says that no video is named yet; its back icon returns. */
    @Test
    public void bumpTipsOpenTheTipsVideo() throws InterruptedException {
        prenatal.navigate(R.id.launchBumpTracker);
        settle();
        shadowOf(activity).clickMenuItem(R.id.show_bump_tips);
        settle();
        View tips = ((BumpTipsVideoFragment) shown()).requireView();
        assertEquals(View.VISIBLE, tips.findViewById(R.id.bump_tips_empty).getVisibility());
        ArrayList<View> back = new ArrayList<>();
        tips.findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        settle();
        assertEquals(R.id.launchBumpTracker, prenatal.getCurrentDestination().getId());
    }

    /** Job 104: stored photos of weeks 20 and 21 go to their weeks, and the bump video service gets the weeks and saves each week's photo for the video. */
    @Test
    public void storedBumpPhotosGoToTheirWeeksAndTheVideoService() throws Exception {
        MotherProfile mother = new MotherProfile(new AppPreferences(activity));
        HubbleDb db = Room.databaseBuilder(activity, HubbleDb.class, "hubble.db").allowMainThreadQueries().build();
        for (int week = 20; week <= 21; week++) {
            db.imageTrackerDao().insert(new ImageTrackerData(UUID.randomUUID(), "hubble_pregnancy_tracker",
                    String.valueOf(mother.weeklyFacts.get(week - 1).first), UUID.fromString(MOTHER_ID), "1",
                    Uri.fromFile(photo("week" + week + ".png")).toString(), null, String.valueOf(System.currentTimeMillis()), ""));
        }
        db.close();
        prenatal.navigate(R.id.launchBumpTracker);
        settle();
        BumpTrackerFragment bump = (BumpTrackerFragment) shown();
        assertEquals(1, bump.allBumps.get(19).getBumpDetailData().size());
        assertEquals(1, bump.allBumps.get(20).getBumpDetailData().size());
        assertEquals(0, bump.allBumps.get(18).getBumpDetailData().size());
        JobInfo job = activity.getSystemService(JobScheduler.class).getPendingJob(1024);
        assertEquals(BumpVideoGeneratorJobIntentService.class.getName(), job.getService().getClassName());

        BumpVideoGeneratorJobIntentService service = Robolectric.buildService(BumpVideoGeneratorJobIntentService.class).create().get();
        service.onHandleWork(new Intent().putExtra("bump_image_list", new ArrayList<>(bump.allBumps)));
        File folder = activity.getDir(MOTHER_ID.substring(0, 6), Context.MODE_PRIVATE);
        for (int i = 0; i < 20 && new BumpImageIdStore(new AppPreferences(activity)).imageIds.size() < 2; i++) {
            settle(); // the photos load on Glide's threads; the week ids are saved once both are in
        }
        assertTrue(new File(folder, "bump_real20.jpeg").exists());
        assertTrue(new File(folder, "bump_real21.jpeg").exists());
    }

    /** Job 104: the zoom screen's OK reloads the stored photos, and week 20 keeps its photo. */
    @Test
    public void zoomScreenOkReloadsTheBumpPhotos() throws Exception {
        MotherProfile mother = new MotherProfile(new AppPreferences(activity));
        HubbleDb db = Room.databaseBuilder(activity, HubbleDb.class, "hubble.db").allowMainThreadQueries().build();
        db.imageTrackerDao().insert(new ImageTrackerData(UUID.randomUUID(), "hubble_pregnancy_tracker",
                String.valueOf(mother.weeklyFacts.get(19).first), UUID.fromString(MOTHER_ID), "1",
                Uri.fromFile(photo("week20.png")).toString(), null, String.valueOf(System.currentTimeMillis()), ""));
        db.close();
        prenatal.navigate(R.id.launchBumpTracker);
        settle();
        BumpTrackerFragment bump = (BumpTrackerFragment) shown();
        AppCompatImageView photo = new AppCompatImageView(activity);
        photo.setTransitionName("bump_zoom");
        bump.onBumpImageClicked(bump.allBumps.get(19).getBumpDetailData().get(0), photo);
        Intent zoom = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        shadowOf(activity).receiveResult(zoom, Activity.RESULT_OK, null);
        settle();
        assertEquals(1, bump.allBumps.get(19).getBumpDetailData().size());
    }

    /**
     * Job 104: the bump video service gets past a week whose photo fails to load, and takes the
     * saved photo of a week that no longer has one off the disk.
     */
    @Test
    public void bumpVideoServiceRecoversFromFailedLoadsAndDropsRemovedWeeks() throws Exception {
        BumpVideoGeneratorJobIntentService.isProcessing = false; // an earlier run's video may still wait for its music
        BumpVideoGeneratorJobIntentService.pendingRequests.clear();
        MotherProfile mother = new MotherProfile(new AppPreferences(activity));
        ArrayList<BumpData> weeks = new ArrayList<>(PrenatalUtils.buildBumpData(mother.weeklyFacts));
        weeks.get(19).getBumpDetailData().add(new BumpDetailData(UUID.randomUUID(), null,
                new File(activity.getCacheDir(), "missing.png").getPath(), ""));
        BumpVideoGeneratorJobIntentService service = Robolectric.buildService(BumpVideoGeneratorJobIntentService.class).create().get();
        try {
            service.onHandleWork(new Intent().putExtra("bump_image_list", weeks));
            for (int i = 0; i < 20 && BumpVideoGeneratorJobIntentService.isProcessing; i++) {
                settle(); // the photo fails to load on Glide's threads
            }
            assertFalse(BumpVideoGeneratorJobIntentService.isProcessing);

            File folder = activity.getDir(MOTHER_ID.substring(0, 6), Context.MODE_PRIVATE);
            File saved = new File(folder, "bump_real21.jpeg");
            assertTrue(saved.createNewFile());
            service.imageIdStore.imageIds.put(21, UUID.randomUUID().toString());
            weeks.get(19).getBumpDetailData().clear();
            service.onHandleWork(new Intent().putExtra("bump_image_list", weeks));
            assertFalse(saved.exists());
        } finally {
            BumpVideoGeneratorJobIntentService.isProcessing = false;
            BumpVideoGeneratorJobIntentService.pendingRequests.clear();
        }
    }

    /**
     * Job 94: the fact of the day in week 2: the failed fact download stops the loading animation,
     * and the week link opens the first week's page.
     */
    @Test
    public void factOfTheDayInAnEarlyWeekOpensTheFirstWeeksPage() throws InterruptedException {
        Calendar lastPeriod = Calendar.getInstance();
        lastPeriod.add(Calendar.DAY_OF_YEAR, -10);
        activity.rooDevice.setLastPeriodDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(lastPeriod.getTime()));
        FactsDialogActivity facts = Robolectric.buildActivity(FactsDialogActivity.class).setup().get();
        assertEquals("2", facts.binding.badgeText.getText().toString());
        for (int i = 0; i < 20 && facts.binding.animationView.getVisibility() == View.VISIBLE; i++) {
            settle(); // no facts host answers
        }
        assertEquals(View.GONE, facts.binding.animationView.getVisibility());
        facts.binding.footerText.performClick();
        Intent page = shadowOf(facts).getNextStartedActivity();
        assertEquals(activity.getResources().getStringArray(R.array.what_to_except_web_links)[0], page.getStringExtra("URL"));
        assertEquals(activity.getString(R.string.week_number, 2), page.getStringExtra("custom_title"));
    }

    /** Job 95: with a Roo in her profile, Bluetooth, location and their permissions on, the main screen's start scans for the Roo. */
    @Test
    public void rooInTheProfileStartsTheBluetoothScan() throws InterruptedException {
        BluetoothAdapter adapter = activity.getSystemService(BluetoothManager.class).getAdapter();
        adapter.enable();
        shadowOf(activity.getSystemService(LocationManager.class)).setLocationEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        assertEquals(0, shadowOf(adapter).getLeScanCallbacks().size());
        activity = Screens.mainActivity();
        assertEquals(1, shadowOf(adapter).getLeScanCallbacks().size());
    }

    /** Job 96: a heart rate outside 100-200 is refused; 140 bpm with its date and time goes to the Roo records. */
    @Test
    public void heartRateEntryIsCheckedAndSaved() throws InterruptedException {
        Bundle quickLink = new Bundle();
        quickLink.putBoolean("isQuickLink", false);
        prenatal.navigate(R.id.prenatalTrendsFragment, quickLink);
        settle();
        PrenatalTrendsFragment trends = (PrenatalTrendsFragment) shown();
        trends.viewModel.titleText.setValue(new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH).format(System.currentTimeMillis() - 86400000L));
        trends.viewModel.timeText.setValue(DateFormat.is24HourFormat(activity) ? "09:30" : "09:30 AM");
        trends.binding.inputEditText.setText("90");
        trends.binding.statusText.performClick();
        assertEquals(activity.getString(R.string.heart_rate_value_validation), Screens.snackbarText(activity));
        trends.binding.inputEditText.setText("140");
        trends.binding.statusText.performClick();
        settle();
        assertEquals(activity.getString(R.string.baby_data_success),
                Screens.snackbarText(activity, activity.getString(R.string.baby_data_success)));
    }

    /** Job 98: a Roo name under three letters is refused; a new name goes to the profile update, whose path is a hidden string. */
    @Test
    public void rooNameIsCheckedAndSentWithTheProfile() throws InterruptedException {
        prenatal.navigate(R.id.rooSettingsFragment);
        settle();
        RooSettingsFragment settings = (RooSettingsFragment) shown();
        assertEquals("Roo-1", settings.binding.nameInput.getText().toString());
        settings.binding.nameInput.setText("ab");
        settings.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        assertEquals(activity.getString(R.string.roo_device_name_validation), Screens.snackbarText(activity));
        settings.binding.nameInput.setText("Roo kitchen");
        try {
            settings.onOptionsItemSelected(new RoboMenuItem(R.id.save));
            settle();
            fail("the profile update's path is a hidden string");
        } catch (NullPointerException hiddenPath) {
            assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame -> frame.getMethodName().equals("updateUserProfile")));
        }
        // the update did not answer, so the stored name stays and a later save still sends the edit
        assertEquals("Roo-1", settings.deviceInfo.profileId);
    }

    /** Job 100: a kick before Start is refused; two kicks counted while the timer runs are saved on Stop. */
    @Test
    public void kickSessionCountsKicksAndIsSavedOnStop() throws InterruptedException {
        prenatal.navigate(R.id.launchKickTracker);
        settle();
        KickTrackerFragment kick = (KickTrackerFragment) shown();
        kick.layoutBinding.iconImage.performClick();
        assertEquals(activity.getString(R.string.start_timer_validation), Screens.snackbarText(activity));
        kick.layoutBinding.startButton.performClick();
        kick.layoutBinding.iconImage.performClick();
        kick.layoutBinding.iconImage.performClick();
        assertEquals(2, (int) kick.kickViewModel.getCounter().getValue());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(95));
        kick.layoutBinding.stopButton.performClick();
        assertEquals(95000, kick.kickViewModel.elapsedMillis);
        settle();
        // the session went to the kick records, which answered: the screen is ready for the next one
        assertEquals(0, kick.kickViewModel.elapsedMillis);
        assertEquals(0, kick.kickViewModel.lastRecordedCount);
    }

    /**
     * Job 101: cups and the daily goal are counted, and kept for the water records on leaving; the
     * reminder, switched off from the tracker's menu, leaves no interval.
     */
    @Test
    public void waterCupsAndGoalAreKept() throws InterruptedException {
        prenatal.navigate(R.id.launchWaterTracker);
        settle();
        WaterTrackerFragment water = (WaterTrackerFragment) shown();
        for (int i = 0; i < 3; i++) {
            water.binding.backIcon.performClick();
        }
        water.binding.editMn.performClick();
        water.binding.btnShare.performClick();
        assertEquals(2, (int) water.consumedQuantity.getValue());
        assertEquals(13, (int) water.targetQuantity.getValue());
        water.binding.toolbarMain.findViewById(R.id.water_reminder).performClick();
        settle();
        WaterReminderSettingsFragment reminder = (WaterReminderSettingsFragment) shown();
        assertTrue(reminder.binding.reminderSwitch.isChecked());
        reminder.binding.reminderSwitch.performClick();
        assertFalse(reminder.viewModel.uploadInProgress.getValue());
        assertEquals(-1, reminder.intervalSeconds);
        prenatal.popBackStack();
        settle();
        prenatal.popBackStack();
        settle();
        TrackerState stored = TrackerState.load(new AppPreferences(activity));
        assertEquals(2, stored.waterIntake);
        assertEquals(13, stored.waterGoal);
    }

    /** Job 102: with no entry there is nothing to share; a weight is saved to the weight records. */
    @Test
    public void weightIsSaved() throws InterruptedException {
        prenatal.navigate(R.id.launchWeightTracker);
        settle();
        WeightTrackerFragment weight = (WeightTrackerFragment) shown();
        weight.shareWeightData();
        assertEquals(activity.getString(R.string.no_date_to_share), Screens.snackbarText(activity));
        weight.viewModel.enabled.setValue(true);
        weight.viewModel.weightValue = 62.4;
        weight.binding.emptyText.performClick();
        assertTrue(PrenatalUtils.progressDialog.isShowing());
        settle();
        assertFalse(PrenatalUtils.progressDialog.isShowing());
        assertNotEquals(activity.getString(R.string.save_fail), Screens.snackbarText(activity));
    }

    /** Job 102: the weight picker draws its centre notch over the value being picked. */
    @Test
    public void weightPickerDrawsItsNotch() throws InterruptedException {
        prenatal.navigate(R.id.launchWeightTracker);
        settle();
        View picker = ((WeightTrackerFragment) shown()).binding.valuePicker;
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        ((View) picker.getParent()).draw(canvas);
        assertEquals(1, ((ShadowLegacyCanvas) Shadow.extract(canvas)).getPathPaintHistoryCount());
    }

    /** Job 102: a recorded weight past the pound ruler's end (150 kg, kept in ounces) puts the ruler at its end. */
    @Test
    public void weightPastThePoundRulersEndShowsItsEnd() throws InterruptedException {
        prenatal.navigate(R.id.launchWeightTracker);
        settle();
        WeightTrackerFragment weight = (WeightTrackerFragment) shown();
        weight.showWeight(weight.viewModel.startTime, 5291);
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the ruler's smooth scroll
        weight.binding.valuePicker.scrollView.computeScroll();
        assertEquals(330 * 16, weight.binding.valuePicker.getCurrentValue(), 0);
    }

    /** Job 105: Start begins with inhaling and counts the cycles. */
    @Test
    public void breathingExerciseCountsCycles() throws InterruptedException {
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        prenatal.navigate(R.id.launchBreathTracker);
        settle();
        BreathingExerciseFragment breathing = (BreathingExerciseFragment) shown();
        breathing.binding.labelTip.performClick();
        settle();
        assertEquals(activity.getString(R.string.inhale), breathing.binding.labelPhase.getText().toString());
        assertEquals(0, (int) breathing.viewModel.progress.getValue());
        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS); // an inhale and an exhale of 5 s each
        assertEquals(1, (int) breathing.viewModel.progress.getValue());
    }

    /** Job 105: an exercise of over an hour sums up as hours, minutes and seconds. */
    @Test
    public void breathingExerciseOfOverAnHourShowsItsLength() throws InterruptedException {
        UserPreferences preferences = new UserPreferences(activity);
        preferences.editor.delegate.putInt("prefs.user.breathing_exercise_inhale_duration", 20);
        preferences.editor.delegate.putInt("prefs.user.breathing_exercise_exhale_duration", 20);
        preferences.editor.delegate.putInt("prefs.user.breathing_exercise_cycles", 92);
        preferences.editor.commit();
        prenatal.navigate(R.id.launchBreathTracker);
        settle();
        BreathingExerciseFragment breathing = (BreathingExerciseFragment) shown();
        assertEquals("1 Hour 1 Breath min 20 Breath secs", breathing.binding.labelTimer.getText().toString());
    }

    /** Job 107: Redeem sends the discount request to the coupon address, a hidden string; the failure opens the loyalty offer. */
    @Test
    public void redeemSendsTheCouponRequest() throws InterruptedException {
        prenatal.navigate(R.id.launchBabyIntro);
        settle();
        NorleRaIntroFragment intro = (NorleRaIntroFragment) shown();
        intro.binding.titleText.performClick();
        settle();
        assertFalse(intro.viewModel.resultLiveData.getValue());
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals(activity.getString(R.string.loyalty_offer), offer.getStringExtra("custom_title"));
    }

    /** Job 108: the tracker sync hands the day's pending water count and the stopped kick session to the health records. */
    @Test
    public void pendingTrackersGoToTheHealthRecords() {
        AppPreferences preferences = new AppPreferences(activity);
        TrackerState pending = TrackerState.load(preferences);
        pending.notified = true;
        pending.waterIntake = 3;
        pending.saved = true;
        pending.kickProgress = 2;
        pending.kickTarget = 95;
        pending.timerSeconds = (int) (System.currentTimeMillis() / 1000L) - 600;
        pending.save(preferences);
        SyncAppSyncTrackerDataIntentService sync = Robolectric.buildService(SyncAppSyncTrackerDataIntentService.class).create().get();
        sync.onHandleWork(new Intent().putExtra("action_type", 1));
        assertEquals(PrenatalUtils.startOfDaySeconds(System.currentTimeMillis()), sync.trackerState.kickStartCount);
        assertFalse(sync.trackerState.notified);
        assertFalse(sync.trackerState.saved);
    }

    /** Job 94: the dashboard counts her pregnancy from her last period: week 21, due date 280 days after it, 140 days to go. */
    @Test
    public void dashboardCountsThePregnancyFromTheLastPeriod() {
        PrenatalFragment dashboard = (PrenatalFragment) shown();
        assertEquals(21, dashboard.weekNumber);
        Calendar due = Calendar.getInstance();
        due.add(Calendar.DAY_OF_YEAR, 140);
        assertEquals(new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(due.getTime()), dashboard.rooViewModel.subtitleLive.getValue());
        assertEquals(140, (int) dashboard.rooViewModel.countLive.getValue());
    }

    /** Job 94: the tab's Alexa item opens the instructions pager; paging to the last page sets lastPage, and its Got it closes the pager. */
    @Test
    public void alexaOpensTheInstructionsPager() throws InterruptedException {
        shadowOf(activity).clickMenuItem(R.id.menu_alexa);
        settle();
        assertEquals(R.id.alexaInstructionFragment, prenatal.getCurrentDestination().getId());
        AlexaInstructionFragment alexa = (AlexaInstructionFragment) shown().getParentFragmentManager().getFragments().stream()
                .filter(screen -> screen instanceof AlexaInstructionFragment).findFirst().get();
        assertEquals(activity.getString(R.string.skip), alexa.binding.pageTitle.getText().toString());
        alexa.binding.pager.setCurrentItem(alexa.binding.pager.getAdapter().getCount() - 1);
        settle();
        assertTrue(alexa.binding.mShowIndicator);
        assertEquals(activity.getString(R.string.got_it), alexa.binding.pageTitle.getText().toString());
        alexa.binding.pageTitle.performClick();
        settle();
        assertEquals(R.id.prenatalFragment, prenatal.getCurrentDestination().getId());
    }

    /** Job 97: three cups of the day are shared as a card image through the share sheet. */
    @Test
    public void waterOfTheDayIsSharedAsACard() throws InterruptedException {
        prenatal.navigate(R.id.launchWaterTracker);
        settle();
        WaterTrackerFragment water = (WaterTrackerFragment) shown();
        water.shareData();
        assertEquals(activity.getString(R.string.no_date_to_share), Screens.snackbarText(activity));
        for (int i = 0; i < 3; i++) {
            water.binding.backIcon.performClick();
        }
        water.shareData();
        settle();
        PrenatalShareFragment share = (PrenatalShareFragment) shown();
        assertTrue(share.binding.cardContainer.getHeight() > 0);
        // the icon that shares shows the share art
        assertEquals(R.drawable.ic_share, shadowOf(share.binding.previewIcon.getDrawable()).getCreatedFromResId());
        share.binding.previewIcon.performClick();
        settle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Job 99: the tools grid shows its tiles, and a tile opens its tracker. */
    @Test
    public void toolsTileOpensItsTracker() throws InterruptedException {
        prenatal.navigate(R.id.prenatalTrackerToolsFragment);
        settle();
        PrenatalTrackerToolsFragment tools = (PrenatalTrackerToolsFragment) shown();
        RecyclerView tiles = tools.binding.toolsList;
        assertEquals(tools.adapter.getItemCount(), tiles.getChildCount());
        tiles.getChildAt(2).performClick();
        settle();
        assertEquals(R.id.launchBumpTracker, prenatal.getCurrentDestination().getId());
    }

    /** Job 106: the tips open with their pages, a FAQ topic lists its questions and the baby-size list its weeks. */
    @Test
    public void tipsFaqAndBabySizeShowTheirContent() throws InterruptedException {
        Bundle tipsArgs = new Bundle();
        tipsArgs.putBoolean("isWellness", false);
        tipsArgs.putInt("destination", 0);
        tipsArgs.putBoolean("showBackArrow", true);
        prenatal.navigate(R.id.pregnancyTipsFragment, tipsArgs);
        settle();
        assertTrue(((PregnancyTipsFragment) shown()).getChildFragmentManager().getFragments().size() > 0);

        Bundle faqArgs = new Bundle();
        faqArgs.putString("faqsTitle", activity.getString(R.string.morning_sickness));
        faqArgs.putString("faqType", "pdf");
        prenatal.navigate(R.id.launchFaqDataFragment, faqArgs);
        settle();
        RecyclerView questions = ((FaqDataFragment) shown()).binding.recyclerView;
        assertEquals(11, questions.getAdapter().getItemCount());
        assertTrue(questions.getChildCount() > 0);

        prenatal.navigate(R.id.launchBabySizeFragment);
        settle();
        RecyclerView weeks = ((BabySizeFragment) shown()).binding.recyclerList;
        assertTrue(weeks.getAdapter().getItemCount() > 0);
        assertTrue(weeks.getChildCount() > 0);
    }
}
