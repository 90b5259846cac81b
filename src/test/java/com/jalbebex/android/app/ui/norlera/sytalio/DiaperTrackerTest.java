/*
 * Drives the diaper tracker activity under Robolectric and checks what reaches a local GraphQL
 * host that the repository's AppSync client is pointed at. Before each test a session is signed in
 * with two babies, the client is swapped, the activity is built and pending work is settled. After
 * each test the host is stopped. Most tests click through the screen and then read the captured
 * operations. The timeline test instead binds one row through the fragment's adapter and reads its
 * date text.
 */
package com.jalbebex.android.app.ui.norlera.sytalio;

import static app.testing.Trackers.baby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.testing.GraphQlHost;
import app.testing.Trackers;
import app.dalnolix.SytalioTrackerFragment;
import app.tracker.sytalio.SytalioEntity;
import app.tracker.sytalio.SytalioTrackerRepository;

import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The diaper tracker (jobs 79–81): changes, timeline and chart, up to the GraphQL host. */
@RunWith(RobolectricTestRunner.class)
public class DiaperTrackerTest {
    private GraphQlHost host;
    private SytalioTrackerActivity activity;

    @Before
    public void open() throws Exception {
        Trackers.signedInWith("Mila", "Noah");
        host = new GraphQlHost();
        // Swapped before the activity is built, so its first timeline load already goes to the
        // host. chartAsksTheHostForTheWeek waits on that first load.
        SytalioTrackerRepository.getInstance(RuntimeEnvironment.getApplication(), null).appSyncClient = host.client();
        activity = Robolectric.buildActivity(SytalioTrackerActivity.class).setup().get();
        // Lets the first load and the layout finish before a test starts clicking.
        Trackers.settle();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void addedChangeReachesTheHostWithItsTextureAndColour() throws Exception {
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        activity.findViewById(R.id.poo_check).performClick();
        activity.findViewById(R.id.poo_seedy_btn).performClick();
        activity.findViewById(R.id.yellow_btn).performClick();
        activity.findViewById(R.id.sytalio_change_save).performClick();

        // The captured request that names the operation is parsed as JSON, and the mutation's
        // fields sit under variables.input.
        JSONObject input = new JSONObject(host.await("AddSytalio")).getJSONObject("variables").getJSONObject("input");
        assertEquals(baby(1), input.getString("profileId"));
        assertEquals("Poopy", input.getString("type"));
        assertEquals("Seedy", input.getString("texture"));
        // the colour code that the timeline and the edit screen read back
        assertEquals("#EFC073", input.getString("colour"));
    }

    @Test
    public void timelineFollowsTheChosenBaby() throws Exception {
        Spinner babies = activity.findViewById(R.id.baby_switch_spinner);
        assertEquals(2, babies.getCount());
        // Index 1 is the second baby, baby(2). The choice is stored as selected_profile, and the
        // reload's query text carries that profile id.
        babies.setSelection(1);
        Trackers.settle();
        assertEquals(baby(2), Trackers.appPrefs().getString("selected_profile", null));
        assertTrue(host.await(baby(2)).contains("GetNappiesByProfile"));
    }

    @Test
    public void chartAsksTheHostForTheWeek() throws Exception {
        host.await("GetNappiesByProfile");
        // Counting first makes the next new entry the chart's request rather than the timeline
        // load.
        int before = host.operations.size();
        activity.findViewById(R.id.tracker_view_pattern).performClick();
        Trackers.settle();
        // Polls up to 100 times at 50 ms, about five seconds. If no request arrives, the get below
        // fails.
        for (int i = 0; i < 100 && host.operations.size() == before; i++) Thread.sleep(50);
        assertTrue(host.operations.get(before).contains("GetNappiesByProfile"));
    }

    /** A change logged today shows in the timeline as today, with its time. */
    @Test
    public void changeLoggedTodayShowsAsTodayWithItsTime() throws Exception {
        SytalioTrackerFragment tracker = (SytalioTrackerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.sytalio_content);
        // Epoch seconds, the same unit as the epochValue the host receives.
        int now = (int) (System.currentTimeMillis() / 1000);
        tracker.adapter.addItems(new ArrayList<>(Collections.singletonList(new SytalioEntity(baby(1), now, "Pee"))));
        // View type 0. The row is created and bound directly, with no layout pass, and the last
        // position is the one the test expects the new entry to take.
        RecyclerView.ViewHolder row = tracker.adapter.createViewHolder(tracker.dashboardRecycler, 0);
        tracker.adapter.bindViewHolder(row, tracker.adapter.getItemCount() - 1);
        String date = ((TextView) row.itemView.findViewById(R.id.sytalio_date)).getText().toString();
        // Expects the today label, a comma, a two-digit hour and minute, a space, then at least
        // one more character. The date text is the failure message.
        assertTrue(date, date.matches(activity.getString(R.string.today) + ", \\d\\d:\\d\\d .+"));
    }

    /** A day picked in the date dialog is the day the change is saved on. */
    @Test
    public void pickedDayIsTheSavedDay() throws Exception {
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        activity.findViewById(R.id.poo_check).performClick();
        activity.findViewById(R.id.tracker_date).performClick();
        Calendar day = Calendar.getInstance();
        // Yesterday relative to the test's own clock.
        day.add(Calendar.DATE, -1);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog expects.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        // The positive button hands the picked date to the screen's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Trackers.settle();
        activity.findViewById(R.id.sytalio_change_save).performClick();

        JSONObject input = new JSONObject(host.await("AddSytalio")).getJSONObject("variables").getJSONObject("input");
        Calendar saved = Calendar.getInstance();
        saved.setTimeInMillis(input.getLong("epochValue") * 1000);
        // Only the day of the year is compared, so the saved time of day does not matter.
        assertEquals(day.get(Calendar.DAY_OF_YEAR), saved.get(Calendar.DAY_OF_YEAR));
    }
}
