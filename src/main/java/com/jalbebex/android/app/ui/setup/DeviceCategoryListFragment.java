/*
 * Shows the device categories from DeviceCategoryProvider through DeviceCategoryAdapter, under a
 * toolbar whose up button closes the whole activity. When the activity was started with the
 * setup_new_device extra, the first creation skips this list and navigates straight on with
 * DeviceListDirections and the argument 1004.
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
import androidx.navigation.Navigation;

import app.databinding.DeviceCategoryListBinding;
import app.di.SyncMarker;
import app.ui.adapter.DeviceCategoryAdapter;

import com.jalbebex.android.app.model.category.DeviceCategoryProvider;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.DeviceCategory;

import java.util.List;

public class DeviceCategoryListFragment extends Fragment implements SyncMarker {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the key's presence counts; the value of "setup_new_device" is ignored. The device
        // list removes the extra once it has read it, so coming back here shows the categories.
        if (savedInstanceState == null && getActivity() != null && getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("setup_new_device")) {
            Navigation.findNavController(requireActivity(), R.id.container).navigate(DeviceListDirections.actionSetupFragmentToFlavourFragment(1004));
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeviceCategoryListBinding deviceCategoryListBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_category, container, false);
        deviceCategoryListBinding.bindFragment(this);
        List<DeviceCategory> deviceList = DeviceCategoryProvider.getDeviceList(requireContext());
        DeviceCategoryAdapter deviceCategoryAdapter = new DeviceCategoryAdapter(requireActivity());
        // The categories are assigned before the adapter is handed to the binding, so it already
        // holds them when set.
        deviceCategoryAdapter.categories = deviceList;
        deviceCategoryListBinding.setAdapter(deviceCategoryAdapter);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(deviceCategoryListBinding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Up finishes the whole activity rather than navigating back within it.
        deviceCategoryListBinding.toolbar.setNavigationOnClickListener(view -> {
            requireActivity().finish();
        });
        return deviceCategoryListBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }
}
