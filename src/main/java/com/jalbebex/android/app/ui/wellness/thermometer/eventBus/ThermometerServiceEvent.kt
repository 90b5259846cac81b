/*
 * Plain class, not data class, so equality is by reference; macAddress may be null.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.eventBus

class ThermometerServiceEvent(
    val registrationID: String,
    val macAddress: String?,
    val connection: Boolean
)
