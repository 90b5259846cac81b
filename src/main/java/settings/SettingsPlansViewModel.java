package settings;

import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.repository.PlansRepository;

import javax.inject.Inject;

/**
 * The plans screen's view model (bound by ViewModelBindingModule): it hands the screen the plans
 * repository, whose user plan the screen observes.
 */
public class SettingsPlansViewModel extends ViewModel {
    public final PlansRepository repository;

    @Inject
    public SettingsPlansViewModel(PlansRepository repository) {
        this.repository = repository;
    }
}
