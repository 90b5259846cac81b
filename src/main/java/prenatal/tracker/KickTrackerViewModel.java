/*
 * Holds the kick counter screen's live state and a TrackerState timer record loaded from app
 * preferences at construction. The getters fill in defaults of false and 0 on first read, and the
 * setters push values to observers. stopTimer ends a counting session: it records the elapsed time
 * and final count, resets the chronometer and counter, and updates and saves the timer record,
 * which is marked saved only when it held kicks.
 */
package prenatal.tracker;

import android.os.SystemClock;
import android.widget.Chronometer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository;

import javax.inject.Inject;

import app.prefs.AppPreferences;
import app.prenatal.TrackerState;

public class KickTrackerViewModel extends ViewModel {
    /**
     * Milliseconds the chronometer ran, captured by stopTimer.
     */
    public long elapsedMillis;
    public MutableLiveData<Integer> counter = new MutableLiveData<>();
    public MutableLiveData<Boolean> running = new MutableLiveData<>();
    public MutableLiveData<Boolean> saving = new MutableLiveData<>();
    public MutableLiveData<Boolean> startEnabled = new MutableLiveData<>();
    public MutableLiveData<String> statusLabel = new MutableLiveData<>();
    public MutableLiveData<String> statusText = new MutableLiveData<>();
    public MutableLiveData<Boolean> stopEnabled = new MutableLiveData<>();
    public TrackerState timer;
    public AppPreferences preferences;
    /**
     * Counter value when the timer was last stopped, kept after the live counter is reset to 0.
     */
    public int lastRecordedCount;
    public AWSPrenatalTrackerRepository repository;

    public MutableLiveData<Integer> progress = new MutableLiveData<>();

    @Inject
    public KickTrackerViewModel(AWSPrenatalTrackerRepository aWSPrenatalTrackerRepository, AppPreferences appPreferences) {
        new MutableLiveData<>();
        this.repository = aWSPrenatalTrackerRepository;
        this.preferences = appPreferences;
        this.timer = TrackerState.load(this.preferences);
    }

    public MutableLiveData<Boolean> getRunning() {
        if (this.running.getValue() == null) {
            this.running.setValue(false);
        }
        return this.running;
    }

    public MutableLiveData<Integer> getCounter() {
        if (this.counter.getValue() == null) {
            this.counter.setValue(0);
        }
        return this.counter;
    }

    public void setStopEnabled(boolean z) {
        this.stopEnabled.setValue(z);
    }

    public void setRunning(boolean z) {
        // Publishes only when the value differs from the current one, so observers are not fired
        // again for the same state.
        if (this.running.getValue() == null || this.running.getValue() != z) {
            this.running.setValue(z);
        }

    }

    public void setProgress(int arg) {
        this.progress.setValue(arg);
    }

    public void setSaving(boolean arg) {
        this.saving.setValue(arg);
    }

    /**
     * The counter must hold a value, as getCounter ensures, and the chronometer base is read
     * before it is reset.
     */
    public void stopTimer(Chronometer chronometer) {
        // The base is on the elapsedRealtime clock, so a base of 1000 with the clock at 61000
        // gives 60000 ms.
        this.elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
        this.lastRecordedCount = this.counter.getValue();
        setRunning(false);
        chronometer.stop();
        chronometer.setBase(SystemClock.elapsedRealtime());
        this.counter.setValue(0);
        // This branch checks the kick count on the timer record, not the live counter that was
        // just reset.
        if (this.timer.kickCount > 0) {
            this.timer.timerActive = false;
            this.timer.saved = true;
            this.timer.kickProgress = this.timer.kickCount;
            this.timer.kickCount = 0;
            this.timer.timerBase = 0;
            this.timer.kickState = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
            // Current epoch seconds minus the record's timerSeconds; with the clock at 1,000,000 s
            // and timerSeconds at 600, the result is 999,400.
            this.timer.kickTarget = ((int) (System.currentTimeMillis() / 1000)) - this.timer.timerSeconds;
            this.timer.save(this.preferences);
            return;
        }
        // With no kicks, the record is only deactivated, marked unsaved and saved.
        this.timer.timerActive = false;
        this.timer.saved = false;
        this.timer.timerBase = 0;
        this.timer.save(this.preferences);
    }
}
