/*
 * Passes a changed timestamp to the view as a copied item, and skips the update when the new value
 * equals the item's current timestamp.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

class InvTemperatureDateTimePresenterImpl(
    val view: DateTimePickerCallback.View<TemperatureMedicationDataClass>
) : DateTimePickerCallback.Presenter<TemperatureMedicationDataClass, Long> {
    override fun onDateChange(item: TemperatureMedicationDataClass, value: Long) {
        if (item.timeStamp == value) return
        view.updateItem(item.copy(timeStamp = value))
    }

}
