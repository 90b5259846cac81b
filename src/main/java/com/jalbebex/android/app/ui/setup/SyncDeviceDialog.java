package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.SyncDeviceDialogBinding;

import com.jalbebex.care.R;

/**
 * Dialog asking to power on the device to sync (layout dialog_sync_device). Its button, bound in
 * PowerOnBinding, dismisses it, and after a camera setup first opens MainActivity.
 */
public class SyncDeviceDialog extends DialogFragment {

    public boolean fromCameraSetup;
    public SyncDeviceDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sync_device, container, false);
        binding.setDialog(this);
        return binding.getRoot();
    }
}
