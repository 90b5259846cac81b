/*
 * A serializable, mutable timeline entry for one profile that carries display text, an optional
 * time span, a fever flag and the highest reading.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import java.io.Serializable

data class TimelineFeverCycleDataItem(
    var displayText: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
    var isFeverCycle: Boolean = false,
    var highestFever: Double = 0.0,
    var type: Int,
    var profileID: String
) : Serializable
