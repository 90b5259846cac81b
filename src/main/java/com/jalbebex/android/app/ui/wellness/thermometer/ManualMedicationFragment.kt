/*
 * Shows a form for logging medication entries (name, dose and time) for one profile, either
 * creating new rows or editing one record passed in through the navigation arguments. The rows
 * live in the activity-scoped TemperatureMedicationViewModel and are shown by
 * MedicationManualAdapter; validation reads the view model's copy list, while saving sends the
 * live list. Click listeners and LiveData observers are built with this fragment plus a mode
 * number or flag, and the companion methods take the fragment as a parameter so they can act on
 * its private members. An edited record whose time changed is saved as a delete followed by an
 * add, while an unchanged time is sent as a single update.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.midenix.ProfileViewModel
import app.config.PermissionUtils
import app.core.AppExecutors
import app.databinding.FragmentManualMedicationBinding
import app.di.SyncMarker
import app.navigation.BaseFragment
import app.support2.LifecycleBoundValue
import com.google.android.material.snackbar.Snackbar
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.norlera.util.ChildAge
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationManualAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.smartLiving.thermometer.HealthType
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ManualMedicationFragment : BaseFragment(), SyncMarker {
    lateinit var mBinding: LifecycleBoundValue<FragmentManualMedicationBinding>
    /**
     * Shared with the activity, so its rows outlive this fragment's view; onDestroy clears them.
     */
    private val viewModel: TemperatureMedicationViewModel by activityViewModels(factoryProducer = { viewModelFactory })
    private val mideNixViewModel: ProfileViewModel by activityViewModels(factoryProducer = { viewModelFactory })

    @Inject
    lateinit var executors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val profileViewModel: HubbleProfileViewModel by activityViewModels(factoryProducer = { viewModelFactory })
    private val profileID: String by lazy {
        ManualMedicationFragmentArgs.fromBundle(requireArguments()).profileID
    }
    /**
     * Null means the screen creates new entries; non-null means it edits this record, which
     * onSubmitClick compares against the edited copy.
     */
    private val medicationData by lazy {
        ManualMedicationFragmentArgs.fromBundle(requireArguments()).medicationData
    }
    lateinit var adapter: MedicationManualAdapter
    private val feedBackUtil: ThermometerAppReview by lazy {
        ThermometerAppReview(
            context, userSharedPrefUtil,
            mHubbleRemoteConfigUtil, hubbleAnalyticsManager, mBackUpUserSharedPrefUtil
        )
    }

    /**
     * Null once the view is gone, so popping the back stack is skipped rather than throwing.
     */
    private val navController: NavController?
        get() {
            return view?.let { Navigation.findNavController(it) }
        }
    /**
     * Filled by profileDetailsResponse and read only for the analytics age level after a new entry
     * is saved.
     */
    private var profileAge: ChildAge? = null

    companion object {
        fun onSubmitClick(mf: ManualMedicationFragment, view: View?) {
            // Saving needs every row complete and no row later than now; otherwise the checks are
            // repeated below to pick which message to show.
            if (mf.checkAllFields() && !mf.validateFutureDateTime()) {
                mf.activity?.let { PermissionUtils.prepareForSave(it) }
                if (mf.medicationData == null) {
                    mf.addDataToServer(false)
                } else {
                    if(mf.medicationData != null) {
                        // Edit mode seeds the list with one copy of medicationData, so index 0 is
                        // that record. If its time is unchanged it is updated in place; otherwise
                        // the old record is deleted and deletePreviousDataResponse adds the new
                        // one.
                        if (mf.medicationData!!.timeStamp == mf.viewModel.temperatureList[0].timeStamp) {
                            mf.updateDataToServer()
                        } else {
                            mf.deletePreviousData(mf.medicationData)
                        }
                    }
                }

            } else if (!mf.checkAllFields()) {
                SnackbarUtils.showSnackbarText(
                    mf.context, mf.getString(R.string.mvr_error_msg),
                    Snackbar.LENGTH_LONG
                )
            } else if (mf.validateFutureDateTime()) {
                SnackbarUtils.showSnackbarText(
                    mf.context, mf.getString(R.string.norlera_time_validation),
                    Snackbar.LENGTH_LONG
                )
            }
        }

        fun onSaveClick(mf: ManualMedicationFragment, view: View?) {
            if (mf.checkAllFields()) {
                // Adds a row only when the existing ones are complete, so at most one unfinished
                // row exists at a time.
                mf.incrementOneView()
            } else {
                SnackbarUtils.showSnackbarText(
                    mf.context, mf.getString(R.string.mvr_error_msg),
                    Snackbar.LENGTH_LONG
                )
            }
        }

        fun profileDetailsResponse(
            mf: ManualMedicationFragment,
            profileRegistration: ProfileRegistrationResponse?
        ) {
            // A null response leaves the header and profileAge untouched.
            if (profileRegistration != null) {
                mf.mBinding.value.subtitle =
                    profileRegistration.picturePath
                mf.mBinding.value.title = mf.getString(
                    R.string.profile_medication,
                    profileRegistration.name
                )
                mf.mBinding.value.description = profileRegistration.id
                // Example: a child aged 0 years 7 months later gives the month-based analytics
                // level, and one aged 3 years gives the year-based one.
                mf.profileAge =
                    NorleRaUtils.calculateAgeFromBirthDate(
                        profileRegistration.dob
                    )
            }
        }

        fun deletePreviousDataResponse(mf: ManualMedicationFragment, isDeleted: Boolean) {
            if (isDeleted){
                // Passes true so addDataToServer keeps the LOADING state that deletePreviousData
                // already set, and success is reported as an update, not a new entry.
                mf.addDataToServer(true)
            }else{
                mf.updateStatus(Status.ERROR)
                SnackbarUtils.showSnackbarText(mf.context, mf.getString(R.string.save_fail),
                    Snackbar.LENGTH_LONG)
            }
        }

        fun addDataToServerResponse(mf: ManualMedicationFragment, isDeletedFirst: Boolean, isSuccess: Boolean) {
            if (isSuccess){
                mf.updateStatus(Status.SUCCESS)
                // isDeletedFirst true means this add replaced an edited record, so the update
                // message is shown instead of the new-entry analytics and feedback count.
                mf.showMessageAfterUpdateDelete(isDeletedFirst)
            }else{
                mf.updateStatus(Status.ERROR)
                SnackbarUtils.showSnackbarText(mf.context, mf.getString(R.string.save_fail),
                    Snackbar.LENGTH_LONG)
            }
        }

        fun updateDataToServerResponse(mf: ManualMedicationFragment, isSuccess: Boolean) {
            if (isSuccess){
                mf.showMessageAfterUpdateDelete(true)
            }else{
                mf.updateStatus(Status.ERROR)
                SnackbarUtils.showSnackbarText(mf.context, mf.getString(R.string.save_fail),
                    Snackbar.LENGTH_LONG)
            }
        }
    }

    private fun getProfileDetails(profileID: String) {

        profileViewModel.getProfileDetails(profileID).observe(
            viewLifecycleOwner,
            ManualMedicationObserver(this, 2)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The casts need the host to be MainActivity; any other host throws ClassCastException
        // here.
        requireActivity().run {
            (this as AppCompatActivity).setSupportActionBar(mBinding.value.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true) // Back button
            supportActionBar?.setDisplayShowHomeEnabled(true)
            (this as MainActivity).toggleTopView(false)
            (this as MainActivity).toggleFlavourBottomView(false)

        }
        viewModel.init(context)
        getProfileDetails(profileID)
        adapter =
            MedicationManualAdapter(executors, viewLifecycleOwner, viewModel::setSymptomsAndTemperature)
        mBinding.value.itemList.adapter = adapter
        if (medicationData == null) {
            // Because the view model is activity-scoped, rows left from a recreated view are kept
            // and a blank one is added only when none exist.
            if (viewModel.temperatureCount == 0) {
                incrementOneView()
            }
            mBinding.value.headerText.setOnClickListener(ManualMedicationClickListener(this,0))
        } else {
            // A copy goes into the list so the argument object keeps the original timeStamp that
            // onSubmitClick compares against.
            viewModel.addTemperatureData(medicationData!!.copy())
            adapter.submitList(viewModel.temperatureList)
            adapter.notifyDataSetChanged()
            mBinding.value.actionButton.text = getString(R.string.update)
            // In edit mode the header is hidden, so no extra rows can be added beside the record
            // being edited.
            mBinding.value.headerText.visibility = View.GONE
        }
        mBinding.value.actionButton.setOnClickListener(ManualMedicationClickListener(this,1))
    }

    private fun checkAllFields(): Boolean {
        // A row passes only with a non-blank medicationName, a non-blank medicationDose and a
        // non-zero timeStamp; an empty list passes.
        val copyList: MutableList<TemperatureMedicationDataClass> = viewModel.copyTemperatureList

        for (data in copyList) {
            val temperatureValue: String? = data.medicationName
            val medicationValue: String? = data.medicationDose
            if (!((!temperatureValue.isNullOrBlank()) && temperatureValue.isNotEmpty()
                    && (!medicationValue.isNullOrBlank()) && medicationValue.isNotEmpty()
                    && data.timeStamp != 0L)) {
                return false
            }
        }
        return true
    }

    private fun validateFutureDateTime(): Boolean {
        val currentMilli: Long = System.currentTimeMillis()
        val copyList: MutableList<TemperatureMedicationDataClass> = viewModel.copyTemperatureList

        for (data in copyList) {
            // Returns true on the first row later than the current time; an empty list returns
            // false.
            if (data.timeStamp > currentMilli) {
                return true
            }
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected to receive the toolbar's home (back) button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val fragmentManualMedicationBinding: FragmentManualMedicationBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_manual_medication, container, false
        )

        fragmentManualMedicationBinding.setLifecycleOwner(this)
        fragmentManualMedicationBinding.iconImage.setImageDrawable(
            context?.getDrawable(R.drawable.ic_medicine_blue)
        )
        mBinding = LifecycleBoundValue(this, fragmentManualMedicationBinding)
        return mBinding.value.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared rows so they are not shown the next time this screen opens in the same
        // activity.
        viewModel.clearTemperatureList()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var handled = false
        when (item.itemId) {
            android.R.id.home -> {
                navController?.popBackStack()
                handled = true
            }
        }
        return handled || super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every menu item so the toolbar shows only the back arrow.
        menu.clear()
    }

    private fun deletePreviousData(data: TemperatureMedicationDataClass?) {
        // A null record does nothing and leaves the status unchanged.
        if (data == null) {
            return
        }
        updateStatus(Status.LOADING)

        viewModel.deleteTemperatureMedicationData(data)
            .observe(viewLifecycleOwner, ManualMedicationObserver(this,1))
    }

    private fun addDataToServer(shouldShowFirst: Boolean) {
        // When true, a delete already set LOADING, so it is not set again.
        if (!shouldShowFirst) {
            updateStatus(Status.LOADING)
        }
        viewModel.addTemperatureMedicationData(
            viewModel.temperatureList,
            profileID,
            HealthType.MEDICATION
        ).observe(viewLifecycleOwner, ManualMedicationObserver(this, shouldShowFirst))
    }

    private fun showMessageAfterUpdateDelete(isFirst: Boolean) {
        if (!isFirst) {
            // If profileAge is still null, years compares unequal to 0, so the year string is
            // chosen.
            val yearDifference = profileAge?.years == 0
            val months = profileAge?.months
            val year = profileAge?.years
            val ageLevel = if (yearDifference) getString(R.string.log_month, months) else getString(R.string.log_year, year)
            val eventProperties = Bundle()
            eventProperties.putString(
                "level",
                ageLevel
            )
            hubbleAnalyticsManager.logEvent("tr_medication", eventProperties)
            // Only new entries add to the medication feedback count; updates skip it.
            feedBackUtil.increaseFeedBackCount("prefs.user.feedback_medication")
            SnackbarUtils.showSnackbarText(context, getString(R.string.save_success), Snackbar.LENGTH_LONG)
            // Both branches close the screen after the message, which also leads to the list being
            // cleared once the fragment is destroyed.
            requireActivity().onBackPressed()

        } else {
            hubbleAnalyticsManager.logSimpleEvent("tr_medication_update")
            SnackbarUtils.showSnackbarText(
                context, getString(R.string.data_update_successfully),
                Snackbar.LENGTH_LONG
            )
            requireActivity().onBackPressed()
        }
    }

    private fun updateDataToServer() {
        updateStatus(Status.LOADING)

        // Only the first row is sent, matching edit mode's single-record list.
        viewModel.updateTemperatureMedicationData(viewModel.temperatureList[0])
            .observe(viewLifecycleOwner, ManualMedicationObserver(this,0))
    }

    private fun updateStatus(status: Status?) {
        // Written to the binding so the layout can react to LOADING, SUCCESS or ERROR.
        mBinding.value.status = status
    }

    private fun incrementOneView() {
        // The first row starts at the current time; each later row is one second after the last.
        // Example: a last row at 10:00:00.000 gives a new row at 10:00:01.000.
        var milliSeconds = System.currentTimeMillis()
        if(viewModel.temperatureList.isNotEmpty() ) {
            milliSeconds = viewModel.temperatureList.last().timeStamp +
                TimeUnit.SECONDS.toMillis(
                    1
                )
        }
        val mMedicationObject = TemperatureMedicationDataClass(
            (System.currentTimeMillis().toInt() + (0..99999).random()),
            profileID, HealthType.MEDICATION,
            timeStamp = milliSeconds
        )
        viewModel.addTemperatureData(mMedicationObject)
        adapter.submitList(viewModel.temperatureList)
        // Forces a full redraw of every row, regardless of what submitList detects.
        adapter.notifyDataSetChanged()
    }
}
