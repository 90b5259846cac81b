/*
 * Draws a ruler of tick lines and number labels, with tick i at x = i * tickInterval and every
 * tick starting at y = textY. readAttributes overrides the field defaults from XML, and initPaints
 * then copies colours and sizes into the two paints. onMeasure sets the width from the range and
 * the unit's ticks per unit, and turns the height fractions into pixel tick lengths, which onDraw
 * reads.
 */
package com.jalbebex.android.app.ui.rulerpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.constants.AttrStyleables;

/**
 * Draws a horizontal ruler from minValue to maxValue. Its measured width grows with the range,
 * the unit's ticks per unit and tickInterval, so it is meant to sit inside a horizontal scroller.
 */
public final class RulerView extends View {
    /**
     * Height from the last onMeasure. It is 0 until then, so lengths computed by
     * setIndicatorHeights during readAttributes stay 0 until onMeasure recomputes them.
     */
    public int viewHeight;

    /**
     * Pixel gap between neighbouring ticks; RulerScrollView also snaps to multiples of it.
     */
    public int tickInterval = 14;
    public int minValue = 0;
    public int maxValue = 100;
    /**
     * Tick lengths as fractions of viewHeight: 0.4 of a 200 px view gives an 80 px long tick.
     */
    public float longIndicatorHeight = 0.4f;
    public float shortIndicatorHeight = 0.2f;

    public int longTickLength = 0;
    public int shortTickLength = 0;

    @ColorInt
    public int textColor = Color.WHITE;
    @ColorInt
    public int lineColor = Color.WHITE;
    @Dimension
    public int textSize = 36;
    @Dimension
    public float lineWidth = 4.0f;

    /**
     * Top y of every tick; labels are drawn with their baseline at textY + longTickLength + text
     * size.
     */
    public int textY = 35;

    public Paint linePaint;
    public Paint textPaint;

    /**
     * Chooses ticks per unit in both onMeasure and onDraw: 10 for CM, KG_LESS and any other unit,
     * 4 for INCH and OZ, 16 for LB, 100 for KG, and one tick per 5 units for ML.
     */
    public RulerValuePicker.RulerType unit = RulerValuePicker.RulerType.CM;

    public RulerView(@NonNull Context context) {
        super(context);
        readAttributes(null);
    }

    /**
     * The x position is the tick index times tickInterval. For example, tick 12 with spacing 14
     * lands at x = 168.
     */
    public final void drawLongTick(@NonNull Canvas canvas, int tick) {
        canvas.drawLine(tick * tickInterval + 0, textY, tick * tickInterval + 0, textY + longTickLength, this.linePaint);
    }

    public final void drawShortTick(@NonNull Canvas canvas, int tick) {
        canvas.drawLine(tick * tickInterval + 0, textY, tick * tickInterval + 0, textY + shortTickLength, this.linePaint);
    }

    /**
     * This uses integer division, so it is exact only at multiples of divider, which is where
     * callers use it. For example, tick 20, divider 10 and minValue 30 give the label "32".
     */
    public final void drawLabel(@NonNull Canvas canvas, int tick, int divider) {
        String value = String.valueOf(minValue + (tick / divider));
        canvas.drawText(value, tick * tickInterval + 0, textY + longTickLength + textPaint.getTextSize(), textPaint);
    }

