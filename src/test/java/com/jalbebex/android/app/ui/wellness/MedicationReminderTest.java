/*
 * Robolectric tests of a profile's medication reminders, all for the ANN profile id taken from
 * TemperatureEntryTest. Two tests go through the wellness dashboard with the WellnessTab helpers
 * and then check the HubbleDb rows and the WorkManager unique work named by each reminder's tag.
 * Three tests call ThermometerNotificationScheduler directly, then run the queued work by hand:
 * they read its WorkSpec, build WorkerParameters from its stored input and create
 * ThermometerNotificationWorker through the configured worker factory. The last test compares how
 * the view model and the scheduler turn a date and time string into milliseconds under the system
 * 12/24-hour setting.
 */
package com.jalbebex.android.app.ui.wellness;

import static com.jalbebex.android.app.ui.wellness.TemperatureEntryTest.ANN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel;
import com.jalbebex.android.app.ui.wellness.thermometer.RemaindersListFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationScheduler;
import com.jalbebex.android.app.ui.wellness.thermometer.notification.ThermometerNotificationWorker;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.repository.RemainderRepository;
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import app.testing.Host;
import app.testing.Screens;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Medication reminders of a profile: set from the dashboard, listed, switched, and posted when due. */
@RunWith(RobolectricTestRunner.class)
public class MedicationReminderTest {

    /**
     * Main activities are stopped after each test so that no screen from one test is still running
     * when the next one starts.
     */
    @After
    public void stopMainScreens() {
        Screens.stopMainActivities();
    }

    /**
     * Reads ANN's reminder rows; the predicate accepts every result, so the first list the query
     * yields is returned, an empty one included.
     */
    private static List<MedicationRemainderData> stored(HubbleDb db) {
        return Host.await(db.remainderDao().getRemainderData(ANN), rows -> true);
    }

    /**
     * remindMe and repeat are spinner positions, not values: choose(row, 1, 0) picks the second
     * remind-me entry and the first repeat entry.
     */
    private static void choose(View row, int remindMe, int repeat) {
        ((Spinner) row.findViewById(R.id.medication_remainder_item)).setSelection(remindMe);
        ((Spinner) row.findViewById(R.id.medication_remainder_duration)).setSelection(repeat);
    }

    /** Job 116: a reminder with nothing chosen is refused; two chosen ones are stored, scheduled and confirmed. */
    @Test
    public void remindersAreCheckedStoredAndScheduled() throws Exception {
        WellnessTab tab = TemperatureEntryTest.dashboard();
        // With no reminders stored, the dashboard's medication_reminder action opens the reminder
        // form; in the next test, with reminders stored, it opens the list instead.
        TemperatureEntryTest.dashboardAction(tab, "medication_reminder", ANN);
        View screen = tab.screen(MedicationReminderFragment.class).requireView();
        RecyclerView rows = screen.findViewById(R.id.medication_item_recycler_view);
        // The save control is taken as the first Button found in the screen.
        Button save = WellnessTab.first(screen, Button.class);
        // The form starts with one empty row, and that row is saved untouched to get the refusal.
        tab.await(() -> rows.getChildCount() == 1);

        save.performClick();
        assertEquals(tab.activity.getString(R.string.mvr_error_msg), Screens.snackbarText(tab.activity));
        // The refusal's message times out before the reminders are chosen, so the confirmation
        // later shows on its own rather than behind it.
        for (int i = 0; i < 50 && Screens.snackbarText(tab.activity) != null; i++) {
            // At most 50 steps of 100 ms each, so the refusal gets up to five seconds of looper
            // time to go away.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        choose(rows.getChildAt(0), 1, 0);
        // Add more appends a second row, which is waited for before its spinners are set.
        screen.findViewById(R.id.add_more).performClick();
        tab.await(() -> rows.getChildCount() == 2);
        choose(rows.getChildAt(1), 2, 2);
        tab.await(() -> true);
        save.performClick();

        // The message shows as the screen goes back to the dashboard, after the refusal's message
        // has gone. It is read as soon as it shows: a short message can be gone by the time the
        // screen's transitions have run.
        String saved = tab.activity.getString(R.string.reminder_saved_successfully);
        assertEquals(saved, Screens.snackbarText(tab.activity, saved));
        tab.await(() -> tab.nav.getCurrentDestination().getId() == R.id.thermometerDashboardFragment);
        HubbleDb db = WellnessTab.db();
        List<MedicationRemainderData> reminders = stored(db);
        // The database is closed before the assertions, so a failing assertion does not leave it
        // open.
        db.close();
        assertEquals(2, reminders.size());
        for (MedicationRemainderData reminder : reminders) {
            assertTrue(reminder.getReminderState());
            // Each reminder's tag is the unique work name; the first WorkInfo under that name must
            // be waiting to run.
            WorkInfo work = WorkManagerImpl.getInstance(tab.activity).getWorkInfosForUniqueWork(reminder.getTag()).get().get(0);
            assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        }
    }

    /**
     * Builds an enabled reminder for ANN dated today in dd/MM/yyyy form at 11:59 PM, written in
     * 12-hour form; the tag becomes its unique work name when it is scheduled.
     */
    private static MedicationRemainderData reminder(String remindMe, String repeat, String tag) {
        MedicationRemainderData reminder = new MedicationRemainderData();
        reminder.setProfileId(ANN);
        reminder.setRemindMe(remindMe);
        reminder.setRepeatStatus(repeat);
        reminder.setDate(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new java.util.Date()));
        reminder.setTime("11:59 PM");
        reminder.setTag(tag);
        reminder.setReminderState(true);
        return reminder;
    }

