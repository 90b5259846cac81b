/*
 * Shows a plan summary list in a RecyclerView, inflating one of two layouts by each item's
 * viewType. Only rows whose binding is a TitleTextBinding receive data, and items are never
 * matched across updates.
 */
package subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.TitleTextBinding
import com.jalbebex.android.app.ui.common.ViewTypeBindingAdapter
import com.jalbebex.care.R

class PlansSummaryAdapter(appExecutors: AppExecutors) : ViewTypeBindingAdapter<PlansSummaryDataItem>(
    appExecutors,
    object : DiffUtil.ItemCallback<PlansSummaryDataItem>() {
        /**
         * Returning false here and in areContentsTheSame makes DiffUtil treat every item as new on
         * each list submit, so all rows are replaced and rebound.
         */
        override fun areItemsTheSame(
            oldItem: PlansSummaryDataItem,
            newItem: PlansSummaryDataItem
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: PlansSummaryDataItem,
            newItem: PlansSummaryDataItem
        ): Boolean {
            return false
        }
    }
) {

    override fun viewType(item: PlansSummaryDataItem): Int {
        return item.viewType
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // viewType 1 inflates the summary row layout; any other value, such as 0 or 2, inflates
        // the new-feature layout.
        return if (viewType == 1) {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.plans_summary_item_row,
                parent,
                false
            )
        } else {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.plan_summary_new_feature_list_item,
                parent,
                false
            )
        }
    }

    override fun bind(binding: ViewDataBinding, item: PlansSummaryDataItem, position: Int, count: Int) {
        val listModel = item
        // Bindings of any other type are left exactly as inflated, with no data set.
        if (binding is TitleTextBinding) {
            //Bind data for plan summary item
            binding.setTitle(listModel.title)
            // The count slot receives the drawable resource id, not a number of items.
            binding.setCount(listModel.drawableImage)
            binding.setSubtitle(listModel.value)
        }
    }
}
