package com.jalbebex.android.app.ui.rulerpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.constants.AttrStyleables;

/**
 * A horizontal scroller holds spacer, ruler, spacer. Each spacer is half the picker width, so
 * every tick, including the first and last, can scroll under the centre notch.
 */
public final class RulerValuePicker extends FrameLayout implements RulerScrollView.Host {

    @NonNull
    public RulerScrollView scrollView;
    @NonNull
    public RulerView rulerView;
    @NonNull
    public Path notchPath;
    public int notchColor = 0xffffffff;

    @NonNull
    public Paint notchPaint;
    @NonNull
    public View startSpacer;
    @NonNull
    public View endSpacer;

    @Nullable
    public RulerValueListener valuePickerListener;
    public RulerType rulerType;

    public RulerValuePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RulerValuePicker(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public final void init(@Nullable AttributeSet attrs) {
        // The views are built before attributes are read because the attribute setters write into
        // rulerView.
        scrollView = new RulerScrollView(getContext(), this);
        scrollView.setHorizontalScrollBarEnabled(false);

        LinearLayout linearLayout = new LinearLayout(getContext());
        startSpacer = new View(getContext());
        linearLayout.addView(startSpacer);
        rulerView = new RulerView(getContext());
        linearLayout.addView(rulerView);
        endSpacer = new View(getContext());
        linearLayout.addView(endSpacer);

        scrollView.removeAllViews();
        scrollView.addView(linearLayout);

        removeAllViews();
        addView(scrollView);

        if (attrs != null) {
            // The numeric indices are positions in AttrStyleables.RulerValuePicker. They must stay
            // in step with that array's attribute order.
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AttrStyleables.RulerValuePicker, 0, 0);
            try {
                if (a.hasValue(6)) {
                    notchColor = a.getColor(6, 0xFFFFFFFF);
                }

                if (a.hasValue(7)) {
                    setTextColor(a.getColor(7, 0xFFFFFFFF));
                }

                if (a.hasValue(8)) {
                    setTextSize((int) a.getDimension(8, 14));
                }

                if (a.hasValue(0)) {
                    setIndicatorColor(a.getColor(0, 0xFFFFFFFF));
                }

                if (a.hasValue(2)) {
                    setIndicatorWidth(a.getDimensionPixelSize(2, 4));
                }

                if (a.hasValue(1)) {
                    setIndicatorIntervalDistance(a.getDimensionPixelSize(1, 4));
                }

                // If either ratio is present, both are applied; the missing one falls back to 0.6
                // or 0.4.
                if (a.hasValue(3) || a.hasValue(9)) {
                    float longIndicatorHeightRatio = a.getFraction(3, 1, 1, 0.6F);
                    float shortIndicatorHeightRatio = a.getFraction(9, 1, 1, 0.4F);
                    rulerView.setIndicatorHeights(longIndicatorHeightRatio, shortIndicatorHeightRatio);
                }

                if (a.hasValue(5) || a.hasValue(4)) {
                    setRange(a.getInteger(5, 0), a.getInteger(4, 100));
                }
            } finally {
                // Recycled in finally so the TypedArray is returned even if a getter throws.
                a.recycle();
            }
        }

        // Created after the attributes so a notch colour from XML is used.
        notchPaint = new Paint();
        notchPaint.setColor(notchColor);
        notchPaint.setStrokeWidth(4f);
        notchPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        notchPath = new Path();
        // A FrameLayout skips its own onDraw unless told otherwise, and the notch is drawn there.
        setWillNotDraw(false);
    }

    public void scrollToValue(double value) {
        // Posting with no delay runs the scroll after the current message, once pending range or
        // layout changes are in place. rulerType must be set before then, because switching on a
        // null enum throws.
        scrollView.postDelayed((new ScrollToValueRunnable(RulerValuePicker.this, value)),0);
    }

    /**
     * Set the range of this Ruler.
     *
     * @param start lowest selectable value.
     * @param end   Largest selectable value.
     */
    public void setRange(int start, int end) {
        // Changing the range resets the position to start.
        rulerView.minValue = start;
        rulerView.maxValue = end;
        rulerView.invalidate();
        invalidate();
        scrollToValue(start);
    }

