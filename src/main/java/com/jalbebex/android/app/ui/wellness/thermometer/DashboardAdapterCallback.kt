/*
 * Forwards a two-string callback, the second nullable, unchanged to the dashboard fragment's
 * handleAdapterCallBack.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

class DashboardAdapterCallback(private val fragment: ThermometerDashboardFragment) :
    (String, String?) -> Unit {
    override fun invoke(p1: String, p2: String?) = fragment.handleAdapterCallBack(p1, p2)
}
