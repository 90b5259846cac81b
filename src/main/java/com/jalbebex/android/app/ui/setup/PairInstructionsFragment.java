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

import app.databinding.PairInstructionsBinding;
import app.navigation2.WifiSetupViewModel;
import app.di.SyncMarker;
import prenatal.tracker.FragmentClickHandler;

/**
 * Pairing-instructions step of setup. It shares the activity-scoped WifiSetupViewModel with the
 * other setup screens, so state set on one step is seen by the next.
 */
public class PairInstructionsFragment extends Fragment implements SyncMarker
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
        // Scoped to the activity rather than this fragment, so every setup screen in the same
        // activity gets the same WifiSetupViewModel. viewModelFactory must already be injected
        // here.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        PairInstructionsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pair_instructions, container, false);
        binding.setPairFragment(this);
        binding.setPairViewModel(viewModel);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Set after setSupportActionBar, which installs its own navigation listener. Reversing the
        // order would let the action bar's handler replace this one.
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
