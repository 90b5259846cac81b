/*
 * Runs the dashboard for one thermometer device: it watches the device record for the registration
 * ID from the navigation arguments and, once that record has attributes, builds the list adapter,
 * checks Bluetooth and the background connection service, and registers for EventBus events. The
 * adapter reports taps through handleAdapterCallBack, which opens a navigation destination or a
 * dialog, usually keyed by a profile ID. The fields deviceDetails, adapter, isFromSetUp and
 * isDashboardCalled are shared by the observers, the permission callbacks and the EventBus
 * handlers, along with several shared-preference flags. The order is: onCreateView creates the
 * binding, onStart calls getDeviceDetails, deviceObserver calls showDashboard, and onDestroyView
 * unregisters the EventBus subscriber.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.accounts.DeviceManagementViewModel
import app.navigation.BaseFragment
import app.config.RemoteConfigReader
import app.faq.ContentPrefs
import app.core.AppExecutors
import app.databinding.FragmentThermometerDashboardBinding
import app.databinding.TipItemBinding
import app.di.SyncMarker
import logging.AppLogger
import app.prefs.AppPreferences
import app.prefs.UserPreferences
import app.securestore.SecureSharedPreferences
import app.support2.LifecycleBoundValue
import app.feed.DownloadTask
import com.google.gson.Gson
import com.jalbebex.android.app.activity.FlavourBaseActivity
import com.jalbebex.android.app.ui.norlera.dashboard.NorleRaLaunchActivity
import com.jalbebex.android.app.ui.common.DialogHelper
import com.jalbebex.android.app.ui.dashboard.MainActivity
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.isServiceRunning
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.HintScreenShow
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ProfileImageUpdateEvent
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerConnection
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerServiceEvent
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.UpdateThermometerReading
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerServiceHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerStoredImage
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions
import com.jalbebex.android.app.ui.wellness.thermometer.service.BluetoothBackgroundConnection
import com.jalbebex.android.app.ui.wellness.thermometer.service.actionOnService
import com.jalbebex.android.app.util.AppNavigation
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.Status
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository
import com.jalbebex.sdk.smartLiving.thermometer.AwsProfileDataUpdateEvent
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ThermometerDashboardFragment : BaseFragment(), SyncMarker {

    /**
     * Set in showDashboardAdapter from the weather-map remote config. While it is null, the
     * "us_health_weather_map" tap does nothing, and when it is null or empty, list item 3 is
     * dropped.
     */
    var weatherMap: String? = null
    /**
     * Map key used for the weather URL when the remote config turns the per-region country check
     * off.
     */
    val DEFAULT_STRING = "default"

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mPersistentSharedPrefUtil: SecureSharedPreferences

    @Inject
    lateinit var executors: AppExecutors

    @Inject
    lateinit var contentSharedPrefHelper: ContentPrefs

    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    @Inject
    lateinit var mUserSharedPrefUtil: UserPreferences

    lateinit var util: RemoteConfigReader

    /**
     * Scoped to the host activity through activityViewModels, so the same instance lives on after
     * this fragment and is shared with other fragments of that activity.
     */
    private val deviceViewModel: DeviceManagementViewModel by activityViewModels {
        viewModelFactory
    }
    private val dataHelper: ThermometerDataHelper by lazy { ThermometerDataHelper(executors) }
    private val temperatureViewModel: TemperatureMedicationViewModel by activityViewModels {
        viewModelFactory
    }
    private val hubbleProfileViewModel: HubbleProfileViewModel by activityViewModels {
        viewModelFactory
    }
    private val remindersViewModel: MedicationReminderViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Assigned in onCreateView. Reading it earlier fails because it is lateinit, so observers and
     * event handlers only touch it once the view exists.
     */
    lateinit var mBinding: LifecycleBoundValue<FragmentThermometerDashboardBinding>
    private val isLanguageEnglish by lazy {
        ThermometerStoredImage.issLanguageEnglish(context)
    }
    private val isSupportLocalLanguage by lazy {
        ThermometerStoredImage.isSupportLocalLanguage(context)
    }
    private val dashboardHelper: ThermometerDashboardHelper by lazy {
        ThermometerDashboardHelper()
    }
    /**
     * Cleared and refilled on each emission of the linked-profile list in getProfileDetails.
     */
    private val thermometerProfileList: MutableList<MultipleProfileHelper> = ArrayList()
    /**
     * Becomes true once the user taps the button of the location explanation dialog. After that,
     * checkLocationPermission asks for the permission directly instead of showing the explanation
     * again.
     */
    private var showPermissionDialog = false
    /**
     * Number of unassigned readings in the local database for this device. The
     * AwsProfileDataUpdateEvent handler adds it to the remote count before deciding whether to
     * show the new-reading item.
     */
    private var totalDBCount = 0

    /**
     * Menu item IDs queued by onPrepareOptionsMenu and drained by addMenu once the list is laid
     * out, so the toolbar items can join the showcase queue.
     */
    private val menuQueue: LinkedList<Int> = LinkedList()
    /**
     * Set by showDashboard. checkAndShowHint and the HintScreenShow handler do nothing until the
     * dashboard has been built at least once.
     */
    private var isDashboardCalled = false

    /**
     * Built lazily on the first onResume, when the inherited preference, remote-config and
     * analytics members are ready.
     */
    private val feedBackUtil: ThermometerAppReview by lazy {
        ThermometerAppReview(
            context, userSharedPrefUtil, mHubbleRemoteConfigUtil, hubbleAnalyticsManager,
            mBackUpUserSharedPrefUtil
        )
    }
    /**
     * Latest device record from deviceObserver, null until the first emission. Actions that need
     * its registrationId either skip or fall back to an empty string while it is null.
     */
    private var deviceDetails: DeviceList.DeviceData? = null

    /**
     * Item IDs given to the adapter. showDashboardAdapter removes entries by value, and because
     * this is a field, a removal stays in place when the adapter is built again.
     */
    val viewList = mutableListOf(1, 2, 3, 4,5,6)

    /**
     * Hands a view to the host activity's showcase queue together with the dashboard RecyclerView.
     * The cast requires the host to be a FlavourBaseActivity, and nothing happens when the
     * fragment is detached.
     */
    internal fun addShowCaseViews(view: View, destination: AppNavigation.Destination) {
        activity?.let {
            (it as FlavourBaseActivity).apply {
                addToFancyQueue(
                    view,
                    destination,
                    mBinding.value.recyclerView
                )
            }
        }
    }

    /**
     * Read once from the navigation arguments. requireArguments throws if the fragment was created
     * without arguments.
     */
    internal val isCallDirectly: Boolean by lazy {
        ThermometerDashboardFragmentArgs.fromBundle(requireArguments()).isCallDirectly
    }

    /**
     * Passed to the adapter as a function reference. key picks the action and what is usually the
     * selected profile ID. Most profile-based actions show a "no profile" warning when what is
     * null, and unknown keys are ignored.
     */
    internal fun handleAdapterCallBack(key: String?, what: String?) {
        when (key) {
            "action_profile_click" -> {
                what?.let {
                    getLatestTemperatureReading(it)
                }
            }
            "health_fact" -> {
                dashboardHelper.showHealthFactsData(requireContext(), getHealthFact())
            }
            "action_edit_profile_click" -> {
                what?.let { profileId ->
                    with(appSharedPrefUtil) {
                        // The profile ID is committed to preferences before the edit activity
                        // starts, so it is already stored when NorleRaLaunchActivity opens.
                        editor.rawEditor.putString("single_edit_profile", profileId)
                        editor.commit()
                    }
                    Intent(
                        activity,
                        NorleRaLaunchActivity::class.java
                    ).also {
                        it.putExtra("pelrerex_baby_edit_profile", profileId)
                        startActivity(it)
                    }
                }
            }
            "bluetooth_switch_on" -> {
                temperatureViewModel.enableBlueTooth()
            }
            "add_temperature_manual" -> {
                what?.let {
                    val action =
                        ThermometerDashboardFragmentDirections.showManualTemperatureFragment(
                            it, null
                        )
                    gotoDestination(action)
                } ?: run {
                    dashboardHelper.showNoProfileTemperatureWaringMessage(context)
                }
            }
            "action_new_profile" -> {
                // The true flag and the device registration ID go to the profile-selection screen.
                // The ID falls back to an empty string if the device record has not loaded yet.
                val action =
                    ThermometerDashboardFragmentDirections.showThermometerProfileSelectionFragment(
                        true,
                        deviceDetails?.registrationId
                            ?: ""
                    )
                gotoDestination(action)
            }
            "medication_timeline" -> {
                what?.let {
                    checkMedicationData(it)
                } ?: run {
                    dashboardHelper.showNoProfileWaringMessage(
                        context,
                        getString(R.string.medications)
                    )
                }
            }
            "remember_connection" -> {
                dashboardHelper.showReminderDialog(
                    requireContext(),
                    deviceDetails?.registrationId
                )
            }
            "covid_layout" -> {
                showCovid19Dialog(requireContext())
            }
            "new_reading" -> {
                // Does nothing at all while the device record or its ID is missing. When no
                // profile is selected it warns instead of navigating.
                deviceDetails?.registrationId?.let {
                    if (what == null)
                        dashboardHelper.showNoProfileTemperatureAssignWaringMessage(context)
                    else {
                        val action =
                            ThermometerDashboardFragmentDirections.showLatestSingleTemperatureFragment(
                                it
                            )
                        action.isCurrentReading = false
                        gotoDestination(action)
                    }
                }
            }
            "medication_reminder" -> {
                what?.let {
                    // The observer stays attached for the view's lifetime, so every later emission
                    // of the reminder list navigates again. A non-empty list opens the reminder
                    // list, and an empty one opens the form to create a reminder.
                    remindersViewModel.getRemaindersFromDb(
                        it
                    ).observe(viewLifecycleOwner,
                        Observer { remaiderDb ->
                            if (remaiderDb.isNotEmpty()) {
                                val action =
                                    ThermometerDashboardFragmentDirections.showRemindersListFragment(it)
                                gotoDestination(action)
                            } else {
                                val action =
                                    ThermometerDashboardFragmentDirections.showMedicationReminderFragment(
                                        it, null
                                    )
                                gotoDestination(action)
                            }
                        })
                } ?: run {
                    dashboardHelper.showNoProfileWaringMessage(
                        context,
                        getString(R.string.reminders_only)
                    )
                }
            }
            "fever_management_advice" -> {
                val action = ThermometerDashboardFragmentDirections.launchFaqDataFragment(
                    getString(R.string.fever_management_advice),
                    ""
                )
                gotoDestination(action)
            }
            "reminders" -> {
                what?.let {
                    val action =
                        ThermometerDashboardFragmentDirections.showTemperatureReminderFragment(
                            it
                        )
                    gotoDestination(action)
                } ?: run {
                    dashboardHelper.showNoProfileWaringMessage(
                        context,
                        getString(R.string.reminders_only)
                    )
                }
            }
            "symptom_checker" -> {
                // The analytics screen name is set before the web page destination is opened.
                hubbleAnalyticsManager.setScreen(activity, "Symptom checker Tracker")
                val action = ThermometerDashboardFragmentDirections.showWebPageFragment(
                    "https://symptomate.com/chatbot/",
                    getString(R.string.symptom_checker)
                )
                gotoDestination(action)
            }
            "us_health_weather_map" -> {
                // The tap is ignored while no weather URL was resolved for this user.
                weatherMap?.let {
                    val action = ThermometerDashboardFragmentDirections.showWebPageFragment(
                        it,
                        getString(R.string.us_health_weather_map)
                    )
                    gotoDestination(action)
                }
            }
            "user_guide" -> {
                // The !! throws if the view is gone, because getNavController returns null when
                // there is no view.
                dashboardHelper.showUserGuideDialog(
                    getNavController()!!,
                    deviceDetails?.registrationId,
                    context
                )
            }
            "setting" -> {
                val action =
                    ThermometerDashboardFragmentDirections.showThermometerSettingFragment(
                        deviceDetails?.registrationId
                            ?: ""
                    )
                gotoDestination(action)
            }
            "refresh_ble_device_list" -> {
                // Re-runs the location checks. When services are on and permission is granted,
                // this leads to a new Bluetooth scan through checkAndRunService.
                checkLocationPermission(
                    requireContext(),
                    deviceDetails?.registrationId
                )
            }
            "temperature_timeline" -> {
                what?.let {
                    val action =
                        ThermometerDashboardFragmentDirections.showTemperatureFeverCycleFragment(
                            it
                        )
                    gotoDestination(action)
                } ?: run {
                    dashboardHelper.showNoProfileWaringMessage(
                        context,
                        getString(R.string.timeline)
                    )
                }
            }
        }
    }

    /**
     * Any non-zero remote-config value enables it. The adapter also requires the language to be
     * English before it shows the symptom checker.
     */
    private val isVisibleSymptomChecker: Boolean by lazy {
        mHubbleRemoteConfigUtil.getLong("thermometer_symptom_checker") != 0L
    }

    /**
     * Registration ID from the navigation arguments, with a fixed literal used when the argument
     * is null.
     */
    private val deviceRegistrationID by lazy {
        ThermometerDashboardFragmentArgs.fromBundle(requireArguments()).registrationID ?: "06"
    }
    /**
     * True when the dashboard was opened right after this device's setup. It holds back the
     * showcase hint until a HintScreenShow event arrives from the user guide.
     */
    private var isFromSetUp = false
    private var deviceList: LiveData<DeviceList.DeviceData> = MutableLiveData()

    /**
     * Each emission stores the record and sets the refreshing flag to true only for a non-null
     * record. It then commits the registration ID as the current thermometer. When attributes are
     * present it calls showDashboard, which builds a new adapter each time.
     */
    private val deviceObserver = Observer<DeviceList.DeviceData?> { deviceData ->
        deviceDetails = deviceData
        mBinding.value.setIsRefreshing(deviceData != null)
        deviceData?.let {
            with(appSharedPrefUtil) {
                editor.rawEditor.putString(
                    "current_selected_thermometer_device_model",
                    it.registrationId
                )
                editor.commit()
            }
            it.attributes?.let {
                showDashboard(it.discoverableName, deviceData.registrationId)
            }
        }
    }
    /**
     * Waits until the RecyclerView is actually shown, then posts addMenu to run after the current
     * layout pass. Inside the posted lambda, this still refers to the listener object, so the
     * listener removes itself. If the observer is no longer alive, the listener is left
     * registered.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener { override fun onGlobalLayout() {
        if (mBinding.value.recyclerView.isShown()) {
            view?.post {
                addMenu()
                val viewTreeObserver = mBinding.value.recyclerView.viewTreeObserver
                if (!viewTreeObserver.isAlive) return@post else viewTreeObserver.removeOnGlobalLayoutListener(
                    this
                )
            }
        }
    } }
    lateinit var adapter: ThermometerDashboardAdapter
    /**
     * Drains the queue completely. Each ID is looked up in the activity's view hierarchy and added
     * to the showcase with its destination. A null poll skips to the next entry, and IDs other
     * than articles and tools are dropped.
     */
    internal fun addMenu() {
        while (menuQueue.isNotEmpty()) {
            val id = menuQueue.poll() ?: continue
            when (id) {
                R.id.action_articles -> {
                    (activity as FlavourBaseActivity).addToFancyQueue(
                        requireActivity().findViewById(id),
                        AppNavigation.Destination.THERMOMETER_TIPS,
                        null
                    )
                }
                R.id.action_tools -> {
                    (activity as FlavourBaseActivity).addToFancyQueue(
                        requireActivity().findViewById(id),
                        AppNavigation.Destination.THERMOMETER_TOOLS,
                        null
                    )
                }
            }
        }
    }

    /**
     * Null when the fragment has no view, so every caller must handle a missing controller.
     */
    private fun getNavController(): NavController? {
        return view?.let { Navigation.findNavController(it) }
    }

    /**
     * navigate throws IllegalArgumentException when the action is not valid from the current
     * destination, for example on a second quick tap after the first navigation already left this
     * screen. The exception is caught and logged.
     */
    private fun gotoDestination(action: NavDirections) {
        try {
            getNavController()?.navigate(action)
        } catch (e: IllegalArgumentException) {
            AppLogger.w("Multiple navigation attempts handled.")
        }
    }

    /**
     * A device counts as connected only when the background service is running and the service
     * helper holds stored data for this registration ID.
     */
    private fun isConnectionEstablish(registrationId: String): Boolean {
        return (isServiceRunning()
                && ThermometerServiceHelper.isDeviceDataPresent(registrationId))
    }

    /**
     * Rebuilds the connection state for the adapter. It starts from the last ThermometerConnection
     * saved as JSON, and a missing entry makes Gson return null, which becomes the 400 error. A
     * stored SUCCESS is turned into an error when there is no live connection. A live connection
     * always shows as success. If the service is stopped but the device data exists, it either
     * rescans through the location check when no MAC is stored, or restarts the service with the
     * stored MAC.
     */
    private fun updateResourceStatus(registrationId: String) {
        val appSettingSharedPref: String? =
            appSharedPrefUtil.sharedPreferences.getString("thermometer_connection_status", null)
        val thermometerConnection: ThermometerConnection? =
            Gson().fromJson(appSettingSharedPref, ThermometerConnection::class.java)
        var resource: Resource<*> = thermometerConnection?.resource ?: getError()
        if (resource.status == Status.SUCCESS && !isConnectionEstablish(registrationId)) {
            resource = getError()
        }
        if (isConnectionEstablish(registrationId)) resource =
            Resource.success(null, null, 200) // update ui enabled
        adapter.updateBleConnection(resource)
        if (!isServiceRunning()) {
            if (ThermometerServiceHelper.isDeviceDataPresent(registrationId)) {

                val macAddress: String? =
                    ThermometerServiceHelper.getMacAddress(registrationId)
                if (macAddress == null) {
                    checkLocationPermission(requireContext(), registrationId)
                } else {
                    startOrStopService(macAddress, registrationId)
                }
            }
        }
    }

    /**
     * Loads all profiles and keeps the IDs whose profileSettings hold "1" under
     * IS_THERMOMETER_PROFILE. If any are found, it clears the repository's notify list and starts
     * the host activity's sync for them, leaving the status unchanged until an
     * AwsProfileDataUpdateEvent sets SUCCESS. With no matching profiles, or on an error, the
     * status is set right away.
     */
    private fun getAllProfiles() {
        hubbleProfileViewModel.getAllProfiles(mUserProperty.authToken, true)
            .observe(viewLifecycleOwner, Observer { resource ->
                if (resource.status == Status.SUCCESS) {
                    val thermoProfileList = arrayListOf<String>()
                    dashboardHelper.updateThermometerUnit(
                        resource.data,
                        mUserProperty
                    )

                    resource.data?.forEach {
                        with(it.profileSettings) {
                            if (this.containsKey("IS_THERMOMETER_PROFILE")
                                && this["IS_THERMOMETER_PROFILE"] != null
                                && this["IS_THERMOMETER_PROFILE"] == "1"
                            ) {
                                thermoProfileList.add(it.id)
                            }
                        }
                    }

                    if (thermoProfileList.isNotEmpty()) {
                        AWSThermometerListRepository.thermometerNotifyProfileList.clear()
                        (requireActivity() as FlavourBaseActivity).startAppSyncThermometer(
                            thermoProfileList
                        )
                    } else {
                        mBinding.value.setStatus(resource.status)
                    }

                } else if (resource.status == Status.ERROR) {
                    mBinding.value.setStatus(resource.status)
                }
            })
    }

    /**
     * Reads cached medication entries only. An empty or null list opens manual medication entry,
     * and otherwise the timeline opens. Because the observer stays attached, a later emission
     * navigates again.
     */
    private fun checkMedicationData(profileId: String) {
        temperatureViewModel.getMedicationData(
            profileId,
            TrackerUtil.ResponseType.CACHE_ONLY, false
        ).observe(viewLifecycleOwner, Observer { medicationList ->
            if (medicationList.isNullOrEmpty()) {
                val action =
                    ThermometerDashboardFragmentDirections.showManualMedicationFragment(profileId, null)
                gotoDestination(action)
            } else {
                val action =
                    ThermometerDashboardFragmentDirections.showMedicationTimelineFragment(profileId)
                gotoDestination(action)
            }
        })
    }

    /**
     * Returns the fact to show. The cached JSON is stored under the URL string itself. If there is
     * none, a download starts and "" is returned. The stored index moves forward by one when the
     * day difference from HEALTH_FACTS_TIME is at least 1, and then wraps around. For example,
     * with 5 facts and index 4, the next day gives 5, which wraps to 0. The lookup requires a
     * non-empty fact list.
     */
    private fun getHealthFacts(): String {
        val healthFactResponseStr = contentSharedPrefHelper.getString(
            getString(R.string.debug_thermometer_health_fact_url), null
        )
        if (healthFactResponseStr == null) {
            downloadHealthFacts()
            return ""
        }
        var healthFactResponse = Gson().fromJson(healthFactResponseStr, HealthFacts::class.java)
        val healthFactIndex = appSharedPrefUtil.sharedPreferences.getInt("HEALTH_FACT_INDEX", 0)
        var nextIndex = healthFactIndex
        val healthFact = healthFactResponse.data
        // The default is the current time, so with no stored time the day difference is zero and
        // the index stays where it is.
        var lastStoredTime =
            appSharedPrefUtil.sharedPreferences.getLong("HEALTH_FACTS_TIME", System.currentTimeMillis())
        // Both times are passed as whole epoch seconds.
        val days = PrenatalUtils.dayOfMonthDifference(
            (System.currentTimeMillis() / 1000L).toInt(),
            (lastStoredTime / 1000L).toInt()
        )
        if (days >= 1) {
            appSharedPrefUtil.editor.rawEditor.putLong("HEALTH_FACTS_TIME", System.currentTimeMillis())
            appSharedPrefUtil.editor.commit()
            nextIndex += 1
        }

        if (nextIndex >= healthFact.healthFact.size) {
            nextIndex = 0
        }

        // The index is written back on every call, including the wrapped value, so the next call
        // starts from it.
        appSharedPrefUtil.editor.rawEditor.putInt("HEALTH_FACT_INDEX", nextIndex)
        appSharedPrefUtil.editor.commit()

        return healthFact.healthFact[nextIndex]
    }

    private fun getHealthFact(): String {
        return getHealthFacts().toString()
    }

    // Refreshes the cached health facts when they are missing or older than 30 days.
    private fun checkForHealthFacts() {
        // -1 means no fetch time was ever stored. The same key is also rewritten by getHealthFacts
        // when the fact rotates and by the download callback.
        val lastFetchTime = appSharedPrefUtil.sharedPreferences.getLong("HEALTH_FACTS_TIME", -1L)
        if (lastFetchTime == -1L || System.currentTimeMillis() - lastFetchTime > 2592000000L) {
            downloadHealthFacts()
        }
    }

    /**
     * Starts an asynchronous download of the facts URL. The DownloadTask is given the same content
     * preferences that getHealthFacts reads from. On success it records the fetch time and, if the
     * fragment is still attached and the adapter exists, pushes the newly chosen fact to it.
     * Errors are ignored, so the next call with no cache simply downloads again.
     */
    private fun downloadHealthFacts() {
        val downloadTask = DownloadTask(contentSharedPrefHelper)

        downloadTask.listener = object :
            DownloadTask.DownloadListener2 {
            override fun onTaskCompleted() {
                appSharedPrefUtil.editor.rawEditor.putLong(
                    "HEALTH_FACTS_TIME",
                    System.currentTimeMillis()
                )
                appSharedPrefUtil.editor.commit()

                // The callback can arrive after the fragment is detached. getString inside
                // getHealthFacts would then throw, so the fact is only refreshed while the
                // fragment is added.
                if (isAdded) {
                    val healthFact: String? = getHealthFacts()
                    if (::adapter.isInitialized) {
                        healthFact?.let {
                            adapter.updateHealthFact(it)
                        }
                    }
                }
            }

            override fun onError() {
                // Nothing to do.
            }
        }
        downloadTask.execute(getString(R.string.debug_thermometer_health_fact_url))
    }

    /**
     * Returns early without a view, because viewLifecycleOwner throws when there is none. It
     * records the profile as the last selection for this device and clears the shown reading. It
     * then observes cached readings and shows element 0 of a non-empty list.
     */
    private fun getLatestTemperatureReading(profileId: String) {

        if (view == null) {
            return
        }

        appSharedPrefUtil.setString(
            dashboardHelper.getLastSelectionKey(deviceDetails?.registrationId),
            profileId
        )

        if (::adapter.isInitialized) {
            adapter.updateLatestTemperature(null)
        }


        temperatureViewModel.getThermometerData(
            profileId,
            TrackerUtil.ResponseType.CACHE_ONLY, false
        )
            .observe(viewLifecycleOwner, Observer { temperatureList ->
                if (!temperatureList.isNullOrEmpty() && ::adapter.isInitialized) {
                    adapter.updateLatestTemperature(temperatureList[0] as TemperatureMedicationDataClass)
                }
            })
    }

    /**
     * If a setup flag is pending and the stored setup ID matches this device, it clears both
     * preferences, marks isFromSetUp and opens the user guide. It then builds the adapter and
     * checks the service without a scan, so the first render uses the stored connection state. The
     * EventBus registration is guarded so that repeated calls register only once.
     */
    private fun showDashboard(discoverableName: String, registrationId: String) {
        if (appSharedPrefUtil.sharedPreferences.getBoolean("is_thermometer_setup", false)) {
            val thermometerDeviceSetup =
                appSharedPrefUtil.sharedPreferences.getString("thermometer_device_setup", null)
            if (thermometerDeviceSetup != null && thermometerDeviceSetup == registrationId) {
                appSharedPrefUtil.editor.rawEditor.putBoolean("is_thermometer_setup", false)
                appSharedPrefUtil.editor.commit()
                isFromSetUp = true
                appSharedPrefUtil.editor.rawEditor.remove("thermometer_device_setup")
                appSharedPrefUtil.editor.commit()

                dashboardHelper.showUserGuideDialog(
                    getNavController()!!,
                    registrationId,
                    context
                )

            }
        }
        isDashboardCalled = true
        showDashboardAdapter()
        checkAndRunService(discoverableName, false,registrationId)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /**
     * The hint runs only after the dashboard was built, for a known user, when this is not the
     * post-setup visit, when the location permission check flag is clear, and when the per-user
     * showcase flag is unset.
     */
    private fun checkAndShowHint() {
        // The "32" suffix marks the per-user flag set once the dashboard showcase was shown.
        if (!isFromSetUp && isDashboardCalled && mUserProperty.userId != null
            && !appSharedPrefUtil.sharedPreferences.getBoolean("thermometer_location_permission_check", false)
            && !isFromSetUp
            && !mPersistentSharedPrefUtil.getBoolean(mUserProperty.userId + "32", false)
        ) {
            needToShowHint()
        }
    }

    /**
     * The work is deferred to globalLayoutListener, so addMenu runs only once the RecyclerView is
     * visible.
     */
    private fun needToShowHint() {
        mBinding.value.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(
            globalLayoutListener
        )
    }

    /**
     * Called from onStart. It swaps deviceList for the view model's LiveData for this registration
     * ID and attaches deviceObserver for the view lifetime.
     */
    private fun getDeviceDetails() {
        deviceList = deviceViewModel.observeDeviceData(deviceRegistrationID)
        deviceList.observe(viewLifecycleOwner, deviceObserver);
    }

    /**
     * Fired by the device view model's error event. It asks the temperature view model to enable
     * Bluetooth.
     */
    private val enableBluetoothObserver = Observer<Boolean> {
        temperatureViewModel.enableBlueTooth()
    }

    /**
     * Fired by the device view model's update event. It starts a Bluetooth scan.
     */
    private val startScanObserver = Observer<Boolean> {
        temperatureViewModel.startBlueToothScanning()
    }

    /**
     * Standard "not connected" state with code 400. updateResourceStatus uses it when no usable
     * stored state exists.
     */
    private fun getError(): Resource<*> {
        return Resource.error(
            getString(R.string.device_not_connected),
            null,
            null, 400
        )
    }

    /**
     * Observes the Bluetooth status. A SUCCESS with code 200 either scans and looks for the device
     * by discoverableName (the default) or just refreshes the stored connection state. Any other
     * result marks Bluetooth off with code 500. After attaching the observer, an already live
     * connection is shown as success at once.
     */
    private fun checkAndRunService(
        discoverableName: String?,
        scanRequired: Boolean = true,
        registrationId: String
    ) {
        temperatureViewModel.getBluetoothStatus().observe(viewLifecycleOwner, Observer { resource ->
            if (resource.status == Status.SUCCESS && resource.code == 200) {
                if (scanRequired) {
                    temperatureViewModel.setBluetoothDiscoveryActivity(activity)
                    temperatureViewModel.startBlueToothScanning()
                    discoverableName?.let {
                        getConnectionWithBle(it,registrationId)
                    }
                } else updateResourceStatus(registrationId)
            } else {
                adapter.updateBleConnection(
                    Resource.error(
                        getString(R.string.bluetooth_switch_off),
                        null, null, 500
                    )
                )
            }
        })
        if (isConnectionEstablish(registrationId)) updateStatusSuccess()
    }

    /**
     * Looks up the device by its advertised name. A SUCCESS with code 200 carries the MAC address
     * as the data, and that address is handed to the service only while a context exists. Any
     * other result goes to the adapter as the connection state.
     */
    private fun getConnectionWithBle(discoverableName: String,registrationId: String) {
        dashboardHelper.getBleDeviceDetails(
            requireContext(),
            temperatureViewModel.bluetoothDiscovery,
            discoverableName,
            viewLifecycleOwner
        ).observe(viewLifecycleOwner, Observer { result ->
            if (result.status == Status.SUCCESS && result.code == 200) {
                if (context != null){
                    startOrStopService(
                        result.data as String?,
                        registrationId
                    )
                }
            }else{
                adapter.updateBleConnection(result)
            }
        })
    }

    /**
     * Starts only, and never stops. When the service is not running, it sends the START action and
     * posts the connection event 400 ms later on a Handler. When the service is already running,
     * the event is posted immediately.
     */
    private fun startOrStopService(macAddress: String?, registrationId: String) {
        if (!isServiceRunning()) {
            context?.let {
                actionOnService(it, Actions.START, appSharedPrefUtil)
                Handler().postDelayed({
                    postNewConnection(macAddress, registrationId)
                }, 400L)
            }
        } else {
            postNewConnection(macAddress, registrationId)
        }
    }

    /**
     * The third argument is true only for a non-blank MAC address. postNewConnection does not
     * check whether the service has received the event.
     */
    private fun postNewConnection(macAddress: String?, registrationId: String) {
        EventBus.getDefault().post(
            ThermometerServiceEvent(
                registrationId,
                macAddress,
                !macAddress.isNullOrBlank() && macAddress.isNotEmpty()
            )
        )
    }

    /**
     * Picks the weather URL from the remote config JSON, which must parse: the !! throws
     * otherwise. A null or non-zero countryCheckEnabled uses the user's region key, while 0 uses
     * the "default" key. It then creates a new adapter, filters viewList, submits it, and starts
     * the profile and local-reading loads.
     */
    private fun showDashboardAdapter() {
        val firebase: String? = mHubbleRemoteConfigUtil.getString("thermometer_weather_maps")
        val weatherPage: ThermometerWeatherLinks? = Gson().fromJson(
            firebase, ThermometerWeatherLinks::class.java
        )
        weatherMap =
            if (weatherPage!!.countryCheckEnabled == null || weatherPage.countryCheckEnabled != 0L) {
                weatherPage.urls?.get(mUserProperty.region)
            } else {
                weatherPage.urls?.get(DEFAULT_STRING)
            }
        adapter = ThermometerDashboardAdapter(
            executors,
            getHealthFact(),
            (isVisibleSymptomChecker && isLanguageEnglish),
            deviceDetails?.registrationId,
            appSharedPrefUtil,
            mUserProperty,
            ::handleAdapterCallBack
        ).also {
            mBinding.value.setAdapter(it)
        }
        if (weatherMap.isNullOrEmpty()) {
            // remove on a MutableList<Int> removes by element, so this drops the value 3 wherever
            // it sits, not position 3. Removing a value that is already gone does nothing.
            viewList.remove(3)
        }

        val covidPromotionVisible =
            mHubbleRemoteConfigUtil.getLong("shouldShowCovidPromotion")
        // Item 6 is removed when the promotion flag is 0 or the user has already dismissed the
        // dialog. showCovid19Dialog sets that flag and rebuilds the adapter, so the item
        // disappears.
        if (covidPromotionVisible == 0L ||mUserSharedPrefUtil.sharedPreferences.getBoolean("covid_dialog_shown", false)) {
            viewList.remove(6)
        }


        if (!isSupportLocalLanguage) {
            viewList.remove(4) // if local language is not supported then remove this item from list
        }


        adapter.submitList(viewList)
        getProfileDetails()
        getLocalDBTemperatureList()
    }

    /**
     * First runs the helper's linked and total profile check, then observes the linked profiles.
     * The previous selection comes from the per-device last-selection key, and the preselected ID
     * comes from the device attributes. Each emission replaces the local list, updates the adapter
     * and, outside the post-setup visit, checks the hint.
     */
    private fun getProfileDetails() {
        dashboardHelper.checkForLinkedAndTotalProfile(
            hubbleProfileViewModel,
            viewLifecycleOwner,
            dataHelper,
            appSharedPrefUtil,
            hubbleAnalyticsManager
        )
        dashboardHelper.getLinkedProfiles(
            hubbleProfileViewModel, mUserProperty.authToken,
            dataHelper, appSharedPrefUtil.getString(
                dashboardHelper.getLastSelectionKey(
                    deviceDetails?.registrationId
                ), null
            ), viewLifecycleOwner,
            previouslySelectedItemsQueryId = deviceDetails?.attributes?.profileId,
            appSharedPrefUtil = appSharedPrefUtil,
            deviceProfileKey = deviceDetails?.registrationId
        ).observe(viewLifecycleOwner, Observer { profileList ->
            thermometerProfileList.clear()
            thermometerProfileList.addAll(profileList)
            adapter.updateProfileList(profileList)
            if (!isFromSetUp) checkAndShowHint()
        })
    }

    private fun getLocalDBTemperatureList() {
        temperatureViewModel.getAllUnassignedReadingFromDB(deviceDetails?.registrationId)
            .observe(viewLifecycleOwner, Observer {
                // Only a non-empty result turns the new-reading item on. An empty one updates the
                // count but does not hide an item that was already shown.
                totalDBCount = if (it.isNullOrEmpty()) 0 else it.size
                if (!it.isNullOrEmpty()) adapter.setNewReadingVisibility(it.size > 0)
            })

    }

    /**
     * Returns false while the fragment has no context, so callers treat a detached fragment as
     * having no running service.
     */
    private fun isServiceRunning(): Boolean {
        val context: Context? = context
        return context != null && context.isServiceRunning(
            BluetoothBackgroundConnection::class.java
        )
    }


    /**
     * Both texts and the button label come from the same choice: either location services are off,
     * or the app lacks permission. The button marks that the explanation was seen, then opens
     * system location settings or requests the permission. Cancelling goes straight to the hint
     * check.
     */
    private fun showLocationPermissionDialog(
        isLocationServiceOff: Boolean,
        context: Context
    ) {
        val title = context.resources.getString(
            if (isLocationServiceOff)
                R.string.require_location_services_title else R.string.require_location_access_title
        )
        val msg = context.resources.getString(
            if (isLocationServiceOff)
                R.string.require_location_services_ble else R.string.require_location_scan_description
        )
        val labelRes = context.resources.getString(
            if (isLocationServiceOff)
                R.string.require_location_services_btn else R.string.require_location_access_btn
        )

        DialogHelper.showPermissionDialog(
            context, title,
            msg,
            labelRes,
            View.OnClickListener {
                showPermissionDialog = true
                DialogHelper.dismissCurrentDialog()
                if (isLocationServiceOff) {
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                } else {
                    getLocationPermission()
                }
            },
            DialogInterface.OnCancelListener {
                checkAndShowHint()
            }
        )
    }

    /**
     * Runs the checks in order: location services, then the fine location permission, then a
     * Bluetooth check with scanning when the device and registration ID are known. Every path
     * returns false, and the work is done through side effects.
     */
    private fun checkLocationPermission(context: Context, registrationId: String?): Boolean {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isLocationServiceOff: Boolean = !LocationManagerCompat.isLocationEnabled(
            locationManager
        )

        if (isLocationServiceOff) {
            showLocationPermissionDialog(true, context)
            return false
        } else {
            val permissionCheck: Int = ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            if (permissionCheck == PackageManager.PERMISSION_DENIED) {
                // The explanation is shown only on the first denial. After the user has tapped
                // through it once, the system request is made directly.
                if (!showPermissionDialog) {
                    showLocationPermissionDialog(false, context)
                } else {
                    getLocationPermission()
                }
                return false
            } else {
                deviceDetails?.let {
                    if(registrationId == null) return false
                    checkAndRunService(it.attributes?.discoverableName, registrationId = registrationId)
                }
            }
        }
        return false
    }

    /**
     * requestPermissions needs the fragment to be attached, so nothing is requested after
     * detachment.
     */
    private fun getLocationPermission() {
        if (!isAdded) return
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            REQUEST_CODE_ACCESS_COARSE_LOCATION
        )
    }


    /**
     * An empty result array, as happens when the request is interrupted, is ignored. A grant
     * rescans when the device has a discoverable name. A denial for which the rationale is no
     * longer offered shows a dialog that sends the user to the app settings.
     */
    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (grantResults.isEmpty()) return
        when (requestCode) {
            REQUEST_CODE_ACCESS_COARSE_LOCATION -> if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                deviceDetails?.let {
                    if (it.attributes?.discoverableName == null) return
                    else checkAndRunService(it.attributes?.discoverableName, registrationId = it.registrationId)
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    DialogHelper.showPermissionDialog(
                        requireContext(),
                        resources.getString(R.string.require_location_access_title),
                        resources.getString(R.string.require_location_scan_description),
                        resources.getString(R.string.require_location_access_btn),
                        View.OnClickListener {
                            DialogHelper.dismissCurrentDialog()
                            DialogHelper.openAppSettings(
                                requireActivity()
                            )
                        },
                        DialogInterface.OnCancelListener {
                            checkAndShowHint()
                        }
                    )
                }
            }
        }
    }

    /**
     * Sets the binding's toolbar as the action bar and toggles the host's top and bottom views
     * according to isCallDirectly. Both casts require the host to be MainActivity. The view model
     * events are observed for the view lifetime.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(mBinding.value.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            (requireActivity() as MainActivity).toggleTopView(isCallDirectly)
            (requireActivity() as MainActivity).toggleFlavourBottomView(isCallDirectly)
        }
        deviceViewModel.errorEvent.observe(viewLifecycleOwner, enableBluetoothObserver)
        deviceViewModel.updateEvent.observe(viewLifecycleOwner, startScanObserver)
        temperatureViewModel.setBluetoothDiscoveryActivity(activity)
        mBinding.value.setIsEmpty(isCallDirectly)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    /**
     * Inflates the promotion layout into a dialog. Tapping the title stores the shown flag,
     * rebuilds the adapter without item 6 and closes the dialog. The width is 90% of the visible
     * frame, for example 1080 px becomes 972 px, and the height is kept from the window
     * attributes.
     */
    private fun showCovid19Dialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        val binding: TipItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.covid_19_dialog,
            null,
            false
        )
        builder.setView(binding.root)
        val alertDialog: AlertDialog = builder.create()

        binding.titleText.setOnClickListener {
            mUserSharedPrefUtil.editor.rawEditor.putBoolean("covid_dialog_shown", true)
            mUserSharedPrefUtil.editor.commit()
            showDashboardAdapter()
            alertDialog.dismiss()
        }
        val window: Window? = alertDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowRect = Rect()
        window?.decorView?.getWindowVisibleDisplayFrame(windowRect)
        val wmlp: WindowManager.LayoutParams? = window?.attributes
        wmlp?.let {
            alertDialog.window?.setLayout(
                (windowRect.width() * 0.90f).roundToInt(),
                it.height
            )
        }
        alertDialog.show()
    }

    override fun onCreateOptionsMenu(main_menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.thermometer_menu, main_menu)
    }


    /**
     * Home pops the back stack. Tools opens with the bottom bar hidden, and articles opens the
     * health tips screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                val navController: NavController? = getNavController()
                navController?.popBackStack()
                true
            }
            R.id.action_tools -> {

                val action: ThermometerDashboardFragmentDirections.ShowBabyToolsFragment =
                    ThermometerDashboardFragmentDirections.showBabyToolsFragment()
                action.isBottomBarVisible = false
                gotoDestination(action)

                return true
            }
            R.id.action_articles -> {
                val action: ThermometerDashboardFragmentDirections.ShowHealthTipsFragment =
                    ThermometerDashboardFragmentDirections.showHealthTipsFragment()
                gotoDestination(action)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Article and tool items appear only when not called directly, and add_device appears only
     * when called directly. The menu_alexa icon shows the "new" variant until its intro flag is
     * set. Each call appends the article and tool IDs to menuQueue again for the showcase.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_articles).isVisible = !isCallDirectly
        menu.findItem(R.id.action_tools).isVisible = !isCallDirectly
        menu.findItem(R.id.add_device).isVisible = isCallDirectly
        menu.findItem(R.id.menu_content).isVisible = false
        menu.findItem(R.id.menu_tracker).isVisible = false
        menu.findItem(R.id.menu_alexa).setIcon(
            if (!mUserSharedPrefUtil.sharedPreferences.getBoolean(
                    "prefs_user_thermo_alexa_intro_shown",
                    false
                )
            ) R.drawable.ic_new_tracker_hint else R.drawable.ic_tracker_hint
        )

        if (!isCallDirectly) {
            menuQueue.add(menu.findItem(R.id.action_articles).itemId)
            menuQueue.add(menu.findItem(R.id.action_tools).itemId)
        }

        // The voice-assistance config must parse, because the !! throws otherwise. The menu_alexa
        // item is visible only when shouldEnable is present and non-zero.
        val firebase: String? =
            mHubbleRemoteConfigUtil.getString("thermometer_voiceassistance_tools_option")
        val thermometerVoiceAssistance: VoiceAssisances? =
            Gson().fromJson(firebase, VoiceAssisances::class.java)
        // Only the third component of the parsed config is used.
        val (_, _, voiceAssistance) = thermometerVoiceAssistance!!
        menu.findItem(R.id.menu_alexa).isVisible =
            voiceAssistance?.alexa?.shouldEnable != null && voiceAssistance.alexa?.shouldEnable != 0L
    }

    /**
     * Sets the loading status and reloads profiles. The device list is refreshed only when the
     * stored device type is "device_thermometer", and the stored default is a different type. The
     * refreshing flag is cleared on each result, and only errors change the status.
     */
    fun onRefreshDeviceList() {
        if (mBinding.value == null) return
        mBinding.value.setStatus(Status.LOADING)
        getAllProfiles()
        if (appSharedPrefUtil.sharedPreferences.getString("ble_device_type", "device_sleep_ace") == "device_thermometer") {
            deviceViewModel.accountId = mUserProperty.authToken
            deviceViewModel.isRefreshing.value = true
            deviceViewModel.observeDeviceList().observe(viewLifecycleOwner, Observer { resource ->
                deviceViewModel.isRefreshing.value = false
                if (resource.status == Status.ERROR) {
                    mBinding.value.setStatus(resource.status)
                }
            })
        }
    }

    /**
     * The per-user flag is committed before the showcase is shown, so checkAndShowHint will not
     * queue it again.
     */
    fun showFancyShowCaseView() {
        with(mPersistentSharedPrefUtil.editor) {
            putBoolean(mUserProperty.userId + "32", true)
            commit()
        }
        activity?.let {
            (it as FlavourBaseActivity).apply {
                showFancyShowCase()
            }
        }
    }

    private fun updateStatusSuccess() {
        val resource = Resource.success(null, null, 200)
        adapter.updateBleConnection(resource)
    }

    /**
     * Delivered on an EventBus background thread. It only forwards the profile ID once the adapter
     * exists.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessage(profile: ProfileImageUpdateEvent) {
        if (::adapter.isInitialized) {
            adapter.checkAndUpdateProfileItem(profile.profileID)
        }
    }

    /**
     * The status is set to SUCCESS on the main executor, which ends the loading state started by
     * getAllProfiles. Profile IDs containing "user" carry unassigned readings. Events for another
     * device are dropped, and the local and remote counts are added: for example, 2 + 3 gives 5
     * and the item is shown. Other events reload the latest reading only for this device's
     * selected profile and a positive count.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessage(awsMessageEvent: AwsProfileDataUpdateEvent) {
        executors.mainThreadExecutor.execute {
            if (::mBinding.isInitialized && mBinding.value != null) {
                mBinding.value.setStatus(Status.SUCCESS)
            }
        }
        val hasSharedId = awsMessageEvent.profileID.contains("user")
        if (hasSharedId) {
            awsMessageEvent.registrationID?.let {
                if (it != deviceDetails?.registrationId) return
            }
            val count = totalDBCount + awsMessageEvent.totalCount
            if (!awsMessageEvent.deviceData) {
                appSharedPrefUtil.editor.rawEditor.putInt(
                    "total_unassigned_count",
                    awsMessageEvent.totalCount
                )
                appSharedPrefUtil.editor.commit()
            }
            executors.mainThreadExecutor.execute {
                if (::adapter.isInitialized && count > 0) {
                    adapter.setNewReadingVisibility((count > 0))
                }
            }
        } else {
            if (awsMessageEvent.profileID == appSharedPrefUtil.getString(
                    dashboardHelper.getLastSelectionKey(deviceDetails?.registrationId),
                    null
                ) && awsMessageEvent.totalCount > 0
            ) {
                executors.mainThreadExecutor.execute {
                    getLatestTemperatureReading(awsMessageEvent.profileID)
                }
            }
        }
    }

    /**
     * Runs on the main executor. Events for another device are ignored, while a null
     * deviceRegistration applies to any device. For search events, the resource reaches the
     * adapter only when the live-connection check and the SUCCESS status agree, both true or both
     * false. Other events update the latest status and force the success state.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessage(connection: ThermometerConnection) {
        executors.mainThreadExecutor.execute {
            deviceDetails?.let {

                if (it.registrationId != connection.deviceRegistration && connection.deviceRegistration != null) return@execute
                if (connection.isSearchDevice) {
                    connection.resource?.let { resource ->
                        if (!::adapter.isInitialized) return@let
                        if (isConnectionEstablish(deviceDetails?.registrationId
                                ?: "") || resource.status == Status.SUCCESS
                        ) {
                            if (!isConnectionEstablish(deviceDetails?.registrationId ?: "")
                                || resource.status != Status.SUCCESS
                            ) return@let
                        }
                        adapter.updateBleConnection(
                            resource
                        )
                    }
                } else {
                    if (::adapter.isInitialized) {
                        adapter.updateLatestStatus(connection.isConnected)
                        updateStatusSuccess()
                    }
                }
            }
        }

    }

    /**
     * For this device, and only when the reading has no profile, a dialog is shown that links to
     * profile assignment.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun getMessage(readingWaring: UpdateThermometerReading) {
        executors.mainThreadExecutor.execute {
            if (readingWaring.deviceRegistrationID == deviceDetails?.registrationId
                && readingWaring.isProfileEmpty
            ) {
                dashboardHelper.showNoProfileTemperatureWaringDialog(
                    context,
                    getNavController(),
                    deviceDetails?.registrationId ?: ""
                )
            }
        }
    }

    /**
     * Ignores hints of type "sleep_ace_device" and invisible hints. On the post-setup visit, only
     * hints from the user guide pass. Passing also requires a built, attached and visible
     * dashboard. It then clears the permission-check flag and isFromSetUp so that checkAndShowHint
     * can go through.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun getMessage(hintScreenShow: HintScreenShow) {
        if (hintScreenShow.type != "sleep_ace_device" && hintScreenShow.isVisible) {
            if (isFromSetUp && !hintScreenShow.isFromUserGuide) return
            if (isDashboardCalled && isAdded && isVisible) {
                appSharedPrefUtil.editor.rawEditor.putBoolean("thermometer_location_permission_check", false)
                appSharedPrefUtil.editor.commit()
                isFromSetUp = false
                executors.mainThreadExecutor.execute {
                    checkAndShowHint()
                }
            }
        }
    }

    /**
     * Removes the layout listener and unregisters from EventBus. The registration happens in
     * showDashboard, so events stop reaching a fragment that has no view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding.value.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(
            this.globalLayoutListener as ViewTreeObserver.OnGlobalLayoutListener
        )
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Inflates the data-binding layout and wires the fragment into the layout. It wraps the
     * binding in a LifecycleBoundValue and, only when the local language is supported, refreshes
     * the cached health facts early.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mBinding: FragmentThermometerDashboardBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_thermometer_dashboard, container,
            false
        )
        mBinding.lifecycleOwner = this
        mBinding.setFragment(this)
        this.mBinding = LifecycleBoundValue(this, mBinding)
        if (isSupportLocalLanguage) {
            checkForHealthFacts()
        }
        return mBinding.root
    }


    /**
     * The promotion config must parse, because the non-null assignment fails otherwise. When it is
     * enabled and a timestamp exists, fewer than timePeriod days since that timestamp skips the
     * notification: with a period of 30, 10 days skips and 31 days notifies. Otherwise the time is
     * stored and the notification is created. Either way, the device record is then observed.
     */
    override fun onStart() {
        super.onStart()
        val firebaseCovidPromotion: String? =
            mHubbleRemoteConfigUtil.getString("thermometer_covid_notification")
        val covidPromotion: CovidPromotion =
            Gson().fromJson(firebaseCovidPromotion, CovidPromotion::class.java)
        if (covidPromotion.enable != 0) {
            if (mUserSharedPrefUtil.sharedPreferences.getLong("covid_19_notify_timestamp", 0L) > 0L) {
                val currentTime = System.currentTimeMillis()
                val days = TimeUnit.MILLISECONDS.toDays(
                    currentTime - mUserSharedPrefUtil.sharedPreferences.getLong("covid_19_notify_timestamp", 0L)
                )
                val thirtyDaysDone = days < covidPromotion.timePeriod
                if (thirtyDaysDone) {
                    getDeviceDetails()
                    return
                }
            }
            mUserSharedPrefUtil.editor.rawEditor.putLong(
                "covid_19_notify_timestamp",
                System.currentTimeMillis()
            )
            mUserSharedPrefUtil.editor.commit()
            dashboardHelper.createCOVIDNotification(requireContext())
        }
        getDeviceDetails()
    }

    /**
     * Runs the feedback check and records the analytics screen name on every resume.
     */
    override fun onResume() {
        super.onResume()
        feedBackUtil.checkAndShowFeedback()
        hubbleAnalyticsManager.setScreen(activity, "Thermo Dashboard")
    }

    companion object {

        /**
         * Identifies the location permission request in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_ACCESS_COARSE_LOCATION = 4134

    }
}
