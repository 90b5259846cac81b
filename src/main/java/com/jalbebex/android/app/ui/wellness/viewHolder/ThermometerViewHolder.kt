/*
 * Binds a dashboard card for one Bluetooth thermometer inside a RecyclerView and keeps it in step
 * with device data, Bluetooth scan state, a background connection service and bus events.
 * setUpBindViewHolder stores its collaborators, registers the holder on the default EventBus until
 * the owner's lifecycle is destroyed, fills the binding and then starts two chains: unassigned
 * readings from the local database, and device details that lead to profile lookup, the latest
 * reading and connection checks. Re-observed LiveData sources keep a removal lambda, so a repeat
 * call drops the earlier observer before adding a new one. Subscriber methods are delivered on a
 * background thread and hop to the main executor before touching the binding. Every lateinit field
 * except deviceDetails is set only in setUpBindViewHolder, so it must run before any callback or
 * event relies on them.
 */
package com.jalbebex.android.app.ui.wellness.viewHolder

import app.accounts.DeviceActionListener
import app.accounts.DeviceManagementViewModel
import analytics.AnalyticsEvents
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.jalbebex.android.app.HubbleApplication
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.isServiceRunning
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardHelper
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerProfileAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerConnection
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerServiceEvent
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.UpdateThermometerReading
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback
import com.jalbebex.android.app.ui.wellness.thermometer.helper.FeverStatusRange
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerServiceHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerStoredImage
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions
import com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection
import com.jalbebex.android.app.ui.wellness.thermometer.service.actionOnService
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.model.device.Device
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData
import com.jalbebex.sdk.smartLiving.thermometer.AwsProfileDataUpdateEvent
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import app.config.PermissionUtils
import app.config.RemoteConfigReader
import app.config.SubscriptionState
import app.core.AppExecutors
import app.databinding.ThermometerBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AppPreferences
import app.navigation2.BluetoothDiscovery
import app.navigation2.WifiSetupViewModel
import app.util.SpanClickCallback

/**
 * Implements both click interfaces and hands itself to the binding as callback and as reading;
 * lifecycleOwner scopes every LiveData observation here and also ends the EventBus registration.
 */
