/*
 * Drives one step of a paced breathing exercise each time it runs, reading and writing the state
 * it shares with BreathingExerciseFragment: the media player, step counter, next-phase flag,
 * durations, view binding and view model. Each run stops and releases the previous sound, picks
 * inhale or exhale, sets the two animations' files and speed, and plays them with the matching
 * sound. It then publishes progress and either reposts the fragment's breathRunnable after the
 * step's duration or calls stopExercise once the last step has started.
 */
package prenatal.tracker;

import android.media.MediaPlayer;

import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;
import com.jalbebex.care.R;

import logging.AppLogger;

public class BreathingCycleRunnable implements Runnable {
    public final BreathingExerciseFragment fragment;

    public BreathingCycleRunnable(BreathingExerciseFragment breathingExerciseFragment) {
        this.fragment = breathingExerciseFragment;
    }

    @Override
    public void run() {
        // The previous step's sound is stopped and released before a new player is created for this step.
        MediaPlayer player = this.fragment.mediaPlayer;
        if (player != null && player.isPlaying()) {
            this.fragment.mediaPlayer.stop();
        }
        if (player != null) {
            player.release();
        }
        // Steps after the first alternate on inhaleNext, flipping it each time; both animations
        // are cancelled before their files are swapped so the new files start from a stopped
        // state.
        if (this.fragment.breathStep > 0) {
            this.fragment.binding.animationExhale.cancelAnimation();
            this.fragment.binding.animationInhale.cancelAnimation();
            int labelRes;
            if (this.fragment.inhaleNext) {
                this.fragment.soundResId = R.raw.inhale;
                this.fragment.currentDuration = this.fragment.inhaleDuration;
                labelRes = R.string.inhale;
                this.fragment.binding.animationExhale.setAnimation("bg_blue_inhale.json");
                this.fragment.binding.animationInhale.setAnimation("inhale.json");
                this.fragment.inhaleNext = false;
            } else {
                this.fragment.soundResId = R.raw.exhale;
                this.fragment.currentDuration = this.fragment.exhaleDuration;
                labelRes = R.string.exhale;
                this.fragment.binding.animationExhale.setAnimation("bg_blue_exhale.json");
                this.fragment.binding.animationInhale.setAnimation("exhale.json");
                this.fragment.inhaleNext = true;
            }
            // Speed scales the animations to the step length: a 5-second step gives 10 / 5 = 2.0,
            // and a 4-second step gives 2.5.
            float speed = 10.0F / this.fragment.currentDuration;
            this.fragment.binding.animationInhale.setSpeed(speed);
            this.fragment.binding.animationExhale.setSpeed(speed);
            this.fragment.binding.labelPhase.setText(labelRes);
            try {
                // Blocks the thread running this step for half a second before the new animations
                // and sound start; an interruption is only logged and the step carries on.
                Thread.sleep(500L);
            } catch (Exception e) {
                AppLogger.instance.log("Exception : : %s", new Object[]{e.getMessage()});
            }
        } else {
            // First step always starts with an inhale
            this.fragment.soundResId = R.raw.inhale;
            int duration = this.fragment.currentDuration = this.fragment.inhaleDuration;
            this.fragment.inhaleNext = false;
            float speed = 10.0F / duration;
            this.fragment.binding.animationInhale.setSpeed(speed);
            this.fragment.binding.animationExhale.setSpeed(speed);
        }
        this.fragment.binding.animationInhale.playAnimation();
        this.fragment.binding.animationExhale.playAnimation();
        this.fragment.mediaPlayer = MediaPlayer.create(this.fragment.getContext(), this.fragment.soundResId);
        this.fragment.mediaPlayer.start();
        // Progress counts completed cycles by integer division, so breathStep 2 and breathStep 3
        // both report 1.
        this.fragment.viewModel.progress.setValue(this.fragment.breathStep / 2);
        // Every cycle consists of an inhale and an exhale step
        if (++this.fragment.breathStep <= this.fragment.viewModel.getCycles().getValue() * 2) {
            // The delay is the step length in milliseconds, so a 4-second step reposts after 4000
            // ms.
            this.fragment.handler.postDelayed(this.fragment.breathRunnable, this.fragment.currentDuration * 1000);
        } else {
            // With 6 cycles, runs happen for breathStep 0 through 12; the run at 12 starts its
            // sound and then lands here, because the increment makes 13, which exceeds 12.
            this.fragment.stopExercise();
        }
    }
}
