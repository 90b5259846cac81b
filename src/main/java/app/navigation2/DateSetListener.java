/*
 * Turns a date picked in a picker dialog into formatted text on a shared ProfileDateViewModel,
 * with the int given to the constructor choosing one of three behaviours. With 0 it updates the
 * selected date and a display string, with 1 only the birth date text, and with any other value
 * the due date plus a date 280 days earlier. Each branch builds a Calendar at midnight of the
 * picked day in Locale.ENGLISH and formats it with the view model's dateFormat. The first and last
 * branches also raise a change flag when the new text differs from the stored one.
 */
package app.navigation2;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  /**
   * Fixed by the constructor; 0 and 1 pick the first two branches of onDateSet, and any other
   * value picks the due-date branch.
   */
  public final /* synthetic */ int $t;

  public final /* synthetic */ ProfileDateViewModel f$0;

  public /* synthetic */ DateSetListener(ProfileDateViewModel profileDateViewModel, int i) {
    this.$t = i;
    this.f$0 = profileDateViewModel;
  }

  @Override // android.app.DatePickerDialog.OnDateSetListener
  public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = this.$t;
        if (i4 == 0) {
            ProfileDateViewModel profileDateViewModel = this.f$0;
            Calendar instance = Calendar.getInstance(Locale.ENGLISH);
            // The month is zero-based, as the picker reports it, and hour, minute and second are
            // zeroed, so (y, 0, 5) gives day 5 of the first month at 00:00:00.
            instance.set(i, i2, i3, 0, 0, 0);
            Date time = instance.getTime();
            String iisDate = profileDateViewModel.dateFormat.format(time);
            // A case-insensitive match leaves the flag untouched, so picking the same date again
            // never clears an earlier change.
            if (TextUtils.isEmpty(profileDateViewModel.selectedDateText.getValue()) || !iisDate.equalsIgnoreCase(profileDateViewModel.selectedDateText.getValue())) {
                profileDateViewModel.birthDateChanged = true;
            }
            profileDateViewModel.selectedDateText.setValue(iisDate);
            profileDateViewModel.displayDateText.setValue(PrenatalUtils.formatDueDate(time.getTime(), profileDateViewModel.dateFormat));
        } else if (i4 == 1) {
            ProfileDateViewModel profileDateViewModel2 = this.f$0;
            Calendar instance2 = Calendar.getInstance(Locale.ENGLISH);
            instance2.set(i, i2, i3, 0, 0, 0);
            Date time2 = instance2.getTime();
            // The birth date branch sets no change flag.
            profileDateViewModel2.birthDateText.setValue(profileDateViewModel2.dateFormat.format(time2));
        } else {
            ProfileDateViewModel profileDateViewModel3 = this.f$0;
            Calendar instance3 = Calendar.getInstance(Locale.ENGLISH);
            instance3.set(i, i2, i3, 0, 0, 0);
            Date time3 = instance3.getTime();
            if (TextUtils.isEmpty(profileDateViewModel3.dueDateText.getValue()) || !profileDateViewModel3.dateFormat.format(time3).equalsIgnoreCase(profileDateViewModel3.dueDateText.getValue())) {
                profileDateViewModel3.dueDateChanged = true;
            }
            // The L suffix below keeps 280 × 86,400,000 = 24,192,000,000 ms in long arithmetic; in
            // int it would overflow.
            profileDateViewModel3.dueDateText.setValue(profileDateViewModel3.dateFormat.format(time3));
            // 280 days before the due date
            profileDateViewModel3.lmpDateText.setValue(profileDateViewModel3.dateFormat.format(new Date(time3.getTime() - (280L * 24 * 60 * 60 * 1000))));
        }
    }
}