    /** Job 117: stored reminders are listed; one is switched off and another deleted once confirmed. */
    @Test
    public void storedRemindersAreSwitchedOffAndDeleted() throws Exception {
        HubbleDb db = WellnessTab.db();
        // The two rows are inserted off the main thread before the dashboard opens, so the list
        // screen finds both.
        Host.inBackground(() -> db.remainderDao().insertAll(List.of(reminder("Temperature", "once", "Temperature_1"),
                reminder("Medication", "daily", "Medication_2"))));
        WellnessTab tab = TemperatureEntryTest.dashboard();
        TemperatureEntryTest.dashboardAction(tab, "medication_reminder", ANN);
        View screen = tab.screen(RemaindersListFragment.class).requireView();
        RecyclerView rows = WellnessTab.first(screen, RecyclerView.class);
        tab.await(() -> rows.getChildCount() == 2);

        ((SwitchCompat) rows.getChildAt(0).findViewById(R.id.remainder_switch)).setChecked(false);
        // The wait only needs some stored row to be off; it does not check which one.
        tab.await(() -> stored(db).stream().anyMatch(reminder -> !reminder.getReminderState()));
        rows.getChildAt(1).findViewById(R.id.del_remainder).performClick();
        // Delete asks for confirmation first; the row goes only when the positive button is
        // pressed.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tab.await(() -> stored(db).size() == 1);
        db.close();
    }

    /** Job 119: a reminder scheduled as the reminder screen schedules it posts its notification when its work runs. */
    @Test
    public void dueReminderPostsItsNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MedicationRemainderData reminder = reminder("Temperature", "once", "Temperature_3");
        // The last argument is a trigger time 60 000 ms, one minute, ahead of now.
        new ThermometerNotificationScheduler(app).schedulePeriodicReminderNotification(reminder, "Ann",
                R.drawable.ic_notification_header_icon, R.drawable.ic_notification_header_icon, System.currentTimeMillis() + 60_000);

