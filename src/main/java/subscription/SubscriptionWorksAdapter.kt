/*
 * Shows LabelPair items in a list, one status indicator row each, through BindingListAdapter on
 * the given executors. Rows are matched by id and redrawn when their title or description changes.
 * bind sets the item on the row and passes false to setVisible only for the last row.
 */
package subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.StatusIndicatorBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.care.R

class SubscriptionWorksAdapter(appExecutors: AppExecutors) :
    BindingListAdapter<LabelPair, StatusIndicatorBinding>(
        appExecutors,
        object :
            DiffUtil.ItemCallback<LabelPair>() {
            override fun areItemsTheSame(
                oldItem: LabelPair,
                newItem: LabelPair
            ): Boolean {
                // Identity is the id alone, so an item whose text changed keeps its row and is
                // rebound rather than replaced.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: LabelPair,
                newItem: LabelPair
            ): Boolean {
                return oldItem.title == newItem.title
                        && oldItem.description == newItem.description
            }
        }) {
    override fun createBinding(parent: ViewGroup): StatusIndicatorBinding {
        return DataBindingUtil.inflate<StatusIndicatorBinding>(
            LayoutInflater.from(parent.context),
            R.layout.subscription_works_item_layout,
            parent,
            false
        )
    }

    override fun bind(binding: StatusIndicatorBinding, item: LabelPair, position: Int) {
        binding.deviceSetting = item
        // Only the last row gets false: with three items, position 2 gives 3 != 3, which is false,
        // while positions 0 and 1 give true.
        binding.setVisible(position + 1 != currentList.size)
    }
}
