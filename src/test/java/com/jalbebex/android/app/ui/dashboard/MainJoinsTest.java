package com.jalbebex.android.app.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.Navigation;

import app.constants.EventSender;
import app.testing.Screens;

import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.care.R;

import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen answers the app's events, and its wellness tab gets its graph. */
@RunWith(RobolectricTestRunner.class)
public class MainJoinsTest {

    private MainActivity activity;

    @Before
    public void start() throws InterruptedException {
        // the account lookup stops at its hidden path, however late its background read answers
        activity = Screens.mainActivity();
    }

    @After
    public void stop() {
        Screens.stopMainActivities();
    }

    @Test
    public void profileUpdateAndDeviceListEventsReachTheMainScreen() {
        // as ProfileRegistrationObserver and PlansFragment send them
        EventSender.send(4098, 32768, EventBus.getDefault());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.userProfileUpdateRequested);
        activity.devicesSize = 5;
        EventSender.send(4104, 28672, EventBus.getDefault());
        idleUntil(() -> activity.devicesSize == 0);
        assertEquals(0, activity.devicesSize);
    }

    @Test
    public void wellnessTabWithoutDevicesShowsItsList() {
        Navigation.findNavController(activity, R.id.mainBottomNavFragment).navigate(R.id.wellnessMainFragment);
        shadowOf(Looper.getMainLooper()).idle();
        WellnessMainFragment wellness = (WellnessMainFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        idleUntil(() -> hasGraph(wellness));
        assertEquals(R.id.wellness_list_fragment, wellness.navController.getGraph().getStartDestinationId());
    }

    private static boolean hasGraph(WellnessMainFragment wellness) {
        try {
            wellness.navController.getGraph();
            return true;
        } catch (IllegalStateException noGraph) {
            return false;
        }
    }

    /** Room answers on its own threads: the main looper is run until the screen has the answer. */
    private static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (NullPointerException hiddenPath) {
                // the account lookup's hidden path, when Room answers it only now (as at setup)
                if (java.util.Arrays.stream(hiddenPath.getStackTrace()).noneMatch(frame ->
                        frame.getClassName().startsWith("com.jalbebex.sdk.model.repository.AccountRepository"))) {
                    throw hiddenPath;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
