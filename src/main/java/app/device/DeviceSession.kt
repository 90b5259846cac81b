/*
 * Connects one device to MQTT: it subscribes to the device's command-response and status topics,
 * publishes battery and alarm queries, and turns each OK response into a domain object passed to
 * DeviceCallback.onCommandResult. subscribeToResponses must succeed before the request methods
 * publish, because they poll commandResponseReady, and only that method sets it to true. Missing
 * LiveData is handled by retrying on a Handler, while missing topics or a missing lifecycle owner
 * are skipped without retrying. A LuxLinkTimer's timedOut values are relayed to onStatusChanged
 * while a link is pending, and cancelLuxLinkTimer stops this.
 */
package app.device

import android.annotation.SuppressLint
import android.os.Handler
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.accounts.DeviceManagementViewModel
import analysis.AnalysisBuilder
import app.camera.observer.MqttCommandUtils
import app.sleep2.SleepDeviceViewModel
import app.stats.ListAverager
import com.jalbebex.sdk.model.vo.Event
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import com.jalbebex.sdk.mqtt.MqttRequest
import com.jalbebex.sdk.mqtt.MqttResponse
import com.jalbebex.sdk.mqtt.MqttViewModel
import com.peltenix.server.transport.protobuf.legacy.protowrapper.AttributeTypes
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CloudComfortProtos
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes.Commands
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes
import com.pelrerex.sdk.binatone.domain.AlarmConfig
import com.pelrerex.sdk.binatone.domain.BatteryBean
import com.pelrerex.sdk.binatone.domain.Detail
import com.pelrerex.sdk.binatone.domain.HistoryData
import com.pelrerex.sdk.binatone.domain.RealTimeData
import com.pelrerex.sdk.binatone.domain.Summary

/**
 * The constructor only stores its arguments; nothing is subscribed or published until
 * subscribeToResponses, subscribeBleStatus or a request method is called.
 */
