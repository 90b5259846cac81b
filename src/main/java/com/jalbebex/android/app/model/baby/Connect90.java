/*
 * Keeps all MBP6855 behavior and replaces only the device name shown to the user.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;

import com.jalbebex.care.R;

public class Connect90 extends MBP6855 {
    @Override
    public String getDeviceName(Context cx) {
        return cx.getString(R.string.mbp6855_connect_90);
    }
}
