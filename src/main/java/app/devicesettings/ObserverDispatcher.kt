/*
 * Routes LiveData emissions to one of several fragments, view models, a link controller or
 * repositories. Each public constructor stores a fixed kind number with its target, and onChanged
 * switches on that number, casts both the target and the emitted value to the types that branch
 * expects, and then acts. Some branches wait for an MQTT status of CONNECTED before subscribing or
 * checking firmware. Others push discovered device lists into adapters, drive a link flow from
 * step events, or re-post offline add results to a repository's own LiveData. None of the casts
 * are checked against T, so an observer must be attached only to a LiveData emitting the value
 * type its kind expects, or emission throws a ClassCastException.
 */
package app.devicesettings

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import app.config.SubscriptionState
import app.device.LinkCallback
import app.device.LuxLinkController
import app.device.LuxLinkTimer
import app.feeding.FeedingRepository
import app.growth.GrowthDataRepository
import logging.AppLogger
import app.pumping.PumpingRepository
import app.sleep2.SleepDeviceViewModel
import app.pelrerex.LinkViewModel
import app.tracker.sytalio.SytalioTrackerRepository
import com.jalbebex.android.app.ui.settings.MVRScheduleFragment
import com.jalbebex.android.app.ui.setup.DeviceDiscoverFragment
import com.jalbebex.android.app.ui.setup.DeviceListFragment
import com.jalbebex.android.app.ui.setup.DeviceRegisterFragment
import com.jalbebex.android.app.ui.setup.DeviceUpgradeFragment
import com.jalbebex.android.app.ui.setup.WifiChooseFragment
import com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment
import com.jalbebex.care.R
import com.jalbebex.sdk.discover.RemoteDevice
import com.jalbebex.sdk.model.device.Device
import com.jalbebex.sdk.model.repository.DeviceRepository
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
class ObserverDispatcher<T> private constructor(
    val kind: Int,
    val target: Any
) : Observer<T> {
    /**
     * Each constructor fixes the kind that picks the branch in onChanged; the numbers are not in
     * declaration order, and 9 to 12 are never assigned.
     */
    constructor(target: MVRScheduleFragment) : this(0, target)
    constructor(target: DeviceDiscoverFragment) : this(1, target)
    constructor(target: DeviceListFragment) : this(2, target)
    constructor(target: DeviceRegisterFragment) : this(3, target)
    constructor(target: DeviceUpgradeFragment) : this(4, target)
    constructor(target: WifiChooseFragment) : this(5, target)
    constructor(target: PelrerexReportFragment) : this(7, target)
    constructor(target: FeedingRepository) : this(13, target)
    constructor(target: GrowthDataRepository) : this(14, target)
    constructor(target: SytalioTrackerRepository) : this(15, target)
    constructor(target: PumpingRepository) : this(16, target)
    constructor(target: LinkViewModel) : this(6, target)
    constructor(target: LuxLinkController) : this(8, target)

    override fun onChanged(o: T) {
        when (kind) {
            0 -> {
                val fragment = target as MVRScheduleFragment
                // The nullable cast lets a null status through, where it just fails the CONNECTED
                // check.
                val status = o as MqttStatus?
                if (status == MqttStatus.CONNECTED) {
                    // The MQTT response observer is attached only once the connection is up, and
                    // it is bound to the fragment's view lifecycle owner.
                    fragment.viewModel.getDevice().deviceMqttWrapper.mqttResponse
                        .observe(fragment.viewLifecycleOwner, fragment.mqttObserver)
                }
            }
            1 -> {
                val fragment = target as DeviceDiscoverFragment
                val list = o as List<*>
                AppLogger.instance.debug("Lan devices list : %d", list.size)
                // An empty list leaves loading shown and the countdown running, so only a
                // non-empty result ends the wait.
                if (list.size > 0) {
                    fragment.loadingLiveData.setValue(false)
                    fragment.adapter.setDevices(list as List<RemoteDevice>, false)
                    fragment.adapter.notifyDataSetChanged()
                    // The timer is read into a local, cancelled and the field set to null, so a
                    // later non-empty list skips the cancel.
                    val timer: CountDownTimer? = fragment.countDownTimer
                    if (timer != null) {
                        timer.cancel()
                        fragment.countDownTimer = null
                    }
                }
            }
            2 -> {
                val fragment = target as DeviceListFragment
                val device = o as Device?
                fragment.setupViewModel.selectedDevice = device
                fragment.startSetup(device)
            }
            3 -> {
                val fragment = target as DeviceRegisterFragment
                val status = o as MqttStatus?
                if (status == MqttStatus.CONNECTED) {
                    fragment.subscribeToTopics()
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
                val list = o as List<*>
                // Unlike kind 1, the adapter is refreshed even for an empty list, so earlier
                // entries are replaced by nothing. This branch also passes true as the second
                // argument where kind 1 passes false.
                if (list.size > 0) {
                    fragment.loading.setValue(false)
                }
                fragment.adapter.setDevices(list as List<RemoteDevice>, true)
                fragment.adapter.notifyDataSetChanged()
            }
            6 -> {
                val linkView = target as LinkViewModel
                val event = o as Event<*>
                // peekContent reads the step without consuming it, and a null step does nothing.
                val step = event.peekContent() as SleepDeviceViewModel.Status2?
                if (step != null) {
                    if (step == SleepDeviceViewModel.Status2.DONE) {
                        val layout = linkView.binding.linkStatusLayout
                        layout.actionButton.visibility = View.VISIBLE
                        layout.actionButton.setText(R.string.ok)
                        layout.progressView.visibility = View.GONE
                        if (linkView.dialog != null) {
                            linkView.dialog!!.setCancelable(true)
                        }
                        layout.headingText.setText(linkView.getString(R.string.link_success_heading, linkView.deviceName))
                        layout.descriptionText.visibility = View.GONE
                        layout.secondaryText.visibility = View.GONE
                        layout.statusImage.setImageResource(2131232168)
                        // After DONE, the link state is posted as NONE, which matches neither
                        // branch here, so the success view is not rebuilt by a later emission.
                        linkView.linkStateViewModel.postStatus(SleepDeviceViewModel.Status2.NONE)
                    } else if (step == SleepDeviceViewModel.Status2.FAIL && linkView.dialog != null) {
                        linkView.dialog!!.dismiss()
                    }
                }
            }
            7 -> {
                val fragment = target as PelrerexReportFragment
                val response = o as ProfileRegistrationResponse?
                if (response != null) {
                    // The profile takes dob, gender, name and createdAt from the response, in that
                    // constructor order.
                    val profile = MideNix(response.dob, response.gender, response.name, response.createdAt)
                    // If bindingHolder holds no binding, the built profile is dropped.
                    fragment.bindingHolder.value?.setMideNix(profile)
                }
            }
            8 -> {
                val controller = target as LuxLinkController
                val event = o as Event<*>
                // This branch takes the step through getContentIfNotHandled, whereas kind 6 uses
                // peekContent.
                val step = event.getContentIfNotHandled() as SleepDeviceViewModel.Status2?
                if (step != null) {
                    if (step == SleepDeviceViewModel.Status2.INITIATE) {
                        controller.initiateLink()
                    } else if (step == SleepDeviceViewModel.Status2.START) {
                        val timer: LuxLinkTimer = controller.luxLinkTimer
                        // The timed-out flag is reset to false before the timeout runnable is
                        // scheduled, so an earlier timeout is not seen as the current one.
                        timer.timedOut.postValue(false)
                        timer.handler.postDelayed(timer.timeoutRunnable, timer.timeoutMillis)
                        // The timeout is armed on every START, but the link request is sent only
                        // when device data is present.
                        if (controller.deviceData != null) {
                            val device = LinkDevice()
                            val deviceData: DeviceList.DeviceData? = controller.deviceData
                            device.setCcMacAddress(deviceData?.macAddress)
                            device.setDiscoverableId(controller.discoverableName)
                            device.setRegistrationIds(controller.selectedRegistrationIds.toTypedArray())
                            val repository: DeviceRepository = controller.deviceViewModel.repository
                            val session: SubscriptionState? = controller.userInfo
                            // The plan name from userInfo is passed as the token argument of
                            // linkDevice, and it is null when userInfo is null.
                            val token = session?.planName
                            // The request is enqueued, and LinkCallback receives the controller so
                            // the result can be applied to it.
                            repository.linkDevice(token, device).enqueue(LinkCallback(controller))
                        }
                    }
                }
            }
            13 -> {
                val repository = target as FeedingRepository
                // The offline add result is logged, then re-posted with postValue, which may be
                // called off the main thread; a null result is passed on unchanged.
                val added = o as Boolean?
                Log.d("e", "Add Feeding data offline$added")
                repository.syncStatus.postValue(added)
            }
            14 -> {
                val repository = target as GrowthDataRepository
                val added = o as Boolean?
                Log.d("g", "Add Growth data offline$added")
                // The same pattern as kind 13, but this one posts to syncLive.
                repository.syncLive.postValue(added)
            }
            15 -> {
                val repository = target as SytalioTrackerRepository
                val added = o as Boolean?
                Log.d("a", "Add sytalio data offline$added")
                // The same pattern again, posting to syncResult.
                repository.syncResult.postValue(added)
            }
            16 -> {
                val repository = target as PumpingRepository
                val added = o as Boolean?
                Log.d("a", "Add Pumping data offline$added")
                // The pumping result goes to pendingResults, with the same log and post as the
                // other repository branches.
                repository.pendingResults.postValue(added)
            }
        }
    }
}
