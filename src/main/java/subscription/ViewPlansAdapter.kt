/*
 * Shows subscription plan list items in two row layouts, chosen by each item's viewType.
 * createBinding inflates the plan row for type 10 and the new-feature row for any other value.
 * bind then checks the binding's generated class to decide which fields to fill. The diff callback
 * answers false to both checks, so every item in a newly submitted list counts as different from
 * every old one.
 */
package subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.BooleanFlagBinding
import app.databinding.TextPairBinding
import com.jalbebex.android.app.ui.common.ViewTypeBindingAdapter
import com.jalbebex.care.R

class ViewPlansAdapter(appExecutors: AppExecutors) : ViewTypeBindingAdapter<SubscriptionPlanListItem>(
    appExecutors,
    object : DiffUtil.ItemCallback<SubscriptionPlanListItem>() {
        override fun areItemsTheSame(        oldItem: SubscriptionPlanListItem,        newItem: SubscriptionPlanListItem    ): Boolean {
            // Returning false means DiffUtil never pairs old and new items, so a new list replaces
            // all rows instead of updating them in place.
            return false
        }

        override fun areContentsTheSame(
            oldItem: SubscriptionPlanListItem,
            newItem: SubscriptionPlanListItem
        ): Boolean {
            return false
        }
    }
) {

    override fun viewType(item: SubscriptionPlanListItem): Int {
        return item.viewType
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // Any viewType other than 10, including 0, falls through to the new-feature layout.
        return if (viewType == 10) {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.viewplans_list_item_row,
                parent,
                false
            )
        } else {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.view_plans_new_feature_item_row,
                parent,
                false
            )
        }
    }


    override fun bind(binding: ViewDataBinding, item: SubscriptionPlanListItem, position: Int, count: Int) {
        val listModel = item
        // Branches on the binding class rather than on viewType; a binding that matches neither
        // class is left unset.
        if (binding is TextPairBinding) {
            //Bind data for view plan item
            binding.setFirstText(listModel.title)
            binding.setSecondText(listModel.value)
            binding.setFlag(listModel.capability)
        } else if (binding is BooleanFlagBinding) {
            //Bind Data to new feature added
            binding.flag = listModel.capability
        }
    }
}
