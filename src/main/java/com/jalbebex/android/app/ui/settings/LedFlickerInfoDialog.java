package com.jalbebex.android.app.ui.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.databinding.LedFlickerInfoBinding;

import com.jalbebex.care.R;

/**
 * Explains the LED flicker setting (layout led_flicker_info); the camera settings screen opens it.
 * Its binding, LedFlickerInfoBindingImpl, dismisses it or opens url in the web page screen.
 */
public class LedFlickerInfoDialog extends DialogFragment {

    public String url;
    public LedFlickerInfoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        url = getString(R.string.led_flicker_info_url);
        binding = DataBindingUtil.inflate(inflater, R.layout.led_flicker_info, container, false);
        binding.setDialog(this);
        return binding.getRoot();
    }
}
