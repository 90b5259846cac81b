/*
 * Robolectric tests that drive the pumping tracker screen against a local GraphQL host and check
 * what the host receives. Before each test the user is signed in, a fresh host is started, its
 * client is put into the repository singleton, and only then is the activity built and settled, so
 * requests sent as the screen comes up already go to this host. Tests click views, then either
 * wait for a named operation with host.await and parse its JSON body, or read the timer state the
 * screen writes to shared preferences. The host is stopped after each test.
 */
package com.jalbebex.android.app.ui.norlera.pumping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.pumping.PumpingRepository;
import app.pumping3.AddEditPumpingFragment;
import app.pumping3.PumpingTrackerFragment;
import app.pumping3.RefreshListener;
import app.testing.GraphQlHost;
import app.testing.Host;
import app.testing.Trackers;

import com.jalbebex.care.R;

import java.util.Calendar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The pumping tracker (jobs 72–74): the mother's sessions, kept under the tracker's user id, up to the GraphQL host. */
@RunWith(RobolectricTestRunner.class)
public class PumpingTrackerTest {
    /**
     * Test host for one run; its client replaces the repository's, and its operations list records
     * requests in the order they arrive.
     */
    private GraphQlHost host;
    private PumpingTrackerActivity activity;

    @Before
    public void open() throws Exception {
        // Signed in before the repository or activity exists, so both read this session's user.
        Trackers.signedInWith("Mila", "Noah");
        host = new GraphQlHost();
        // The repository is a process-wide singleton, so this assignment replaces whatever client
        // an earlier test left; it must come before the activity is built, or the startup list
        // request would use the old client.
        PumpingRepository.getInstance(RuntimeEnvironment.getApplication()).appSyncClient = host.client();
        activity = Robolectric.buildActivity(PumpingTrackerActivity.class).setup().get();
        // Runs work the activity posted during setup so tests start from a settled screen.
        Trackers.settle();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void timerKeepsTheSessionsTimeAndTheListIsAskedForTheUser() throws Exception {
        // The list query sent at startup must carry the signed-in user's id.
        assertTrue(host.await("GetPumpingForUser").contains(Trackers.USER));
        activity.findViewById(R.id.pumping_start).performClick();
        TextView pause = activity.findViewById(R.id.pumping_pause);
        assertEquals(activity.getString(R.string.pause), pause.getText().toString());
        // Under Robolectric this advances the virtual clock by 750,000 ms (12.5 minutes) instead
        // of blocking.
        SystemClock.sleep(750_000);
        pause.performClick();
        assertEquals(activity.getString(R.string.resume), pause.getText().toString());
        // The timer state is stored as JSON under pumping_tracker_detail; the number under
        // pumpStartByKey/"true" is what this test checks as the elapsed milliseconds at the pause.
        long elapsed = new JSONObject(RuntimeEnvironment.getApplication().getSharedPreferences("plain_shared_pref", 0)
                .getString("pumping_tracker_detail", "")).getJSONObject("pumpStartByKey").getLong("true");
        // Allows a window of one second for the clock steps taken by the clicks around the sleep.
        assertTrue(elapsed >= 750_000 && elapsed < 751_000);
    }

    @Test
    public void addedSessionReachesTheHostWithItsQuantities() throws Exception {
        // Opens the add form in pumping_content; it is fetched from there once settled.
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        AddEditPumpingFragment add = (AddEditPumpingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.pumping_content);
        ((EditText) activity.findViewById(R.id.pumping_duration_min_et)).setText("12");
        add.leftRulerPicker.scrollToValue(2.5);
        add.rightRulerPicker.scrollToValue(3);
        Trackers.settle();
        // Lets the ruler scrolls finish so the pickers hold 2.5 and 3 when save reads them.
        Trackers.settleRulers();
        activity.findViewById(R.id.pumping_save).performClick();

        JSONObject input = new JSONObject(host.await("AddPumping")).getJSONObject("variables").getJSONObject("input");
        assertEquals(Trackers.USER, input.getString("userId"));
        assertEquals(2.5, input.getDouble("leftQuantity"), 0);
        assertEquals(3.0, input.getDouble("rightQuantity"), 0);
        // The 12 minutes typed above are sent as seconds: 12 × 60 = 720.
        assertEquals(720, input.getInt("totalTime"));
        // epochValue is in seconds, so dividing by 60 gives minutes to compare with the current
        // milliseconds / 60000, within 2 minutes either way.
        assertEquals(System.currentTimeMillis() / 60000, input.getLong("epochValue") / 60, 2);
    }

    @Test
    public void pickedDayIsTheSavedDay() throws Exception {
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        ((AddEditPumpingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.pumping_content))
                .leftRulerPicker.scrollToValue(2);
        Trackers.settle();
        Trackers.settleRulers();
        activity.findViewById(R.id.tracker_date).performClick();
        Calendar day = Calendar.getInstance();
        // Yesterday's date, picked below, so the saved day differs from the default.
        day.add(Calendar.DATE, -1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        // Only the positive button applies the picked date to the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Trackers.settle();
        activity.findViewById(R.id.pumping_save).performClick();

        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(new JSONObject(host.await("AddPumping")).getJSONObject("variables")
                .getJSONObject("input").getLong("epochValue") * 1000);
        // Both sides come from full calendar dates, so the check holds across a year boundary too.
        assertEquals(day.get(Calendar.DAY_OF_YEAR), saved.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void patternViewAsksTheHostForTheSessions() throws Exception {
        host.await("GetPumpingForUser");
        // Counts the requests so far, so the first one after the click sits at index before.
        int before = host.operations.size();
        activity.findViewById(R.id.tracker_view_pattern).performClick();
        Trackers.settle();
        // Polls up to 100 × 50 ms, about 5 seconds, for a new request; if none arrives, get at the
        // next line throws and the test fails.
        for (int i = 0; i < 100 && host.operations.size() == before; i++) Thread.sleep(50);
        assertTrue(host.operations.get(before).contains("GetPumpingForUser"));
    }

    @Test
    public void aListRequestThatFailsStopsThePullToRefreshSpinner() throws Exception {
        host.await("GetPumpingForUser");
        // With the host gone, the refresh request below can only fail.
        host.stop();
        PumpingTrackerFragment tracker = (PumpingTrackerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.pumping_content);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.tracker_swipeview);
        // online, the user's pull starts the spinner and asks the host for the list again
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Spinner set by hand as a pull would; the test ends only once the failed request has
        // cleared it.
        refresh.setRefreshing(true);
        new RefreshListener(tracker, 1).onRefresh();
        Host.waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void pullWithNoStoredTrackerIdReloadsTheShownUser() {
        // commit writes synchronously, so the refresh below already sees no stored tracker id.
        Trackers.appPrefs().edit().remove("userid_tracker").commit();
        PumpingTrackerFragment tracker = (PumpingTrackerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.pumping_content);
        new RefreshListener(tracker, 1).onRefresh();
        // With no stored id, the refresh falls back to the signed-in user.
        assertEquals(Trackers.USER, tracker.trackedBabyId.toString());
    }
}
