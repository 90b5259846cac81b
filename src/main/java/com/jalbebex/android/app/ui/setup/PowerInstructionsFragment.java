/*
 * Inflates the power-instructions layout and binds it to this fragment and to the
 * WifiSetupViewModel held by the host activity. It then installs the layout's toolbar as the
 * activity's action bar with an up arrow. onCreateView does all of this work; the other lifecycle
 * overrides are empty or only call through to the superclass.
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

import app.databinding.PowerInstructionsBinding;
import app.navigation2.WifiSetupViewModel;
import app.di.SyncMarker;
import prenatal.tracker.FragmentClickHandler;

/**
 * Power-instructions step of setup. It uses the same activity-scoped WifiSetupViewModel as the
 * other setup screens, so values set on earlier steps are visible here.
 */
public class PowerInstructionsFragment extends Fragment implements SyncMarker
{
    public WifiSetupViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireActivity() is the store owner, so this step gets the same instance as the other
        // setup steps. viewModelFactory has to be injected before onCreateView runs.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        PowerInstructionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_power_instructions, container, false);
        // Both layout variables are set before the root view is returned.
        binding.setFragment(this);
        binding.setViewModel(viewModel);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation icon enabled just above is handed to a FragmentClickHandler that receives
        // this fragment.
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
