/*
 * Shows one profile's temperature and medication timeline as a list of trend rows, with share,
 * edit and delete actions. The profile and data source come from the navigation argument
 * `feverCycleData`. On activity creation the fragment sets up the toolbar and adapter, then starts
 * two observed loads. The profile load fills the header and the row age. The cached combined
 * records go through `dataHelper.prepareTrendList` into `viewModel` and then the adapter. Row
 * callbacks lead either to an edit screen or to a confirm-then-delete flow, which first marks the
 * row as loading and later updates it from the delete result. The companion handlers receive the
 * fragment explicitly and rely on `mBinding` and `adapter` already being assigned.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation

import app.config.LoadingDialog
import app.di.SyncMarker
import app.support2.LifecycleBoundValue
import app.databinding.TemperatureTrendBinding
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureTrendListAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.smartLiving.thermometer.HealthType
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass

class TemperatureTrendListFragment : TemperatureMedicationMergeFragment(), SyncMarker, DashboardClickEventCallback {

    /**
     * Assigned in onCreateView and read from onActivityCreated onward, so reading it before the
     * view exists throws an uninitialized-property error.
     */
    lateinit var mBinding: LifecycleBoundValue<TemperatureTrendBinding>
    /**
     * Assigned in onActivityCreated before any load is started, because every companion handler
     * dereferences it.
     */
    lateinit var adapter: TemperatureTrendListAdapter
    /**
     * Recomputed on each access and null once the view is gone. Callers use `?.apply`, so
     * navigation is skipped silently rather than failing.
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

    /**
     * Parsed from the arguments on first use only; `requireArguments()` throws if the fragment was
     * created without arguments.
     */
    private val feverCycleData: TimelineFeverCycleDataItem by lazy {
        TemperatureTrendListFragmentArgs.fromBundle(requireArguments()).item
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireActivity() as AppCompatActivity).setSupportActionBar(mBinding.value.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (requireActivity() as MainActivity).toggleTopView(false)
        (requireActivity() as MainActivity).toggleFlavourBottomView(false)
        mBinding.value.setTemperature(feverCycleData.displayText)
        // The row click handler is passed as a function reference, so row actions from the adapter
        // come back to handleListCallBack.
        adapter = TemperatureTrendListAdapter(executors, isCelsiusUnit, ::handleListCallBack)
        mBinding.value.setAdapter(adapter)

        // Both loads start only after the adapter exists, since their results are written into it.
        getProfileDetails()
        getTemperatureList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the framework would not call onPrepareOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TemperatureTrendBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_temperature_trend_list, container, false)
        binding.lifecycleOwner = this
        binding.setClickCallback(this)
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // `android.R.id.home` is the up arrow enabled in onActivityCreated. It is consumed
        // (returns true) even when there is no view to navigate from.
        return if (item.itemId == android.R.id.home) {
            navController?.apply {
                popBackStack()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every menu item before display, so the toolbar keeps only the up arrow.
        menu.clear()
    }

    override fun onResume() {
        super.onResume()
        hubbleAnalyticsManager.setScreen(activity, "Temperature Timeline")
    }

    private fun getProfileDetails() {
        // Observed with the view lifecycle, so results arriving after the view is destroyed are
        // not delivered.
        getProfileDetails(feverCycleData.profileID).observe(viewLifecycleOwner) { onProfileLoaded(this, it) }
    }

    private fun getTemperatureList() {
        // This dialog is dismissed only in onTrendsPrepared, after the prepared list arrives.
        LoadingDialog.show(context, getString(R.string.please_wait), false)
        // Reads the combined temperature and medication records from cache only; the result is
        // handed to onTemperatureListLoaded.
        getTemperatureMedicationCombinedData(feverCycleData.profileID, TrackerUtil.ResponseType.CACHE_ONLY, feverCycleData).observe(viewLifecycleOwner) { onTemperatureListLoaded(this, it) }
    }

    private fun updateTemperatureList(list: List<TemperatureMedicationDataClass>) {
        // The prepared trend rows are observed and passed to onTrendsPrepared.
        dataHelper.prepareTrendList(list, 2)
            .observe(viewLifecycleOwner) { onTrendsPrepared(this, it) }
    }

    /**
     * Only the "share" type is acted on; any other string is ignored.
     */
    override fun clickEventCallBack(type: String) {
        when (type) {
            "share" -> {
                // The check uses the trend rows already stored in `viewModel`, so sharing is
                // refused until a prepared list has arrived.
                if (viewModel.allTrendsData.isEmpty()) {
                    SnackbarUtils.showSnackbarText(context, getString(R.string.no_data_present_to_share), 0)
                } else {
                    navController?.apply {
                        val action = TemperatureTrendListFragmentDirections.showTemperatureShareFragment(
                            feverCycleData,
                            "list_page_share",
                            "share_both"
                        )
                        navigate(action)
                    }
                }
            }
        }
    }

    /**
     * `pos` is the adapter position; the delete path later uses it both for the row status and for
     * removal from `viewModel`.
     */
    fun handleListCallBack(tmdc: TemperatureMedicationDataClass, type: String, pos: Int) {
        when (type) {
            "delete_item" -> showRemoveDialog(tmdc, pos)
            "edit_item" -> {
                goToEditPage(tmdc)
            }
        }
    }

    private fun goToEditPage(tmdc: TemperatureMedicationDataClass) {
        // Only thermometer and medication entries have an edit screen. Each receives the profile
        // id and the entry itself.
        when (tmdc.type) {
            HealthType.SMART_THERMOMETER -> {
                navController?.apply {
                    val action = TemperatureTrendListFragmentDirections.showManualTemperatureFragment(
                        feverCycleData.profileID,
                        tmdc
                    )
                    navigate(action)
                }
            }
            HealthType.MEDICATION -> {
                navController?.apply {
                    val action = TemperatureTrendListFragmentDirections.showManualMedicationFragment(
                        feverCycleData.profileID,
                        tmdc
                    )
                    navigate(action)
                }
            }
            else -> {
                // Do nothing
            }
        }
    }

    private fun showRemoveDialog(tmdc: TemperatureMedicationDataClass, pos: Int) {
        // Returns early when detached, since `requireContext()` below would throw.
        if (context == null) return

        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogTheme)
        builder.setTitle(R.string.delete)
            .setMessage(R.string.delete_confirmation_msg)
            .setPositiveButton(
                R.string.yes
            ) { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The confirmation dialog is closed before the delete starts, so the row's loading
                // state is what remains visible.
                getDeleteTimelineData(tmdc, pos)
            }
            .setNegativeButton(
                R.string.no
            ) { dialog: DialogInterface?, which: Int -> onRemoveDialogCancelled(dialog, which) }
        val remove_alarm_dialog = builder.create()
        remove_alarm_dialog.show()
    }

    private fun getDeleteTimelineData(tmdc: TemperatureMedicationDataClass, pos: Int) {
        // The row shows LOADING until onDeleteStatusChanged replaces it with SUCCESS or ERROR.
        adapter.updateStatus(Status.LOADING, pos)
        viewModel.deleteTemperatureMedicationData(tmdc)
            .observe(viewLifecycleOwner) { deleteStatus -> onDeleteStatusChanged(this, pos, deleteStatus) }
    }

    companion object {
        /**
         * Stores the rows in `viewModel` first, then clears the adapter's map and submits the
         * stored list, so the adapter and `viewModel` hold the same list.
         */
        private fun onTrendsPrepared(
            fragment: TemperatureTrendListFragment,
            list: List<TemperatureTrendsDataItem>
        ) {
            LoadingDialog.dismiss()
            fragment.viewModel.setTrendsList(list)
            fragment.adapter.clearTrendListMap()
            fragment.adapter.submitList(fragment.viewModel.allTrendsData)
        }

        private fun onTemperatureListLoaded(
            fragment: TemperatureTrendListFragment,
            list: List<TemperatureMedicationDataClass>?
        ) {
            // A null result is ignored and nothing is prepared.
            list?.let {
                fragment.updateTemperatureList(list)
            }
        }

        private fun onProfileLoaded(
            fragment: TemperatureTrendListFragment,
            response: ProfileRegistrationResponse
        ) {
            // The header's avatar takes the profile id (status) and picture path (date); its title
            // takes the name (unit).
            fragment.mBinding.value.setStatus(response.id)
            fragment.mBinding.value.setUnit(response.name)
            fragment.mBinding.value.setDate(response.picturePath)
            // The age from the date of birth goes to the adapter for its rows.
            val profileAge = NorleRaUtils.calculateAgeFromBirthDate(response.dob)
            fragment.adapter.setProfileAge(profileAge)
        }

        /**
         * Any failure while dismissing is printed and not rethrown.
         */
        private fun onRemoveDialogCancelled(dialog: DialogInterface?, i: Int) {
            try {
                dialog?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Delete Status changed for this fragment
         */
        @JvmStatic fun onDeleteStatusChanged(
            fragment: TemperatureTrendListFragment,
            pos: Int,
            success: Boolean
        ) {
            // On success the row at `pos` is dropped from the `viewModel` data, the adapter map is
            // cleared and the whole list is redrawn. On failure only that row's status changes and
            // the data stays.
            if (success) {
                fragment.adapter.updateStatus(Status.SUCCESS, pos)
                fragment.hubbleAnalyticsManager.logSimpleEvent("tr_temperature_del")
                SnackbarUtils.showSnackbarText(fragment.context, fragment.getString(R.string.delete_success_msg), 0)
                fragment.viewModel.removeTrendsDataFromList(pos)
                fragment.adapter.clearTrendListMap()
                fragment.adapter.notifyDataSetChanged()
            } else {
                fragment.adapter.updateStatus(Status.ERROR, pos)
                SnackbarUtils.showSnackbarText(fragment.context, fragment.getString(R.string.delete_fail), 0)
            }
        }
    }
}
