/*
 * Holds the breathing exercise settings and display text as LiveData, defaults the cycle count to
 * 6, saves cycle changes to user preferences, and rebuilds a duration summary from the cycle count
 * and the per-step seconds.
 */
package prenatal.tracker;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.care.R;

import app.prefs.UserPreferences;

import javax.inject.Inject;

public class BreathingExerciseViewModel extends ViewModel {
    public MutableLiveData<Integer> cycles = new MutableLiveData<>();
    public MutableLiveData<Integer> exhaleSeconds = new MutableLiveData<>();
    public MutableLiveData<Integer> inhaleSeconds = new MutableLiveData<>();
    public UserPreferences preferences;
    public MutableLiveData<Integer> progress = new MutableLiveData<>();
    public MutableLiveData<Boolean> showHint = new MutableLiveData<>();
    public MutableLiveData<Boolean> showWarning = new MutableLiveData<>();
    public MutableLiveData<String> summary = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();

    @Inject
    public BreathingExerciseViewModel(UserPreferences userPreferences) {
        this.preferences = userPreferences;
    }

    /**
     * Total seconds are (inhale + exhale) times cycles, split into hours, minutes and seconds, and
     * units with a zero count are left out, so a zero total yields an empty string. Example: a 4 s
     * inhale, a 6 s exhale and 6 cycles give 60 s, so only the minutes part, 1 with the singular
     * unit, is written. All three values are unboxed and must already be set.
     */
    public void updateSummary(Context context) {
        int intValue = this.cycles.getValue().intValue();
        String str = "";
        long j = (this.exhaleSeconds.getValue().intValue() + this.inhaleSeconds.getValue().intValue()) * intValue;
        long j2 = j / 3600;
        long j3 = (j % 3600) / 60;
        long j4 = j % 60;
        if (j2 > 0) {
            str = str + j2 + context.getString(R.string.space) + context.getString(j2 > 1 ? R.string.hours : R.string.hour) + " ";
        }
        if (j3 > 0) {
            str = str + j3 + context.getString(R.string.space) + context.getString(j3 > 1 ? R.string.breath_mins : R.string.breath_min) + " ";
        }
        if (j4 > 0) {
            str = str + j4 + context.getString(R.string.space) + context.getString(j4 > 1 ? R.string.breath_secs : R.string.breath_sec);
        }
        this.summary.setValue(str);
    }

    /**
     * Fills in a default of 6 cycles when none is set, so callers always receive a value.
     */
    public MutableLiveData<Integer> getCycles() {
        LiveData cycleData = this.cycles;
        if (cycleData == null || cycleData.getValue() == null) {
            this.cycles.setValue(6);
        }
        return this.cycles;
    }

    /**
     * Reads cycles directly, so it must already be set, for example through getCycles. The new
     * count is committed to preferences before the LiveData and summary update, and no bounds are
     * applied, so decreasing from 1 gives 0.
     */
    public void adjustCycles(boolean inc, Context context) {
        int cycleCount = this.cycles.getValue();
        if (inc) {
            cycleCount++;
        } else {
            cycleCount--;
        }
        this.preferences.editor.delegate.putInt("prefs.user.breathing_exercise_cycles", cycleCount);
        this.preferences.editor.commit();
        this.cycles.setValue(cycleCount);
        this.updateSummary(context);
    }
}