    /**
     * Converts the current scroll offset into a value of the current ruler unit.
     */
    public float getCurrentValue() {
        // Integer division drops a partly scrolled tick. For example, scrollX 1234 at 4 px per
        // tick with minValue 0 gives tick 308, which reads as 3.08 for KG or 30.8 for the default
        // unit.
        int currentValue = (scrollView.getScrollX() / getIndicatorIntervalWidth()) + rulerView.minValue;
        switch (rulerType) {
            case KG:
                if (currentValue > (rulerView.maxValue * 100)) {
                    return rulerView.maxValue;
                } else if (currentValue < rulerView.minValue) {
                    return rulerView.minValue;
                }
                return currentValue / 100f;
            case KG_LESS:
                if (currentValue > (rulerView.maxValue * 10)) {
                    return rulerView.maxValue;
                } else if (currentValue < rulerView.minValue) {
                    return rulerView.minValue;
                }
                return currentValue / 10f;
            case INCH:
            case OZ:
                if (currentValue > (rulerView.maxValue * 16)) {
                    return rulerView.maxValue;
                } else if (currentValue < rulerView.minValue) {
                    return rulerView.minValue;
                }
                return currentValue / 4f;
            case ML:
                if (currentValue > (rulerView.maxValue / 5)) {
                    return rulerView.maxValue;
                } else if (currentValue < rulerView.minValue) {
                    return rulerView.minValue;
                }
                return currentValue * 5;
            case LB:
                if (currentValue > (rulerView.maxValue * 16)) {
                    return rulerView.maxValue;
                } else if (currentValue < rulerView.minValue) {
                    return rulerView.minValue;
                }
                return currentValue;
            default:
                if (currentValue > (rulerView.maxValue * 10)) {
                    return rulerView.maxValue;
                } else if (currentValue < rulerView.minValue) {
                    return rulerView.minValue;
                }
                return currentValue / 10f;
        }
    }

    public int getCurrentValueInInt() {
        // Raw tick count clamped to [minValue, maxValue], with no unit scaling.
        int currentValue = (scrollView.getScrollX() / getIndicatorIntervalWidth()) + rulerView.minValue;
        if (currentValue > rulerView.maxValue) {
            return rulerView.maxValue;
        } else if (currentValue < rulerView.minValue) {
            return rulerView.minValue;
        }
        return currentValue;
    }

    @CheckResult
    @ColorInt
    public int getIndicatorColor() {
        return rulerView.lineColor;
    }

