/*
 * Maps a child's temperature reading to a 0 to 100 gauge position and back, and picks the
 * age-specific range text for each fever band. Most public methods first place the ChildAge in one
 * of four bands: under three months, under three years, three to ten years, and older. Celsius
 * readings are converted to Fahrenheit, then the progress helpers place them in piecewise
 * segments, and roundOffDecimal and roundOffInt round the results. The range helpers turn a gauge
 * position back into °F for display. The class keeps no state, so its methods can be called in any
 * order.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.helper

import android.content.Context
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.care.R
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Has no fields; each rounding call builds its own DecimalFormat, so one instance can serve any
 * number of children and units.
 */
class FeverStatusRange {

    /**
     * Band limits in °F. The progress and range helpers read them, and getConversionTemperature
     * converts them when the gauge shows Celsius.
     */
    companion object {
        const val NORMAL_LOWER_LIMIT_LESS_3_YEARS = 97.0
        const val NORMAL_UPPER_LIMIT_LESS_3_YEARS = 100.3
        const val NORMAL_LOWER_LIMIT_MORE_10_YEARS = 96.0
        const val NORMAL_UPPER_LIMIT_MORE_10_YEARS = 99.6
        const val NORMAL_LOWER_LIMIT_10_YEARS = 95.9
        const val NORMAL_UPPER_LIMIT_10_YEARS = 99.6

        const val HOME_CARE_LOWER_LIMIT_10_YEARS = 99.7
        const val HOME_CARE_UPPER_LIMIT_10_YEARS = 101.0
        const val HOME_CARE_LOWER_LIMIT_LESS_3_YEARS = 100.4
        const val HOME_CARE_UPPER_LIMIT_LESS_3_YEARS = 102.1
        const val HOME_CARE_LOWER_LIMIT_MORE_10_YEARS = 99.7
        const val HOME_CARE_UPPER_LIMIT_MORE_10_YEARS = 100.4

        const val FEVER_LOWER_LIMIT_LESS_3_YEARS = 102.2
        const val FEVER_UPPER_LIMIT_LESS_3_YEARS = 105.8
        const val FEVER_LOWER_LIMIT_MORE_10_YEARS = 100.5
        const val FEVER_UPPER_LIMIT_MORE_10_YEARS = 103.1
        const val FEVER_LOWER_LIMIT_10_YEARS = 101.1
        const val FEVER_UPPER_LIMIT_10_YEARS = 103.1

        const val HIGH_FEVER_LOWER_LIMIT_MORE_10_YEARS = 103.2
        const val HIGH_FEVER_UPPER_LIMIT_MORE_10_YEARS = 105.8
        const val HIGH_FEVER_LOWER_LIMIT_10_YEARS = 103.2
        const val HIGH_FEVER_UPPER_LIMIT_10_YEARS = 105.8

        const val NORMAL_LOWER_LIMIT_LESS_3_MONTH = 97.0
        const val NORMAL_UPPER_LIMIT_LESS_3_MONTH = 100.3
        const val FEVER_LOWER_LIMIT_LESS_3_MONTH = 100.4
        const val FEVER_UPPER_LIMIT_LESS_3_MONTH = 103.3

    }

    /**
     * Celsius input is converted and rounded to one decimal, so 37.0 °C becomes 98.6. Fahrenheit
     * input is returned as given, without rounding.
     */
    private fun getFahrenheitTemperature(isCelsius: Boolean, value: Double): Double {
        return if (isCelsius) {
            roundOffDecimal(value * 9.0 / 5.0 + 32.0)
        } else {
            value
        }
    }

