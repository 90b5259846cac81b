/*
 * Inflates the prenatal add-device layout with data binding and gives the layout this fragment as
 * its variable, so the layout's expressions can call back into it.
 */
package com.jalbebex.android.app.ui.prenatal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AddRooFragmentBinding;

import com.jalbebex.care.R;

/**
 * Add-device screen of the prenatal monitor (layout add_roo_device). Its button, bound in
 * RooDeviceBinding, opens DeviceSetupActivity.
 */
public class AddRooFragment extends Fragment {

    /**
     * Replaced with a new binding each time the view is created.
     */
    public AddRooFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.add_roo_device, container, false);
        // Set before the root is returned, so the layout's expressions have this fragment to read.
        binding.setAddRooFragment(this);
        return binding.getRoot();
    }
}
