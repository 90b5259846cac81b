package com.jalbebex.android.app.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.care.R;

import app.testing.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's activity hosts the app's screens: each opens from its navigation graph with its
 * injected view model, layout and binding.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @After
    public void stopMainScreens() {
        Screens.stopMainActivities();
    }

    @Test
    public void mainActivityOpensItsScreens() throws InterruptedException {
        // Started as the other main-screen tests start it: the account lookup stops at its hidden path
        // (the host), also when its stored account is read later than the activity's setup.
        MainActivity activity = Screens.mainActivity();
        NavController navController = Navigation.findNavController(activity, R.id.mainBottomNavFragment);
        int[] screens = {R.id.devicesFragment, R.id.cameraViewFragment, R.id.eventsFragment, R.id.galleryFragment,
                R.id.dailySummaryFragment, R.id.deviceSettingsFragment, R.id.prenatalHomeFragment,
                R.id.launchKickTracker, R.id.thermometerDashboardFragment, R.id.plansFragment};
        for (int screen : screens) {
            // Arguments without a default get the neutral value a caller may pass: null, 0 or false.
            Bundle args = new Bundle();
            navController.getGraph().findNode(screen).getArguments().forEach((name, argument) -> {
                if (!argument.isDefaultValuePresent()) {
                    String type = argument.getType().getName();
                    if (type.equals("integer")) args.putInt(name, 0);
                    else if (type.equals("boolean")) args.putBoolean(name, false);
                    else args.putString(name, null);
                }
            });
            if (screen == R.id.cameraViewFragment) args.putString("deviceRegId", "camera-1");
            navController.navigate(screen, args);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen, navController.getCurrentDestination().getId());
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                    .getChildFragmentManager().getPrimaryNavigationFragment();
            assertNotNull(shown.getView());
        }
    }
}
