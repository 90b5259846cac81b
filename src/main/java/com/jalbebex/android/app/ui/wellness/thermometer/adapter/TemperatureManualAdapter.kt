/*
 * Shows each temperature reading as an editable row with a temperature seek bar, a text input, a
 * symptoms checklist and a date picker, and writes every edit back into the row's item object.
 * bind builds a TemperatureViewModel for each item id, plus a SymptomsItemAdapter and a cached
 * symptom list for each position, so that onCheckChange can later add or drop the DONT_REMEMBER
 * option for that row. A date picked in a row goes from the view model's datePicker to the
 * presenter. updateItem refreshes the row's timestamp and reports "change_date_time". Symptom and
 * delete actions leave through repoClickCallback as action strings. Edit-mode symptom splitting
 * waits for setProfileAge, which rebinds every row.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.common.BindingListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.DONT_REMEMBER
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DateTimePickerCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange
import com.jalbebex.android.app.ui.wellness.thermometer.helper.InvTemperatureDateTimePresenterImpl
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.seekbar.CustomTemperatureSeekBar
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import app.core.AppExecutors
import app.databinding.LayoutTemperatureManualItemBinding
import java.util.Date

/**
 * isEdit turns on splitting of stored symptoms and shows the medication part; isCelsiusUnit
 * controls symptom visibility and the seek bar's temperature conversion.
 */
