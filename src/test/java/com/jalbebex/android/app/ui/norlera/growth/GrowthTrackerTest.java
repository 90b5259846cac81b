/*
 * Tests the growth tracker under Robolectric. Before each test, open signs in two babies, points
 * the GrowthDataRepository singleton's appSyncClient at a fresh GraphQlHost and starts
 * GrowthTrackerActivity, whose growth_content holds either the timeline or the add/edit fragment.
 * Add tests scroll the ruler pickers, settle them and save, then read variables.input of the
 * recorded AddGrowth operation. Other tests switch the default time zone or the unit preference,
 * call the timeline adapter and its listener directly, call the notification receiver directly, or
 * check a ruler's label size, restoring the JVM time zone in finally blocks.
 */
package com.jalbebex.android.app.ui.norlera.growth;

import static app.testing.Trackers.baby;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.growth.GrowthDataRepository;
import app.growth.GrowthEntry;
import app.growth3.GrowthAddEditFragment;
import app.growth3.GrowthTrackerFragment;
import app.testing.GraphQlHost;
import app.testing.Host;
import app.testing.Screens;
import app.testing.Trackers;

import com.jalbebex.android.app.ui.norlera.notification.GrowthReceiver;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.rulerpicker.RulerValuePicker;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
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

/** The growth tracker (jobs 75–78): measurements, timeline, chart and reminders, up to the GraphQL host. */
@RunWith(RobolectricTestRunner.class)
public class GrowthTrackerTest {
    /**
     * Created in open and stopped after each test.
     */
    private GraphQlHost host;
    /**
     * Rebuilt by the metric timeline test after it changes the unit preference.
     */
    private GrowthTrackerActivity activity;

    @Before
    public void open() throws Exception {
        Trackers.signedInWith("Mila", "Noah");
        host = new GraphQlHost();
        // As in the feeding tests, the client is replaced on the shared repository instance, so
        // every growth call in the test reaches this host.
        GrowthDataRepository.getInstance(RuntimeEnvironment.getApplication(), null).appSyncClient = host.client();
        activity = Robolectric.buildActivity(GrowthTrackerActivity.class).setup().get();
        Trackers.settle();
    }

    @After
    public void stopHost() {
        host.stop();
    }

    @Test
    public void addedMeasurementReachesTheHost() throws Exception {
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        GrowthAddEditFragment add = (GrowthAddEditFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.growth_content);
        // Under the default unit, values go out as picked: a height of 24.5 and a head size of
        // 16.0.
        add.heightPicker.scrollToValue(24.5);
        add.headPicker.scrollToValue(16);
        Trackers.settle();
        // Both settles run before save, so the pickers report their scrolled values rather than
        // where they started.
        Trackers.settleRulers();
        activity.findViewById(R.id.growth_save).performClick();

        JSONObject input = new JSONObject(host.await("AddGrowth")).getJSONObject("variables").getJSONObject("input");
        assertEquals(baby(1), input.getString("profileId"));
        assertEquals(24.5, input.getDouble("height"), 0);
        assertEquals(16.0, input.getDouble("headSize"), 0);
    }

    @Test
    public void addedMeasurementIsSentForTheDayTheScreenShows() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // a zone whose date is not UTC's at this hour
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The chosen zone's date is not UTC's. Etc names invert the sign, so Etc/GMT+12 is twelve
        // hours behind UTC. At 08:00 UTC it reads 20:00 the day before, and from 11:00 UTC on,
        // Etc/GMT-14 is already on the next day.
        TimeZone.setDefault(TimeZone.getTimeZone(utcHour < 11 ? "Etc/GMT+12" : "Etc/GMT-14"));
        try {
            activity.findViewById(R.id.tracking_add).performClick();
            Trackers.settle();
            GrowthAddEditFragment add = (GrowthAddEditFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.growth_content);
            add.heightPicker.scrollToValue(24.5);
            Trackers.settle();
            Trackers.settleRulers();
            activity.findViewById(R.id.growth_save).performClick();

            JSONObject input = new JSONObject(host.await("AddGrowth")).getJSONObject("variables").getJSONObject("input");
            SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            day.setTimeZone(TimeZone.getTimeZone("UTC")); // as the timeline reads the day back
            // epochValue is in seconds. Times 1000 and formatted as a UTC day, it must equal the
            // date the add screen showed.
            assertEquals(add.dateView.getText().toString(), day.format(input.getLong("epochValue") * 1000));
        } finally {
            // The default zone is JVM-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void staleImageLinksAreAskedForWithTheSignedInToken() {
        GrowthTrackerFragment timeline = (GrowthTrackerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.growth_content);
        Host rest = new Host();
        // A fresh REST host's image repository replaces the fragment's, so the image request is
        // recorded. Its second argument is the header map, which must carry token-1.
        timeline.trackerImageViewModel.repository = rest.component.imageTrackerRepositoryProvider.get();
        timeline.loadFeedingData(List.of(UUID.randomUUID()));
        assertEquals("token-1", ((Map<?, ?>) rest.call("getImageByImageId").args().get(1)).get("X-Auth-Token"));
    }

