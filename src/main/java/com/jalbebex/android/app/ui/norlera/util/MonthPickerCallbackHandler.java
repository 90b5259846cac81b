/*
 * Holds the MonthPickerHost it was built with as a final field and declares no methods itself.
 */
package com.jalbebex.android.app.ui.norlera.util;

public class MonthPickerCallbackHandler implements MonthPickerHost.MonthPickerHostListener {
    public final MonthPickerHost host;

    public MonthPickerCallbackHandler(MonthPickerHost host) {
        this.host = host;
    }
}
