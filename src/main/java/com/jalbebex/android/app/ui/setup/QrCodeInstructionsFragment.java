/*
 * Shows the QR-code instructions screen. onCreateView inflates fragment_qr_code_instructions
 * through data binding and keeps the binding in a LifecycleBoundValue tied to this fragment.
 * onViewCreated then reads that stored binding, hands the fragment to the layout and installs the
 * layout's toolbar as the activity's action bar with an up arrow. The steps depend on fragment
 * lifecycle order, since onViewCreated uses binding.value, which onCreateView set.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.jalbebex.care.R;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;
import app.databinding.FragmentQrCodeInstructionsBinding;
import app.di.SyncMarker;
import app.support2.LifecycleBoundValue;
import app.navigation2.WifiSetupViewModel;

public class QrCodeInstructionsFragment extends Fragment implements SyncMarker {

    public static final int DEFAULT_VALUE = 0;

    public LifecycleBoundValue<FragmentQrCodeInstructionsBinding> binding;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        FragmentQrCodeInstructionsBinding qrcodeBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_qr_code_instructions, container, false);

        binding = new LifecycleBoundValue<>(this, qrcodeBinding);

        return qrcodeBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // Scoped to the activity, so this returns the WifiSetupViewModel the activity already
        // holds and creates one through viewModelFactory only if none exists. viewModelFactory
        // must be injected before this runs.
        WifiSetupViewModel viewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory).get(WifiSetupViewModel.class);

        binding.value.setFragment(this);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.value.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
    }
}
