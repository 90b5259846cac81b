package com.jalbebex.android.app.ui.wellness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.norlera.util.ChildAge;
import com.jalbebex.android.app.ui.wellness.thermometer.DashboardAdapterCallback;
import com.jalbebex.android.app.ui.wellness.thermometer.ManualMedicationFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ManualTemperatureFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReadingFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.AdapterBinding;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass;

import app.databinding.MedicationTemperatureBinding;
import app.databinding.LayoutTemperatureManualItemBinding;
import app.databinding.ThermometerMedicationBinding;
import app.testing.Host;
import app.testing.Screens;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Temperatures and medications entered for a profile, from the thermometer's dashboard. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureEntryTest {
    static final String REG_ID = "060075AABBCC";
    static final String ANN = "3f2a9c1e-5b7d-4e8f-9a6b-1c2d3e4f5a6b";
    static final String BEN = "7b8c9d0e-1f2a-4b3c-8d4e-5f6a7b8c9d0e";

    @After
    public void stopMainScreens() {
        Screens.stopMainActivities();
    }

    /** The dashboard of a thermometer linked to Ann (born 2020), as a user with one thermometer sees it. */
    static WellnessTab dashboard() throws Exception {
        WellnessTab.store(new DeviceList.DeviceData[]{WellnessTab.thermometer(REG_ID, "Nursery thermometer", ANN)},
                WellnessTab.profile(ANN, "Ann", "2020-01-15"), WellnessTab.profile(BEN, "Ben", "2025-06-01"));
        WellnessTab tab = WellnessTab.open();
        View dashboard = tab.shown(R.id.thermometerDashboardFragment).requireView();
        tab.await(() -> WellnessTab.texts(dashboard).contains("Ann\n"));
        return tab;
    }

    static void dashboardAction(WellnessTab tab, String action, String profileId) {
        new DashboardAdapterCallback((ThermometerDashboardFragment) tab.shown(R.id.thermometerDashboardFragment))
                .invoke(action, profileId);
    }

    /** Job 113: a blank entry is refused; a typed temperature is saved through the GraphQL client (the host). */
    @Test
    public void manualTemperatureIsCheckedAndSaved() throws Exception {
        WellnessTab tab = dashboard();
        dashboardAction(tab, "add_temperature_manual", ANN);
        ManualTemperatureFragment entry = tab.screen(ManualTemperatureFragment.class);
        View screen = entry.requireView();
        View save = WellnessTab.first(screen, Button.class);
        RecyclerView rows = WellnessTab.first(screen, RecyclerView.class);
        // Ann's profile, once loaded, titles the screen and gives the age that the temperature's range needs.
        tab.await(() -> rows.getChildCount() == 1 && entry.getMBinding().value.title != null);

        save.performClick();
        assertEquals(tab.activity.getString(R.string.time_temperature_required), Screens.snackbarText(tab.activity));

        WellnessTab.first(rows.getChildAt(0), EditText.class).setText("101.3");
        save.performClick();
        tab.await(() -> tab.activity.getString(R.string.save_fail).equals(Screens.snackbarText(tab.activity)));
    }

    /** Two temperatures are saved only when both lie in the profile's range: a second one out of range is refused. */
    @Test
    public void aSecondTemperatureOutOfRangeIsRefused() throws Exception {
        WellnessTab tab = dashboard();
        dashboardAction(tab, "add_temperature_manual", ANN);
        ManualTemperatureFragment entry = tab.screen(ManualTemperatureFragment.class);
        RecyclerView rows = WellnessTab.first(entry.requireView(), RecyclerView.class);
        tab.await(() -> rows.getChildCount() == 1 && entry.getMBinding().value.title != null);
        WellnessTab.first(rows.getChildAt(0), EditText.class).setText("101.3");
        entry.getMBinding().value.headerText.performClick();
        tab.await(() -> rows.getChildCount() == 2);
        WellnessTab.first(rows.getChildAt(1), EditText.class).setText("110.3");
        WellnessTab.first(entry.requireView(), Button.class).performClick();
        assertEquals(tab.activity.getString(R.string.invalid_temperature_range), Screens.snackbarText(tab.activity));
    }

    /** A saved reading with two known symptoms, opened to be edited, keeps both as its symptoms once the age is known. */
    @Test
    public void editedReadingKeepsItsTwoSymptoms() throws Exception {
        WellnessTab tab = dashboard();
        TemperatureMedicationDataClass reading = new TemperatureMedicationDataClass();
        reading.setProfileID(ANN);
        reading.setTemperature("101.3");
        reading.setTimeStamp(System.currentTimeMillis());
        String symptoms = tab.activity.getString(R.string.cough) + "," + tab.activity.getString(R.string.chill);
        reading.setListSymptoms(symptoms);
        Bundle args = new Bundle();
        args.putString("profileID", ANN);
        args.putSerializable("temperatureData", reading);
        ManualTemperatureFragment entry = (ManualTemperatureFragment) tab.show(R.id.manualTemperatureFragment, args);
        RecyclerView rows = WellnessTab.first(entry.requireView(), RecyclerView.class);
        tab.await(() -> rows.getChildCount() == 1 && entry.getMBinding().value.title != null);
        LayoutTemperatureManualItemBinding row = DataBindingUtil.getBinding(rows.getChildAt(0));
        tab.await(() -> row.mTemperatureUnit != null);

        assertEquals(symptoms, row.mMedication.getListSymptoms());
        assertEquals(null, row.mMedication.getAdditionalSymptoms());
        // A tap on the symptoms header folds the card, a second unfolds it: the arrow then points up.
        row.includedTemperature.headerLayout.performClick();
        row.includedTemperature.headerLayout.performClick();
        assertEquals(R.drawable.ic_up_arrow, shadowOf(row.includedTemperature.infoIcon.getDrawable()).getCreatedFromResId());
    }

    /** Job 114: a medication without a dose is refused; a full one is saved through the GraphQL client (the host). */
    @Test
    public void manualMedicationIsCheckedAndSaved() throws Exception {
        WellnessTab tab = dashboard();
        // With no medication stored (the cached readings come from the host), the dashboard opens the entry screen.
        dashboardAction(tab, "medication_timeline", ANN);
        View screen = tab.screen(ManualMedicationFragment.class).requireView();
        RecyclerView rows = WellnessTab.first(screen, RecyclerView.class);
        tab.await(() -> rows.getChildCount() == 1);
        View row = rows.getChildAt(0);
        hinted(row, R.string.medication_name).setText("Paracetamol");
        View submit = WellnessTab.first(screen, Button.class);

        submit.performClick();
        assertEquals(tab.activity.getString(R.string.mvr_error_msg), Screens.snackbarText(tab.activity));

        hinted(row, R.string.medication_dose).setText("5");
        TemperatureMedicationDataClass medication = ((ThermometerMedicationBinding) DataBindingUtil.getBinding(row)).medication;
        assertEquals("Paracetamol", medication.getMedicationName());
        assertEquals("5", medication.getMedicationDose());
        submit.performClick();
        tab.await(() -> tab.activity.getString(R.string.save_fail).equals(Screens.snackbarText(tab.activity)));
    }

    /** The text field that asks, by its hint, for what the string says. */
    private static EditText hinted(View row, int hint) {
        return WellnessTab.all(row, EditText.class).stream()
                .filter(field -> row.getContext().getString(hint).equals(String.valueOf(field.getHint()))).findFirst().get();
    }

    /** Job 115: the status dialog that a saved reading opens gives the profile's age ranges and the advice for the reading. */
    @Test
    public void statusDialogAdvisesOnTheReading() throws Exception {
        WellnessTab tab = dashboard();
        TemperatureMedicationDataClass reading = new TemperatureMedicationDataClass();
        reading.setProfileID(ANN);
        reading.setTemperature("102.2");
        reading.setTimeStamp(System.currentTimeMillis());
        Bundle args = new Bundle();
        args.putString("profileID", ANN);
        args.putSerializable("temperatureData", reading);
        View dialog = tab.show(R.id.temperatureStatusDialog, args).requireView();
        tab.await(() -> WellnessTab.texts(dialog).contains("102.2℉"));
        String shown = WellnessTab.texts(dialog);
        // Ann is 5 or older: her ranges, and the fever-level advice for 102.2 °F.
        assertTrue(shown.contains("95.9–99.6 °F") && shown.contains("103.2–105.8 °F"));
        assertTrue(shown.contains(tab.activity.getString(R.string.fever_level_temperature_suggestion)));
    }

    /** A reading with two decimals between two ranges, 99.65 °F at 6 years, takes the upper range, not high fever. */
    @Test
    public void readingBetweenTwoRangesTakesTheUpperOne() {
        assertEquals("home_care_temperature", AdapterBinding.getTemperatureType(99.65, new ChildAge(0, 0, 6)));
    }

    /** The status dialog of a profile with no stored reading gives the profile's ranges, and back closes it. */
    @Test
    public void statusDialogWithoutAReadingClosesOnBack() throws Exception {
        WellnessTab tab = dashboard();
        Bundle args = new Bundle();
        args.putString("profileID", ANN);
        // As the reading screen opens it once a reading is assigned: with no reading of its own.
        args.putSerializable("temperatureData", null);
        DialogFragment status = (DialogFragment) tab.show(R.id.temperatureStatusDialog, args);
        tab.await(() -> WellnessTab.texts(status.requireView()).contains("95.9–99.6 °F"));
        status.requireDialog().cancel();
        tab.await(() -> tab.nav.getCurrentDestination().getId() == R.id.thermometerDashboardFragment);
    }

    /** Job 112: readings the thermometer stored are given to the chosen profile; nothing checked is refused. */
    @Test
    public void storedReadingsAreAssignedToTheProfile() throws Exception {
        HubbleDb db = WellnessTab.db();
        Host.inBackground(() -> {
            for (double temperature : new double[]{99.1, 101.3}) {
                ThermometerUnassignedData reading = new ThermometerUnassignedData();
                reading.setTemperature(temperature);
                reading.setUpdateTime(System.currentTimeMillis());
                reading.setUniqueID(REG_ID);
                db.remainderDao().insertUnassignedData(reading);
            }
        });
        WellnessTab tab = dashboard();
        dashboardAction(tab, "new_reading", ANN);
        TemperatureReadingFragment screen = tab.screen(TemperatureReadingFragment.class);
        RecyclerView readings = screen.mBinding.value.historyList;
        tab.await(() -> readings.getChildCount() == 2
                && WellnessTab.texts(screen.mBinding.value.profileList).contains("Ann\n"));

        screen.mBinding.value.saveButton.performClick();
        tab.await(() -> tab.activity.getString(R.string.select_one_temperature).equals(ShadowToast.getTextOfLatestToast()));

        MedicationTemperatureBinding row = DataBindingUtil.getBinding(readings.getChildAt(0));
        row.checkBox.performClick();
        screen.mBinding.value.saveButton.performClick();
        tab.await(() -> tab.activity.getString(R.string.select_date_time).equals(ShadowToast.getTextOfLatestToast()));

        // The reading's time, picked as the row offers it: midnight today.
        row.subtitle.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(0, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tab.await(() -> row.getDataHelper().getTemperature().getTimeStamp() != 0);
        screen.mBinding.value.saveButton.performClick();
        // The checked reading goes to the GraphQL client (the host), which saves nothing here, so it stays stored.
        tab.await(() -> tab.activity.getString(R.string.something_went_wrong).equals(Screens.snackbarText(tab.activity)));
        assertEquals(2, Host.await(db.remainderDao().getAllUnassignedData(0, REG_ID), rows -> true).size());
        db.close();
    }

    /** A stored reading's symptoms: two ticked, then the first unticked, leave the second alone. */
    @Test
    public void untickingTheFirstOfTwoSymptomsLeavesTheSecond() throws Exception {
        HubbleDb db = WellnessTab.db();
        ThermometerUnassignedData stored = new ThermometerUnassignedData();
        stored.setTemperature(101.3);
        stored.setUpdateTime(System.currentTimeMillis());
        stored.setUniqueID(REG_ID);
        Host.inBackground(() -> db.remainderDao().insertUnassignedData(stored));
        db.close();
        WellnessTab tab = dashboard();
        dashboardAction(tab, "new_reading", ANN);
        RecyclerView readings = tab.screen(TemperatureReadingFragment.class).mBinding.value.historyList;
        tab.await(() -> readings.getChildCount() == 1);
        MedicationTemperatureBinding row = DataBindingUtil.getBinding(readings.getChildAt(0));
        row.checkBox.performClick();
        tab.await(() -> WellnessTab.all(row.footerItem.getRoot(), CheckBox.class).size() > 1);

        List<CheckBox> symptoms = WellnessTab.all(row.footerItem.getRoot(), CheckBox.class);
        symptoms.get(0).performClick();
        symptoms.get(1).performClick();
        symptoms.get(0).performClick();
        assertEquals(tab.activity.getString(R.string.chill), row.getDataHelper().getTemperature().getListSymptoms());
    }
}
