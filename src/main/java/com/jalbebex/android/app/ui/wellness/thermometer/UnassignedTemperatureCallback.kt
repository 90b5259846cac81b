/*
 * Adapts the view model's setTemperatureTimestampForDBList to a four-argument function, forwarding
 * temperature-medication data, message, multiple-temperature helper and source.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

private class UnassignedTemperatureCallback(
    private val receiver: TemperatureMedicationViewModel
) : (TemperatureMedicationDataClass?, String?, MultipleTemperatureDataHelper?, String) -> Unit {
    override fun invoke(
        tempMedData: TemperatureMedicationDataClass?,
        message: String?,
        multipleTemperature: MultipleTemperatureDataHelper?,
        source: String
    ) {
        // Same signature as the two symptoms callbacks but a different target, so using one in
        // place of the other sends results to another view model method.
        receiver.setTemperatureTimestampForDBList(tempMedData, message, multipleTemperature, source)
    }
}
