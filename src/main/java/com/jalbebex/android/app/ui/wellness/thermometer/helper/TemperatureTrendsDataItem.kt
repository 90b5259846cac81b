package com.jalbebex.android.app.ui.wellness.thermometer.helper

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

/**
 * Wraps a temperature entry together with the visibility flags used to display it
 */

class TemperatureTrendsDataItem constructor(
    var type: Int,
    var temperatureData: TemperatureMedicationDataClass,
    var topViewVisibility: Boolean = true,
    var bottomViewVisibility: Boolean = true,
    var imageViewVisibility: Boolean = true
)
