package com.jalbebex.android.app.ui.norlera.dashboard;

import static app.testing.Trackers.appPrefs;
import static app.testing.Trackers.baby;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import app.testing.Trackers;

import com.jalbebex.android.app.ui.norlera.feeding.FeedingTrackerActivity;
import com.jalbebex.android.app.ui.norlera.growth.GrowthTrackerActivity;
import com.jalbebex.care.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ways into the baby tracker (jobs 64, 65): a link, a reminder's extras, and the dashboard they lead through. */
@RunWith(RobolectricTestRunner.class)
public class TrackerLaunchTest {

    private static NorleRaLaunchActivity launch(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), NorleRaLaunchActivity.class);
        NorleRaLaunchActivity activity = Robolectric.buildActivity(NorleRaLaunchActivity.class, intent).setup().get();
        Trackers.settle();
        return activity;
    }

    private static String nextActivity(NorleRaLaunchActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void linkOpensTheNamedTrackerForTheNamedBaby() {
        Trackers.signedInWith("Mila", "Noah");
        NorleRaLaunchActivity activity = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("action://h3o/norleRaGrowth?destination=" + baby(2))));
        assertEquals(baby(2), appPrefs().getString("selected_profile", null));
        assertEquals(GrowthTrackerActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void reminderExtrasOpenTheFeedingTracker() {
        Trackers.signedInWith("Mila", "Noah");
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
        assertEquals(Trackers.USER, appPrefs().getString("userid_tracker", null));

        activity.findViewById(R.id.baby_profile_image1).performClick();
        Trackers.settle();
        assertEquals(baby(2), appPrefs().getString("selected_profile", null));
        assertEquals("Noah", ((TextView) activity.findViewById(R.id.baby_name)).getText().toString());
    }
}
