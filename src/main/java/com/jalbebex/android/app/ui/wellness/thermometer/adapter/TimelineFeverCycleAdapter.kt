/*
 * Shows a timeline of fever cycles with header rows and cycle rows, and the layout is chosen from
 * each item's type. A cycle row shows the item's text, a selected state when it is a fever cycle,
 * and its highest fever. That value arrives in Fahrenheit and is shown either converted to Celsius
 * and rounded, or unchanged. A tap on a cycle row passes the item to clickCallback.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.jalbebex.android.app.ui.common.ViewTypeBindingAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem
import com.jalbebex.care.R
import app.core.AppExecutors
import app.databinding.InsightItemBinding
import app.databinding.TimestampBinding
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class TimelineFeverCycleAdapter(
    appExecutors: AppExecutors,
    private val isCelsiusUnit: Boolean,
    private val clickCallback: ((TimelineFeverCycleDataItem) -> Unit)?,
) : ViewTypeBindingAdapter<TimelineFeverCycleDataItem>(appExecutors, object : DiffUtil.ItemCallback<TimelineFeverCycleDataItem>(){
    override fun areItemsTheSame(oldItem: TimelineFeverCycleDataItem, newItem: TimelineFeverCycleDataItem): Boolean {
        // Both checks use full equality, so a changed item is handled as a removal and an
        // insertion.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TimelineFeverCycleDataItem, newItem: TimelineFeverCycleDataItem): Boolean {
        return oldItem == newItem
    }

}) {

    private fun getBinding(group: ViewGroup, @LayoutRes res: Int):ViewDataBinding{
        return DataBindingUtil.inflate(LayoutInflater.from(group.context), res, group, false)
    }

    private fun roundOffDecimal(number: Double?): Double? {
        val df = DecimalFormat("#.#", DecimalFormatSymbols(Locale.ENGLISH))
        df.roundingMode = RoundingMode.HALF_UP
        return number?.let { df.format(it).toDouble() }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // View type 1 is the share header
        if (viewType == 1){
            return getBinding(parent, R.layout.fever_trend_share_header)
        }
        return getBinding(parent, R.layout.timeline_fever_cycle_item)
    }

    override fun viewType(item: TimelineFeverCycleDataItem): Int {
        return item.type
    }

    // In Celsius mode, 101.3 gives (101.3 - 32) * 5 / 9 = 38.5, shown as "38.5℃". In Fahrenheit
    // mode the value is printed as Double.toString without rounding, so 100.0 is shown as
    // "100.0℉".
    fun getConversionTemperature(fahrenheit: Double): String {
        return if (isCelsiusUnit) {
            val celsius = (fahrenheit - 32.0) * 5 / 9
            val roundOffTemp = roundOffDecimal(celsius)
            roundOffTemp.toString() + "\u2103"
        } else {
            "$fahrenheit\u2109"
        }
    }

    override fun bind(
        binding: ViewDataBinding,
        item: TimelineFeverCycleDataItem,
        position: Int,
        viewType: Int,
    ) {
        // The header row shows the item's start time with a year format string.
        if (binding is TimestampBinding) {
            binding.setTimestamp(item.startTime)
            binding.setIdentifier(binding.root.context.getString(R.string.year_format))
        } else if (binding is InsightItemBinding) {
            binding.description = item.displayText
            // The row is shown as selected only when the item is a fever cycle.
            binding.setSelected(item.isFeverCycle)
            binding.subtitle = getConversionTemperature(item.highestFever)
            binding.root.setOnClickListener {
                clickCallback?.invoke(item)
            }
        }
    }
}
