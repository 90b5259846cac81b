package com.jalbebex.android.app.ui.wellness.thermometer.helper

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppExecutors
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import java.util.Calendar

/**
 * Builds the thermometer screens' lists off the main thread: the day-grouped trend list, the
 * profile list with the last selection marked, and the temperature chart.
 */
class ThermometerDataHelper(private val executors: AppExecutors) {

    /**
     * Newest first, one header (headerType) before the entries of each day, each entry as
     * itemType. The line above the first entry of a day and below its last one is hidden.
     */
    fun prepareTrendList(
        list: List<TemperatureMedicationDataClass>, itemType: Int, headerType: Int = 1
    ): LiveData<List<TemperatureTrendsDataItem>> {
        val result = MutableLiveData<List<TemperatureTrendsDataItem>>()
        executors.threadPool.execute {
            val trends = ArrayList<TemperatureTrendsDataItem>()
            var lastDay = -1L
            for (data in list.sortedWith(PrepareTrendListComparator())) {
                val day = dayOf(data.timeStamp)
                if (day != lastDay) {
                    trends.lastOrNull()?.bottomViewVisibility = false
                    trends.add(TemperatureTrendsDataItem(headerType, data))
                    trends.add(TemperatureTrendsDataItem(itemType, data, topViewVisibility = false))
                    lastDay = day
                } else {
                    trends.add(TemperatureTrendsDataItem(itemType, data))
                }
            }
            trends.lastOrNull()?.bottomViewVisibility = false
            result.postValue(trends)
        }
        return result
    }

    /**
     * One entry a profile; selected is the profile whose id is selectedProfileId, or the first one
     * when no profile has that id (the reading screen assigns readings to the selected one). With
     * addEntry an empty entry (the add-profile card) ends the list.
     */
    fun getUpdatedProfileList(
        profileList: List<ProfileRegistrationResponse>, selectedProfileId: String?, addEntry: Boolean
    ): MutableList<MultipleProfileHelper> {
        val selectedId = selectedProfileId?.takeIf { id -> profileList.any { it.getID() == id } }
            ?: profileList.firstOrNull()?.getID()
        val updated = profileList.map {
            MultipleProfileHelper(selected = it.getID() != null && it.getID() == selectedId, profile = it)
        }.toMutableList()
        if (addEntry) updated.add(MultipleProfileHelper())
        return updated
    }

    /**
     * Plots the readings in the list's order (x = index) in the chosen unit, the y axis spanning the
     * gauge range for the child's age. A chart shown on screen takes touches; one for a PDF doesn't.
     */
    fun populateChart(
        context: Context,
        chart: LineChart,
        isCelsiusUnit: Boolean,
        profileAge: ChildAge?,
        list: List<TemperatureMedicationDataClass>,
        isTouchEnabled: Boolean = true
    ) {
        val entries = list.mapIndexedNotNull { index, data ->
            data.getTemperatureConversion(isCelsiusUnit)?.toFloatOrNull()?.let { Entry(index.toFloat(), it, data) }
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.setCircleColor(ContextCompat.getColor(context, R.color.colorPrimary))
        val range = FeverStatusRange()
        chart.axisLeft.setAxisMinimum(range.getMinTemperature(isCelsiusUnit, profileAge).toFloat())
        chart.axisLeft.setAxisMaximum(range.getMaxTemperature(isCelsiusUnit, profileAge).toFloat())
        chart.setTouchEnabled(isTouchEnabled)
        chart.data = LineData(dataSet)
        chart.invalidate()
    }

    /**
     * Splits the temperature readings, oldest first, into runs above or within the normal range for
     * the child's age (°F as stored), and lists the runs newest first, a year header (type 1) before
     * each year's runs (type 2).
     */
    fun prepareFeverCycle(
        list: List<TemperatureMedicationDataClass>, profileID: String, profileAge: ChildAge?
    ): LiveData<List<TimelineFeverCycleDataItem>> {
        val result = MutableLiveData<List<TimelineFeverCycleDataItem>>()
        executors.threadPool.execute {
            val normalUpper = if (profileAge == null || profileAge.years < 3)
                FeverStatusRange.NORMAL_UPPER_LIMIT_LESS_3_YEARS else FeverStatusRange.NORMAL_UPPER_LIMIT_10_YEARS
            val cycles = ArrayList<TimelineFeverCycleDataItem>()
            for (data in list.sortedWith(PrepareFeverCycleComparator())) {
                val value = data.temperature?.toDoubleOrNull() ?: continue
                val fever = value > normalUpper
                val last = cycles.lastOrNull()
                if (last != null && last.isFeverCycle == fever) {
                    last.endTime = data.timeStamp
                    if (value > last.highestFever) last.highestFever = value
                } else {
                    cycles.add(TimelineFeverCycleDataItem(null, data.timeStamp, data.timeStamp, fever, value, 2, profileID))
                }
            }
            val timeline = ArrayList<TimelineFeverCycleDataItem>()
            var lastYear = -1
            for (cycle in cycles.asReversed()) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = cycle.startTime ?: 0L
                if (calendar[Calendar.YEAR] != lastYear) {
                    lastYear = calendar[Calendar.YEAR]
                    timeline.add(TimelineFeverCycleDataItem(startTime = cycle.startTime, type = 1, profileID = profileID))
                }
                timeline.add(cycle)
            }
            result.postValue(timeline)
        }
        return result
    }

    private fun dayOf(timeStamp: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        return calendar[Calendar.YEAR] * 1000L + calendar[Calendar.DAY_OF_YEAR]
    }
}
