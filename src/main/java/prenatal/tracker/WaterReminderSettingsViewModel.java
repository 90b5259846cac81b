/*
 * Holds LiveData fields for the screen and converts stored 24-hour times into the device's
 * preferred clock style.
 */
package prenatal.tracker;

import android.app.Application;
import android.text.format.DateFormat;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Observable UI state for the water reminder settings screen.
 */
public class WaterReminderSettingsViewModel extends ViewModel {
    public MutableLiveData<String> titleText = new MutableLiveData<>();
    public MutableLiveData<String> timeText = new MutableLiveData<>();
    public MutableLiveData<Integer> weekNumber = new MutableLiveData<>();
    public MutableLiveData<Boolean> uploadInProgress = new MutableLiveData<>();
    public MutableLiveData<Boolean> showEmptyState = new MutableLiveData<>();
    public MutableLiveData<Boolean> showReminder = new MutableLiveData<>();
    /**
     * Its base context supplies the system 24-hour clock setting read in formatTime.
     */
    public Application app;

    @Inject
    public WaterReminderSettingsViewModel(Application application) {
        this.app = application;
    }

    /**
     * Input is read as 24-hour HH:mm, so 14:05 stays 14:05 on a 24-hour device and becomes 02:05
     * PM otherwise. The formats are built on each call rather than shared.
     */
    public String formatTime(String time) {
        try {
            SimpleDateFormat sourceFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            if (DateFormat.is24HourFormat(this.app.getBaseContext())) {
                return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(sourceFormat.parse(time));
            } else {
                return new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(sourceFormat.parse(time));
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return time;
        }
    }
}
