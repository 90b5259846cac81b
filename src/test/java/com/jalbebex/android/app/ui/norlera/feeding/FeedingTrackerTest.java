/*
 * Tests the feeding tracker under Robolectric, with JobScheduler shadowed by
 * RecordingJobScheduler, which keeps enqueued work intents in its static WORK list. Before each
 * test, signIn creates two babies and points the FeedingRepository singleton's appSyncClient at a
 * fresh GraphQlHost. The tests await that host's operations by name or by a substring such as a
 * profile id. stopHost ends the host and empties JobIntentService's static enqueuer map, so each
 * test's scheduler shadow is used again. Tests cover manual and timed feeds, the timeline, the
 * pattern view, reminder scheduling and notifications, and the home-screen widget's timers, save
 * and removal.
 */
package com.jalbebex.android.app.ui.norlera.feeding;

import static app.testing.Trackers.baby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.recyclerview.widget.RecyclerView;

import app.feeding.FeedingItem;
import app.feeding.FeedingRepository;
import app.feeding3.FeedingTrackerFragment;
import app.testing.GraphQlHost;
import app.testing.Host;
import app.testing.RecordingJobScheduler;
import app.testing.Trackers;

import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.notification.FeedingReceiver;
import com.jalbebex.android.app.ui.norlera.widget.FeedingAppWidgetProviderX4;
import com.jalbebex.android.app.ui.norlera.widget.FeedingWidgetDataUpdateJobService;
import com.jalbebex.android.app.ui.norlera.widget.TrackerWidgetJobIntentService;
import com.jalbebex.care.R;

import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

