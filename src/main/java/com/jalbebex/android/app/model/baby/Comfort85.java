/*
 * Reuses every Connect40 setting, including model 6335 and its SSID prefix, and changes only the
 * displayed device name.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;

import com.jalbebex.care.R;

public class Comfort85 extends Connect40 {
    @Override
    public String getDeviceName(Context cx) {
        return cx.getString(R.string.comfort_85);
    }
}