    /**
     * The normal segment starts at 0, home care at 33 and fever at 66. Within a segment the offset
     * from the lower limit is rounded to one decimal, scaled, times 10, plus the segment base,
     * then rounded up. For 99.0 °F: 2.0 × 0.9794… × 10 = 19.59, which gives 20. For 38.0 °C: 100.4
     * °F falls in the second range, and 0 + 33 gives 33.
     */
    private fun getLess3YearsProgress(value: Double, isCelsius: Boolean): Int {
        val temp = getFahrenheitTemperature(isCelsius, value)
        // Branches are tested top to bottom, so a value on a shared bound such as 100.3 goes to
        // the earlier one. Values outside the first two ranges, including negative ones, take the
        // last branch.
        return when (temp) {
            in 0.0..100.3 -> {
                // Readings under 97.0 °F give a negative offset and so a negative position.
                roundOffInt((roundOffDecimal((temp - NORMAL_LOWER_LIMIT_LESS_3_YEARS)) * 0.9794117647058823) * 10)
            }
            in 100.3..102.1 -> {
                roundOffInt(
                    roundOffDecimal(
                        (temp - HOME_CARE_LOWER_LIMIT_LESS_3_YEARS)
                    ) * 1.8499999999999999
                            * 10 + 33
                )
            }
            else -> {
                // Example: 103.0 °F gives 0.8 × 0.9 × 10 = 7.2, plus 66 is 73.2, which rounds up
                // to 74.
                roundOffInt(
                    (roundOffDecimal(
                        temp - FEVER_LOWER_LIMIT_LESS_3_YEARS) * 0.8999999999999999
                            * 10) + 66
                )
            }
        }
    }


    /**
     * Uses four segments based at 0, 25, 50 and 75. Example: 99.6 °F matches the first range, and
     * 3.6 × 0.641… × 10 = 23.08 rounds up to 24. 100.4 °F matches the second, and 0.7 × 3.125 × 10
     * + 25 = 46.875 gives 47.
     */
    private fun getMore10YearsProgress(value: Double, isCelsius: Boolean): Int {
        val temp = getFahrenheitTemperature(isCelsius, value)
        return when (temp) {
            in 0.0..99.6 -> {
                roundOffInt((roundOffDecimal((temp - NORMAL_LOWER_LIMIT_MORE_10_YEARS)) * 0.6410256410256411) * 10)
            }
            in 99.6..100.4 -> {
                roundOffInt(
                    roundOffDecimal(
                        (temp - HOME_CARE_LOWER_LIMIT_MORE_10_YEARS)
                    ) * 3.125
                            * 10 + 25
                )
            }
            in 100.4..103.1 -> {
                roundOffInt(
                    (roundOffDecimal(
                        temp - FEVER_LOWER_LIMIT_MORE_10_YEARS) * 0.9615384615384616
                            * 10) + 50
                )
            }
            else -> {
                roundOffInt(
                    (roundOffDecimal(
                        temp - HIGH_FEVER_LOWER_LIMIT_MORE_10_YEARS) * 0.9615384615384616
                            * 10) + 75
                )
            }
        }
    }

    /**
     * Has the same four-segment layout as the older band, with limits for three to ten years.
     * Example: 102.0 °F falls in the third range, and 0.9 × 1.1905 × 10 + 50 = 60.71 rounds up to
     * 61.
     */
    private fun getLess10YearsProgress(value: Double, isCelsius: Boolean): Int {
        val temp = getFahrenheitTemperature(isCelsius, value)
        return when (temp) {
            in 0.0..99.6 -> {
                roundOffInt((roundOffDecimal((temp - NORMAL_LOWER_LIMIT_10_YEARS)) * 0.6578947368421053) * 10)
            }
            in 99.6..101.0 -> {
                roundOffInt(
                    roundOffDecimal(
                        (temp - HOME_CARE_LOWER_LIMIT_10_YEARS)
                    ) * 1.7857142857142858
                            * 10 + 25
                )
            }
            in 101.0..103.1 -> {
                roundOffInt(
                    (roundOffDecimal(
                        temp - FEVER_LOWER_LIMIT_10_YEARS) * 1.1904761904761905
                            * 10) + 50
                )
            }
            else -> {
                roundOffInt(
                    (roundOffDecimal(
                        temp - HIGH_FEVER_LOWER_LIMIT_10_YEARS) * 0.9615384615384616
                            * 10) + 75
                )
            }
        }
    }


    /**
     * Has only two segments, normal from 0 and fever from 50. Example: 98.0 °F gives 1.0 × 1.4706
     * × 10 = 14.7, which gives 15. 102.0 °F gives 1.6 × 1.6667 × 10 + 50 = 76.67, which gives 77.
     */
    private fun getLess3MonthProgress(value: Double, isCelsius: Boolean): Int {
        val temp = getFahrenheitTemperature(isCelsius, value)
        return when (temp) {
            in 0.0..100.3 -> {
                roundOffInt((roundOffDecimal((temp - NORMAL_LOWER_LIMIT_LESS_3_MONTH)) * 1.4705882352941178) * 10)
            }
            else -> {
                roundOffInt(
                    roundOffDecimal(
                        (temp - FEVER_LOWER_LIMIT_LESS_3_MONTH)
                    ) * 1.6666666666666667
                            * 10 + 50
                )
            }
        }
    }

