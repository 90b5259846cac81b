/*
 * Inflates the Bluetooth discovery layout through data binding and exposes two LiveData flags,
 * scanningState and connectedState, which the layout reads as loading and connected. The binding
 * is kept in a LifecycleBoundValue tied to this fragment. viewModelFactory must be injected before
 * onActivityCreated runs, because it is needed to obtain the WifiSetupViewModel.
 */
package app.navigation2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.BleSetupFragmentBinding;
import app.navigation.BaseFragment;
import app.support2.LifecycleBoundValue;

import com.jalbebex.care.R;

import javax.inject.Inject;

public class BluetoothDiscoverFragment extends BaseFragment {

    public LifecycleBoundValue<BleSetupFragmentBinding> autoClearedBinding;
    public WifiSetupViewModel viewModel;

    public MutableLiveData<Boolean> scanningState = new MutableLiveData<>();
    public MutableLiveData<Boolean> connectedState = new MutableLiveData<>();

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping the provider to requireActivity gives every fragment of the same activity one
        // shared WifiSetupViewModel. requireActivity throws if the fragment is not attached.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        BleSetupFragmentBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_bluetooth_discover,
                viewGroup,
                false);

        // With a lifecycle owner set, the binding observes scanningState and connectedState and
        // refreshes the layout whenever either one changes.
        binding.setLifecycleOwner(this);
        // The layout's viewModel variable is this fragment, not the WifiSetupViewModel field.
        binding.setViewModel(this);
        binding.setLoading(scanningState);
        binding.setConnected(connectedState);

        autoClearedBinding = new LifecycleBoundValue<>(this, binding);

        return binding.getRoot();
    }
}
