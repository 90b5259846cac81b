/*
 * Holds date-entry state for profile screens as LiveData strings in the dd/MM/yyyy form of
 * dateFormat. It converts between that form and yyyy-MM-dd text through toDisplayDate and
 * toApiDate, returning null when parsing fails. DateSetListener writes into these fields and
 * raises birthDateChanged and dueDateChanged. Nothing in this class resets those flags.
 */
package app.navigation2;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.ProfileRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import timber.log.Timber;

public class ProfileDateViewModel extends ViewModel {
    public MutableLiveData<String> birthDateText = new MutableLiveData<>();
    public MutableLiveData<String> dueDateText = new MutableLiveData<>();
    public MutableLiveData<String> displayDateText = new MutableLiveData<>();
    public MutableLiveData<String> lmpDateText = new MutableLiveData<>();
    public MutableLiveData<String> selectedDateText = new MutableLiveData<>();
    public MutableLiveData<String> summaryText = new MutableLiveData<>();
    public MutableLiveData<Boolean> flagLiveData = new MutableLiveData<>();
    public MutableLiveData<String> weekLiveData = new MutableLiveData<>();
    public double weight = 0;
    /**
     * Shared with DateSetListener for every picked date. SimpleDateFormat is lenient by default,
     * so an out-of-range day such as 32 rolls into the next month instead of failing.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    public ProfileRepository profileRepository;
    /**
     * Raised by DateSetListener when a picked due date differs from selectedDateText; not cleared
     * here.
     */
    public boolean dueDateChanged = false;
    public boolean birthDateChanged = false;
    public boolean pendingSave;

    @Inject
    public ProfileDateViewModel(Application application, ProfileRepository repository) {
        super();
        profileRepository = repository;
    }

    /**
     * Turns year-month-day text into day/month/year. Only ParseException is caught, giving null,
     * and parse reads just a leading match, so trailing characters after a valid date are ignored.
     */
    public String toDisplayDate(String date) {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String resultStr;
        try {
            Date resultDate = sdf2.parse(date);
            resultStr = dateFormat.format(resultDate);
        } catch (ParseException e) {
            resultStr = null;
        }
        return resultStr;
    }

    /**
     * Reverse of toDisplayDate: day/month/year text becomes year-month-day. A parse failure is
     * logged with its stack trace and yields null.
     */
    public String toApiDate(String date) {
        String resultStr;
        try {
            Date resultDate = dateFormat.parse(date);
            resultStr = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(resultDate);
        } catch (ParseException e) {
            String stackTraceString = Log.getStackTraceString(e);
            Timber.e(stackTraceString);
            resultStr = null;
        }
        return resultStr;
    }

    /**
     * Defaults the flag to true the first time it is read with no value; a value already set, even
     * false, is kept.
     */
    public MutableLiveData<Boolean> getOrInitFlag() {
        if (flagLiveData.getValue() == null) {
            flagLiveData.setValue(true);
        }
        return flagLiveData;
    }
}
