/*
 * Shows a RecyclerView list of tools, mixing header rows and clickable item rows chosen by each
 * item's type. A DiffUtil callback passed to the ViewTypeBindingAdapter base decides when rows are
 * kept or rebound. createBinding inflates a layout for each view type, and bind fills it according
 * to which binding class came back.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import com.jalbebex.android.app.ui.common.ViewTypeBindingAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.ToolsDataItem
import app.core.AppExecutors
import app.databinding.SpannedTextBinding
import app.databinding.ThermometerItemBinding

class WellnessToolsAdapter(
    appExecutors: AppExecutors,
    private val clickCallback: ((ToolsDataItem) -> Unit)?,
) : ViewTypeBindingAdapter<ToolsDataItem>(
    appExecutors,
    object : DiffUtil.ItemCallback<ToolsDataItem>() {
        override fun areItemsTheSame(
            oldItem: ToolsDataItem,
            newItem: ToolsDataItem,
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ToolsDataItem,
            newItem: ToolsDataItem,
        ): Boolean {
            // Only id and caption are compared, so a change in any other field, such as the title,
            // does not cause a rebind.
            return (oldItem.id == newItem.id) && (oldItem.itemCaption == newItem.itemCaption)
        }
    }
) {
    override fun viewType(item: ToolsDataItem): Int {
        return item.type
    }

    override fun createBinding(parent: ViewGroup, type: Int): ViewDataBinding {
        // Type 1 gets the header layout; every other value, including unknown ones, falls back to
        // the item layout.
        return when (type) {
            1 -> {
                getBinding(parent, R.layout.wellness_tools_header)
            }
            else -> {
                getBinding(parent, R.layout.wellness_tools_item)
            }
        }
    }

    private fun getBinding(group: ViewGroup, layoutId: Int): ViewDataBinding {
        // Inflated against the parent to get its layout params but not attached, which leaves
        // attachment to the RecyclerView.
        return DataBindingUtil.inflate(
            LayoutInflater.from(group.context),
            layoutId,
            group,
            false
        )
    }

    override fun bind(
        binding: ViewDataBinding,
        item: ToolsDataItem,
        position: Int,
        extra: Int,
    ) {
        // Dispatch goes by binding class, not by view type, and a binding of neither class is left
        // unbound.
        if (binding is SpannedTextBinding) {
            binding.setText(item.itemTitle)
        } else if (binding is ThermometerItemBinding) {
            binding.toolsItem = item
            binding.root.setOnClickListener { clickEventCallBack(item) }
        }
    }

    fun clickEventCallBack(tools: ToolsDataItem){
        // Does nothing when no callback was given.
        clickCallback?.invoke(tools)
    }
}
