/*
 * Writes the date chosen in the picker into the fragment's date text and marks the date as
 * changed.
 */
package app.dalnolix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class SytalioDateListener implements DatePickerDialog.OnDateSetListener {
    public final SytalioFragment fragment;

    public SytalioDateListener(SytalioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Picker months start at zero, so day 5 of the third month arrives as month 2 and is
        // written as 5/3/ plus the year, with no zero padding.
        this.fragment.dateValue.setText(new StringBuilder().append(dayOfMonth).append("/").append(month + 1).append("/").append(year).toString());
        this.fragment.dateChanged = true;
    }
}
