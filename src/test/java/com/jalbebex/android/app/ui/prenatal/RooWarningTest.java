/*
 * Drives the prenatal home inside the main activity under Robolectric. Each test navigates the
 * bottom-nav host to the prenatal home and takes the shown fragment. One test answers the warning
 * dialog with "do not show again". Another replaces the view model's tracker repository with one
 * that serves two pages, then waits for the summed count.
 */
package com.jalbebex.android.app.ui.prenatal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import androidx.navigation.Navigation;

import app.health.log.TrackerType;
import app.securestore.PlainPreferences;
import app.testing.Cameras;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.KickData;

import io.reactivex.Observable;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The prenatal home: its warning icon's dialog's "do not show again" closes it and keeps the answer,
 * and today's kicks are summed over every page of the kick records.
 */
@RunWith(RobolectricTestRunner.class)
public class RooWarningTest {

    @After
    public void tearDown() {
        // Paired with the start in openHome so no activity carries into the next test.
        Cameras.close();
    }

    PrenatalHomeFragment openHome() {
        MainActivity activity = Cameras.start();
        Navigation.findNavController(activity, R.id.mainBottomNavFragment).navigate(R.id.prenatalHomeFragment, new Bundle());
        // Running pending main-thread work attaches the destination before it is looked up.
        Cameras.idle(Duration.ZERO);
        // The host's primary navigation fragment is the destination just navigated to.
        return (PrenatalHomeFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * A null nextToken marks the last page.
     */
    static HealthDataList page(String nextToken, HealthData... records) {
        HealthDataList page = new HealthDataList();
        page.setHealthDataList(Arrays.asList(records));
        page.setNextToken(nextToken);
        return page;
    }

    @Test
    public void dontShowAgainKeepsTheAnswer() {
        PrenatalHomeFragment home = openHome();
        home.binding.includedHome.endIcon.performClick();

        Dialog warning = ShadowDialog.getLatestDialog();
        warning.findViewById(R.id.dont_show_again).performClick();
        assertFalse(warning.isShowing());
        // The default is false, so true proves the answer was written.
        assertTrue(home.appPrefs.prefs.getBoolean("roo_warning_key", false));
    }

    @Test
    public void todaysKicksAreSummedOverAllPages() {
        PrenatalHomeFragment home = openHome();
        // Seconds, as the kick records hold; now - 86400 is yesterday.
        int now = (int) (System.currentTimeMillis() / 1000);
        // the kick records' GraphQL server is a host: its two pages are answered here
        home.viewModel.trackerRepository = new AWSPrenatalTrackerRepository(home.requireActivity().getApplication(),
                new PlainPreferences(home.requireContext())) {
            @Override
            public Observable<HealthDataList> getHealthDataForProfileByType(String profileId, TrackerType type, int limit,
                                                                             String nextToken, TrackerUtil.ResponseType responseType) {
                // A null token returns the first page, pointing to "page-2" with 3 kicks today and
                // 5 yesterday. Any other token returns the last page with 4 today, so today's
                // total is 3 + 4 = 7.
                return Observable.just(nextToken == null
                        ? page("page-2", new KickData(now, profileId, "20", 3, 60), new KickData(now - 86400, profileId, "20", 5, 60))
                        : page(null, new KickData(now, profileId, "20", 4, 60)));
            }
        };
        // A null token starts from the first page.
        home.loadKickHistory("mother-1", null, TrackerUtil.ResponseType.CACHE_ONLY);
        // The sum arrives asynchronously, so the main thread runs until the LiveData holds 7.
        Cameras.idleUntil(() -> Integer.valueOf(7).equals(home.viewModel.moodStrokeColor.getValue()));
        assertEquals(7, (int) home.viewModel.moodStrokeColor.getValue());
    }
}
