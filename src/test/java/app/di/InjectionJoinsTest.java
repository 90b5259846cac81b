/*
 * Opens screens through the navigation graphs of the main, start and baby-tracker activities. Each
 * test checks that the screen came up with a member its activity injects, such as a view model
 * factory or a remote config, or behaves as an injected screen does. The open helper navigates,
 * drains the main looper, checks the destination and fetches the shown fragment. @After stops the
 * main activities that Screens started.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.faq.ArticlesFragment;
import app.prefs.AppPreferences;
import app.testing.Screens;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.StartActivity;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.android.app.ui.subs.PlansSummaryFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;
import com.jalbebex.care.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each activity injects the screens that its graphs and code open. */
@RunWith(RobolectricTestRunner.class)
public class InjectionJoinsTest {

    @Test
    public void mainActivityInjectsPlansTipsAndShareScreens() throws InterruptedException {
        // waits out the account lookup's hidden path, which its background read may reach late
        MainActivity activity = Screens.mainActivity();
        NavController nav = Navigation.findNavController(activity, R.id.mainBottomNavFragment);
        Bundle plan = new Bundle();
        plan.putString("subscriptionPlanName", "Premium");
        plan.putInt("planDuration", 1);
        plan.putInt("freeTrialDays", 0);
        plan.putInt("selectPlanItem", 0);
        // A non-null viewModelFactory shows that injection ran before the fragment was fetched.
        PlansSummaryFragment summary = open(nav, activity, R.id.plansSummaryFragment, plan, R.id.mainBottomNavFragment);
        assertNotNull(summary.viewModelFactory);
        ManagePlanFragment manage = open(nav, activity, R.id.showManagePlanFragment, new Bundle(), R.id.mainBottomNavFragment);
        assertNotNull(manage.getView());
        Bundle tips = new Bundle();
        tips.putBoolean("isWellness", true);
        tips.putInt("destination", 0);
        Fragment pager = open(nav, activity, R.id.pregnancyTipsFragment, tips, R.id.mainBottomNavFragment);
        // The tips destination is a pager: its first child fragment is the articles tab, and that
        // tab's remoteConfig is the injected member checked.
        ArticlesFragment articles = (ArticlesFragment) pager.getChildFragmentManager().getFragments().get(0);
        assertNotNull(articles.remoteConfig);
        Bundle cycle = new Bundle();
        cycle.putSerializable("item", new TimelineFeverCycleDataItem("Fever", 0L, 3600000L, true, 38.5, 1, "profile-1"));
        cycle.putString("shareType", "share_all");
        cycle.putString("itemType", "share_both");
        TemperatureTrendShareFragment share = open(nav, activity, R.id.temperatureTrendShareFragment, cycle, R.id.mainBottomNavFragment);
        assertNotNull(share.getView());
    }

    @After
    public void stopMainActivities() {
        // Runs after each test, also after one that failed.
        Screens.stopMainActivities();
    }

    @Test
    public void startActivityInjectsTheTrialDialog() {
        // Set before the activity is built, so this state is in place when setup creates the
        // activity.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .setNotificationsEnabled(false);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.container);
        nav.navigate(R.id.free_trial_started_dialog);
        // Drains the dialog's work so it has read the switch and dismissed itself before the
        // destination is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // injected, it reads the account's purchase switch (off: no store here) and closes itself
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void babyTrackerKeepsTheProfileItIsOpenedFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NorleRaLaunchActivity.class)
                .putExtra("go_to_screen", 2).putExtra("go_to_profile", "Noah");
        // Set before create, so the launch activity finds a loaded session when it handles the
        // extras.
        HubbleApplication.instance.foregroundState.userPlan = "session"; // the session is loaded
        // Only create runs, so the profile from the extras must already be stored in the
        // preferences when create returns.
        Robolectric.buildActivity(NorleRaLaunchActivity.class, intent).create();
        assertEquals("Noah", new AppPreferences(RuntimeEnvironment.getApplication()).getString("selected_profile", null));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(NavController nav, androidx.fragment.app.FragmentActivity activity,
                                               int screen, Bundle args, int host) {
        // navigate adds the fragment through a transaction that runs only when the main looper
        // does, hence the idle before the destination is checked and the fragment fetched.
        nav.navigate(screen, args);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen, nav.getCurrentDestination().getId());
        // The host's primary navigation fragment is the screen just navigated to. The cast to T is
        // unchecked, so a wrong type fails only at the caller's assignment, with a
        // ClassCastException.
        return (T) activity.getSupportFragmentManager().findFragmentById(host)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
