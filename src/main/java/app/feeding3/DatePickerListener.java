/*
 * Routes a date chosen in a DatePickerDialog to one of seven screens or view models. Each
 * constructor records a type code together with the target object, and onDateSet switches on that
 * code, casts the target back and writes the picked day into it. Every branch builds a Calendar at
 * 00:00:00 of the chosen day, then formats it for a label, stores it as whole epoch seconds in an
 * int, or both. Cases 0 and 1 build that midnight in UTC, while the others use the device's
 * default time zone, so their stored seconds differ by the offset between the two zones.
 */
package app.feeding3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.growth3.GrowthAddEditFragment;
import app.norlera.sleep.AddEditSleepFragment;
import app.prenatal.ui.PrenatalViewModel;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment;
import prenatal.tracker.WeightTrackerViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Adapts a shared DatePickerDialog callback to feature-specific handlers.
 */

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

	/**
	 * Type code from 0 to 6, set only by the constructors, which also fix the target's class;
	 * because both fields are final, the cast in onDateSet always matches the code.
	 */
	public final int type;
	public final Object target;

	@Override
	public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (type) {
            case 0:{
                AddEditFeedingFragment fragment = (AddEditFeedingFragment) target;
                // DatePicker months are 0-based, so the displayed text adds 1: month index 0
                // appears as 1.
                fragment.dateText.setText((dayOfMonth) + "/" + (month + 1) + "/" + year);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Calendar mTempStartCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Calendar.set keeps the milliseconds taken from the current time, but dividing
                // getTime() by 1000 truncates them, so the stored value is a whole second count
                // for UTC midnight; the String round trips give back the same ints.
                mTempStartCal.set(Integer.parseInt(String.valueOf(year)),
                        Integer.valueOf(String.valueOf(month)),
                        Integer.parseInt(String.valueOf(dayOfMonth)),
                        0,
                        0,
                        0);
                fragment.feedingTime = (int) (mTempStartCal.getTime().getTime() / 1000);
            }
            break;
            case 1: {
                GrowthAddEditFragment fragment = (GrowthAddEditFragment) target;
                fragment.dateView.setText((dayOfMonth) + "/" + (month + 1) + "/" + year);
                Calendar mTempStartCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                mTempStartCal.set(Integer.parseInt(String.valueOf(year)),
                        Integer.valueOf(String.valueOf(month)),
                        Integer.parseInt(String.valueOf(dayOfMonth)),
                        0,
                        0,
                        0);
                fragment.dateEpoch = (int) (mTempStartCal.getTime().getTime() / 1000);
            }
            break;
            case 2:{

                AddEditSleepFragment fragment = (AddEditSleepFragment) target;
                fragment.dateText.setText((dayOfMonth) + "/" + (month + 1) + "/" + year);
                // This uses the default time zone, unlike cases 0 and 1, so the seconds passed to
                // setChangeDate mark local midnight.
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth, 0, 0, 0);
                int d = (int) (calendar.getTimeInMillis() / 1000);
                fragment.sleepTimerView.setChangeDate(d);
            }
            break;
            case 3: {
                PrenatalViewModel viewModel = (PrenatalViewModel) target;
                Objects.requireNonNull(viewModel);
                // Locale.ENGLISH sets only the calendar's locale and leaves the time zone at the
                // device default; only the formatted title is kept from this branch.
                Calendar prenatalCal = Calendar.getInstance(Locale.ENGLISH);
                prenatalCal.set(year, month, dayOfMonth, 0, 0, 0);
                viewModel.titleText.setValue(viewModel.dateFormat.format(prenatalCal.getTime()));
            }
            break;
            case 4: {
                KickTrackerFragment fragment = (KickTrackerFragment) target;
                Objects.requireNonNull(fragment);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Calendar kickCal = Calendar.getInstance(Locale.ENGLISH);
                kickCal.set(year, month, dayOfMonth, 0, 0, 0);
                Date kickDate = kickCal.getTime();
                fragment.kickViewModel.statusLabel.setValue(fragment.dateFormat.format(kickDate));
                // Local midnight in whole seconds, stored before showDay receives it.
                fragment.currentDay = (int) (kickDate.getTime() / 1000);
                fragment.showDay(fragment.currentDay);
                // Stop is disabled only when the picked day equals the value startOfDaySeconds
                // returns for the current time, and it is enabled for every other day.
                if (fragment.currentDay == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
                    fragment.kickViewModel.setStopEnabled(false);
                } else {
                    fragment.kickViewModel.setStopEnabled(true);
                }
            }
            break;
            case 5:{

                WaterTrackerFragment fragment = (WaterTrackerFragment) target;
                // Runs before selectedEpoch is replaced, so the fragment still holds the
                // previously shown day while saving.
                fragment.saveIfChanged();
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.set(year, month, dayOfMonth, 0, 0, 0);
                Date date = calendar.getTime();
                fragment.dateLabel.setValue(fragment.dateFormat.format(date));
                fragment.selectedEpoch = (int) (date.getTime() / 1000);
                fragment.loadEpoch(fragment.selectedEpoch);
                // isPastDate becomes true for any day other than the one matching
                // startOfDaySeconds of now, and that includes later days.
                if (fragment.selectedEpoch == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
                    fragment.isPastDate.setValue(false);
                } else {
                    fragment.isPastDate.setValue(true);
                }
            }break;
            // Only type 6, set by the WeightTrackerViewModel constructor, reaches this branch.
            default:{
                WeightTrackerViewModel viewModel = (WeightTrackerViewModel) target;
                Objects.requireNonNull(viewModel);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.set(year, month, dayOfMonth, 0, 0, 0);
                Date date = calendar.getTime();
                viewModel.dateLabel.setValue(viewModel.dateFormat.format(date));
                // startTime is local midnight plus 10 seconds, and the same value is then passed
                // to setDate.
                viewModel.startTime = (int) (date.getTime() / 1000) + 10;
                viewModel.setDate(viewModel.startTime);
            }
        }
	}

	/**
	 * Each constructor fixes the type code for its parameter's class, and the codes do not follow
	 * declaration order, so a new target needs an unused code and a matching case in onDateSet.
	 */
	public DatePickerListener(KickTrackerFragment dataView) {
	    type = 4;
	    target = dataView;
    }

    public DatePickerListener(WaterTrackerFragment dataView) {
	    type = 5;
	    target = dataView;
    }

    public DatePickerListener(PrenatalViewModel dataView) {
	    type = 3;
	    target = dataView;
    }

    public DatePickerListener(AddEditFeedingFragment dataView) {
        type = 0;
        target = dataView;
    }

    public DatePickerListener(GrowthAddEditFragment dataView) {
        type = 1;
        target = dataView;
    }

    public DatePickerListener(WeightTrackerViewModel dataView) {
        type = 6;
        target = dataView;
    }

    public DatePickerListener(AddEditSleepFragment dataView) {
        type = 2;
        target = dataView;
    }
}
