/*
 * Builds the plan-selection list from two row kinds. Plan rows read billing-product details and
 * show annual or monthly pricing. Checkbox rows reflect the shared PlanConfig state. Both kinds
 * read PlanConfig, and the checkbox branch also writes to it (showOffer), so row output depends on
 * the order in which rows are bound. Click and check-change listeners receive this adapter.
 */
package subscription

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.config.PermissionUtils
import app.core.AppExecutors
import app.faq.ClickListener
import app.prenatal.CheckChangeListener
import app.databinding.DetailsBinding
import app.databinding.SettingsCheckBoxBinding
import com.jalbebex.android.app.ui.common.ViewTypeBindingAdapter
import com.jalbebex.care.R
import kotlin.jvm.internal.Ref

class SelectPlansAdapter(appExecutors: AppExecutors, val callback: PlanActionListener?) :
    ViewTypeBindingAdapter<SelectPlansAdapterdata>(
        appExecutors,
        object : DiffUtil.ItemCallback<SelectPlansAdapterdata>() {
            /**
             * Always false, so every submitted list is treated as entirely new and each row is
             * rebound.
             */
            override fun areItemsTheSame(
                oldItem: SelectPlansAdapterdata,
                newItem: SelectPlansAdapterdata
            ): Boolean {
                return false
            }

            override fun areContentsTheSame(
                oldItem: SelectPlansAdapterdata,
                newItem: SelectPlansAdapterdata
            ): Boolean {
                return false
            }
        }
    ) {
    override fun viewType(item: SelectPlansAdapterdata): Int {
        return item.viewType
    }

    override fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        // viewType 1 gives the plan row layout; every other value gives the offer row layout.
        return if (viewType == 1) {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.select_plan_item_row,
                parent,
                false
            )
        } else {
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.famcam_offer_plan_item_row,
                parent,
                false
            )
        }
    }

    override fun bind(binding: ViewDataBinding, item: SelectPlansAdapterdata, position: Int, count: Int) {
        val listModel = item
        if (binding is DetailsBinding) {
            // A plan row with null productDetails is left unbound: no text, visibility or click
            // listener is set.
            listModel.productDetails?.let {
                // The boxed month count is handed to the ClickListener: 12 for an annual period, 1
                // otherwise.
                val planMonths = Ref.IntRef()
                planMonths.element = 1
                // OR-ing the flag adds strike-through while keeping the label's existing paint
                // flags.
                binding.headingLabel.paintFlags = binding.headingLabel.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG

                // Billing period of the first pricing phase with recurrence mode 1, or "" if none
                var subscriptionPeriod = ""
                // Null offers are skipped, and the labeled break leaves both loops at the first
                // match.
                findPeriod@ for (offer in it.subscriptionOfferDetails.orEmpty()) {
                    if (offer != null) {
                        for (phase in offer.pricingPhases.pricingPhaseList) {
                            if (phase.recurrenceMode == 1) {
                                subscriptionPeriod = phase.billingPeriod
                                break@findPeriod
                            }
                        }
                    }
                }

                // Billing periods use ISO 8601 durations: "P1Y" takes the annual branch, while
                // "P1M", "P3M" or an empty string take the monthly branch.
                if (subscriptionPeriod.contains("1Y")) {
                    planMonths.element = 12
                    binding.setHeading(binding.root.context.resources.getString(R.string.annual))
                    binding.setCaption(binding.root.context.resources.getString(R.string.per_year))
                    // Only the annual row shows the configured discount percent; the monthly row
                    // always shows "0%".
                    binding.setSubtitle(PlanConfig.discountPercent)
                    binding.setPrimaryVisible(true)
                    binding.setFooter(
                        PermissionUtils.getSubscriptionPriceString(it, false))
                } else {
                    planMonths.element = 1
                    binding.setHeading(binding.root.context.resources.getString(R.string.plans_monthly))
                    binding.setCaption(binding.root.context.resources.getString(R.string.per_month))
                    binding.setSubtitle("0%")
                    binding.setPrimaryVisible(false)
                    binding.setFooter(
                        PermissionUtils.getSubscriptionPriceString(it, true))
                }

                // Float concatenation prints a decimal: symbol "$" with amount 12.5 gives "$12.5",
                // and the default 0f gives "$0.0".
                binding.setTitle(PlanConfig.currencySymbol + PlanConfig.discountAmount)

                // Only the row at PlanConfig.selectedIndex shows the secondary view; comparing by
                // position means index 0 highlights the first row.
                if (position == PlanConfig.selectedIndex) {
                    binding.setSecondaryVisible(true)
                } else {
                    binding.setSecondaryVisible(false)
                }
                binding.root.setOnClickListener(
                    ClickListener
                        (this, position, planMonths)
                )
            }
        } else if (binding is SettingsCheckBoxBinding) {
            binding.setTitle(PlanConfig.currencySymbol)
            binding.setSubtitle(PlanConfig.priceSuffix)
            // The checkbox is checked when index 1 is selected or a trial is enabled. The first
            // such bind after showOffer becomes true takes its visibility from offerApplied; later
            // binds show it as visible.
            if (PlanConfig.selectedIndex == 1 || PlanConfig.trialEnabled) {
                binding.setChecked(true)
                if (PlanConfig.showOffer) {
                    binding.setVisible(PlanConfig.offerApplied)
                    PlanConfig.showOffer = false
                } else
                    binding.setVisible(true)
            } else {
                binding.setChecked(false)
                binding.setVisible(false)
            }
            // Cleared on every checkbox bind, whichever branch ran, so the offerApplied visibility
            // applies only once until showOffer is set to true again.
            PlanConfig.showOffer = false
            // A new listener replaces the previous one each time the row is bound.
            binding.checkBox.setOnCheckedChangeListener(CheckChangeListener(this))
        }
    }
}
