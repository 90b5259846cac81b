/*
 * Takes its behavior from Lux0664 and overrides only the displayed name and the image. The first
 * instruction step and the main picture share the connect60 drawable.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.jalbebex.care.R;

public class Connect60 extends Lux0664 {

    @Override
    public String getDeviceName(Context cx) {
        return cx.getString(R.string.lux_connect_60);
    }

    @Override
    public Drawable getInstruction1Drawable(Context cx) {
        return cx.getDrawable(R.drawable.connect60);
    }

    @Override
    public Drawable getMainImageResource(Context cx) {
        return cx.getDrawable(R.drawable.connect60);
    }
}
