/*
 * A seek bar listener that holds progress at or above minProgress. It pushes the value to a
 * GeoFencingFragment's view model radius, map circle and label, and to an optional text view. The
 * listener field is cast to GeoFencingFragment, so it must be one whenever it is non-null.
 */
package app.util;

import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalbebex.android.app.ui.dashboard.GeoFencingFragment;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /* 0 means no minimum progress */
    public final int minProgress;

    public final Fragment listener;
    public final TextView valueView;

    public SeekBarListener(int minProgress, Fragment listener, TextView valueView) {
        this.minProgress = minProgress;
        this.listener = listener;
        this.valueView = valueView;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress calls this method again with minProgress. With a minimum of 50 and a drag to
        // 20, the fragment and text both get 50, once now and once on the re-entry.
        if(minProgress != 0 && progress < minProgress) {
            seekBar.setProgress(minProgress);
        }
        if(listener != null) {
            int value = minProgress == 0 || progress >= minProgress ? progress : minProgress;
            GeoFencingFragment fragment = (GeoFencingFragment) listener;
            // A value of 0 can only come with minProgress 0, and it leaves the fragment unchanged.
            if(value != 0) {
                fragment.viewModel.radius = value;
                fragment.updateCircleRadius(String.valueOf(value));
                fragment.bindingHolder.value.setLabel(String.valueOf(value));
            }
        }
        if(valueView != null) {
            valueView.setText(minProgress == 0 || progress >= minProgress ? String.valueOf(progress) : String.valueOf(minProgress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
