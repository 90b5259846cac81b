/*
 * NurseryPalGlow variant with its own name and a model code of "0691". It overrides getDeviceModel
 * and getSSIDPrefix because the parent's methods read the parent's private "0690". Capabilities,
 * images and setup state are inherited.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jalbebex.care.R;

public class NurseryPalGlowPlus extends NurseryPalGlow {
    private static final String DEVICE_MODEL = "0691";

    @NonNull
    @Override
    public String getDeviceName(@NonNull Context context) {
        return context.getString(R.string.nursery_pal_glow_plus);
    }

    @NonNull
    @Override
    public String getDeviceModel(@NonNull Context context) {
        return DEVICE_MODEL;
    }

    @NonNull
    @Override
    public String getSSIDPrefix() {
        return "CameraHD-" + DEVICE_MODEL;
    }

    @Override
    public boolean isNightLightColorPickerSupported() {
        return true;
    }
}
