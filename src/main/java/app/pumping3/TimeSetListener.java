/*
 * Shows the time chosen in the time dialog as a 12-hour label on AddEditPumpingFragment.
 */
package app.pumping3;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final AddEditPumpingFragment fragment;

    public TimeSetListener(AddEditPumpingFragment addEditPumpingFragment) {
        fragment = addEditPumpingFragment;
    }

    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i1) {

        // Hour and minute are joined without padding and parsed with HH:mm, so 14 and 5 become
        // "14:5" and are shown as 02:05 with the locale's PM marker; a parse failure only prints
        // the stack trace and leaves the label as it was.
        String str_time = i + ":" + i1;

        try {
            Date mDate = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(str_time);
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            String str_date = sdf.format(mDate);
            fragment.timeText.setText(str_date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