class DeviceSession(
    val deviceRegID: String,
    var mqttViewModel: MqttViewModel,
    var publishTopics: HashMap<String, String>?,
    var subscribeTopics: HashMap<String, String>?,
    var deviceData: DeviceList.DeviceData?,
    var lifecycleOwner: LifecycleOwner?,
    var callback: DeviceCallback?,
    var pelrerexViewModel: SleepDeviceViewModel,
    var deviceViewModel: DeviceManagementViewModel,
    var deviceAvailable: Boolean,
    var parentRegId: String?,
    var luxLinkTimer: LuxLinkTimer
) {
    /**
     * Set by observeCommandResponse to the LiveData that mqttResponseObserver is attached to.
     */
    var mqttResponseLiveData: LiveData<Event<MqttResponse>>? = null

    /**
     * Set to true by subscribeToResponses only once the COMMANDS_RESPONSE LiveData exists and a
     * lifecycle owner is present, and set back to false when that LiveData is missing.
     */
    var commandResponseReady = false

    /**
     * Used only for the topic given to observeCommandResponse; it maps each command the same way
     * as the inline observer in subscribeToResponses, so the two stay in step only if edited
     * together.
     */
    @SuppressLint("LogNotTimber")
    val mqttResponseObserver =
        Observer<Event<MqttResponse>> {
            // Camera responses are skipped with peekContent before getContentIfNotHandled runs, so
            // this observer does not take them.
            if (it.peekContent().responseType == MqttResponse.RESPONSE_TYPE.CAMERA) return@Observer
            val response: MqttResponse? = it.getContentIfNotHandled()
            // A response is mapped only when its status is OK; any other status, or an event
            // already handled, gives no callback.
            if (response != null && response.statusCodes == ResponseCodes.StatusCodes.OK) {
                when (MqttCommandUtils.extractCommand(response)) {
                    Commands.GET_BATTERY_INFO -> {
                        val batteryInfo = response.packet.header.attribute.batteryInfo
                        val batteryBean: BatteryBean = BatteryBean()
                        batteryBean.chargingState = batteryInfo.chargingState
                        batteryBean.quantity = batteryInfo.quantity

                        callback?.onCommandResult(Commands.GET_BATTERY_INFO, batteryBean)
                    }
                    Commands.START_REAL_TIME_DATA -> {
                        val ccRealTimeData = response.packet.header.attribute.ccRealTimeData
                        val rtData: RealTimeData = RealTimeData()
                        // The readings are narrowed with toShort and toByte to fit RealTimeData,
                        // so values outside those types' ranges do not arrive unchanged.
                        rtData.breathRate = ccRealTimeData.breathRate.toShort()
                        rtData.heartRate = ccRealTimeData.heartRate.toShort()
                        rtData.status = ccRealTimeData.status.toByte()
                        rtData.statusValue = ccRealTimeData.statusValue
                        callback?.onCommandResult(Commands.START_REAL_TIME_DATA, rtData)
                    }
                    Commands.GET_LAST_24HOURS_DATA -> {
                        val ccHistoryData = response.packet.header.attribute.ccHistoryData
                        val summary: Summary = Summary()
                        summary.startTime = ccHistoryData.summary.startTime
                        // The proto's readCount becomes recordCount, and each detail list is
                        // collapsed to a single value by ListAverager.average.
                        summary.recordCount = ccHistoryData.summary.readCount

                        val detail: Detail = Detail()
                        detail.breathRate = ListAverager.average(ccHistoryData.detail.breathRateList)
                        detail.heartRate = ListAverager.average(ccHistoryData.detail.heartRateList)
                        detail.status = ListAverager.average(ccHistoryData.detail.statusList)
                        detail.statusValue = ListAverager.average(ccHistoryData.detail.statusValueList)


                        // AnalysisBuilder gets the summary and collapsed detail with the constant
                        // 1, and HistoryData bundles all three.
                        val analysis = AnalysisBuilder.build(summary, detail, 1)
                        val graphData: HistoryData = HistoryData()
                        graphData.analysis = analysis
                        graphData.detail = detail
                        graphData.summary = summary
                        callback?.onCommandResult(Commands.GET_LAST_24HOURS_DATA, graphData)
                    }
                    // The GET and SET out-of-bed commands are both reported under
                    // GET_OUT_OF_BED_ALARAM, so the callback cannot tell a read reply from a write
                    // reply.
                    Commands.GET_OUT_OF_BED_ALARAM, Commands.SET_OUT_OF_BED_ALARAM -> {
                        val attribute: CloudComfortProtos.CCAlaramConfig = response.packet.header.attribute.ccAlaramConfig

                        val alarm: AlarmConfig = AlarmConfig()
                        alarm.isEnable = attribute.enable
                        alarm.duration = attribute.duration
                        alarm.hour = attribute.hour
                        alarm.minute = attribute.minute

                        callback?.onCommandResult(Commands.GET_OUT_OF_BED_ALARAM, alarm)
                    }
                    // Breath-pause replies are folded the same way, all reported as
                    // GET_BREATH_PAUSE_ALARAM.
                    Commands.GET_BREATH_PAUSE_ALARAM, Commands.SET_BREATH_PAUSE_ALARAM -> {
                        val attribute: CloudComfortProtos.CCAlaramConfig = response.packet.header.attribute.ccAlaramConfig

                        val alarm: AlarmConfig = AlarmConfig()
                        alarm.isEnable = attribute.enable
                        alarm.duration = attribute.duration
                        alarm.hour = attribute.hour
                        alarm.minute = attribute.minute

                        callback?.onCommandResult(Commands.GET_BREATH_PAUSE_ALARAM, alarm)
                    }
                    Commands.SET_DEVICE_STATUS -> {
                        val attributeList = response.packet.header.attribute.deviceStatusAttributeList
                        for (attribute in attributeList) {
                            // Colons are removed from the response MAC before comparing, so
                            // "AA:BB:CC:DD:EE:FF" matches a stored "AABBCCDDEEFF"; the match is
                            // case-sensitive, and a null deviceData never matches.
                            if (deviceData?.macAddress == attribute.macAddress.replace(":", "")) {
                                if (attribute.status == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                                    // Only ONLINE entries give a callback, always with true;
                                    // offline entries are not reported, and several matching
                                    // entries give several callbacks.
                                    callback?.onCommandResult(Commands.SET_DEVICE_STATUS, true)
                                }
                            }
                        }
                    }
                    else -> {}
                }


            }

        }

    /**
     * Attached to luxLinkTimer.timedOut by subscribeBleStatus and detached by cancelLuxLinkTimer.
     */
    val statusObserver =
        Observer<Boolean> {
            callback?.onStatusChanged(it)
        }

    @SuppressLint("LogNotTimber")
    fun requestBatteryInfo() {
        // Until subscribeToResponses has found the response LiveData, this request re-posts itself
        // every 2000 ms with no limit on attempts. Handler() binds to the calling thread's Looper,
        // so the call must come from a thread that has one.
        if (!commandResponseReady) {
            val handler = Handler()
            handler.postDelayed(
                {
                    requestBatteryInfo()
                    Log.v("DeviceSession", "Delaying retry to request battery status")
                },
                2000
            )
        } else {
            // If deviceData or publishTopics is null, nothing is published and no retry is
            // scheduled; otherwise the request goes to the COMMANDS publish topic.
            deviceData?.let {
                publishTopics?.let {
                    mqttViewModel.publish(
                        it["COMMANDS"],
                        MqttRequest.getCCBatteryInfoRequest(deviceData!!.registrationId, deviceData!!.firmwareVersion, deviceData!!.macAddress)
                    )

                }
            }
        }

    }

    @SuppressLint("LogNotTimber")
    fun requestAlarmConfigs() {
        if (!commandResponseReady) {
            val handler = Handler()
            handler.postDelayed(
                {
                    requestAlarmConfigs()
                    Log.v("DeviceSession", "Delaying retry to request battery status")
                },
                2000
            )
        } else {
            deviceData?.let {
                publishTopics?.let {
                    // Both requests go out back to back on the same COMMANDS topic, and each reply
                    // arrives separately as an alarm callback.
                    mqttViewModel.publish(
                        it["COMMANDS"],
                        MqttRequest.getApneaAlarm(deviceData!!.registrationId, deviceData!!.firmwareVersion, deviceData!!.macAddress)
                    )
                    mqttViewModel.publish(
                        it["COMMANDS"],
                        MqttRequest.getOutOfBedAlarm(deviceData!!.registrationId, deviceData!!.firmwareVersion, deviceData!!.macAddress)
                    )

                }
            }
        }
    }

    /**
     * postValue delivers later on the main thread, but removeObserver takes effect at once, so
     * statusObserver does not relay this false; other observers of timedOut still do. Removing
     * timeoutRunnable stops a pending timeout from firing afterwards.
     */
    fun cancelLuxLinkTimer() {
        luxLinkTimer.timedOut.postValue(false)
        luxLinkTimer.handler.removeCallbacks(luxLinkTimer.timeoutRunnable)
        luxLinkTimer.timedOut.removeObserver(statusObserver)
    }

    /**
     * Retry if needed the response handler
     */
    fun observeCommandResponse(
        topic: String,
        subscribe: Boolean
    ) {
        // Retry later while the topic has no response LiveData yet
        if (mqttViewModel.getMqttResponse(topic) == null) {
            // Retries every 5000 ms with no limit while the topic has no response LiveData.
            val handler = Handler()
            handler.postDelayed({
                observeCommandResponse(topic, subscribe)
                Log.v("DeviceSession", "retrying observeCommandResponse")
            }, 5000)
            return
        }

        // Observe the topic's responses
        lifecycleOwner?.let { lifecycleOwner ->
            mqttResponseLiveData = mqttViewModel.getMqttResponse(topic)
            // With a null lifecycleOwner, mqttResponseLiveData is not set, no observer is attached
            // and no retry follows.
            mqttResponseLiveData?.observe(lifecycleOwner, mqttResponseObserver)
        }
    }

    /**
     * mqttViewModel.subscribe runs on every attempt, including each 5000 ms retry, before the
     * COMMANDS_RESPONSE LiveData is looked up.
     */
    fun subscribeToResponses() {
        val subTopic = subscribeTopics
        if (subTopic != null) {
            mqttViewModel.subscribe(subTopic)
            if (mqttViewModel.getMqttResponse(subTopic["COMMANDS_RESPONSE"]) == null) {

                commandResponseReady = false
                val handler = Handler()
                handler.postDelayed(
                    {
                        subscribeToResponses()
                        Log.v("DeviceSession", "Delaying retry to request battery status")
                    },
                    5000
                )
            } else {
                lifecycleOwner?.let { lifecycleOwner ->
                    commandResponseReady = true
                    // A new observer object is created on each successful call, so calling this
                    // method again attaches another observer to the same LiveData.
                    mqttViewModel.getMqttResponse(subTopic["COMMANDS_RESPONSE"]).observe(lifecycleOwner, Observer {

                        if (it.peekContent().responseType == MqttResponse.RESPONSE_TYPE.CAMERA) return@Observer

                        val response: MqttResponse? = it.getContentIfNotHandled()
                        if (response != null && response.statusCodes == ResponseCodes.StatusCodes.OK) {

                            val command: Commands? = MqttCommandUtils.extractCommand(response)


                            when (command) {
                                Commands.GET_BATTERY_INFO -> {
                                    val batteryInfo = response.packet.header.attribute.batteryInfo
                                    val batteryBean: BatteryBean = BatteryBean()
                                    batteryBean.chargingState = batteryInfo.chargingState
                                    batteryBean.quantity = batteryInfo.quantity
                                    callback?.onCommandResult(Commands.GET_BATTERY_INFO, batteryBean)
                                }
                                Commands.START_REAL_TIME_DATA -> {
                                    val ccRealTimeData = response.packet.header.attribute.ccRealTimeData
                                    val rtData: RealTimeData = RealTimeData()
                                    rtData.breathRate = ccRealTimeData.breathRate.toShort()
                                    rtData.heartRate = ccRealTimeData.heartRate.toShort()
                                    rtData.status = ccRealTimeData.status.toByte()
                                    rtData.statusValue = ccRealTimeData.statusValue
                                    callback?.onCommandResult(Commands.START_REAL_TIME_DATA, rtData)
                                }
                                Commands.GET_LAST_24HOURS_DATA -> {
                                    val ccHistoryData = response.packet.header.attribute.ccHistoryData
                                    val summary: Summary = Summary()
                                    summary.startTime = ccHistoryData.summary.startTime
                                    summary.recordCount = ccHistoryData.summary.readCount

                                    val detail: Detail = Detail()
                                    detail.breathRate = ListAverager.average(ccHistoryData.detail.breathRateList)
                                    detail.heartRate = ListAverager.average(ccHistoryData.detail.heartRateList)
                                    detail.status = ListAverager.average(ccHistoryData.detail.statusList)
                                    detail.statusValue = ListAverager.average(ccHistoryData.detail.statusValueList)


                                    val analysis = AnalysisBuilder.build(summary, detail, 1)
                                    val graphData: HistoryData = HistoryData()
                                    graphData.analysis = analysis
                                    graphData.detail = detail
                                    graphData.summary = summary

                                    callback?.onCommandResult(Commands.GET_LAST_24HOURS_DATA, graphData)
                                }
                                Commands.GET_OUT_OF_BED_ALARAM, Commands.SET_OUT_OF_BED_ALARAM -> {
                                    val attribute: CloudComfortProtos.CCAlaramConfig = response.packet.header.attribute.ccAlaramConfig

                                    val alarm: AlarmConfig = AlarmConfig()
                                    alarm.isEnable = attribute.enable
                                    alarm.duration = attribute.duration
                                    alarm.hour = attribute.hour
                                    alarm.minute = attribute.minute

                                    callback?.onCommandResult(Commands.GET_OUT_OF_BED_ALARAM, alarm)
                                }
                                Commands.GET_BREATH_PAUSE_ALARAM, Commands.SET_BREATH_PAUSE_ALARAM -> {
                                    val attribute: CloudComfortProtos.CCAlaramConfig = response.packet.header.attribute.ccAlaramConfig

                                    val alarm: AlarmConfig = AlarmConfig()
                                    alarm.isEnable = attribute.enable
                                    alarm.duration = attribute.duration
                                    alarm.hour = attribute.hour
                                    alarm.minute = attribute.minute

                                    callback?.onCommandResult(Commands.GET_BREATH_PAUSE_ALARAM, alarm)

                                }
                                Commands.SET_DEVICE_STATUS -> {
                                    val attributeList = response.packet.header.attribute.deviceStatusAttributeList
                                    for (attribute in attributeList) {
                                        if (deviceData?.macAddress == attribute.macAddress.replace(":", "")) {
                                            if (attribute.status == AttributeTypes.DeviceStatusAttribute.Status.ONLINE) {
                                                callback?.onCommandResult(Commands.SET_DEVICE_STATUS, true)
                                            }
                                        }
                                    }
                                }
                                else -> {}
                            }
                        }
                    })
                }
            }

        }
    }

    fun subscribeBleStatus(isLinked: Boolean) {

        // The status topic embeds the registration id; for example, deviceRegID "r1" gives
        // "v1/devices/status/r1".
        val topic = "v1/devices/status/%s".format(deviceRegID)

        lifecycleOwner?.let {
            // The timeout LiveData is observed only for a linked device, but the status
            // subscription below is made in either case.
            if (isLinked) {
                luxLinkTimer.timedOut.observe(it, statusObserver)
            }
        }

        val deviceStatusTopic: HashMap<String, String> = HashMap<String, String>()
        // The topic is stored under the BLE_CLIENT_STATUS key, and observeCommandResponse then
        // waits for that topic's LiveData.
        deviceStatusTopic["BLE_CLIENT_STATUS"] = topic
        mqttViewModel.subscribe(deviceStatusTopic)

        observeCommandResponse(topic, isLinked)

    }

    /**
     * This method only replaces fields. Request methods use the new publishTopics on their next
     * call, but existing subscriptions and observers keep the old topics until
     * subscribeToResponses or subscribeBleStatus runs again. parentRegId becomes null when the
     * device has no parent.
     */
    fun updateDevice(deviceData: DeviceList.DeviceData) {
        this.deviceData = deviceData
        subscribeTopics = deviceData.subscribeTopic
        publishTopics = deviceData.publishTopic
        deviceAvailable = deviceData.isIsAvailable
        parentRegId = deviceData.getParent()?.parentRegID
    }

    fun updateViewModels(
        mqttViewModel: MqttViewModel,
        pelrerexViewModel: SleepDeviceViewModel,
        deviceViewModel: DeviceManagementViewModel,
        luxLinkTimer: LuxLinkTimer
    ) {
        // Only references are swapped: observers already attached to the previous view model's or
        // timer's LiveData stay attached there, while later cancelLuxLinkTimer calls act on the
        // new timer.
        this.mqttViewModel = mqttViewModel
        this.pelrerexViewModel = pelrerexViewModel
        this.deviceViewModel = deviceViewModel
        this.luxLinkTimer = luxLinkTimer
    }

    /**
     * The payload type depends on the command: BatteryBean, RealTimeData, HistoryData,
     * AlarmConfig, or true for SET_DEVICE_STATUS.
     */
    interface DeviceCallback {
        fun onCommandResult(
            commands: Commands?,
            any: Any
        )

        fun onStatusChanged(status: Boolean)

    }

}
