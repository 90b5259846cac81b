/*
 * Scrolls a YearPickerView so the row for a given year sits centred, doing nothing for years
 * before the adapter's minYear.
 */
package com.jalbebex.android.app.ui.norlera.util;

public class YearPickerScrollTask implements Runnable {

    public final YearPickerView view;

    public final int position;

    public YearPickerScrollTask(YearPickerView view, int position) {
        this.view = view;

        this.position = position;
    }

    @Override
    public void run() {
        final YearPickerView view = this.view;
        final int position = (this.position - view.adapter.minYear);
        if (position >= 0) {
            // Top offset centres the row: a view of 600 and child of 100 give 250.
            view.setSelectionFromTop(position, (view.viewSize / 2) - (view.childSize / 2));
        }
    }

}
