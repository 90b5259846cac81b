/*
 * Shows compatibility items as a data-bound list. The base adapter diffs each new list on the
 * given executors, createBinding inflates the one row layout, and bind sets the item and a click
 * listener on its action button.
 */
package app.navigation2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.LayoutMonitorAppCompatibilityItemBinding
import app.ui.listeners.ClickHandler
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.care.R

/**
 * Rows of the companion apps that support older devices; a click on a row's button goes to
 * onItemClick through ClickHandler.
 */
class DeviceSupportAdapter(
    appExecutors: AppExecutors,
    @JvmField val onItemClick: ((CompatibilityItem) -> Unit)?
) : BindingListAdapter<CompatibilityItem, LayoutMonitorAppCompatibilityItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<CompatibilityItem>() {
        /**
         * Rows with the same applicationID count as one entry, so an item whose other values
         * changed is updated in place rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: CompatibilityItem, newItem: CompatibilityItem): Boolean =
            oldItem.applicationID == newItem.applicationID

        /**
         * Relies on the item's equals to decide whether the row must be rebound.
         */
        override fun areContentsTheSame(oldItem: CompatibilityItem, newItem: CompatibilityItem): Boolean =
            oldItem == newItem
    }
) {
    override fun createBinding(parent: ViewGroup): LayoutMonitorAppCompatibilityItemBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_monitor_app_compatibility_item, parent, false
        )

    override fun bind(binding: LayoutMonitorAppCompatibilityItemBinding, item: CompatibilityItem, position: Int) {
        binding.setItem(item)
        // A new ClickHandler is set on every bind, so a recycled row reports the item it now
        // shows.
        binding.actionButton.setOnClickListener(ClickHandler(this, item))
    }
}
