/*
 * Sets up a breathing exercise screen. It reads the inhale and exhale lengths, the cycle count and
 * the speaker mode from user preferences, fills the view model with them and a random message
 * title, and shows the idle visuals. On resume it captures the music-stream volume once per view,
 * then mutes or unmutes that stream according to speaker mode. onDestroyView stops the exercise,
 * restores the mute state from the captured volume and abandons audio focus. onCreateView runs
 * before onActivityCreated in the fragment lifecycle, which matters because onActivityCreated
 * writes to the view model and binding that onCreateView creates.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;

import app.navigation.BaseFragment;

import java.util.Random;

import javax.inject.Inject;

import prenatal.tracker.BreathingExerciseViewModel;

import app.databinding.BreathingBinding;

import app.di.SyncMarker;

import app.prefs.UserPreferences;

import app.prenatal.MotherProfile;

public class BreathingExerciseFragment extends BaseFragment implements SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public UserPreferences preferences;

    @Inject
    public MotherProfile pregnancyInfo;

    public BreathingBinding binding;

    /**
     * Created in onActivityCreated, so it uses the main thread's looper. stopExercise clears every
     * pending callback and message on it.
     */
    public Handler handler;

    /**
     * Loaded from preferences in onActivityCreated with a default of 5 and copied into the view
     * model. exhaleDuration works the same way.
     */
    public int inhaleDuration = 0;

    public int exhaleDuration = 0;
    public boolean ready = true;
    /**
     * Preference default is true. applyVolume(true) unmutes the music stream and
     * applyVolume(false) mutes it, and the same value drives the view model's showWarning.
     */
    public boolean speakerMode = false;
    public BreathingExerciseViewModel viewModel;

    public AudioManager audioManager;
    /**
     * Read back in onDestroyView: a value of 0 restores a muted stream, and anything above 0
     * restores an unmuted one. streamVolumeSaved is cleared there, so the next view captures the
     * volume again.
     */
    public int savedStreamVolume;
    private boolean streamVolumeSaved;

    public MediaPlayer mediaPlayer;

    public BottomSheetDialog settingsDialog;
    public int selectedInhaleDuration;
    public int selectedExhaleDuration;

    /**
     * Cycle count from preferences, with a default of 6.
     */
    public int cycleCount = 0;
    public int counter = 0;
    public int phase = 0;
    public int elapsedSeconds = 0;
    public Runnable breathRunnable;
    public boolean inhaleNext;
    public int soundResId;
    public int currentDuration;
    public int tick = 0;
    public int breathStep = 0;

    public static final int ZERO = 0;

    /**
     * On API 23 and later it adjusts STREAM_MUSIC with ADJUST_MUTE or ADJUST_UNMUTE and no UI
     * flags. Older releases use setStreamMute with the inverted flag. The audio manager is fetched
     * lazily, so this works even before onResume has set it.
     */
    public void applyVolume(boolean status) {
        if (audioManager == null) {
            audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    status ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE, 0);
        } else {
            //noinspection deprecation
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, !status);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.start();
        }

    }

    /**
     * Clears the hint, marks the screen ready and resets the elapsed count. The null token removes
     * every pending runnable and message from the handler. This needs handler, viewModel and
     * binding to be set, which onActivityCreated and onCreateView do.
     */
    public final void stopExercise() {
        elapsedSeconds = 0;
        viewModel.showHint.setValue(false);
        ready = true;
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            // Releasing and nulling the player means repeated calls skip this block.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        binding.animationExhale.setVisibility(View.GONE);
        binding.animationInhale.setVisibility(View.INVISIBLE);
        binding.iconBreath.setVisibility(View.VISIBLE);
        binding.labelCount.setText(R.string.ready);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handler = new Handler();
        // Defaults when unset: 5 for inhale, 5 for exhale, 6 cycles and speaker mode on.
        inhaleDuration = preferences.prefs.getInt("prefs.user.breathing_exercise_inhale_duration", 5);
        exhaleDuration = preferences.prefs.getInt("prefs.user.breathing_exercise_exhale_duration", 5);
        cycleCount = preferences.prefs.getInt("prefs.user.breathing_exercise_cycles", 6);
        speakerMode = preferences.prefs.getBoolean("prefs.user.breathing_exercise_speaker_mode", true);
        String[] breathing = getResources().getStringArray(R.array.breath_tracker_msg_array);

        // nextInt needs a positive bound, so the message array must have at least one entry.
        int position = new Random().nextInt(breathing.length);
        // For example, with four messages nextInt(4) picks an index from 0 to 3, so the title can
        // change each time this runs.
        viewModel.title.setValue(breathing[position]);
        viewModel.cycles.setValue(cycleCount);
        viewModel.exhaleSeconds.setValue(exhaleDuration);
        viewModel.inhaleSeconds.setValue(inhaleDuration);
        viewModel.showWarning.setValue(speakerMode);
        viewModel.updateSummary(getContext());

        // Idle visuals: the exhale animation takes no space, the inhale animation is hidden but
        // keeps its space, and the breath icon is shown. stopExercise restores the same state.
        binding.animationExhale.setVisibility(View.GONE);
        binding.animationInhale.setVisibility(View.INVISIBLE);
        binding.iconBreath.setVisibility(View.VISIBLE);
        ((MainActivity) requireActivity()).toggleTopView(false);
        ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The view model is scoped to this fragment through the injected factory. It is created
        // here because onActivityCreated, which runs later, writes to it.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BreathingExerciseViewModel.class);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_breathing_exercise, container, false);
        // Passing the fragment and the view model lets layout expressions reach their members. The
        // lifecycle owner lets LiveData changes update the views.
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The exercise is stopped first, so no handler callback or media player outlives the view.
        stopExercise();

        // Restore the music stream to the state saved in onResume
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    savedStreamVolume > ZERO ? AudioManager.ADJUST_UNMUTE : AudioManager.ADJUST_MUTE, 0);
        } else {
            //noinspection deprecation
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, savedStreamVolume <= ZERO);
        }
        if (audioManager != null) {
            //noinspection deprecation
            audioManager.abandonAudioFocus(null);
        }
        streamVolumeSaved = false;

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (audioManager == null) {
            audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        }
        // The volume is read once per view, before applyVolume changes the mute state, so
        // onDestroyView can restore it. A saved volume of 0 leaves the stream muted; any higher
        // volume unmutes it.
        if (!streamVolumeSaved) {
            savedStreamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            streamVolumeSaved = true;
        }
        // This runs on every resume, so returning to the screen applies the speaker mode again.
        applyVolume(speakerMode);
        hubbleAnalyticsManager.setScreen(getActivity(), "Breathing Exercise");
    }

}
