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
        // Only year and month are replaced. Time stays as now, and the day stays as now but is
        // limited to the picked month's length. postValue
        // delivers it later on the main thread.
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        this.dateData.postValue(calendar.getTime());
    }


}
