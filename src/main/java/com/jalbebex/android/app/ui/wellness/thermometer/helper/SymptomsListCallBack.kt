/*
 * A listener receives one selected string through this callback and updates its list.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

interface SymptomsListCallBack {
    fun updateList(selected: String)
}
