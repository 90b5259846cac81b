/*
 * Turns the 24-hour time chosen in the picker into the 12-hour text the form uses, and marks the
 * date as changed.
 */
package app.dalnolix;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SytalioTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final SytalioFragment fragment;

    public SytalioTimeListener(SytalioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // This builds unpadded text such as 14:5 for 2:05 PM. Parsing with HH:mm still reads it,
        // and formatting then gives 02:05 PM in an English locale.
        String time = hourOfDay + ":" + minute;
        Date date = null;
        try {
            date = new SimpleDateFormat("HH:mm", Locale.getDefault()).parse(time);
            time = new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date);
            this.fragment.timeValue.setText(time);
            // dateChanged is set only when parsing succeeds; a failure prints the stack trace and
            // leaves the time view unchanged.
            this.fragment.dateChanged = true;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
