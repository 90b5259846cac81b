// Stand-in for the BatteryMeterView widget (no version served): it draws the battery as a filled bar,
// as full as the charge level, in the critical colour at 10% and below, and empty with no level.
package eo.view.batterymeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Redraws on every setter; with 100 px inner width and a level of 25, the fill spans 25 px from
 * the left padding; levels are clamped to 0 to 100 first, so 150 draws full.
 */
public class BatteryMeterView extends View {
    private static final int CRITICAL_LEVEL = 10;

    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Integer chargeLevel;
    private boolean charging;
    private int color = Color.DKGRAY;
    private int criticalColor = Color.RED;
    private int chargingColor = Color.GREEN;

    public BatteryMeterView(Context context) {
        this(context, null);
    }

    public BatteryMeterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryMeterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2f);
    }

    public Integer getChargeLevel() {
        return chargeLevel;
    }

    public void setChargeLevel(Integer chargeLevel) {
        this.chargeLevel = chargeLevel == null ? null : Math.max(0, Math.min(100, chargeLevel));
        invalidate();
    }

    public boolean isCharging() {
        return charging;
    }

    public void setCharging(boolean charging) {
        this.charging = charging;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setCriticalColor(int criticalColor) {
        this.criticalColor = criticalColor;
        invalidate();
    }

    public void setChargingColor(int chargingColor) {
        this.chargingColor = chargingColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        outlinePaint.setColor(color);
        canvas.drawRect(left, top, left + width, top + height, outlinePaint);
        if (chargeLevel == null) {
            return;
        }
        fillPaint.setColor(charging ? chargingColor : chargeLevel <= CRITICAL_LEVEL ? criticalColor : color);
        canvas.drawRect(left, top, left + width * chargeLevel / 100f, top + height, fillPaint);
    }
}
