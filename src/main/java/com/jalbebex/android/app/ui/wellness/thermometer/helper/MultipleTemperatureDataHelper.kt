/*
 * Pairs a temperature entry with an integer id, a checked flag and an isDbTemperature flag; both
 * flags are mutable and default to false.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

data class MultipleTemperatureDataHelper(
    var id: Int,
    var isChecked: Boolean = false,
    var temperature: TemperatureMedicationDataClass,
    var isDbTemperature: Boolean = false
)
