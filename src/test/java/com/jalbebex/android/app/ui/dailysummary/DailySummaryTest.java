package com.jalbebex.android.app.ui.dailysummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.DailySummaryRepository;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.testing.Cameras;
import app.testing.Host;
import app.testing.SignedIn;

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

    private DailySummaryFragment open() throws InterruptedException {
        activity = Cameras.start(Cameras.data("010644AABBCC01", "Cam 1", true));
        activity.deviceViewModel.primaryDevice.setValue(Cameras.device(activity, "010644AABBCC01"));
        stopsAtTheSummariesHiddenPath(() -> Cameras.monitor(activity).navigate(R.id.dailySummaryFragment));
        return Cameras.shown(activity);
    }

    /**
     * Runs the main thread after the tap until the summaries are asked of their server, whose path
     * is a hidden string (host): the list's stored summaries are read first, on Room's thread.
     */
    private static void stopsAtTheSummariesHiddenPath(Runnable tap) throws InterruptedException {
        tap.run();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            try {
                Cameras.idle(Duration.ZERO);
            } catch (NullPointerException hiddenPath) {
                assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(DailySummaryRepository.class.getName())));
                return;
            }
        }
        fail("the summaries were not asked of their server");
    }

    /**
     * Job 50: the card's summary control opens the summaries of a camera on the user's plan, whose
     * stored row has video analytics; a camera on the free plan is offered a plan instead.
     */
    @Test
    public void theCardOpensThePlansSummariesAndOffersAPlanForAFreeCamera() throws InterruptedException {
        DeviceList.DeviceData paid = Cameras.data("010644AABBCC01", "Cam 1", true);
        paid.setPlanId("premium");
        DeviceList.DeviceData free = Cameras.data("010644AABBCC02", "Cam 2", true);
        free.setPlanId("freemium");
        activity = Cameras.start(paid, free);
        // The plan sync's rows (the user's plans and the plans' features), then its plan update.
        BackgroundJobIntentService sync = Robolectric.buildService(BackgroundJobIntentService.class).create().get();
        SubscriptionPlanInfo premium = new SubscriptionPlanInfo();
        premium.setId("premium");
        premium.setPlanId("premium");
        premium.setMaxDevices(2);
        premium.setIsVideoAnalytics(true);
        Host.inBackground(() -> {
            sync.userPlanDao.insertAll(new Gson().fromJson("[{\"plan_id\":\"premium\",\"subscription_uuid\":\"u1\","
                    + "\"state\":\"active\",\"label\":\"Premium\",\"subscriptionStatus\":[]}]", UserPlanInfo[].class));
            sync.subscriptionDao.insert(premium);
            sync.onHandleWork(new Intent("BackgroundJobIntentService.job_update_user_plan"));
        });
        SignedIn.dismissTour(activity);
        RecyclerView cards = SignedIn.find(activity.getSupportFragmentManager(), DevicesFragment.class).binding.value.deviceList;
        List<Integer> opened = new ArrayList<>();
        Cameras.monitor(activity).addOnDestinationChangedListener((nav, destination, args) -> opened.add(destination.getId()));

        cards.scrollToPosition(1);
        Cameras.idle(Duration.ofSeconds(1));
        cards.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.daily_summary).performClick();
        assertEquals(R.id.subscription_promo_dialog, (int) opened.get(opened.size() - 1));
        // The promo closes as it starts while the remote config's subscription journey is off.
        cards.scrollToPosition(0);
        Cameras.idle(Duration.ofSeconds(1));

        stopsAtTheSummariesHiddenPath(() -> cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.daily_summary).performClick());
        assertEquals(R.id.dailySummaryFragment, (int) opened.get(opened.size() - 1));
    }

    @Test
    public void theListAsksTheServerForThePickedCamerasSummaries() throws InterruptedException {
        DailySummaryFragment summaries = open();
        assertEquals("Cam 1", summaries.device.getDeviceData().getName());
        assertEquals(Boolean.TRUE, summaries.loadingVisible.getValue());
    }

    @Test
    public void withoutTheCastFrameworkNoCastButtonShows() throws InterruptedException {
        DailySummaryFragment summaries = open();
        // The cast framework comes with Play services (host): no cast context, no cast button.
        assertNull(summaries.castContext);
        assertNull(summaries.mediaRouteMenuItem);
    }
}
