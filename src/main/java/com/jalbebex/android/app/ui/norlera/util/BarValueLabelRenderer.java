/*
 * Replaces the bar chart's value labels with vertical white labels placed along each bar.
 * drawValues walks each data set's bar buffer to find every bar's centre x and a y just past its
 * top or bottom, then hands the value to drawValueText, which decides whether and how large to
 * draw it. Stacked sets rebuild cumulative segment heights and convert them to pixels through the
 * axis transformer. Both methods share mValuePaint: drawValues styles it per data set, and
 * drawValueText then overrides its colour and size for every label.
 */
package com.jalbebex.android.app.ui.norlera.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.github.mikephil.charting.animation.ChartAnimator;

import com.github.mikephil.charting.buffer.BarBuffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;

import com.github.mikephil.charting.renderer.BarChartRenderer;

import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class BarValueLabelRenderer extends BarChartRenderer {
    public BarValueLabelRenderer(
            BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    // Draws the value rotated by 90 degrees; only values of 1 and of at least 2 are drawn
    public void drawValueText(
            Canvas c,
            ValueFormatter valueFormatter,
            float value,
            Entry entry,
            int dataSetIndex,
            float x,
            float y) {

        // Values of 2 or more get 10dp text pivoted 100 px below y; the value 1 branch uses 6dp
        // and 50 px, and values such as 0.5, 1.5 or negatives fall through and draw nothing.
        if (value >= 2) {
            // Overrides the colour applyValueTextStyle took from the data set, so every label is
            // white.
            mValuePaint.setColor(Color.rgb(255, 255, 255));
            mValuePaint.setTextSize(Utils.convertDpToPixel(10));
            c.save();
            // Rotating 90 degrees clockwise about the point the text is drawn at makes the label
            // start 100 px below y and read downward; 100 is raw pixels, not dp.
            c.rotate(90f, x, y+100f);
            try {
                c.drawText(
                        valueFormatter.getFormattedValue(
                                value, entry, dataSetIndex, (ViewPortHandler) mViewPortHandler),
                        x,
                        y + 100,
                        mValuePaint);
                c.restore();
            }catch (Exception e){
                Log.d("",""+e.getMessage());
            }

        } else if (value==1){

            mValuePaint.setColor(Color.rgb(255, 255, 255));
            mValuePaint.setTextSize(Utils.convertDpToPixel(6));
            c.save();
            c.rotate(90f, x, y+50f);
            try {
                c.drawText(
                        valueFormatter.getFormattedValue(
                                value, entry, dataSetIndex, (ViewPortHandler) mViewPortHandler),
                        x,
                        y + 50,
                        mValuePaint);
                c.restore();
            }catch (Exception e){
                Log.d("",""+e.getMessage());
            }

        }


    }
    @Override
    public void drawValues(Canvas c) {
        // if values are drawn
        if (isDrawingValuesAllowed(mChart)) {

            List<IBarDataSet> dataSets = mChart.getBarData().getDataSets();

            final float valueOffsetPlus = Utils.convertDpToPixel(4.5f);
            float posOffset;
            float negOffset;
            boolean drawValueAboveBar = mChart.isDrawValueAboveBarEnabled();

            for (int i = 0; i < mChart.getBarData().getDataSetCount(); i++) {

                IBarDataSet dataSet = dataSets.get(i);

                if (!shouldDrawValues(dataSet)) continue;

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                final boolean isInverted = mChart.isInverted(dataSet.getAxisDependency());

                // calculate the correct offset depending on the draw position of the value
                float valueTextHeight = Utils.calcTextHeight(mValuePaint, "");
                // In above-bar mode a positive bar's label sits 4.5dp above its top (a negative
                // screen offset) and a negative bar's label one text height plus 4.5dp below its
                // bottom; inside mode reverses both so labels fall just within the bar.
                posOffset = (drawValueAboveBar ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus);
                negOffset =
                        (drawValueAboveBar
                                ? valueTextHeight + valueOffsetPlus
                                : -valueOffsetPlus);

                // On an inverted axis bars grow the other way, so both offsets are mirrored and
                // shifted by one text height; an above-bar posOffset of -4.5dp becomes 4.5dp minus
                // the text height.
                if (isInverted) {
                    posOffset = -posOffset - valueTextHeight;
                    negOffset = -negOffset - valueTextHeight;
                }

                // Pixel rectangles for data set i, four floats per bar: left, top, right, bottom.
                BarBuffer buffer = mBarBuffers[i];

                float phaseY = mAnimator.getPhaseY();

                MPPointF align = MPPointF.getInstance(dataSet.getIconsOffset());
                align.x = Utils.convertDpToPixel(align.x);
                align.y = Utils.convertDpToPixel(align.y);

                if (!dataSet.isStacked()) {

                    // Scaling the bound by the horizontal animation phase limits labels to bars
                    // already revealed.
                    for (int j = 0;
                         j < buffer.buffer.length * mAnimator.getPhaseX();
                         j += 4) {

                        // Centre of the bar, for example left 40 and right 60 give x 50.
                        float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;

                        // Bars run left to right, so once one centre passes the right edge no
                        // later bar can be visible and this data set's loop stops.
                        if (!((ViewPortHandler) mViewPortHandler).isInBoundsRight(x)) break;

                        if (!((ViewPortHandler) mViewPortHandler).isInBoundsY(buffer.buffer[j + 1])
                                || !((ViewPortHandler) mViewPortHandler).isInBoundsLeft(x)) continue;

                        // Four floats per bar turn a buffer offset into an entry index, so offset
                        // 8 is entry 2.
                        int idx = j / 4;
                        BarEntry entry = dataSet.getEntryForIndex(idx);

                        float val = entry.getY();

                        // calculate the correct offset depending on the draw position of the value
                        float posOffsetVal = val >= 0 ? posOffset : negOffset;

                        if (dataSet.isDrawValuesEnabled()) {

                            // A value of zero or more is placed from the bar top (j + 1), a
                            // negative one from its bottom (j + 3), each shifted by the offset
                            // chosen above.
                            float valueTextPosition =
                                    val >= 0
                                            ? buffer.buffer[j + 1] + posOffsetVal
                                            : buffer.buffer[j + 3] + negOffset;

                            ValueFormatter formatter = dataSet.getValueFormatter();

                            dataSet.getValueTextColor(idx);

                            drawValueText(
                                    c,
                                    formatter,
                                    val,
                                    entry,
                                    i,
                                    x,
                                    valueTextPosition);
                        }
                    }

                } else {

                    Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

                    // bufferIndex walks the float buffer and index the entries; they advance at
                    // different rates because a stacked entry takes four floats per segment.
                    int bufferIndex = 0;
                    int index = 0;

                    while (index < dataSet.getEntryCount() * mAnimator.getPhaseX()) {

                        BarEntry entry = dataSet.getEntryForIndex(index);

                        float[] vals = entry.getYVals();
                        // For a stacked entry this centre comes from its first segment's
                        // rectangle, which shares the bar's left and right edges.
                        float x = (buffer.buffer[bufferIndex] + buffer.buffer[bufferIndex + 2]) / 2f;

                        dataSet.getValueTextColor(index);

                        // we still draw stacked bars, but there is one
                        // non-stacked
                        // in between
                        if (vals == null) {

                            if (!((ViewPortHandler) mViewPortHandler).isInBoundsRight(x)) break;

                            if (!((ViewPortHandler) mViewPortHandler).isInBoundsY(buffer.buffer[bufferIndex + 1])
                                    || !((ViewPortHandler) mViewPortHandler).isInBoundsLeft(x)) {
                                // skip to the next entry
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            float val = entry.getY();

                            if (dataSet.isDrawValuesEnabled()) {

                                ValueFormatter formatter = dataSet.getValueFormatter();

                                // For a plain entry both signs start from the rectangle top,
                                // bufferIndex + 1.
                                drawValueText(
                                        c,
                                        formatter,
                                        val,
                                        entry,
                                        i,
                                        x,
                                        val >= 0
                                                ? (buffer.buffer[bufferIndex + 1] + posOffset)
                                                : (buffer.buffer[bufferIndex + 1] + negOffset));
                            }

                        } else {

                            float[] transformed = new float[vals.length * 2];

                            float posY = 0f;
                            // Negative segments stack from the bottom up: negY starts at minus the
                            // total magnitude of the negatives and climbs towards zero.
                            float negY = -entry.getNegativeSum();

                            // For values 3, -2, 4, -1 (negative sum 3): 3 gives y 3, -2 gives y -3
                            // and lifts negY to -1, 4 gives y 7, -1 gives y -1 and lifts negY to
                            // 0, so a positive label marks its segment's upper end and a negative
                            // one its lower end.
                            for (int k = 0, idx = 0; idx < transformed.length; k++, idx += 2) {

                                float value = vals[k];
                                float y;

                                if (value == 0.0f && (posY == 0.0f || negY == 0.0f)) {
                                    // Take care of the situation of a 0.0 value, which overlaps a non-zero bar
                                    y = value;
                                } else if (value >= 0.0f) {
                                    posY += value;
                                    y = posY;
                                } else {
                                    y = negY;
                                    negY -= value;
                                }

                                // Scaling by phaseY keeps labels level with segments still growing
                                // during the animation.
                                transformed[idx + 1] = y * phaseY;
                            }

                            trans.pointValuesToPixel(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                final float val = vals[(k == 0 ? 0 : (k / 2))];

                                // posY and negY here are the end values left by the loop above,
                                // not per-segment ones.
                                final boolean drawBelow =
                                        (val == 0.0f && negY == 0.0f && posY > 0.0f) || val < 0.0f;

                                float y = transformed[k + 1] + (drawBelow ? negOffset : posOffset);

                                // This break ends only the current entry's segment loop; the outer
                                // while still moves on to the next entry.
                                if (!((ViewPortHandler) mViewPortHandler).isInBoundsRight(x)) break;

                                if (!((ViewPortHandler) mViewPortHandler).isInBoundsY(y)
                                        || !((ViewPortHandler) mViewPortHandler).isInBoundsLeft(x)) continue;

                                if (dataSet.isDrawValuesEnabled()) {

                                    drawValueText(
                                            c,
                                            dataSet.getValueFormatter(),
                                            vals[k / 2],
                                            entry,
                                            k / 2,
                                            x,
                                            y);
                                }
                            }
                        }

                        // A stacked entry with 3 segments occupies 12 floats, so bufferIndex moves
                        // by 12; a plain entry moves by 4.
                        bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4 * vals.length;
                        index++;
                    }
                }

                MPPointF.recycleInstance(align);
            }
        }
    }


}
