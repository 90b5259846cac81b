/*
 * Turns a value in the picker's current unit into a tick index and smoothly scrolls the ruler to
 * that tick. RulerValuePicker.scrollToValue posts it on the scroll view with zero delay. So the
 * unit, min, max and tick spacing are read when it runs, not when it is posted. The index is
 * counted from minValue, and the start spacer in the picker lines scroll offset 0 up with that
 * first tick.
 */
package com.jalbebex.android.app.ui.rulerpicker;

import java.math.BigDecimal;

public class ScrollToValueRunnable implements Runnable {

    private final RulerValuePicker picker;
    private final double value;

    public ScrollToValueRunnable(RulerValuePicker picker, double value) {
        this.picker = picker;
        this.value = value;
    }

    @Override
    public void run() {
        // Each unit scales the value to ticks, then subtracts minValue in ticks. Values below minValue
        // clamp to index 0. The (int) cast truncates rather than rounds, so 12.34 cm gives 123.4,
        // which becomes tick 123.
        int index;
        // These are declared once and assigned in every branch, so each case reads the current
        // range for itself.
        int minValue, maxValue;
        switch (picker.rulerType) {
            case LB:
                // Pounds are drawn 16 ticks each and the value comes in ounces, one per tick.
                minValue = picker.rulerView.minValue;
                maxValue = picker.rulerView.maxValue;
                if (value < minValue) {
                    index = 0;
                } else if (value > maxValue * 16) {
                    index = (maxValue - minValue) * 16;
                } else {
                    index = (int) value - minValue * 16;
                }
                break;
            // Kilograms use 100 ticks per unit. For example, min 40 and value 62.5 give 6250 -
            // 4000 = 2250, and a value above max 100 gives (100 - 40) * 100 = 6000.
            case KG:
                minValue = picker.rulerView.minValue;
                maxValue = picker.rulerView.maxValue;
                if (value < minValue) {
                    index = 0;
                } else if (value > maxValue) {
                    index = (maxValue - minValue) * 100;
                } else {
                    // BigDecimal.valueOf goes through the double's decimal string, so shifting two
                    // places gives the exact hundredths. A plain value * 100 could land just below
                    // a whole number, and the cast would then lose a tick.
                    index = BigDecimal.valueOf(value).movePointRight(2).intValue() - minValue * 100;
                }
                break;

            // Ten ticks per unit. For example, min 2 and value 3.7 give 37 - 20 = 17.
            case KG_LESS:
                minValue = picker.rulerView.minValue;
                maxValue = picker.rulerView.maxValue;
                if (value < minValue) {
                    index = 0;
                } else if (value > maxValue) {
                    index = (maxValue - minValue) * 10;
                } else {
                    index = (int) (value * 10) - minValue * 10;
                }
                break;

            // One tick covers five units. For example, min 50 and value 120 give 24 - 10 = 14.
            // Both divisions truncate, so a min that is not a multiple of 5 shifts the index.
            case ML:
                minValue = picker.rulerView.minValue;
                maxValue = picker.rulerView.maxValue;
                if (value < minValue) {
                    index = 0;
                } else if (value > maxValue) {
                    index = (maxValue - minValue) / 5;
                } else {
                    index = (int) (value / 5) - minValue / 5;
                }
                break;


            // Both units use four ticks per unit. For example, min 0 and value 10.25 give index
            // 41.
            case INCH:
            case OZ:
                minValue = picker.rulerView.minValue;
                maxValue = picker.rulerView.maxValue;
                if (value < minValue) {
                    index = 0;
                } else if (value > maxValue) {
                    index = (maxValue - minValue) * 4;
                } else {
                    index = (int) (value * 4) - minValue * 4;
                }
                break;

            case CM:
                minValue = picker.rulerView.minValue;
                maxValue = picker.rulerView.maxValue;
                if (value < minValue) {
                    index = 0;
                } else if (value > maxValue) {
                    index = (maxValue - minValue) * 10;
                } else {
                    index = (int) (value * 10) - minValue * 10;
                }
                break;

            // This branch matches CM and catches any unit without a case of its own.
            default:
                minValue = picker.rulerView.minValue;
                maxValue = picker.rulerView.maxValue;
                if (value < minValue) {
                    index = 0;
                } else if (value > maxValue) {
                    index = (maxValue - minValue) * 10;
                } else {
                    index = (int) (value * 10) - minValue * 10;
                }
                break;
        }
        // The tick index is converted to pixels through the spacing. For example, index 41 with
        // tickInterval 10 animates to x = 410.
        picker.scrollView.smoothScrollTo(index * picker.rulerView.tickInterval, 0);
    }
}
