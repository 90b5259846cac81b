/*
 * Shows the multi-device dialog's DeviceItem rows in a list, inflating each row through data
 * binding and passing the tapped row's device to onDeviceSelected. The diff callback matches rows
 * by itemId and redraws a row when its connection or preselection flag changes.
 */
package app.navigation2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.ItemIconBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.Device

class MultiDeviceAdapter(val context: Context?,
                         appExecutors: AppExecutors, val onDeviceSelected: (Device) -> Unit)
    : BindingListAdapter<DeviceItem, ItemIconBinding>(appExecutors,
        object : DiffUtil.ItemCallback<DeviceItem>() {
            override fun areItemsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean {
                return oldItem.itemId == newItem.itemId
            }

            /**
             * isEnabled is not compared, so an item differing only in isEnabled keeps its old row.
             */
            override fun areContentsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean {
                return oldItem.itemId == newItem.itemId &&
                        oldItem.isConnected == newItem.isConnected &&
                        oldItem.isPreselected == newItem.isPreselected
            }
        }) {


    override fun createBinding(parent: ViewGroup): ItemIconBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_multi_device_setup_item,
            parent, false
        )
        // The cast succeeds only while the layout's generated binding is an ItemIconBinding;
        // otherwise it throws ClassCastException.
        return binding as ItemIconBinding
    }

    override fun bind(binding: ItemIconBinding, item: DeviceItem, position: Int) {
        binding.setContext(context)
        binding.setItem(item)

        binding.subtitleView.setOnClickListener {
            // device is lateinit, so a tap on an item made without a device throws
            // UninitializedPropertyAccessException.
            onDeviceSelected(item.device)
        };

        binding.root.setOnClickListener {
            onDeviceSelected(item.device)
        }

    }
}
