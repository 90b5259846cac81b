/*
 * Selection callback for MonthPickerView that only keeps a reference to its MonthPickerHost.
 */
package com.jalbebex.android.app.ui.norlera.util;

public class MonthPickerSelectionHandler implements MonthPickerView.SelectionCallback {
    public final MonthPickerHost host;

    public MonthPickerSelectionHandler(MonthPickerHost host) {
        this.host = host;
    }
}
