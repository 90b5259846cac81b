/*
 * Shows the settings screen for one registered thermometer, picked by the registrationID
 * navigation argument. When the activity is created, it observes the device record and fills the
 * binding from it. When a MAC address is known, it opens two GATT reads, one for battery and one
 * for firmware, and it loads the linked profiles, which prepareProfile turns into pending setting
 * updates. Click types from the layout route to the guide download (behind a storage permission
 * check), to profile selection, or to removal. Removal deletes the device, closes the BLE clients,
 * then sends the prepared updates and returns to MainActivity, so accountSettingList only holds
 * updates if the profile list arrived before the delete succeeded.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.navigation.BaseFragment
import ble.BleUuids
import ble.GattClient
import ble.ValueMode
import app.util.LocaleUtils
import com.jalbebex.android.app.ui.common.DialogHelper
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerServiceEvent
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerProfileHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerServiceHelper
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.AccountSettingUpdate
import com.jalbebex.sdk.model.device.Device
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import app.databinding.FragmentThermometerSettingBinding
import download.PdfDownloadCallback
import java.io.File
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import app.support2.LifecycleBoundValue
import app.prefs.AppPreferences
import app.di.SyncMarker
import app.config.LoadingDialog
import app.config.MediaStorage
import app.config.PermissionUtils
import app.accounts.DeviceManagementViewModel

import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import com.koushikdutta.ion.Ion
/**
 * The binding receives this fragment as its dashboard click callback in onCreateView, so layout
 * clicks arrive in clickEventCallBack as plain type strings.
 */
class ThermometerSettingFragment : BaseFragment(), SyncMarker, DashboardClickEventCallback {
    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    /**
     * Stays null until the first non-null device emission; while null, downloadQuickStartGuide
     * returns early and deleteThermometer does nothing.
     */
    private var deviceDetails: DeviceList.DeviceData? = null
    /**
     * Assigned in onCreateView; every UI update below goes through its value, so touching it
     * before the view exists fails on the lateinit.
     */
    lateinit var mBinding: LifecycleBoundValue<FragmentThermometerSettingBinding>

    @Inject
    lateinit var mFileUtils: MediaStorage

    /**
     * Replaced on every getAllProfiles call, each time with a new LiveData that profileObserver is
     * attached to.
     */
    private var profileListLiveData: LiveData<Resource<List<ProfileRegistrationResponse>>>? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models come from activityViewModels, so they are scoped to the host activity and
     * shared with other fragments in it.
     */
    private val deviceViewModel: DeviceManagementViewModel by activityViewModels { viewModelFactory }
    private val profileViewModel: HubbleProfileViewModel by activityViewModels { viewModelFactory }
    /**
     * Filled by prepareProfile and sent by updateProfileSetting after a successful delete; it
     * stays empty if no profile list arrived first.
     */
    private val accountSettingList: MutableList<AccountSettingUpdate> = mutableListOf()
    /**
     * Two separate clients, one per characteristic; both are closed in removeGattClient and in
     * onDestroy.
     */
    private val batteryGattClient = GattClient()
    private val firmwareVersionClient = GattClient()

    private val dashboardHelper: ThermometerDashboardHelper by lazy {
        ThermometerDashboardHelper()
    }
    /**
     * Read lazily from requireArguments, so the first access must happen after the arguments are
     * attached.
     */
    private val registrationID by lazy {
        ThermometerSettingFragmentArgs.fromBundle(requireArguments()).registrationID
    }
    /**
     * Evaluated once per fragment instance, so later radio changes do not update it.
     */
    private val isCelsiusUnit: Boolean by lazy { mUserProperty.pendingPlan == "1" }

    /**
     * Null resources and resources without data are ignored, so a loading emission does not clear
     * the pending list; any emission that carries data rebuilds it, whatever its status.
     */
    private val profileObserver =
        Observer<Resource<List<ProfileRegistrationResponse>>> {
            if (it == null) return@Observer
            val list = it.data ?: return@Observer
            prepareProfile(list)
        }

