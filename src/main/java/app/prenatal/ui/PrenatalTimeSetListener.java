/*
 * Turns the hour and minute picked in a time dialog into display text and publishes it through the
 * view model's timeText. The time is first built as a zero-padded 24-hour string and parsed back.
 * When the 24-hour flag is off, it is reformatted as 12-hour text with an AM or PM marker.
 */
package app.prenatal.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.prenatal.FormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class PrenatalTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final boolean is24HourFormat;
    public final PrenatalViewModel viewModel;

    public PrenatalTimeSetListener(PrenatalViewModel prenatalViewModel, boolean is24HourFormat) {
        this.is24HourFormat = is24HourFormat;
        this.viewModel = prenatalViewModel;
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        PrenatalViewModel prenatalViewModel = this.viewModel;
        boolean is24Hour = this.is24HourFormat;
        Objects.requireNonNull(prenatalViewModel);
        StringBuilder sb = new StringBuilder();
        String format = "%02d";
        String separator = ":";
        Object[] hourArgs = {Integer.valueOf(hourOfDay)};
        FormatUtils.appendFormatted(format, hourArgs, sb, separator);
        // %02d pads the minute to two digits, so 5 becomes "05".
        sb.append(String.format(format, Integer.valueOf(minute)));
        String time = sb.toString();
        try {
            Date date = new SimpleDateFormat("HH:mm", Locale.ENGLISH).parse(time);
            if (!is24Hour) {
                // With Locale.ENGLISH, a parsed 14:05 formats as 02:05 PM.
                time = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(date);
            }
            prenatalViewModel.timeText.setValue(time);
        } catch (ParseException e) {
            // On a parse failure the stack trace is printed and timeText keeps its old value.
            e.printStackTrace();
        }
    }
}
