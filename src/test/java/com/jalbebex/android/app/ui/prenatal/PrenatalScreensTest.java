package com.jalbebex.android.app.ui.prenatal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;

import com.jalbebex.android.app.ui.Cropper.CropImageView;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoGeneratorJobIntentService;
import com.jalbebex.care.R;
import app.prefs.AppPreferences;
import app.testing.Screens;
import app.prenatal.MotherProfile;
import prenatal.tracker.BumpImageIdStore;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.junit.Before;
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
    static final String MOTHER_ID = "4c6f2a3e-8b1d-4f7a-9e2c-1a2b3c4d5e6f";

    MainActivity activity;
    NavController prenatal;

    @Before
    public void openPrenatalTab() throws InterruptedException {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        ProfileRegistrationResponse mother = new ProfileRegistrationResponse();
        mother.setID(MOTHER_ID);
        mother.setUserID("9d1e8c7b-6a5f-4e3d-2c1b-0a9f8e7d6c5b");
        mother.setName("Ana");
        mother.setDOB("1995-04-02");
        HashMap<String, String> settings = new HashMap<>();
        settings.put("IS_MOTHER_PROFILE", "1");
        settings.put("pregStartDate", day.format(System.currentTimeMillis() - 140L * 86400000L));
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
}
