/*
 * Holds the state behind a mood picker. The screen keeps one selected button and its mood string
 * in sync through selectMood, which deselects the previous choice before marking the new one.
 * Several LiveData fields are exposed for display; of these, only moodId is written in this class.
 */
package app.prenatal.ui;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import logging.AppLogger;
import app.prefs.AppPreferences;
import com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository;

import javax.inject.Inject;

public class PrenatalMoodViewModel extends ViewModel {
    /**
     * Observable display values; nothing in this class writes them except moodId.
     */
    public MutableLiveData<Integer> moodBackgroundRes = new MutableLiveData<>();
    public MutableLiveData<String> moodDescription = new MutableLiveData<>();
    public MutableLiveData<Integer> moodId = new MutableLiveData<>();
    public MutableLiveData<Drawable> moodIcon = new MutableLiveData<>();
    public MutableLiveData<Integer> moodLabelRes = new MutableLiveData<>();
    public MutableLiveData<String> moodName = new MutableLiveData<>();
    public MutableLiveData<Integer> moodStrokeColor = new MutableLiveData<>();
    public MutableLiveData<Integer> moodTextColor = new MutableLiveData<>();
    /**
     * The last mood string passed to selectMood, or null before any selection.
     */
    public String selectedMood;
    /**
     * The button currently shown as selected; selectMood compares against it to clear the old
     * choice.
     */
    public AppCompatButton selectedButton;
    public AWSPrenatalTrackerRepository trackerRepository;

    /**
     * Only the tracker repository is kept; the application and preferences arguments are not
     * stored.
     */
    @Inject
    public PrenatalMoodViewModel(Application application, AWSPrenatalTrackerRepository trackerRepository, AppPreferences appPreferences) {
        new MutableLiveData<>();
        this.trackerRepository = trackerRepository;
    }

    /**
     * setValue on MutableLiveData has to be called on the main thread.
     */
    public void setMoodId(int id) {
        this.moodId.setValue(Integer.valueOf(id));
    }

    public void selectMood(AppCompatButton b, String mood) {
        // Clears the old button only when a different one is chosen, so tapping the same button
        // again keeps it selected.
        if (this.selectedButton != null && this.selectedButton != b) {
            this.selectedButton.setSelected(false);
        }
        // Marks the button only if it is not already selected, so repeat taps do not toggle it
        // off.
        if (!b.isSelected()) {
            b.setSelected(true);
        }
        this.selectedButton = b;
        this.selectedMood = mood;
        AppLogger.logger.log("Mood selected %s", mood);
    }
}
