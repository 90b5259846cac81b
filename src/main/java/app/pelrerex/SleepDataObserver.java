/*
 * Redraws the fragment's sleep chart whenever new sleep bytes arrive, using a Calendar set to the
 * timestamp captured at construction.
 */
package app.pelrerex;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;

import java.util.Calendar;
import java.util.Date;

public final class SleepDataObserver implements Observer {
    public final PelrerexDetailFragment fragment;
    public final long timestamp;
    public final Calendar calendar;

    public SleepDataObserver(PelrerexDetailFragment pelrerexDetailFragment, long j, Calendar calendar) {
        this.fragment = pelrerexDetailFragment;
        this.timestamp = j;
        this.calendar = calendar;
    }

    @Override
    public final void onChanged(Object obj) {
        PelrerexDetailFragment pelrerexDetailFragment = this.fragment;
        long j = this.timestamp;
        Calendar calendar = this.calendar;
        byte[] bArr2 = (byte[]) obj;
        // A null value leaves the current chart unchanged.
        if (bArr2 != null) {
            Date date = new Date();
            // The shared Calendar is reset on every change, so each redraw starts from the same
            // captured time whatever state it was left in.
            date.setTime(j);
            calendar.setTime(date);
            // The binding's value is read without a null check, so the view must still be bound
            // when data arrives.
            pelrerexDetailFragment.chartRenderer.drawSleepChart(pelrerexDetailFragment.binding.value.sleepChart, bArr2, pelrerexDetailFragment.getContext(), calendar, false);
        }
    }
}
