package com.jalbebex.sdk.smartLiving.thermometer

import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class TemperatureMedicationDataClass(
    var id: Int = 0,
    var profileID: String = "abcd",
    var type: HealthType = HealthType.SMART_THERMOMETER,
    var temperature : String? = null,
    var timeStamp: Long = 0L,
    var listSymptoms : String? = null,
    var medicationName : String? = null,
    var note : String? = null,
    var feverCycle : Long? = null,
    var medicationUnit : String? = null,
    var medicationDose : String? = null,
    var additionalSymptoms: String? = null,
): Serializable {

    private fun roundOffDecimal(value : Double?): Double? {
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        // rounds to one decimal place
        if (value != null) {
            return df.format(value).toDouble()
        }
        return null
    }

    fun getCelsiusTemperature(fahrenheit : String?) : String {
        return if(fahrenheit != null)
            "${roundOffDecimal((fahrenheit.toDouble()-32)*5/9)}\u2103"
        else ""
    }

    /**
     * The stored value is taken as Fahrenheit, e.g. "98.6" gives "37.0℃".
     */
    fun getTemperatureWithUnit(isCelsius: Boolean): String = if(isCelsius) getCelsiusTemperature(temperature) else "$temperature\u2109"

    fun getFahrenheitTemperature(isCelsius: Boolean): String {
        if(isCelsius) {
            val fahrenheit = roundOffDecimal(temperature?.toDouble()?.times(9)?.div(5)?.plus(32))
            return fahrenheit.toString()
        }
        return temperature.toString()
    }

    fun getTemperatureConversion(isCelsius: Boolean): String? {
        if(isCelsius) {
            // Converts Fahrenheit to Celsius, e.g. "100.4" gives "38.0".
            val celsius = roundOffDecimal(temperature?.toDouble()?.minus(32)?.times(5)?.div(9))
            return celsius.toString()
        }
        return temperature
    }

    fun getUserSymptoms():String? {
        // Comma-separated symptoms come first and the free-text ones after, e.g. "cough,fever"
        // plus "rash" gives "cough | fever | rash".
        if (!additionalSymptoms.isNullOrBlank()) {
            val listSymp = listSymptoms?.replace(",", " | ")
            return if (listSymp.isNullOrBlank()) {
                additionalSymptoms
            } else {
                "$listSymp | $additionalSymptoms"
            }
        }
        return listSymptoms?.replace(",", " | ")
    }

    fun getMedicationData(): String {
        var temp = ""
        if(medicationName != null)
            temp += "$medicationName | "
        if(medicationDose != null)
            temp += "$medicationDose | "

        //to remove last | symbol
        if(temp.length >= 3 && temp.substring(temp.length - 3) == " | ")
            temp = temp.substring(0, temp.length - 3)
        return temp
    }

    fun getTrendText(): String {
        var temp = ""
        if(note != null)
            temp += "$note | "
        if(medicationName != null)
            temp += "$medicationName | "
        if(listSymptoms != null)
            temp +="$listSymptoms | "

        //to remove last | symbol
        if(temp.length > 3 && temp.substring(temp.length - 2) == "| ")
            temp = temp.substring(0, temp.length - 2)
        return temp
    }


    fun getMaxTemperature(isCelsius: Boolean): Double {
        // The bounds are constants chosen by unit alone and do not depend on the stored reading.
        return if(isCelsius) 40.72 else 105.30
    }


    fun getMinTemperature(isCelsius: Boolean): Double {
        return if(isCelsius) 35.0 else 95.0
    }

}
