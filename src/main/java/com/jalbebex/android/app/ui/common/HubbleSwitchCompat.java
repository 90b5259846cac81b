/*
 * A SwitchCompat that tints its thumb and track from two flags, and can change its checked state
 * without notifying its listener. setOnCheckedChangeListener remembers the last non-null listener,
 * which setUiChangeChecked detaches around setChecked and then puts back.
 */
package com.jalbebex.android.app.ui.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.jalbebex.care.R;

public class HubbleSwitchCompat extends SwitchCompat {
    /**
     * Last non-null listener passed to setOnCheckedChangeListener; a null call leaves it
     * unchanged.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = null;
    /**
     * Context kept so updateTintColors can resolve colors.
     */
    public Context context;

    public HubbleSwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public HubbleSwitchCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Updates the thumb and track tint colors of this switch.
     */
    public void updateTintColors(boolean on, boolean accountHolder) {
        // These hold resolved color values, not resource ids. On with accountHolder gives the
        // primary colors, on without it gives grey, and off gives the accent thumb over a grey
        // track whatever accountHolder is.
        int thumbTintId;
        int trackTintId;
        if (on) {
            if (accountHolder) {
                thumbTintId = context.getResources().getColor(R.color.colorPrimary);
                trackTintId = context.getResources().getColor(R.color.switchcolorPrimary);

            } else {
                thumbTintId = context.getResources().getColor(R.color.grey_99);
                trackTintId = context.getResources().getColor(R.color.switchgrey_99);
            }
        } else {
            thumbTintId = context.getResources().getColor(R.color.colorAccent);
            trackTintId = context.getResources().getColor(R.color.switchgrey_99);
        }

        // Both colors are multiplied into the current drawables. A null thumb drawable is caught
        // and printed, and the track is then skipped too.
        try {
            getThumbDrawable().setColorFilter(thumbTintId, PorterDuff.Mode.MULTIPLY);
            getTrackDrawable().setColorFilter(trackTintId, PorterDuff.Mode.MULTIPLY);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnCheckedChangeListener(@Nullable OnCheckedChangeListener listener) {
        // Ignoring null here lets setUiChangeChecked pass null for a moment without losing the
        // saved listener.
        if (listener != null && checkedChangeListener != listener)
            checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /**
     * With a listener saved, setUiChangeChecked(true) checks the switch without any callback, then
     * attaches the listener again.
     */
    public void setUiChangeChecked(boolean checked) {
        setOnCheckedChangeListener(null);
        setChecked(checked);
        setOnCheckedChangeListener(checkedChangeListener);
    }
}
