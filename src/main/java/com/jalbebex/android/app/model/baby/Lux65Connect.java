/*
 * Variant of Lux0664 that replaces only the display name and pictures; the model code "0664", SSID
 * prefix, capability flags, setup state and firmware privacy check all come from the parent
 * unchanged.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;

public class Lux65Connect extends Lux0664 {

    @NonNull
    @Override
    public String getDeviceName(@NonNull Context context) {
        return context.getString(R.string.lux_65);
    }

    @Nullable
    @Override
    public Drawable getInstruction1Drawable(@NonNull Context context) {
        return context.getDrawable(R.drawable.lux_65_stand);
    }

    @NonNull
    @Override
    public Drawable getMainImageResource(@NonNull Context context) {
        return context.getDrawable(R.drawable.lux_65_stand);
    }
}
