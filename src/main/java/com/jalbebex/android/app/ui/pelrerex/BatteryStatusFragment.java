package com.jalbebex.android.app.ui.pelrerex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.BatteryStatusBinding;
import app.di.SyncMarker;
import app.sleep2.SleepDeviceViewModel;

import com.jalbebex.care.R;

import javax.inject.Inject;

/**
 * The sleep monitor's battery status, opened from its settings: the status card's binding with
 * the sensor's battery and connection as the settings screen holds them (the activity's sleep
 * view model). The toolbar's back icon behaves like the system back.
 */
public class BatteryStatusFragment extends Fragment implements SyncMarker {

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battery_status, container, false);
        ((Toolbar) view.findViewById(R.id.battery_status_toolbar)).setNavigationOnClickListener(back -> requireActivity().onBackPressed());
        SleepDeviceViewModel sleepViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SleepDeviceViewModel.class);
        BatteryStatusBinding binding = DataBindingUtil.bind(view.findViewById(R.id.battery_status_card));
        binding.setBatteryInfo(sleepViewModel.battery);
        binding.setIsConnected(sleepViewModel.isConnected());
        return view;
    }
}
