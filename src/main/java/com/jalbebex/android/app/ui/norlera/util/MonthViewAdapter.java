/*
 * Supplies one MonthView, showing twelve months in three columns, to a list-style widget, since
 * getCount is always 1. The adapter holds the selected month and the enabled range as 0-based
 * Calendar month numbers, copies them into the view on every getView and then invalidates it so it
 * redraws. Color overrides and Paints are set up only when a view is first created, so later
 * changes to colorOverrides reach only new views. updateSelectedMonth notifies observers so the
 * view rebinds, while setSelectedMonth and the range setters check the 0 to 11 range but do not
 * notify.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Calendar;
import java.util.HashMap;
import android.util.Log;

public class MonthViewAdapter extends BaseAdapter {
    private static final String TAG = "MonthViewAdapter";

    public Context context;
    /**
     * Currently selected month.
     */
    public int selectedMonth;

    /**
     * The month range to be shown.
     */
    public int minMonth;
    public int maxMonth;
    /**
     * The user selected color map for the months.
     */
    public HashMap<String, Integer> colorOverrides;

    public MonthAdapterListener callback;

    /**
     * Defaults enable the whole year (Calendar.JANUARY is 0 and Calendar.DECEMBER is 11) and
     * select Calendar.AUGUST, which is 7.
     */
    public MonthViewAdapter(Context context) {
        this.context = context;
        this.minMonth = Calendar.JANUARY;
        this.maxMonth = Calendar.DECEMBER;
        this.selectedMonth = Calendar.AUGUST;
        notifyDataSetInvalidated();
    }

    /**
     * Unlike setSelectedMonth, this accepts any int without a range check and calls
     * notifyDataSetChanged so the list asks for the view again.
     */
    public void updateSelectedMonth(int day) {
        Log.d(TAG, "setSelectedMonth : " + day);
        this.selectedMonth = day;
        notifyDataSetChanged();
    }

    public void setSelectedMonth(int day) {
        // Calendar months are 0-based, so 0 to 11 covers JANUARY to DECEMBER; 12 or -1 throws and
        // leaves the old value in place.
        if (day >= 0 && day <= 11) {
            this.selectedMonth = day;
        } else {
            throw new IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER");
        }
    }

    public void setMaxMonth(int maxMonth) {
        // Each bound is checked alone against 0 to 11; the min and max are never compared with
        // each other.
        if (maxMonth <= 11 && maxMonth >= 0) {
            this.maxMonth = maxMonth;
        } else {
            throw new IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER");
        }
    }

    public void setMinMonth(int minMonth) {
        if (minMonth >= 0 && minMonth <= 11) {
            this.minMonth = minMonth;
        } else {
            throw new IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER");
        }
    }

    // Render the month
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MonthView view;

        // A recycled view keeps the Paints, colors and listener it got when it was created; only
        // the selection and range are refreshed below.
        if (convertView != null) {
            view = (MonthView) convertView;
        } else {
            view = new MonthView(context, null);
            // Set up the new view
            HashMap<String, Integer> dic = colorOverrides;
            if (dic.containsKey("monthBgSelectedColor")) {
                view.monthBgSelectedColor = dic.get("monthBgSelectedColor");
            }
            if (dic.containsKey("monthFontColorNormal")) {
                view.monthFontColorNormal = dic.get("monthFontColorNormal");
            }
            if (dic.containsKey("monthFontColorSelected")) {
                view.monthFontColorSelected = dic.get("monthFontColorSelected");
            }
            if (dic.containsKey("monthFontColorDisabled")) {
                view.monthFontColorDisabled = dic.get("monthFontColorDisabled");
            }

            // Paint for the selected month background
            view.selectedBgPaint = new Paint();
            view.selectedBgPaint.setAntiAlias(true);
            // A color of 0 counts as unset, and the Paint keeps its default color.
            if (view.monthBgSelectedColor != 0) {
                view.selectedBgPaint.setColor(view.monthBgSelectedColor);
            }
            view.selectedBgPaint.setTextAlign(Paint.Align.CENTER);
            view.selectedBgPaint.setStyle(Paint.Style.FILL);
            view.selectedBgPaint.setFakeBoldText(true);

            // Paint for the enabled month labels
            view.normalTextPaint = new Paint();
            view.normalTextPaint.setAntiAlias(true);
            if (view.monthFontColorNormal != 0) {
                view.normalTextPaint.setColor(view.monthFontColorNormal);
            }
            // Text size is read from the view once, at creation, so a later change to
            // view.textSize does not reach these Paints.
            view.normalTextPaint.setTextSize(view.textSize);
            view.normalTextPaint.setTextAlign(Paint.Align.CENTER);
            view.normalTextPaint.setStyle(Paint.Style.FILL);
            view.normalTextPaint.setFakeBoldText(false);

            // Paint for the disabled month labels
            view.disabledTextPaint = new Paint();
            view.disabledTextPaint.setAntiAlias(true);
            if (view.monthFontColorDisabled != 0) {
                view.disabledTextPaint.setColor(view.monthFontColorDisabled);
            }
            view.disabledTextPaint.setTextSize(view.textSize);
            view.disabledTextPaint.setTextAlign(Paint.Align.CENTER);
            view.disabledTextPaint.setStyle(Paint.Style.FILL);
            view.disabledTextPaint.setFakeBoldText(false);

            // MATCH_PARENT in both directions lets the single item fill the list.
            view.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.MATCH_PARENT));
            view.setClickable(true);
            // Every created view shares this adapter's one listener.
            view.clickListener = monthClickListener;
        }

        int selectedMonth = this.selectedMonth;

        view.selectedMonth = selectedMonth;
        view.minMonth = minMonth;
        view.maxMonth = maxMonth;
        // The month count and column count are set on every bind, whatever the view held before.
        view.monthCount = 12;
        view.columnCount = 3;
        // Forces a redraw so a recycled view shows the new selection and range.
        view.invalidate();
        return view;
    }

    /**
     * The listener to update with click interactions.
     */
    public final MonthView.DayClickListener monthClickListener = new MonthView.DayClickListener() {
    };

    @Override
    public int getCount() {
        // The whole year is one item, so the list only ever asks for position 0.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        // No data object backs the item; all state lives in the adapter fields.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface MonthAdapterListener {
    }


}
