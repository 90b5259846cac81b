/*
 * Value callback for MonthPickerView that only keeps a reference to its MonthPickerHost.
 */
package com.jalbebex.android.app.ui.norlera.util;

public class MonthPickerValueHandler implements MonthPickerView.ValueCallback {

    public final MonthPickerHost host;

    public MonthPickerValueHandler(MonthPickerHost host) {
        this.host = host;
    }
}
