/*
 * Axis renderer that draws grid lines with its own gray translucent paint and highlights the first
 * line. renderGridLines fills a buffer with each entry value twice and converts it to pixels. It
 * draws the first position as a full-height white line with the axis width and dash effect, and
 * passes every later pair to the inherited per-line drawing.
 */
package app.navigation;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import chartcomponents.ChartSettings;

import chartrenderer.ChartAxisRenderer;

import chartutils.ChartProvider;
import chartutils.ChartTransformer;

public class GridLineRenderer extends ChartAxisRenderer {
    public Paint gridPaint;

    public GridLineRenderer(ChartProvider chart, ChartSettings settings, ChartTransformer trans) {
        super(chart, settings, trans);
        // Gray one-pixel stroke at alpha 90 of 255. Drawing the first line later switches this
        // same paint to white and the axis line width.
        gridPaint = new Paint();
        gridPaint.setColor(Color.GRAY);
        gridPaint.setStrokeWidth(1);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setAlpha(90);
    }

    /**
     * Draws the grid lines for the axis entries.
     */
    @Override
    public void renderGridLines(Canvas canvas) {
        if (!axis.drawGridLines) {
            return;
        }

        if (!axis.enabled) {
            return;
        }
        // Clipping is saved here and restored at the end, so the grid clip doesn't carry over to
        // later drawing on the canvas.
        int clipRestoreCount = canvas.save();
        canvas.clipRect(getGridClippingRect());
        if (gridLinesBuffer.length != baseAxis.entryCount * 2) {
            gridLinesBuffer = new float[axis.entryCount * 2];
        }
        float[] positions = gridLinesBuffer;
        //iterate values
        for (int i = 0; i < positions.length; i += 2) {
            // Both slots get the same entry value, so after transformation the even slot holds the
            // x pixel of a vertical line. For example, entries {0, 10} give {0, 0, 10, 10}.
            positions[i] = axis.entries[i / 2];
            positions[i + 1] = axis.entries[i / 2];
        }
        transformer.pointValuesToPixel(positions);

        setupGridPaint();
        Path pathLines = gridLinesPath;
        pathLines.reset();
        int index;
        for (index = 0; index < positions.length; index += 2) {
            float x = positions[index];
            float y = positions[index + 1];
            // Only the first pair is drawn directly, from content bottom to top. The path is then
            // reset so the following lines start from an empty path.
            if (index == 0) {
                //first line spans the whole content height
                pathLines.moveTo(x, ((ChartProvider) chartProvider).contentRect.bottom);
                pathLines.lineTo(x, ((ChartProvider) chartProvider).contentRect.top);
                gridPaint.setColor(Color.WHITE);
                gridPaint.setStrokeWidth(axis.gridLineWidth);
                gridPaint.setPathEffect(axis.gridDashPathEffect);
                canvas.drawPath(pathLines, gridPaint);
                pathLines.reset();
            } else {
                drawGridLine(canvas, x, y, pathLines);
            }

        }

        canvas.restoreToCount(clipRestoreCount);
    }


}
