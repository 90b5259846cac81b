/*
 * Inflates the QR-code compatibility layout and binds this fragment and the activity-held
 * WifiSetupViewModel into it as qrFragment and qrModel. It also makes the layout's toolbar the
 * activity's action bar with up navigation. All of this happens in onCreateView; the other
 * lifecycle overrides are empty or only call through.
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

import app.navigation2.WifiSetupViewModel;

import app.databinding.QrCodeCompatibilityBinding;

import app.di.SyncMarker;

/**
 * QR-code compatibility step of setup. It binds the shared activity-scoped WifiSetupViewModel so it
 * sees the state gathered by earlier steps.
 */
public class QRCodeCompatibilityFragment extends Fragment implements SyncMarker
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
        // The view model is scoped to the activity, so this step reads the same instance the other
        // setup steps write to. viewModelFactory must be injected before this call.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        QrCodeCompatibilityBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_compatibility, container, false);
        // Both binding variables are set before the root view is handed back to the fragment.
        binding.setQrFragment(this);
        binding.setQrModel(viewModel);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The navigation icon enabled just above is handled by a FragmentClickHandler that
        // receives this fragment.
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
