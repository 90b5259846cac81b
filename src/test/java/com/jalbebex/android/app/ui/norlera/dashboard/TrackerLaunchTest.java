/*
 * Drives the baby tracker's launch activity under Robolectric through each way in: a view link,
 * reminder extras that carry a screen number and a profile id, and a plain start that shows the
 * dashboard. Each test first seeds a signed-in user and babies with Trackers.signedInWith, then
 * starts the activity through launch. It then checks the selected_profile preference, the next
 * started activity or the dashboard's views. The last tests create, edit and delete profiles, with
 * REST calls recorded by a Host whose component builds the application's injector, so a call's
 * arguments can be read back.
 */
package com.jalbebex.android.app.ui.norlera.dashboard;

import static app.testing.Trackers.appPrefs;
import static app.testing.Trackers.baby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.faq.ContentPrefs;
import app.testing.Host;
import app.testing.Screens;
import app.testing.Trackers;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.repository.NewProfileRepository;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import dagger.android.DispatchingAndroidInjector_Factory;

import norlera.dashboard.NorleRaDashboardFragment;

/**
 * The ways into the baby tracker (jobs 64, 65): a link, a reminder's extras, and the dashboard they
 * lead through; the baby profiles made, edited and deleted there (job 87), up to the server's
 * profile calls, whose paths are hidden strings (the host).
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerLaunchTest {

    /**
     * Setting the class explicitly makes even an implicit view intent start NorleRaLaunchActivity.
     * setup() runs the activity up to resumed, and Trackers.settle is called before returning, as
     * after every user step here, so callers assert only after the asynchronous profile load.
     */
    private static NorleRaLaunchActivity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), NorleRaLaunchActivity.class);
        NorleRaLaunchActivity activity = Robolectric.buildActivity(NorleRaLaunchActivity.class, intent).setup().get();
        Trackers.settle();
        return activity;
    }

    /**
     * getNextStartedActivity takes the intent off the shadow's queue, so a second call returns a
     * later start. If nothing was started, it returns null and this line throws
     * NullPointerException.
     */
    private static String nextActivity(NorleRaLaunchActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void linkOpensTheNamedTrackerForTheNamedBaby() {
        Trackers.signedInWith("Mila", "Noah");
        // The destination query parameter names baby(2), the second of the two profiles
        // signedInWith makes. The path segment selects the growth tracker, so the launch activity
        // stores that baby and forwards to GrowthTrackerActivity.
        NorleRaLaunchActivity activity = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("action://h3o/norleRaGrowth?destination=" + baby(2))));
        assertEquals(baby(2), appPrefs().getString("selected_profile", null));
        assertEquals(GrowthTrackerActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void reminderExtrasOpenTheFeedingTracker() {
        Trackers.signedInWith("Mila", "Noah");
        // Screen number 2 with a profile id is the reminder's form of the same request, and it
        // leads to the feeding tracker for baby(2).
        NorleRaLaunchActivity activity = launch(new Intent()
                .putExtra("go_to_screen", 2).putExtra("go_to_profile", baby(2)));
        assertEquals(baby(2), appPrefs().getString("selected_profile", null));
        assertEquals(FeedingTrackerActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void dashboardShowsTheChosenBabyAndSwitchesToTheOther() {
        Trackers.signedInWith("Mila", "Noah");
        NorleRaLaunchActivity activity = launch(new Intent());
        assertEquals("Mila", ((TextView) activity.findViewById(R.id.baby_name)).getText().toString());
        // A plain launch shows the first baby, Mila, and copies the signed-in user id into the
        // tracker's own userid_tracker preference.
        assertEquals(Trackers.USER, appPrefs().getString("userid_tracker", null));

        // With two babies the first profile image shows the one not selected, so one tap switches
        // both the stored selection and the shown name to Noah.
        activity.findViewById(R.id.baby_profile_image1).performClick();
        Trackers.settle();
        assertEquals(baby(2), appPrefs().getString("selected_profile", null));
        assertEquals("Noah", ((TextView) activity.findViewById(R.id.baby_name)).getText().toString());
    }

    @Test
    public void aTouchWhileTheProfilesLoadStillLeadsToTheDashboard() {
        Trackers.signedInWith("Mila", "Noah");
        // The activity is built without launch's settle, and the wait stops as soon as
        // profilesLiveData is assigned, so the touch lands while the profiles are still loading.
        // The dashboard must still come up with Mila once the work settles.
        NorleRaLaunchActivity activity = Robolectric.buildActivity(NorleRaLaunchActivity.class).setup().get();
        Host.waitFor(() -> activity.profilesLiveData != null);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Trackers.settle();
        assertEquals("Mila", ((TextView) activity.findViewById(R.id.baby_name)).getText().toString());
    }

    /** A tracker's return while the stored baby is none of the loaded ones leaves the dashboard as it was. */
    @Test
    public void returnsForABabyNotLoadedKeepTheDashboard() {
        Trackers.signedInWith("Mila", "Noah");
        NorleRaLaunchActivity activity = launch(new Intent());
        // baby(3) was never created, because only two names were passed, so the stored selection
        // matches none of the loaded profiles.
        appPrefs().edit().putString("selected_profile", baby(3)).commit();
        // Each round opens the feeding tracker and hands back RESULT_OK as if it had returned. Two
        // rounds check that a repeated return also leaves Mila on the dashboard.
        for (int i = 0; i < 2; i++) {
            activity.findViewById(R.id.feeding_tracker).performClick();
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
            Trackers.settle();
        }
        assertEquals("Mila", ((TextView) activity.findViewById(R.id.baby_name)).getText().toString());
    }

    /** The dashboard's fact of the day comes from the facts the weekly download stored, for the baby's age. */
    @Test
    public void dashboardShowsTheDownloadedFactForTheBabysAge() {
        Trackers.signedInWith("Mila", "Noah");
        // The stored JSON stands in for the weekly download under that download's key. It has
        // three month ranges with one fact each. Mila's stored birth date is 15-01-2024, so she is
        // past twelve months, and the expected fact is C, the only one in the last range, 12-24.
        new ContentPrefs(RuntimeEnvironment.getApplication()).putString("https://facts.tracker.example/baby-facts/babyfacts.json",
                "{\"data\":[{\"range\":\"0-6\",\"facts\":[\"A\"]},{\"range\":\"6-12\",\"facts\":[\"B\"]},"
                        + "{\"range\":\"12-24\",\"facts\":[\"C\"]}]}");
        NorleRaLaunchActivity activity = launch(new Intent());
        NorleRaDashboardFragment dashboard = (NorleRaDashboardFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.baby_dashboard_content);
        assertEquals(View.VISIBLE, dashboard.babyFactCard.getVisibility());
        assertEquals("C", dashboard.factDescription.getText().toString());
    }

    /**
     * The shadow reports a connected Wi-Fi network as active; online() is called just before the
     * add button is tapped, so the profile screen sees a connection.
     */
    private static void online() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void newProfileIsCheckedThenSentToTheServer() throws Exception {
        // With no names there are no profiles, so the dashboard shows its empty view with an add
        // button.
        Trackers.signedInWith();
        // The app's screens injected as the app does, with their REST calls (host) recorded.
        Host host = new Host();
        ((HubbleApplication) RuntimeEnvironment.getApplication()).injector =
                DispatchingAndroidInjector_Factory.newInstance(host.component.injectorFactories(), Map.of());
        // planName on the injected subscription state is set before launch, so the screens built
        // from that component read token-1.
        host.component.subscriptionStateProvider.get().planName = "token-1";
        NorleRaLaunchActivity activity = launch(new Intent());
        // The button is reached by position: the first child of the dashboard container, then its
        // second child. The text assertion that follows catches a change in that layout order.
        ViewGroup empty = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.baby_dashboard_content)).getChildAt(0);
        Button add = (Button) empty.getChildAt(1);
        assertEquals(activity.getString(R.string.add_profile), add.getText().toString());
        online();
        add.performClick();
        Trackers.settle();
        ((EditText) activity.findViewById(R.id.baby_name)).setText("Ava");
        // A name with no birth date is refused with the date-of-birth message before anything is
        // sent.
        activity.findViewById(R.id.done).performClick();
        assertEquals(activity.getString(R.string.dob_validation_msg), Screens.snackbarText(activity));

        activity.findViewById(R.id.baby_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 5 is June. The screen shows 10-06-2025, day first,
        // and the entity carries 2025-06-10.
        picker.updateDate(2025, 5, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Trackers.settle();
        assertEquals("10-06-2025", ((TextView) activity.findViewById(R.id.baby_dob)).getText().toString());
        activity.findViewById(R.id.girl_baby).performClick();
        activity.findViewById(R.id.done).performClick();
        Trackers.settle();
        // The screen ends on the something_went_wrong snackbar, yet the host recorded the
        // registration call, whose third argument is the profile entity read below.
        assertEquals(activity.getString(R.string.something_went_wrong),
                Screens.snackbarText(activity, activity.getString(R.string.something_went_wrong)));
        MideNix sent = (MideNix) host.call("registerNewUserProfile").args().get(2);
        assertEquals("2025-06-10", sent.getDateOfBirth());
        assertEquals("BABY", sent.getType());
    }

    @Test
    public void profileOpensForEditingAndItsDeleteIsConfirmedFirst() {
        Trackers.signedInWith("Mila", "Noah");
        NorleRaLaunchActivity activity = launch(new Intent());
        // Edit opens the selected baby, Mila, with her stored name and birth date.
        activity.findViewById(R.id.baby_profile_edit).performClick();
        Trackers.settle();
        assertEquals("Mila", ((TextView) activity.findViewById(R.id.baby_name)).getText().toString());
        assertEquals("15-01-2024", ((TextView) activity.findViewById(R.id.baby_dob)).getText().toString());

        activity.findViewById(R.id.baby_tracker_delete).performClick();
        Trackers.settle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation uses the message variant without a device, formatted with the baby's
        // name.
        assertEquals(activity.getString(R.string.delete_profile_confirmation_msg_without_device, "Mila"),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed delete is expected to throw from settle; fail runs only if settle returns
        // normally.
        try {
            Trackers.settle();
            fail("the delete went no further than the server's profile call");
        } catch (NullPointerException hiddenPath) {
            // The profile call's path is a hidden string that native code decodes (null here): the
            // delete is joined up to its host at that call.
            assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame ->
                    frame.getClassName().equals(NewProfileRepository.class.getName())
                            && frame.getMethodName().equals("deleteUserProfile")));
        }
    }
}