class TemperatureManualAdapter(
    val appExecutors: AppExecutors,
    private val lifecycleOwner: LifecycleOwner,
    private val symptomsList: List<String>,
    private val isCelsiusUnit: Boolean,
    private val isEdit: Boolean,
    private val feverStatusRange: FeverStatusRange,
    private val repoClickCallback: ((dataClass: TemperatureMedicationDataClass?, symptom: String?, multipleTemperatureDataHelper: MultipleTemperatureDataHelper?, action: String) -> Unit)?,
) : BindingListAdapter<TemperatureMedicationDataClass, LayoutTemperatureManualItemBinding>(
    appExecutors,
    object : DiffUtil.ItemCallback<TemperatureMedicationDataClass>() {
        /**
         * Only id, temperature, timeStamp and listSymptoms are compared, so a change to any other
         * field, such as additionalSymptoms, does not rebind the row.
         */
        override fun areContentsTheSame(
            oldItem: TemperatureMedicationDataClass, newItem: TemperatureMedicationDataClass
        ): Boolean {
            return oldItem.id == newItem.id && oldItem.temperature == newItem.temperature && oldItem.timeStamp == newItem.timeStamp && oldItem.listSymptoms == newItem.listSymptoms
        }

        override fun areItemsTheSame(
            oldItem: TemperatureMedicationDataClass, newItem: TemperatureMedicationDataClass
        ): Boolean {
            // Rows are matched by id alone, so an edited reading keeps its row.
            return oldItem.id == newItem.id
        }
    }
), SymptomsListCallBack, DateTimePickerCallback.View<TemperatureMedicationDataClass> {
    // Null until setProfileAge is called; while null, edit-mode splitting is skipped and the seek
    // bar and fever range receive a null age.
    private var profileAge: ChildAge? = null
    // Keyed by item id; onCheckChange and updateItem use it to reach a row's model and binding
    // after bind has returned.
    private val mapBinding = HashMap<Int, TemperatureViewModel>()

    // Keyed by adapter position rather than id, so a row's entry is overwritten when another item
    // is bound at the same position.
    private val symptomsListMap = HashMap<Int, List<SymptomsItem>>()
    private val symptomAdapterMap = HashMap<Int, SymptomsItemAdapter>()


    // Created on first use and handed this adapter as its view.
    private val presenter: DateTimePickerCallback.Presenter<TemperatureMedicationDataClass, Long> by lazy {
        InvTemperatureDateTimePresenterImpl(this)
    }

    // With isAdd, appends one DONT_REMEMBER entry unless one is already there; otherwise removes
    // every DONT_REMEMBER entry. The list passed in is changed in place and returned, and it stays
    // null if it was null.
    private fun addDontRemember(
        isAdd: Boolean, list: MutableList<SymptomsItem>?, symptomAdapter: SymptomsItemAdapter?
    ): MutableList<SymptomsItem>? {
        var isValueChange = false

        if (isAdd) {
            // The change flag is set for any add request, even when the entry already exists, so
            // the list is still resubmitted.
            isValueChange = true
            var canAddDontRemember = true

            list?.forEach {
                if (it.displayText == DONT_REMEMBER) {
                    canAddDontRemember = false
                }
            }

            if (canAddDontRemember) {
                // The new entry's id is the current size, so a list of 5 items gets an entry with
                // id 5.
                list?.add(SymptomsItem(list.size, false, DONT_REMEMBER))
            }
        } else {
            // iterate over a copy so that removing items does not break the iteration
            list?.toList()?.forEach {
                if (it.displayText == DONT_REMEMBER) {
                    isValueChange = true
                    list?.remove(it)
                }
            }
        }

        // Resubmission is posted to the main thread because the symptom adapter's views may only
        // be touched there.
        appExecutors.mainThreadExecutor.execute {
            if (isValueChange) {
                symptomAdapter?.submitList(list)
                symptomAdapter?.notifyDataSetChanged()
            }
        }
        return list
    }

    // A symptom typed by the user is forwarded with no item and action "add_new_symptom".
    override fun updateList(symptom: String) {
        repoClickCallback?.invoke(null, symptom, null, "add_new_symptom")
    }

    private fun bindModel(
        binding: LayoutTemperatureManualItemBinding, item: TemperatureMedicationDataClass
    ): TemperatureViewModel {
        val model = TemperatureViewModel(item, binding)

        // The observer follows lifecycleOwner, and each picked date goes to the presenter in
        // milliseconds together with the item captured at bind time.
        model.datePicker.observe(lifecycleOwner) { date ->
            presenter.onDateChange(item, date.time)
        }

        return model
    }

    // Keeps medication.listSymptoms as comma-joined text. Presence is tested per entry, so a name
    // inside a longer one does not count. Removing "Cough" from "Cough,Fever" gives ",Fever",
    // then "Fever".
    private fun onCheckChange(symptomsItem: SymptomsItem, medication: TemperatureMedicationDataClass?, position: Int) {
        // isCheckable decides the direction: true adds the text to listSymptoms, false removes it.
        if (symptomsItem.isCheckable) {
            if (medication != null && (medication.listSymptoms.isNullOrBlank())) {
                medication.listSymptoms = symptomsItem.displayText
            } else if (medication != null && medication.listSymptoms?.split(",")?.contains(symptomsItem.displayText) == false) {
                // add a comma in the list Symptoms if its an additional symptom
                medication.listSymptoms = "${medication.listSymptoms},${symptomsItem.displayText}"
            }
        }
        else {
            if ((medication != null) && (medication.listSymptoms?.contains(symptomsItem.displayText) == true)) {
                // Removing "Cough" from "Fever,Cough" first strips ",Cough" and leaves "Fever".
                medication.listSymptoms = medication.listSymptoms?.replace(",${symptomsItem.displayText}", "")?.replace(symptomsItem.displayText, "")
                // in case the symptom was at the start of the list then we have to remove the comma.
                if (medication.listSymptoms?.startsWith(",") == true) {
                    medication.listSymptoms = medication.listSymptoms?.substring(1)
                }
            }
        }
        when {
            (medication != null) && (!medication.listSymptoms.isNullOrBlank()) && ((medication.listSymptoms?.split(",")?.size == 1) && medication.listSymptoms?.contains(DONT_REMEMBER) == false) -> {
                val model = mapBinding[medication.id]
                val list = symptomsListMap[position]?.toMutableList()
                val symptomAdapter = symptomAdapterMap[position]
                val addedList = addDontRemember(false, list, symptomAdapter)

                if (addedList != null) {
                    // The cache is updated before the binding check, so it changes even when the
                    // row has no model.
                    symptomsListMap[position] = addedList.toList()

                    // If the item id has no stored model, the method stops here and the binding's
                    // symptoms are left as they were.
                    val binding = model?.binding ?: return
                    binding.setSymptoms(addedList)
                }
            }
            (medication != null) && (medication.listSymptoms?.isBlank() == true) -> {
                val model = mapBinding[medication.id]
                val list = symptomsListMap[position]?.toMutableList()
                val symptomAdapter = symptomAdapterMap[position]
                val addedList = addDontRemember(true, list, symptomAdapter)

                if (addedList != null) {
                    symptomsListMap[position] = addedList.toList()

                    val binding = model?.binding ?: return
                    binding.setSymptoms(addedList)
                }
            }
        }
    }

    // Each read builds a new field holding the current time, so a value set on one instance is not
    // seen on the next read.
    val observableDate: ObservableField<Date>
        get() = ObservableField(Date(System.currentTimeMillis()))

    override fun bind(
        binding: LayoutTemperatureManualItemBinding, item: TemperatureMedicationDataClass, position: Int
    ) {
        // In edit mode, once the profile age is set, stored symptoms separated by "|" or "," are split.
        // Known ones become the comma list, in symptomsList order; the rest go to
        // additionalSymptoms. "Cough | Rash", with only Cough known, gives "Cough" and "Rash".
        if (isEdit && this.profileAge != null) {
            // Both "|" and "," separate stored entries, and each piece is trimmed below before it
            // is matched.
            val splitList = item.listSymptoms?.split("|", ",")
            if (splitList != null) {
                item.listSymptoms = null
                val symptomsList1 = mutableListOf<String>()

                splitList.forEach {
                    symptomsList1.add(it.trim())
                }

                // Known symptoms are joined in the order of symptomsList, not in their stored
                // order.
                this.symptomsList.forEach {
                    if (symptomsList1.contains(it.trim())) {
                        symptomsList1.remove(it.trim())
                        if (item.listSymptoms.isNullOrBlank()) {
                            item.listSymptoms = it.trim()
                        } else {
                            item.listSymptoms = "${item.listSymptoms},${it.trim()}"
                        }
                    }
                }
                if (symptomsList1.isNotEmpty()) {
                    // The leftovers are joined through the list's toString with the brackets
                    // removed, so ["Rash", "Other"] gives "Rash, Other".
                    item.additionalSymptoms = symptomsList1.toString().replace("[", "").replace("]", "").replace(" | ", ",")
                }
            }
        }

        // Local to this bind and shared by the seek bar and focus listeners: while the text input
        // has focus, seek bar movement does not overwrite the temperature.
        var isEditable = false
        // The previous model's observer for this id is removed before a new model is made, so a
        // date change is not sent to the presenter twice.
        mapBinding[item.id]?.datePicker?.removeObservers(lifecycleOwner)
        val model = bindModel(binding, item)
        mapBinding[item.id] = model

        binding.setMedication(item)
        binding.setIsMedicationVisible(isEdit)
        binding.setIsLoading(true)
        binding.setContext(binding.root.context)
        binding.setFeverRange(feverStatusRange)
        binding.setTemperatureUnit(profileAge)
        binding.setViewModel(model)

        binding.setManualAdapter(this)

        // The symptoms section is shown only when isCelsiusUnit is true.
        binding.setIsSymptomsVisible(isCelsiusUnit)

        binding.setCallback(this)

        binding.setTimestamp(item.timeStamp)


        // The first row is marked as not manual, and every later row as manual.
        binding.setIsManual(position != 0)

        // Each row gets its own symptom adapter, which carries the position and item and reports
        // checks through onCheckChange.
        val symptomsAdapter = SymptomsItemAdapter(appExecutors, position, item, this::onCheckChange)
        val symptomsList1 = prepareSymptomsList(item.listSymptoms)
        symptomsAdapter.submitList(symptomsList1)
        binding.setSymptoms(symptomsList1)
        binding.setSymptomsAdapter(symptomsAdapter)

        symptomsListMap[position] = symptomsList1
        symptomAdapterMap[position] = symptomsAdapter

        // The seek bar's start position comes from the age, the unit and the current temperature;
        // a null temperature is passed on as null.
        val progress = feverStatusRange.getProgress(
            profileAge, isCelsiusUnit, item.temperature?.toDouble()
        )

        val includeLayoutBindingView = binding.includedLayout
        val temperatureSeekBar = includeLayoutBindingView.seekBar

        temperatureSeekBar.setProgress(progress)
        temperatureSeekBar.setProfileAge(profileAge)
        temperatureSeekBar.setOnSeekBarChangeListener(
            object : CustomTemperatureSeekBar.OnIndicatorSeekBarChangeListener {


                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progressValue: Double,
                    progressFloat: Float,
                ) {

                    val temperature = feverStatusRange.getTemperatureConversion(
                        profileAge, isCelsiusUnit, progressValue
                    )

                    // A null conversion result leaves the stored temperature unchanged.
                    if (!isEditable && temperature != null) {
                        item.temperature = temperature
                        binding.setMedication(item)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })

        binding.inputField.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            isEditable = hasFocus
        }

        // The delete action is reported and all rows are redrawn; the item is not removed from
        // this adapter's list here.
        binding.icon.setOnClickListener {
            repoClickCallback?.invoke(item, null, null, "delete_item")
            notifyDataSetChanged()
        }
    }

    override fun createBinding(parent: ViewGroup): LayoutTemperatureManualItemBinding {
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_temperature_manual_item,
            parent,
            false
        )
    }

    // Does nothing if the item's id has no bound model; otherwise it refreshes the timestamp,
    // reports "change_date_time" and updates the model, in that order.
    override fun updateItem(item: TemperatureMedicationDataClass) {
        val model = mapBinding[item.id] ?: return
        model.binding?.setTimestamp(item.timeStamp)
        repoClickCallback?.invoke(item, null, null, "change_date_time")
        model.update(item)
    }

    fun setProfileAge(profileAge: ChildAge) {
        this.profileAge = profileAge
        // Every row is rebound so that splitting and seek bar ranges use the new age.
        notifyDataSetChanged()
    }

    // Every name in symptomsList becomes a checklist item indexed by its place there. The
    // DONT_REMEMBER option appears only when nothing is stored yet or when it is itself stored.
    // For example, "Cough" gives a checked Cough and no DONT_REMEMBER item. An item is checked
    // when its name appears anywhere in the stored text.
    private fun prepareSymptomsList(listSymptoms: String?): List<SymptomsItem> {
        val list = mutableListOf<SymptomsItem>()
        symptomsList.forEachIndexed { index, string ->
            if (listSymptoms.isNullOrBlank() || string != DONT_REMEMBER || listSymptoms.contains(
                    DONT_REMEMBER
                )
            ) {
                list.add(
                    SymptomsItem(
                        index,
                        listSymptoms?.contains(string) ?: false,
                        string
                    )
                )
            }
        }
        return list
    }
}
