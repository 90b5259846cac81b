/*
 * Turns setSymptomsAndTemperature on the view model into a four-argument function object that
 * forwards data, message, multiple-temperature helper and source.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

private class SingleReadingSymptomsCallback(
    private val receiver: TemperatureMedicationViewModel
) : (TemperatureMedicationDataClass?, String?, MultipleTemperatureDataHelper?, String) -> Unit {
    override fun invoke(
        tempMedData: TemperatureMedicationDataClass?,
        message: String?,
        multipleTemperature: MultipleTemperatureDataHelper?,
        source: String
    ) {
        // Same body as MultiReadingSymptomsCallback; the nullable first three arguments pass
        // through as they are.
        receiver.setSymptomsAndTemperature(tempMedData, message, multipleTemperature, source)
    }
}
