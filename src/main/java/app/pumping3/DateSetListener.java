/*
 * Takes the date chosen in the picker dialog and writes it to the fragment both as a
 * day/month/year label and as its epoch-second timestamp.
 */
package app.pumping3;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final AddEditPumpingFragment fragment;

    public DateSetListener(AddEditPumpingFragment addEditPumpingFragment) {
        fragment = addEditPumpingFragment;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
        fragment.dateText.setText(i2 + "/" + (i1 + 1) + "/" + i);
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        cal.set(i, i1, i2, 0, 0, 0);
        Date mDate = cal.getTime();
        fragment.timestamp = (int) (mDate.getTime() / 1000L);
    }
}
