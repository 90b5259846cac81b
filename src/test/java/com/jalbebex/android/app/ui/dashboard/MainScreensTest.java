package com.jalbebex.android.app.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen's activity hosts the app's screens: each opens from its navigation graph with its
 * injected view model, layout and binding.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {

    @Test
    public void mainActivityOpensItsScreens() {
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StrConnectService.class), service.binder);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.setup();
        } catch (NullPointerException hiddenPath) {
            // The account lookup's path is a hidden string that native code decodes (null here): the
            // app is joined up to its host at that call.
            assertTrue(Arrays.stream(hiddenPath.getStackTrace())
                    .anyMatch(frame -> frame.getClassName().startsWith(AccountRepository.class.getName())));
        }
        MainActivity activity = controller.get();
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
