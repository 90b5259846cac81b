/*
 * Orders temperature entries by timeStamp, newest first, the reverse of
 * PrepareFeverCycleComparator.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

class PrepareTrendListComparator : Comparator<TemperatureMedicationDataClass> {
    override fun compare(o1: TemperatureMedicationDataClass, o2: TemperatureMedicationDataClass): Int {
        // The arguments are swapped, so an entry at 200 sorts before one at 100.
        return compareValues(o2.timeStamp, o1.timeStamp)
    }
}
