package com.jalbebex.android.app.ui.setup;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.jalbebex.care.R;

import app.databinding.HBDeviceSupportInfoBinding;
import app.di.SyncMarker;
import prenatal.tracker.FragmentClickHandler;

/**
 * Shown during setup when the server answers that the device is handled by the companion app
 * (response code 002041). Its action button opens that app when installed, else its store page
 * (see the binding's click callback).
 */
public class HBDeviceSupportInfoFragment extends Fragment implements SyncMarker {

    public static final int DEFAULT_VALUE = 0;

    /** Whether the companion app is installed; decides what the action button opens. */
    public boolean isAppInstalled = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        HBDeviceSupportInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_hb_device_support_info, container, false);
        binding.setFragment(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.mToolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.mToolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume: the user may have installed the app from the store meanwhile.
        try {
            requireContext().getPackageManager().getPackageInfo("com.peltenix.hubbleready", 0);
            isAppInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isAppInstalled = false;
        }
    }
}
