/*
 * Shows one child profile's fever-cycle timeline: once the view exists, it reads the profile ID
 * from the navigation arguments, builds the list adapter and loads the profile details. Those
 * details set profileAge and then start the network-first temperature and medication fetch, which
 * dataHelper turns into timeline items for the adapter. A loading dialog covers the time from the
 * fetch to the prepared list. Tapping an item opens the trends report, the help icon opens a web
 * page, and the toolbar's up button pops the back stack.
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
import androidx.navigation.Navigation
import app.config.LoadingDialog
import app.databinding.FeverTimelineBinding
import app.di.SyncMarker
import app.support2.LifecycleBoundValue
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TimelineFeverCycleAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

/**
 * Screen for one profile's fever cycle, relying on helpers and state from
 * TemperatureMedicationMergeFragment.
 */
class TimelineFeverCycleFragment : TemperatureMedicationMergeFragment(), SyncMarker {

    /**
     * Read from the navigation arguments in onActivityCreated; reading it before that throws
     * because it is lateinit.
     */
    private lateinit var profileID: String
    lateinit var mBinding: LifecycleBoundValue<FeverTimelineBinding>
    private val arguments by lazy {
        TimelineFeverCycleFragmentArgs.fromBundle(
            requireArguments()
        )
    }
    lateinit var adapter: TimelineFeverCycleAdapter

    /**
     * Returns null once the view is gone, so navigation calls after that do nothing.
     */
    private fun getNavController(): NavController? {
        return view?.let { Navigation.findNavController(it) }
    }

    /**
     * Each emission updates the header bindings, recomputes profileAge from the birth date and
     * then fetches the temperature list, so the list fetch always follows an age value.
     */
    private fun getProfileDetails() {
        getProfileDetails(profileID).observe(viewLifecycleOwner, { response ->
            mBinding.value.setNotes(response.name)
            mBinding.value.setDateText(response.id)
            mBinding.value.setTitle(response.picturePath)
            profileAge = NorleRaUtils.calculateAgeFromBirthDate(response.dob)
            getTemperatureList()
        })
    }

    /**
     * Passes the item to the trends report with this screen's profileID in place of the one the
     * item holds.
     */
    fun handleAdapterClickEvent(item: TimelineFeverCycleDataItem) {
        getNavController()?.navigate(
            TimelineFeverCycleFragmentDirections.showReportsTrendFragment(item.copy(profileID = profileID))
        )
    }

    private fun getTemperatureList() {
        // Shown here and dismissed only when the prepared list arrives, or when the fragment is
        // destroyed.
        LoadingDialog.show(context, getString(R.string.please_wait), false)
        getTemperatureMedicationCombinedData(profileID, TrackerUtil.ResponseType.NETWORK_FIRST, null).observe(
            viewLifecycleOwner,
            { response ->
                response?.let { payload ->
                    populateCycleData(payload)
                }
            }
        )
    }

    private fun populateCycleData(payload: List<TemperatureMedicationDataClass>) {
        // This reads profileAge, which the profile details set before they fetch the list.
        dataHelper.prepareFeverCycle(payload, profileID, profileAge).observe(
            viewLifecycleOwner,
            {
                LoadingDialog.dismiss()
                adapter.submitList(it)
            }
        )
    }
    /**
     * Assigned when the profile details arrive, before the temperature list is fetched.
     */
    private lateinit var profileAge: ChildAge

    /**
     * mBinding already exists here because onCreateView runs first.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireActivity() as AppCompatActivity).run {
            setSupportActionBar(mBinding.value.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        (requireActivity() as MainActivity).apply {
            toggleTopView(false)
            toggleFlavourBottomView(false)
        }

        // Must be set before the adapter callback or getProfileDetails can read it.
        profileID = arguments.profileID
        adapter = TimelineFeverCycleAdapter(
            executors,
            isCelsiusUnit,
            ::handleAdapterClickEvent
        )
        mBinding.value.setAdapter(adapter)
        getProfileDetails()
        getThermometerImageList(profileID)

        mBinding.value.icon.setOnClickListener {
            hubbleAnalyticsManager.logSimpleEvent("FeverCycleWeblink Tracker") // click event
            getNavController()?.navigate(
                TimelineFeverCycleFragmentDirections.showWebPageFragment(
                    FEVER_CYCLE_WEB_PAGE,
                    this.getString(R.string.fever_cycle_help)
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding is wrapped in LifecycleBoundValue, and its lifecycle owner is set so bound data
        // follows this fragment.
        val binding: FeverTimelineBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_timeline_fever_cycle,
            container,
            false
        )
        binding.lifecycleOwner = this
        mBinding = LifecycleBoundValue(this, binding)

        return binding.root
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closes a dialog left open if the list never arrived.
        LoadingDialog.dismiss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                getNavController()?.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing the menu leaves only the up arrow, which onOptionsItemSelected handles.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        hubbleAnalyticsManager.logSimpleEvent("FeverCycle Tracker")// visit page
    }
}
