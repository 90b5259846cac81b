/*
 * Lets the user enter one or more manual temperature readings for a profile, or edit a single
 * existing reading passed in the navigation arguments. The layout is bound in onCreateView, and
 * onActivityCreated then sets up the toolbar and builds the adapter over the activity-scoped view
 * model's lists. It then either seeds one blank row or loads the passed reading converted to the
 * display unit. The action button runs the checks in a fixed order: all fields, range, no future
 * time, no duplicate time. It then adds the list, updates in place, or deletes the old reading and
 * re-adds it. Each server call returns LiveData that sets the bound status, shows a snackbar and,
 * on success, leaves the screen.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.di.SyncMarker
import app.navigation.BaseFragment
import app.prefs.AppPreferences
import app.config.PermissionUtils
import app.core.AppExecutors
import app.databinding.FragmentManualMedicationBinding
import logging.AppLogger
import app.support2.LifecycleBoundValue
import com.jalbebex.care.R
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.TemperatureManualAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.smartLiving.thermometer.HealthType
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import javax.inject.Inject

class ManualTemperatureFragment : BaseFragment(), SyncMarker {
    lateinit var adapter: TemperatureManualAdapter
    lateinit var mBinding: LifecycleBoundValue<FragmentManualMedicationBinding>
    /**
     * Stays null until the profile LiveData emits; the range checks and the analytics age label
     * both accept a null age.
     */
    private var profileAge: ChildAge? = null
    private val feverStatusRange: FeverStatusRange by lazy { FeverStatusRange() }
    /**
     * A thermometer unit of "1" selects Celsius. Any other value, including null, is treated as the
     * other unit.
     */
    private val isCelsiusUnit: Boolean by lazy { mUserProperty.pendingPlan == "1" }
    private val profileID: String by lazy { ManualTemperatureFragmentArgs.fromBundle(requireArguments()).profileID }
    /**
     * A non-null value switches the whole screen into edit mode: no header row adding, an Update
     * button and the update or delete paths.
     */
    private val temperatureData: TemperatureMedicationDataClass? by lazy { ManualTemperatureFragmentArgs.fromBundle(requireArguments()).temperatureData }
    /**
     * Built only on first use, which happens after a successful add.
     */
    private val feedBackUtil: ThermometerAppReview by lazy {
        ThermometerAppReview(context, userSharedPrefUtil, mHubbleRemoteConfigUtil, hubbleAnalyticsManager, mBackUpUserSharedPrefUtil)
    }
    /**
     * Scoped to the activity, so its lists outlive this fragment; onDestroy clears the temperature
     * list for that reason.
     */
    private val viewModel: TemperatureMedicationViewModel by activityViewModels {
        viewModelFactory
    }
    private val profileViewModel: HubbleProfileViewModel by activityViewModels {
        viewModelFactory
    }

    @Inject
    lateinit var executors: AppExecutors

    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the toolbar's home press and
        // onPrepareOptionsMenu runs.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentManualMedicationBinding>(
            inflater,
            R.layout.fragment_manual_medication,
            container,
            false
        )

        // Lets LiveData-backed binding expressions update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Sets the default icon and status of the fragment
        binding.iconImage.setImageDrawable(context?.getDrawable(R.drawable.ic_thermo_blue))
        binding.status = Status.SUCCESS
        // All later code reaches the binding through mBinding.value, so it must run after
        // onCreateView.
        mBinding = LifecycleBoundValue(this, binding)
        return binding.root
    }

    private fun getNavController(): NavController? {
        // Returns null before the view exists, in which case the home press pops nothing.
        return view?.let { Navigation.findNavController(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(mBinding.value.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        (requireActivity() as MainActivity).toggleTopView(false)
        (requireActivity() as MainActivity).toggleFlavourBottomView(false)
        // Runs before the adapter is built, since the adapter reads viewModel.symptomsList.
        viewModel.init(context)

        // Row edits flow back through viewModel::setSymptomsAndTemperature; the boolean after the
        // unit flag tells the adapter whether this is edit mode.
        adapter = TemperatureManualAdapter(
            executors,
            viewLifecycleOwner,
            viewModel.symptomsList,
            isCelsiusUnit,
            temperatureData != null,
            feverStatusRange,
            viewModel::setSymptomsAndTemperature,
        )
        mBinding.value.itemList.adapter = adapter

        // Get profile details
        getProfileDetails(profileID)

        if (temperatureData == null) {
            // Seeds a blank row only when the view model holds none, so coming back to this screen
            // does not add a second empty row.
            if (viewModel.temperatureCount == 0) {
                incrementOneView()
            }
            // A new row is added only when every existing row already has a temperature and a
            // time.
            mBinding.value.headerText.setOnClickListener {
                if (checkAllFields()) {
                    incrementOneView()
                } else {
                    SnackbarUtils.showSnackbarText(
                        context,
                        getString(R.string.time_temperature_required), 0
                    )
                }
            }
        } else { // Sets data for Edit and Update
            // The stored temperature is converted to the display unit before it is shown. The cast
            // is needed because temperatureData is a delegated property and cannot be smart-cast,
            // so copy goes through the safe call.
            viewModel.addTemperatureData(
                temperatureData?.copy(
                    temperature = temperatureData?.getTemperatureConversion(isCelsiusUnit)
                ) as TemperatureMedicationDataClass
            )
            adapter.submitList(viewModel.temperatureList)
            mBinding.value.actionButton.text = getString(R.string.update)
            mBinding.value.headerText.isVisible = false
        }

        mBinding.value.actionButton.setOnClickListener {
            val allFields = checkAllFields()
            // The future and duplicate checks return true on failure, hence the negations; they
            // run only after the fields and range checks pass.
            if (allFields && checkTemperatureRange() && !validateFutureDateTime() && !validateSameDateTime()) {
                getActivity()?.let { PermissionUtils.hideKeyboard(it) }
                if (temperatureData == null) {
                    addDataToServer(false)
                } else if (temperatureData?.timeStamp == viewModel.temperatureList[0].timeStamp) {
                    updateDataToServer()
                } else {
                    deletePreviousData(temperatureData)
                }
            } else {
                // The checks run again in the same order as the condition, so the message names
                // the first check that failed.
                if (!allFields) {
                    SnackbarUtils.showSnackbarText(
                        context,
                        getString(R.string.time_temperature_required), 0
                    )
                } else if (!checkTemperatureRange()) {
                    SnackbarUtils.showSnackbarText(
                        context,
                        getString(R.string.invalid_temperature_range), 0
                    )
                } else if (validateFutureDateTime()) {
                    SnackbarUtils.showSnackbarText(
                        context,
                        getString(R.string.norlera_time_validation), 0
                    )
                } else if (validateSameDateTime()) {
                    SnackbarUtils.showSnackbarText(
                        context,
                        getString(R.string.same_time_not_allow), 0
                    )
                }
            }
        }
    }

    private fun getProfileDetails(profileID: String) {
        // Every emission refreshes the header bindings and recomputes the age, and a non-null age
        // is pushed to the adapter.
        profileViewModel.getProfileDetails(profileID).observe(viewLifecycleOwner) { profile ->
            profile?.let {
                mBinding.value.subtitle = it.picturePath
                mBinding.value.title = getString(R.string.profile_temperature, it.name)
                mBinding.value.description = it.id
                profileAge = NorleRaUtils.calculateAgeFromBirthDate(it.dob)
                profileAge?.let { age ->
                    adapter.setProfileAge(age)
                }
            }
        }
    }

    // Adds temperature data to view
    private fun incrementOneView() {
        // The Int conversion keeps only the low 32 bits of the millisecond clock, and the random
        // offset keeps rows made in the same millisecond from likely sharing an id. The timestamp
        // starts at now, so a new row passes the zero-time check.
        viewModel.addTemperatureData(
            TemperatureMedicationDataClass(
                (System.currentTimeMillis().toInt() + (0..99999).random()),
                profileID,
                HealthType.SMART_THERMOMETER,
                timeStamp = System.currentTimeMillis()
            )
        )
        adapter.submitList(viewModel.temperatureList)
        // Rebinds every row in addition to submitting the list.
        adapter.notifyDataSetChanged()
    }

    // Opens the temperature status dialog in the wellness navigation host
    private fun launchTempStatusDialog(status: String, temperatureEntry: TemperatureMedicationDataClass) {
        // Skips navigation once the fragment is detached, since requireActivity would throw.
        if (!isAdded) {
            return
        }
        try {
            // Looks up the wellness host by id and navigates there, not through this fragment's
            // own view; an IllegalArgumentException thrown by that navigation is caught and only
            // logged.
            val navController = Navigation.findNavController(requireActivity(), R.id.wellnessBottomNavFragment)
            navController.navigate(
                ManualTemperatureFragmentDirections.showTempStatusDialog(
                    status,
                    temperatureEntry
                )
            )
        } catch (e: IllegalArgumentException) {
            AppLogger.log("Multiple navigation attempts handled.")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the view model is activity-scoped, the list is cleared here so the next time
        // this screen opens it starts empty.
        viewModel.clearTemperatureList()
    }

    /** Menu and Toolbar */

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // handle close button click here
                val navController = getNavController()
                navController?.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every menu item so only the home arrow shows on this toolbar.
        menu.clear()
    }

    /** Adding and Updating the Temperature Data */

    private fun addDataToServer(fromUpdateOrDelete: Boolean) {
        // The delete path has already set LOADING, so it is not set again there.
        if (!fromUpdateOrDelete) {
            updateStatus(Status.LOADING)
        }
        // Sends the whole row list with the unit flag, and the result arrives as a LiveData
        // boolean.
        viewModel.addTemperatureMedicationData(
            viewModel.temperatureList,
            profileID,
            HealthType.SMART_THERMOMETER,
            isCelsiusUnit
        ).observe(viewLifecycleOwner, { isSuccess ->
            if (isSuccess) {
                updateStatus(Status.SUCCESS)
                // When reached from the delete path the flag is true, so a delete-then-add is
                // reported as an update.
                showMessageAfterUpdateDelete(fromUpdateOrDelete)
            } else {
                updateStatus(Status.ERROR)
                SnackbarUtils.showSnackbarText(context, getString(R.string.save_fail), 0)
            }
        })
    }

    // Updates the first temperature entry on the server
    private fun updateDataToServer() {
        updateStatus(Status.LOADING)
        val temperatureList = viewModel.temperatureList[0]
        // A symptoms string of zero or one characters is sent as null. This writes into the view
        // model's own entry, not into a copy.
        if ((temperatureList.listSymptoms?.length ?: 0) <= 1) {
            temperatureList.listSymptoms = null
        }
        viewModel.updateTemperatureMedicationData(temperatureList, isCelsiusUnit).observe(viewLifecycleOwner, { isSuccess ->
            if (isSuccess) {
                updateStatus(Status.SUCCESS)
                showMessageAfterUpdateDelete(true)
            } else {
                updateStatus(Status.ERROR)
                SnackbarUtils.showSnackbarText(context, getString(R.string.save_fail), 0)
            }
        })
    }

    // Deletes previous data
    private fun deletePreviousData(temperaVo: TemperatureMedicationDataClass?) {
        // A null entry does nothing, and the status stays unchanged.
        temperaVo?.let {
            updateStatus(Status.LOADING)
            viewModel.deleteTemperatureMedicationData(temperaVo).observe(viewLifecycleOwner, { isSuccess ->
                if (isSuccess) {
                    // Re-adds the edited list once the old reading is gone, passing true so the
                    // LOADING state is not reset.
                    addDataToServer(true)
                } else {
                    updateStatus(Status.ERROR)
                    SnackbarUtils.showSnackbarText(context, getString(R.string.save_fail), 0)
                }
            })
        }
    }

    private fun showMessageAfterUpdateDelete(isFromUpdate: Boolean) {
        if (!isFromUpdate) {
            // A profile aged 0 years 7 months logs the month label with 7. A null age has null
            // years, which is not 0, so it falls to the year label with a null argument.
            val level = if (profileAge?.years == 0) {
                getString(R.string.log_month, profileAge?.months)
            } else {
                getString(R.string.log_year, profileAge?.years)
            }

            val analyticBundle = Bundle()
            analyticBundle.putString("content_type", "Manual")
            analyticBundle.putString("level", level)
            hubbleAnalyticsManager.logEvent("tr_temperature", analyticBundle)

            // Counts a completed manual save toward the feedback prompt under this preference key.
            feedBackUtil.increaseFeedBackCount("prefs.user.feedback_temperature")
            SnackbarUtils.showSnackbarText(context, getString(R.string.save_success), 0)
            // Leaves the screen only after the save succeeded.
            requireActivity().onBackPressed()
        } else {
            hubbleAnalyticsManager.logSimpleEvent("tr_temperature_update")
            SnackbarUtils.showSnackbarText(context, getString(R.string.data_update_successfully), 0)
            requireActivity().onBackPressed()
        }
    }

    /** Validating Data before adding to server */

    // Check whether all fields are filled
    private fun checkAllFields(): Boolean {
        var allFieldAdded = true
        // Reads copyTemperatureList, not temperatureList. An empty list passes, and the first row
        // with a blank temperature or a zero timestamp fails the check.
        for (temperatureMedicationDataClass in viewModel.copyTemperatureList) {
            if (temperatureMedicationDataClass.temperature.isNullOrBlank() || temperatureMedicationDataClass.timeStamp == 0L) {
                allFieldAdded = false
                break
            } else {
                allFieldAdded = true
            }
        }
        return allFieldAdded
    }

    // Checks whether every given temperature lies within the valid range for the profile
    private fun checkTemperatureRange(): Boolean {
        var temperatureRange = false
        for (temperatureMedicationDataClass in viewModel.copyTemperatureList) {
            // The bounds depend on the unit and on the profile age, which may still be null.
            val minimumTemperature = feverStatusRange.getMinTemperature(isCelsiusUnit, profileAge)
            val maximumTemperature = feverStatusRange.getMaxTemperature(isCelsiusUnit, profileAge)
            val givenTemperature = temperatureMedicationDataClass.temperature

            // The result is false as soon as one entry is out of range. An empty list gives false,
            // and an unparsed temperature is checked as 0.0.
            temperatureRange = isBetween(minimumTemperature, maximumTemperature, givenTemperature?.toDouble() ?: 0.0)
            if (!temperatureRange) {
                break
            }
        }
        return temperatureRange
    }

    private fun isBetween(a: Double, b: Double, c: Double): Boolean {
        // The range is inclusive whatever the order of the bounds: isBetween(38.0, 35.0, 36.5)
        // checks 36.5 in 35.0..38.0 and returns true.
        return if (b > a) c in a..b else c in b..a
    }

    // To check if there is a future added time
    private fun validateFutureDateTime(): Boolean {
        // True if any row is later than the current clock; an empty list gives false.
        return viewModel.copyTemperatureList.any { it.timeStamp > System.currentTimeMillis() }
    }

    // Validates and avoids same time in data added to server
    private fun validateSameDateTime(): Boolean {
        val validMaps = ArrayList<Int>()
        var checkDate = false
        // Each timestamp is reduced by getDateToEpoch to an Int. Two rows whose timestamps give
        // the same Int mark a duplicate, and an empty or single-row list gives false.
        for (temperatureData in viewModel.copyTemperatureList) {
            val timeStamp = viewModel.getDateToEpoch(temperatureData.timeStamp)
            if (validMaps.contains(timeStamp)) {
                checkDate = true
            } else {
                validMaps.add(timeStamp)
            }
        }
        return checkDate
    }

    private fun updateStatus(status: Status) {
        // Sets the status variable that the layout binds to; the add, update and delete calls set
        // LOADING first and then SUCCESS or ERROR.
        mBinding.value.status = status
    }
}
