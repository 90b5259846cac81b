package com.jalbebex.android.app.ui.wellness;

import static com.jalbebex.android.app.ui.wellness.TemperatureEntryTest.ANN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.wellness.thermometer.MedicationTimelineFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendChartFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendListFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragmentDirections;
import com.jalbebex.android.app.ui.wellness.thermometer.TimelineFeverCycleFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TimelineReportsTrendFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem;
import com.jalbebex.care.R;

import app.testing.Screens;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * A profile's timelines from the thermometer's dashboard: medications, fever cycles and a cycle's
 * reports. Their readings come from the GraphQL client (the host), which has none here.
 */
@RunWith(RobolectricTestRunner.class)
public class TemperatureTimelineTest {

    @After
    public void stopMainScreens() {
        Screens.stopMainActivities();
    }

    /** True once the screen's "please wait" has gone, i.e. its fetch from the host has answered. */
    private static boolean answered() {
        Dialog progress = ShadowDialog.getLatestDialog();
        return progress == null || !progress.isShowing();
    }

    /** Job 120: the medication timeline of the profile shows the profile and the host's (empty) answer. */
    @Test
    public void medicationTimelineAsksTheHostForTheProfile() throws Exception {
        WellnessTab tab = TemperatureEntryTest.dashboard();
        // As the dashboard goes there once medications are cached.
        tab.nav.navigate(ThermometerDashboardFragmentDirections.showMedicationTimelineFragment(ANN));
        View screen = tab.screen(MedicationTimelineFragment.class).requireView();
        tab.await(() -> WellnessTab.texts(screen).contains("Ann") && answered());
        assertEquals(0, WellnessTab.first(screen, RecyclerView.class).getAdapter().getItemCount());
    }

    private static TimelineReportsTrendFragment feverCycleReports(WellnessTab tab) {
        TemperatureEntryTest.dashboardAction(tab, "temperature_timeline", ANN);
        TimelineFeverCycleFragment cycles = tab.screen(TimelineFeverCycleFragment.class);
        tab.await(() -> WellnessTab.texts(cycles.requireView()).contains("Ann") && answered());
        // A cycle of the list, as its row hands it on.
        cycles.handleAdapterClickEvent(new TimelineFeverCycleDataItem("Fever cycle 1", System.currentTimeMillis() - 86_400_000L,
                System.currentTimeMillis(), true, 101.3, 1, "other"));
        return tab.screen(TimelineReportsTrendFragment.class);
    }

    private static RecyclerView reportRows(WellnessTab tab, TimelineReportsTrendFragment reports) {
        RecyclerView rows = WellnessTab.first(reports.requireView(), RecyclerView.class);
        tab.await(() -> rows.getChildCount() == 3);
        return rows;
    }

    /** Job 123: the fever cycles are fetched for the profile, and a cycle opens its report menu. */
    @Test
    public void feverCycleOpensItsReportMenu() throws Exception {
        WellnessTab tab = TemperatureEntryTest.dashboard();
        TimelineReportsTrendFragment reports = feverCycleReports(tab);
        String shown = WellnessTab.texts(reportRows(tab, reports));
        assertTrue(WellnessTab.texts(reports.requireView()).contains("Fever cycle 1\n"));
        assertTrue(shown.contains(tab.activity.getString(R.string.list_view)) && shown.contains(tab.activity.getString(R.string.share)));
        // The cycle goes on with the profile whose cycles were listed.
        assertEquals(ANN, ((TimelineFeverCycleDataItem) tab.nav.getCurrentBackStackEntry().getArguments().getSerializable("item")).getProfileID());
    }

    /** Job 121: the report menu's list shows the cycle with the host's (empty) answer. */
    @Test
    public void reportListShowsTheCyclesReadings() throws Exception {
        WellnessTab tab = TemperatureEntryTest.dashboard();
        reportRows(tab, feverCycleReports(tab)).getChildAt(0).performClick();
        View list = tab.screen(TemperatureTrendListFragment.class).requireView();
        tab.await(() -> WellnessTab.texts(list).contains("Fever cycle 1\n") && answered());
        assertEquals(0, WellnessTab.first(list, RecyclerView.class).getAdapter().getItemCount());
        // The header is titled for the profile.
        tab.await(() -> WellnessTab.texts(list).contains(tab.activity.getString(R.string.fever_cycle, "Ann") + "\n"));
    }

    /** Job 122: the report menu's chart shows the profile's readings of the cycle. */
    @Test
    public void reportChartShowsTheCyclesReadings() throws Exception {
        WellnessTab tab = TemperatureEntryTest.dashboard();
        reportRows(tab, feverCycleReports(tab)).getChildAt(1).performClick();
        View chart = tab.screen(TemperatureTrendChartFragment.class).requireView();
        tab.await(() -> WellnessTab.texts(chart).contains("Ann") && answered());
    }

    /** A reading of 30 hours ago is told as one day ago, one of two hours ago in hours. */
    @Test
    public void readingAgeIsToldInDaysOrHours() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        AdapterBinding.bindDateTime(text, System.currentTimeMillis() - 30 * 3_600_000L);
        assertTrue(text.getText().toString().startsWith("1 "));
        AdapterBinding.bindDateTime(text, System.currentTimeMillis() - 2 * 3_600_000L);
        assertTrue(text.getText().toString().startsWith(text.getContext().getString(R.string.sleep_hours, "2")));
    }

    /** Job 124: the report menu's share hands the cycle's pages, named for the profile and cycle, to the PDF writer. */
    @Test
    public void sharedReportGoesToThePdfWriter() throws Exception {
        WellnessTab tab = TemperatureEntryTest.dashboard();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        reportRows(tab, feverCycleReports(tab)).getChildAt(2).performClick();
        TemperatureTrendShareFragment share = tab.screen(TemperatureTrendShareFragment.class);
        tab.await(() -> WellnessTab.texts(share.requireView()).contains("Ann") && answered());
        // The menu shares all of the fever cycle: its fever titles, its chart and its readings.
        assertEquals(tab.activity.getString(R.string.baby_fever_cycle_report, "Ann"), String.valueOf(share.mBinding.value.toolbar.getTitle()));
        assertTrue(share.mBinding.value.card.isShown() && share.mBinding.value.recyclerView.isShown());

        share.mBinding.value.button.performClick();
        // The cycle's pages go to Android's PDF writer, whose native part Robolectric lacks: the screen offers a retry.
        tab.await(() -> tab.activity.getString(R.string.retry).equals(ShadowToast.getTextOfLatestToast()));
        File pdf = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("Download"), "Ann_fever_cycle_Fevercycle1_list+chart.pdf");
        assertEquals(pdf.getAbsolutePath(), ReflectionHelpers.getField(share, "filePath"));
    }
}