class ThermometerViewHolder(private val binding: ThermometerBinding,private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.ViewHolder(binding.root),SpanClickCallback,
    DashboardClickEventCallback {

    /**
     * Count of locally stored unassigned readings for this device, set by localDBTemperatureResult
     * (0 when the list is null). The AWS profile event adds it to the server total, e.g. 3 on the
     * server plus 2 local gives 5, so the note is shown.
     */
    private var totalDBCount = 0
    /**
     * Replaced on every bind; its deviceUniqueID keys the database query, the device-data
     * observation, the setup preference match and the event filtering.
     */
    private lateinit var device: Device
    /**
     * Filled only when the device-data observer receives a non-null value, which is why several
     * event paths check isInitialized first: events can arrive before that first emission.
     */
    private lateinit var deviceDetails: DeviceList.DeviceData

    private lateinit var deviceViewModel: DeviceManagementViewModel
    private lateinit var deviceListItemClickListener: DeviceActionListener
    private lateinit var appSharedPrefUtil: AppPreferences
    private lateinit var setupViewModel: WifiSetupViewModel
    private lateinit var temperatureViewModel: TemperatureMedicationViewModel
    private lateinit var profileViewModel: HubbleProfileViewModel
    private lateinit var dataHelper: ThermometerDataHelper
    private lateinit var appExecutors: AppExecutors
    private lateinit var bluetoothDiscovery: BluetoothDiscovery
    private lateinit var navController: NavController
    private lateinit var hubbleAnalyticsManager: AnalyticsEvents
    private lateinit var userProperty: SubscriptionState
    /**
     * Recreated on every bind with handleProfileClick as its click handler.
     */
    private lateinit var profileAdapter: ThermometerProfileAdapter

    /**
     * Lazy, so one helper instance serves the holder across all of its binds.
     */
    private val dashboardHelper: ThermometerDashboardHelper by lazy {
        ThermometerDashboardHelper()
    }

    /**
     * Holds the same MultipleProfileHelper objects that were submitted to the adapter, so
     * selection flags changed here are also the adapter's flags.
     */
    private val profileList: MutableList<MultipleProfileHelper> = mutableListOf()

    /**
     * Each lambda removes the currently active observer from its LiveData source. It is invoked
     * before a new observation, so repeated calls leave one observer per source. It is null until
     * the first observation.
     */
    private var removeDeviceDataObserver: (() -> Unit)? = null
    private var removeScanStatusObserver: (() -> Unit)? = null
    private var removeThermometerDataObserver: (() -> Unit)? = null

    /**
     * This is read first at the showAlert line, after binding.mContext has been assigned. The lazy
     * value is then cached for the holder's lifetime, even if a later bind supplies another
     * context.
     */
    private val isLanguageEnglish: Boolean by lazy {
        ThermometerStoredImage.issLanguageEnglish(binding.mContext)
    }



    /**
     * Only a true value asks for Bluetooth to be enabled; false and null are ignored.
     */
    private val enableBluetoothObserver = Observer<Boolean> { enableBluetooth ->
        if (enableBluetooth == true) {
            bluetoothDiscovery.requestEnableBluetooth()
        }
    }


    /**
     * Only a true value starts a short scan; false and null are ignored.
     */
    private val startScanObserver = Observer<Boolean> { startScanning ->
        if (startScanning == true) {
            bluetoothDiscovery.startShortScan()
        }
    }


    /**
     * Order matters: the EventBus registration comes first, then the view models and fields, then
     * the binding values. The one-time setup dialog follows, then the local DB chain, and last the
     * device-details chain, which relies on every field set above.
     */
    fun setUpBindViewHolder(
        holder: RecyclerView.ViewHolder,
        deviceListItemClickListener: DeviceActionListener,
        appSharedPrefUtil: AppPreferences,
        hubbleAnalyticsManager: AnalyticsEvents,
        device: Device,
        setupViewModel: WifiSetupViewModel,
        executors: AppExecutors,
        remoteConfigUtil: RemoteConfigReader,
        alexaNavController: NavController,
        userProperty: SubscriptionState,
        deviceViewModel: DeviceManagementViewModel,
        activity: FragmentActivity,
        viewModelFactory: ViewModelProvider.Factory

    ) {

        // EventBus rejects a second registration of the same subscriber, so the guard also means
        // the destroy observer is added only once per registration; ON_DESTROY of lifecycleOwner
        // ends it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
            lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBus.getDefault().unregister(this@ThermometerViewHolder)
                }
            })
        }

        // A ViewModelProvider keyed on the activity returns the same instance on each bind and to
        // other holders in that activity.
        temperatureViewModel =
            ViewModelProvider(activity, viewModelFactory)[TemperatureMedicationViewModel::class.java]
        this.deviceViewModel = deviceViewModel

        profileViewModel =
            ViewModelProvider(activity, viewModelFactory)[HubbleProfileViewModel::class.java]
        dataHelper = ThermometerDataHelper(executors)

        this.deviceListItemClickListener = deviceListItemClickListener
        this.device = device
        this.appSharedPrefUtil = appSharedPrefUtil
        this.setupViewModel = setupViewModel
        this.appExecutors = executors
        this.navController = alexaNavController
        // A new discovery object is built per bind on the application instance; its activity is
        // attached a few lines below.
        bluetoothDiscovery =
            BluetoothDiscovery(HubbleApplication.instance, executors)
        this.hubbleAnalyticsManager = hubbleAnalyticsManager
        this.userProperty = userProperty
        binding.setCallback(this)
        binding.setReading(this)
        binding.setContext(binding.root.context)
        // The fever section shows only when pendingPlan is exactly the string "1".
        binding.setShowFever(userProperty.pendingPlan == "1")
        binding.setRange(FeverStatusRange())
        // Needs both the English check and a non-zero remote value; a value of 0 hides the alert
        // even in English.
        binding.setShowAlert(
            (isLanguageEnglish && remoteConfigUtil.getLong("thermometer_symptom_checker") != 0L))
        // Initial state comes from the stored server count, e.g. a stored 2 shows the note.
        // localDBTemperatureResult and the AWS profile event update it later.
        binding.setShowNote(0 < appSharedPrefUtil.prefs.getInt("total_unassigned_count", 0))
        bluetoothDiscovery.setActivity(activity)

        profileAdapter = ThermometerProfileAdapter(executors, ::handleProfileClick)
        binding.setAdapter(profileAdapter)

        //check for show welcome dialog (Setup Success)
        if (appSharedPrefUtil.prefs.getBoolean("is_thermometer_setup", false)) {
            // The dialog opens once: the stored ID must equal this device's unique ID, and that
            // key is removed before the dialog so a later bind finds null.
            val discoverName =
                appSharedPrefUtil.prefs.getString("thermometer_device_setup", null)

            //check for same user the set up another device and open dialog for device set up
            if (discoverName != null && discoverName == device.deviceUniqueID) {
                //remove preference
                appSharedPrefUtil.editor.prefsEditor.remove("thermometer_device_setup")
                appSharedPrefUtil.editor.commit()

                dashboardHelper.showUserGuideDialog(
                    navController,
                    device.deviceUniqueID,
                    binding.mContext
                )

                //set preference
                Handler().postDelayed(
                    {
                        // Runs 300 ms later on the calling thread's looper. Until then the flag is
                        // still true, but the ID key is already gone, so a rebind in that window
                        // does not match.
                        appSharedPrefUtil.editor.prefsEditor.putBoolean("is_thermometer_setup", false)
                        appSharedPrefUtil.editor.commit()
                    },
                    300
                )
            }
        }

        // A tap on the card body reports onDeviceSharingChanged with a null second argument and
        // false.
        binding.root.setOnClickListener {
            deviceListItemClickListener.onDeviceSharingChanged(device, null, false)
        }
        getLocalDBTemperatureList()
        // With showError false, the first device emission loads the chart and profiles, and the
        // connection check only restores the stored status instead of scanning.
        getDeviceDetails(false)
    }

    /**
     * Each non-null emission stores deviceDetails, shows the registration ID as the date and runs
     * checkAndRunService. The bind path (false) also loads the chart and profiles. The location
     * path (true) skips the profile reload and goes on to scan.
     */
    private fun getDeviceDetails(showError: Boolean = true) {
        removeDeviceDataObserver?.invoke()
        val deviceData = deviceViewModel.observeDeviceData(device.deviceUniqueID)
        val deviceObserver = Observer<DeviceList.DeviceData?> {
                // Null emissions are ignored, so deviceDetails stays unset until a real value
                // arrives.
                if (it != null) {
                    deviceDetails = it

                    if (!showError) {
                        proceedAfterDevice()
                    }

                    binding.setDate(deviceDetails.registrationId)
                    val discoverName = it.attributes?.discoverableName
                    // The discoverable name later serves as the BLE target passed to
                    // getConnectionWithBle.
                    checkAndRunService(discoverName, showError, it.registrationId)
                }
            }
        deviceData.observe(lifecycleOwner, deviceObserver)
        removeDeviceDataObserver = { deviceData.removeObserver(deviceObserver) }
    }


    //function for check location is enable or not and bluetooth is switch on or off
    private fun checkAndRunService(
        discoverableName: String?,
        showError: Boolean,
        registrationID: String
    ) {

        //observe bluetooth is enable or not
        removeScanStatusObserver?.invoke()
        val scanStatus = bluetoothDiscovery.scanStatus
        // Every scan status emission reruns checkAndRunServiceResult with the name, flag and ID
        // captured from this device-data emission; a value already held by scanStatus is delivered
        // to the new observer once the owner is active.
        val scanObserver = Observer<Resource<*>> {
                checkAndRunServiceResult(showError, discoverableName, registrationID, it)
            }
        scanStatus.observe(lifecycleOwner, scanObserver)
        removeScanStatusObserver = { scanStatus.removeObserver(scanObserver) }


        // Marks the card connected at once when the service runs and data exists, without waiting
        // for a scan status.
        if (isConnectionEstablish()) {
            updateStatusSuccess()
        }
    }

    /**
     * Null when the root context is null; callers compare with true or false, so null takes
     * neither branch.
     */
    private fun checkServiceRunning(): Boolean? {
        return binding.root.context?.isServiceRunning(BluetoothBackgroundConnection::class.java)
    }


    /**
     * Chart visibility comes from the helper's stored connection flag for this device's unique ID,
     * then profiles load.
     */
    private fun proceedAfterDevice() {
        binding.setShowChart(
            ThermometerServiceHelper.getDeviceConnection(device.deviceUniqueID))
        updateProfileDetails()
    }


    /**
     * Only starts things. If the service is known to be stopped, it sends START and posts the
     * connection event 400 ms later. If the check returns true or null, the event is posted at
     * once.
     */
    private fun startOrStopService(
        macAdd: String?,
        registrationID: String,
    ) {
        val serviceRunning = checkServiceRunning()
        if (serviceRunning == false) {
            val context = binding.root.context
            if (context != null) {
                actionOnService(context, Actions.START, appSharedPrefUtil)
                Handler().postDelayed(
                    { postNewConnection(macAdd, registrationID) },
                    400L
                )
            }
        } else {
            postNewConnection(macAdd, registrationID)
        }
    }


    /**
     * The first call checks linked and total profiles. The second returns the profile list, seeded
     * with the last selected ID stored under a key derived from registrationId and with the
     * device's own profileId attribute.
     */
    private fun updateProfileDetails() {
        dashboardHelper.checkForLinkedAndTotalProfile(
            profileViewModel,
            lifecycleOwner,
            dataHelper,
            appSharedPrefUtil,
            hubbleAnalyticsManager
        )

        //call to get profile and assign to device
        dashboardHelper.getLinkedProfiles(
            profileViewModel,
            "",
            dataHelper,
            appSharedPrefUtil.getString(
                dashboardHelper.getLastSelectionKey(
                    deviceDetails.registrationId
                ), null
            ),
            lifecycleOwner,
            previouslySelectedItemsQueryId = deviceDetails.attributes?.profileId,
            appSharedPrefUtil = appSharedPrefUtil,
            deviceProfileKey = deviceDetails.registrationId
        ).observe(lifecycleOwner, Observer { profileDetailsResult(it) })
    }

    /**
     * The list is copied into profileList and the same list goes to the adapter, so both hold the
     * same element objects; then the selected profile's reading is loaded.
     */
    private fun profileDetailsResult(it: List<MultipleProfileHelper>) {
        profileList.clear()
        profileList.addAll(it)
        profileAdapter.submitList(it)
        checkAndUpdateTemperature()
    }

    //if any profile select then update latest temperature data
    private fun checkAndUpdateTemperature() {
        // Only the first selected entry counts; if its profile is null, nothing is updated.
        if (profileList.any { it.selected }) {
            val mideNix = profileList.first { it.selected }.profile ?: return
            val age = NorleRaUtils.calculateAgeFromBirthDate(mideNix.dob)
            binding.setMideNix(age)
            getLatestTemperatureReading(mideNix.id)
        }
    }

    /**
     * Saves the ID as the last selection, which the next profile lookup and the AWS event branch
     * compare against. It clears the shown reading, then swaps in a cache-only observer for this
     * profile.
     */
    private fun getLatestTemperatureReading(id: String) {
        appSharedPrefUtil.setString(
            dashboardHelper.getLastSelectionKey(
                deviceDetails.registrationId
            ),
            id
        )
        binding.setMedication(null)
        removeThermometerDataObserver?.invoke()
        val thermometerData =
            temperatureViewModel.getThermometerData(id, TrackerUtil.ResponseType.CACHE_ONLY, false)
        val thermometerObserver =
            Observer<List<TemperatureMedicationDataClass>?> { latestTemperatureResult(it) }
        thermometerData.observe(lifecycleOwner, thermometerObserver)
        removeThermometerDataObserver = { thermometerData.removeObserver(thermometerObserver) }
    }

    private fun latestTemperatureResult(temperatureLast: List<TemperatureMedicationDataClass>?) {
        if (temperatureLast != null && temperatureLast.isNotEmpty()) {
            // Only the first element is shown; a null or empty list leaves the reading cleared by
            // getLatestTemperatureReading.
            binding.setMedication(temperatureLast[0])
        }
    }

    //get all unassigned readings stored locally
    private fun getLocalDBTemperatureList() {
        // Unassigned readings are looked up by the device's unique ID, not its registration ID.
        temperatureViewModel.getAllUnassignedReadingFromDB(device.deviceUniqueID)
            .observe(lifecycleOwner, Observer { localDBTemperatureResult(it) })
    }

    /**
     * The note is only switched on here: an empty or null list resets the count to 0 but leaves
     * the note as it was.
     */
    private fun localDBTemperatureResult(unassignList: List<ThermometerUnassignedData>?) {
        totalDBCount = unassignList?.size ?: 0
        if (unassignList != null && unassignList.isNotEmpty()) {
            binding.setShowNote(unassignList.isNotEmpty())
        }
    }

    /**
     * Ignores events that arrive before device details or that name another registration ID; the
     * dialog appears only when the event reports no profile.
     */
    private fun readingWarningResult(it: UpdateThermometerReading) {
        if (::deviceDetails.isInitialized) {
            if (it.deviceRegistrationID == deviceDetails.registrationId) {
                if (it.isProfileEmpty) {
                    // show warning dialog for reading without profile
                    dashboardHelper.showNoProfileTemperatureWaringDialog(
                        binding.mContext,
                        navController,
                        deviceDetails.registrationId
                    )
                }
            }
        }
    }


    /**
     * Fixed types are handled first and return. Any other type needs a selected profile with a
     * non-null ID and is forwarded with that ID. Without one, four types show a warning and the
     * rest do nothing.
     */
    override fun clickEventCallBack(type: String) {

        when (type) {
            "action_profile_click" -> {
                checkAndUpdateTemperature()
                return
            }

            "bluetooth_switch_on" -> {
                temperatureViewModel.enableBlueTooth()
                return
            }

            "setting" -> {
                deviceListItemClickListener.onDeviceReplaced(device, null)
                return
            }

            "refresh_ble_device_list" -> {
                checkLocationPermission()
                return
            }

            "action_new_profile" ->{
                deviceListItemClickListener.handleAction(device, type, deviceDetails.registrationId)
                return
            }

            "user_guide" -> {
                if (::deviceDetails.isInitialized) {
                    dashboardHelper.showUserGuideDialog(
                        navController,
                        deviceDetails.registrationId,
                        binding.mContext
                    )
                }
                return
            }
        }

        // e.g. "temperature_timeline" with a selected profile whose ID exists goes to handleAction
        // with that ID; with no selection it shows the timeline warning instead.
        if (profileList.isNotEmpty() && profileList.any { it.selected && it.profile?.id != null }) {
            val selectedProfile = profileList.first { it.selected }.profile
            deviceListItemClickListener.handleAction(
                device,
                type,
                selectedProfile?.id
            )
        } else {
            //show profile related messages
            val context = binding.mContext ?: return
            when (type) {
                "temperature_timeline"->{
                    val msg = context.getString(R.string.timeline)
                    dashboardHelper.showNoProfileWaringMessage(
                        context,
                        msg
                    )
                }

                "add_temperature_manual" -> {
                    // show warning message
                    dashboardHelper.showNoProfileTemperatureWaringMessage(context)
                }

                "new_reading" -> {
                    dashboardHelper.showNoProfileTemperatureAssignWaringMessage(context)
                }

                "medication_reminder" -> {
                    val msg = context.getString(R.string.reminders_only)
                    dashboardHelper.showNoProfileWaringMessage(
                        context,
                        msg
                    )
                }
            }
        }
    }

    /**
     * Only "remember_connection" is handled; the reminder dialog is keyed by registration ID.
     */
    override fun onSpanTextClick(spanClickType: String) {
        if (spanClickType == "remember_connection") {
            dashboardHelper.showReminderDialog(
                binding.root.context,
                deviceDetails.registrationId
            )
        }
    }


    /**
     * A null deviceRegistration applies the event to every card. For search events, the resource
     * is shown only when its success matches the current connection: with the service running and
     * data present, only SUCCESS is shown, otherwise only non-success. Other events mark the card
     * connected and set the chart from isConnected.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessage(connection: ThermometerConnection) {
        appExecutors.mainThreadExecutor.execute {
            if (::deviceDetails.isInitialized) {
                if (deviceDetails.registrationId == connection.deviceRegistration || connection.deviceRegistration == null) {
                    if (connection.isSearchDevice) {
                        if (isConnectionEstablish() == (connection.resource?.status == Status.SUCCESS)) {
                            binding.setResource(connection.resource)
                        }
                    } else {
                        updateStatusSuccess()
                        binding.setShowChart(connection.isConnected)
                    }
                }
            }
        }
    }


    /**
     * Delivered on a background thread, so handling moves to the main executor before it can open
     * a dialog.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun getMessage(readingWaring: UpdateThermometerReading) {
        appExecutors.mainThreadExecutor.execute { readingWarningResult(readingWaring) }
    }

    //event listen when total unassigned count update
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessage(profileDataUpdateEvent: AwsProfileDataUpdateEvent) {

        //check for update profile related data
        if (profileDataUpdateEvent.profileID.contains("user")) {
            // A null registration ID applies to every card; otherwise it must equal this device's
            // unique ID, not its registration ID.
            if (profileDataUpdateEvent.registrationID != null && (profileDataUpdateEvent.registrationID != device.deviceUniqueID)) {
                return
            }

            //update pairing count and total unassigned count
            val countCal =
                profileDataUpdateEvent.totalCount + totalDBCount

            // Only the server total is stored, not the sum, and only when the event is not flagged
            // deviceData. With a server total of 0 and 2 local readings, the note shows while the
            // preference keeps 0. This write runs on the delivery thread; only the binding update
            // goes to the main executor.
            if (::appSharedPrefUtil.isInitialized && !profileDataUpdateEvent.deviceData){
                appSharedPrefUtil.editor.prefsEditor.putInt(
                    "total_unassigned_count",
                    profileDataUpdateEvent.totalCount
                )
                appSharedPrefUtil.editor.commit()
            }

            appExecutors.mainThreadExecutor.execute {
                binding.setShowNote(countCal > 0)
            }

        } else if (::appSharedPrefUtil.isInitialized && ::deviceDetails.isInitialized) {
            //check for update latest data of existing profie
            if (profileDataUpdateEvent.profileID == appSharedPrefUtil.getString(
                    dashboardHelper.getLastSelectionKey(
                        deviceDetails.registrationId
                    ), ""
                )
            ) {
                // Only an update for the profile last selected on this device reloads the reading.
                appExecutors.mainThreadExecutor.execute { profileDataUpdateResult(profileDataUpdateEvent) }
            }
        }

    }

    //update latest temperature data
    private fun profileDataUpdateResult(profileDataUpdateEvent: AwsProfileDataUpdateEvent) {
        // Reloads the cached reading for that profile, which also re-saves the same ID as the last
        // selection.
        getLatestTemperatureReading(profileDataUpdateEvent.profileID)
    }

    /**
     * The third argument is true only for a non-blank address; null or whitespace gives false.
     */
    private fun postNewConnection(
        macAdd: String?,
        registrationID: String
    ) {
        EventBus.getDefault()
            .post(
                ThermometerServiceEvent(
                    registrationID,
                    macAdd,
                    !macAdd.isNullOrBlank() && macAdd.isNotEmpty()
                )
            )
    }

    /**
     * Both must hold: the service is reported running and the helper has data for this device's
     * unique ID.
     */
    private fun isConnectionEstablish(): Boolean {
        val serviceRunning = checkServiceRunning()
        return serviceRunning == true && ThermometerServiceHelper.isDeviceDataPresent(device.deviceUniqueID)
    }

    //function to update status if service is running and data is present
    private fun updateStatusSuccess() {
        // Code 200 with SUCCESS is the pair the other checks treat as a working connection.
        binding.setResource(Resource.success(null, null, 200))
    }

    //function for check location is enable or not and bluetooth is switch on or off
    private fun checkLocationPermission() {
        val context = binding.root.context ?: return
        //check location service and permission
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val locationEnabled = LocationManagerCompat.isLocationEnabled(lm)
        if (locationEnabled && ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            //get device details and check connection
            getDeviceDetails(true)
        } else {
            // open location settings if not
            deviceListItemClickListener.handleAction(null, "location_permission_check", null)
        }
    }


    /**
     * Any status other than SUCCESS with code 200 shows the Bluetooth-off error with code 500 and
     * stops. The bind path, or a failed location check, goes to updateResourceStatus.
     */
    private fun checkAndRunServiceResult(
        showError: Boolean,
        discoverableName: String?,
        registrationID: String,
        resource: Resource<*>
    ) {
        if (!(resource.status == Status.SUCCESS && resource.code == 200)) {
            binding.setResource(Resource.error(binding.root.context.getString(R.string.bluetooth_switch_off), null, null, 500))
            return
        }
        //check for show location popup
        if (showError && dashboardHelper.isLocationPermissionEnable(binding.mContext)) {

            // With nearby-device permission, it starts a short scan and, when a name exists, looks
            // up the BLE device; without it, the listener is asked to request that permission.
            if (PermissionUtils.hasNearbyDevicePermission(binding.mContext)) {
                //run service
                bluetoothDiscovery.startShortScan()
                if (discoverableName != null) {
                    getConnectionWithBle(discoverableName, registrationID)
                }
            } else {
                deviceListItemClickListener.handleAction(
                    device,
                    "nearby_device_location_permission_check",
                    null
                )
            }

        } else {
            updateResourceStatus(registrationID)
        }
    }

    /**
     * Gson returns null for a null JSON string, so a missing stored status falls back to the
     * not-connected error. A stored success is downgraded when no connection is established, and
     * an established connection always ends as success. E.g. stored SUCCESS with the service
     * stopped shows error 400; a stored error with the service running and data present shows
     * success 200.
     */
    private fun updateResourceStatus(registrationID: String) {
        //update resource status
        val json =
            appSharedPrefUtil.prefs.getString(
                "thermometer_connection_status",
                null
            )
        val connection =
            Gson().fromJson(
                json,
                ThermometerConnection::class.java
            )
        var resource = connection?.resource ?: getError()

        if (resource.status == Status.SUCCESS && !isConnectionEstablish()) {
            resource = getError()
        }

        if (isConnectionEstablish()) {
            resource = Resource.success(null, null, 200)
        }

        binding.setResource(resource)

        //checking service is running
        val serviceRunning = checkServiceRunning()
        //when service is not running
        if (serviceRunning == false) {
            // Acts only when the service is known to be stopped and the helper holds data for this
            // registration ID. With a stored address it starts the service and posts the
            // connection. Without one it runs the location check, which can re-observe device
            // details with showError true.
            if (ThermometerServiceHelper.isDeviceDataPresent(registrationID)) {
                //get mac address
                val macAddress =
                    ThermometerServiceHelper.getMacAddress(
                        registrationID
                    )

                if (macAddress != null) {
                    startOrStopService(
                        macAddress,
                        registrationID
                    )
                } else {
                    checkLocationPermission()
                }
            }
        }
    }

    /**
     * Each call adds a new observer on the LiveData returned by the helper for this address.
     */
    private fun getConnectionWithBle(macAdd: String, registrationID: String) {
        dashboardHelper.getBleDeviceDetails(binding.root.context,bluetoothDiscovery,macAdd,lifecycleOwner).observe(
            lifecycleOwner, Observer { connectionWithBleResult(registrationID, it) }
        )
    }

    /**
     * Success data must be a String, as it is cast and used as the address. A failure is shown
     * only when no connection is established, so a working connection is not overwritten.
     */
    private fun connectionWithBleResult(
        registrationID: String,
        resource: Resource<*>
    ) {
        if (resource.status == Status.SUCCESS && resource.code == 200)     //if connecting with Ble successful
        {
            startOrStopService(
                resource.data as String,
                registrationID
            )
        } else {
            if (!isConnectionEstablish()) {
                binding.setResource(resource)
            }
        }
    }

    /**
     * Code 400 with the not-connected message marks the fallback state used by
     * updateResourceStatus.
     */
    private fun getError(): Resource<*> {
        return Resource.error(
            binding.root.resources.getString(
                R.string.device_not_connected
            ), null, null, 400
        )
    }

    //profile selection adapter click

    private fun handleProfileClick(profileHelper: MultipleProfileHelper, tag: String) {

        // Edit forwards the profile's ID, which may be null. A click on an already selected
        // profile is ignored. If another profile is selected and the clicked entry has a profile,
        // the selection moves to it. In every other case, including no selection at all, the click
        // is treated as a new-profile request.
        when (tag) {
            //to edit profile click action
            "action_edit_profile_click" -> {
                deviceListItemClickListener.handleAction(
                    device,
                    "action_edit_profile_click",
                    profileHelper.profile?.id
                )
            }


            //profile click action
            "action_profile_click" -> {
                if (profileHelper.selected) {
                    return
                }
                if (profileList.any { it.selected }) {
                    val profile = profileHelper.profile
                    if (profile != null) {
                        //set previous profile selection
                        profileList.forEach {
                            it.selected = false
                        }
                        //select profile from list
                        profileList.first {
                            it.profile?.id == profile.id
                        }.selected = true
                        // The flags are changed in place on the shared objects, so the adapter is
                        // told to redraw everything rather than being given a new list.
                        profileAdapter.notifyDataSetChanged()
                        // This loads the newly selected profile's reading and stores its ID as the
                        // last selection.
                        clickEventCallBack("action_profile_click")
                    } else {
                        clickEventCallBack("action_new_profile")
                    }
                } else {
                    clickEventCallBack("action_new_profile")
                }
            }
        }
    }
}
