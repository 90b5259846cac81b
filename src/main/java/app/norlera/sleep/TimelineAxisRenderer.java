/*
 * Extends MPAndroidChart's x-axis renderer in two ways. computeAxisValues fills mXAxis.mEntries
 * with label positions, spaced evenly from start to stop when labels are forced and placed on
 * round multiples of an interval otherwise. drawLabel draws each label slightly raised above a
 * gray tick and dot made with its own paint. mXAxis.mDecimals is set from the final interval.
 */
package app.norlera.sleep;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Draws the axis labels of the chart, each with a small marker line and dot.
 */
@SuppressWarnings("WeakerAccess")
public class TimelineAxisRenderer extends XAxisRenderer {
    /**
     * Paint for the marker line and dot, kept apart from mAxisLabelPaint, which draws the label text.
     */
    public Paint paint;
    public TimelineAxisRenderer(ViewPortHandler chartProvider, XAxis chartSettings, Transformer chartTransformer, float textSize) {
        super(chartProvider,chartSettings,chartTransformer);
        paint =new Paint();
        paint.setColor(Color.GRAY);
        // A stroke width of 3 with FILL_AND_STROKE gives a visible tick line and a solid dot.
        paint.setStrokeWidth(3.0f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextSize(textSize);
    }

    @Override
    protected void computeAxisValues(float start, float stop) {

        int iLabelCount = mXAxis.getLabelCount();
        double range = Math.abs(stop - start);

        // With no labels or a zero or infinite range, there are no entries, so the later divisions
        // never run.
        if (iLabelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mXAxis.mEntries = new float[0];
            mXAxis.mEntryCount = 0;
            return;
        }

        // Find out how much spacing (in y value space) between axis values
        double rawInterval = range / iLabelCount;
        // For example, a range of 100 with 6 labels gives 16.67, which rounds to the next
        // significant value, 20. Granularity can only raise it further.
        double interval = Utils.roundToNextSignificant(rawInterval);

        if (mXAxis.isGranularityEnabled() && interval < mXAxis.getGranularity()) {
            interval = mXAxis.getGranularity();
        }

        // Forced labels replace the rounded interval with range/(count-1), so the first entry sits
        // on start and the last on stop. For example, start 0, stop 100 and 5 labels give 0, 25,
        // 50, 75, 100.
        if (mXAxis.isForceLabelsEnabled()) {
            interval = (float) range / (iLabelCount - 1);
            Log.d("P1","interval "+interval);
            mXAxis.mEntryCount = iLabelCount;

            // The array only ever grows. mEntryCount, not the array length, says how many entries
            // are valid.
            if (mXAxis.mEntries.length < iLabelCount) {
                // Ensure stops contains at least numStops elements.
                mXAxis.mEntries = new float[iLabelCount];
            }

            for (int i = 0; i < iLabelCount; ++i) {
                mXAxis.mEntries[i] = start;
                start += interval;
            }

        } else {
            // Otherwise the entries are the interval's multiples inside the range. For example,
            // start 3, stop 97 and interval 20 give first 20 and last 80, so the entries are 20,
            // 40, 60, 80. nextUp raises last slightly so rounding error in the loop does not drop
            // the final multiple.
            double first = interval == 0.0 ? 0.0 : Math.ceil(start / interval) * interval;
            double last = interval == 0.0 ? 0.0 : Utils.nextUp(Math.floor(stop / interval) * interval);

            int n = 0;
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }

            mXAxis.mEntryCount = n;

            // Ensure stops contains at least n elements.
            if (mXAxis.mEntries.length < n) {
                mXAxis.mEntries = new float[n];
            }

            double f = first;
            for (int i = 0; i < n; ++i) {
                // Turn -0.0 into 0.0
                if (f == 0.0) {
                    f = 0.0;
                }
                mXAxis.mEntries[i] = (float) f;
                f += interval;
            }
        }

        // Compute number of decimals
        if (interval < 1) {
            mXAxis.mDecimals = (int) Math.ceil(-Math.log10(interval));
        } else {
            mXAxis.mDecimals = 0;
        }
    }

    /**
     * Draws the axis labels on the given canvas.
     */
    @Override
    public void drawLabel(Canvas aCanvas, String formattedLabel, float x, float y,
                             MPPointF align, float labelRotationAngle) {
        // The text is drawn 5 units above y. The tick runs from y down to y+10, and a dot of
        // radius 5 is centred at y-4.
        Utils.drawXAxisValue(aCanvas, formattedLabel, x, y-5, mAxisLabelPaint, align,
                labelRotationAngle);
        aCanvas.drawLine(x,y+10,x,y,paint);
        aCanvas.drawCircle(x,y-4,5f,paint);

        aCanvas.save();

    }


}
