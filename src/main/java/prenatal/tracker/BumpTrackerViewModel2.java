/*
 * Holds a BumpTrackerRepository, which the @Inject constructor receives and keeps in a public
 * field for other code to use.
 */
package prenatal.tracker;

import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.BumpTrackerRepository;

import javax.inject.Inject;

public class BumpTrackerViewModel2 extends ViewModel {

    public BumpTrackerRepository repository;

    @Inject
    public BumpTrackerViewModel2(BumpTrackerRepository repository){
        this.repository = repository;
    }
}
