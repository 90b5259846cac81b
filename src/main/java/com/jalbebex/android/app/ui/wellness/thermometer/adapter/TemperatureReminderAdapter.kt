/*
 * Lists temperature medication records as rows inflated from temperature_reminder_item, and each
 * bind only sets the record as the binding's medication variable. Rows are matched by id and
 * rebound whenever their full contents differ.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import app.core.AppExecutors
import app.databinding.MedicationInputBinding

class TemperatureReminderAdapter(
    appExecutors: AppExecutors
) : BindingListAdapter<TemperatureMedicationDataClass, MedicationInputBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<TemperatureMedicationDataClass>() {
        /**
         * Contents are judged by full equality, so a changed item with the same id is rebound by
         * the diff.
         */
        override fun areContentsTheSame(
            oldItem: TemperatureMedicationDataClass,
            newItem: TemperatureMedicationDataClass
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: TemperatureMedicationDataClass,
            newItem: TemperatureMedicationDataClass,
        ): Boolean {
            // Matching rows by id keeps an edited record in its existing row.
            return oldItem.id == newItem.id
        }

    }
) {
    override fun createBinding(parent: ViewGroup): MedicationInputBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.temperature_reminder_item,
            parent,
            false
        )
    }

    override fun bind(
        binding: MedicationInputBinding,
        item: TemperatureMedicationDataClass,
        position: Int,
    ) {
        // Display is left entirely to the layout's binding expressions; the position is not used.
        binding.medication = item
    }
}
