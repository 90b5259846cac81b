/*
 * View model that keeps the injected prenatal tracker repository and a mutable, initially empty
 * list of water entries that callers fill and read directly.
 */
package prenatal.tracker;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import app.prefs.AppPreferences;

import com.jalbebex.sdk.appsync.prenatal.AWSPrenatalTrackerRepository;
import com.jalbebex.sdk.appsync.prenatal.WaterData;

import java.util.ArrayList;

import javax.inject.Inject;

public class WaterTrackerViewModel extends ViewModel {

    public java.util.List<WaterData> waterDataList = new ArrayList<>();
    public AWSPrenatalTrackerRepository repository;

    @Inject
    public WaterTrackerViewModel(Application application, AWSPrenatalTrackerRepository repository, AppPreferences preferences) {
        this.repository = repository;

    }
}