    public RulerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public RulerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Only attributes present in the XML override the defaults. setIndicatorHeights checks the two
     * heights together and throws IllegalArgumentException for a fraction outside 0 to 1 or a
     * short height above the long one. initPaints runs on every path, including attrs == null from
     * the one-argument constructor.
     */
    public final void readAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            @SuppressWarnings("ResourceType") TypedArray typedArray = getContext()
                    .getTheme()
                    .obtainStyledAttributes(attrs, AttrStyleables.RulerView, 0, 0);
            try {
                // Indices follow the attribute order of the RulerView styleable.
                if (typedArray.hasValue(6)) {
                    textColor = typedArray.getColor(6, Color.WHITE);
                }
                if (typedArray.hasValue(7)) {
                    textSize = typedArray.getDimensionPixelSize(7, 14);
                }
                if (typedArray.hasValue(0)) {
                    lineColor = typedArray.getColor(0, Color.WHITE);
                }
                if (typedArray.hasValue(2)) {
                    lineWidth = typedArray.getDimensionPixelSize(2, 4);
                }

                if (typedArray.hasValue(1)) {
                    tickInterval = typedArray.getDimensionPixelSize(1, 4);
                }
                if (typedArray.hasValue(3)) {
                    // With base and pbase of 1, a fraction comes back as a plain ratio, so 40%
                    // gives 0.4.
                    longIndicatorHeight = typedArray.getFraction(3, 1, 1, 0.4f);
                }
                if (typedArray.hasValue(8)) {
                    shortIndicatorHeight = typedArray.getFraction(8, 1, 1, 0.15f);
                }

                setIndicatorHeights(longIndicatorHeight, shortIndicatorHeight);

                if (typedArray.hasValue(5)) {
                    minValue = typedArray.getInteger(5, 0);
                }
                if (typedArray.hasValue(4)) {
                    maxValue = typedArray.getInteger(4, 100);
                }
                invalidate();
            } finally {
                // recycle sits in finally so the TypedArray is released even when
                // setIndicatorHeights throws.
                typedArray.recycle();
            }
        }
        initPaints();
    }

    /**
     * The paints copy the colour and size fields, so later changes to textColor, textSize,
     * lineColor or lineWidth take effect only after this runs again.
     */
    public final void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Centred alignment puts each label directly under its tick's x.
        textPaint.setTextAlign(Paint.Align.CENTER);
        invalidate();
        requestLayout();
    }

    /**
     * Stores the fractions and converts them with the current viewHeight; onMeasure repeats the
     * conversion with each new height, so the fractions are what persist.
     */
    public void setIndicatorHeights(@FloatRange(from = 0.0, to = 1.0) float longHeight,
                                    @FloatRange(from = 0.0, to = 1.0) float shortHeight) {
        if (shortHeight < 0 || shortHeight > 1) {
            throw new IllegalArgumentException("Sort indicator height must be between 0 to 1.");
        }
        if (longHeight < 0 || longHeight > 1) {
            throw new IllegalArgumentException("Long indicator height must be between 0 to 1.");
        }
        if (shortHeight > longHeight) {
            throw new IllegalArgumentException("Long indicator height cannot be less than sort indicator height.");
        }
        this.longIndicatorHeight = longHeight;
        this.shortIndicatorHeight = shortHeight;
        longTickLength = (int) (longHeight * viewHeight);
        shortTickLength = (int) (shortHeight * viewHeight);
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Each case loops over ticks 1 to n - 1, where n is onMeasure's tick count, making some
        // ticks long and labelled, then draws ticks 0 and n as short ticks. For CM from 0 to 100,
        // n is 1000, ticks 10 to 990 are labelled 1 to 99, and the two ends stay unlabelled.
        switch (unit) {
            case CM:
                for (int i = 1; i < (maxValue - minValue) * 10; i++) {
                    if (i % 10 == 0) {
                        drawLongTick(canvas, i);
                        drawLabel(canvas, i, 10);
                    } else {
                        drawShortTick(canvas, i);
                    }
                }
                drawShortTick(canvas, 0);
                drawShortTick(canvas, (maxValue - minValue) * 10);
                break;
            // Quarter-unit ticks with a labelled long tick at each whole unit; with minValue 0,
            // tick 4 is labelled 1.
            case INCH:
            case OZ:
                for (int i = 1; i < (maxValue - minValue) * 4; i++) {
                    if (i % 4 == 0) {
                        drawLongTick(canvas, i);
                        drawLabel(canvas, i, 4);
                    } else {
                        drawShortTick(canvas, i);
                    }
                }
                drawShortTick(canvas, 0);
                drawShortTick(canvas, (maxValue - minValue) * 4);
                break;
            // Sixteen ticks per unit, with a label at each whole unit.
            case LB:
                for (int i = 1; i < (maxValue - minValue) * 16; i++) {
                    if (i % 16 == 0) {
                        drawLongTick(canvas, i);
                        drawLabel(canvas, i, 16);
                    } else {
                        drawShortTick(canvas, i);
                    }
                }
                drawShortTick(canvas, 0);
                drawShortTick(canvas, (maxValue - minValue) * 16);
                break;
            case KG:
                // KG has 100 ticks per unit, with a long tick every 10th and a label in
                // hundredths. For example, i = 10 with minValue 50 shows "50.1".
                for (int i = 1; i < (maxValue - minValue) * 100; i++) {
                    if (i % 10 == 0) {
                        drawLongTick(canvas, i);
                        String value = String.valueOf(minValue + ((float) i / 100));
                        canvas.drawText(value, i * tickInterval + 0, textY + longTickLength + textPaint.getTextSize(), textPaint);
                    } else {
                        drawShortTick(canvas, i);
                    }
                }
                drawShortTick(canvas, 0);
                drawShortTick(canvas, (maxValue - minValue) * 100);
                break;
            case KG_LESS:
                for (int i = 1; i < (maxValue - minValue) * 10; i++) {
                    if (i % 10 == 0) {
                        drawLongTick(canvas, i);
                        drawLabel(canvas, i, 10);
                    } else {
                        drawShortTick(canvas, i);
                    }
                }
                drawShortTick(canvas, 0);
                drawShortTick(canvas, (maxValue - minValue) * 10);

                break;
            case ML:
                // ML has one tick per 5 units, and integer division drops any remainder of the
                // range. Every 10th tick is labelled minValue + 5 * i, for example minValue +
                // 50 at i = 10.
                for (int i = 1; i < (maxValue - minValue) / 5; i++) {
                    if (i % 10 == 0) {
                        drawLongTick(canvas, i);
                        String value = String.valueOf(minValue + (5 * i));
                        canvas.drawText(value, i * tickInterval + 0, textY + longTickLength + textPaint.getTextSize(), textPaint);
                    } else {
                        drawShortTick(canvas, i);
                    }
                }
                drawShortTick(canvas, 0);
                drawShortTick(canvas, (maxValue - minValue) / 5);
                break;
            default:
                for (int i = 1; i < (maxValue - minValue) * 10; i++) {
                    if (i % 10 == 0) {
                        drawLongTick(canvas, i);
                        drawLabel(canvas, i, 10);
                    } else {
                        drawShortTick(canvas, i);
                    }
                }
                drawShortTick(canvas, 0);
                drawShortTick(canvas, (maxValue - minValue) * 10);
                break;
        }
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size of the height spec is used, whatever its mode. The width spec is ignored,
        // and the width is the tick count times tickInterval. LB from 0 to 10 with spacing 14
        // measures 10 * 16 * 14 = 2240 px.
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        int viewWidth = 0;
        switch (unit) {
            case CM:
            default:
                viewWidth = 0 + ((maxValue - minValue) * 10 * (tickInterval));
                break;
            case INCH:
            case OZ:
                viewWidth = ((maxValue - minValue) * 4 * (tickInterval));
                break;
            case LB:
                viewWidth = ((maxValue - minValue) * 16 * (tickInterval));
                break;
            case KG:
                // KG widths grow quickly: a range of 0 to 100 at spacing 14 measures 140000 px.
                viewWidth = ((maxValue - minValue) * 100 * (tickInterval));
                break;
            case KG_LESS:
                viewWidth = 0 + ((maxValue - minValue) * 10 * (tickInterval));
                break;
            case ML:
                // Integer division drops any remainder of the range: 0 to 1000 gives 200 ticks,
                // and 0 to 7 gives 1.
                viewWidth = (((maxValue - minValue) / 5) * (tickInterval));
                break;
        }

        // Tick lengths are refreshed here because this is where viewHeight changes.
        longTickLength = (int) (longIndicatorHeight * viewHeight);
        shortTickLength = (int) (shortIndicatorHeight * viewHeight);
        setMeasuredDimension(viewWidth, viewHeight);
    }
}
