/*
 * Event pairing a fixed device registration ID with a mutable empty-profile flag.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.eventBus

data class UpdateThermometerReading(
    val deviceRegistrationID: String,
    var isProfileEmpty: Boolean
)
