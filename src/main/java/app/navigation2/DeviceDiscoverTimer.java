/*
 * Counts down a device-discovery wait for a DeviceDiscoverFragment, logging each tick. When it
 * finishes, it swaps the loading animation for the empty layout with a retry handler, but only if
 * the fragment is still attached and its adapter holds no items.
 */
package app.navigation2;

import android.os.CountDownTimer;
import android.view.View;

import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment;

import logging.AppLogger;
import prenatal.tracker.FragmentClickHandler;

/**
 * Countdown for device discovery; shows the help view when no device was found.
 */
public class DeviceDiscoverTimer extends CountDownTimer {
    public final DeviceDiscoverFragment fragment;

    public DeviceDiscoverTimer(final DeviceDiscoverFragment fragment, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        // Integer division drops the remainder, so 4999 ms left logs as 4.
        AppLogger.instance.log("Timer elapsed : %d", new Object[]{millisUntilFinished / 1000L});
    }

    @Override
    public void onFinish() {
        AppLogger.instance.log("Timer finished", new Object[0]);
        // Does nothing if the fragment was detached or any device was listed.
        if (fragment.isAdded() && fragment.adapter.getItemCount() == 0) {
            fragment.viewBinding.value.loadingAnimation.setVisibility(View.GONE);
            fragment.viewBinding.value.emptyLayout.rootLayout.setVisibility(View.VISIBLE);
            fragment.viewBinding.value.retryText.setOnClickListener(new FragmentClickHandler(this));
        }
    }
}
