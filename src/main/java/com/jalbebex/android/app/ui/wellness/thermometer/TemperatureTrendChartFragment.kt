/*
 * Shows one profile's temperature readings for the fever cycle passed in the navigation arguments
 * as a chart, with a dashboard that describes the selected reading. onCreateView wraps the binding
 * in LifecycleBoundValue. onActivityCreated then sets up the toolbar and chart listener and loads
 * the profile. The profile observer computes profileAge before it requests cached readings, so the
 * age is set before updateGraphData draws the chart. updateGraphData fills mTemperatureList, whose
 * positions are the chart's x values that the selection callbacks use as indexes.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.config.LoadingDialog
import app.databinding.FragmentTemperatureTrendChartBinding
import app.di.SyncMarker
import app.support2.LifecycleBoundValue
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerStoredImage
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

class TemperatureTrendChartFragment : TemperatureMedicationMergeFragment(), SyncMarker,
    OnChartValueSelectedListener, DashboardClickEventCallback {

    lateinit var mBinding: LifecycleBoundValue<FragmentTemperatureTrendChartBinding>
    private lateinit var mTemperatureList: List<TemperatureMedicationDataClass>
    private lateinit var profileAge: ChildAge
    /**
     * Read from the arguments on first use; requireArguments throws if the fragment was created
     * without an arguments bundle.
     */
    private val feverCycleData: TimelineFeverCycleDataItem by lazy {
        val temperatureStatusItem =
            TemperatureTrendChartFragmentArgs.fromBundle(requireArguments()).item
        return@lazy temperatureStatusItem

    }

    /**
     * Null when there is no view, so navigate and popBackStack calls through it then do nothing.
     */
    private val navController: NavController?
        get() {
            val view = view
            return if (view != null) {
                Navigation.findNavController(view)
            } else {
                null
            }
        }

    private fun getProfileDetails() {
        // Every emission refreshes the labels, recomputes the age and starts another temperature
        // request, so a repeated profile emission adds another observer and redraws the chart.
        getProfileDetails(feverCycleData.profileID).observe(viewLifecycleOwner, {
            mBinding.value.setNoteText(it.picturePath)
            mBinding.value.setLabelText(it.name)
            mBinding.value.setTimeText(it.id)
            profileAge = NorleRaUtils.calculateAgeFromBirthDate(it.dob)
            mBinding.value.setBabyItem(profileAge)
            getTemperatureList()
        })

    }

    private fun getTemperatureList() {
        // The dialog is dismissed only when a non-null list arrives; a null emission leaves it
        // showing.
        LoadingDialog.showProgressDialog(context, getString(R.string.please_wait), false)
        getTemperatureMedicationCombinedData(
            feverCycleData.profileID,
            TrackerUtil.ResponseType.CACHE_ONLY,
            feverCycleData
        ).observe(viewLifecycleOwner, {
            if (it != null) {
                LoadingDialog.dismissProgressDialog()
                updateGraphData(it)
            }
        })
    }

    private fun setDefaultSelection() {
        // get maxIndex;
        var maxIndex: Int? = 0
        // maxIndex starts at 0, so the null check is always true here; an empty list takes the
        // else branch and sets maxIndex to null.
        if (mTemperatureList.size > 0 && maxIndex != null) {
            var maxValue = mTemperatureList[0].temperature?.toDouble() ?: 0.0
            for (index in 1 until mTemperatureList.size) {
                val value = mTemperatureList[index].temperature?.toDouble() ?: 0.0
                // Only a strictly greater value moves the index, so ties keep the earliest
                // reading: for 37.2, 38.5, 38.5 the result is index 1. A null temperature counts
                // as 0.0.
                if (java.lang.Double.compare(maxValue, value) < 0) {
                    maxValue = value
                    maxIndex = index
                }
            }
        } else {
            maxIndex = null
        }

        // highlight max Value
        val maxValueHighlight = Highlight((maxIndex?.toFloat() ?: 0f), 0f, 0)
        mBinding.value.chart.highlightValues(arrayOf(maxValueHighlight))

        // fill dashboard
        if (maxIndex != null) {
            // maxIndex is below mTemperatureList.size here, so this lookup stays in range.
            val medicationData = mTemperatureList[maxIndex]
            mBinding.value.setMedicationData(medicationData)

            // get the image for date text
            val imageData = ThermometerStoredImage.getImageData(
                medicationData.profileID, medicationData.timeStamp
            )
            // Null when no stored image matches the profile and timestamp, which clears the date
            // text.
            mBinding.value.setDateText(imageData?.thumbnail_link)
        }
    }

    private fun updateGraphData(list: List<TemperatureMedicationDataClass>) {

        // remove entries without temperature
        val temperatureMedicationDataClasses = ArrayList<TemperatureMedicationDataClass>()
        // Readings without a temperature are dropped before sorting, so no chart point exists for
        // them and indexes skip them.
        for (item in list) {
            if (item.temperature != null) {
                temperatureMedicationDataClasses.add(item)
            }
        }

        // sort the items by time
        mTemperatureList = temperatureMedicationDataClasses.sortedBy { it.timeStamp }

        // draw chart
        dataHelper.populateChart(
            requireContext(),
            mBinding.value.chart,
            isCelsiusUnit,
            profileAge,
            mTemperatureList
        )
        setDefaultSelection()
        // The no-argument Handler posts to the current thread's looper, here the one running the
        // LiveData observer. Each call to updateGraphData posts another delayed zoom.
        Handler().postDelayed(SwitchRunnable(this), 1000)
    }

    override fun clickEventCallBack(type: String) {
        when (type) {
            "share" -> {
                // The check uses the view model's trend data rather than mTemperatureList, so
                // sharing is blocked only when that collection is empty.
                if (viewModel.allTrendsData.isEmpty()) {
                    SnackbarUtils.showSnackbarText(context, getString(R.string.no_data_present_to_share), 0)
                    return
                }

                navController?.navigate(
                        TemperatureTrendChartFragmentDirections.showTemperatureShareFragment(
                                feverCycleData,
                                "chart_page_share",
                                "share_both"
                        )
                )
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()

        // set Actionbar
        val baseActivity = activity as AppCompatActivity
        // The cast throws unless the host is an AppCompatActivity, and the next block needs a
        // MainActivity. mBinding is already set because onCreateView runs earlier.
        baseActivity.setSupportActionBar(mBinding.value.toolbar)
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setDisplayShowHomeEnabled(true)

        // set top view in main activity
        (activity as MainActivity).apply {
            toggleTopView(false)
            toggleFlavourBottomView(false)
        }
        val binding = mBinding.value

        binding.setUnitText(feverCycleData.displayText)
        binding.setFahrenheit(isCelsiusUnit)
        // Set before the data loads, so a tap on an empty chart reaches onValueSelected with no
        // entry and returns early.
        binding.chart.setOnChartValueSelectedListener(this)
        getProfileDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the toolbar's up button reaches onOptionsItemSelected; onPrepareOptionsMenu
        // clears every item, so only the up arrow remains.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentTemperatureTrendChartBinding>(inflater, R.layout.fragment_temperature_trend_chart, container, false)
        binding.lifecycleOwner = this
        binding.setClickCallback(this)
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    override fun onNothingSelected() {
        // Only the medication data is cleared; the date text from the last selection stays.
        mBinding.value.setMedicationData(null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The press is reported as handled even when navController is null and nothing is popped.
        return if (item.itemId == android.R.id.home) {
            val navController = navController
            navController?.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        hubbleAnalyticsManager.setScreen(activity, "Temperature Trend")
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        if (e == null) return
        // The float x is truncated to an index into mTemperatureList, which assumes the chart was
        // drawn from that list with list positions as x values.
        val index = e.x.toInt()
        val medicationData = mTemperatureList[index]

        // get image for dateText
        mBinding.value.setMedicationData(medicationData)
        val imageData = mBinding.value.let {
            val imageData = ThermometerStoredImage.getImageData(
                medicationData.profileID,
                medicationData.timeStamp
            )
            imageData
        }
        // With no stored image the chain yields null, so setDateText clears any earlier date text.
        imageData?.let {
            it.thumbnail_link
        }.also {
            mBinding.value.setDateText(it)
        }

    }

    companion object {
        /**
         * Holds the fragment until the delayed post runs; the isAdded check stops it from touching
         * the binding after the fragment has been removed.
         */
        private class SwitchRunnable internal constructor(val fragment: TemperatureTrendChartFragment) : Runnable {
            override fun run() {
                if (!fragment.isAdded) {
                    return
                }

                // Zooms by a horizontal factor of 0.25 and a vertical factor of 1 around the
                // centre of the content area, then invalidate redraws the chart.
                fragment.mBinding.value.chart.zoom(
                    0.25f, 1f, fragment.mBinding.value.chart.viewPortHandler.contentCenter.x,
                    fragment.mBinding.value.chart.viewPortHandler.contentCenter.y
                )
                fragment.mBinding.value.chart.invalidate()
            }

        }
    }
}
