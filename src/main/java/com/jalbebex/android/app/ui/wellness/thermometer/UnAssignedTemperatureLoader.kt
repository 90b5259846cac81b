/*
 * Suspending extension that has the fragment fetch unassigned temperatures with the
 * CACHE_AND_NETWORK response type; call it from a coroutine.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.jalbebex.sdk.appsync.TrackerUtil

private suspend fun TemperatureReadingFragment.loadUnAssignedTemperature() {
    getUnAssignedTemperature(TrackerUtil.ResponseType.CACHE_AND_NETWORK)
}
