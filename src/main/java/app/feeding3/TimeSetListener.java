/*
 * Takes the hour and minute chosen in a TimePickerDialog and shows them in the owner fragment's
 * timeText as a 12-hour time. The picker delivers 24-hour values, which are parsed with "HH:mm"
 * and reformatted with "hh:mm aa".
 */
package app.feeding3;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final AddEditFeedingFragment owner;

    @Override
    public final void onTimeSet(TimePicker timePicker, int hours, int minutes) {
        AddEditFeedingFragment addEditFeedingFragment = owner;
        Objects.requireNonNull(addEditFeedingFragment);
        // The parts are not zero-padded: 14 and 5 give "14:5", which SimpleDateFormat still parses
        // as 14:05 and then formats as "02:05 PM" in an English locale.
        String aTime = String.valueOf(hours) + ":" + String.valueOf(minutes);
        try {
            SimpleDateFormat sdfParse = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date time = sdfParse.parse(aTime);

            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            String strTime = sdf.format(time);
            addEditFeedingFragment.timeText.setText(strTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public TimeSetListener(AddEditFeedingFragment addEditFeedingFragment) {
        this.owner = addEditFeedingFragment;
    }
}
