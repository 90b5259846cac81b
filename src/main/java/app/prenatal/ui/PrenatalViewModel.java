/*
 * Holds the state behind the prenatal tracker screens. It keeps LiveData for the texts, the
 * loading flag, progress and the save button, along with lists of Roo device data and the
 * currently selected mood. The injected repository and mother profile are kept in fields.
 * selectMood leaves at most one mood button selected at a time.
 */
package app.prenatal.ui;

import android.app.Application;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.prefs.AppPreferences;
import app.prenatal.MotherProfile;

import com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;

import logging.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PrenatalViewModel extends ViewModel {
    public AWSPrenatalTrackerRepository repository;
    public MotherProfile profile;

    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> timeText = new MutableLiveData<>();

    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy ", Locale.ENGLISH);

    public List<RooDeviceData> devices = new ArrayList<>();
    public List<RooDeviceData> filteredDevices = new ArrayList<>();
    public List<RooDeviceData> pendingDevices = new ArrayList<>();
    public List<String> deviceDates = new ArrayList<>();

    public HashMap<String, List<RooDeviceData>> devicesByDate = new HashMap<>();

    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Integer> progress = new MutableLiveData<>();

    public MutableLiveData<String> moodText = new MutableLiveData<>();
    public MutableLiveData<String> tipText = new MutableLiveData<>();

    public MutableLiveData<String> babyNameText = new MutableLiveData<>();
    public MutableLiveData<String> dueDateText = new MutableLiveData<>();
    public MutableLiveData<String> weekText = new MutableLiveData<>();

    public MutableLiveData<Boolean> saveEnabled = new MutableLiveData<>();

    /**
     * Remembered so the next selectMood call can clear its selected state.
     */
    public AppCompatButton selectedMoodButton;

    public String selectedMood;

    public ArrayList<RooDeviceData> selectedDevices = new ArrayList<>();

    @Inject
    public PrenatalViewModel(Application application, AWSPrenatalTrackerRepository repository, AppPreferences appPreferences, MotherProfile motherProfile) {
        this.repository = repository;
        this.profile = motherProfile;
    }

    public void setSaveEnabled(boolean enabled) {
        // setValue must be called on the main thread.
        saveEnabled.setValue(enabled);
    }

    public void selectMood(AppCompatButton moodButton, String mood) {
        // Deselects the previous button only when a different one is chosen, so tapping the same
        // mood twice keeps it selected.
        Button previousButton = selectedMoodButton;
        if (previousButton != null && previousButton != moodButton) {
            previousButton.setSelected(false);
        }
        if (!moodButton.isSelected()) {
            moodButton.setSelected(true);
        }
        selectedMoodButton = moodButton;
        selectedMood = mood;
        AppLogger.logger.info("Mood selected %s", mood);
    }

    public void setProgress(int progress) {
        // postValue lets progress be reported from a background thread. If several posts arrive
        // before the main thread runs, only the last value is delivered.
        this.progress.postValue(progress);

    }
}
