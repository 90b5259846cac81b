/*
 * Drives a single-reading temperature screen where each list position is its own view type, so the
 * Int items choose which row layout is inflated: the reading, the symptom checklist, the
 * additional-information row or the medication row. Bound rows are kept in fields and per-position
 * maps so that updateTemperature, updateImageUrl and the symptom check handler can push data into
 * them later. Checking symptoms rewrites the reading's comma-separated symptom string and adds or
 * removes a "don't remember" entry in the checklist. Row clicks are forwarded to the two
 * constructor callbacks.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.core.AppExecutors
import app.databinding.DashboardClickBinding
import app.databinding.SymptomsBinding
import app.databinding.LatestTemperatureSingleReadingBinding
import com.jalbebex.android.app.ui.common.ViewTypeBindingAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.DONT_REMEMBER
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.SymptomsListCallBack
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both callbacks are optional and are invoked with safe calls, so when one is null its events are
 * dropped.
 */
class LatestSingleReadingAdapter constructor(
    private val appExecutors: AppExecutors,
    private val symptomsList: List<String>,
    private val isCelsiusUnit: Boolean,
    private val repoClickCallback: ((
        TemperatureMedicationDataClass?,
        String,
        MultipleTemperatureDataHelper?,
        String,
    ) -> Unit)?,
    private val clickAdditionalCallback: ((String) -> Unit)?,
) : ViewTypeBindingAdapter<Int>(appExecutors, object : DiffUtil.ItemCallback<Int>() {
    /**
     * Items are plain positions, so identity and contents both reduce to value equality.
     */
    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean = oldItem == newItem
}),
    DashboardClickEventCallback, SymptomsListCallBack {

    // Stays null until updateTemperature runs, so a symptom adapter built before then is created
    // with null.
    private var temperatureItem: TemperatureMedicationDataClass? = null

    // Assigned when the reading row is bound, and updateTemperature waits for this before pushing
    // data.
    private lateinit var readingBinding: LatestTemperatureSingleReadingBinding

    private lateinit var symptomBinding: SymptomsBinding

    // Only assigned in bind, and updateImageUrl reads it without checking, so that call must come
    // after the additional-information row is bound or the lateinit access throws.
    private lateinit var additionalInformationBinding: DashboardClickBinding

    // Keyed by adapter position and overwritten whenever that position is bound again.
    private val mBinding = HashMap<Int, SymptomsBinding>()
    private val symptomsListMap = HashMap<Int, List<SymptomsItem>?>()
    private val symptomAdapterMap = HashMap<Int, SymptomsItemAdapter?>()


    // Keeps tmdc.listSymptoms as a comma-joined list of display texts in check order, then adjusts
    // the "don't remember" entry in the checklist. With a null tmdc the string is untouched and
    // neither adjustment runs. Example: checking Cough then Fever gives "Cough,Fever".
    fun onCheckChange(
        item: SymptomsItem,
        tmdc: TemperatureMedicationDataClass?,
        positionInAdapter: Int,
    ) {
        if (item.isCheckable) {
            //check if the item is first element?
            if (tmdc?.listSymptoms.isNullOrBlank() || tmdc?.listSymptoms.isNullOrEmpty()) {
                // A null, empty or blank string means the checked symptom becomes the first entry.
                tmdc?.listSymptoms = item.displayText
            } else if (tmdc != null && tmdc.listSymptoms?.split(",")?.contains(item.displayText) == false) {
                // Appends only when no exact entry matches, so checking Cough again leaves
                // "Cough,Fever" as it is.
                tmdc.listSymptoms += "," + item.displayText
            }

        } else {
            // The substring test only gates the work, and the filter below removes exact entries
            // only.
            if (tmdc != null && tmdc.listSymptoms?.contains(item.displayText) == true) {
                // Entries equal to "X" are dropped. Unchecking Fever turns "Cough,Fever" into
                // "Cough".
                tmdc.listSymptoms = tmdc
                    .listSymptoms?.split(",")
                    ?.filter { it != item.displayText }?.joinToString(",")
            }
        }

        // A single real symptom is selected: drop the "don't remember" option
        if (tmdc != null && !tmdc.listSymptoms.isNullOrBlank() && !tmdc.listSymptoms.isNullOrEmpty() &&
            tmdc.listSymptoms?.split(",")?.size == 1 &&
            tmdc.listSymptoms?.contains(DONT_REMEMBER) == false
        ) {
            // Exactly one entry, such as "Cough" after checking Cough alone, removes the option
            // from the checklist. With two or more entries neither block runs and the checklist
            // stays as it is.
            val symptomsBinding = mBinding[positionInAdapter]
            val currentList = symptomBinding.mSymptoms?.toMutableList()
            val listChanged = addDontRemember(false, currentList, symptomBinding.mAdapter)
            if (listChanged != null) {
                symptomBinding.setSymptoms(listChanged.toList())
            }
            return
        }

        // Nothing selected: offer the "don't remember" option
        if (tmdc != null && tmdc.listSymptoms != null &&
            (tmdc.listSymptoms.isNullOrBlank() || tmdc.listSymptoms.isNullOrEmpty())
        ) {
            // Reached when the string is non-null but empty or blank. For example, unchecking the
            // last symptom filters "Cough" down to an empty list, which joins as "", so the option
            // is added back.
            val symptomsBinding = mBinding[positionInAdapter]
            val currentList = symptomBinding.mSymptoms?.toMutableList()
            val listChanged = addDontRemember(true, currentList, symptomBinding.mAdapter)
            if (listChanged != null) {
                symptomBinding.setSymptoms(listChanged.toList())
            }
        }
    }


    private fun getBinding(parent: ViewGroup, @LayoutRes layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)

    // The position itself is the view type, so createBinding fixes the row order: position 0 is
    // additional information, 1 the reading, 2 the symptoms and 3 the medication row.
    override fun viewType(position: Int): Int = position

    // Mutates the given list in place and returns it. When result is true, a "don't remember" item
    // is appended unless one is already present. When it is false, every such item is removed. The
    // child adapter refresh is posted to the main thread.
    private fun addDontRemember(
        result: Boolean,
        listSymptom: MutableList<SymptomsItem>?,
        adapter: SymptomsItemAdapter?
    ): MutableList<SymptomsItem>? {
        var isValueChanged = false
        // Marked as changed even if the item already exists, so adding always posts a refresh.
        if (result) {
            isValueChanged = true
            var isChecked = true
            listSymptom?.forEach {
                if (it.displayText == DONT_REMEMBER) {
                    isChecked = false
                }
            }
            if (isChecked) {
                // The new item's id is the current size, so a five-item list gives it id 5, its
                // own index.
                listSymptom?.add(SymptomsItem(listSymptom.size, false, DONT_REMEMBER))
            }
        } else {
            // removeAll is true only if something was removed, so a removal with no match posts no
            // refresh.
            if (listSymptom?.removeAll { it.displayText == DONT_REMEMBER } == true) {
                isValueChanged = true
            }
        }
        appExecutors.mainThreadExecutor.execute {
            if (isValueChanged) {
                adapter?.submitList(listSymptom)
                adapter?.notifyDataSetChanged()
            }
        }
        return listSymptom
    }


    override fun bind(binding: ViewDataBinding, item: Int, position: Int, type: Int) {
        if (binding is SymptomsBinding) {
            mBinding[position] = binding

            binding.apply {
                symptomBinding = this
                setCallback(this@LatestSingleReadingAdapter)

                // A fresh child adapter is built on every bind of the symptom row. It is seeded
                // with the reading held at that moment and sends checks to onCheckChange.
                val symptomsAdapter = SymptomsItemAdapter(
                    appExecutors,
                    temperatureData = temperatureItem,
                    checkCallback = ::onCheckChange
                )
                val list = prepareSymptomsList()
                symptomsAdapter.submitList(list)
                setSymptoms(list)
                setAdapter(symptomsAdapter)
                symptomsListMap[position] = list
                symptomAdapterMap[position] = symptomsAdapter
            }
        } else if (binding is LatestTemperatureSingleReadingBinding) {
            readingBinding = binding
            binding.apply {
                setEnabled(isCelsiusUnit)
            }
        } else if (binding is DashboardClickBinding) {
            additionalInformationBinding = binding
            binding.setCallback(this)
        }
    }

    // Any type other than 0 to 3 falls back to the additional-information layout.
    override fun createBinding(parent: ViewGroup, type: Int): ViewDataBinding {
        return when (type) {
            1 -> getBinding(parent, R.layout.latest_temperature_single_reading)
            2 -> getBinding(parent, R.layout.layout_temperature_symptoms)
            0 -> getBinding(parent, R.layout.layout_temperature_additional_information)
            3 -> getBinding(parent, R.layout.add_medication_layout)
            else -> getBinding(parent, R.layout.layout_temperature_additional_information)
        }
    }

    // Each id is the item's index in symptomsList, so ["Cough", "Fever"] gives ids 0 and 1.
    private fun prepareSymptomsList(): MutableList<SymptomsItem> {
        val list = mutableListOf<SymptomsItem>()
        for (index in symptomsList.indices) {
            list.add(SymptomsItem(index, displayText = symptomsList[index]))
        }
        return list
    }

    // Stores the reading so that later symptom binds use it. Then it pushes the reading to the
    // reading row and, if bound, the symptom row, and redraws every row.
    fun updateTemperature(temperatureItem: TemperatureMedicationDataClass) {
        this.temperatureItem = temperatureItem
        if (::readingBinding.isInitialized) {
            readingBinding.apply {
                setMedication(temperatureItem)
            }
            if (::symptomBinding.isInitialized) {
                symptomBinding.apply {
                    setMedication(temperatureItem)
                }
            }
            notifyDataSetChanged()
        } else {
            // Bindings not created yet: retry after a second on the main thread
            CoroutineScope(Dispatchers.IO).launch {
                // The retry calls this method again, so it repeats once a second until the reading
                // row has been bound.
                delay(TimeUnit.SECONDS.toMillis(1))
                withContext(Dispatchers.Main) {
                    updateTemperature(temperatureItem)
                }
            }
        }
    }

    fun updateImageUrl(imagePath: String) {
        additionalInformationBinding.apply {
            setText(imagePath)
        }
    }

    // Passes the row's click type through unchanged.
    override fun clickEventCallBack(type: String) {
        clickAdditionalCallback?.invoke(type)
    }

    // Asks the host to add a new symptom, tagging the call "add_new_symptom" and passing no
    // reading or helper.
    override fun updateList(symptom: String) {
        //update the list....
        repoClickCallback?.invoke(null, symptom, null, "add_new_symptom")
    }

}
