/*
 * A countdown timer bound to a LiveViewFragment that counts retry ticks while running. When it
 * ends and the fragment is not streaming, it cancels the retry timer and sets the fragment's state
 * to loading or unavailable based on device availability. It then reports an unsuccessful stream
 * for this registration to the parent MultiViewFragment.
 */
package app.livestream;

import android.os.CountDownTimer;
import android.view.View;

import com.jalbebex.android.app.ui.cameraview.streaming.MultiViewFragment;

import logging.AppLogger;

public class StreamCountdown extends CountDownTimer {
        public final LiveViewFragment viewModel;

        public StreamCountdown(LiveViewFragment viewModel, long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
            this.viewModel=viewModel;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // This increments once per tick, so it equals elapsed seconds only when
            // countDownInterval is 1000 ms.
            viewModel.retrySeconds++;
            // Integer division truncates, so 2999 ms logs as "02".
            long seconds = (millisUntilFinished / 1000);
            AppLogger.tree.log("CountDownTimer = " + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            AppLogger.tree.log("counter onFinish.." + "isStreaming:" + viewModel.isStreaming.getValue() + "is online:" + viewModel.deviceData.isIsAvailable());
            // If a stream is already running, the UI state is left unchanged and no failure is
            // reported.
            if (viewModel.isStreaming.getValue()) {
                return;
            }
            AppLogger.tree.log(DeviceNameFormatter.formatDeviceName(viewModel.deviceData, new StringBuilder("countdown completed for device:")));
            viewModel.cancelRetryTimer();

                        if (viewModel.deviceData.isIsAvailable()) {
                            viewModel.isLoading.setValue(true);
                            viewModel.isUnavailable.setValue(false);
                            viewModel.playVisible.setValue(true);

                            viewModel.binding.progressLayout.setVisibility(View.VISIBLE);
                        } else {
                            viewModel.isUnavailable.setValue(true);
                            viewModel.isLoading.setValue(false);
                            viewModel.isOffline.setValue(false);
                            viewModel.playVisible.setValue(false);
                            viewModel.binding.overlayLayout.setVisibility(View.VISIBLE);
                        }
            // The cast throws ClassCastException if the parent fragment is any other type.
            MultiViewFragment hdHelper = ((MultiViewFragment) viewModel.getParentFragment());
            hdHelper.setStreamSuccess(viewModel.registrationId, false);

                        viewModel.binding.invalidateAll();
                }
}