    /**
     * With shouldRequest true the system permission prompt is shown; with false the user is sent
     * to app settings, which is the path used after a denial with no rationale.
     */
    private fun askForPermission(shouldRequest: Boolean) {
        DialogHelper.showPermissionDialogSimple(
            context,
            resources.getString(R.string.require_storage_permission_title),
            resources.getString(R.string.require_write_storage_description),
            resources.getString(R.string.require_location_access_btn),
            View.OnClickListener {
                DialogHelper.dismissCurrentDialog()
                if (shouldRequest) {
                    // This request code must match the check in onRequestPermissionsResult.
                    requestPermissions(
                        arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        4144,
                    )
                } else {
                    DialogHelper.openAppSettings(requireActivity())
                }
            },
        )
    }

    private fun deleteThermometer() {
        // Guards the SUCCESS branch, so repeated SUCCESS emissions from the same LiveData run the
        // removal steps only once.
        val atomicBoolean = AtomicBoolean(false)
        atomicBoolean.set(false)
        deviceDetails?.let { device ->
            deviceViewModel.deviceRegistrationId = device.registrationId
            deviceViewModel.accountId = mUserProperty.authToken
            // The dialog is dismissed on every emission and shown again only for LOADING.
            deviceViewModel.deleteDevice().observe(viewLifecycleOwner) {
                LoadingDialog.dismiss()
                when (it.status) {
                    Status.SUCCESS -> {
                        if (!atomicBoolean.get()) {
                            atomicBoolean.set(true)
                            LoadingDialog.dismiss()
                            removeGattClient(device.registrationId)
                            // A missing key reads as "device_sleep_ace" and is left alone; only
                            // the value "ble_device_all" is reset. commit writes the change
                            // synchronously.
                            if (appSharedPrefUtil.sharedPreferences.getString("ble_device_type", "device_sleep_ace") == "ble_device_all") {
                                appSharedPrefUtil.prefEditor.editor.putString("ble_device_type", "device_sleep_ace")
                                appSharedPrefUtil.prefEditor.commit()
                            }
                            // Runs after the server delete succeeds and sends whatever
                            // prepareProfile collected.
                            updateProfileSetting()
                        }
                    }

                    Status.ERROR -> {
                        SnackbarUtils.showSnackbarText(context, getString(R.string.device_delete_fail_error), 0)
                        LoadingDialog.dismiss()
                    }

                    Status.LOADING -> {
                        LoadingDialog.show(
                            context,
                            getString(R.string.remove_device),
                            false,
                        )
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun downloadQuickStartGuide() {
        if (deviceDetails == null || context == null) {
            return
        }
        // Returns without a message when no Device model is found for the registration id.
        val device: Device =
            dashboardHelper.getDeviceModelID(context, registrationID) ?: return
        // The pattern matches a model that starts with AViTA or MBP75SN-, ignoring case; for
        // example "mbp75sn-x" takes the first link, and any other model takes the second.
        val pdfURL =
            if (device.getDeviceModel(context)?.matches(Regex("^(?i)(AViTA|MBP75SN-).*\$")) == true) {
                "https://downloads.example/FAQ/thermometer_guide.pdf"
            } else {
                "https://cdn.example/files/MBP75SNT_IFU_EU_EN_v1_20200730.pdf?v=1601741486"
            }
        val fileName = getString(R.string.thermometer_pdf_file_name)
        if (LocaleUtils.isNetworkAvailable()) {
            val downloadContext = requireContext()
            Timber.d("filename$fileName")
            // The localized name is passed through getValidFileName and ".pdf" is appended; the
            // file is placed in the media directory.
            val pdfFile = File(mFileUtils.getMediaDir(), PermissionUtils.getValidFileName(fileName) + ".pdf")
            // Closes any earlier progress dialog so that only one is shown during the download.
            PrenatalUtils.dismissProgressDialog()
            // Stored before the request starts, because the request below writes into
            // PrenatalUtils.pendingFile.
            PrenatalUtils.pendingFile = pdfFile
            Timber.d("PDF Downloaded path : %s", pdfFile.absolutePath)
            PrenatalUtils.showProgressDialog(downloadContext, downloadContext.getString(R.string.downloading))
            val downloadCallback = PdfDownloadCallback(downloadContext, hubbleAnalyticsManager)
            // Download the guide into the prepared file and report the result to the callback
            val request = Ion.with(downloadContext).load("GET", pdfURL)
            // 90000 ms gives the request 90 seconds.
            request.setTimeout(90000)
            request.setLogging("BumpTracker", 2)
            // The body is written into the same file that was stored above, and the result goes to
            // the callback.
            request.write(PrenatalUtils.pendingFile).setCallback(downloadCallback)
        } else {
            SnackbarUtils.showSnackbar(requireContext(), R.string.no_network_msg, 0)
        }
    }

    /**
     * get information of all profiles.
     */
    private fun getAllProfiles(thermometerProfileLinkedId: String?) {
        // A null profile id skips loading entirely. A comma list is split into ids, so "a,b"
        // requests ["a","b"]; refresh is false.
        thermometerProfileLinkedId?.let {
            profileListLiveData =
                profileViewModel.getAllProfiles(
                    authToken = mUserProperty.authToken,
                    refresh = false,
                    profileIDs = it.split(","),
                )
            // Assigned just above, so it is non-null here; results arrive in profileObserver.
            profileListLiveData!!.observe(viewLifecycleOwner, profileObserver)
        }
    }

    /**
     * To read battery charactersitics from thermometer and update it to the UI in ThermometerSettingFragment.
     */
    private fun getBatteryStatus(macAddress: String) {
        // Subscribes in NOTIFY mode to the battery level characteristic, so each notified value
        // updates the title text.
        batteryGattClient.connect(
            context,
            macAddress,
            BleUuids.BATTERY_SERVICE,
            BleUuids.BATTERY_LEVEL,
            BleUuids.CLIENT_CONFIG_DESCRIPTOR,
            ValueMode.NOTIFY,
            null,
            true,
            object : GattClient.GattListener {
                override fun onCharacteristicValue(
                    value: String?,
                    macAddress: String?,
                ) {
                    value?.let {
                        // A value of "85" is shown as "85%"; null values are skipped.
                        mBinding.value.setTitleText("$it%")
                    }
                }

                override fun onGattConnectionStatus(
                    status: Boolean,
                    macAddress: String?,
                ) {
                }

                override fun onConnected(status: Boolean, macAddress: String?) {
                }
            },
        )
    }

    /**
     * To get thermometer device details, such as device name, discoverable name, registration id..
     */
    private fun getDeviceDetails() {
        // Each non-null emission refills the UI, starts both GATT reads again and reloads the
        // profiles.
        deviceViewModel.observeDeviceData(registrationID).observe(viewLifecycleOwner) { deviceData ->
            deviceData?.let { device ->
                val deviceName: String? = device.attributes?.discoverableName
                mBinding.value.setStatusText(deviceName)
                val serialNumber: String? =
                    if (deviceName?.contains("-") == true) deviceName.split("-").toTypedArray()[0] else deviceName
                mBinding.value.setModeLabel(serialNumber)
                mBinding.value.setValueText(device.name)
                mBinding.value.setDateText(device.firmwareVersion)
                mBinding.value.setUnitLabel(device.registrationId)

                deviceDetails = device
                // When no MAC address is known for the registration id, both BLE reads are skipped
                // and the server firmware version stays on screen.
                val macAddress = ThermometerServiceHelper.getMacAddress(device.registrationId)
                if (null != macAddress) {
                    getBatteryStatus(macAddress)
                    getFirmWareVersion(macAddress)
                }
                getAllProfiles(device.attributes?.profileId)
            }
        }
    }

    /**
     * To read firmware verison from thermometer and update it to the UI in ThermometerSettingFragment.
     */
    private fun getFirmWareVersion(macAddress: String) {
        firmwareVersionClient.connect(
            context,
            macAddress,
            BleUuids.DEVICE_INFO_SERVICE,
            BleUuids.FIRMWARE_REVISION,
            BleUuids.CLIENT_CONFIG_DESCRIPTOR,
            ValueMode.READ,
            null,
            true,
            object : GattClient.GattListener {
                override fun onConnected(status: Boolean, macAddress: String?) {
                }

                override fun onCharacteristicValue(
                    value: String?,
                    macAddress: String?,
                ) {
                    // Overwrites the firmware version from the server record with the value read
                    // from the device, even when that value is null.
                    mBinding.value.setDateText(value)
                }

                override fun onGattConnectionStatus(
                    status: Boolean,
                    macAddress: String?,
                ) {
                }
            },
        )
    }

    /**
     * Returns null once the view is gone, so navigation requested after view destruction is
     * skipped.
     */
    private fun getNavController(): NavController? {
        return if (view == null) {
            null
        } else {
            Navigation.findNavController(requireView())
        }
    }

    private fun gotoDestination(directions: NavDirections?) {
        getNavController()?.navigate(directions!!)
    }

    private fun gotoDeviceFragment() {
        // from_ble_setup is set to true for MainActivity, which is started after a successful
        // removal.
        val intent = Intent(requireActivity(), MainActivity::class.java)
        intent.putExtra("from_ble_setup", true)
        requireActivity().startActivity(intent)
    }

    /**
     * Collects thermometer-only profiles that are linked to at most one device, so their
     * thermometer flag can be cleared once the device is removed.
     */
    private fun prepareProfile(list: List<ProfileRegistrationResponse>) {
        // Cleared first, so the list reflects only the latest profile emission. Example: a profile
        // with IS_THERMOMETER_PROFILE "1" linked to one device is included; the same profile
        // linked to two devices, or any account profile, is not.
        accountSettingList.clear()
        for (profile in list) {
            if (!(profile.profileSettings.containsKey("IS_ACCOUNT_PROFILE"))) {
                if (profile.profileSettings.containsKey("IS_THERMOMETER_PROFILE") &&
                    ThermometerProfileHelper.getTotalLinkedProfile(profile.id) <= 1 &&
                    profile.profileSettings["IS_THERMOMETER_PROFILE"].equals("1")
                ) {
                    val map: MutableMap<String, String> = HashMap()
                    map["IS_THERMOMETER_PROFILE"] = "0"
                    // Each update carries its own copy of the single-entry map that sets the flag
                    // to "0".
                    val parentSettingsUpdate = AccountSettingUpdate(profile.id, HashMap(map))
                    accountSettingList.add(parentSettingsUpdate)
                }
            }
        }
    }

    private fun removeGattClient(registrationId: String) {
        LoadingDialog.dismiss()
        // Posts an event carrying the registration id, a null value and false on the default
        // EventBus before both GATT connections are closed.
        EventBus.getDefault().post(ThermometerServiceEvent(registrationId, null, false))
        batteryGattClient.closeGatt()
        firmwareVersionClient.closeGatt()
    }

    private fun showRemoveDialog() {
        if (context == null) {
            return
        }

        // Only the positive button goes on to deleteThermometer; the negative button just closes
        // the dialog.
        val builder = AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogTheme)
        builder.setTitle(R.string.delete_device)
        builder.setMessage(R.string.delete_confirmation)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                deleteThermometer()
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

    private fun updateMeasurementUnit(unit: String) {
        if (context != null) {
            // The returned LiveData is observed with an empty observer, so nothing is done here
            // with its emissions.
            dashboardHelper.updateMeasurementUnit(
                context!!,
                unit,
                profileViewModel,
                viewLifecycleOwner,
                mUserProperty,
            ).observe(
                viewLifecycleOwner,
            ) { }
        }
    }

    private fun updateProfileSetting() {
        profileViewModel.updateProfileSetting(
            mAuthToken = mUserProperty.authToken,
            settings = accountSettingList,

        ).observe(viewLifecycleOwner) {
            LoadingDialog.dismiss()
            when (it.status) {
                // On success, the device list is marked for refresh and MainActivity is started.
                // On error, only the dialog closes, and the device stays deleted on the server.
                Status.SUCCESS -> {
                    LoadingDialog.dismiss()
                    deviceViewModel.setShouldRefresh(true)
                    gotoDeviceFragment()
                }

                Status.ERROR -> {
                    LoadingDialog.dismiss()
                }

                Status.LOADING -> {
                    LoadingDialog.show(
                        context,
                        getString(R.string.remove_device),
                        false,
                    )
                }

                else -> {
                }
            }
        }
    }

    override fun clickEventCallBack(type: String) {
        when (type) {
            "quick_start_guide" -> {

                if (context != null) {
                    // The prompt appears only when write permission is denied and storage is not
                    // scoped; with scoped storage the download starts directly.
                    if (ContextCompat.checkSelfPermission(
                            context!!,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        ) == PackageManager.PERMISSION_DENIED &&
                        !PermissionUtils.isScopedStorage()
                    ) {
                        askForPermission(true)
                    } else {
                        downloadQuickStartGuide()
                    }
                }
            }

            "edit_user_profile" -> {

                // A stored value above zero for this device's profile key opens profile selection
                // with false and the registration id; zero or a missing key shows the warning
                // instead.
                val isPrifileViewShouldbeEnable =
                    appSharedPrefUtil.getInt(dashboardHelper.getDeviceProfileKey(registrationID), 0)
                if (isPrifileViewShouldbeEnable > 0) {
                    val gotoThermometerProfileSelectionFragment =
                        ThermometerSettingFragmentDirections.showThermometerProfileSelectionFragment(
                            false,
                            registrationID,
                        )
                    gotoDestination(gotoThermometerProfileSelectionFragment)
                } else {
                    dashboardHelper.showEditProfileWaringMessage(context)
                }
            }

            "remove_device" -> {
                showRemoveDialog()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            // The fragment's toolbar becomes the action bar so that home presses reach
            // onOptionsItemSelected. The cast below requires the host to be MainActivity.
            setSupportActionBar(mBinding.value.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            (this as MainActivity).toggleFlavourBottomView(false)
            toggleFlavourBottomView(false)
        }
        // Starts the device observation that also triggers the GATT reads and the profile load.
        getDeviceDetails()

        // The checked states are set before the listener is attached, so the initial state does
        // not log an analytics event or send a unit update.
        mBinding.value.celsiusRadio.isChecked = isCelsiusUnit
        mBinding.value.fahrenheitRadio.isChecked = !isCelsiusUnit
        // "1" stores Celsius, "0" stores Fahrenheit
        mBinding.value.unitGroup.setOnCheckedChangeListener { _, checkedId -> onUnitRadioChanged(checkedId) }
    }

    /**
     * Any checked id other than R.id.celsius is treated as Fahrenheit. Each change logs the unit
     * as "C" or "F" under the same analytics event before the update is sent.
     */
    fun onUnitRadioChanged(checkedId: Int) {
        when (checkedId) {
            R.id.celsius -> {
                val bundle = Bundle()
                bundle.putString("content_type", "C")
                hubbleAnalyticsManager.logEvent("tr_thermometer_unit_of_measurement", bundle)
                updateMeasurementUnit("1")
            }

            else -> {
                val bundle = Bundle()
                bundle.putString("content_type", "F")
                hubbleAnalyticsManager.logEvent("tr_thermometer_unit_of_measurement", bundle)
                updateMeasurementUnit("0")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        // Needed so that onPrepareOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding: FragmentThermometerSettingBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_thermometer_setting,
                container,
                false,
            )
        // The binding follows this fragment's lifecycle, and the click callback set next routes
        // its clicks to clickEventCallBack.
        binding.setLifecycleOwner(this)
        binding.setDashboardClickCallback(this)
        mBinding = LifecycleBoundValue(this, binding)

        return binding.root
    }

    /**
     * The GATT clients are closed here, not in onDestroyView, so they stay open until the fragment
     * itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        batteryGattClient.closeGatt()
        firmwareVersionClient.closeGatt()
        LoadingDialog.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the download progress dialog when the view goes away.
        PrenatalUtils.dismissProgressDialog()
    }

    /**
     * Home pops the navigation back stack and reports the item as handled; every other item goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var b = true
        when (item.itemId) {
            android.R.id.home -> {
                getNavController()?.popBackStack()
            }

            else -> b = super.onOptionsItemSelected(item)
        }
        return b
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing the menu removes every item, including those added by the host activity.
        menu.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only results for this request code with a non-empty result array are handled. A grant
        // starts the download, and a denial without a rationale offers app settings. A denial that
        // still allows a rationale does nothing.
        if (requestCode == 4144 && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadQuickStartGuide()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                askForPermission(false)
            }
        }
    }
}
