package app.devicesettings

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.api.DeviceApiRepository
import app.databinding.MedicationReminderBinding3
import app.device.LinkCallback
import app.device.LuxLinkController
import app.device.LuxLinkTimer
import app.feeding.FeedingRepository
import app.growth.GrowthDataRepository
import app.link.LinkFlow
import logging.AppLogger
import app.pumping.PumpingRepository
import app.session.UserSession
import app.pelrerex.LinkViewModel
import app.tracker.sytalio.SytalioTrackerRepository
import com.jalbebex.android.app.ui.settings.MVRScheduleFragment
import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment
import com.jalbebex.android.app.ui.setup.DeviceListFragment
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment
import com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment
import com.jalbebex.android.app.ui.setup.WifiChooseFragment
import com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment
import com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureMedicationMergeFragment
import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationReminderAdapter
import com.jalbebex.care.R
import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository
import com.jalbebex.sdk.model.device.Device
import com.jalbebex.sdk.model.device.DeviceMqttWrapper
import com.jalbebex.sdk.model.entity.MideNix
import com.jalbebex.sdk.model.vo.Event
import com.jalbebex.sdk.model.vo.request.device.LinkDevice
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.mqtt.MqttStatus

/**
 * Observer shared by several screens and repositories; the constructor used
 * selects which target handles the observed value.
 */
