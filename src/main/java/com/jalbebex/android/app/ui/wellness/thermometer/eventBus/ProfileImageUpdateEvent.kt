/*
 * Immutable event data class carrying a single profile ID string.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.eventBus

data class ProfileImageUpdateEvent(val profileID: String)
