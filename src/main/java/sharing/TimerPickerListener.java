/*
 * Swaps the value list of the share-timer picker whenever the unit picker changes, so the value
 * picker shows numbers that fit the chosen unit and starts again at its first entry.
 */
package sharing;

import android.widget.NumberPicker;

public final class TimerPickerListener implements NumberPicker.OnValueChangeListener {
    public final ShareDialogController controller;
    public final NumberPicker picker;
    public final String[] days;
    public final String[] entries;
    public final String[] minutes;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        NumberPicker valuePicker = this.picker;
        String[] dayValues = this.days;
        String[] entryValues = this.entries;
        String[] minuteValues = this.minutes;
        valuePicker.setMinValue(0);
        valuePicker.setMaxValue(dayValues.length - 1);
        valuePicker.setDisplayedValues(dayValues);
        valuePicker.setValue(0);
        valuePicker.setWrapSelectorWheel(false);
        // Unit 0 gives entries "1" to "24"; units 1 and 3 give minutes "1" to "6"; unit 2 gives
        // days "1" to "4" with wrapping. For example, newValue 3 skips the 2 branch, passes the 3
        // check and falls through to the minutes setup. Any other value keeps the non-wrapping
        // days list from the reset.
        if (newValue != 0) {
            if (newValue != 1) {
                if (newValue == 2) {
                    valuePicker.setMinValue(0);
                    valuePicker.setMaxValue(dayValues.length - 1);
                    valuePicker.setDisplayedValues(dayValues);
                    valuePicker.setValue(0);
                    valuePicker.setWrapSelectorWheel(true);
                    return;
                }
                if (newValue != 3) {
                    return;
                }
            }
            valuePicker.setMinValue(0);
            valuePicker.setMaxValue(minuteValues.length - 1);
            valuePicker.setDisplayedValues(minuteValues);
            valuePicker.setValue(0);
            valuePicker.setWrapSelectorWheel(true);
        } else {
            valuePicker.setMinValue(0);
            valuePicker.setMaxValue(entryValues.length - 1);
            valuePicker.setDisplayedValues(entryValues);
            valuePicker.setValue(0);
            valuePicker.setWrapSelectorWheel(true);
        }
    }

    public TimerPickerListener(ShareDialogController shareDialogController, NumberPicker numberPicker, String[] days, String[] entries, String[] minutes) {
        this.controller = shareDialogController;
        this.picker = numberPicker;
        this.days = days;
        this.entries = entries;
        this.minutes = minutes;
    }
}
