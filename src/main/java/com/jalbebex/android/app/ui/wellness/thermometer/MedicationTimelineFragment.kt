/*
 * Shows one profile's medication records as a trend list and sends the list's edit and delete
 * actions, and the screen's add and share buttons, to navigation or deletion. onCreateView
 * inflates the binding and wraps it in mBinding. onActivityCreated then sets up the toolbar,
 * builds the adapter and starts two loads: profile details, which fill the header and give the
 * adapter an age, and the medication list. Loaded records pass through dataHelper.prepareTrendList
 * and are stored in the activity-scoped view model. The view model's allTrendsData is what the
 * adapter shows and what the share check reads, and a successful delete removes its row there
 * before the adapter redraws.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.config.LoadingDialog
import app.core.AppExecutors
import app.databinding.FragmentMedicationTimelineBinding
import app.di.SyncMarker
import app.navigation.BaseFragment
import app.support2.LifecycleBoundValue
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import javax.inject.Inject

/**
 * Implements DashboardClickEventCallback so that the clicks the layout reports through the
 * binding, wired in onCreateView, reach clickEventCallBack.
 */
class MedicationTimelineFragment : BaseFragment(), SyncMarker,
    DashboardClickEventCallback {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity through activityViewModels, so its stored trend list outlives this
     * fragment's view and is shared with other fragments of the same activity that ask for this
     * type.
     */
    private val viewModel: TemperatureMedicationViewModel by activityViewModels { viewModelFactory }

    private val profileViewModel: HubbleProfileViewModel by activityViewModels { viewModelFactory }

    /**
     * Built on first use in onResume, so the context and preference helpers are read at that point
     * rather than when the fragment is constructed.
     */
    private val feedBackUtil by lazy {
        ThermometerAppReview(
            context, userSharedPrefUtil, mHubbleRemoteConfigUtil, hubbleAnalyticsManager,
            mBackUpUserSharedPrefUtil
        )
    }

    /**
     * Read lazily from the navigation arguments; requireArguments throws if the fragment was
     * created without any.
     */
    val profileID: String by lazy {
        MedicationTimelineFragmentArgs.fromBundle(requireArguments()).profileID
    }


    private lateinit var adapter: TemperatureTrendListAdapter

    val dataHelper by lazy {
        ThermometerDataHelper(executors)
    }

    @Inject
    lateinit var executors: AppExecutors

    /**
     * Assigned in onCreateView; reading it before then throws because the lateinit is still
     * uninitialized.
     */
    lateinit var mBinding: LifecycleBoundValue<FragmentMedicationTimelineBinding>

    /**
     * Marks the row as loading at once, then waits for the view model's result, which
     * onDeleteStatusChanged turns into a success or error state for the same position.
     */
    private fun getDeleteTimelineData(
        temperatureMedicationDataClass: TemperatureMedicationDataClass,
        position: Int,
    ) {
        adapter.updateStatus(Status.LOADING, position)

        // Observed with viewLifecycleOwner, so a result that arrives after the view is destroyed
        // is not delivered.
        viewModel.deleteTemperatureMedicationData(
            temperatureMedicationDataClass
        )
            .observe(
                viewLifecycleOwner
            ) { deleteStatus: Boolean -> onDeleteStatusChanged(position, deleteStatus) }
    }

    private fun getMedicationList(profileID: String, responseType: TrackerUtil.ResponseType) {
        // The loading dialog opened here is closed in onTrendsListUpdated once the trend items are
        // ready.
        LoadingDialog.show(context, getString(R.string.please_wait), false)
        viewModel.getMedicationData(profileID, responseType)
            .observe(
                viewLifecycleOwner
            ) { list: List<TemperatureMedicationDataClass>? ->
                onMedicationListLoaded(
                    list
                )
            }
    }

    /**
     * Returns null when the view is gone, so the navigation calls below are skipped instead of
     * throwing.
     */
    private fun getNavController(): NavController? {
        return view?.let { Navigation.findNavController(it) }
    }

    private fun handleListCallBack(
        temperatureMedicationDataClass: TemperatureMedicationDataClass,
        clickEvent: String,
        position: Int,
    ) {
        // The action strings come from the adapter's callback; any value other than these two is
        // ignored.
        if (clickEvent == "delete_item") {
            showRemoveDialog(temperatureMedicationDataClass, position)
        } else if (clickEvent == "edit_item") {
            // Opens the manual entry screen with the chosen record, so it edits that record; the
            // add button passes null instead.
            getNavController()?.let { navController ->
                val action =
                    MedicationTimelineFragmentDirections.showManualMedicationFragment(
                        profileID, temperatureMedicationDataClass
                    )
                navController.navigate(action)
            }
        }
    }


    private fun showRemoveDialog(
        temperatureMedicationDataClass: TemperatureMedicationDataClass,
        position: Int,
    ) {
        // Returns early once detached, because requireContext on the next line would throw.
        context ?: return
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogTheme)
        builder.setTitle(R.string.delete)

        builder.setMessage(R.string.delete_confirmation_msg)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                // Deletion starts only after the user confirms; the negative button only closes
                // the dialog.
                getDeleteTimelineData(
                    temperatureMedicationDataClass, position
                )
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        val dialog = builder.create()
        dialog.show()
    }

    private fun updateTemperatureList(timelineData: List<TemperatureMedicationDataClass>) {
        // Converts the raw records into trend items through the helper; the result arrives as an
        // observed value and goes to onTrendsListUpdated.
        dataHelper.prepareTrendList(
            timelineData, 2
        )
            .observe(viewLifecycleOwner) { list: List<TemperatureTrendsDataItem> ->
                onTrendsListUpdated(
                    list
                )
            }
    }

    /**
     * Handles the layout's buttons by name: add opens the manual entry screen with no record, and
     * share opens the share screen only when trend data exists.
     */
    override fun clickEventCallBack(type: String) {
        if (type == "add_medication_manual") {
            getNavController()?.let { navController ->
                val action =
                    MedicationTimelineFragmentDirections.showManualMedicationFragment(profileID, null)
                navController.navigate(action)
            }
        } else if (type == "share") {
            // Checks the trend list held by the view model, not the adapter; when it is empty a
            // snackbar is shown and nothing navigates.
            if (viewModel.allTrendsData.isEmpty()) {
                SnackbarUtils.showSnackbarText(
                    context, getString(R.string.no_data_present_to_share), 0
                )
            } else {

                // The share screen receives only the profile ID and a type, plus two tag strings,
                // not the records themselves.
                val timelineFeverCycleDataItem = TimelineFeverCycleDataItem(
                    type = 2,
                    profileID = profileID
                )
                getNavController()?.let { navController ->
                    val action =
                        MedicationTimelineFragmentDirections.showMedicationShareFragment(
                            timelineFeverCycleDataItem, "list_page_share", "share_medication"
                        )
                    navController.navigate(action)
                }

            }
        }
    }

    fun getProfileDetails(profileID: String) {
        // A null result is ignored, so the header keeps whatever it showed before.
        profileViewModel.getProfileDetails(profileID).observe(viewLifecycleOwner) {
            it?.let { it1 -> onProfileDetailsLoaded(it1) }
        }
    }


    /**
     * Runs after onCreateView, so mBinding is already set; the host must be both an
     * AppCompatActivity and a MainActivity, or the casts throw ClassCastException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireActivity() as AppCompatActivity).let {
            it.setSupportActionBar(mBinding.value.toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setDisplayShowHomeEnabled(true)
        }

        (requireActivity() as MainActivity).apply {
            this.toggleTopView(false)
            this.toggleFlavourBottomView(false)
        }

        viewModel.init(context)
        // Built before the loads below start, because both load callbacks and the delete result
        // use the adapter.
        adapter = TemperatureTrendListAdapter(executors,false) { item: TemperatureMedicationDataClass, action: String, position: Int ->
            handleListCallBack(
                item, action, position
            )
        }
        mBinding.value.setTrendAdapter(adapter)

        getProfileDetails(profileID)
        // Requests the list with NETWORK_FIRST; only a non-null result is turned into trend items.
        getMedicationList(profileID, TrackerUtil.ResponseType.NETWORK_FIRST)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        val binding: FragmentMedicationTimelineBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_medication_timeline, container, false
        )

        binding.lifecycleOwner = this
        binding.setClickCallback(this)
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow, enabled in onActivityCreated, behaves like the back button.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every menu item, so the toolbar shows no options left over from other screens.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the feedback check repeats whenever the screen comes back to the
        // front.
        feedBackUtil.checkAndShowFeedback()
        hubbleAnalyticsManager.setScreen(activity, "Medication Timeline")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun onMedicationListLoaded(temperatureMedicationDataList: List<TemperatureMedicationDataClass>?) {
        if (temperatureMedicationDataList == null) {
            return
        }
        updateTemperatureList(temperatureMedicationDataList)
    }

    /**
     * Takes the list position captured when the delete was requested, not a position looked up
     * again afterwards.
     */
    fun onDeleteStatusChanged(position: Int, deleteStatus: Boolean) {
        if (deleteStatus) {
            adapter.updateStatus(Status.SUCCESS, position)
            hubbleAnalyticsManager.logSimpleEvent("tr_medication_del")
            SnackbarUtils.showSnackbarText(
                context, getString(R.string.delete_success_msg), 1
            )
            // Drops the entry at that position from the view model's list, then clears the
            // adapter's map and redraws every row instead of animating one removal.
            viewModel.removeTrendsDataFromList(position)
            adapter.clearTrendListMap()
            adapter.notifyDataSetChanged()
        } else {
            adapter.updateStatus(Status.ERROR, position)
            SnackbarUtils.showSnackbarText(
                context, getString(R.string.delete_fail), 1
            )
        }
    }

    private fun onProfileDetailsLoaded(it: ProfileRegistrationResponse) {
        it.let {
            // Header, footer and subtitle take the picture path, id and name of the loaded
            // profile.
            mBinding.value.setHeaderText(it.picturePath)
            mBinding.value.setFooterText(it.id)
            mBinding.value.setSubtitleText(it.name)
            val calculateAgeFromBirthDate =
                NorleRaUtils.calculateAgeFromBirthDate(it.dob)
            // The age from the date of birth goes to the adapter, which may already be showing
            // rows when it arrives.
            adapter.setProfileAge(calculateAgeFromBirthDate)
        }
    }

    private fun onTrendsListUpdated(list: List<TemperatureTrendsDataItem>) {
        // Closes the dialog opened in getMedicationList, once for each list that reaches this
        // point.
        LoadingDialog.dismiss()
        viewModel.setTrendsList(list)
        // Clears the adapter's map before the new list is submitted, so the map is rebuilt from
        // the current data.
        adapter.clearTrendListMap()
        adapter.submitList(viewModel.allTrendsData)
    }
}
