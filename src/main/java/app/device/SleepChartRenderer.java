/*
 * Draws a day of sleep stages as a bar chart, with one fixed-height bar per stage byte coloured by
 * that byte's value. Hourly labels are built from a start time and looked up through
 * TimeAxisFormatter. drawSleepChart fixes the x axis to 0–1440, shows a 310-unit window drawn by
 * TimelineAxisRenderer, then scrolls to the last bar.
 */
package app.device;

import android.content.Context;
import android.util.TypedValue;

import app.norlera.sleep.TimelineAxisRenderer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class SleepChartRenderer {

    /**
     * This is Euclid's recursive method. For example, gcd(12, 8) calls gcd(8, 4), then gcd(4, 0),
     * and returns 4. When b is 0, a is returned unchanged.
     */
    public static int gcd(int a, int b) {
        if (b == 0) return a;
        else return gcd(b, a % b);
    }

    public void drawSleepChart(BarChart barChart,
                               byte[] sleepStages,
                               Context context,
                               Calendar startTime,
                               boolean isPast) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        ArrayList<String> axisLabel = new ArrayList<>();
        // Builds 25 labels, one per hour boundary. startTime is advanced in place, so the caller's
        // Calendar ends about a day later. With a start of 00:00, the labels run 00:00 to 23:00,
        // then 23:59 if isPast or 00:00 otherwise.
        for (int i = 1; i <= 25; i++) {
            int hr = startTime.get(Calendar.HOUR_OF_DAY);
            int min = startTime.get(Calendar.MINUTE);
            axisLabel.add(String.format(Locale.getDefault(), "%02d", hr) + ":" +
                    String.format(Locale.getDefault(), "%02d", min));

            if (i == 24 && isPast) { //this will make send the last time stamp to 23:59 instead of 00:00
                startTime.add(Calendar.MINUTE, 59);
            }
            else
                startTime.add(Calendar.HOUR_OF_DAY, 1);
        }
        for (int j = 0; j < sleepStages.length; j++) {
            // The x value is the array index, one unit per byte. Every bar has y 70, equal to the
            // left-axis maximum, so only colour shows the stage.
            barEntries.add(new BarEntry(j, 70));
        }
        // Overrides colour lookup so each stage byte indexes the four colours set below. In that
        // order, 0 gives no_data, 1 out_of_bed, 2 awake and 3 asleep. Stage bytes must therefore
        // be 0 to 3.
        class SleepBarDataSet extends BarDataSet {

            List<BarEntry> yVals;
            byte[] sleepStages;

            public SleepBarDataSet(List<BarEntry> yVals, String label, byte[] stages) {
                super(yVals, label);
                this.yVals = yVals;
                this.sleepStages = stages;
            }

            // colour of each bar follows the stage stored for that minute
            @Override
            public int getColor(int i) {
                return getColors().get(sleepStages[i]);
            }
        }
        SleepBarDataSet sleepBarDataSet = new SleepBarDataSet(barEntries, "", sleepStages);
        // Passing a Context makes setColors resolve these resource ids to colour values, keeping
        // this order.
        sleepBarDataSet.setColors(new int[]{R.color.no_data, R.color.out_of_bed, R.color.awake, R.color.asleep},
                context);


        BarData sleepBarData = new BarData(sleepBarDataSet);
        sleepBarData.setBarWidth(2);
        sleepBarData.setDrawValues(false);
        barChart.setData(sleepBarData);
        barChart.getLegend().setEnabled(false);
        // Pinning the left axis to 0–70 makes every bar fill the full plot height.
        barChart.getAxisLeft().setAxisMaximum(70);
        barChart.getAxisLeft().setAxisMinimum(0);
        barChart.getAxisLeft().setEnabled(false);
        barChart.setScaleYEnabled(false);
        barChart.setScaleXEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setDescription(null);

        barChart.setExtraOffsets(0f, 10f, 0f, 0f);
        barChart.setDrawBorders(true);
        barChart.setBorderColor(context.getResources().getColor(R.color.grey));
        TimelineAxisRenderer xRender = new TimelineAxisRenderer(barChart.getViewPortHandler(),
                barChart.getXAxis(), barChart.getTransformer(YAxis.AxisDependency.LEFT),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7, context.getResources().getDisplayMetrics()));
        barChart.setXAxisRenderer(xRender);
        barChart.getXAxis().setGranularity(60); //allow 24 lines
        barChart.getXAxis().setGranularityEnabled(true);
        barChart.getAxisLeft().setGranularityEnabled(true);
        // Labels are chosen by dividing x by 60, so x 0–59 shows label 0 and 60–119 shows label 1.
        // This matches the 24 * 60 axis maximum, with one x unit per minute.
        barChart.getXAxis().setValueFormatter(new TimeAxisFormatter(axisLabel, 60));
        // Using the same minimum and maximum fixes the visible width at 310 x units. With scaling
        // disabled, the chart scrolls instead of zooming.
        barChart.setVisibleXRangeMinimum(60 + 250);
        barChart.setVisibleXRangeMaximum(60 + 250);
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(24 * 60); //this is to decide the X axis range



        // Since x equals the index, the last bar sits at length - 1, the most recent stage. The
        // viewport is moved there.
        barChart.moveViewToX(sleepBarData.getEntryCount() - 1);
        barChart.invalidate();
    }

    /**
     * Labels x values: each label covers step x units.
     */
    public class TimeAxisFormatter extends ValueFormatter {

        private ArrayList<String> mLabels;
        private int step;

        public TimeAxisFormatter(ArrayList<String> labels, int step) {
            this.mLabels = labels;
            this.step = step;
        }


        @Override
        public String getFormattedValue(float value) {

            // The cast truncates before the division, and Java integer division truncates toward
            // zero. So 125 gives index 2, and -30 still gives index 0. Only an index outside the
            // list gives an empty label.
            int index = ((int) (value) / step);

            if (mLabels.size() > index && index >= 0) {
                return mLabels.get(index);
            } else return "";
        }
    }
}