    /**
     * Sets the indicator line color to the colorInt by calling
     * {@link #setIndicatorColor(int)} with the appropriate {@code int}
     * color.
     *
     * @param colorRes The color of the indicator ruler line.
     */
    public void setIndicatorColorRes(@ColorRes int colorRes) {
        setIndicatorColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Set the color of the RulerView indicator lines.
     *
     * @param color the color int
     */
    public void setIndicatorColor(@ColorInt int color) {
        rulerView.lineColor = color;
        // Paints are rebuilt because the colour is baked into them.
        rulerView.initPaints();
    }

    @CheckResult
    public int getIndicatorIntervalWidth() {
        return rulerView.tickInterval;
    }

    /**
     * Set the interval size of the RulerView indicator lines, in pixels.
     *
     * @param height the width distance, in pixel value.
     */
    public void setIndicatorIntervalDistance(int height) {
        // The interval is the divisor in getCurrentValue and the pixel multiplier when scrolling,
        // so zero or negative would break both.
        if (height <= 0) {
            throw new IllegalArgumentException("Interval cannot be negative or zero.");
        }
        rulerView.tickInterval = height;
        rulerView.invalidate();
    }

    @CheckResult
    public float getIndicatorWidth() {
        return rulerView.lineWidth;
    }

    /**
     * Set the width of the RulerView indicator lines, in pixels.
     *
     * @param height the width value, in pixel value.
     */
    public void setIndicatorWidth(int height) {
        rulerView.lineWidth = height;
        rulerView.initPaints();
    }

    /**
     * Set the width of the RulerView indicator lines, need to be set
     * using a dimen resource.
     *
     * @param heightRes the width dimen resource.
     */
    public void setIndicatorWidthRes(@DimenRes int heightRes) {
        setIndicatorWidth(getContext().getResources().getDimensionPixelSize(heightRes));
    }

    @CheckResult
    public float getLongIndicatorHeightRatio() {
        return rulerView.longIndicatorHeight;
    }

    @CheckResult
    public float getShortIndicatorHeightRatio() {
        return rulerView.shortIndicatorHeight;
    }

    @CheckResult
    public int getMinValue() {
        return rulerView.minValue;
    }

    @CheckResult
    public int getMaxValue() {
        return rulerView.maxValue;
    }

    @ColorInt
    public int getNotchColor() {
        return notchColor;
    }

    /**
     * Sets the notch line color to the colorInt by calling
     * {@link #setNotchColor(int)} with the appropriate {@code int}
     * color.
     *
     * @param colorRes The color of the notch.
     */
    public void setNotchColorRes(@ColorRes int colorRes) {
        setNotchColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Set the color of the notch in the center.
     *
     * @param notchColor the color int
     */
    public void setNotchColor(@ColorInt int notchColor) {
        this.notchColor = notchColor;
        // Stroke and style are set again with the colour so the notch keeps the same look as in
        // init.
        notchPaint.setColor(this.notchColor);
        notchPaint.setStrokeWidth(4f);
        notchPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        invalidate();
    }

    @CheckResult
    @ColorInt
    public int getTextColor() {
        return rulerView.textColor;
    }

    /**
     * Sets the label text color to the colorInt by calling
     * {@link #setTextColor(int)} with the appropriate {@code int}
     * color.
     *
     * @param colorRes The color of the indicator ruler line label.
     */
    public void setTextColorRes(@ColorRes int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Set the color text label under each indicator line
     *
     * @param color the color int
     */
    public void setTextColor(@ColorInt int color) {
        rulerView.textColor = color;
        rulerView.initPaints();
    }

    public void setRulerType(RulerType rulerType) {
        this.rulerType = rulerType;
        // The unit is kept on both the picker, which uses it for value conversion, and the ruler,
        // which uses it for drawing.
        rulerView.unit = rulerType;
        rulerView.invalidate();
    }

    @CheckResult
    public float getTextSize() {
        return rulerView.textSize;
    }

    /**
     * Sets the label text size to the sizeRes.
     *
     * @param sizeRes Font size for the indicator line label text size (a dimen resource)
     */
    public void setTextSizeRes(@DimenRes int sizeRes) {
        setTextSize((int) getContext().getResources().getDimension(sizeRes));
    }

    /**
     * Set the size text label under each indicator line, in pixels.
     *
     * @param textSize the size, in pixel value.
     */
    public void setTextSize(int textSize) {
        rulerView.textSize = textSize;
        rulerView.initPaints();
    }

    /**
     * Set the interface listener. To disable, set this as null.
     *
     * @param valuePickerListener the listener. null to disable.
     */
    public void setValuePickerListener(@Nullable RulerValueListener valuePickerListener) {
        this.valuePickerListener = valuePickerListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(notchPath, notchPaint);
    }

    /**
     * Spacers and notch depend only on the picker width, so they are rebuilt only when the bounds
     * change.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            int parentSize = getWidth();

            ViewGroup.LayoutParams firstParams = startSpacer.getLayoutParams();
            firstParams.width = parentSize / 2;
            startSpacer.setLayoutParams(firstParams);

            ViewGroup.LayoutParams secondParams = endSpacer.getLayoutParams();
            secondParams.width = parentSize / 2;
            endSpacer.setLayoutParams(secondParams);

            notchPath.reset();
            // A downward triangle 40 px wide and 30 px tall, centred at the top edge over the
            // value being selected.
            notchPath.moveTo(getWidth() / 2 - 20, 0f);
            notchPath.lineTo(getWidth() / 2, 30f);
            notchPath.lineTo(getWidth() / 2 + 20, 0f);

            invalidate();
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState below.
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        scrollToValue(ss.value);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // Saves the clamped raw tick count from getCurrentValueInInt.
        ss.value = getCurrentValueInInt();
        return ss;
    }

    public static class SavedState extends BaseSavedState {
        public int value = 0;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The write order must match the read order in the Parcel constructor.
            out.writeInt(this.value);
        }

        /**
         * Parcelable requires this static CREATOR field to rebuild the state.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private SavedState(Parcel in) {
            super(in);
            this.value = in.readInt();
        }
    }

    public enum RulerType {
        CM, KG, KG_LESS, ML, INCH, LB, OZ,
    }
}
