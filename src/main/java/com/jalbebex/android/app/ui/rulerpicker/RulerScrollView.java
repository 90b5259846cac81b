/*
 * Scrolls the ruler picker, passes each scroll position to the host's listener, and snaps to the
 * nearest tick once scrolling pauses. onScrollChanged stamps lastScrollTime and posts
 * settleRunnable only if no check is pending. The runnable reposts itself every 100 ms until 100
 * ms pass without a scroll, then snaps. The host must be a RulerValuePicker.
 */
package com.jalbebex.android.app.ui.rulerpicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressLint("ViewConstructor")
public final class RulerScrollView extends HorizontalScrollView {
    @Nullable
    public Host host;
    /**
     * -1 marks no pending settle check; any other value is the time of the latest scroll in
     * milliseconds.
     */
    public long lastScrollTime = -1;


    public RulerScrollView(@NonNull Context context, @NonNull Host host) {
        super(context);
        this.host = host;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (host == null) {
            return;
        }
        RulerValuePicker rulerValuePicker = (RulerValuePicker) host;

        if (rulerValuePicker.valuePickerListener != null) {
            final float currentValue = rulerValuePicker.getCurrentValue();
            rulerValuePicker.valuePickerListener.onValueScrolled(currentValue);
        }
        if (lastScrollTime == -1) {
            postDelayed(this.settleRunnable, 100L);
        }
        lastScrollTime = System.currentTimeMillis();
    }

    public Runnable settleRunnable = new Runnable() {
        @Override
        public void run() {
            long differenceMillis = System.currentTimeMillis() - lastScrollTime;
            if (differenceMillis > 100) {
                lastScrollTime = -1;
                RulerValuePicker rulerValuePicker = (RulerValuePicker) host;
                final int spacing = rulerValuePicker.rulerView.tickInterval;
                final int scrollX = rulerValuePicker.scrollView.getScrollX();
                // Rounds to the nearest tick: spacing 14 and scrollX 180 give remainder 12, so the
                // view scrolls forward 2 to 182.
                final int remainder = scrollX % spacing;

                if (remainder < spacing / 2) {
                    rulerValuePicker.scrollView.scrollBy(-remainder, 0);
                } else {
                    rulerValuePicker.scrollView.scrollBy(spacing - remainder, 0);

                }
                // A snap changes getScrollX, so settled is reported only on a pass that needed no
                // snap; the snap's own onScrollChanged queues that next pass.
                if (rulerValuePicker.valuePickerListener != null
                        && rulerValuePicker.scrollView.getScrollX() == scrollX) {
                    rulerValuePicker.valuePickerListener.onValueSettled(rulerValuePicker.getCurrentValue());
                }
            } else {
                postDelayed(this, 100);
            }
        }
    };


    public interface Host {

    }

}
