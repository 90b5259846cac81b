/*
 * Holds the in-memory editing state for temperature and medication entry screens: the entries
 * being edited, the symptom choices, two lists of multiple-reading helpers (one set directly and
 * one marked as coming from the database), and trend rows. Persistence calls pass straight to
 * AWSThermometerListRepository and return its LiveData, and Bluetooth scanning is forwarded to one
 * BluetoothDiscovery owned by this ViewModel. Each list is private and mutable but exposed through
 * read-only getters. The setters replace a list's whole contents, while setSymptomsAndTemperature
 * and setTemperatureTimestampForDBList edit single entries in place.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.AppExecutors
import app.devices.DevicePayload
import app.navigation2.BluetoothDiscovery
import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleTemperatureDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem
import com.jalbebex.care.R
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData
import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository
import com.jalbebex.sdk.smartLiving.thermometer.HealthType
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import javax.inject.Inject
import logging.AppLogger

class TemperatureMedicationViewModel @Inject constructor(
    application: Application,
    appExecutors: AppExecutors,
    private val repository: AWSThermometerListRepository
) : ViewModel() {
    /**
     * Built with the Application rather than an Activity so it outlives screen rotation; the
     * current Activity is attached later through setBluetoothDiscoveryActivity and detached by
     * clearBluetoothData.
     */
    val bluetoothDiscovery: BluetoothDiscovery = BluetoothDiscovery(application, appExecutors)
    val temperatureList = mutableListOf<TemperatureMedicationDataClass>()
    val symptomsList = mutableListOf<String>()
    /**
     * Cleared together with temperatureList by clearTemperatureList; the DB variant below is
     * edited separately by setTemperatureTimestampForDBList.
     */
    private val multipleTemperatureDataList = mutableListOf<MultipleTemperatureDataHelper>()
    private val multipleDBTemperatureDataList =
        mutableListOf<MultipleTemperatureDataHelper>()

    private val trendsList = mutableListOf<TemperatureTrendsDataItem>()
    /**
     * Returns the backing list itself, not a copy, so a caller holding it sees every later
     * setTrendsList or removeTrendsDataFromList change.
     */
    val allTrendsData: List<TemperatureTrendsDataItem> get() = trendsList

    val multipleConversionTemperatureList: List<MultipleTemperatureDataHelper>
        get() = multipleTemperatureDataList

    val multipleDBConversionTemperatureList: List<MultipleTemperatureDataHelper>
        get() = multipleDBTemperatureDataList

    /**
     * Fills the symptom choices from Application resources; the last entry is whatever
     * DONT_REMEMBER holds at this moment, which init(context) later replaces with the context's
     * localized string.
     */
    init {
        symptomsList.clear()
        symptomsList.add(application.getString(R.string.cough))
        symptomsList.add(application.getString(R.string.chill))
        symptomsList.add(application.getString(R.string.migraine))
        symptomsList.add(application.getString(R.string.sore_throat))
        symptomsList.add(application.getString(R.string.sneezing))
        symptomsList.add(application.getString(R.string.runny_nose))
        symptomsList.add(DONT_REMEMBER)
    }

    /**
     * A null context leaves the list untouched; otherwise the list is rebuilt from scratch, which
     * also discards any custom symptoms added through "add_new_symptom".
     */
    fun init(context: Context?) {
        if (context != null) {
            symptomsList.clear()
            DONT_REMEMBER = context.getString(R.string.dont_remember)
            symptomsList.add(context.getString(R.string.cough))
            symptomsList.add(context.getString(R.string.chill))
            symptomsList.add(context.getString(R.string.migraine))
            symptomsList.add(context.getString(R.string.sore_throat))
            symptomsList.add(context.getString(R.string.sneezing))
            symptomsList.add(context.getString(R.string.runny_nose))
            symptomsList.add(DONT_REMEMBER)
        }
    }

    fun addTemperatureData(temperatureData: TemperatureMedicationDataClass) {
        temperatureList.add(temperatureData)
    }

    fun removeTemperatureData(temperatureData: TemperatureMedicationDataClass) {
        // Keeps at least one entry: with a single entry nothing is removed, even when its id
        // differs. Otherwise every entry sharing the id goes.
        if (temperatureCount == 1) return
        temperatureList.removeAll { it.id == temperatureData.id }
    }

    fun setTemperatureList(temperatureList: List<TemperatureMedicationDataClass>) {
        this.temperatureList.clear()
        this.temperatureList.addAll(temperatureList)
    }

    fun setTrendsList(trendsList: List<TemperatureTrendsDataItem>) {
        this.trendsList.clear()
        this.trendsList.addAll(trendsList)
    }

    // After removing an item, also drops the preceding type-1 item when nothing
    // of another type follows it any more.
    fun removeTrendsDataFromList(position: Int) {
        // Example: [H(1), A(0), H(1), B(0)] with position 1 removes A, leaving [H, H, B]; index 0
        // and index 1 are both type 1, so index 0 goes, giving [H, B]. With [H, A] and position 1,
        // the list becomes [H]; size equals position, so H is removed too. An out-of-range
        // position throws IndexOutOfBoundsException.
        trendsList.removeAt(position)
        if (position > 0 && trendsList.size >= position) {
            if (trendsList[position - 1].type == 1) {
                if (trendsList.size > position) {
                    if (trendsList[position].type == 1) {
                        trendsList.removeAt(position - 1)
                    }
                } else if (trendsList.size == position) {
                    trendsList.removeAt(position - 1)
                }
            }

        }

    }

    /**
     * A new ArrayList on each read, so adding or removing through it leaves temperatureList
     * unchanged; the elements themselves are shared.
     */
    val copyTemperatureList: ArrayList<TemperatureMedicationDataClass> get() = ArrayList(temperatureList)

    val temperatureCount get() = temperatureList.size

    val bleScanningDeviceList: LiveData<Resource<List<DevicePayload>>>
        get() = bluetoothDiscovery.scanResults

    fun getBluetoothStatus(): LiveData<Resource<String>> = bluetoothDiscovery.scanStatus

    fun enableBlueTooth() = bluetoothDiscovery.requestEnableBluetooth()

    /**
     * Short scan; startBlueToothLongScanning is the long-running alternative on the same discovery
     * object.
     */
    fun startBlueToothScanning() {
        AppLogger.d("call scanning with activity: %s", bluetoothDiscovery.activity)
        bluetoothDiscovery.startShortScan()
    }

    fun startBlueToothLongScanning() {
        bluetoothDiscovery.startLongScan()
    }

    fun setBluetoothDiscoveryActivity(activity: Activity?) =
        bluetoothDiscovery.setActivity(activity)

    fun stopBleScanning() = bluetoothDiscovery.stopScan()

    fun clearBluetoothData() {
        // Pending callbacks are dropped before the activity is cleared, so queued handler work
        // does not run against a half-cleared state.
        bluetoothDiscovery.handler.removeCallbacksAndMessages(null)
        bluetoothDiscovery.activity = null
        bluetoothDiscovery.devices.clear()
        // Android throws IllegalArgumentException when a receiver is not registered, so this runs
        // only once per registration of stateReceiver.
        bluetoothDiscovery.application.unregisterReceiver(bluetoothDiscovery.stateReceiver)
    }

    /**
     * Read calls default isSyncedWithCloud to true, while the add, update and delete calls below
     * default it to false.
     */
    fun getThermometerData(
        profileId: String,
        fetchType: TrackerUtil.ResponseType,
        isSyncedWithCloud: Boolean = true
    ): MutableLiveData<List<TemperatureMedicationDataClass>> =
        repository.getThermometerData(profileId, fetchType, isSyncedWithCloud)

    fun getMedicationData(
        profileId: String,
        fetchType: TrackerUtil.ResponseType,
        isSyncedWithCloud: Boolean = true
    ): MutableLiveData<List<TemperatureMedicationDataClass>> =
        repository.getMedicationData(profileId, fetchType, isSyncedWithCloud)

    /**
     * Single-item add; the overload further down takes a whole list plus profile id and
     * HealthType.
     */
    fun addTemperatureMedicationData(
        data: TemperatureMedicationDataClass,
        isSyncedWithCloud: Boolean = false
    ): MutableLiveData<Boolean> =
        repository.addTemperatureMedicationData(data, isSyncedWithCloud)

    fun updateTemperatureMedicationData(
        data: TemperatureMedicationDataClass,
        isSyncedWithCloud: Boolean = false
    ): MutableLiveData<Boolean> =
        repository.updateTemperatureMedicationData(data, isSyncedWithCloud)

    fun deleteTemperatureMedicationData(
        data: TemperatureMedicationDataClass,
        isSyncedWithCloud: Boolean = false
    ): MutableLiveData<Boolean> =
        repository.deleteTemperatureMedicationData(data, isSyncedWithCloud)

    fun getUnassignedTemperatureData(
        profileId: String,
        fetchType: TrackerUtil.ResponseType
    ): MutableLiveData<List<TemperatureMedicationDataClass>> =
        repository.getUnassignedTemperatureData(profileId, fetchType)

    /**
     * Reads from the local database through the repository's getAllThermometerReading, unlike
     * getUnassignedTemperatureData, which takes a fetch type.
     */
    fun getAllUnassignedReadingFromDB(profileId: String?): LiveData<List<ThermometerUnassignedData>> =
        repository.getAllThermometerReading(profileId)

    fun deleteUnsignedThermometerData(
        dataList: List<TemperatureMedicationDataClass>,
        profileId: String,
        isSyncedWithCloud: Boolean = false
    ): MutableLiveData<Boolean> =
        repository.deleteUnsignedThermometerData(
            dataList,
            profileId,
            isSyncedWithCloud
        )

    fun addTemperatureMedicationData(
        dataList: List<TemperatureMedicationDataClass>, profileId: String,
        type: HealthType, isSyncedWithCloud: Boolean = false
    ): MutableLiveData<Boolean> =
        repository.addTemperatureMedicationList(
            dataList, profileId, type,
            isSyncedWithCloud
        )

    fun deleteUnassignedReadingFromDB(idList: List<Int>) =
        repository.deleteUnassignedReading(idList)

    /**
     * Conversion is done entirely by the repository; nothing here adjusts the value.
     */
    fun getDateToEpoch(date: Long) = repository.dateToEpoch(date)

    /**
     * Leaves trendsList and symptomsList intact; only the entry list and both multiple-reading
     * lists are emptied.
     */
    fun clearTemperatureList() {
        temperatureList.clear()
        multipleTemperatureDataList.clear()
        multipleDBTemperatureDataList.clear()
    }

    fun setMultipleConversionTemperatureList(temperatureList: List<MultipleTemperatureDataHelper>) {
        this.multipleTemperatureDataList.clear()
        this.multipleTemperatureDataList.addAll(temperatureList)
    }

    fun setMultipleConversionDBTemperatureList(temperatureList: List<MultipleTemperatureDataHelper>) {
        this.multipleDBTemperatureDataList.clear()
        this.multipleDBTemperatureDataList.addAll(temperatureList)
    }

    fun setSymptomsAndTemperature(
        temperatureDataClass: TemperatureMedicationDataClass?,
        symptom: String?,
        multipleTemperatureDataHelper: MultipleTemperatureDataHelper? = null,
        action: String
    ) {
        // Dispatches on a fixed set of action strings; any other string does nothing.
        when (action) {
            "delete_item" -> {
                temperatureList.removeAll { temperatureDataClass?.id == it.id }
            }
            "action_check_change" -> {
                // Looks up the helper by id twice and flips its isChecked; first throws
                // NoSuchElementException when no helper has that id.
                val isChecked =
                    multipleTemperatureDataList.first { multipleTemperatureDataHelper?.id == it.id }
                        .isChecked
                multipleTemperatureDataList.first { multipleTemperatureDataHelper?.id == it.id }.isChecked =
                    !isChecked
            }
            "add_new_symptom" -> {
                // Null or already-present symptoms are ignored, so repeated adds never create
                // duplicates.
                if (symptom != null && !symptomsList.contains(symptom)) {
                    symptomsList.add(symptom)
                }
            }
            "change_date_time" -> {
                if (temperatureDataClass != null) {
                    // Copies the timestamp from the passed object onto the list entry with the
                    // same id; first throws when no entry matches.
                    val timeStamp = temperatureDataClass.timeStamp

                    temperatureList.first { it.id == temperatureDataClass.id }.timeStamp = timeStamp
                }
            }
        }
    }

    /**
     * Counterpart for multipleDBTemperatureDataList, matching on the helper's nested temperature
     * id; only "change_date_time" has an effect here.
     */
    fun setTemperatureTimestampForDBList(
        temperatureDataClass: TemperatureMedicationDataClass?,
        symptom: String?,
        multipleTemperatureDataHelper: MultipleTemperatureDataHelper? = null,
        action: String
    ) {
        when (action) {
            "change_date_time" -> {
                if (temperatureDataClass != null) {
                    val timeStamp = temperatureDataClass.timeStamp

                    // Like the entry-list version, first throws NoSuchElementException if no
                    // helper wraps an entry with this id.
                    multipleDBTemperatureDataList.first {
                        it.temperature.id == temperatureDataClass.id
                    }.temperature.timeStamp = timeStamp
                }
            }
        }
    }

}
