/*
 * Wraps a four-argument function around the view model: each call passes the
 * temperature-medication data, message, multiple-temperature helper and source string to
 * setSymptomsAndTemperature.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

private class MultiReadingSymptomsCallback(
    private val receiver: TemperatureMedicationViewModel
) : (TemperatureMedicationDataClass?, String?, MultipleTemperatureDataHelper?, String) -> Unit {
    override fun invoke(
        tempMedData: TemperatureMedicationDataClass?,
        message: String?,
        multipleTemperature: MultipleTemperatureDataHelper?,
        source: String
    ) {
        // Arguments go across unchanged, nulls included; the view model decides what to do with
        // them.
        receiver.setSymptomsAndTemperature(tempMedData, message, multipleTemperature, source)
    }
}
