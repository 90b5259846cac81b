/*
 * Inherits all Ease0644 behavior, model 0644 included, and substitutes only the device name
 * string.
 */
package com.jalbebex.android.app.model.baby;

import android.content.Context;

import com.jalbebex.care.R;

public class Connect20 extends Ease0644 {
    @Override
    public String getDeviceName(Context cx) {
        return cx.getString(R.string.ease_connect_20);
    }

}
