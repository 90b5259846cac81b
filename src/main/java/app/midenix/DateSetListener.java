/*
 * Takes the date picked in a date picker dialog and writes it into the owning fragment, both as
 * dd-MM-yyyy display text and as a value formatted by the fragment's dateFormat, then flags the
 * date as edited.
 */
package app.midenix;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final AddMideNixFragment fragment;

    public DateSetListener(AddMideNixFragment addMideNixFragment) {
        this.fragment = addMideNixFragment;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public void onDateSet(DatePicker datePicker, int i2, int i3, int i4) {
        // DatePicker months start at zero, so one is added: month index 2 and day 7 show as 07-03
        // followed by the year.
        this.fragment.dobText.setText(String.format("%02d", Integer.valueOf(i4)).concat("-").concat(String.format("%02d", Integer.valueOf(i3 + 1))).concat("-").concat(String.valueOf(i2)));
        Calendar instance = Calendar.getInstance();
        // The time of day is set to midnight, so the kept date depends only on the picked
        // day.
        instance.set(i2, i3, i4, 0, 0, 0);
        this.fragment.dateOfBirthIso = this.fragment.dateFormat.format(instance.getTime());
        AddMideNixFragment addMideNixFragment = this.fragment;
        addMideNixFragment.dobEdited = true;
        if (addMideNixFragment.isEditMode) {
            addMideNixFragment.genderChanged = true;
        }
    }
}
