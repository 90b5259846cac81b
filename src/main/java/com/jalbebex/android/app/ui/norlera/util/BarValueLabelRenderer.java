package com.jalbebex.android.app.ui.norlera.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import animation.ChartAnimation;

import buffer.BarPointBuffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import datasets.BarSeries;

import formatter.ValueLabelFormatter;

import provider.BarChartSource;

import renderer.BarRenderer;

import utils.ChartProvider;
import utils.ChartTransformer;
import utils.ChartUtils;
import utils.LabelAlignment;

import java.util.List;

public class BarValueLabelRenderer extends BarRenderer {
    public BarValueLabelRenderer(
            BarChartSource chart, ChartAnimation animator, ChartProvider viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    // Draws the value rotated by 90 degrees; only values of 1 and of at least 2 are drawn
    public void drawValueText(
            Canvas c,
            ValueLabelFormatter valueFormatter,
            float value,
            Entry entry,
            int dataSetIndex,
            float x,
            float y) {

        if (value >= 2) {
            valuePaint.setColor(Color.rgb(255, 255, 255));
            valuePaint.setTextSize(ChartUtils.dpToPx(10));
            c.save();
            c.rotate(90f, x, y+100f);
            try {
                c.drawText(
                        valueFormatter.getFormattedValue(
                                value, entry, dataSetIndex, (ChartProvider) viewPortHandler),
                        x,
                        y + 100,
                        valuePaint);
                c.restore();
            }catch (Exception e){
                Log.d("",""+e.getMessage());
            }

        } else if (value==1){

            valuePaint.setColor(Color.rgb(255, 255, 255));
            valuePaint.setTextSize(ChartUtils.dpToPx(6));
            c.save();
            c.rotate(90f, x, y+50f);
            try {
                c.drawText(
                        valueFormatter.getFormattedValue(
                                value, entry, dataSetIndex, (ChartProvider) viewPortHandler),
                        x,
                        y + 50,
                        valuePaint);
                c.restore();
            }catch (Exception e){
                Log.d("",""+e.getMessage());
            }

        }


    }
    @Override
    public void drawValues(Canvas c) {
        // if values are drawn
        if (isDrawingValuesAllowed(chart)) {

            List<BarSeries> dataSets = chart.getBarData().mDataSets;

            final float valueOffsetPlus = ChartUtils.dpToPx(4.5f);
            float posOffset;
            float negOffset;
            boolean drawValueAboveBar = chart.isDrawValueAboveBarEnabled();

            for (int i = 0; i < chart.getBarData().getDataSetCount(); i++) {

                BarSeries dataSet = dataSets.get(i);

                if (!shouldDrawValues(dataSet)) continue;

                // apply the text-styling defined by the DataSet
                applyValueTextStyle(dataSet);

                final boolean isInverted = chart.isInverted(dataSet.getAxisDependency());

                // calculate the correct offset depending on the draw position of the value
                float valueTextHeight = ChartUtils.calcTextHeight(valuePaint, "");
                posOffset = (drawValueAboveBar ? -valueOffsetPlus : valueTextHeight + valueOffsetPlus);
                negOffset =
                        (drawValueAboveBar
                                ? valueTextHeight + valueOffsetPlus
                                : -valueOffsetPlus);

                if (isInverted) {
                    posOffset = -posOffset - valueTextHeight;
                    negOffset = -negOffset - valueTextHeight;
                }

                BarPointBuffer buffer = barBuffers[i];

                float phaseY = animator.phaseY;

                LabelAlignment align = LabelAlignment.getInstance(dataSet.getIconsOffset());
                align.x = ChartUtils.dpToPx(align.x);
                align.y = ChartUtils.dpToPx(align.y);

                if (!dataSet.isStacked()) {

                    for (int j = 0;
                         j < buffer.points.length * animator.phaseX;
                         j += 4) {

                        float x = (buffer.points[j] + buffer.points[j + 2]) / 2f;

                        if (!((ChartProvider) viewPortHandler).isInBoundsRight(x)) break;

                        if (!((ChartProvider) viewPortHandler).isInBoundsY(buffer.points[j + 1])
                                || !((ChartProvider) viewPortHandler).isInBoundsLeft(x)) continue;

                        int idx = j / 4;
                        BarEntry entry = dataSet.getEntryForIndex(idx);

                        float val = entry.y;

                        // calculate the correct offset depending on the draw position of the value
                        float posOffsetVal = val >= 0 ? posOffset : negOffset;

                        if (dataSet.isDrawValuesEnabled()) {

                            float valueTextPosition =
                                    val >= 0
                                            ? buffer.points[j + 1] + posOffsetVal
                                            : buffer.points[j + 3] + negOffset;

                            ValueLabelFormatter formatter = dataSet.getValueFormatter();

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

                    ChartTransformer trans = chart.getTransformer(dataSet.getAxisDependency());

                    int bufferIndex = 0;
                    int index = 0;

                    while (index < dataSet.getEntryCount() * animator.phaseX) {

                        BarEntry entry = dataSet.getEntryForIndex(index);

                        float[] vals = entry.mYVals;
                        float x = (buffer.points[bufferIndex] + buffer.points[bufferIndex + 2]) / 2f;

                        dataSet.getValueTextColor(index);

                        // we still draw stacked bars, but there is one
                        // non-stacked
                        // in between
                        if (vals == null) {

                            if (!((ChartProvider) viewPortHandler).isInBoundsRight(x)) break;

                            if (!((ChartProvider) viewPortHandler).isInBoundsY(buffer.points[bufferIndex + 1])
                                    || !((ChartProvider) viewPortHandler).isInBoundsLeft(x)) {
                                // skip to the next entry
                                bufferIndex += 4;
                                index++;
                                continue;
                            }

                            float val = entry.y;

                            if (dataSet.isDrawValuesEnabled()) {

                                ValueLabelFormatter formatter = dataSet.getValueFormatter();

                                drawValueText(
                                        c,
                                        formatter,
                                        val,
                                        entry,
                                        i,
                                        x,
                                        val >= 0
                                                ? (buffer.points[bufferIndex + 1] + posOffset)
                                                : (buffer.points[bufferIndex + 1] + negOffset));
                            }

                        } else {

                            float[] transformed = new float[vals.length * 2];

                            float posY = 0f;
                            float negY = -entry.mNegativeSum;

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

                                transformed[idx + 1] = y * phaseY;
                            }

                            trans.pointValuesToPixel(transformed);

                            for (int k = 0; k < transformed.length; k += 2) {

                                final float val = vals[(k == 0 ? 0 : (k / 2))];

                                final boolean drawBelow =
                                        (val == 0.0f && negY == 0.0f && posY > 0.0f) || val < 0.0f;

                                float y = transformed[k + 1] + (drawBelow ? negOffset : posOffset);

                                if (!((ChartProvider) viewPortHandler).isInBoundsRight(x)) break;

                                if (!((ChartProvider) viewPortHandler).isInBoundsY(y)
                                        || !((ChartProvider) viewPortHandler).isInBoundsLeft(x)) continue;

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

                        bufferIndex = vals == null ? bufferIndex + 4 : bufferIndex + 4 * vals.length;
                        index++;
                    }
                }

                LabelAlignment.pool.recycle(align);
            }
        }
    }


}
