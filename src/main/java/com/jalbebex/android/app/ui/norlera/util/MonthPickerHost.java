/*
 * Builds a month and year picker as an AlertDialog. Builder wraps a MonthPickerDialog,
 * setMonthRange stores the limits, and build calls create, which makes two NumberPickers whose
 * change listeners pass every value through clampMonth. Only the OK button reads the wheels,
 * stores them in selectedMonth and selectedYear, and calls the listener; cancel leaves them
 * unchanged. The month limits apply only in the first and last year of the range.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Month and year picker: a dialog with a month wheel and a year wheel, optionally kept inside a
 * range of months, that reports the chosen month (0-11) and year.
 */
public final class MonthPickerHost {

    private MonthPickerHost() {
    }

    public interface OnMonthSetListener {
        void onMonthSet(int month, int year);
    }

    public static final class MonthPickerDialog {
        public final Context context;
        public final OnMonthSetListener listener;
        public int selectedYear;
        public int selectedMonth;
        /**
         * minMonth binds only in minYear and maxMonth only in maxYear (see clampMonth).
         */
        public int minMonth = Calendar.JANUARY;
        public int maxMonth = Calendar.DECEMBER;
        public int minYear;
        public int maxYear;

        public MonthPickerDialog(Context context, OnMonthSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.selectedYear = year;
            this.selectedMonth = month;
            // Without setRange, the year wheel spans 100 years below and above the given year.
            this.minYear = year - 100;
            this.maxYear = year + 100;
        }

        /** Limits the choice to the months from startMonth/startYear to endMonth/endYear. */
        public void setRange(int startMonth, int endMonth, int startYear, int endYear) {
            minMonth = startMonth;
            maxMonth = endMonth;
            minYear = startYear;
            maxYear = endYear;
        }

        public AlertDialog create() {
            final NumberPicker monthPicker = new NumberPicker(context);
            final NumberPicker yearPicker = new NumberPicker(context);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            // Labels are the default locale's short month names, indexed like Calendar months.
            monthPicker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
            yearPicker.setMinValue(minYear);
            // Math.max keeps the wheel's maximum at least minYear; if maxYear is below minYear,
            // the wheel holds minYear only.
            yearPicker.setMaxValue(Math.max(minYear, maxYear));
            yearPicker.setWrapSelectorWheel(false);
            // The start year is clamped into the wheel's range, so a selected year below minYear
            // starts at minYear.
            yearPicker.setValue(Math.min(Math.max(selectedYear, minYear), yearPicker.getMaxValue()));
            // The year is set first because clampMonth reads it.
            monthPicker.setValue(clampMonth(selectedMonth, yearPicker.getValue()));
            // Changing the year re-checks the shown month. Moving to maxYear with month 11 and
            // maxMonth 5 snaps the month to 5.
            yearPicker.setOnValueChangedListener((picker, oldYear, newYear) ->
                    monthPicker.setValue(clampMonth(monthPicker.getValue(), newYear)));
            monthPicker.setOnValueChangedListener((picker, oldMonth, newMonth) ->
                    picker.setValue(clampMonth(newMonth, yearPicker.getValue())));
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(monthPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            layout.addView(yearPicker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            // The pickers are rebuilt on each create, but selectedMonth and selectedYear stay on
            // the dialog object, so a later build starts at the last confirmed choice.
            return new AlertDialog.Builder(context)
                    .setView(layout)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        selectedMonth = monthPicker.getValue();
                        selectedYear = yearPicker.getValue();
                        listener.onMonthSet(selectedMonth, selectedYear);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }

        /** Keeps month inside the range for the given year. */
        public int clampMonth(int month, int year) {
            // With setRange(2, 9, a, b), month 0 in year a becomes 2 and month 11 in year b
            // becomes 9, while years in between accept any month. When minYear equals maxYear,
            // both checks apply to that one year.
            if (year <= minYear && month < minMonth) {
                return minMonth;
            }
            if (year >= maxYear && month > maxMonth) {
                return maxMonth;
            }
            return month;
        }
    }

    public static final class Builder {
        public final MonthPickerDialog dialog;

        public Builder(Context context, OnMonthSetListener listener, int year, int month) {
            dialog = new MonthPickerDialog(context, listener, year, month);
        }

        /** Same argument order as MonthPickerDialog.setRange. */
        public Builder setMonthRange(int startMonth, int endMonth, int startYear, int endYear) {
            dialog.setRange(startMonth, endMonth, startYear, endYear);
            return this;
        }

        public AlertDialog build() {
            return dialog.create();
        }
    }
}
