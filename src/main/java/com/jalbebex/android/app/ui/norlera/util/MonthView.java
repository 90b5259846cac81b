/*
 * Draws the default locale's short month names as a grid of columns and rows, and reports which
 * month cell a tap lands on. The constructor derives text size, padding, cell height and circle
 * radius from display metrics. onSizeChanged stores the width that both onDraw and onTouchEvent
 * use to place columns. The three paints are never assigned here, so they must be set before the
 * first draw.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListView;

import com.jalbebex.care.R;

import java.text.DateFormatSymbols;
import java.util.Locale;

class MonthView extends ListView {

    /**
     * rangeStart and rangeEnd are inclusive month indices. Months outside them are drawn with
     * disabledPaint.
     */
    public int rangeStart;
    public int rangeEnd;

    public interface DayClickListener {

    }

    public DayClickListener listener;

    public int paddingX = 40;
    public int textSize;
    public int paddingY;
    public int cellHeight = 100;

    public Paint textPaint;
    public Paint disabledPaint;
    public Paint selectionPaint;

    public int circleRadius;
    /**
     * -1 means no month is highlighted.
     */
    public int selectedIndex = -1;

    public int width;
    public int columns = 4;
    public int maxDay = 12;
    public int rows = 3;
    public String[] monthNames;
    public int todayColor;
    public int selectedColor;
    public int dayColor;
    public int accentColor;

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, R.style.MonthPickerDialogStyle);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        monthNames = new DateFormatSymbols(Locale.getDefault()).getShortMonths();

        DisplayMetrics manager = context.getResources().getDisplayMetrics();
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, manager);
        paddingY = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, manager);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            circleRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, manager);
        } else {
            circleRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, manager);
        }
        // Three rows share 250dp less the top padding; at density 1 this gives (250 - 16) / 3 = 78
        // px.
        cellHeight = ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250, manager) - paddingY) / 3;
        paddingX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, manager);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Text baseline for the first row, roughly centred in the cell below the top padding.
        int y = ((cellHeight + textSize) / 2 - 1) + paddingY;
        // Half a column's width. With width 400, paddingX 40 and 4 columns this is 320 / 8 = 40,
        // so column centres fall at 80, 160, 240 and 320.
        int dayWidthHalf = (width - paddingX * 2) / (columns * 2);
        int j = 0;
        for (int i = 0; i < monthNames.length; i++) {
            int x = (j++ * 2 + 1) * dayWidthHalf + paddingX;
            int previousColor = textPaint.getColor();
            if (selectedIndex == i) {
                canvas.drawCircle(x, y - textSize / 3, circleRadius, selectionPaint);
                // A colour of 0 means unset and leaves the paint as it is. The colour set here
                // applies to this month only.
                if (selectedColor!=0){
                    textPaint.setColor(selectedColor);
                }
            } else {
                if (dayColor!=0){
                     textPaint.setColor(dayColor);
                }
            }
            Paint paintToUse;
            if (i >= rangeStart && i <= rangeEnd){
                paintToUse = textPaint;
            }else {
                paintToUse = disabledPaint;
            }
            canvas.drawText(monthNames[i], x, y, paintToUse);
            // Restores the colour so a selected or day colour does not carry over to the next
            // month or the next draw.
            textPaint.setColor(previousColor);

            // After the last column, move down one row and start again at the left.
            if (j == columns) {
                y += cellHeight;
                j = 0;
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the width is kept; the height comes from onMeasure.
        width = w;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);

        // Height is fixed by the grid and ignores the height spec; the width is taken from the
        // spec whatever its mode.
        int viewHeight = (cellHeight * rows) + (paddingY * 2);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events other than ACTION_UP are consumed so the gesture keeps arriving, and only the
        // release picks a month.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        int day = -1;
        // Taps in the left or right padding leave day at -1 and report nothing.
        if (x >= paddingX && x <= width - paddingX){
            // Map the touch position to the index of the tapped month cell
            day = ((int) ((y - paddingY) / cellHeight)) * columns + ((int) (((x - paddingX) * columns) / (width - paddingX * 2)) + 1);
            if (day >= 0 && day <= maxDay){
                day--;
            }
            else {
                day = -1;
            }
        }
        if (day >= 0 && listener != null) {
            ((MonthViewAdapter.DayClickHandler)listener).onDayClick(day);
        }
        return true;
    }

}
