/*
 * Callback that receives a selected month as an int.
 */
package com.jalbebex.android.app.ui.norlera.util;

public interface IntSelectionListener {

    void onMonthSelected(int newValue);
}
