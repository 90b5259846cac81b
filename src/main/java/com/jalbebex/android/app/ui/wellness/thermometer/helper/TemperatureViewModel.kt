/*
 * Holds one temperature-and-medication record with optional bindings for the manual-entry,
 * symptoms and medication layouts. It publishes the record's time as observable date data,
 * starting from the current time when the timestamp is zero.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import androidx.lifecycle.MutableLiveData
import app.databinding.LayoutTemperatureManualItemBinding
import app.databinding.ThermometerMedicationBinding
import app.databinding.ThermometerSymptomsBinding
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import java.util.Date

class TemperatureViewModel constructor(
    var temperatureData: TemperatureMedicationDataClass,
    var binding: LayoutTemperatureManualItemBinding? = null,
    var multiBinding: ThermometerSymptomsBinding? = null,
    var medicationBinding: ThermometerMedicationBinding? = null,
    var datePicker: MutableLiveData<Date> = MutableLiveData<Date>(
        if (temperatureData.timeStamp == 0L) java.util.Date(System.currentTimeMillis())
        else java.util.Date(temperatureData.timeStamp)
    )
) {
    fun update(temperatureData: TemperatureMedicationDataClass) {
        // A record with an equal timestamp is ignored even if its other fields differ, so
        // datePicker observers get no new value.
        if (this.temperatureData.timeStamp == temperatureData.timeStamp) {
            return
        }
        this.temperatureData = temperatureData
        datePicker.value = Date(temperatureData.timeStamp)
    }
}
