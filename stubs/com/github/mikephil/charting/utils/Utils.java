// Stand-in for the MPAndroidChart chart library (no version served): a plain chart that keeps the data
// it is given and draws no more than it must. Unit and text helpers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextHeight(Paint paint, String demoText) {
        Rect bounds = new Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), bounds);
        return bounds.height();
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    /** A step near the given one that reads well: 1, 2, 5 or 10 times a power of ten. */
    public static float roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        float magnitude = (float) Math.pow(10, (int) Math.ceil(Math.log10(Math.abs(number))) - 1);
        return Math.round(number / magnitude) * magnitude;
    }

    /**
     * Writes an axis label at (x, y): the anchor says which point of the text sits there, as parts of its
     * width and height (0.5, 0 is the middle of its top edge); a non-zero angle turns the text around that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float offsetX = -paint.measureText(text) * anchor.x;
        float offsetY = -metrics.ascent - (metrics.descent - metrics.ascent) * anchor.y;
        if (angleDegrees != 0f) {
            c.save();
            c.translate(x, y);
            c.rotate(angleDegrees);
            c.drawText(text, offsetX, offsetY, paint);
            c.restore();
        } else {
            c.drawText(text, x + offsetX, y + offsetY, paint);
        }
        paint.setTextAlign(align);
    }

    public static double nextUp(double d) {
        return d == Double.POSITIVE_INFINITY ? d : Math.nextUp(d);
    }
}
