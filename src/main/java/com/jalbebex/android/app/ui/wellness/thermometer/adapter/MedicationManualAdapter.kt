/*
 * Shows medication entries in a list and turns date picks and deletes into calls to
 * adapterCallback. Each bind builds a fresh TemperatureViewModel, stores it in mapBinding under
 * the item id, and observes its datePicker. A picked date goes through onDateSelected to the
 * lazily built presenter as epoch milliseconds. updateItem, the date-picker View callback, finds
 * the view model by id, refreshes the bound timestamp and reports "change_date_time". A delete tap
 * reports "delete_item" and redraws every row.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.ThermometerMedicationBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DateTimePickerCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.InvTemperatureDateTimePresenterImpl
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import java.util.Date

class MedicationManualAdapter(
    appExecutors: AppExecutors,
    private val lifecycleOwner: LifecycleOwner,
    private val adapterCallback: ((TemperatureMedicationDataClass, String?, MultipleTemperatureDataHelper?, String) -> Unit)?,
) :
    BindingListAdapter<TemperatureMedicationDataClass, ThermometerMedicationBinding>(
        appExecutors, object : DiffUtil.ItemCallback<TemperatureMedicationDataClass>() {
            override fun areItemsTheSame(
                oldItem: TemperatureMedicationDataClass,
                newItem: TemperatureMedicationDataClass,
            ): Boolean {
                // Id decides identity; contents compare the whole item.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: TemperatureMedicationDataClass,
                newItem: TemperatureMedicationDataClass,
            ): Boolean {
                return oldItem == newItem
            }
        },
    ), DateTimePickerCallback.View<TemperatureMedicationDataClass> {


    // Holds the latest view model per item id. A rebind of the same id replaces the entry, and the
    // shown code never removes entries, so updateItem reaches only items bound at least once.
    private val mapBinding: MutableMap<Int, TemperatureViewModel> = HashMap()
    // Built on first use, with this adapter as its View.
    private val presenter: DateTimePickerCallback.Presenter<TemperatureMedicationDataClass, Long> by lazy { InvTemperatureDateTimePresenterImpl(this@MedicationManualAdapter) }

    // The observer is tied to lifecycleOwner, so it stops once that owner is destroyed; bind
    // removes it by hand when a row is reused.
    private fun bindModel(
        binding: ThermometerMedicationBinding,
        tdmc: TemperatureMedicationDataClass
    ): TemperatureViewModel =
        TemperatureViewModel(
            tdmc, medicationBinding = binding
        ).also { temperatureViewModel ->
            temperatureViewModel.datePicker.observe(
                lifecycleOwner,
               Observer { date -> onDateSelected(this@MedicationManualAdapter, tdmc, date) }
            )
        }

    fun getObservableDate(): ObservableField<Date> {
        // Each call returns a new field set to the current time, so callers never share one field.
        return ObservableField(Date(System.currentTimeMillis()))
    }

    override fun bind(binding: ThermometerMedicationBinding, item: TemperatureMedicationDataClass, position:Int) {
        // Drops the observer left by the item this row showed before; without this a recycled row
        // would report picked dates for the old item as well.
        binding.viewModel?.datePicker?.removeObservers(lifecycleOwner)
        val tempModel = bindModel(binding, item).also {
            mapBinding[item.id] = it
        }

        with(binding) {
            medication = item
            medicationAdapter = this@MedicationManualAdapter
            isSaved = true
            temperature = item.timeStamp
            viewModel = tempModel
            // Row 0 is shown disabled and every other row enabled.
            isEnabled = (position != 0)
            binding.icon.setOnClickListener { view -> onDeleteClicked(this@MedicationManualAdapter, item, view) }
        }
    }

    companion object {
        fun onDateSelected(
            obj: MedicationManualAdapter,
            tmdc: TemperatureMedicationDataClass,
            date: Date
        ) {
            obj.presenter.onDateChange(tmdc, date.time)
        }

        fun onDeleteClicked(
            obj: MedicationManualAdapter,
            tdmc: TemperatureMedicationDataClass,
            view: View
        ) {
            // The item is not removed here; the callback owns the list, and notifyDataSetChanged
            // then redraws every row whatever it did.
            obj.adapterCallback?.invoke(tdmc,null,null,"delete_item")
            obj.notifyDataSetChanged()
        }
    }


    override fun createBinding(parent: ViewGroup): ThermometerMedicationBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.medication_manual_item,
            parent,
            false
        )
    }

    override fun updateItem(item: TemperatureMedicationDataClass) {
        // An id with no stored view model is ignored, so no callback fires for it.
        val model = mapBinding[item.id] ?: return
        model.medicationBinding?.temperature = item.timeStamp
        adapterCallback?.invoke(item,null,null,"change_date_time")
        model.update(item)
    }


}
