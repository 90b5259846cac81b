/*
 * Nests generic View and Presenter interfaces; the presenter receives both picker and time.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

interface DateTimePickerCallback {
    interface View<T> {
        fun updateItem(curTime: T)
    }

    interface Presenter<T, N> {
        fun onDateChange(picker: T, curTime: N)
    }
}
