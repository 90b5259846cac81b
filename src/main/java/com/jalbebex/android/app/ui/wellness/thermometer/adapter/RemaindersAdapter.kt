/*
 * Lists medication reminders and turns taps on each row into action codes for handleClickListener.
 * Each tap handler goes through a companion function and clickEventCallBack. bind writes the
 * stored reminder state into the switch before it attaches the toggle listener, so a user toggle
 * can send 2, but bind's own update of the switch cannot.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.RemainderListItemBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData

class RemaindersAdapter(
    appExecutors: AppExecutors,
    private val handleClickListener: (MedicationRemainderData, Int) -> Unit
) :
    BindingListAdapter<MedicationRemainderData, RemainderListItemBinding>(
        appExecutors,
        object : DiffUtil.ItemCallback<MedicationRemainderData>() {
            override fun areItemsTheSame(
                oldItem: MedicationRemainderData,
                newItem: MedicationRemainderData,
            ): Boolean {
                // The tag is the key for identity. Changes to other fields under the same
                // tag count as a content change.
                return oldItem.tag == newItem.tag
            }

            override fun areContentsTheSame(
                oldItem: MedicationRemainderData,
                newItem: MedicationRemainderData,
            ): Boolean {
                return oldItem == newItem
            }

        },
    ) {


    // action: 0 = icon clicked, 1 = close clicked, 2 = reminder switch toggled
    fun clickEventCallBack(tools: MedicationRemainderData, action: Int) {
        // Passes the item and code straight through; the listener decides what each code does.
        handleClickListener.invoke(tools, action)
    }

    override fun bind(binding: RemainderListItemBinding, item: MedicationRemainderData, position:Int) {
        binding.setMedication(item)
        // A null otherRemainder falls back to remindMe, so the note is null only when both are
        // null.
        binding.setNote(item.otherRemainder ?: item.remindMe)
        val reminderState = item.reminderState
        // Clearing the listener first keeps the isChecked write below from firing the previous
        // item's listener on a reused row.
        binding.enabledSwitch.setOnCheckedChangeListener(null)
        // reminderState must be non-null here; a null throws NullPointerException during bind.
        binding.enabledSwitch.isChecked = reminderState!!
        with(binding) {
            iconView.setOnClickListener { view -> onPrimaryClicked(this@RemaindersAdapter, item, view) }
            closeIcon.setOnClickListener { view -> onSecondaryClicked(this@RemaindersAdapter, item, view) }
            enabledSwitch.setOnCheckedChangeListener { view, isChecked -> onReminderToggled(item, this@RemaindersAdapter, view, isChecked) }
        }
    }

    override fun createBinding(parent: ViewGroup): RemainderListItemBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.remainder_list_item,
            parent,
            false
        )
    }

    companion object {
        fun onSecondaryClicked(
            obj: RemaindersAdapter,
            item: MedicationRemainderData,
            view: View
        ) {
            obj.clickEventCallBack(item, 1)
        }

        fun onPrimaryClicked(obj: RemaindersAdapter, item: MedicationRemainderData, view: View) {
            obj.clickEventCallBack(item, 0)
        }

        fun onReminderToggled(
            item: MedicationRemainderData,
            obj: RemaindersAdapter,
            view: CompoundButton,
            isChecked: Boolean
        ) {
            // Reports only when the switch differs from the stored state. The item is not changed
            // here, so switching back to the stored state before a new list arrives reports
            // nothing.
            if (item.reminderState != isChecked) {
                obj.clickEventCallBack(item, 2)
            }
        }
    }


}
