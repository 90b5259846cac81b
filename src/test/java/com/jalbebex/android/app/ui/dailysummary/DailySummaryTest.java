package com.jalbebex.android.app.ui.dailysummary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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

    /**
     * Job 50: the card's summary control opens the summaries of a camera on the user's plan, whose
     * stored row has video analytics; a camera on the free plan is offered a plan instead.
     */
    @Test
    public void theCardOpensThePlansSummariesAndOffersAPlanForAFreeCamera() {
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

        NullPointerException hiddenPath = assertThrows(NullPointerException.class, () -> {
            cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.daily_summary).performClick();
            Cameras.shown(activity);
        });
        assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(DailySummaryRepository.class.getName())));
        assertEquals(R.id.dailySummaryFragment, (int) opened.get(opened.size() - 1));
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
