/*
 * Shows a three-entry report menu for one fever cycle that arrives through the navigation
 * arguments. Tapping an entry opens a list, chart or share screen and passes it the same cycle.
 * onCreateView inflates the binding and wraps it in LifecycleBoundValue. onActivityCreated later
 * reads that binding to install the toolbar, hide MainActivity's top and bottom views, and submit
 * the entries to the adapter. The options menu is switched on in onCreate and emptied in
 * onPrepareOptionsMenu, so only the up arrow acts, and it pops the back stack.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.core.AppExecutors
import app.databinding.TimelineReportBinding
import app.di.SyncMarker
import app.navigation.BaseFragment
import app.support2.LifecycleBoundValue
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TimelineReportViewAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem
import com.jalbebex.care.R
import com.jalbebex.sdk.smartLiving.thermometer.TimelineReportTrendsData
import javax.inject.Inject

class TimelineReportsTrendFragment : BaseFragment(), SyncMarker {

    /**
     * Assigned only in onCreateView, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: LifecycleBoundValue<TimelineReportBinding>

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * The arguments are read on first use rather than at construction, when they may not be
     * attached yet; requireArguments throws if the fragment has none.
     */
    private val feverCycleData: TimelineFeverCycleDataItem by lazy {
        TimelineReportsTrendFragmentArgs.fromBundle(requireArguments()).item
    }

    /**
     * Created in onActivityCreated, once the callback and executors are available.
     */
    lateinit var adapter: TimelineReportViewAdapter

    // Each item's tag decides which report screen is opened.
    private fun adapterCallback(timelineTrend: TimelineReportTrendsData?) {
        // A null entry or an unrecognised tag falls through to the empty branch and nothing is
        // navigated.
        when (timelineTrend?.tag) {
            "list_view" -> {
                val actionShowTemperatureListFragment =
                    TimelineReportsTrendFragmentDirections.showTemperatureListFragment(feverCycleData)
                gotoDestination(actionShowTemperatureListFragment)
            }
            "chart_view" -> {
                val actionShowTemperatureChartFragment =
                    TimelineReportsTrendFragmentDirections.showTemperatureChartFragment(feverCycleData)
                gotoDestination(actionShowTemperatureChartFragment)
            }
            "share" -> {
                // The share screen receives the two fixed strings "share_all" and "share_both"
                // along with the cycle.
                val action =
                    TimelineReportsTrendFragmentDirections.showTemperatureShareFragment(feverCycleData,"share_all",
                        "share_both")
                gotoDestination(action)
            }
            else -> {}
        }
    }

    private val navController: NavController?
        get() {
            // Returns null whenever the fragment has no view, such as before onCreateView or after
            // the view is destroyed, so navigation and back presses are silently ignored then.
            return view?.let { Navigation.findNavController(it) }
        }

    private fun gotoDestination(directions: NavDirections) {
        navController?.navigate(directions)
    }

    /**
     * Entries appear in the order added here, and each tag must exactly match a case in
     * adapterCallback to be clickable; the icon is null if the fragment is detached from its
     * context.
     */
    private fun prepareTimelineList(): MutableList<TimelineReportTrendsData?> {
        val itemList = arrayListOf<TimelineReportTrendsData?>()
        itemList.add(
            TimelineReportTrendsData(
                context?.getDrawable(R.drawable.avd_timeline_icon),
                getString(R.string.list_view),
                "list_view"
            )
        )
        itemList.add(
            TimelineReportTrendsData(
                context?.getDrawable(R.drawable.ic_trends_chart_icon),
                getString(R.string.chart_view),
                "chart_view"
            )
        )
       itemList.add(
           TimelineReportTrendsData(
               context?.getDrawable(R.drawable.avd_share_timeline_icon),
               getString(R.string.share),
               "share"
           )
       )
        return itemList
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity()
        (activity as AppCompatActivity).setSupportActionBar(mBinding.value.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as MainActivity).toggleTopView(false)
        activity.toggleFlavourBottomView(false)
        val timelinesTrends = prepareTimelineList()
        mBinding.value.title = feverCycleData.displayText
        adapter = TimelineReportViewAdapter(appExecutors, ::adapterCallback)
        mBinding.value.adapter = adapter
        adapter.submitList(timelinesTrends)

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected and onPrepareOptionsMenu are never invoked for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<TimelineReportBinding>(
            inflater, R.layout.fragment_timeline_reports_trend, container, false
        )
        // Lets LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        mBinding = LifecycleBoundValue<TimelineReportBinding>(this, binding)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // This is the up arrow enabled in onActivityCreated.
            android.R.id.home -> {
                navController?.popBackStack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes any items contributed by the activity or by other fragments.
        menu.clear()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
