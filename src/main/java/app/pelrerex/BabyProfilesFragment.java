/*
 * Shows the list of baby profiles. onCreateView inflates the data-binding layout and keeps it in a
 * lifecycle-bound holder. onActivityCreated then builds the profile view model from the injected
 * factory and observes the full profile list for the current auth token. Each result goes to a
 * ReportListObserver built with this fragment and mode 0, tied to the view lifecycle.
 */
package app.pelrerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.entity.MideNix;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.AppExecutors;
import app.databinding.BleDeviceListBinding;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.support2.LifecycleBoundValue;

public class BabyProfilesFragment extends BaseFragment implements SyncMarker {

    public static final int DEFAULT_INDEX = 0;
    public HubbleProfileViewModel profileViewModel;
    public LifecycleBoundValue<BleDeviceListBinding> bindingHolder;
    @Inject
    public AppExecutors tracker;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public List<MideNix> babyProfiles = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs viewModelFactory to be injected before this point. Scoping the provider to this
        // fragment keeps the same view model instance across configuration changes.
        profileViewModel = new ViewModelProvider(this, viewModelFactory).get(HubbleProfileViewModel.class);
        // bindingHolder is set in onCreateView, which the framework runs before onActivityCreated,
        // so value is non-null here.
        bindingHolder.value.setViewModel(null);
        // Observing with getViewLifecycleOwner() detaches the observer when the view is destroyed,
        // so a recreated view does not stack duplicate observers.
        profileViewModel
                .getAllProfiles(mUserProperty.authToken, false)
                .observe(
                        getViewLifecycleOwner(),
                        new ReportListObserver(this, 0));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BleDeviceListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_baby_profiles, container, false);
        binding.setLifecycleOwner(this);
        // The holder ties the binding to this fragment's lifecycle, and other code reaches the
        // binding through bindingHolder.value.
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }
}
