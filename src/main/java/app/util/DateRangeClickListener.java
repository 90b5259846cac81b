/*
 * On click, opens a month-and-year picker seeded from a LiveData date, and DateSetListener writes
 * the picked month back to that LiveData. When both range fields hold dates, the picker is limited
 * to the months between them.
 */
package app.util;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.android.app.ui.norlera.util.MonthPickerHost;

import java.util.Calendar;
import java.util.Date;

public class DateRangeClickListener implements View.OnClickListener {

    public final ObservableField endDate;
    public final ObservableField startDate;
    public final MutableLiveData dateData;
    public final View view;

    public DateRangeClickListener(View view, MutableLiveData dateData, ObservableField startDate,  ObservableField endDate) {
        this.view = view;
        this.dateData = dateData;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public void onClick(View v) {
        Context context = view.getContext();
        final MutableLiveData dateData = this.dateData;
        ObservableField start = this.startDate;
        ObservableField end = this.endDate;

        Calendar calendar = Calendar.getInstance();
        // Without a stored date the picker opens on the current month.
        if(dateData.getValue() != null) {
            calendar.setTime((Date) dateData.getValue());
        }
        MonthPickerHost.MonthPickerDialog dialog = new MonthPickerHost.MonthPickerDialog(context, new DateSetListener(dateData),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH));
        // The range is set only when both fields and both values exist. Months are zero-based, so
        // a start in March of one year and an end in January of the next gives setRange(2, 0,
        // year, year + 1).
        if(start != null && end != null) {
            if(start.get() != null && end.get() != null) {
                // The calendar can be reused here because the dialog already received its initial
                // year and month.
                calendar.setTime((Date) start.get());
                int startMonth = calendar.get(Calendar.MONTH);
                int startYear = calendar.get(Calendar.YEAR);
                calendar.setTime((Date) end.get());
                dialog.setRange(startMonth, calendar.get(Calendar.MONTH), startYear, calendar.get(Calendar.YEAR));
            }
        }
        dialog.create().show();

    }
}
