/*
 * Lets the user pick which profiles are linked to the device identified by registrationID, then
 * saves that choice. onActivityCreated sets up the toolbar and adapter and starts observing device
 * data. handleDeviceDetails copies the device's stored profile ids into
 * previousSelectedProfileList before it loads all profiles. prepareProfile then filters those
 * profiles into profileList and the adapter. On the update click, the selection is checked, turned
 * into per-profile setting requests and written both to the device attribute and to the profile
 * settings, and a successful save goes back. The lists are shared between these steps, so the
 * device ids must arrive before the profiles are filtered.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MultipleProfileAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerProfileHelper
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.AccountSettingUpdate
import com.jalbebex.sdk.model.device.DeviceAttribute
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import app.accounts.DeviceManagementViewModel
import app.config.LoadingDialog
import app.core.AppExecutors
import app.navigation.BaseFragment
import app.prefs.AppPreferences
import app.databinding.ThermometerProfilesBinding
import app.di.SyncMarker
import app.support2.LifecycleBoundValue
import javax.inject.Inject

class ThermometerProfileSelectionFragment : BaseFragment(), SyncMarker,
    DashboardClickEventCallback {
    /**
     * Read lazily from the navigation arguments, so first access must come after the arguments are
     * set. It decides whether unselected profiles are listed and whether row clicks open editing.
     */
    private val isFromDashBoard: Boolean by lazy {
        ThermometerProfileSelectionFragmentArgs.fromBundle(requireArguments()).isCallFromDashBoard
    }
    /**
     * Identifies the device whose data is observed and whose "profileId" attribute is written on
     * save.
     */
    private val registrationID: String by lazy {
        ThermometerProfileSelectionFragmentArgs.fromBundle(requireArguments()).registrationID
    }

    private lateinit var adapter: MultipleProfileAdapter
    /**
     * The rows shown in the adapter with their selected flags; prepareProfile rebuilds it and the
     * save path reads it.
     */
    private val profileList: MutableList<MultipleProfileHelper> = mutableListOf()
    /**
     * The ids selected at save time; checkProfileAndAssignInSetting rebuilds it, and
     * updateDeviceAttributes reads it afterwards.
     */
    private val selectedProfileList: MutableList<String> = mutableListOf()
    /**
     * The ids already stored on the device, taken from its "profileId" attribute; they drive
     * preselection and the count changes on save.
     */
    private val previousSelectedProfileList: MutableList<String> = mutableListOf()
    private var deviceDetails: DeviceList.DeviceData? = null
    lateinit var args: ThermometerProfileSelectionFragmentArgs

    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mBinding: LifecycleBoundValue<ThermometerProfilesBinding>

    @Inject
    lateinit var executors: AppExecutors
    private lateinit var profileListLiveData: LiveData<Resource<List<ProfileRegistrationResponse>>>

    private val hubbleProfileViewModel by activityViewModels<HubbleProfileViewModel> { viewModelFactory }
    private val deviceViewModel by activityViewModels<DeviceManagementViewModel> { viewModelFactory }

    private val profileObserver =
        Observer<Resource<List<ProfileRegistrationResponse>>> { resource ->
            handleProfileListResource(resource)
        }

    private val profileSettingObserver =
        Observer<Resource<*>> { resource ->
            handleProfileSettingUpdate(resource)
        }

    /**
     * Receives the device data, which may be null, and hands it to handleDeviceDetails, which
     * starts the profile load.
     */
    private val ObserverDeviceDetails =
        Observer<DeviceList.DeviceData?> { deviceDetails ->
            handleDeviceDetails(deviceDetails)
        }

    private fun updateDeviceAttributes() {
        // Writes nothing when no id was collected, so an empty attribute is never sent.
        if (selectedProfileList.isEmpty()) return
        // The device stores its linked profile ids as a comma-separated list
        val profileIds =
            selectedProfileList.toString().replace("[", "").replace("]", "").replace(" ", "")
        // For ["a1", "b2"], toString gives "[a1, b2]", and stripping brackets and spaces leaves
        // "a1,b2".
        val deviceAttribute = DeviceAttribute("profileId", profileIds)
        hubbleProfileViewModel.updateDeviceAttributes(
            registrationID,
            mUserProperty.authToken,
            deviceAttribute,
        ).observe(viewLifecycleOwner) { }
    }

    /**
     * Accepts one to four selected rows; with zero or five selected it shows a toast and sends
     * nothing.
     */
    private fun updateThermometerProfile() {
        if (profileList.none { it.selected }) {
            Toast.makeText(context, getString(R.string.select_one_profile), Toast.LENGTH_LONG)
                .show()
            return
        }
        if (profileList.filter { it.selected }.size > 4) {
            Toast.makeText(
                context,
                getString(R.string.thermometer_four_profile_support),
                Toast.LENGTH_LONG,
            ).show()
            return
        }
        // Must run before updateDeviceAttributes, because it fills selectedProfileList, which that
        // call reads.
        val accountRequests = checkProfileAndAssignInSetting()
        updateDeviceAttributes()
        updateProfileSetting(accountRequests)
    }

    /**
     * Builds one AccountSettingUpdate per row, even when its settings map is empty. Selected rows
     * get the flag "1", and their count in ThermometerProfileHelper goes up only if the device did
     * not already list them. A previously linked row that is now unselected gets its count
     * lowered. It is set to "0" only when getTotalLinkedProfile returns 1 or less. For example,
     * with a total of 2 its map stays empty.
     */
    private fun checkProfileAndAssignInSetting(): List<AccountSettingUpdate> {
        val accountRequests = mutableListOf<AccountSettingUpdate>()
        // Cleared so that ids from an earlier tap on save do not pile up.
        selectedProfileList.clear()
        profileList.forEach {
            val settings = hashMapOf<String, String>()
            if (it.selected) {
                settings["IS_THERMOMETER_PROFILE"] = "1"
                it.profile?.id?.let { id ->
                    selectedProfileList.add(id)
                    if (!previousSelectedProfileList.contains(id)) {
                        ThermometerProfileHelper.updateProfileCount(id)
                    }
                }
            } else {
                if (it.profile?.profileSettings?.containsKey("IS_THERMOMETER_PROFILE") == true && previousSelectedProfileList.contains(
                        it.profile?.id,
                    )
                ) {
                    // Reads the total before the decrement further down in this same pass.
                    if (ThermometerProfileHelper.getTotalLinkedProfile(it.profile?.id) <= 1) {
                        settings["IS_THERMOMETER_PROFILE"] = "0"
                    }
                }
                it.profile?.id?.let { id ->
                    if (previousSelectedProfileList.contains(id)) {
                        ThermometerProfileHelper.updateProfileCount(id, false)
                    }
                }
            }
            // A row without a profile still yields a request, with a null id.
            accountRequests.add(AccountSettingUpdate(it.profile?.id, settings))
        }

        return accountRequests
    }

    /**
     * Opens the profile-creation flow in NorleRaLaunchActivity; this fragment does not wait for a
     * result.
     */
    private fun createNewProfile() {
        val intent = Intent(requireActivity(), NorleRaLaunchActivity::class.java)
        intent.putExtra("pelrerex_baby_create_profile", "create_profile")
        startActivity(intent)
    }

    /**
     * Runs after onCreateView has set mBinding. getDeviceDetails comes last, so the adapter exists
     * before prepareProfile calls submitList.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(mBinding.value.toolbarMain)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            (requireActivity() as MainActivity).toggleTopView(false)
            (requireActivity() as MainActivity).toggleFlavourBottomView(false)
        }
        adapter =
            MultipleProfileAdapter(
                executors,
                isFromDashBoard,
            ) { handleAdapterClick(it) }
        mBinding.value.setAdapter(adapter)
        getDeviceDetails()
    }

    /**
     * Each call creates a new LiveData from the view model and observes it for the view's
     * lifetime.
     */
    private fun getAllProfiles() {
        profileListLiveData =
            hubbleProfileViewModel.getAllProfiles(mUserProperty.authToken, true)
        profileListLiveData.observe(viewLifecycleOwner, profileObserver)
    }

    private fun getDeviceDetails() {
        deviceViewModel.observeDeviceData(registrationID).observe(
            viewLifecycleOwner,
            ObserverDeviceDetails,
        )
    }

    private fun updateProfileSetting(accountRequests: List<AccountSettingUpdate>) {
        hubbleProfileViewModel.updateProfileSetting(mUserProperty.authToken, accountRequests)
            .observe(viewLifecycleOwner, profileSettingObserver)
    }

    /**
     * Row clicks open editing only when the screen was not opened from the dashboard. The id is
     * stored under "single_edit_profile" and is also passed as an extra.
     */
    private fun handleAdapterClick(helper: MultipleProfileHelper) {
        if (!isFromDashBoard) {
            val editor = appSharedPrefUtil.editor.rawEditor
            editor.putString("single_edit_profile", helper.profile?.id)
            appSharedPrefUtil.editor.commit()
            val intent = Intent(activity, NorleRaLaunchActivity::class.java)
            intent.putExtra("pelrerex_baby_edit_profile", helper.profile?.id)
            startActivity(intent)
        }
    }

    /**
     * Dismissed here so a loading dialog shown by an observer does not outlive the fragment.
     */
    override fun onDestroy() {
        LoadingDialog.dismiss()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes any inherited menu items, so the toolbar shows only navigation.
        menu.clear()
    }

    private fun handleProfileListResource(resource: Resource<*>) {
        // Results that arrive after the fragment has left its activity are ignored, since
        // getString and the dialog need a context.
        if (!isAdded) return
        LoadingDialog.dismiss()
        when (resource.status) {
            Status.SUCCESS -> {
                LoadingDialog.dismiss()
                // Yields null for missing or non-list data, in which case the current list is left
                // as it is.
                val profileResponses = resource.data as? List<ProfileRegistrationResponse>
                profileResponses?.let { prepareProfile(it) }
            }

            Status.LOADING -> {
                LoadingDialog.show(
                    context,
                    getString(R.string.please_wait),
                    false,
                )
            }

            Status.ERROR -> {
                LoadingDialog.dismiss()
                // On error, any data carried with the resource is still shown.
                val profileResponses = resource.data as? List<ProfileRegistrationResponse>
                profileResponses?.let { prepareProfile(it) }
            }

            else -> {
            }
        }
    }

    /**
     * On success a snackbar is shown and the screen goes back; on error it stays open so the save
     * can be retried.
     */
    private fun handleProfileSettingUpdate(resource: Resource<*>) {
        LoadingDialog.dismiss()
        when (resource.status) {
            Status.SUCCESS -> {
                LoadingDialog.dismiss()
                SnackbarUtils.showSnackbar(requireActivity(), R.string.evrivo_updated, -1)
                requireActivity().onBackPressed()
            }

            Status.LOADING -> {
                LoadingDialog.show(
                    context,
                    getString(R.string.please_wait),
                    false,
                )
            }

            Status.ERROR -> {
                LoadingDialog.dismiss()
                SnackbarUtils.showSnackbar(requireActivity(), R.string.something_went_wrong, -1)
            }

            else -> {
            }
        }
    }

    private fun handleDeviceDetails(deviceDetails: DeviceList.DeviceData?) {
        // Null emissions are ignored, so profiles are not loaded until device data exists.
        if (deviceDetails == null) return
        this.deviceDetails = deviceDetails
        // Without a "profileId" attribute, the previous list is left unchanged and the profiles
        // still load.
        deviceDetails.attributes?.profileId?.let {
            // "a1,b2" gives ["a1", "b2"]. The list is replaced on every emission of device data,
            // so it holds only the latest ids.
            val previousProfileIds = it.split(",")
            previousProfileIds.let { id ->
                previousSelectedProfileList.clear()
                previousSelectedProfileList.addAll(id)
            }
        }
        getAllProfiles()
    }

    /**
     * Skips account profiles and profiles with a future date of birth. A row is preselected only
     * when its flag is "1" and the device lists its id. Other rows appear only when opened from
     * the dashboard. For example, a profile flagged "1" but not on this device is hidden outside
     * the dashboard and unselected from it.
     */
    private fun prepareProfile(profileResponses: List<ProfileRegistrationResponse>) {
        val profile = mutableListOf<MultipleProfileHelper>()
        for (profileItem in profileResponses) {
            if (profileItem.profileSettings.containsKey("IS_ACCOUNT_PROFILE")) continue
            if (NorleRaUtils.isFutureDate(profileItem.dob)) continue
            if (profileItem.profileSettings.containsKey("IS_THERMOMETER_PROFILE") && profileItem.profileSettings["IS_THERMOMETER_PROFILE"] == "1" && previousSelectedProfileList.contains(
                    profileItem.id,
                )
            ) {
                profile.add(MultipleProfileHelper(true, profileItem))
            } else {
                if (isFromDashBoard) profile.add(MultipleProfileHelper(false, profileItem))
            }
        }
        // profileList is replaced with the same rows given to the adapter, so the save reads what
        // is shown.
        profileList.clear()
        profileList.addAll(profile)
        adapter.submitList(profile)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binder =
            DataBindingUtil.inflate<ThermometerProfilesBinding>(
                inflater,
                R.layout.fragment_thermometer_profile_selection,
                container,
                false,
            )
        binder.lifecycleOwner = this
        binder.setCallback(this)
        binder.setIsLoading(isFromDashBoard)
        mBinding = LifecycleBoundValue(this, binder)
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clickEventCallBack(type: String) {
        // Dispatches the binding's click type strings; any other type is ignored.
        when (type) {
            "thermometer_update_profile" -> {
                updateThermometerProfile()
            }

            "create_new_thermometer_profile" -> {
                createNewProfile()
            }
        }
    }
}
