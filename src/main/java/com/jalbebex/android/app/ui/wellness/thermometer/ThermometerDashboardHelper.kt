package com.jalbebex.android.app.ui.wellness.thermometer

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RemoteViews
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkBuilder
import analytics.AnalyticsEvents
import app.accounts.DeviceManagementViewModel
import app.config.SubscriptionState
import app.databinding.ButtonPairBinding
import app.databinding.DrawableImageBinding
import app.databinding.TipsDialogLayoutBinding
import app.devices.DeviceLoader
import app.navigation2.BluetoothDiscovery
import app.prefs.AppPreferences
import app.support2.AppContextHolder
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService
import com.jalbebex.android.app.ui.common.SnackbarUtils
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerDataHelper
import com.jalbebex.care.R
import com.jalbebex.sdk.model.device.Device
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class ThermometerDashboardHelper {

    private var updateMeasurementCalled: Boolean = false

    /**
     * Retrieves the profiles for the given IDs and turns them into the thermometer profile list.
     *
     * Each time the number of returned profiles changes, the list is rebuilt, the profile count is
     * stored in the shared preferences under the device profile key and the list is posted.
     *
     * @param profileViewModel The ViewModel responsible for fetching profile data.
     * @param registrationID The registration ID passed to the profile query.
     * @param dataHelper Helper class for building the profile list.
     * @param plan Passed on to [ThermometerDataHelper.getUpdatedProfileList].
     * @param lifecycleOwner The LifecycleOwner to manage the observation of LiveData.
     * @param toBeAddTotalCount Whether the built list contains an extra entry that is not counted.
     * @param previouslySelectedItemsQueryId Comma separated profile IDs to query; nothing is queried if null.
     * @param appSharedPrefUtil Utility for managing shared preferences.
     * @param deviceProfileKey Used to build the preference key for the profile count.
     * @return A LiveData object that emits a list of MultipleProfileHelper objects.
     */
    fun getLinkedProfiles(
        profileViewModel: HubbleProfileViewModel,
        registrationID: String?,
        dataHelper: ThermometerDataHelper,
        plan: String?,
        lifecycleOwner: LifecycleOwner,
        toBeAddTotalCount: Boolean = true,
        previouslySelectedItemsQueryId: String?,
        appSharedPrefUtil: AppPreferences,
        deviceProfileKey: String?
    ): MutableLiveData<List<MultipleProfileHelper>> {
        val userProfileList = MutableLiveData<List<MultipleProfileHelper>>()
        previouslySelectedItemsQueryId?.let {
            // oldSize starts at 0, so an emission with an empty profile list never posts anything.
            // A later emission that changes the profile contents without changing their number is
            // ignored as well.
            var oldSize = 0
            // The comma split keeps any surrounding spaces, so "a,b" queries "a" and "b", while
            // "a, b" queries "a" and " b".
            profileViewModel.getAllProfiles(
                registrationID, false, (previouslySelectedItemsQueryId.split(
                    ","))
            )
                .observe(lifecycleOwner, { resource ->
                    resource?.data?.let { profileList ->
                        if (oldSize != profileList.size) {
                            oldSize = profileList.size
                            val updatedProfileList = dataHelper.getUpdatedProfileList(
                                profileList, plan, toBeAddTotalCount
                            )
                            // The extra entry is left out of the stored count. For example, 3
                            // profiles plus the extra entry give a list of 4 and a stored count of
                            // 3.
                            val totalSize =
                                if (toBeAddTotalCount) updatedProfileList.size - 1 else updatedProfileList.size
                            // The key is built from deviceProfileKey rather than registrationID. A
                            // null deviceProfileKey gives the key
                            // "thermometer_profile_id_count_null".
                            appSharedPrefUtil.setInt(
                                getDeviceProfileKey(deviceProfileKey), totalSize
                            )
                            userProfileList.postValue(updatedProfileList)
                        }
                    }
                })
        }
        return userProfileList
    }

    /**
     * A null registrationID is concatenated as "null", so all null callers share a single key.
     */
    fun getDeviceProfileKey(
        registrationID: String?
    ) = "thermometer_profile_id_count_" + registrationID

    /**
     * Updates the thermometer unit settings for a list of profiles.
     *
     * For the account profile, a stored temperature unit is copied into [mUserProperty]. If no unit is
     * stored yet and [temperatureUnit] is given, the unit ("1" for "C", otherwise "0") is written to the
     * profile settings and, if a context is given, synchronized through a background job.
     *
     * @param list The profiles to check.
     * @param mUserProperty Receives the stored temperature unit.
     * @param temperatureUnit An optional temperature unit to store ("C" for Celsius).
     * @param context An optional Context used to enqueue the background job.
     */
    fun updateThermometerUnit(
        list: List<ProfileRegistrationResponse>?,
        mUserProperty: SubscriptionState,
        temperatureUnit: String? = null,
        context: Context? = null
    ) {
        list?.forEach { response ->
            if (response.profileSettings?.containsKey("IS_ACCOUNT_PROFILE") == true) {
                if (response.profileSettings?.containsKey("temperature_settings_thermometer") == true) {
                    // A stored unit always takes precedence over temperatureUnit. In that case
                    // nothing is written or enqueued.
                    mUserProperty.pendingPlan =
                        response.profileSettings.get("temperature_settings_thermometer")
                } else {
                    // Inside apply, `this` is the new RegisterProfile. That request object is what
                    // goes into the intent extra below.
                    RegisterProfile().apply {
                        val profileSettings = response.profileSettings ?: hashMapOf()
                        temperatureUnit?.let {
                            // Only exactly "C" maps to "1". Any other non-null unit, including
                            // lowercase "c", maps to "0".
                            val unit = if (temperatureUnit == "C") "1" else "0"
                            profileSettings["temperature_settings_thermometer"] =
                                unit
                            setProfileSettings(profileSettings)
                            // Without a context, the unit is set on the request object but nothing
                            // is sent to the backend.
                            context?.let {
                                val intent = Intent(
                                    context,
                                    BackgroundJobIntentService::class.java
                                )
                                intent.action =
                                    "BackgroundJobIntentService.job_update_account_profile"
                                intent.putExtra(
                                    "BackgroundJobIntentService.update_account_profile",
                                    this
                                )
                                intent.putExtra(
                                    "BackgroundJobIntentService.extra_profile_settings_id",
                                    response.id
                                )
                                BackgroundJobIntentService.enqueue(
                                    context, intent
                                )
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Built the same way as the profile count key, so a null registrationID also ends in "null".
     */
    fun getLastSelectionKey(registrationID: String?) =
        "last_thermometer_profile_selection_" + registrationID
    /**
     * Retrieves the thermometers among the devices with sensor ID "06".
     *
     * @param context The context used to look up the device models.
     * @param deviceViewModel The ViewModel containing the repository for device data access.
     * @param lifecycleOwner The LifecycleOwner to manage the LiveData observer lifecycle.
     * @return A LiveData object containing the list of DeviceData objects for thermometers.
     */
    fun getAllThermometerDevice(
        context: Context, deviceViewModel: DeviceManagementViewModel, lifecycleOwner: LifecycleOwner
    ): MutableLiveData<List<DeviceList.DeviceData>> {
        val thermometerDevices = MutableLiveData<List<DeviceList.DeviceData>>()
        deviceViewModel.repository.getDeviceDataBySensorID("06")
            .observe(lifecycleOwner) { list ->
                if (list != null) {
                    Log.i("checkThermometer", "IS_THERMOMETER_CALLED")
                    val thermometers = ArrayList<DeviceList.DeviceData>()
                    for (thermometerData in list) {
                        // Every registration ID in the list must have at least 6 characters, or
                        // substring throws while the list is rebuilt.
                        val device = DeviceLoader.loadDevice(
                            context, thermometerData.registrationId.substring(2, 6)
                        )
                        if (device != null && (device.getDeviceModel(context) == "^(?i)(AViTA|MBP75SN-).*$"
                                    || device.getDeviceModel(context) == "^(?i)(MBP75SNT).*$")
                        ) {
                            thermometers.add(thermometerData)
                        }
                    }
                    thermometerDevices.postValue(thermometers)
                } else {
                    thermometerDevices.postValue(emptyList())
                }
            }
        return thermometerDevices
    }

    /**
     * Retrieves the MAC address of a Bluetooth device by its name.
     *
     * This function observes scan results from the Bluetooth discovery service and
     * returns the MAC address of a device that matches the provided name. The last address
     * found is remembered between scan results.
     *
     * @param context The context used to read string resources.
     * @param bluetoothDiscovery An instance of the Bluetooth discovery service.
     * @param deviceName The name of the Bluetooth device to look for.
     * @param lifecycleOwner The LifecycleOwner whose lifecycle is used for managing observations.
     * @param scanStopped If true, the scan results are also searched while the scan is still loading.
     * @return A LiveData object containing a Resource that encapsulates the result of the scan,
     *         including success, loading, or error states.
     */
    fun getBleDeviceDetails(
        context: Context, bluetoothDiscovery: BluetoothDiscovery, deviceName: String,
        lifecycleOwner: LifecycleOwner, scanStopped: Boolean = false
    ): MutableLiveData<Resource<String>> {
        val macAddress = MutableLiveData<Resource<String>>()
        var requestedDevice: String? = null
        // requestedDevice is shared across all scan emissions. When several results match in one
        // batch, the last address wins. Once an address is found, it keeps being reported as
        // success even if later batches no longer contain the device.
        bluetoothDiscovery.scanResults.observe(lifecycleOwner, { response ->
            when (response.status) {
                Status.ERROR -> {
                    macAddress.postValue(
                        Resource.error(
                            context.getString(R.string.device_not_connected),
                            null, null, 500
                        )
                    )
                }
                // A still-running scan only reports success when scanStopped is true. Otherwise
                // every loading emission posts loading, even if the device is already in the
                // results.
                Status.LOADING -> {
                    if (scanStopped) {
                        response.data?.forEach {
                            if (it.device.name == deviceName) {
                                requestedDevice = it.device.address
                            }
                        }
                        requestedDevice?.let {
                            macAddress.postValue(Resource.success(it, null, 200))
                        } ?: macAddress.postValue(Resource.loading(null))
                    } else macAddress.postValue(Resource.loading(null))
                }
                // A finished scan posts an error with code 400 only if no emission since the call
                // has matched deviceName.
                Status.SUCCESS -> {
                    response.data?.forEach {
                        if (it.device.name == deviceName) {
                            requestedDevice = it.device.address
                        }
                    }
                    requestedDevice?.let {
                        macAddress.postValue(Resource.success(it, null, 200))
                    } ?: macAddress.postValue(
                        Resource.error(
                            context.getString(R.string.device_not_connected),
                            null, null, 400
                        )
                    )
                }
                else -> {}
            }
        })
        return macAddress
    }

    /**
     * Updates the temperature unit of the account profile.
     *
     * On the first profile result after the call, the unit is stored in [mUserProperty] and written
     * to the settings of every account profile, which are then synchronized with the backend using
     * a background job.
     *
     * @param context The context used to start the background job.
     * @param unitMeasurement The new temperature unit measurement to apply.
     * @param profileViewModel The ViewModel responsible for fetching and managing user profiles.
     * @param viewLifecycleOwner The LifecycleOwner to manage the LiveData observer lifecycle.
     * @param mUserProperty The user property model whose plan name is used for the query.
     * @return A LiveData object indicating whether an account profile was found.
     */
    fun updateMeasurementUnit(
        context: Context,
        unitMeasurement: String,
        profileViewModel: HubbleProfileViewModel,
        viewLifecycleOwner: LifecycleOwner,
        mUserProperty: SubscriptionState
    ): MutableLiveData<Boolean> {
        // This flag is per instance and is cleared by the first profile result with data. Later
        // emissions, such as the refresh after the enqueued job changes the profiles, then skip
        // the update and do not enqueue it again. A second call on the same instance sets it again
        // and affects every observer still attached.
        updateMeasurementCalled = true
        // A mutable holder, because the observer lambda must set a value that outlives each
        // emission.
        val isPresentData: Ref.BooleanRef = Ref.BooleanRef()
        val updateMeasurementUnit = MutableLiveData<Boolean>()
        val profilesData =
            profileViewModel.getAllProfiles(
                mUserProperty.planName, false
            )
        profilesData.observe(viewLifecycleOwner, Observer(fun(result: Resource<List<ProfileRegistrationResponse>>?) {
            if (updateMeasurementCalled && result?.data != null) {
                updateMeasurementCalled = false
                val list = result.data
                list?.forEach {
                    if (it.profileSettings?.containsKey(
                            "IS_ACCOUNT_PROFILE"
                        ) == true
                    ) {
                        isPresentData.element = true
                        mUserProperty.pendingPlan = unitMeasurement
                        val requestObject = RegisterProfile()
                        val map = it.profileSettings
                            ?: hashMapOf()
                        map["temperature_settings_thermometer"] =
                            unitMeasurement
                        requestObject.profileSettings = map
                        val intent = Intent(
                            context,
                            BackgroundJobIntentService::class.java
                        )
                        intent.action =
                            "BackgroundJobIntentService.job_update_account_profile"
                        intent.putExtra(
                            "BackgroundJobIntentService.update_account_profile",
                            requestObject
                        )
                        intent.putExtra(
                            "BackgroundJobIntentService.extra_profile_settings_id",
                            it.id
                        )
                        BackgroundJobIntentService.enqueue(context, intent)
                    }
                }
            }
            // This posts on every emission, including ones with null data. Observers can therefore
            // see false before the profiles arrive, and then keep seeing the value from the first
            // handled result.
            updateMeasurementUnit.postValue(isPresentData.element)
        }))
        return updateMeasurementUnit
    }

    /**
     * Shows a dialog reminder for keeping the thermometer connected, with an image matching the thermometer model.
     *
     * @param context The context used to build the dialog.
     * @param registrationID The registration ID used to determine the thermometer model and display the appropriate icon.
     */
    fun showReminderDialog(context: Context, registrationID: String?) {
        val builder =
            AlertDialog.Builder(context)
        val dialogView1 =
            LayoutInflater.from(context)
        val dialogView: ViewDataBinding = DataBindingUtil.inflate(
            dialogView1, R.layout.keep_thermometer_connected_layout, null, false
        )
        val dialogBinding = dialogView as DrawableImageBinding
        builder.setView(dialogView.root)
        val dialog: AlertDialog = builder.create()
        // A null registration ID uses the same icon as the first model branch.
        registrationID?.let {
            if (getDeviceModelID(context, registrationID)?.getDeviceModel(context) == "^(?i)(AViTA|MBP75SN-).*$") {
                dialogBinding.setIcon(context.getDrawable(R.drawable.ic_alert_aritha))
            } else {
                dialogBinding.setIcon(context.getDrawable(R.drawable.ic_alert_mylo_sense))
            }
        } ?: dialogBinding.setIcon(context.getDrawable(R.drawable.ic_alert_aritha))
        dialogBinding.actionButton.setOnClickListener {
            dialog.dismiss()
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // The visible display frame is read after show(), once the window is attached. The dialog
        // is 80% of its width: a 1080 px frame gives 864 px. The height is kept from the current
        // window attributes.
        val displayRectangle = Rect()
        val window: Window? = dialog.window
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        window?.attributes?.run {
            val widthThreeFourth = (displayRectangle.width() * 0.80f)
            dialog.window?.setLayout(
                widthThreeFourth.roundToInt(), height
            )
        }
    }

    /**
     * Determines if location permission is enabled for the application.
     *
     * This function checks whether the location permission (ACCESS_FINE_LOCATION) is granted
     * and if location services are enabled on the device.
     *
     * @param context The application context used for permission checks.
     * @return True if location permission is granted and location services are enabled, false otherwise.
     */
    fun isLocationPermissionEnable(context: Context?): Boolean {
        // A null context always yields false. Both the fine location permission and the device
        // location setting are required.
        return context?.let {
            ContextCompat.checkSelfPermission(
                it, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && isLocationEnabled(
                context
            )
        } ?: false
    }

    /**
     * Checks if location services are enabled on the device.
     *
     * This function uses the LocationManager to determine if location services
     * are currently enabled.
     *
     * @param context The application context used to access location services.
     * @return True if location services are enabled, false otherwise.
     */
    private fun isLocationEnabled(context: Context): Boolean {
        val locationManager: LocationManager = context
            .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    /**
     * Shows a warning message about editing the profile.
     *
     * @param context The context used to show the message. If null, the function will return without action.
     */
    fun showEditProfileWaringMessage(context: Context?) {
        // With no context there is nothing to show the message on, so the call is a no-op.
        if (context == null) return
        SnackbarUtils.showSnackbarText(
            context,
            context.getString(R.string.edit_profile_warning),
            0
        )

    }

    /**
     * Opens the user guide for the model of the given device, if the model is known.
     */
    fun showUserGuideDialog(
        alexaNavController: NavController, registrationId: String?, context: Context?
    ) {
        val deviceModelId = getDeviceModelID(context, registrationId)
        // If the model cannot be resolved, no navigation happens.
        deviceModelId ?: return
        val bundle = Bundle().apply {
            putString(
                "modelID", deviceModelId.getDeviceModel(context)
            )
        }
        alexaNavController.navigate(
            R.id.userGuideFragmnet, bundle
        )
    }

    /**
     * Stores the number of total and linked profiles and reports them to analytics when they change.
     *
     * @param profileViewModel The ViewModel used to access profile data.
     * @param lifecycleOwner The LifecycleOwner to manage the LiveData observer lifecycle.
     * @param dataHelper Helper class for processing thermometer data.
     * @param appSharedPrefUtil Utility for handling shared preferences.
     * @param hubbleAnalyticsManager Manager for tracking analytics events.
     */
    fun checkForLinkedAndTotalProfile(
        profileViewModel: HubbleProfileViewModel,
        lifecycleOwner: LifecycleOwner,
        dataHelper: ThermometerDataHelper,
        appSharedPrefUtil: AppPreferences,
        hubbleAnalyticsManager: AnalyticsEvents
    ) {
        profileViewModel.getAllProfiles(null, false)
            .observe(lifecycleOwner) { resource ->
                resource?.data?.let { profileList ->
                    val updatedProfileList = dataHelper.getUpdatedProfileList(profileList, null, false)
                    val storedTotalProfiles =
                        appSharedPrefUtil.sharedPreferences.getInt("total_profile_linked_account", 0)
                    val storedLinkedProfiles =
                        appSharedPrefUtil.sharedPreferences.getInt("total_profile_linked_thermometer", 0)
                    // The stored total is one less than the number of returned profiles. For
                    // example, 5 profiles store 4.
                    val totalProfiles = profileList.size - 1
                    // Both stored values default to 0. Analytics is logged only when either count
                    // differs from what was last stored.
                    if (storedTotalProfiles != totalProfiles || updatedProfileList.size != storedLinkedProfiles) {
                        appSharedPrefUtil.editor.rawEditor.putInt("total_profile_linked_account", totalProfiles)
                        // Each value is committed separately, so the total is saved even if the
                        // second write does not complete.
                        appSharedPrefUtil.editor.commit()
                        appSharedPrefUtil.editor.rawEditor.putInt(
                            "total_profile_linked_thermometer", updatedProfileList.size
                        )
                        appSharedPrefUtil.editor.commit()
                        val bundle = Bundle()
                        bundle.putInt("total_profiles", totalProfiles)
                        bundle.putInt("linked_profiles", updatedProfileList.size)
                        hubbleAnalyticsManager.logEvent("tr_thermometer_profile", bundle)
                    }
                }
            }
    }

    /**
     * Shows the health fact of the day in a tips dialog.
     */
    fun showHealthFactsData(context: Context, healthFact: String) {
        val builder =
            android.app.AlertDialog.Builder(context)
        val dialogView1 =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: ViewDataBinding = DataBindingUtil.inflate(
            dialogView1, R.layout.tips_dialog_layout, null, false
        )
        val dialogBinding = dialogView as TipsDialogLayoutBinding
        builder.setView(dialogView.root)
        val dialog: android.app.AlertDialog = builder.create()
        // Tapping outside the dialog closes it, as does tapping the primary text.
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        dialogBinding.iconView.setImageResource(R.drawable.ic_healthy)
        dialogBinding.imageView.setImageResource(R.drawable.health_tip_icon)
        dialogBinding.primaryText.setOnClickListener { dialog.dismiss() }
        // The animation, footer and badge are hidden because the tip layout only uses the icon,
        // image and text fields.
        dialogBinding.animationView.visibility = View.GONE
        dialogBinding.footerText.visibility = View.GONE
        dialogBinding.badgeText.visibility = View.GONE
        dialogBinding.secondaryText.text = healthFact
        dialogBinding.tertiaryText.text = context.getString(R.string.health_facts_of_day)
    }

    /**
     * Looks up the device using characters 2 to 5 of the registration ID.
     */
    fun getDeviceModelID(context: Context?, registrationId: String?): Device? {
        if (context == null) return null
        if (registrationId == null) return null

        // registrationId must have at least 6 characters, or substring throws. The four characters
        // at indexes 2 to 5 are used as the model ID.
        val modelId = registrationId.substring(2, 6)
        return DeviceLoader.loadDevice(context, modelId)
    }

    /**
     * Shows a warning message indicating that no profile is assigned for temperature measurement.
     *
     * This function displays a Snackbar with a warning message if the context is not null.
     *
     * @param context The application context used to show the Snackbar. If null, the function will return without action.
     */
    fun showNoProfileTemperatureAssignWaringMessage(context: Context?) {
        if (context == null) return
        SnackbarUtils.showSnackbarText(
            context,
            context.getString(R.string.no_profile_temperature_assign_warning),
            0
        )

    }

    /**
     * Shows a warning message indicating that there is no profile temperature set.
     *
     * This function displays a Snackbar with a warning message if the context is not null.
     *
     * @param context The application context used to show the Snackbar. If null, the function will return without action.
     */
    fun showNoProfileTemperatureWaringMessage(context: Context?) {
        if (context == null) return
        SnackbarUtils.showSnackbarText(
            context,
            context.getString(R.string.no_profile_temperature_warning),
            0
        )

    }

    private fun handleProfileSelectionClick(
        dialog: AlertDialog, registrationID: String, controller: NavController?, v: View
    ) {
        // Dismissing first clears the shared warning flag before navigating. With a null
        // controller, the dialog still closes but no navigation happens.
        dialog.dismiss()
        val bundle = Bundle()
        bundle.putBoolean("isCallFromDashBoard", true)
        bundle.putString("registrationID", registrationID)
        controller?.navigate(R.id.thermometerProfileSelectionFragment, bundle)
    }

    /**
     * Displays a warning dialog when no profile is assigned for temperature measurement.
     * The dialog offers to dismiss it or to open the profile selection screen.
     * Only one such dialog is shown at a time.
     *
     * @param context The context, required to show the dialog.
     * @param controller The navigation controller, used to navigate to the profile selection screen.
     * @param registrationID The registration ID of the thermometer, passed to the profile selection screen.
     */
    fun showNoProfileTemperatureWaringDialog(
        context: Context?, controller: NavController?, registrationID: String
    ) {
        context ?: return
        // This flag lives in the companion object, so it blocks a second dialog across all helper
        // instances until the shown one is dismissed.
        if (IS_WARNING_DIALOG_SHOWN) return
        IS_WARNING_DIALOG_SHOWN = true
        val builder = AlertDialog.Builder(context)
        val dialogView = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(context), R.layout.thermometer_no_profile_waring_layout, null, false
        )
        val dialogBinding = dialogView as ButtonPairBinding
        builder.setView(dialogView.root)
        val alertDialog: AlertDialog = builder.create()
        dialogBinding.negativeButton.setOnClickListener {
            dismissDialogOnClick(
                alertDialog, it
            )
        }
        dialogBinding.positiveButton.setOnClickListener {
            handleProfileSelectionClick(
                alertDialog, registrationID, controller, it
            )
        }
        val window = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        // Measured after show(), as above. With a 1080 px wide frame, the dialog is 864 px wide
        // and keeps its current height.
        val displayRectangle = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(displayRectangle)
        val widthThreeFourth = (displayRectangle.width() * 0.80f)
        window?.attributes?.run {
            alertDialog.window?.setLayout(
                widthThreeFourth.roundToInt(), height
            )
        }
        // Every dismissal clears the flag, whichever button is pressed and including back
        // navigation, which allows the next warning to show.
        alertDialog.setOnDismissListener {
            IS_WARNING_DIALOG_SHOWN = false
        }
    }

    private fun dismissDialogOnClick(
        dialog: AlertDialog, v: View
    ) {
        dialog.dismiss()
    }

    /**
     * Displays a warning message indicating no profile is available for the specified entity.
     *
     * This function shows a Snackbar with a warning message if the context is not null.
     *
     * @param context The application context used to show the Snackbar. If null, the function will return without action.
     * @param type A string representing the type or name of the entity for which no profile is available.
     */
    fun showNoProfileWaringMessage(context: Context?, type: String) {
        if (context == null) return
        SnackbarUtils.showSnackbarText(
            context, context.getString(R.string.no_profile_warning, type),
            0
        )

    }

    // Show COVID-19 notification in the drawer for the user
    fun createCOVIDNotification(mContext: Context) {
        val contentView =
            RemoteViews(mContext.packageName, R.layout.covid_19_notification)

        val bundle = Bundle()
        bundle.putInt("from_notification", 1)
        // Tapping the notification opens the wellness screen through the main graph, with
        // from_notification set to 1 so the destination can tell where it was opened from.
        val gotoScreenIntent: PendingIntent = NavDeepLinkBuilder(mContext).setComponentName(
            MainActivity::class.java
        ).setGraph(R.navigation.main_bottom_navigation_graph)
            .setDestination(R.id.wellnessMainFragment)
            .setArguments(bundle).createPendingIntent()
        // On Android 8 and later, the notification is only shown if a channel with this ID already
        // exists.
        val requestBuilder = NotificationCompat.Builder(
            mContext, "baby_tracker_hubble_id"
        ).setSmallIcon(R.drawable.ic_stat_notification)
            .setCustomBigContentView(contentView)
            .setColor(ContextCompat.getColor(AppContextHolder.context, R.color.colorPrimary))
            .setContentIntent(gotoScreenIntent).setAutoCancel(true)
        val builder = requestBuilder.build()
        val notificationManager =
            NotificationManagerCompat.from(AppContextHolder.context)
        // The ID is fixed, so a repeated call replaces the notification that is already shown
        // instead of adding a new one.
        notificationManager.notify(
            102, builder
        )
    }

    companion object {
        var IS_WARNING_DIALOG_SHOWN: Boolean = false
    }

}
