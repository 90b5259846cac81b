/*
 * Times the floating player's start. Each tick increments timerSeconds and logs the remaining
 * whole seconds. On finish it swaps the spinner for the status view, unless videoStarted is
 * already set.
 */
package app.livestream;

import android.os.CountDownTimer;

import logging.AppLogger;

public class FloatingCountdown extends CountDownTimer {
        public final FloatingStreamManager floating;

        public FloatingCountdown(FloatingStreamManager floating, long millisInFuture, long countDownInterval) {

            super(millisInFuture, countDownInterval);
            this.floating = floating;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            floating.timerSeconds++;
            // Integer division truncates, so 4999 ms logs as 04.
            long seconds = (millisUntilFinished / 1000);
            AppLogger.tree.log("CountDownTimer = " + String.format("%02d", seconds));
        }

        @Override
        public void onFinish() {
            AppLogger.tree.log("counter onFinish.." + "isStreaming:" + floating.videoStarted);
            // Once playback is flagged as started, the timeout has nothing left to do.
            if (floating.videoStarted) {
                return;
            }
            AppLogger.tree.log("countdown completed for device:" + floating.registrationId);
            floating.hideSpinner();
            floating.showStatusView();
        }
    }
