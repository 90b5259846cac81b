/*
 * A binding adapter that makes a view open a time picker on click. The dialog starts at the time
 * held in the LiveData, or at now when it is empty. TimeSetListener receives the result along with
 * the time zone string, the calendar and the same LiveData.
 */
package app.util;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.care.R;

import java.util.Calendar;
import java.util.Date;

public class TimePickerBindingAdapter {

    @BindingAdapter(value = {"timePicker", "timeZone"}, requireAll = false)
    public static void bindTimePicker(View view, MutableLiveData<Date> liveData, String timeZone) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = view.getContext();
                final MutableLiveData<Date> dateData = liveData;
                String timeZoneString = timeZone;
                Calendar calendar = Calendar.getInstance();
                // The LiveData is read at click time, so each opening starts from its latest
                // value.
                if (dateData.getValue() != null) {
                    calendar.setTime(dateData.getValue());
                }
                TimeSetListener mTimeListener = new TimeSetListener(timeZoneString, calendar, dateData);
                // The final false selects the 12-hour display rather than 24-hour.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, R.style.datepicker, mTimeListener, calendar.get(Calendar.HOUR_OF_DAY),
                        calendar.get(Calendar.MINUTE), false);
                timePickerDialog.show();
            }
        });
    }
}
