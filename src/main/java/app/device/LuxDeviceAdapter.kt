/*
 * Shows Lux devices as checkable rows in a binding list adapter. Its diff callback treats rows as
 * the same item when their registration ids match, and as unchanged when the device name and
 * selection flag also match. Each bound row gets a ClickDispatcher built from the adapter, the
 * row's item and its binding. The adapter keeps the SelectionChecker and item-click callback it
 * was given as public properties.
 */
package app.device

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.CheckBoxItemBinding
import app.feeding3.ClickDispatcher
import app.model.CheckableItem
import app.model.DeviceItem
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.care.R

class LuxDeviceAdapter(
    appExecutors: AppExecutors, val selectionChecker: SelectionChecker,
    val onItemClick: (DeviceItem) -> Unit
) : BindingListAdapter<CheckableItem, CheckBoxItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<CheckableItem>() {
        override fun areItemsTheSame(
            oldItem: CheckableItem, newItem: CheckableItem
        ): Boolean {
            return oldItem.item.deviceRegistrationID ==
                    newItem.item.deviceRegistrationID
        }

        override fun areContentsTheSame(
            oldItem: CheckableItem, newItem: CheckableItem
        ): Boolean {
            // A renamed device or a toggled selection makes DiffUtil rebind the row, even though
            // its registration id is the same.
            return (oldItem.item.deviceName ==
                    newItem.item.deviceName
                    && oldItem.isSelected == newItem.isSelected)
        }
    }
) {
    override fun createBinding(parent: ViewGroup): CheckBoxItemBinding {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the list adds the inflated row to the parent itself.
        return DataBindingUtil.inflate(inflater, R.layout.lux_device_list_item, parent, false)
    }

    override fun bind(binding: CheckBoxItemBinding, item: CheckableItem, position: Int) {
        binding.setItem(item)
        binding.root.setOnClickListener(ClickDispatcher(this, item, binding))
    }

    interface SelectionChecker {
        fun isSelected(deviceRegId: String?): Boolean
    }

}
