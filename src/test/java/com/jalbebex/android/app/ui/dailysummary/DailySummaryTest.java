package com.jalbebex.android.app.ui.dailysummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.DailySummaryRepository;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.Cameras;

/**
 * The daily summaries of the camera picked in the camera list, opened from the monitor tab: the
 * list asks its server for them, and the screen offers casting where the cast framework is.
 */
@RunWith(RobolectricTestRunner.class)
public class DailySummaryTest {

    private MainActivity activity;

    @After
    public void close() {
        Cameras.close();
    }

    private DailySummaryFragment open() {
        activity = Cameras.start(Cameras.data("010644AABBCC01", "Cam 1", true));
        activity.deviceViewModel.primaryDevice.setValue(Cameras.device(activity, "010644AABBCC01"));
        // The summaries' path on the server is a hidden string (host).
        NullPointerException hiddenPath = assertThrows(NullPointerException.class, () -> {
            Cameras.monitor(activity).navigate(R.id.dailySummaryFragment);
            Cameras.shown(activity);
        });
        assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(DailySummaryRepository.class.getName())));
        return Cameras.shown(activity);
    }

    @Test
    public void theListAsksTheServerForThePickedCamerasSummaries() {
        DailySummaryFragment summaries = open();
        assertEquals("Cam 1", summaries.device.getDeviceData().getName());
        assertEquals(Boolean.TRUE, summaries.loadingVisible.getValue());
    }

    @Test
    public void withoutTheCastFrameworkNoCastButtonShows() {
        DailySummaryFragment summaries = open();
        // The cast framework comes with Play services (host): no cast context, no cast button.
        assertNull(summaries.castContext);
        assertNull(summaries.mediaRouteMenuItem);
    }
}
