package app.util;

import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import java.util.Date;

public class DatePickerBindingAdapter {

    /**
     * A click opens the month picker on the date in liveData and writes the picked month back to
     * it; startDate and endDate, when both hold a date, bound the range. Without liveData there is
     * nothing to pick into, so no listener is set.
     */
    @BindingAdapter(value = {"datePicker", "startDate", "endDate", "timeZone"}, requireAll = false)
    public static void bindDatePicker(View view, MutableLiveData<Date> liveData, ObservableField<Date> startDate,
                                      ObservableField<Date> endDate, String timeZone) {
        if (liveData == null) {
            return;
        }
        view.setOnClickListener(new DateRangeClickListener(view, liveData, startDate, endDate));
    }
}