    @Test
    public void editScreenShowsTheDayOfTheEntry() {
        TimeZone zone = TimeZone.getDefault();
        // 1797811200 is 00:00 UTC on 21 Dec 2026. In New York, five hours behind in December, that
        // is 19:00 on 20 Dec, so the edit screen must show the UTC day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            GrowthTrackerFragment timeline = (GrowthTrackerFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.growth_content);
            GrowthEntry entry = new GrowthEntry();
            entry.profileId = baby(1);
            entry.epoch = 1797811200; // 21 Dec 2026, as the timeline reads it
            entry.height = 24;
            timeline.growthAdapter.listener.onActionSelected(0, entry); // the row's Edit
            Trackers.settle();
            GrowthAddEditFragment edit = (GrowthAddEditFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.growth_content);
            assertEquals("21/12/2026", edit.dateView.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void weightInHundredthsOfAKiloReachesTheHostAsPicked() throws Exception {
        // The metric preference puts the weight picker in kilograms. 2.01 kg × 35.274 is about
        // 70.90 oz, within the 0.001 allowed.
        SDKSharedPreferenceHelper.getInstance().putString("unit_pref", "metric");
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        GrowthAddEditFragment add = (GrowthAddEditFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.growth_content);
        add.heightPicker.scrollToValue(24.5);
        add.weightPicker.scrollToValue(2.01);
        Trackers.settle();
        Trackers.settleRulers();
        activity.findViewById(R.id.growth_save).performClick();

        JSONObject input = new JSONObject(host.await("AddGrowth")).getJSONObject("variables").getJSONObject("input");
        assertEquals(70.9, input.getDouble("weight"), 0.001); // 2.01 kg, sent in ounces
    }

    /** A ruler's label size from a dimension resource is drawn at that size on a dense screen, not scaled once more. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void rulerLabelsTakeTheSizeOfTheirDimension() {
        RulerValuePicker picker = new RulerValuePicker(activity, null);
        picker.setTextSizeRes(R.dimen.week_num_14);
        // At xxhdpi a 14sp dimension resolves to 42 px. Scaling those pixels again would give 126.
        assertEquals(42, picker.getTextSize(), 0); // 14sp at 3 px each
    }

    @Test
    public void measurementTheHostRefusesClosesTheProgressWithAnError() throws Exception {
        activity.findViewById(R.id.tracking_add).performClick();
        Trackers.settle();
        GrowthAddEditFragment add = (GrowthAddEditFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.growth_content);
        add.heightPicker.scrollToValue(24.5);
        Trackers.settle();
        Trackers.settleRulers();
        activity.findViewById(R.id.growth_save).performClick();
        host.await("AddGrowth");
        // Up to 40 settles run until the static progress dialog is cleared. It must close, and the
        // growth error snackbar must show once the host refuses the save.
        for (int i = 0; i < 40 && NorleRaUtils.mProgressDialog != null; i++) Trackers.settle();

        assertNull(NorleRaUtils.mProgressDialog);
        assertEquals(activity.getString(R.string.growth_error_msg), Screens.snackbarText(activity));
    }

    @Test
    public void timelineFollowsTheChosenBaby() throws Exception {
        Spinner babies = activity.findViewById(R.id.baby_switch_spinner);
        // The spinner lists both babies. Choosing the second stores baby(2) and fetches its growth
        // entries.
        assertEquals(2, babies.getCount());
        babies.setSelection(1);
        Trackers.settle();
        assertEquals(baby(2), Trackers.appPrefs().getString("selected_profile", null));
        assertTrue(host.await(baby(2)).contains("GetGrowthForProfile"));
    }

    @Test
    public void chartAsksTheHostForTheMeasurements() throws Exception {
        // Waiting for the initial fetch first keeps it out of the count taken before the tap. The
        // loop then allows five seconds for the chart's own query.
        host.await("GetGrowthForProfile");
        int before = host.operations.size();
        activity.findViewById(R.id.tracker_view_pattern).performClick();
        Trackers.settle();
        for (int i = 0; i < 100 && host.operations.size() == before; i++) Thread.sleep(50);
        assertTrue(host.operations.get(before).contains("GetGrowthForProfile"));
    }

    @Test
    public void reminderNotifiesWithTheBabysName() {
        // The receiver is called directly with an alarm's extras. The title must include
        // profile_name.
        Intent alarm = new Intent().putExtra("growth_notification_type", 5024).putExtra("profile_ID", baby(1))
                .putExtra("profile_name", "Mila").putExtra("profile_baby_dob", "2024-01-15");
        new GrowthReceiver().onReceive(RuntimeEnvironment.getApplication(), alarm);
        Trackers.settle();
        Notification posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertTrue(posted.extras.getString(Notification.EXTRA_TITLE).contains("Mila"));
    }

    @Test
    public void reminderGivesAOneYearOldsAgeInMonths() {
        // A birth date one year and three days back makes the age 12 whole months, so the title
        // reads 12 followed by the months string.
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -1);
        born.add(Calendar.DAY_OF_MONTH, -3);
        Intent alarm = new Intent().putExtra("growth_notification_type", 5024).putExtra("profile_ID", baby(1))
                .putExtra("profile_name", "Mila")
                .putExtra("profile_baby_dob", new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(born.getTime()));
        new GrowthReceiver().onReceive(RuntimeEnvironment.getApplication(), alarm);
        Trackers.settle();
        Notification posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals(activity.getString(R.string.growth_notification_title2, "Mila", "12 " + activity.getString(R.string.months)),
                posted.extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void timelineRowInInchesAndOuncesTakesTheBandOfTheMeasuresInCentimetresAndKilograms() {
        GrowthTrackerFragment timeline = (GrowthTrackerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.growth_content);
        Calendar born = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        born.add(Calendar.MONTH, -4);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        day.setTimeZone(born.getTimeZone());
        // The adapter's birth date and age limit are set directly rather than loaded from a
        // profile. The birth date is four months back, in UTC.
        timeline.growthAdapter.birthDate = day.format(born.getTime());
        timeline.growthAdapter.ageLimitMonths = 4;
        // Moving forward 3 months and 5 days gives the entry date, three months and five days
        // after birth.
        born.add(Calendar.MONTH, 3);
        born.add(Calendar.DAY_OF_MONTH, 5);
        GrowthEntry entry = new GrowthEntry();
        entry.profileId = baby(1);
        // The entry's epoch is in whole seconds.
        entry.epoch = (int) (born.getTimeInMillis() / 1000);
        entry.height = 24; // 61 cm, as the entry screen stores it
        entry.headSize = 15.75; // 40 cm
        entry.weight = 216; // 13 lb 8 oz, 6.12 kg
        timeline.growthAdapter.items.add(entry);
        RecyclerView.ViewHolder row = timeline.growthAdapter.createViewHolder(timeline.dashboardRecycler, 0);
        timeline.growthAdapter.bindViewHolder(row, 0);
        // at three months, between the 25th percentile and the median
        for (int measure : new int[] {R.id.growth_height_data, R.id.growth_head_data, R.id.growth_weight_data}) {
            assertEquals(activity.getColor(R.color.fifty_per), ((TextView) row.itemView.findViewById(measure)).getCurrentTextColor());
        }
    }

    @Test
    public void timelineRowUnderTheMetricUnitShowsTheStoredInchesAndOuncesInCentimetresAndKilograms() {
        // The unit preference is changed before the activity is rebuilt, so the new timeline reads
        // metric.
        SDKSharedPreferenceHelper.getInstance().putString("unit_pref", "metric");
        activity = Robolectric.buildActivity(GrowthTrackerActivity.class).setup().get();
        Trackers.settle();
        GrowthTrackerFragment timeline = (GrowthTrackerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.growth_content);
        Calendar born = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        born.add(Calendar.MONTH, -4);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        day.setTimeZone(born.getTimeZone());
        timeline.growthAdapter.birthDate = day.format(born.getTime());
        timeline.growthAdapter.ageLimitMonths = 4;
        born.add(Calendar.MONTH, 3);
        born.add(Calendar.DAY_OF_MONTH, 5);
        GrowthEntry entry = new GrowthEntry();
        entry.profileId = baby(1);
        entry.epoch = (int) (born.getTimeInMillis() / 1000);
        // The stored values are in inches and ounces. 24.02 × 2.54 is 61.01, shown as 61.0 cm, and
        // 15.75 × 2.54 is 40.005, shown as 40.0 cm. 216 oz ÷ 35.274 is 6.123, shown as 6.12 kg.
        entry.height = 24.02; // 61 cm, as the entry screen stores it
        entry.headSize = 15.75; // 40 cm
        entry.weight = 216; // 6.12 kg
        timeline.growthAdapter.items.add(entry);
        RecyclerView.ViewHolder row = timeline.growthAdapter.createViewHolder(timeline.dashboardRecycler, 0);
        timeline.growthAdapter.bindViewHolder(row, 0);
        String[] shown = {"61.0 " + activity.getString(R.string.cm_unit), "40.0 " + activity.getString(R.string.cm_unit),
                "6.12 " + activity.getString(R.string.kg_unit)};
        int[] measures = {R.id.growth_height_data, R.id.growth_head_data, R.id.growth_weight_data};
        for (int i = 0; i < measures.length; i++) {
            TextView measure = row.itemView.findViewById(measures[i]);
            // Only the first line of each measure's text is compared, and each must also take the
            // median band's colour.
            assertEquals(shown[i], measure.getText().toString().split("\n")[0]);
            assertEquals(activity.getColor(R.color.fifty_per), measure.getCurrentTextColor());
        }
    }
}
