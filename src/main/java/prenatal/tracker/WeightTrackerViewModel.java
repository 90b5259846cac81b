/*
 * Holds state for the weight entry screen: date, note and error labels, an enabled flag, the
 * weight value and unit, a list of entries, and the repository for data access. startTime begins
 * as the start-of-day seconds for the current time. setDate formats a seconds timestamp for the
 * date label and publishes it only when the text changes.
 */
package prenatal.tracker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository;
import com.jalbebex.sdk.appsync.prenatal.WeightData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class WeightTrackerViewModel extends ViewModel {
    /**
     * Day/month/year pattern with a trailing space, fixed to English so the output does not follow
     * the device locale.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy ", Locale.ENGLISH);
    public MutableLiveData<String> dateLabel;
    public MutableLiveData<Boolean> enabled;
    public MutableLiveData<String> errorLabel;
    public MutableLiveData<String> noteLabel;
    public AWSPrenatalTrackerRepository repository;
    public int startTime = 0;
    public String weightUnit;
    public List<WeightData> weightList = new ArrayList();
    public double weightValue;

    @Inject
    public WeightTrackerViewModel(AWSPrenatalTrackerRepository aWSPrenatalTrackerRepository) {
        MutableLiveData<String> mutableLiveData = new MutableLiveData<>();
        this.dateLabel = mutableLiveData;
        this.noteLabel = new MutableLiveData<>();
        this.errorLabel = new MutableLiveData<>();
        this.enabled = new MutableLiveData<>();
        this.repository = aWSPrenatalTrackerRepository;
        // Start-of-day seconds computed from the current time when the view model is created.
        this.startTime = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
    }

    public MutableLiveData<Boolean> getEnabled() {
        // Defaults to enabled the first time it is read.
        if (this.enabled.getValue() == null)
            this.enabled.setValue(true);
        return this.enabled;
    }

    public void setDate(int i) {
        // Casting to long before multiplying by 1000 keeps the product from overflowing int, which
        // tops out near 2.1 billion, so any value above about 2.1 million seconds would otherwise
        // wrap.
        String str = this.dateFormat.format(new Date(((long) i) * 1000));
        // Skips publishing when the text is unchanged, so observers fire only when the date
        // actually changes.
        if (this.dateLabel.getValue() == null || !this.dateLabel.getValue().equals(str))
            this.dateLabel.setValue(str);
    }

    public void setEnabled(boolean z) {
        this.enabled.setValue(z);
    }
}