class ObserverDispatcher private constructor(
    val kind: Int,
    val target: Any
) : Observer<Any?> {
    constructor(target: MVRScheduleFragment) : this(0, target)
    constructor(target: DeviceDiscoverFragment) : this(1, target)
    constructor(target: DeviceListFragment) : this(2, target)
    constructor(target: DeviceRegisterFragment) : this(3, target)
    constructor(target: DeviceUpgradeFragment) : this(4, target)
    constructor(target: WifiChooseFragment) : this(5, target)
    constructor(target: PelrerexReportFragment) : this(7, target)
    constructor(target: MedicationReminderFragment) : this(9, target)
    constructor(target: TemperatureMedicationMergeFragment) : this(10, target)
    constructor(target: TemperatureStatusDialog) : this(11, target)
    constructor(target: AWSSleepTrackerRepository) : this(17, target)
    constructor(target: DeviceMqttWrapper) : this(18, target)
    constructor(target: FeedingRepository) : this(13, target)
    constructor(target: GrowthDataRepository) : this(14, target)
    constructor(target: SytalioTrackerRepository) : this(15, target)
    constructor(target: PumpingRepository) : this(16, target)
    constructor(target: MedicationReminderBinding3) : this(12, target)
    constructor(target: LinkViewModel) : this(6, target)
    constructor(target: LuxLinkController) : this(8, target)

    override fun onChanged(o: Any?) {
        // Any code without its own branch falls to the else branch, which casts to
        // DeviceMqttWrapper. A new constructor therefore needs its own branch, or the cast there
        // throws.
        when (kind) {
            0 -> {
                val fragment = target as MVRScheduleFragment
                val status = o as MqttStatus?
                if (status == MqttStatus.CONNECTED) {
                    // Runs again on every CONNECTED value. LiveData ignores re-adding the same
                    // observer with the same owner, and the view lifecycle owner removes it when
                    // the view is destroyed.
                    fragment.deviceViewModel.currentDevice().deviceMqttWrapper.mqttResponse
                        .observe(fragment.viewLifecycleOwner, fragment.mqttResponseObserver)
                }
            }
            1 -> {
                val fragment = target as DeviceDiscoverFragment
                // This is a non-null cast, so a null value throws here.
                val list = o as List<*>
                AppLogger.instance.debug("Lan devices list : %d", list.size)
                // An empty result keeps the spinner and the discovery timer running, so discovery
                // can still time out.
                if (list.size > 0) {
                    fragment.loading.setValue(false)
                    fragment.deviceAdapter.setDevices(list, false)
                    fragment.deviceAdapter.notifyDataSetChanged()
                    val timer: CountDownTimer? = fragment.discoveryTimer
                    if (timer != null) {
                        timer.cancel()
                        // The timer is cleared after cancelling, so a later non-empty list does
                        // not cancel it twice.
                        fragment.discoveryTimer = null
                    }
                }
            }
            2 -> {
                val fragment = target as DeviceListFragment
                val device = o as Device?
                fragment.deviceListViewModel.setSelectedDevice(device)
                fragment.handleDeviceSelected(device)
            }
            3 -> {
                val fragment = target as DeviceRegisterFragment
                val status = o as MqttStatus?
                if (status == MqttStatus.CONNECTED) {
                    fragment.registerDevice()
                }
            }
            4 -> {
                val fragment = target as DeviceUpgradeFragment
                val status = o as MqttStatus?
                if (status == MqttStatus.CONNECTED) {
                    fragment.checkFirmwareUpgrade()
                }
            }
            5 -> {
                val fragment = target as WifiChooseFragment
                // This is a non-null cast, so a null value throws here.
                val list = o as List<*>
                // The adapter is refreshed even for an empty list, but loading only ends once at
                // least one network is present.
                if (list.size > 0) {
                    fragment.loading.setValue(false)
                }
                fragment.wifiAdapter.setNetworks(list, true)
                fragment.wifiAdapter.notifyDataSetChanged()
            }
            6 -> {
                val linkView = target as LinkViewModel
                val event = o as Event<*>
                // peekContent reads the step without consuming it, so other observers of the same
                // event still receive it.
                val step = event.peekContent() as LinkFlow.Step?
                if (step != null) {
                    if (step == LinkFlow.Step.DONE) {
                        val layout = linkView.binding.linkStatusLayout
                        layout.actionButton.visibility = View.VISIBLE
                        layout.actionButton.setText(R.string.ok)
                        layout.progressView.visibility = View.GONE
                        if (linkView.dialog != null) {
                            // The dialog becomes cancellable only once linking succeeds.
                            linkView.dialog!!.setCancelable(true)
                        }
                        layout.headingText.setText(linkView.getString(R.string.link_success_heading, linkView.deviceName))
                        layout.descriptionText.visibility = View.GONE
                        layout.secondaryText.visibility = View.GONE
                        layout.statusImage.setImageResource(2131232168)
                        // Resetting to NONE stops a re-delivered DONE from rebuilding the success
                        // view.
                        linkView.linkStateViewModel.setLinkStep(LinkFlow.Step.NONE)
                    } else if (step == LinkFlow.Step.FAIL && linkView.dialog != null) {
                        linkView.dialog!!.dismiss()
                    }
                }
            }
            7 -> {
                val fragment = target as PelrerexReportFragment
                val response = o as ProfileRegistrationResponse?
                if (response != null) {
                    val profile = MideNix(response.dob, response.gender, response.name, response.createdAt)
                    fragment.pelrerexViewModel.profileRepository.updateMideNix(profile)
                }
            }
            8 -> {
                val controller = target as LuxLinkController
                val event = o as Event<*>
                // getContentIfNotHandled consumes the step, so a replayed event cannot start the
                // link a second time.
                val step = event.getContentIfNotHandled() as LinkFlow.Step?
                if (step != null) {
                    if (step == LinkFlow.Step.INITIATE) {
                        controller.initiateLink()
                    } else if (step == LinkFlow.Step.START) {
                        val timer: LuxLinkTimer = controller.linkTimer
                        // The timeout flag is cleared before the timeout runnable is scheduled, so
                        // a previous timeout does not leak into this attempt.
                        timer.timedOut.postValue(false)
                        timer.handler.postDelayed(timer.timeoutRunnable, timer.timeoutMillis)
                        // The timer is started even without device data, but the link request is
                        // only sent when device data exists.
                        if (controller.deviceData != null) {
                            val device = LinkDevice()
                            val deviceData: DeviceList.DeviceData? = controller.deviceData
                            device.setCcMacAddress(deviceData?.macAddress)
                            device.setDiscoverableId(controller.discoverableId)
                            device.setRegistrationIds(controller.registrationIds.toTypedArray())
                            val repository: DeviceApiRepository = controller.deviceRepository
                            val session: UserSession? = controller.session
                            // With no session, the token passed to linkDevice is null.
                            val token = session?.accessToken
                            // The response is delivered asynchronously through LinkCallback.
                            repository.deviceService.linkDevice(token, device).enqueue(LinkCallback(controller))
                        }
                    }
                }
            }
            9 -> MedicationReminderFragment.onProfileLoaded(target as MedicationReminderFragment, o as ProfileRegistrationResponse?)
            10 -> TemperatureMedicationMergeFragment.onThermometerImagesLoaded(target as TemperatureMedicationMergeFragment, o as List<*>?)
            11 -> TemperatureStatusDialog.onLatestTemperatureChanged(target as TemperatureStatusDialog, o as List<*>?)
            12 -> MedicationReminderAdapter.updateReminderState(target as MedicationReminderBinding3, o as Boolean?)
            13 -> {
                val repository = target as FeedingRepository
                val added = o as Boolean?
                Log.d("e", "Add Feeding data offline$added")
                // postValue allows this to run off the main thread, and a null result is forwarded
                // unchanged.
                repository.offlineSaveResult.postValue(added)
            }
            14 -> {
                val repository = target as GrowthDataRepository
                val added = o as Boolean?
                Log.d("g", "Add Growth data offline$added")
                repository.offlineSaveResult.postValue(added)
            }
            15 -> {
                val repository = target as SytalioTrackerRepository
                val added = o as Boolean?
                Log.d("a", "Add sytalio data offline$added")
                repository.offlineSaveResult.postValue(added)
            }
            16 -> {
                val repository = target as PumpingRepository
                val added = o as Boolean?
                Log.d("a", "Add Pumping data offline$added")
                repository.offlineSaveResult.postValue(added)
            }
            17 -> AWSSleepTrackerRepository.postSubscriptionResult(target as AWSSleepTrackerRepository, o as Boolean?)
            else -> DeviceMqttWrapper.handleMqttResponse(target as DeviceMqttWrapper, o as Event<*>?)
        }
    }
}
