/*
 * Robolectric tests for the sleep tracker: timing and saving a sleep from the dashboard,
 * overlapping saves into the local cache, editing a sleep on the circular dial, the chart screens,
 * the home-screen widget and cancelling from a notification. Before each test the user is signed
 * in and the sleep repository singleton's private AppSync client is swapped, by reflection, for
 * the test host's. Most tests then build the activity with open(), act on it, and either wait for
 * a mutation on the host or read per-baby keys in plain_shared_pref, whose names contain baby(n).
 * Tests that change process-wide state, the sleep data cache or the default time zone, restore it
 * in a finally block.
 */
package com.jalbebex.android.app.ui.norlera.sleep;

import static app.testing.Trackers.baby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import app.norlera.sleep.AddEditSleepFragment;
import app.norlera.sleep.SleepDataCache;
import app.norlera.sleep.SleepDayHistoryFragment;
import app.norlera.sleep.SleepMonthFragment;
import app.sleep.graphql.GetSleepDataForProfileQuery;
import app.testing.GraphQlHost;
import app.testing.Host;
import app.testing.Trackers;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity;
import com.jalbebex.android.app.ui.norlera.notification.SleepCancelReceiver;
import com.jalbebex.android.app.ui.norlera.util.CircularProgressTimerView;
import com.jalbebex.android.app.ui.norlera.widget.callara.SleepAppWidgetProviderX4;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The sleep tracker (jobs 82–86): dashboard, added sleeps, charts, widget and the cancel from a notification. */
@RunWith(RobolectricTestRunner.class)
public class SleepTrackerTest {
    private GraphQlHost host;

    @Before
    public void signIn() throws Exception {
        Trackers.signedInWith("Mila", "Noah");
        host = new GraphQlHost();
        // The client field is private, so it is set by reflection; this must happen before any
        // activity or widget reaches the repository.
        ReflectionHelpers.setField(AWSSleepTrackerRepository.getInstance(RuntimeEnvironment.getApplication(), null),
                "mAWSAppSyncClient", host.client());
    }

    @After
    public void stopHost() {
        host.stop();
    }

