/*
 * Stores the month picked in the dialog into a LiveData as a Date.
 */
package app.util;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.android.app.ui.norlera.util.MonthPickerHost;

import java.util.Calendar;

public class DateSetListener implements MonthPickerHost.OnMonthSetListener {

    public final MutableLiveData dateData;

    public DateSetListener(MutableLiveData dateData) {
        this.dateData = dateData;
    }


    @Override
    public void onMonthSet(int monthOfYear, int year) {
        // Only year and month are replaced; day, time and zone come from the current moment.
        // postValue delivers the value on the main thread later, so this may run on any thread.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        this.dateData.postValue(calendar.getTime());
    }


}
