/*
 * Holds the injected BumpTrackerRepository, which UploadImageTask reads through the fragment to
 * start photo uploads.
 */
package prenatal.tracker;

import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.BumpTrackerRepository;

import javax.inject.Inject;

public class BumpTrackerViewModel extends ViewModel {

    public BumpTrackerRepository repository;

    @Inject
    public BumpTrackerViewModel(BumpTrackerRepository repository){
        this.repository = repository;
    }
}
