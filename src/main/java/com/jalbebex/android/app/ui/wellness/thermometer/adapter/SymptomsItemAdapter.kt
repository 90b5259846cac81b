/*
 * Shows a list of symptom checkboxes for one temperature entry. Each check change writes isChecked
 * into the SymptomsItem's isCheckable flag. It then reports the item, along with this adapter's
 * temperatureData and position, to checkCallback.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.SymptomItemBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

class SymptomsItemAdapter(
    appExecutors: AppExecutors,
    val position: Int=0,
    val temperatureData: TemperatureMedicationDataClass?=null,
    private val checkCallback: ((SymptomsItem,TemperatureMedicationDataClass?,position:Int)->Unit)?,
) : BindingListAdapter<SymptomsItem, SymptomItemBinding>(
    appExecutors, object : DiffUtil.ItemCallback<SymptomsItem>() {
        override fun areItemsTheSame(oldItem: SymptomsItem, newItem: SymptomsItem): Boolean {
            return oldItem==newItem
        }

        override fun areContentsTheSame(oldItem: SymptomsItem, newItem: SymptomsItem): Boolean {
            // Rows with the same checked flag and text count as unchanged.
            return  oldItem.isCheckable== newItem.isCheckable
                    && oldItem.displayText==newItem.displayText
        }
    }
) {


    override fun bind(binding: SymptomItemBinding, item: SymptomsItem, position:Int) {
        binding.setSymptom(item)
        // Each bind replaces the box's listener, so a recycled row reports for its current item.
        binding.symptomCheckbox.setOnCheckedChangeListener { view, isChecked -> onCheckedChanged(item, this@SymptomsItemAdapter, view, isChecked) }

    }

    override fun createBinding(parent: ViewGroup): SymptomItemBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_symptoms_item,
            parent,
            false
        )
    }

    companion object{
        fun onCheckedChanged(item:SymptomsItem, obj: SymptomsItemAdapter, view: CompoundButton, isChecked: Boolean) {
            item.isCheckable=isChecked
            // Inside the companion, obj.position reads the adapter field. For example, an adapter
            // built with position = 2 reports 2, whatever row was tapped.
            obj.checkCallback?.invoke(item, obj.temperatureData,obj.position)
        }
    }


}
