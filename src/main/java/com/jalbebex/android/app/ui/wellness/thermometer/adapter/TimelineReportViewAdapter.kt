/*
 * Shows timeline report entries, one layout per row, and passes the tapped entry to the optional
 * callback. Both DiffUtil checks compare only tag, so an entry whose tag is unchanged is never
 * rebound, even if its other fields differ.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.TimelineReportTrendsData
import app.core.AppExecutors
import app.databinding.TimelineReportViewItemBinding

class TimelineReportViewAdapter(
    appExecutors: AppExecutors,
    private val itemCallback: ((TimelineReportTrendsData?) -> Unit)?,
) : BindingListAdapter<TimelineReportTrendsData, TimelineReportViewItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<TimelineReportTrendsData>() {
        override fun areItemsTheSame(
            oldItem: TimelineReportTrendsData,
            newItem: TimelineReportTrendsData,
        ): Boolean {
            return oldItem.tag == newItem.tag
        }

        override fun areContentsTheSame(
            oldItem: TimelineReportTrendsData,
            newItem: TimelineReportTrendsData,
        ): Boolean {
            return oldItem.tag == newItem.tag
        }

    }) {

    override fun createBinding(parent: ViewGroup): TimelineReportViewItemBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.timeline_report_view_item, parent, false)

    }

    override fun bind(binding: TimelineReportViewItemBinding, item: TimelineReportTrendsData, position: Int) {
        binding.setReportTrends(item)
        // The listener captures the item given at bind time, so a tap reports the entry the row
        // was last bound with.
        binding.root.setOnClickListener {
            itemCallback?.invoke(item)
        }
    }
}
