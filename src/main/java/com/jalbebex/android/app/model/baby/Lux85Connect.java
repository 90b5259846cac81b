/*
 * Same pattern as Lux65Connect: a Lux0664 subclass that swaps in its own name string and one
 * drawable for both the step-1 instruction and the main image, while still reporting model "0664"
 * and inheriting everything else.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.care.R;

public class Lux85Connect extends Lux0664 {

    @NonNull
    @Override
    public String getDeviceName(@NonNull Context context) {
        return context.getString(R.string.lux_connect_85);
    }

    @Nullable
    @Override
    public Drawable getInstruction1Drawable(@NonNull Context context) {
        return context.getDrawable(R.drawable.lux_connect_85);
    }

    @NonNull
    @Override
    public Drawable getMainImageResource(@NonNull Context context) {
        return context.getDrawable(R.drawable.lux_connect_85);
    }
}
