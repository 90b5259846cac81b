/*
 * A background Android service keeps Bluetooth GATT connections to saved thermometers open and
 * turns their temperature values into stored readings and broadcasts. Control comes in through
 * onStartCommand (START reconnects every saved client, STOP tears everything down) and through
 * EventBus ThermometerServiceEvent messages, which connect or disconnect one registration ID on
 * the main thread. The GattClient reports back through onConnected and onCharacteristicValue.
 * After each connection, values are stored as old readings until a coroutine timer clears
 * ignoreReadingValue. After that, values in a human range are saved as new data and announced by
 * broadcast. The ignoreReadingValue and calledBefore flags and the restrictionTimers job are
 * single fields shared by all connected thermometers, not kept per device.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import app.core.AppExecutors
import app.prefs.AppPreferences
import app.prefs.UserPreferences
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerConnection
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerServiceEvent
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerServiceHelper
import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository
import com.jalbebex.sdk.smartLiving.thermometer.HealthType
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import ble.BleUuids
import ble.GattClient
import ble.ValueMode
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import dagger.android.AndroidInjection
class BluetoothBackgroundConnection : Service(), GattClient.GattListener {

    private val TAG = BluetoothBackgroundConnection::class.java.name


    /**
     * Returning null means the service cannot be bound; it is driven only by start intents and
     * EventBus events.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    @Inject
    lateinit var executors: AppExecutors
    private var isServiceStarted = false

    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    @Inject
    lateinit var mUserSharedPrefUtil: UserPreferences

    @Inject
    lateinit var repository: AWSThermometerListRepository

    /**
     * While set, incoming readings are stored as old readings instead of being reported as new ones.
     */
    var ignoreReadingValue = true

    /**
     * Set once the readings right after a connection have been handled.
     */
    var calledBefore = false

    /**
     * Parent of all pending restriction timers.
     */
    private val restrictionTimers = Job()

    /**
     * Lifts the restriction on new readings after [timeMillis] milliseconds.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private fun removeRestriction(timeMillis: Long) {
        // The timer is not tied to the service lifecycle; pending timers are cancelled on each
        // connect or disconnect.
        GlobalScope.launch(Dispatchers.Main + restrictionTimers) {
            // Every timer is a child of restrictionTimers, so cancelChildren in onConnected drops
            // it before it can flip the flags below.
            delay(timeMillis)
            ignoreReadingValue = false
            calledBefore = true
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Must run before anything reads an @Inject field; onMessage and the GATT callbacks use
        // executors, repository and both preference objects.
        AndroidInjection.inject(this)
        // The isRegistered guard keeps a second register call from being made for the same
        // instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

    }

    /**
     * Connects the GATT client of every saved thermometer registrationID
     * found in the [ThermometerServiceHelper.getAllMacAddress()] map.
     */
    private fun checkPreviousServiceAndStart() {
        // The registration ID is used both to look up the client and as the ID the client passes
        // back in callbacks; an ID with no client is skipped by the safe call.
        for ((registrationID, macAddress) in ThermometerServiceHelper.getAllMacAddress()) {
            ThermometerServiceHelper.getGattClient(registrationID)?.connect(
                this,
                macAddress,
                BleUuids.THERMOMETER_SERVICE,
                BleUuids.TEMPERATURE_MEASUREMENT,
                BleUuids.CLIENT_CONFIG_DESCRIPTOR,
                ValueMode.INDICATE,
                registrationID,
                true,
                this
            )
        }
    }

    /**
     * Connects only the client for this one registration ID, with the same UUIDs, mode and
     * listener as checkPreviousServiceAndStart.
     */
    private fun startService(registrationID: String, macAddress: String) {
        Log.d(TAG, "Starting the foreground service task")
        ThermometerServiceHelper.getGattClient(registrationID)?.connect(
            this,
            macAddress,
            BleUuids.THERMOMETER_SERVICE,
            BleUuids.TEMPERATURE_MEASUREMENT,
            BleUuids.CLIENT_CONFIG_DESCRIPTOR,
            ValueMode.INDICATE,
            registrationID,
            true,
            this
        )
    }

    /**
     * The event arrives on an EventBus background thread; the body is posted to the main-thread
     * executor, so helper state changes and connect calls run there.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessage(serviceEvent: ThermometerServiceEvent) {
        executors.mainThreadExecutor.execute {
            if (serviceEvent.connection) {
                val isNeedToConnect =
                    ThermometerServiceHelper.checkAndAddClient(
                        serviceEvent.registrationID,
                        serviceEvent.macAddress
                    )
                val macAddress = serviceEvent.macAddress
                // checkAndAddClient's result decides whether a connect is needed; a null
                // macAddress skips the connect even when it returns true.
                if (macAddress != null && isNeedToConnect)
                    startService(
                        serviceEvent.registrationID,
                        macAddress
                    )
            } else {
                ThermometerServiceHelper.getGattClient(serviceEvent.registrationID)?.disconnect()
                ThermometerServiceHelper.clearValue(serviceEvent.registrationID)
                // Once the helper holds no clients, the whole service stops.
                if (ThermometerServiceHelper.getAllGattClient().isEmpty()) {
                    stopService()
                }
            }
        }
    }


    /**
     * Disconnects every client, clears all helper state, records STOPPED in preferences and then
     * calls stopSelf.
     */
    private fun stopService() {
        Log.d(TAG, "Stopping the foreground service")
        for (gattClient in ThermometerServiceHelper.getAllGattClient().values) gattClient.disconnect()
        isServiceStarted = false
        ThermometerServiceHelper.clearAllValues()
        setServiceState(appSharedPrefUtil, ServiceState.STOPPED)
        stopSelf()
    }

    @SuppressLint("CheckResult")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Log.i(TAG, "BluetoothBackgroundConnection onStartCommand called")
        // Android passes a null intent when it recreates a START_STICKY service with no pending
        // start; that case runs neither branch, so saved clients are not reconnected.
        intent?.let { it ->
            when (it.action) {
                Actions.START.name -> {
                    checkPreviousServiceAndStart()
                    setServiceState(appSharedPrefUtil, ServiceState.STARTED)
                }
                Actions.STOP.name -> stopService()
                else -> Log.d(TAG, "This should never happen. No action in the received intent")
            }
        }
        // START_STICKY asks the system to recreate the service if its process is killed.
        return START_STICKY
    }

    override fun onDestroy() {
        Log.i(TAG, "onDestroy the foreground service")
        super.onDestroy()
        // Subscribers get one disconnected event with a null registration, standing for every
        // device at once.
        EventBus.getDefault().post(
            ThermometerConnection(
                isConnected = false,
                deviceRegistration = null
            )
        )

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on both connect and disconnect. Pending timers are cancelled and the flags reset, so a
     * timer left over from an earlier connection cannot lift the restriction early. Only a connect
     * schedules the 4300 ms timer that lifts the restriction again.
     */
    override fun onConnected(isConnected: Boolean, registrationID: String?) {
        if (isConnected) {
            repository.deleteAllUnassignedReading(registrationID)
        }
        ThermometerServiceHelper.updateDeviceConnection(registrationID, isConnected)
        restrictionTimers.cancelChildren()
        ignoreReadingValue = true
        calledBefore = false
        EventBus.getDefault().post(ThermometerConnection(isConnected, registrationID))
        if (isConnected)
            removeRestriction(4300)
    }

    /**
     * The value is split on spaces. Token 0 is parsed as the temperature, token 1 is compared with
     * "06" for bodyLocation, and token 2 must equal "02". For example, "36.8 06 02" stores 36.8
     * with bodyLocation true.
     */
    override fun onCharacteristicValue(characteristicValue: String?, registrationID: String?) {
        if (ignoreReadingValue) {

            val parts = characteristicValue?.split(" ")
            if (parts?.get(2).equals("02")) {
                // A missing token gives 0.0, which fails the range check. Examples: 98.6 passes
                // the Fahrenheit range, 36.6 the Celsius range, and 50.0 neither.
                val temperature = parts?.get(0)?.toDouble() ?: 0.0
                /*
                 * Human Body Temperature ranges
                 * 1. Fahrenheit - from 95 to 106
                 * 2. Celsius - from 35 to 41
                 */
                if (isHumanTemperature(temperature)) {

                    repository.insertThermometerReading(
                        temperature = parts?.get(0)?.toDouble(),
                        bodyLocation = parts?.get(1).equals("06"),
                        registrationId = registrationID
                    )

                    updateTemperatureBroadcast(true, "temperature_old_reading", registrationID)

                }
            }
            // Each value received while restricted starts another 3000 ms timer without cancelling
            // the earlier ones, so the first timer to expire lifts the restriction.
            calledBefore = true
            removeRestriction(3000)
        } else {
            val parts = characteristicValue?.split(" ")
            if (parts?.get(2).equals("02")) {
                val temperature = parts?.get(0)?.toDouble() ?: 0.0
                /*
                 * Human Body Temperature ranges
                 * 1. Fahrenheit - from 95 to 106
                 * 2. Celsius - from 35 to 41
                 */
                if (isHumanTemperature(temperature)) {
                    // The profile ID is read from "prefs.id" with an empty fallback; the timestamp
                    // is taken at arrival, not from the device.
                    val tmdc = TemperatureMedicationDataClass(
                        profileID = mUserSharedPrefUtil.prefs.getString("prefs.id", "") ?: "",
                        type = HealthType.OTHER,
                        temperature = parts?.get(0),
                        timeStamp = System.currentTimeMillis()
                    )
                    // The repository result is a LiveData; toObservable only works when subscribed
                    // on the main thread, which subscribeOn guarantees.
                    val observerDb =
                        RxJavaConvert.toObservable(
                            repository.addTemperatureMedicationData(
                                tmdc,
                                false
                            )
                        )

                    observerDb
                        ?.subscribeOn(AndroidSchedulers.mainThread())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({
                            observerDb.unsubscribeOn(Schedulers.io())
                            // The new-reading broadcast is sent only after the saved data comes
                            // back as a non-null value.
                            updateTemperatureBroadcast(
                                true,
                                "temperature_new_reading",
                                registrationID
                            )
                        }, { error ->
                            Log.e(TAG, "Saving the temperature reading failed", error)
                        })

                } else {
                    // A value outside both ranges still produces a broadcast, with the flag set to
                    // false.
                    updateTemperatureBroadcast(
                        false,
                        "temperature_new_reading",
                        registrationId = registrationID
                    )
                }
            } else {

                updateTemperatureBroadcast(
                    false,
                    "temperature_new_reading",
                    registrationId = registrationID
                )
            }
        }
    }

    /**
     * A true status stops the whole service, disconnecting every client, not just the one that
     * reported.
     */
    override fun onGattConnectionStatus(isConnectionStatus: Boolean, message: String?) {
        if (isConnectionStatus) {
            stopService()
        }

    }

    /**
     * The address string becomes the intent action; the registration ID extra is added only when
     * it is non-null.
     */
    fun updateTemperatureBroadcast(
        broadcastNeeded: Boolean,
        address: String,
        registrationId: String?
    ) {
        val temperatureIntent = Intent(address)
        temperatureIntent.putExtra("is_body_temperature_reading", broadcastNeeded)
        registrationId?.let {
            temperatureIntent.putExtra("device_registration_id", registrationId)
        }
        sendBroadcast(temperatureIntent)
    }

    /*
         * Human Body Temperature ranges
         * 1. Fahrenheit - from 95 to 106
         * 2. Celsius - from 35 to 41
         */
    private fun isHumanTemperature(temperature: Double): Boolean =
        (temperature in 95.0..106.0) || (temperature in 35.0..41.0)
}