    private fun roundOffDecimal(number: Double?): Double {
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        return number?.run {
            df.format(number).toDouble()
        } ?: 0.0
    }


    /**
     * CEILING rounds toward positive infinity, so 19.59 becomes 20 and -68.56 becomes -68. Null
     * gives 0.
     */
    private fun roundOffInt(number: Double?): Int {
        val df = DecimalFormat("#", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.CEILING
        return number?.run {
            df.format(number).toInt()
        } ?: 0
    }


    /**
     * Returns null unless age, context and unit are all present. Otherwise it returns the fever
     * range string for the child's band in the chosen unit.
     */
    fun getFeverTemperature(
        childAge: ChildAge?,
        context: Context?,
        isCelsius: Boolean?
    ): String? {
        if (childAge != null && context != null && isCelsius != null) {
            val stringRes = when (childAge.years) {
                0 -> {
                    when (childAge.months) {
                        in 0..2 -> {
                            if (isCelsius) context.resources.getString(R.string.fever_3_month_baby_celsius_range) else
                                context.resources.getString(R.string.fever_3_month_baby_fahrenheit_range)
                        }
                        else -> {
                            if (isCelsius) context.resources.getString(R.string.fever_less_3_years_baby_celsius_range) else
                                context.resources.getString(R.string.fever_less_3_years_baby_fahrenheit_range)
                        }
                    }
                }
                in 0..2 -> {
                    if (isCelsius) context.resources.getString(R.string.fever_less_3_years_baby_celsius_range) else
                        context.resources.getString(R.string.fever_less_3_years_baby_fahrenheit_range)
                }
                in 3..10 -> {
                    if (isCelsius) context.resources.getString(R.string.fever_less_10_years_baby_celsius_range) else
                        context.resources.getString(R.string.fever_less_10_years_baby_fahrenheit_range)
                }
                else -> {
                    if (isCelsius) context.resources.getString(R.string.fever_more_10_years_baby_celsius_range) else
                        context.resources.getString(R.string.fever_more_10_years_baby_fahrenheit_range)
                }
            }
            return stringRes
        }
        return null
    }


    /**
     * Upper end of the gauge in the chosen unit; a null age gives 0.0. Months 0 to 2 top out at
     * 103.3 °F, every other age at 105.8 °F, the same value as the high-fever upper limits.
     */
    fun getMaxTemperature(isCelsius: Boolean, childAge: ChildAge?): Double {
        if (childAge == null)
            return 0.0
        return when (childAge.years) {
            0 -> {
                when (childAge.months) {
                    in 0..2 -> {
                        return getConversionTemperature(isCelsius, FEVER_UPPER_LIMIT_LESS_3_MONTH)
                    }
                    else -> {
                        return getConversionTemperature(
                            isCelsius,
                            FEVER_UPPER_LIMIT_LESS_3_YEARS
                        )
                    }
                }
            }
            in 1..2 -> {
                return getConversionTemperature(isCelsius, FEVER_UPPER_LIMIT_LESS_3_YEARS)
            }
            in 3..10 -> {
                return getConversionTemperature(isCelsius, FEVER_UPPER_LIMIT_LESS_3_YEARS)
            }
            else -> {
                return getConversionTemperature(isCelsius, FEVER_UPPER_LIMIT_LESS_3_YEARS)
            }
        }
    }

    /**
     * A null age gives 0.0. The bands choose the lower limits 97.0, 95.9 or 96.0 °F, so under
     * Celsius 97.0 is returned as 36.1.
     */
    fun getMinTemperature(isCelsius: Boolean, childAge: ChildAge?): Double {
        if (childAge == null)
            return 0.0
        return when (childAge.years) {
            0 -> {
                when (childAge.months) {
                    in 0..3 -> {
                        return getConversionTemperature(isCelsius, NORMAL_LOWER_LIMIT_LESS_3_YEARS)
                    }
                    else -> {
                        return getConversionTemperature(isCelsius, NORMAL_LOWER_LIMIT_LESS_3_YEARS)
                    }
                }
            }
            in 1..2 -> {
                return getConversionTemperature(isCelsius, NORMAL_LOWER_LIMIT_LESS_3_YEARS)
            }
            in 3..10 -> {
                return getConversionTemperature(isCelsius, NORMAL_LOWER_LIMIT_10_YEARS)
            }
            else -> {
                return getConversionTemperature(isCelsius, NORMAL_LOWER_LIMIT_MORE_10_YEARS)
            }
        }
    }


    /**
     * Returns null when any argument is null. Unlike the progress and fever methods, here months 0
     * to 3 choose the three-month text.
     */
    fun getNormalTemperature(
        childAge: ChildAge?,
        context: Context?,
        isCelsius: Boolean?
    ): String? {
        if (childAge != null && context != null && isCelsius != null) {
            val stringRes = when (childAge.years) {
                0 -> {
                    when (childAge.months) {
                        in 0..3 -> {
                            if (isCelsius) context.resources.getString(R.string.normal_temperature_3_month_baby_celsius_range) else
                                context.resources.getString(R.string.normal_temperature_3_month_baby_fahrenheit_range)
                        }
                        else -> {
                            if (isCelsius) context.resources.getString(R.string.normal_temperature_less_3_years_baby_celsius_range) else
                                context.resources.getString(R.string.normal_temperature_less_3_years_baby_fahrenheit_range)
                        }
                    }
                }
                in 0..2 -> {
                    if (isCelsius) context.resources.getString(R.string.normal_temperature_less_3_years_baby_celsius_range) else
                        context.resources.getString(R.string.normal_temperature_less_3_years_baby_fahrenheit_range)
                }
                in 3..10 -> {
                    if (isCelsius) context.resources.getString(R.string.normal_temperature_less_10_years_baby_celsius_range) else
                        context.resources.getString(R.string.normal_temperature_less_10_years_baby_fahrenheit_range)
                }
                else -> {
                    if (isCelsius) context.resources.getString(R.string.normal_temperature_more_10_years_baby_celsius_range) else
                        context.resources.getString(R.string.normal_temperature_more_10_years_baby_fahrenheit_range)
                }
            }
            return stringRes
        }
        return null
    }

    /**
     * Returns null when any argument is null, and also for babies under three months.
     */
    fun getHomeCareTemperature(
        childAge: ChildAge?,
        context: Context?,
        isCelsius: Boolean?
    ): String? {
        if (childAge != null && context != null && isCelsius != null) {
            val stringRes = when (childAge.years) {
                0 -> {
                    when (childAge.months) {
                        // Babies under 3 months have no home care range
                        in 0..2 -> null
                        else -> {
                            if (isCelsius) context.resources.getString(R.string.home_care_less_3_years_baby_celsius_range) else
                                context.resources.getString(R.string.home_care_less_3_years_baby_fahrenheit_range)
                        }
                    }
                }
                in 1..2 -> {
                    if (isCelsius) context.resources.getString(R.string.home_care_less_3_years_baby_celsius_range) else
                        context.resources.getString(R.string.home_care_less_3_years_baby_fahrenheit_range)
                }
                in 3..10 -> {
                    if (isCelsius) context.resources.getString(R.string.home_care_less_10_years_baby_celsius_range) else
                        context.resources.getString(R.string.home_care_less_10_years_baby_fahrenheit_range)
                }
                else -> {
                    if (isCelsius) context.resources.getString(R.string.home_care_more_10_years_baby_celsius_range) else
                        context.resources.getString(R.string.home_care_more_10_years_baby_fahrenheit_range)
                }
            }
            return stringRes
        }
        return null
    }

    /**
     * Returns null for any argument that is null and for years 0 to 2. The early return leaves the
     * method directly, so only years 3 and up reach the string lookup.
     */
    fun getHighFeverTemperature(
        childAge: ChildAge?,
        context: Context?,
        isCelsius: Boolean?
    ): String? {
        if (childAge != null && context != null && isCelsius != null) {
            val stringRes = when (childAge.years) {
                in 0..2 -> {
                    return null
                }
                in 3..10 -> {
                    if (isCelsius) context.resources.getString(R.string.high_fever_less_10_years_baby_celsius_range) else
                        context.resources.getString(R.string.high_fever_less_10_years_baby_fahrenheit_range)
                }
                else -> {
                    if (isCelsius) context.resources.getString(R.string.high_fever_more_10_years_baby_celsius_range) else
                        context.resources.getString(R.string.high_fever_more_10_years_baby_fahrenheit_range)
                }
            }
            return stringRes
        }
        return null
    }

    /**
     * Takes a °F value and returns it as text with one decimal, converted to Celsius first when
     * asked. 101.268 °F becomes "38.5" in Celsius and "101.3" in Fahrenheit.
     */
    private fun getTemperatureConversion(value: Double, isCelsius: Boolean): String {
        return if (isCelsius) {
            roundOffDecimal((((value - 32) * 5)) / 9).toString()
        } else {
            roundOffDecimal(value).toString()
        }
    }

    /**
     * Works against getLess3YearsProgress: positions 0 to 32 map into the normal limits, 33 to 65
     * into home care, and the rest into fever. Each segment is divided by 33.3. Example: position
     * 50 gives (17 / 33.3) × 1.7 + 100.4 = 101.27 °F.
     */
    private fun getLess3YearsRange(value: Double): Double {
        return when (value) {
            in 0.0..32.0 -> {
                (value / 33.3) * (NORMAL_UPPER_LIMIT_LESS_3_YEARS - NORMAL_LOWER_LIMIT_LESS_3_YEARS) + NORMAL_LOWER_LIMIT_LESS_3_YEARS
            }
            in 33.0..65.0 -> {
                ((value - 33) / 33.3) * (HOME_CARE_UPPER_LIMIT_LESS_3_YEARS - HOME_CARE_LOWER_LIMIT_LESS_3_YEARS) + HOME_CARE_LOWER_LIMIT_LESS_3_YEARS
            }
            else -> {
                ((value - 66) / 33.3) * (FEVER_UPPER_LIMIT_LESS_3_YEARS - FEVER_LOWER_LIMIT_LESS_3_YEARS) + FEVER_LOWER_LIMIT_LESS_3_YEARS
            }
        }
    }

    /**
     * Has four segments, each 25 positions wide and based at 0, 25, 50 and 75. Example: position
     * 60 gives (10 / 25) × 2.0 + 101.1 = 101.9 °F.
     */
    private fun getLess10YearsRange(value: Double): Double {
        return when (value) {
            in 0.0..24.0 -> {
                (value / 25.0) * (NORMAL_UPPER_LIMIT_10_YEARS - NORMAL_LOWER_LIMIT_10_YEARS) + NORMAL_LOWER_LIMIT_10_YEARS
            }
            in 25.0..49.0 -> {
                ((value - 25) / 25.0) * (HOME_CARE_UPPER_LIMIT_10_YEARS - HOME_CARE_LOWER_LIMIT_10_YEARS) + HOME_CARE_LOWER_LIMIT_10_YEARS
            }
            in 50.0..74.0 -> {
                ((value - 50) / 25.0) * (FEVER_UPPER_LIMIT_10_YEARS - FEVER_LOWER_LIMIT_10_YEARS) + FEVER_LOWER_LIMIT_10_YEARS
            }
            else -> {
                ((value - 75) / 25.0) * (HIGH_FEVER_UPPER_LIMIT_10_YEARS - HIGH_FEVER_LOWER_LIMIT_10_YEARS) + HIGH_FEVER_LOWER_LIMIT_10_YEARS
            }
        }
    }

    /**
     * Has the same layout as the three-to-ten band, with the older band's limits. Example:
     * position 30 gives (5 / 25) × 0.7 + 99.7 = 99.84 °F.
     */
    private fun getMore10YearsRange(value: Double): Double {
        return when (value) {
            in 0.0..24.0 -> {
                (value / 25.0) * (NORMAL_UPPER_LIMIT_MORE_10_YEARS - NORMAL_LOWER_LIMIT_MORE_10_YEARS) + NORMAL_LOWER_LIMIT_MORE_10_YEARS
            }
            in 25.0..49.0 -> {
                ((value - 25) / 25.0) * (HOME_CARE_UPPER_LIMIT_MORE_10_YEARS - HOME_CARE_LOWER_LIMIT_MORE_10_YEARS) + HOME_CARE_LOWER_LIMIT_MORE_10_YEARS
            }
            in 50.0..74.0 -> {
                ((value - 50) / 25.0) * (FEVER_UPPER_LIMIT_MORE_10_YEARS - FEVER_LOWER_LIMIT_MORE_10_YEARS) + FEVER_LOWER_LIMIT_MORE_10_YEARS
            }
            else -> {
                ((value - 75) / 25.0) * (HIGH_FEVER_UPPER_LIMIT_MORE_10_YEARS - HIGH_FEVER_LOWER_LIMIT_MORE_10_YEARS) + HIGH_FEVER_LOWER_LIMIT_MORE_10_YEARS
            }
        }
    }

    /**
     * Has two halves: positions 0 to 49 cover the normal limits and the rest cover fever. Example:
     * position 75 gives (25 / 50) × 2.9 + 100.4 = 101.85 °F.
     */
    private fun getLess3MonthRange(value: Double): Double {
        return when (value) {
            in 0.0..49.0 -> {
                (value / 50.0) * (NORMAL_UPPER_LIMIT_LESS_3_MONTH - NORMAL_LOWER_LIMIT_LESS_3_MONTH) + NORMAL_LOWER_LIMIT_LESS_3_MONTH
            }
            else -> {
                ((value - 50) / 50.0) * (FEVER_UPPER_LIMIT_LESS_3_MONTH - FEVER_LOWER_LIMIT_LESS_3_MONTH) + FEVER_LOWER_LIMIT_LESS_3_MONTH
            }
        }
    }


    // Position of the temperature on the 0-100 scale for the child's age band
    fun getProgress(childAge: ChildAge?, celsius: Boolean, value: Double?): Int {
        // A null age or reading gives position 0. Otherwise the band is chosen the same way as in
        // getTemperatureConversion, so the two stay paired.
        if (childAge != null && value != null) {
            return when (childAge.years) {
                0 -> {
                    when (childAge.months) {
                        in 0..2 -> {
                            getLess3MonthProgress(value, celsius)
                        }
                        else -> {
                            getLess3YearsProgress(value, celsius)
                        }
                    }
                }
                in 1..2 -> {
                    getLess3YearsProgress(value, celsius)
                }
                in 3..10 -> {
                    getLess10YearsProgress(value, celsius)
                }
                else -> {
                    getMore10YearsProgress(value, celsius)
                }
            }
        }
        return 0
    }

    // Temperature shown for a position on the 0-100 scale for the child's age band
    fun getTemperatureConversion(childAge: ChildAge?, isCelsius: Boolean, value: Double): String? {
        if (childAge == null)
            return null
        return when (childAge.years) {
            0 -> {
                when (childAge.months) {
                    in 0..2 -> {
                        getTemperatureConversion(getLess3MonthRange(value), isCelsius)
                    }
                    else -> {
                        getTemperatureConversion(getLess3YearsRange(value), isCelsius)
                    }
                }
            }
            in 1..2 -> {
                getTemperatureConversion(getLess3YearsRange(value), isCelsius)
            }
            in 3..10 -> {
                getTemperatureConversion(getLess10YearsRange(value), isCelsius)
            }
            else -> {
                getTemperatureConversion(getMore10YearsRange(value), isCelsius)
            }
        }

    }

    /**
     * A null age gives an empty string, while a null context gives null. The checks run in order,
     * so a negative years value falls into the under-three-years text.
     */
    fun getAgeDifference(context: Context?, childAge: ChildAge?): String? {
        childAge?.run {
            var stringRes: String? = null
            if (years == 0 && months < 3) {
                stringRes =
                    context?.resources?.getString(R.string.fever_range_3_month)
            } else if (years < 3) {
                stringRes =
                    context?.resources?.getString(R.string.fever_range_3_years)
            } else if (years <= 10) {
                stringRes =
                    context?.resources?.getString(R.string.fever_range_10_years)
            } else {
                stringRes =
                    context?.resources?.getString(R.string.fever_range_more_10_years)
            }
            return stringRes
        }
        return ""
    }


    /**
     * Converts a °F limit to Celsius, rounded to one decimal, or returns it unchanged. 105.8
     * becomes 41.0 and 103.3 becomes 39.6.
     */
    fun getConversionTemperature(isCelsius: Boolean, value: Double): Double {
        return if (isCelsius) {
            roundOffDecimal((value - 32) * 5 / 9)
        } else {
            value
        }
    }


}
