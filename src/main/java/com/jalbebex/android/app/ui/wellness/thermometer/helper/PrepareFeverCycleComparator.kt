/*
 * Orders temperature entries by timeStamp, oldest first, for use when sorting lists of readings.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

class PrepareFeverCycleComparator : Comparator<TemperatureMedicationDataClass> {
    override fun compare(o1: TemperatureMedicationDataClass, o2: TemperatureMedicationDataClass): Int {
        // compareValues returns a negative number when o1 is earlier, so 100 sorts before 200.
        return compareValues(o1.timeStamp, o2.timeStamp)
    }
}