/** The feeding tracker (jobs 66–71): its screens, reminders and widget, up to the GraphQL host. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingJobScheduler.class)
public class FeedingTrackerTest {
    /**
     * Set up anew for each test in signIn and stopped in stopHost.
     */
    private GraphQlHost host;

    @Before
    public void signIn() throws Exception {
        Trackers.signedInWith("Mila", "Noah");
        host = new GraphQlHost();
        // The repository is a shared instance, so replacing its client sends every screen's
        // GraphQL calls in this test to the local host. It is set again before each test because
        // the instance outlives the test.
        FeedingRepository.getInstance(RuntimeEnvironment.getApplication(), null).appSyncClient = host.client();
        // WORK is static, so without clearing it, intents from earlier tests could match the
        // search for the save action.
        RecordingJobScheduler.WORK.clear();
    }

    @After
    public void stopHost() {
        host.stop();
        // JobIntentService keeps each service's enqueuer, with this test's job scheduler, in a static map
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
    }

    /**
     * Builds the tracker for the selected baby, which signIn leaves as the first one, and settles
     * so the timeline has loaded before any clicks.
     */
    private static FeedingTrackerActivity open() {
        FeedingTrackerActivity activity = Robolectric.buildActivity(FeedingTrackerActivity.class).setup().get();
        Trackers.settle();
        return activity;
    }

    /**
     * Reads variables.input from the raw operation the host recorded, and throws JSONException if
     * that path is absent.
     */
    private static JSONObject input(String operation) throws Exception {
        return new JSONObject(operation).getJSONObject("variables").getJSONObject("input");
    }

    @Test
    public void addedBreastFeedReachesTheHostWithItsDurations() throws Exception {
        FeedingTrackerActivity activity = open();
        // tracking_add opens manual entry, where each side's time is typed in minutes.
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        ((EditText) activity.findViewById(R.id.left_min_et)).setText("5");
        ((EditText) activity.findViewById(R.id.right_min_et)).setText("3");
        activity.findViewById(R.id.feeding_save).performClick();

        // Minutes become seconds: 5 min is 300 and 3 min is 180, with a total of 480. subType is
        // Both because both sides have time, and profileId is the first baby, the default
        // selection.
        JSONObject input = input(host.await("AddFeeding"));
        assertEquals(baby(1), input.getString("profileId"));
        assertEquals("Both", input.getString("subType"));
        assertEquals(300, input.getInt("totalTimeLeft"));
        assertEquals(180, input.getInt("totalTimeRight"));
        assertEquals(480, input.getInt("totalTime"));
        // the time entered (now), not the epoch's start
        assertEquals(System.currentTimeMillis() / 60000, input.getLong("epochValue") / 60, 2);
    }

    @Test
    public void timelineOfTheChosenBabyAndTheBreastTimersSave() throws Exception {
        FeedingTrackerActivity activity = open();
        Spinner babies = activity.findViewById(R.id.baby_switch_spinner);
        assertEquals(2, babies.getCount());
        babies.setSelection(1);
        Trackers.settle();
        assertEquals(baby(2), Trackers.appPrefs().getString("selected_profile", null));
        host.await(baby(2));

        TextView left = activity.findViewById(R.id.feeding_left_btn);
        // The first click starts the left timer and relabels the button pause. SystemClock.sleep
        // moves Robolectric's clock 307 s on without a real wait, and the second click stops the
        // timer.
        left.performClick();
        assertEquals(activity.getString(R.string.pause), left.getText().toString());
        SystemClock.sleep(307_000);
        left.performClick();
        // Running timers are kept as one JSON string in plain_shared_pref under
        // feeding_tracker_detail, with each duration map keyed by profile id and valued in
        // milliseconds.
        String timers = RuntimeEnvironment.getApplication().getSharedPreferences("plain_shared_pref", 0)
                .getString("feeding_tracker_detail", "");
        // the left side's time is kept in the store's rightBreast entries
        assertEquals(307_000, new JSONObject(timers).getJSONObject("rightBreastDuration").getLong(baby(2)));

        // The right side runs 120 s. The save sends whole seconds: 307 left, 120 right and 427 in
        // total.
        TextView right = activity.findViewById(R.id.feeding_right_btn);
        right.performClick();
        SystemClock.sleep(120_000);
        right.performClick();
        activity.findViewById(R.id.feeding_save_btn).performClick();
        JSONObject input = input(host.await("AddFeeding"));
        assertEquals(baby(2), input.getString("profileId"));
        assertEquals(307, input.getInt("totalTimeLeft"));
        assertEquals(120, input.getInt("totalTimeRight"));
        assertEquals(427, input.getInt("totalTime"));
    }

    @Test
    public void timelineSaysItIsEmptyWhenTheHostCannotBeReached() {
        // The host is stopped before the screen opens, so the timeline fetch fails. waitFor polls
        // until the empty view shows, because that failure arrives asynchronously.
        host.stop();
        FeedingTrackerActivity activity = open();
        Host.waitFor(() -> activity.findViewById(R.id.tracker_empty_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void patternViewAsksTheHostForTheBabysFeeds() throws Exception {
        FeedingTrackerActivity activity = open();
        // The operation count is taken before the tap, so the loop waits up to 100 × 50 ms, five
        // seconds, for a new one. The first new operation must be the profile's feeds query.
        int before = host.operations.size();
        activity.findViewById(R.id.tracker_view_pattern).performClick();
        Trackers.settle();
        // The chart's axis title is formatted with the selected baby's name, Mila.
        assertEquals(activity.getString(R.string.feed_detail, "Mila"),
                ((TextView) activity.findViewById(R.id.feed_y_axis_title_tv)).getText().toString());
        for (int i = 0; i < 100 && host.operations.size() == before; i++) Thread.sleep(50);
        assertTrue(host.operations.get(before).contains("GetFeedingForProfile"));
    }

    @Test
    public void reminderDurationIsStoredAndScheduled() {
        FeedingTrackerActivity activity = open();
        activity.findViewById(R.id.feeding_settings).performClick();
        Trackers.settle();
        // Tapping the reminder time opens a popup list. Item 1 is the 1.5-hour choice, shown as
        // the new reminder time.
        activity.findViewById(R.id.feeding_reminder_time).performClick();
        ListView durations = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.reminder_listview);
        shadowOf(durations).performItemClick(1);

        assertEquals("1.5 hours", ((TextView) activity.findViewById(R.id.feeding_reminder_time)).getText().toString());
        // The duration is stored per profile in milliseconds: 90 × 60000 is 5,400,000. The job's
        // latency is checked only as more than 89 minutes, leaving a minute's slack below 90.
        assertEquals(90 * 60_000L, RuntimeEnvironment.getApplication().getSharedPreferences("plain_shared_pref", 0)
                .getLong("feeding_reminder_duration_" + baby(1), 0));
        JobInfo reminder = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(baby(1), reminder.getExtras().getString("profile_ID"));
        assertTrue(reminder.getMinLatencyMillis() > 89 * 60_000L);
    }

    @Test
    public void reminderSwitchedBackOnWaitsThreeHoursWhenNoDurationIsStored() {
        FeedingTrackerActivity activity = open();
        activity.findViewById(R.id.feeding_settings).performClick();
        Trackers.settle();
        // Two clicks turn the reminder off and then on again. With no duration stored, the job is
        // scheduled for three hours, checked as over 179 minutes.
        View reminder = activity.findViewById(R.id.feeding_reminder_notification);
        reminder.performClick();
        reminder.performClick();

        JobInfo job = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getAllPendingJobs().get(0);
        assertEquals(baby(1), job.getExtras().getString("profile_ID"));
        assertTrue(job.getMinLatencyMillis() > 179 * 60_000L);
    }

    @Test
    public void reminderAlarmNotifiesForItsBaby() {
        // The receiver is called directly with the extras an alarm carries, and the notification
        // title is formatted with profile_name.
        Intent alarm = new Intent().putExtra("profile_ID", baby(2)).putExtra("profile_name", "Noah");
        new FeedingReceiver().onReceive(RuntimeEnvironment.getApplication(), alarm);
        Trackers.settle();
        Notification posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feeding_notification_title, "Noah"),
                posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void widgetTimesBothSidesAndHandsTheFeedOnToBeSaved() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // The widget is created for the first baby, whose name appears once the update settles.
        int widget = widgets.createWidget(FeedingAppWidgetProviderX4.class, R.layout.feeding_app_widget_x4);
        Trackers.settle();
        assertEquals("Mila", ((TextView) widgets.getViewFor(widget).findViewById(R.id.feeding_profile_name)).getText().toString());
        // Each side is started, the clock is moved 240 s for left and 180 s for right, and the
        // side is stopped. The widget then shows minutes and seconds per side, 04:00 and 03:00.
        for (int side : new int[] {R.id.feeding_left_btn, R.id.feeding_right_btn}) {
            widgets.getViewFor(widget).findViewById(side).performClick();
            Trackers.settle();
            SystemClock.sleep(side == R.id.feeding_left_btn ? 240_000 : 180_000);
            widgets.getViewFor(widget).findViewById(side).performClick();
            Trackers.settle();
        }
        View view = widgets.getViewFor(widget);
        assertEquals("04:00 03:00", ((TextView) view.findViewById(R.id.left_right_timer_info)).getText().toString());
        view.findViewById(R.id.feeding_save_btn).performClick();
        Trackers.settle();
        // A real 300 ms pause between two settles gives work begun on other threads time to reach
        // the scheduler before WORK is searched.
        Thread.sleep(300);
        Trackers.settle();

        Intent save = RecordingJobScheduler.WORK.stream()
                .filter(work -> "actiona_save_breast_feed".equals(work.getAction())).findFirst().get();
        // Pending job 9876 is the one the recording scheduler holds for
        // TrackerWidgetJobIntentService.
        assertEquals(TrackerWidgetJobIntentService.class.getName(),
                RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class).getPendingJob(9876).getService().getClassName());
        // The handed-on item carries 240 s and 180 s per side, while bottleAmount holds their 420
        // s total and note holds the sub-type Both. The untimed-row test at the end builds its
        // timed item the same way: 300 + 180 with 480.
        FeedingItem feed = (FeedingItem) save.getSerializableExtra("feeding_data");
        assertEquals(240, feed.leftDuration);
        assertEquals(180, feed.rightDuration);
        assertEquals(420, feed.bottleAmount);
        assertEquals("Both", feed.note);
        // both sides' timers are cleared once the feed is handed on
        JSONObject timers = new JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences("plain_shared_pref", 0)
                .getString("feeding_tracker_detail", ""));
        assertEquals(0, timers.getJSONObject("rightBreastCount").getInt(baby(1)));
        assertEquals(0, timers.getJSONObject("bottleCount").getInt(baby(1)));
    }

    @Test
    public void removedWidgetStopsItsBabysFeedRefreshJob() {
        Context context = RuntimeEnvironment.getApplication();
        // The provider finds a widget's baby under widget_selected_profile plus the widget id,
        // here 7.
        context.getSharedPreferences("plain_shared_pref", 0).edit().putString("widget_selected_profile7", baby(1)).commit();
        JobScheduler jobs = context.getSystemService(JobScheduler.class);
        // The refresh job's id is the baby's UUID hash plus 1928, the id the provider is expected
        // to cancel. A 900000 ms latency keeps it pending until then.
        int job = UUID.fromString(baby(1)).hashCode() + 1928;
        jobs.schedule(new JobInfo.Builder(job, new ComponentName(context, FeedingWidgetDataUpdateJobService.class))
                .setMinimumLatency(900000L).build());
        // the system tells the provider of the removal; its disable hook follows with no ids left
        new FeedingAppWidgetProviderX4().onReceive(context,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        Trackers.settle();
        // A null pending job means the removal cancelled it.
        assertNull(jobs.getPendingJob(job));
    }

    @Test
    public void widgetSavesAPausedBottleFeedWithTheTimeItRan() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        int widget = widgets.createWidget(FeedingAppWidgetProviderX4.class, R.layout.feeding_app_widget_x4);
        Trackers.settle();
        // The bottle timer runs 60 s, is paused, and then sits 30 s more before save. Save starts
        // NorleRaLaunchActivity with the run time in milliseconds.
        widgets.getViewFor(widget).findViewById(R.id.feeding_bottle_btn).performClick();
        Trackers.settle();
        SystemClock.sleep(60_000);
        widgets.getViewFor(widget).findViewById(R.id.feeding_bottle_pause_btn).performClick();
        Trackers.settle();
        SystemClock.sleep(30_000);
        widgets.getViewFor(widget).findViewById(R.id.feeding_bottle_save_btn).performClick();
        Trackers.settle();

        Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NorleRaLaunchActivity.class.getName(), save.getComponent().getClassName());
        // the paused timer ran 60 s; the 30 s after the pause are not counted
        assertEquals(60_000L, save.getLongExtra("bottle_feeding_time", 0));
    }

    @Test
    public void staleImageLinksAreAskedForWithTheSignedInToken() {
        FeedingTrackerActivity activity = open();
        FeedingTrackerFragment timeline = (FeedingTrackerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.feeding_content);
        // A fresh REST host's image repository replaces the view model's, so the link request for
        // a random image id is recorded. Its second argument is the header map, which must carry
        // the signed-in token.
        Host rest = new Host();
        timeline.trackerViewModel.repository = rest.component.imageTrackerRepositoryProvider.get();
        timeline.loadImages(Arrays.asList(UUID.randomUUID()));
        assertEquals("token-1", ((Map<?, ?>) rest.call("getImageByImageId").args().get(1)).get("X-Auth-Token"));
    }

    @Test
    public void untimedBothSidesFeedHidesTheDurationOfTheRowItsViewShowedBefore() {
        FeedingTrackerActivity activity = open();
        FeedingTrackerFragment timeline = (FeedingTrackerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.feeding_content);
        // Both feeds are Breast with note Both and lie an hour apart, 3600 s. Only the first has
        // durations, 300 + 180 with 480 in bottleAmount. Binding one holder to row 0 and then row
        // 1 checks that a reused view hides the duration it showed before.
        FeedingItem timed = new FeedingItem(1_700_000_000, baby(1), "Breast");
        timed.note = "Both";
        timed.leftDuration = 300;
        timed.rightDuration = 180;
        timed.bottleAmount = 480;
        FeedingItem untimed = new FeedingItem(1_700_003_600, baby(1), "Breast");
        untimed.note = "Both";
        timeline.timelineAdapter.addRecords(Arrays.asList(timed, untimed));
        RecyclerView.ViewHolder row = timeline.timelineAdapter.createViewHolder(timeline.timelineRecycler, 0);
        timeline.timelineAdapter.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.duration_text).getVisibility());
        timeline.timelineAdapter.bindViewHolder(row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.duration_text).getVisibility());
    }
}
