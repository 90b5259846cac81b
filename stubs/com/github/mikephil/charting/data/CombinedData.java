// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. Bar, line and point data shown in one chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {
    private BarData barData;
    private LineData lineData;
    private ScatterData scatterData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        barData = data;
        rebuild();
    }

    public void setData(LineData data) {
        lineData = data;
        rebuild();
    }

    public void setData(ScatterData data) {
        scatterData = data;
        rebuild();
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }

    /** With a data index, the data set index counts in that data (line, bar, scatter: those held, in that order). */
    @Override
    public IDataSet<? extends Entry> getDataSetByHighlight(Highlight highlight) {
        if (highlight.getDataIndex() < 0) {
            return super.getDataSetByHighlight(highlight);
        }
        List<ChartData<?>> all = new ArrayList<>();
        for (ChartData<?> data : new ChartData<?>[]{lineData, barData, scatterData}) {
            if (data != null) {
                all.add(data);
            }
        }
        return highlight.getDataIndex() < all.size() ? all.get(highlight.getDataIndex()).getDataSetByIndex(highlight.getDataSetIndex()) : null;
    }

    private void rebuild() {
        mDataSets.clear();
        if (barData != null) {
            mDataSets.addAll(barData.getDataSets());
        }
        if (lineData != null) {
            mDataSets.addAll(lineData.getDataSets());
        }
        if (scatterData != null) {
            mDataSets.addAll(scatterData.getDataSets());
        }
    }

    @Override
    public void notifyDataChanged() {
        rebuild();
    }
}
