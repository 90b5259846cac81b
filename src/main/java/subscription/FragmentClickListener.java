package subscription;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.subs.ManagePlanFragment;
import com.jalbebex.android.app.ui.subs.PlansSummaryFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.AlexaThermometerFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureReminderFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureTrendShareFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.TimelineFeverCycleFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.UserGuideFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MultipleProfileAdapter;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;

import handlers.ClickHandler;

/**
 * One listener class serves several screens. Each constructor fixes action to the case that
 * matches its target's type, so the cast in onClick always holds for listeners built here.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // The case numbers must stay in step with the constructor codes. Action 10 (ClickHandler)
        // has no case of its own and reaches default, so any other unmatched code would also be
        // cast to ClickHandler.
        switch (action) {
            case 0:
                ((ManagePlanFragment) this.target).onManagePlanClick();
                return;
            case 1:
                {
                    Fragment fragment = (PlansSummaryFragment) this.target;
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the click arrives.
                    fragment.requireActivity().onBackPressed();
                    return;
                }
            case 2:
                AlexaThermometerFragment.onPermissionSheetClick((AlexaThermometerFragment) this.target, view);
                return;
            case 3:
                MedicationReminderFragment.onReminderViewClick((MedicationReminderFragment) this.target, view);
                return;
            case 4:
                TemperatureReminderFragment.onReminderViewClick((TemperatureReminderFragment) this.target, view);
                return;
            case 5:
                TemperatureTrendShareFragment.onShareViewClick((TemperatureTrendShareFragment) this.target, view);
                return;
            case 6:
                ThermometerDashboardFragment.onDashboardViewClick((ThermometerDashboardFragment) this.target, view);
                return;
            case 7:
                TimelineFeverCycleFragment.onTimelineViewClick((TimelineFeverCycleFragment) this.target, view);
                return;
            case 8:
                UserGuideFragment.onGuideViewClick((UserGuideFragment) this.target, view);
                return;
            case 9:
                // Action 9 stores a MultipleProfileHelper, but the handler is the static method on
                // MultipleProfileAdapter, which receives the helper.
                MultipleProfileAdapter.onProfileClick((MultipleProfileHelper) this.target, view);
                return;
            default:
                ((ClickHandler) this.target).handleClick(true);
                return;
        }
    }

    public FragmentClickListener(ManagePlanFragment managePlanFragment) {
        this.action = 0;
        this.target = managePlanFragment;
    }

    public FragmentClickListener(PlansSummaryFragment plansSummaryFragment) {
        this.action = 1;
        this.target = plansSummaryFragment;
    }

    public FragmentClickListener(AlexaThermometerFragment alexaThermometerFragment) {
        this.action = 2;
        this.target = alexaThermometerFragment;
    }

    public FragmentClickListener(MedicationReminderFragment medicationReminderFragment) {
        this.action = 3;
        this.target = medicationReminderFragment;
    }

    public FragmentClickListener(TemperatureReminderFragment temperatureReminderFragment) {
        this.action = 4;
        this.target = temperatureReminderFragment;
    }

    public FragmentClickListener(TemperatureTrendShareFragment temperatureTrendShareFragment) {
        this.action = 5;
        this.target = temperatureTrendShareFragment;
    }

    public FragmentClickListener(ThermometerDashboardFragment thermometerDashboardFragment) {
        this.action = 6;
        this.target = thermometerDashboardFragment;
    }

    public FragmentClickListener(TimelineFeverCycleFragment timelineFeverCycleFragment) {
        this.action = 7;
        this.target = timelineFeverCycleFragment;
    }

    public FragmentClickListener(UserGuideFragment userGuideFragment) {
        this.action = 8;
        this.target = userGuideFragment;
    }

    public FragmentClickListener(MultipleProfileHelper multipleProfileHelper) {
        this.action = 9;
        this.target = multipleProfileHelper;
    }

    public FragmentClickListener(ClickHandler clickHandler) {
        this.action = 10;
        this.target = clickHandler;
    }
}
