/*
 * Callback that receives a newly selected int value.
 */
package com.jalbebex.android.app.ui.norlera.util;

public interface IntValueListener {
    void onValueSelected(int newValue);
}
