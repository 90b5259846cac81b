/*
 * Listens for chronometer ticks, computes the time elapsed since the chronometer's base and shows
 * it as zero-padded hours, minutes and seconds. The constructor used sets the mode: the adapter
 * mode only rewrites the chronometer text, while the view-model mode also copies that text into
 * the view model's status text.
 */
package app.prenatal;

import android.os.SystemClock;
import android.widget.Chronometer;

import java.util.Objects;

import prenatal.tracker.KickTrackerViewModel;

public final class ChronometerTickHandler implements Chronometer.OnChronometerTickListener {
    /**
     * 0 for the adapter constructor, 1 for the view-model constructor; any value other than 0
     * takes the view-model path.
     */
    public final int type;
    public final Object target;

    public ChronometerTickHandler(ShortcutsAdapter host) {
        this.type = 0;
        this.target = host;
    }

    public ChronometerTickHandler(KickTrackerViewModel viewModel) {
        this.type = 1;
        this.target = viewModel;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        String text;
        switch (this.type) {
            case 0:
                Objects.requireNonNull((ShortcutsAdapter) this.target);
                // Seconds are truncated, not rounded: 3,725,400 ms gives 1 hour, 2 minutes and 5
                // seconds, shown as "01:02:05".
                long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
                int hours = (int) (elapsedMillis / 3600000);
                int minutes = (int) (elapsedMillis - (hours * 3600000)) / 60000;
                // Each part is padded to at least two digits, so 100 or more hours prints in full.
                text = String.format("%02d", new Object[]{Integer.valueOf(hours)}) + ":" + String.format("%02d", new Object[]{Integer.valueOf(minutes)}) + ":" + String.format("%02d", new Object[]{Integer.valueOf((int) ((elapsedMillis - (hours * 3600000)) - (minutes * 60000)) / 1000)});
                chronometer.setText(text);
                return;
            default:
                KickTrackerViewModel viewModel = (KickTrackerViewModel) this.target;
                Objects.requireNonNull(viewModel);
                long elapsedMillis2 = SystemClock.elapsedRealtime() - chronometer.getBase();
                int hours2 = (int) (elapsedMillis2 / 3600000);
                int minutes2 = (int) (elapsedMillis2 - (hours2 * 3600000)) / 60000;
                text = String.format("%02d", new Object[]{Integer.valueOf(hours2)}) + ":" + String.format("%02d", new Object[]{Integer.valueOf(minutes2)}) + ":" + String.format("%02d", new Object[]{Integer.valueOf((int) ((elapsedMillis2 - (hours2 * 3600000)) - (minutes2 * 60000)) / 1000)});
                chronometer.setText(text);
                // The status text is set only when it differs from the shown text.
                if (!text.equals(viewModel.statusText.getValue())) {
                    viewModel.statusText.setValue(text);
                    return;
                }
                return;
        }
    }
}
