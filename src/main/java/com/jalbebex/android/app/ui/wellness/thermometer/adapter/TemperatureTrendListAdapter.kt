/*
 * Shows thermometer trend entries in a RecyclerView, choosing a layout from each item's type and
 * filling it according to which binding class was inflated. Profile age and the Celsius flag are
 * shared by every row, and setting the age rebinds the whole list. For list-item rows, bound
 * bindings and a per-position status are kept in two maps, so updateStatus can restyle a visible
 * row right away and a later bind restores the stored status. Row taps go to the optional callback
 * with an action name and the row's current adapter position.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.common.ViewTypeBindingAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerStoredImage
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import app.core.AppExecutors
import app.databinding.TemperatureMedicationBinding
import app.databinding.TemperatureTrendListHeaderBinding
import app.databinding.TemperatureTrendListItemBinding
import app.databinding.TimestampBinding

class TemperatureTrendListAdapter(
    appExecutors: AppExecutors,
    private val isCelsiusUnit: Boolean,
    private val clickCallback: ((TemperatureMedicationDataClass, String, Int) -> Unit)?,
) :
    ViewTypeBindingAdapter<TemperatureTrendsDataItem>(appExecutors,
        object : DiffUtil.ItemCallback<TemperatureTrendsDataItem>() {
            /**
             * Whole-item equality decides identity, so an item that changes in any field counts as
             * removed and re-added rather than updated.
             */
            override fun areItemsTheSame(
                oldItem: TemperatureTrendsDataItem,
                newItem: TemperatureTrendsDataItem,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: TemperatureTrendsDataItem,
                newItem: TemperatureTrendsDataItem,
            ): Boolean {
                // Only temperatureData is compared, so a change in other fields of an item that
                // still counts as the same does not cause a rebind.
                return oldItem.temperatureData == newItem.temperatureData
            }
        }
    ) {

    private var profileAge: ChildAge? = null

    // List item bindings and their status by position, so updateStatus can refresh a visible row
    private val trendListItemBindingMap = HashMap<Int, TemperatureTrendListItemBinding>()
    private val trendListItemStatusMap = HashMap<Int, Status>()

    private fun getBinding(
        group: ViewGroup,
        @LayoutRes res: Int,
    ): ViewDataBinding {
        return DataBindingUtil.inflate(LayoutInflater.from(group.context), res, group, false)
    }

    // Returns the live adapter position when the row sits in a RecyclerView, falling back to the
    // position given at bind time otherwise; null means the row is leaving the list and the click
    // should be ignored.
    private fun currentPosition(binding: ViewDataBinding, boundPosition: Int): Int? {
        val recyclerView = binding.root.parent as? RecyclerView ?: return boundPosition
        val current = recyclerView.getChildAdapterPosition(binding.root)
        return if (current == RecyclerView.NO_POSITION) null else current
    }

    // After clearing, visible rows keep their current status until rebound, rebinds fall back to
    // SUCCESS, and updateStatus stores a status without touching any row until that position is
    // bound again.
    fun clearTrendListMap() {
        trendListItemBindingMap.clear()
        trendListItemStatusMap.clear()
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // 1: list header, 3: share header, 4: share item, otherwise a list item
        return when (viewType) {
            1 -> getBinding(
                parent,
                R.layout.temperature_trend_list_header
            )
            3 -> getBinding(
                parent,
                R.layout.fever_trend_share_header
            )
            4 -> getBinding(
                parent,
                R.layout.fever_trend_share_item
            )
            else -> getBinding(parent, R.layout.temperature_trend_list_item)
        }

    }

    fun setProfileAge(profileAge: ChildAge) {
        this.profileAge = profileAge
        // The age is shown by list-item and medication rows, so every bound row must be redrawn.
        notifyDataSetChanged()
    }

    // If the position is not currently bound, only the stored status changes, and it is applied on
    // the next bind of that position.
    fun updateStatus(status: Status, position: Int) {
        val trendListItemBinding: TemperatureTrendListItemBinding? =
            trendListItemBindingMap[position]
        trendListItemBinding?.setStatus(status)
        trendListItemStatusMap[position] = status
    }


    override fun viewType(item: TemperatureTrendsDataItem): Int {
        return item.type
    }


    override fun bind(
        binding: ViewDataBinding,
        item: TemperatureTrendsDataItem,
        position: Int,
        viewType: Int,
    ) {
        if (binding is TemperatureTrendListHeaderBinding) {
            binding.setTrendItem(item)
        } else if (binding is TimestampBinding) {
            binding.setIdentifier(binding.root.context.getString(R.string.day_date_month_format))
            binding.setTimestamp(item.temperatureData.timeStamp)
        } else if (binding is TemperatureTrendListItemBinding) {
            // A recycled binding may still be mapped under its old position; dropping that entry
            // keeps each binding under at most one key, so updateStatus for the old position
            // cannot restyle a row now showing another item.
            trendListItemBindingMap.values.remove(binding)
            trendListItemBindingMap[position] = binding
            // With no stored status for this position, the row shows SUCCESS.
            binding.setStatus(trendListItemStatusMap[position] ?: Status.SUCCESS)

            binding.setIsSelected(isCelsiusUnit)
            binding.setItem(item)
            binding.setUser(profileAge)
            // The image is looked up by profile ID and timestamp, and the title stays null when no
            // stored image matches.
            val imageData = ThermometerStoredImage.getImageData(item.temperatureData.profileID, item.temperatureData.timeStamp)
            binding.setTitle(imageData?.thumbnail_link)
            // The callback receives the action name and the row's position at the time of the
            // click.
            binding.iconView.setOnClickListener {
                // For example, a row bound at position 5 that moves to 3 after an insert above
                // reports 3.
                val current = currentPosition(binding, position) ?: return@setOnClickListener
                clickCallback?.invoke(item.temperatureData, "delete_item", current)
            }

            binding.badgeView.setOnClickListener {
                val current = currentPosition(binding, position) ?: return@setOnClickListener
                clickCallback?.invoke(item.temperatureData, "edit_item", current)
            }
        } else if (binding is TemperatureMedicationBinding) {
            binding.setMedicationDue(isCelsiusUnit)
            binding.setTemperatureMedication(item.temperatureData)
            binding.setNorleRaItem(profileAge)
            val imageData = ThermometerStoredImage.getImageData(item.temperatureData.profileID, item.temperatureData.timeStamp)
            binding.setMedicationName(imageData?.thumbnail_link)
        }
    }
}
