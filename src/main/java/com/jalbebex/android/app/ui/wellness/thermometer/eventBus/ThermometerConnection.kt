/*
 * Immutable connection-state event; the search flag defaults to false and the resource to null
 * when omitted.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.eventBus

import com.jalbebex.sdk.model.vo.Resource

data class ThermometerConnection(
    val isConnected: Boolean,
    val deviceRegistration: String?,
    val isSearchDevice: Boolean = false,
    val resource: Resource<*>? = null
)