        // The queued work runs with its stored input through the app's worker factory, as WorkManager runs it when due.
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        WorkInfo queued = work.getWorkInfosForUniqueWork("Temperature_3").get().get(0);
        // A one-element array lets the background lambda hand the spec back to this thread.
        WorkSpec[] spec = new WorkSpec[1];
        Host.inBackground(() -> spec[0] = work.getWorkDatabase().workSpecDao().getWorkSpec(queued.getId().toString()));
        // The parameters carry the queued work's id, stored input and tags, so the worker runs on
        // the data the scheduler stored.
        WorkerParameters parameters = new WorkerParameters(queued.getId(), spec[0].input, queued.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, 0, work.getConfiguration().getExecutor(), work.getWorkTaskExecutor(),
                work.getConfiguration().getWorkerFactory(), null, null);
        // The configured factory is tried first; WorkManager's default fallback then creates the
        // worker by its class name.
        ListenableWorker worker = work.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, ThermometerNotificationWorker.class.getName(), parameters);
        // get() blocks until the work finishes; any result other than success fails the test.
        assertTrue(worker.startWork().get() instanceof ListenableWorker.Result.Success);

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // Exactly one notification is posted, and its text names the profile passed to the
        // scheduler.
        assertTrue(shadowOf(posted.get(0)).getContentText().toString().contains("Ann"));
    }

    /** An hourly reminder set on a 24-hour clock still runs once the device has gone over to a 12-hour clock. */
    @Test
    public void hourlyReminderRunsAfterTheClockTurnsTo12Hours() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The reminder is scheduled while the device uses a 24-hour clock.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        MedicationRemainderData reminder = reminder("Temperature", "hourly", "Temperature_4");
        reminder.setRestrictedStartTime("00:00");
        reminder.setRestrictedEndTime("23:59");
        // The reminder runs every 2 hours across the whole day, from 00:00 to 23:59, until the
        // date 86 400 000 ms, one day, from now.
        reminder.setTillDate(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new java.util.Date(System.currentTimeMillis() + 86_400_000)));
        reminder.setHoursDiff(2);
        new ThermometerNotificationScheduler(app).schedulePeriodicReminderNotification(reminder, "Ann",
                R.drawable.ic_notification_header_icon, R.drawable.ic_notification_header_icon, 0);
        // The clock turns to 12 hours after scheduling and before the work runs, which is the case
        // this test covers.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");

        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        WorkInfo queued = work.getWorkInfosForUniqueWork("Temperature_4").get().get(0);
        WorkSpec[] spec = new WorkSpec[1];
        Host.inBackground(() -> spec[0] = work.getWorkDatabase().workSpecDao().getWorkSpec(queued.getId().toString()));
        WorkerParameters parameters = new WorkerParameters(queued.getId(), spec[0].input, queued.getTags(),
                new WorkerParameters.RuntimeExtras(), 0, 0, work.getConfiguration().getExecutor(), work.getWorkTaskExecutor(),
                work.getConfiguration().getWorkerFactory(), null, null);
        ListenableWorker worker = work.getConfiguration().getWorkerFactory()
                .createWorkerWithDefaultFallback(app, ThermometerNotificationWorker.class.getName(), parameters);
        assertTrue(worker.startWork().get() instanceof ListenableWorker.Result.Success);
    }

    /** The reminder screen reads a reminder's time as the scheduler does: 12:30 on a 24-hour clock is half past noon. */
    @Test
    public void reminderScreenReadsTheDeviceClockAsTheSchedulerDoes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only getTimeInMillis is used, so the repository is built with nulls apart from the
        // application.
        MedicationReminderViewModel viewModel = new MedicationReminderViewModel(new RemainderRepository(null, null, null, null, null, app));
        ThermometerNotificationScheduler scheduler = new ThermometerNotificationScheduler(app);
        // The expected instant is parsed with a 24-hour pattern in the default time zone.
        long halfPastNoon = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).parse("15/03/2026 12:30").getTime();

        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertEquals(halfPastNoon, viewModel.getTimeInMillis(app, "15/03/2026", "12:30"));
        // On a 24-hour clock the view model and the scheduler give the same milliseconds for the
        // same strings.
        assertEquals(scheduler.getTimeInMillis(app, "15/03/2026", "12:30"), viewModel.getTimeInMillis(app, "15/03/2026", "12:30"));
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "12");
        // On a 12-hour clock the time carries PM, and "12:30 PM" must give the same half past
        // noon.
        assertEquals(halfPastNoon, viewModel.getTimeInMillis(app, "15/03/2026", "12:30 PM"));
    }
}
