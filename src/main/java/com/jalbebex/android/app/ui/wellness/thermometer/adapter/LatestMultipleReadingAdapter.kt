/*
 * Binds temperature readings into rows with a date picker, a checkbox and, for readings outside
 * 95..99, a nested symptom list whose checks edit the reading's comma-joined symptom string.
 * Per-row state (binding, symptom list, nested adapter) is kept in maps keyed by bind index, so a
 * check change on a nested list can rebuild that row's options. View models are kept by reading
 * id, so updateItem, the View callback given to the presenter, can reach the right row. Picked
 * dates go from the view model's LiveData to the presenter, and the outer callback is told of date
 * changes and new symptoms.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import app.core.AppExecutors
import app.databinding.ThermometerSymptomsBinding
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.DONT_REMEMBER
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DateTimePickerCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.InvTemperatureDateTimePresenterImpl
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

import java.util.Date

class LatestMultipleReadingAdapter(
    private val appExecutors: AppExecutors,
    private val isCelsiusUnit: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val symptomsList: List<String>,
    private val adapterClickCallBack: ((TemperatureMedicationDataClass?, String?, MultipleTemperatureDataHelper?, String) -> Unit)?
) : BindingListAdapter<MultipleTemperatureDataHelper, ThermometerSymptomsBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<MultipleTemperatureDataHelper>() {
        /**
         * A reading counts as the same row only while both id and timestamp match, so a date
         * change makes DiffUtil treat it as a removal plus an insertion.
         */
        override fun areItemsTheSame(
            oldItem: MultipleTemperatureDataHelper,
            newItem: MultipleTemperatureDataHelper
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.temperature.timeStamp == newItem.temperature.timeStamp
        }

        /**
         * Only id, checked state and timestamp are compared, so other field changes alone do not
         * count as changed content.
         */
        override fun areContentsTheSame(
            oldItem: MultipleTemperatureDataHelper,
            newItem: MultipleTemperatureDataHelper
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.isChecked == newItem.isChecked && oldItem.temperature.timeStamp == newItem.temperature.timeStamp
        }
    }
),
    SymptomsListCallBack,
    DateTimePickerCallback.View<TemperatureMedicationDataClass> {

    // Keyed by the index given to bind and overwritten when that index is bound again.
    private val mBindingMap = hashMapOf<Int, ThermometerSymptomsBinding>()

    private val symptomsListMap = hashMapOf<Int, List<SymptomsItem>>()

    private val symptomAdapterMap = hashMapOf<Int, SymptomsItemAdapter>()

    // Keyed by reading id and emptied only by clearAllBindingData.
    private val mapViewModelBinding = hashMapOf<Int, TemperatureViewModel>()

    // With isValueChange true, appends a DONT_REMEMBER item if none exists, giving it the list
    // size as id (three items → id 3), and always resubmits. With false, removes every
    // DONT_REMEMBER item and resubmits only if one was removed.
    private fun addDontRemember(
        isValueChange: Boolean,
        list: MutableList<SymptomsItem>?,
        adapter: SymptomsItemAdapter?
    ): MutableList<SymptomsItem>? {
        var isValueChangeTemp = false

        if (isValueChange) {
            isValueChangeTemp = true
            var dontRemember = true
            list?.forEach {
                when (it.displayText) {
                    DONT_REMEMBER -> dontRemember = false
                }
            }
            if (dontRemember)
                list?.add(SymptomsItem(list.size, false, DONT_REMEMBER))
        } else {
            list?.removeAll {
                val isDontRemember = it.displayText == DONT_REMEMBER
                if (isDontRemember) {
                    isValueChangeTemp = true
                }
                isDontRemember
            }
        }
        // The same mutable list is returned and also handed to the nested adapter later on the
        // main thread; callers store a copy of it.
        appExecutors.mainThreadExecutor.execute {
            if (isValueChangeTemp) {
                adapter?.submitList(list)
                adapter?.notifyDataSetChanged()
            }
        }

        return list

    }

    // Observers on a recycled binding's old view model are removed first, so its picker can no
    // longer send dates for the reading it showed before.
    private fun bindModel(
        binding: ThermometerSymptomsBinding,
        tmdc: TemperatureMedicationDataClass
    ): TemperatureViewModel {
        binding.viewModel?.datePicker?.removeObservers(lifecycleOwner)
        val viewModel = TemperatureViewModel(tmdc, multiBinding = binding)
        viewModel.datePicker.observe(lifecycleOwner) { date ->
            presenter.onDateChange(tmdc, date.time)
        }
        return viewModel
    }

    // Until rows are bound again, updateItem finds no view model and returns early.
    fun clearAllBindingData() {
        mapViewModelBinding.clear()
    }

    // Symptoms are stored as one comma-joined string, and membership is tested per entry. Checking
    // "Fever" on "Cough" gives "Cough,Fever"; unchecking it gives "Cough" again.
    private fun onCheckChange(item: SymptomsItem, tmdc: TemperatureMedicationDataClass?, position: Int) {
        val binding: ThermometerSymptomsBinding?
        val symptomsList: List<SymptomsItem>?
        val adapter: SymptomsItemAdapter?

        if (item.isCheckable) {
            if (tmdc?.listSymptoms.isNullOrBlank()) {
                tmdc?.listSymptoms = item.displayText
            } else {
                if (tmdc?.listSymptoms?.split(",")?.contains(item.displayText) == false) {
                    tmdc.listSymptoms = tmdc.listSymptoms + "," + item.displayText
                }
            }
        } else {
            // Removal strips the text with its leading comma, then its trailing comma, then bare,
            // so no stray comma is left whether it is first, middle or last: removing B from
            // "A,B,C" gives "A,C".
            if (tmdc?.listSymptoms?.contains(item.displayText) == true) {
                tmdc.listSymptoms = tmdc.listSymptoms
                    ?.replace(
                        "," + item.displayText,
                        ""
                    )?.replace(item.displayText + ",", "")
                    ?.replace(item.displayText, "")
            }
        }
        // A single real symptom is selected: the "don't remember" option is removed
        if (!tmdc?.listSymptoms.isNullOrBlank() && tmdc?.listSymptoms?.split(",")?.size == 1 && tmdc.listSymptoms?.contains(
                DONT_REMEMBER
            ) == false
        ) {
            // The position is the index passed to SymptomsItemAdapter at bind time, so it selects
            // the same row's stored state.
            binding = mBindingMap[position]
            symptomsList = symptomsListMap[position]
            adapter = symptomAdapterMap[position]
            val updatedList: List<SymptomsItem>? = addDontRemember(
                false,
                symptomsList?.toMutableList(),
                adapter
            )

            // The map gets a copy, while the binding and nested adapter hold the working list.
            updatedList?.apply {
                symptomsListMap[position] =
                    this.toList()
                binding?.symptoms = this
            }
        } else if (tmdc?.listSymptoms?.isBlank() == true) {
            // Nothing selected any more: the "don't remember" option is offered
            binding = mBindingMap[position]
            symptomsList = symptomsListMap[position]
            adapter = symptomAdapterMap[position]
            val updatedList: List<SymptomsItem>? = addDontRemember(
                true,
                symptomsList?.toMutableList(),
                adapter
            )
            // updatedList is null only when no symptom list was stored for this position, which
            // happens when the row hid its footer.
            if (updatedList != null) {
                symptomsListMap[position] =
                    updatedList.toList()
                binding?.symptoms = updatedList
            }
        }
    }

    // Each read builds a new field set to the current time; nothing is shared between reads.
    val observableDate: ObservableField<Date>
        get() = ObservableField(Date(System.currentTimeMillis()))

    // Lazy, so the presenter receives this adapter only after construction is done.
    private val presenter: DateTimePickerCallback.Presenter<TemperatureMedicationDataClass, Long> by lazy {
        InvTemperatureDateTimePresenterImpl(this)
    }

    // A typed symptom goes to the outer callback under the "add_new_symptom" tag, with the other
    // arguments null.
    override fun updateList(symptom: String) {
        this.adapterClickCallBack?.invoke(null, symptom, null, "add_new_symptom")
    }

    override fun bind(
        binding: ThermometerSymptomsBinding,
        item: MultipleTemperatureDataHelper,
        index: Int
    ) {
        // Registered under the reading id so updateItem can find this row's view model.
        val viewModel = bindModel(binding, item.temperature)
        mapViewModelBinding[item.temperature.id] = viewModel
        binding.viewModel = viewModel
        binding.dataHelper = item
        binding.symptomsCallback = this
        // Editing is enabled only when readings are in Celsius.
        binding.enabled = isCelsiusUnit
        binding.temperatureId = item.temperature.timeStamp
        binding.latestAdapter = this
        mBindingMap[index] = binding
        // When the temperature is null, footer visibility and the nested adapter are left as the
        // binding already had them.
        item.temperature.temperature?.let { temperature ->
            // Symptoms are only asked for readings outside 95..99
            if (temperature.toDouble() in 95.0..99.0) {
                binding.footerItem.root.visibility = View.GONE
            } else {
                binding.footerItem.root.visibility = View.VISIBLE
                // Each bind creates a new nested adapter that carries this row's index and sends
                // check changes to onCheckChange.
                val adapter =
                    SymptomsItemAdapter(appExecutors, index, item.temperature, ::onCheckChange)
                val list =
                    prepareSymptomsList(
                        item.temperature.listSymptoms
                    )
                adapter.submitList(list)
                binding.symptoms = list
                binding.symptomsAdapter = adapter
                symptomsListMap[index] = list
                symptomAdapterMap[index] = adapter
            }
        }
        // The checkbox copies its state into the item, then fires the card's click handler, so
        // both go through one handling path.
        binding.checkBox.setOnClickListener {
            item.isChecked = binding.checkBox.isChecked
            binding.card.callOnClick()
        }
    }

    override fun createBinding(parent: ViewGroup): ThermometerSymptomsBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.multiple_temperature_reading_layout,
            parent,
            false
        )
    }

    // Returns when no view model is registered for the id; otherwise sets the new timestamp on the
    // row's binding before telling the callback and updating the view model.
    override fun updateItem(item: TemperatureMedicationDataClass) {
        val dataBinding = mapViewModelBinding[item.id] ?: return
        dataBinding.multiBinding?.temperatureId = item.timeStamp
        adapterClickCallBack?.invoke(item, null, null, "change_date_time")
        dataBinding.update(item)
    }

    // Item ids are indexes into symptomsList. An item is checked when the stored string contains
    // its text, so "Cough,Fever" checks "Fever", and a null string checks nothing.
    private fun prepareSymptomsList(symptomString: String?): MutableList<SymptomsItem> {
        val mMutableList = mutableListOf<SymptomsItem>()
        symptomsList.forEachIndexed { index, symptomText ->
            mMutableList.add(
                SymptomsItem(index,
                    if (symptomString != null) symptomString.contains(symptomsList[index]) else false,
                    symptomText)
            )
        }
        return mMutableList
    }

}