    /**
     * Preferences read and written by the tracker, widget and cancel receiver alike; per-baby keys
     * contain baby(n), for example baby(1) + "sleep_start_time".
     */
    private static SharedPreferences trackerPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("plain_shared_pref", 0);
    }

    /**
     * Builds the activity through setup and runs its posted work before returning.
     */
    private static SleepTrackerActivity open() {
        SleepTrackerActivity activity = Robolectric.buildActivity(SleepTrackerActivity.class).setup().get();
        Trackers.settle();
        return activity;
    }

    @Test
    public void dashboardTimesASleepAndSavesIt() throws Exception {
        SleepTrackerActivity activity = open();
        activity.findViewById(R.id.sleep_start).performClick();
        // Starting a sleep stores a non-zero start time for the first baby.
        assertNotEquals(0, trackerPrefs().getInt(baby(1) + "sleep_start_time", 0));
        // Advances Robolectric's virtual clock by 40 minutes.
        SystemClock.sleep(40 * 60_000);
        activity.findViewById(R.id.sleep_stop).performClick();
        activity.findViewById(R.id.sleep_stop).performClick();

        // Waits for any mutation, whose body must name the first baby.
        String save = host.await("mutation ");
        assertTrue(save.contains(baby(1)));
        activity.onBackPressed();
    }

    @Test
    public void twoSleepsSavedTogetherEachPatchTheWholeCachedList() throws Exception {
        AWSSleepTrackerRepository repository = AWSSleepTrackerRepository.getInstance(RuntimeEnvironment.getApplication(), null);
        AWSAppSyncClient client = ReflectionHelpers.getField(repository, "mAWSAppSyncClient");
        // The same query object is used to seed and to read back the cache, so both touch the same
        // cache entry.
        GetSleepDataForProfileQuery firstPage = new GetSleepDataForProfileQuery(baby(1), false, 100, null);
        // Seeds the cached first page with two sleeps, at sleepDate 1000 and 2000, and no
        // next-page token.
        client.getStore().write(firstPage, new GetSleepDataForProfileQuery.QueryData(new GetSleepDataForProfileQuery.ListNorleRaSleepData(
                "NorleRaSleepDataConnection", List.of(sleep(1000), sleep(2000)), null))).execute();

        // Both adds start before either is awaited, so their updates to the cached list overlap.
        LiveData<Boolean> first = repository.addSleepItem(new SleepData(baby(1), 3000, "1"));
        LiveData<Boolean> second = repository.addSleepItem(new SleepData(baby(1), 4000, "1"));
        // Waits until each LiveData emits its first value, whatever it is.
        Host.await(first, done -> true);
        Host.await(second, done -> true);
        List<Integer> cached = ((GetSleepDataForProfileQuery.QueryData) client.getStore().read(firstPage).execute()).listNorleRaSleepData.items.stream()
                .map(item -> item.fragments.sleepData.sleepDate).collect(Collectors.toList());
        // Distinct count equal to size means no sleepDate appears twice in the cached list.
        assertEquals(cached.stream().distinct().count(), cached.size());
        assertTrue(cached.containsAll(List.of(1000, 2000)));
    }

    /**
     * Builds one cached sleep item for the first baby at the given sleepDate, with the other
     * fields null.
     */
    private static GetSleepDataForProfileQuery.SleepItem sleep(int date) {
        return new GetSleepDataForProfileQuery.SleepItem("NorleRaSleepData", new GetSleepDataForProfileQuery.SleepItem.SleepItemFragments(
                new app.sleep.SleepData("NorleRaSleepData", baby(1), date, null, null, null, "1")));
    }

    @Test
    public void timelineSaysItIsEmptyWhenTheHostCannotBeReached() {
        // Stopped before the screen opens, so its first load fails and the empty view must appear.
        host.stop();
        SleepTrackerActivity activity = open();
        Host.waitFor(() -> activity.findViewById(R.id.tracker_empty_ll).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aSleepOverMidnightOnANewDayAsksForFeedback() throws Exception {
        // Today's UTC midnight in epoch seconds; the stored sleep runs from one hour before it to
        // one hour after, 23:00 to 01:00 UTC.
        int midnight = (int) LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        trackerPrefs().edit().putInt(baby(1) + "sleep_start_time", midnight - 3600)
                .putInt(baby(1) + "sleep_end_time", midnight + 3600).commit();
        SleepTrackerActivity activity = open();
        activity.findViewById(R.id.sleep_stop).performClick();

        assertTrue(host.await("mutation ").contains(baby(1)));
        // Stopping a sleep that crossed into the new day sets enable_sleep_feedback.
        assertTrue(trackerPrefs().getBoolean("enable_sleep_feedback", false));
    }

    @Test
    public void sleepSetOnTheDialReachesTheHost() throws Exception {
        SleepTrackerActivity activity = open();
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        // yesterday, so that any time on the dial lies in the past
        activity.findViewById(R.id.tracker_date_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Trackers.settle();
        CircularProgressTimerView dial = activity.findViewById(R.id.circularProgressTimerView);
        // Drawing into an off-screen bitmap of the view's size runs the dial's drawing without a
        // window.
        Canvas frame = new Canvas(Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888));
        dial.draw(frame);
        // drag the end handle from midnight to three o'clock
        float x = dial.centerX, y = dial.centerY - dial.radius;
        // A point at angle a, measured clockwise from the top, is (cx + r·sin a, cy − r·cos a); a
        // = π/4 is 45°, and at 24 hours per turn 45/360 × 24 h = 3 h.
        float toX = (float) (dial.centerX + dial.radius * Math.sin(Math.PI / 4));
        float toY = (float) (dial.centerY - dial.radius * Math.cos(Math.PI / 4));
        long now = SystemClock.uptimeMillis();
        // Down, move and up share one down time and are 50 ms apart, giving a single drag.
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        dial.draw(frame);
        AddEditSleepFragment add = (AddEditSleepFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sleep_content);
        // The span from start to end must be 3 hours, within 60 seconds.
        assertEquals(3 * 3600, add.endEpochSecond - add.startEpochSecond, 60);
        activity.findViewById(R.id.sleep_save).performClick();

        assertTrue(host.await("mutation ").contains(baby(1)));
    }

    @Test
    public void startDraggedBackAcrossMidnightMovesToTheDayBefore() throws Exception {
        SleepTrackerActivity activity = open();
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        activity.findViewById(R.id.tracker_date_text).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Trackers.settle();
        CircularProgressTimerView dial = activity.findViewById(R.id.circularProgressTimerView);
        Canvas frame = new Canvas(Bitmap.createBitmap(dial.getWidth(), dial.getHeight(), Bitmap.Config.ARGB_8888));
        dial.draw(frame);
        // the end to three o'clock, then the start from midnight back by 5 degrees (20 minutes)
        float[][] drags = {{0, (float) Math.PI / 4}, {0, (float) Math.toRadians(-5)}};
        for (float[] drag : drags) {
            float x = (float) (dial.centerX + dial.radius * Math.sin(drag[0])), y = (float) (dial.centerY - dial.radius * Math.cos(drag[0]));
            float toX = (float) (dial.centerX + dial.radius * Math.sin(drag[1])), toY = (float) (dial.centerY - dial.radius * Math.cos(drag[1]));
            long now = SystemClock.uptimeMillis();
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0));
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, toY, 0));
            dial.draw(frame);
        }
        AddEditSleepFragment add = (AddEditSleepFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sleep_content);
        // The end sits at 3 h and the start moves back 20 minutes onto the previous day, so the
        // span is 3 h 20 min, within 60 seconds.
        assertEquals(3 * 3600 + 20 * 60, add.endEpochSecond - add.startEpochSecond, 60);
    }

    @Test
    public void patternViewOpensTheChartsWithTheBabysBirthDate() {
        SleepTrackerActivity activity = open();
        activity.findViewById(R.id.tracker_view_pattern).performClick();
        // The intent the pattern button started, taken from the shadow activity without launching
        // it.
        Intent charts = shadowOf(activity).getNextStartedActivity();
        assertEquals(SleepGraphActivity.class.getName(), charts.getComponent().getClassName());
        // The birth date travels as yyyy-MM-dd text in the baby_dob extra.
        assertEquals("2024-01-15", charts.getStringExtra("baby_dob"));
        // Builds the chart screen from that same intent, as the platform would.
        SleepGraphActivity graph = Robolectric.buildActivity(SleepGraphActivity.class, charts).setup().get();
        Trackers.settle();
        assertEquals(activity.getString(R.string.view_sleep_pattern), graph.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void widgetStartsTheChosenBabysSleepAndStopOpensTheTracker() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        // Creates a widget instance for the provider with this layout and returns its id.
        int widget = widgets.createWidget(SleepAppWidgetProviderX4.class, R.layout.sleep_app_widget_x4);
        Trackers.settle();
        // The widget's first message shows the first baby's name from the sign-in.
        assertEquals("Mila", ((TextView) widgets.getViewFor(widget).findViewById(R.id.sleep_message_one)).getText().toString());
        widgets.getViewFor(widget).findViewById(R.id.sleep_start_btn).performClick();
        Trackers.settle();
        // the sleep runs for this widget's baby, where the tracker reads it
        assertEquals(1, trackerPrefs().getInt("widget_sleep_state" + baby(1), 0));
        assertNotEquals(0, trackerPrefs().getInt(baby(1) + "sleep_start_time", 0));

        widgets.getViewFor(widget).findViewById(R.id.sleep_stop_btn).performClick();
        Trackers.settle();
        // Stop on the widget starts the launch activity from the application context, with the
        // screen extra and the baby's id.
        Intent tracker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NorleRaLaunchActivity.class.getName(), tracker.getComponent().getClassName());
        assertEquals(9, tracker.getIntExtra("go_to_screen", 0));
        assertEquals(baby(1), tracker.getStringExtra("go_to_profile"));
    }

    @Test
    public void cancelFromTheNotificationEndsOnlyThatBabysSleep() {
        // Two babies each have a running sleep, with different start values.
        trackerPrefs().edit().putInt(baby(1) + "sleep_start_time", 1000).putInt(baby(2) + "sleep_start_time", 2000).commit();
        new SleepCancelReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent().putExtra("go_to_profile", baby(1)));
        Trackers.settle();
        // A default of −1 tells a key written as 0 apart from a removed one; the cancelled baby's
        // start must read 0.
        assertEquals(0, trackerPrefs().getInt(baby(1) + "sleep_start_time", -1));
        // The other baby's start value must be untouched.
        assertEquals(2000, trackerPrefs().getInt(baby(2) + "sleep_start_time", -1));
    }

    @Test
    public void sleepScoreCountsTheMinutesBeyondFullHours() {
        // The old zone is kept for the finally block; UTC makes day boundaries match the UTC
        // midnight used for the cached day.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        // One byte per minute of the day, 1440 in all; the first 470 minutes get one value and the
        // rest another.
        byte[] minutes = new byte[1440];
        Arrays.fill(minutes, (byte) 1);
        Arrays.fill(minutes, 0, 470, (byte) 3);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        // Put straight into the cache so the charts read this day without asking the host.
        SleepDataCache.getInstance().sleepDataByProfile.put(baby(1),
                List.of(new SleepData(baby(1), (int) today.atStartOfDay(ZoneOffset.UTC).toEpochSecond(), minutes)));
        try {
            SleepGraphActivity graph = Robolectric.buildActivity(SleepGraphActivity.class,
                    new Intent().putExtra("baby_dob", "2024-01-15")).setup().get();
            Trackers.settle();
            List<Fragment> pages = ((SleepGraphActivity.SectionsPagerAdapter) graph.viewPager.getAdapter()).fragments;
            SleepMonthFragment month = (SleepMonthFragment) pages.get(1);
            // 7 h 50 min of the 13.5 h that a child over a year needs
            assertEquals("58%", ((SleepDayHistoryFragment) pages.get(0)).sleepScoreText.getText().toString());
            assertEquals("58%", month.sleepScoreValue.getText().toString());
            // Today's bar, at index day of month − 1, must show 470 / 60 ≈ 7.83 hours.
            assertEquals(470 / 60f, month.avgSleepGraph.getBarData().getDataSetByIndex(0)
                    .getEntryForIndex(today.getDayOfMonth() - 1).getY(), 0.01f);
        } finally {
            // Removed so later tests don't see this cached day.
            SleepDataCache.getInstance().remove(baby(1));
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aMonthPickedForABabyBornOnThe31stIsTheMonthShown() {
        // A birth date on the 31st, so picking February starts from a day that month lacks.
        SleepGraphActivity graph = Robolectric.buildActivity(SleepGraphActivity.class,
                new Intent().putExtra("baby_dob", "2024-01-31")).setup().get();
        Trackers.settle();
        View month = graph.getSupportFragmentManager().getFragments().get(1).getView();
        month.findViewById(R.id.calendar_button).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the wheels: child 0 is the month and child 1 the year,
        // and the year is set first.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(1)).setValue(2024);
        ((NumberPicker) wheels.getChildAt(0)).setValue(Calendar.FEBRUARY);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Trackers.settle();
        // The month fragment's label must show the month that was picked.
        assertEquals("Feb 2024", ((TextView) month.findViewById(R.id.date_tv)).getText().toString());
    }
}
