/*
 * Reads and edits a profile's thermometer, medication and unassigned readings through the AppSync
 * client, and keeps raw thermometer readings in Room until they are given to a profile. Reads
 * start in fetchItems, which pages GetHealthDataForProfileQuery on the single-thread executor, and
 * loadReadings maps the first posted item list to TemperatureMedicationDataClass values. Every
 * write first edits the cached first page through modifyDataInOffline, which reads that page,
 * applies editList for each changed item and writes the page back. modifyData then joins that
 * cache result with the server mutation when one is sent. Results come back as LiveData, so
 * callers observe them instead of waiting.
 */
package com.jalbebex.sdk.smartLiving.thermometer

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.appsync.awsAuth.AWSClientFactory
import com.jalbebex.sdk.appsync.awsAuth.AWSConstants
import com.jalbebex.sdk.model.db.RemainderDao
import com.jalbebex.sdk.model.vo.response.ThermometerUnassignedData
import app.core.AppExecutors
import app.health.MedicationData
import app.health.SmartThermometerData
import app.health.UnAssignedThermometerData
import app.health.log.TrackerEpoch
import app.health.log.TrackerEventBatch
import app.health.log.TrackerRecord
import app.health.log.TrackerType
import app.health.query.AddHealthDataMutation
import app.health.query.AddListTemperatureMutation
import app.health.query.DeleteHealthDataMutation
import app.health.query.DeleteListUnAssignedDataMutation
import app.health.query.GetHealthDataForProfileQuery
import app.health.query.UpdateHealthDataMutation
import app.health.log.HealthLogEntryInput.HealthLogEntryInputBuilder
import javax.inject.Inject

/**
 * Thermometer, medication and unassigned readings of a profile: the AppSync cache and server
 * (GetHealthDataForProfile pages of 200) and the readings a thermometer sent before they were
 * given to a profile (ThermometerUnassignedData in Room, through RemainderDao).
 * isSyncedWithCloud: on reads, false keeps to the cache; on writes, true means the value is
 * already on the server, so only the cache is edited.
 */
class AWSThermometerListRepository @Inject constructor(
    private val context: Application,
    val executors: AppExecutors,
    private val reminderDao: RemainderDao
) {

    /**
     * Type names for the items that toItem builds for the cache, one per fragment kind; each
     * item's outer type name and its fragment's type name get the same string.
     */
    private val medicationType = "Medication"
    private val thermometerType = "SmartThermometer"
    private val unassignedType = "UnAssignedData"

    /**
     * Built on first use; the factory's result may be null, and each method here that uses it
     * checks for null and posts the list gathered so far or false instead of calling the client.
     */
    private val mAWSAppSyncClient: AWSAppSyncClient? by lazy {
        AWSClientFactory().getAwsAppSyncClientInstance(context, AWSConstants.getPrenatalUrl())
    }

    /**
     * Milliseconds to the epoch seconds the server and cache key on; integer division drops the
     * rest, so 1_700_000_000_999 becomes 1_700_000_000, and two readings within the same second
     * share one key.
     */
    fun dateToEpoch(date: Long): Int = (date / 1000).toInt()

    /**
     * Only SMART_THERMOMETER keeps its own tracker type; every other HealthType is saved as
     * MEDICATION.
     */
    private fun trackerTypeOf(type: HealthType): TrackerType =
        if (type == HealthType.SMART_THERMOMETER) TrackerType.SMART_THERMOMETER else TrackerType.MEDICATION

    /**
     * Requests one page of up to 200 items for the profile and type, starting after nextToken,
     * which is null for the first page; items holds what earlier pages gave. With no client, items
     * is posted as it stands, so observers of remoteDataList still get a value.
     */
    fun fetchDataFromRemote(
        trackerType: TrackerType,
        profileID: String,
        nextToken: String?,
        remoteDataList: MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>>,
        items: MutableList<GetHealthDataForProfileQuery.Item>,
        fetchType: TrackerUtil.ResponseType,
        isCallStarting: Boolean = false,
        isFetchAll: Boolean = true
    ) {
        // Profile, type, page size 200 and a null token form the same cache key that
        // modifyDataInOffline writes, so only a first-page read sees those cache edits.
        val query = GetHealthDataForProfileQuery(profileID, trackerType, 200, nextToken)
        val client = mAWSAppSyncClient
        if (client == null) {
            remoteDataList.postValue(items)
            return
        }
        val callback = FetchDataFromRemoteCallback(
            remoteDataList, items, isCallStarting, profileID, trackerType, isFetchAll, this, profileID, fetchType
        )
        // The callback is typed for this query's data, so it is cast to the Callback<Any> that
        // enqueue is given here; the cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        client.query(query).responseFetcher(TrackerUtil.getResponseType(fetchType))
            .enqueue(callback as com.apollographql.apollo.ApolloCall.Callback<Any>)
    }

    /**
     * Returns at once with an empty MediatorLiveData and starts the fetch on the single-thread
     * executor, so the caller's thread never waits on the request; isSyncedWithCloud is also
     * passed on as isCallStarting.
     */
    private fun fetchItems(
        trackerType: TrackerType, profileId: String, fetchType: TrackerUtil.ResponseType, isSyncedWithCloud: Boolean
    ): MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>> {
        val remote = MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>>()
        // When isSyncedWithCloud is false the requested fetch type is ignored and any type becomes
        // CACHE_ONLY.
        val type = if (isSyncedWithCloud) fetchType else TrackerUtil.ResponseType.CACHE_ONLY
        executors.singleThreadExecutor.execute {
            fetchDataFromRemote(trackerType, profileId, null, remote, mutableListOf(), type, isSyncedWithCloud)
        }
        return remote
    }

    /**
     * Maps the fetched items to readings on the single-thread executor and posts the first list
     * only, the source being detached on the main thread.
     */
    private fun loadReadings(
        trackerType: TrackerType, profileId: String, fetchType: TrackerUtil.ResponseType, isSyncedWithCloud: Boolean
    ): MutableLiveData<List<TemperatureMedicationDataClass>> {
        val data = MediatorLiveData<List<TemperatureMedicationDataClass>>()
        val remote = fetchItems(trackerType, profileId, fetchType, isSyncedWithCloud)
        data.addSource(remote) { items ->
            executors.singleThreadExecutor.execute {
                // index is the item's position in the fetched list, counted before items with no
                // known fragment are dropped; for example items [thermometer, unknown, medication]
                // give readings with indices 0 and 2.
                val list = items.mapIndexedNotNull { index, item -> toReading(index, item.fragments) }
                // addSource and removeSource must run on the main thread, so the detach is sent
                // back there; once it is removed, later values of remote no longer reach data.
                executors.mainThreadExecutor.execute {
                    data.removeSource(remote)
                    data.postValue(list)
                }
            }
        }
        return data
    }

    /**
     * Fragments are checked in the order thermometer, medication, unassigned, and the first
     * non-null one wins; epoch seconds become milliseconds, so 1_700_000_000 becomes
     * 1_700_000_000_000. An unassigned item is reported as SMART_THERMOMETER with only its
     * temperature and time, and an item with none of these fragments gives null.
     */
    private fun toReading(index: Int, f: GetHealthDataForProfileQuery.Item.Fragments): TemperatureMedicationDataClass? {
        f.smartThermometerData?.let {
            return TemperatureMedicationDataClass(
                index, it.profileId, HealthType.SMART_THERMOMETER, it.quantity?.toString(), it.epochValue * 1000L,
                it.symptom, it.medicationName, it.note, it.feverCycle?.toLong()
            )
        }
        f.medicationData?.let {
            return TemperatureMedicationDataClass(
                index, it.profileId, HealthType.MEDICATION, null, it.epochValue * 1000L, null, it.medicationName,
                null, it.feverCycle?.toLong(), it.medicationUnit, it.medicationDose
            )
        }
        f.unAssignedThermometerData?.let {
            return TemperatureMedicationDataClass(
                index, it.profileId, HealthType.SMART_THERMOMETER, it.quantity?.toString(), it.epochValue * 1000L
            )
        }
        return null
    }

    fun getThermometerData(
        profileId: String, fetchType: TrackerUtil.ResponseType, isSyncedWithCloud: Boolean
    ): MutableLiveData<List<TemperatureMedicationDataClass>> =
        loadReadings(TrackerType.SMART_THERMOMETER, profileId, fetchType, isSyncedWithCloud)

    fun getMedicationData(
        profileId: String, fetchType: TrackerUtil.ResponseType, isSyncedWithCloud: Boolean
    ): MutableLiveData<List<TemperatureMedicationDataClass>> =
        loadReadings(TrackerType.MEDICATION, profileId, fetchType, isSyncedWithCloud)

    fun getUnassignedTemperatureData(
        profileId: String, fetchType: TrackerUtil.ResponseType
    ): MutableLiveData<List<TemperatureMedicationDataClass>> =
        loadReadings(TrackerType.UNASSIGNED_SMART_THERMOMETER, profileId, fetchType, true)

    /**
     * Builds the record that add mutations take; a null field of the reading is never written, so
     * the builder keeps its own value for that field.
     */
    private fun toRecord(tmdc: TemperatureMedicationDataClass, trackerType: TrackerType): TrackerRecord {
        val builder = TrackerRecord.TrackerRecordBuilder()
        builder.profileId = tmdc.profileID
        builder.epochValue = dateToEpoch(tmdc.timeStamp)
        builder.type = trackerType
        tmdc.feverCycle?.let { builder.feverCycle = Input.fromNullable(it.toDouble()) }
        tmdc.medicationName?.let { builder.medicationName = Input.fromNullable(it) }
        tmdc.temperature?.let { builder.setQuantity(it.toDouble()) }
        tmdc.note?.let { builder.note = Input.fromNullable(it) }
        tmdc.medicationDose?.let { builder.medicationDose = Input.fromNullable(it) }
        tmdc.medicationUnit?.let { builder.medicationUnit = Input.fromNullable(it) }
        tmdc.listSymptoms?.let { builder.symptom = Input.fromNullable(it) }
        return builder.build()
    }

    /**
     * Same fields as toRecord, but in the input type that UpdateHealthDataMutation takes, where
     * the tracker type is also wrapped as optional.
     */
    private fun toEntryInput(tmdc: TemperatureMedicationDataClass, trackerType: TrackerType) =
        HealthLogEntryInputBuilder().apply {
            profileId = tmdc.profileID
            epochValue = dateToEpoch(tmdc.timeStamp)
            type = Input.fromNullable(trackerType)
            tmdc.feverCycle?.let { feverCycle = Input.fromNullable(it.toDouble()) }
            tmdc.medicationName?.let { medicationName = Input.fromNullable(it) }
            tmdc.temperature?.let { setQuantity(it.toDouble()) }
            tmdc.note?.let { note = Input.fromNullable(it) }
            tmdc.medicationDose?.let { medicationDose = Input.fromNullable(it) }
            tmdc.medicationUnit?.let { medicationUnit = Input.fromNullable(it) }
            tmdc.listSymptoms?.let { symptom = Input.fromNullable(it) }
        }.build()

    /**
     * Builds the cached form of a reading so that the cache can be edited without a server round
     * trip. Fragments is positional: medication goes sixth, thermometer seventh and unassigned
     * eighth, the slots that toReading and editList read back. Any type other than the two
     * thermometer ones becomes a medication item, which keeps no note, symptom or temperature.
     */
    private fun toItem(tmdc: TemperatureMedicationDataClass, trackerType: TrackerType): GetHealthDataForProfileQuery.Item {
        val epoch = dateToEpoch(tmdc.timeStamp)
        return when (trackerType) {
            TrackerType.SMART_THERMOMETER -> GetHealthDataForProfileQuery.Item(
                thermometerType, GetHealthDataForProfileQuery.Item.Fragments(
                    null, null, null, null, null, null, SmartThermometerData(
                        thermometerType, epoch, tmdc.profileID, trackerType, tmdc.feverCycle?.toDouble(),
                        tmdc.medicationName, tmdc.temperature?.toDouble(), tmdc.listSymptoms, tmdc.note
                    ), null
                )
            )
            // Unassigned items carry only the temperature, the profile and the time.
            TrackerType.UNASSIGNED_SMART_THERMOMETER -> GetHealthDataForProfileQuery.Item(
                unassignedType, GetHealthDataForProfileQuery.Item.Fragments(
                    null, null, null, null, null, null, null,
                    UnAssignedThermometerData(unassignedType, epoch, tmdc.profileID, trackerType, tmdc.temperature?.toDouble())
                )
            )
            else -> GetHealthDataForProfileQuery.Item(
                medicationType, GetHealthDataForProfileQuery.Item.Fragments(
                    null, null, null, null, null, MedicationData(
                        medicationType, epoch, tmdc.profileID, trackerType, tmdc.feverCycle?.toDouble(),
                        tmdc.medicationDose, tmdc.medicationName, tmdc.medicationUnit
                    ), null, null
                )
            )
        }
    }

    /**
     * Sends the full record to the server, and as an ADD puts the same reading into the cached
     * list in epoch order, replacing any reading at the same second.
     */
    fun addTemperatureMedicationData(data: TemperatureMedicationDataClass, isSyncedWithCloud: Boolean): MutableLiveData<Boolean> {
        val trackerType = trackerTypeOf(data.type)
        return modifyData(
            AddHealthDataMutation(toRecord(data, trackerType)), data.profileID, trackerType,
            listOf(toItem(data, trackerType)), TrackerUtil.OfflineOp.ADD, isSyncedWithCloud
        )
    }

    /**
     * In the cache, UPDATE only replaces a reading already at the same epoch second; if none is
     * cached, the cached list stays as it was.
     */
    fun updateTemperatureMedicationData(data: TemperatureMedicationDataClass, isSyncedWithCloud: Boolean): MutableLiveData<Boolean> {
        val trackerType = trackerTypeOf(data.type)
        return modifyData(
            UpdateHealthDataMutation(toEntryInput(data, trackerType)), data.profileID, trackerType,
            listOf(toItem(data, trackerType)), TrackerUtil.OfflineOp.UPDATE, isSyncedWithCloud
        )
    }

    /**
     * The server deletes by epoch second and profile only, and the cache drops every item at that
     * second, so the other fields of data do not matter here.
     */
    fun deleteTemperatureMedicationData(data: TemperatureMedicationDataClass, isSyncedWithCloud: Boolean): MutableLiveData<Boolean> {
        val trackerType = trackerTypeOf(data.type)
        return modifyData(
            DeleteHealthDataMutation(TrackerEpoch(dateToEpoch(data.timeStamp), data.profileID)),
            data.profileID, trackerType, listOf(toItem(data, trackerType)), TrackerUtil.OfflineOp.DELETE, isSyncedWithCloud
        )
    }

    /**
     * Readings taken by the thermometer, once given to a profile, are saved as that profile's
     * thermometer (or medication) list in one mutation.
     */
    fun addTemperatureMedicationList(
        dataList: List<TemperatureMedicationDataClass>, profileId: String, type: HealthType, isSyncedWithCloud: Boolean
    ): MutableLiveData<Boolean> {
        val trackerType = trackerTypeOf(type)
        // Each reading is copied with the target profile id, so records and cache items carry
        // profileId whatever profile they had before; an empty dataList rewrites the cache page
        // unchanged.
        val records = dataList.map { toRecord(it.copy(profileID = profileId), trackerType) }
        return modifyData(
            AddListTemperatureMutation(records), profileId, trackerType,
            dataList.map { toItem(it.copy(profileID = profileId), trackerType) }, TrackerUtil.OfflineOp.ADD, isSyncedWithCloud
        )
    }

    fun deleteUnsignedThermometerData(
        dataList: List<TemperatureMedicationDataClass>, profileId: String, isSyncedWithCloud: Boolean
    ): MutableLiveData<Boolean> {
        val trackerType = TrackerType.UNASSIGNED_SMART_THERMOMETER
        // All readings go in one batch keyed by their epoch seconds under the target profile and
        // the unassigned type; the cache then drops them from the unassigned list one by one.
        val batch = TrackerEventBatch(dataList.map { TrackerEpoch(dateToEpoch(it.timeStamp), profileId) }, trackerType)
        return modifyData(
            DeleteListUnAssignedDataMutation(batch), profileId, trackerType,
            dataList.map { toItem(it.copy(profileID = profileId), trackerType) }, TrackerUtil.OfflineOp.DELETE, isSyncedWithCloud
        )
    }

    /**
     * The cache edit and, unless isSyncedWithCloud, the server mutation run together; the result
     * is the cache's when offline or already synced, else true only when both succeed.
     */
    private fun <D : Operation.Data?, T, V : Operation.Variables?> modifyData(
        mutation: Mutation<D, T, V>, profileID: String, trackerType: TrackerType,
        changed: List<GetHealthDataForProfileQuery.Item>, opType: TrackerUtil.OfflineOp, isSyncedWithCloud: Boolean
    ): MutableLiveData<Boolean> {
        val result = MediatorLiveData<Boolean>()
        // The cache edit starts before the online check, so the cached list changes even when the
        // server call later fails; in that case the combined result is false while the cache keeps
        // the edit.
        val cache = modifyDataInOffline(profileID, trackerType, changed, opType)
        // With no connection the mutation is not sent at all, and the cache result alone is
        // forwarded, as it is for values already synced.
        val cacheOnly = isSyncedWithCloud || !TrackerUtil.isInternetAvailable(context)
        if (cacheOnly) {
            // The source is removed on its first value, so the result is posted once.
            result.addSource(cache) { ok -> result.removeSource(cache); result.postValue(ok) }
            return result
        }
        val server = MutableLiveData<Boolean>()
        val client = mAWSAppSyncClient
        // With no client the server side counts as failed, so the combined result is false.
        if (client == null) server.postValue(false)
        else {
            @Suppress("UNCHECKED_CAST")
            client.mutate(mutation).enqueue(DataOperationWithServerCallback(server) as com.apollographql.apollo.ApolloCall.Callback<T>)
        }
        // Both results are kept in these locals; MediatorLiveData delivers source values on the
        // main thread, so the two lambdas never run at once and need no lock.
        var cacheResult: Boolean? = null
        var serverResult: Boolean? = null
        val onBoth = {
            val c = cacheResult
            val s = serverResult
            if (c != null && s != null) {
                result.removeSource(cache)
                result.removeSource(server)
                // Posted only once both sides have answered: for example cache true and server
                // false gives false. Both sources are detached first, so no later value changes
                // it.
                result.postValue(c && s)
            }
        }
        result.addSource(cache) { cacheResult = it; onBoth() }
        result.addSource(server) { serverResult = it; onBoth() }
        return result
    }

    /**
     * Reads the cached first page (CACHE_ONLY), applies the operation and writes the whole list
     * back as one page with no next token, under the same query key that reads use.
     */
    private fun modifyDataInOffline(
        profileID: String, trackerType: TrackerType, changed: List<GetHealthDataForProfileQuery.Item>,
        opType: TrackerUtil.OfflineOp
    ): MediatorLiveData<Boolean> {
        val isDataModified = MediatorLiveData<Boolean>()
        // fetchStatus relays the cached read so that a null list can be filtered out before
        // editing; modifiedDataList carries the edited list back to the main thread for the write.
        val fetchStatus = MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>?>()
        val modifiedDataList = MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>>()
        val cached = fetchItems(trackerType, profileID, TrackerUtil.ResponseType.CACHE_ONLY, false)
        fetchStatus.addSource(cached) { fetchStatus.value = it }
        isDataModified.addSource(fetchStatus) { list ->
            if (list == null) return@addSource
            executors.singleThreadExecutor.execute {
                // edited starts as the fetched list itself, and editList changes it in place, so
                // the fetched list object and the posted one are the same.
                var edited: MutableList<GetHealthDataForProfileQuery.Item> = list
                changed.forEach { item -> edited = editList(opType, trackerType, edited, item) }
                modifiedDataList.postValue(edited)
            }
        }
        isDataModified.addSource(modifiedDataList) { list ->
            val client = mAWSAppSyncClient
            if (client == null) {
                isDataModified.postValue(false)
                return@addSource
            }
            val data = GetHealthDataForProfileQuery.Data(
                GetHealthDataForProfileQuery.QueryHealthTrackers("HealthTrackerConnection", list, null)
            )
            val query = GetHealthDataForProfileQuery(profileID, trackerType, 200, null)
            // The callback choice and the enqueue run while holding the repository's monitor, so
            // two writes started from this instance are enqueued one at a time.
            synchronized(this) {
                // The unassigned list gets its own callback class; both callbacks receive the
                // three LiveData objects of this edit.
                val callback = if (trackerType == TrackerType.UNASSIGNED_SMART_THERMOMETER)
                    ModifyDataInOfflineSecondCallback(this, isDataModified, fetchStatus, modifiedDataList)
                else ModifyDataInOfflineFirstCallback(this, isDataModified, fetchStatus, modifiedDataList)
                client.store.write(query, data).enqueue(callback)
            }
        }
        return isDataModified
    }

    /**
     * Readings the thermometer sent in the last day, for one thermometer (its registration id).
     */
    fun getAllThermometerReading(uniqueID: String?): LiveData<List<ThermometerUnassignedData>> =
        reminderDao.getAllUnassignedData(System.currentTimeMillis() - TrackerUtil.ONE_DAY_IN_MILLS, uniqueID)

    /**
     * A null temperature is stored as 0.0 and the time is taken now, so the reading falls inside
     * getAllThermometerReading's one-day window until a day has passed; the insert is queued on
     * the single-thread executor.
     */
    fun insertThermometerReading(temperature: Double?, bodyLocation: Boolean, registrationId: String?) {
        val reading = ThermometerUnassignedData()
        reading.temperature = temperature ?: 0.0
        reading.updateTime = System.currentTimeMillis()
        reading.uniqueID = registrationId
        executors.singleThreadExecutor.execute { reminderDao.insertUnassignedData(reading) }
    }

    /**
     * Queued on the same single-thread executor as the inserts, so it runs after any insert queued
     * earlier from this repository.
     */
    fun deleteUnassignedReading(idList: List<Int>) {
        executors.singleThreadExecutor.execute { reminderDao.deleteUnassignedData(idList) }
    }

    /**
     * Removes every stored reading for one registration id, in queue order with the other Room
     * calls here.
     */
    fun deleteAllUnassignedReading(registrationID: String?) {
        executors.singleThreadExecutor.execute { reminderDao.deleteAllUnassignedData(registrationID) }
    }

    /**
     * Members here belong to the class rather than an instance, so thermometerNotifyProfileList is
     * one list shared by every repository.
     */
    companion object {
        /**
         * Profiles whose first thermometer fetch has already been announced (AwsProfileDataUpdateEvent).
         */
        @JvmStatic
        val thermometerNotifyProfileList: MutableList<String> = mutableListOf()

        /**
         * Deletes the stored unassigned readings with these ids (run by a TaskRunnable).
         */
        @JvmStatic
        fun removeUnassignedProfiles(repository: AWSThermometerListRepository, ids: List<Int>) {
            // Calls the DAO directly on the caller's thread, unlike deleteUnassignedReading, which
            // queues the same call on the executor.
            repository.reminderDao.deleteUnassignedData(ids)
        }

        /**
         * Applies one cache operation to a fetched list and posts the edited list.
         */
        @JvmStatic
        fun applyLocalCacheOperation(
            opType: TrackerUtil.OfflineOp, trackerType: TrackerType, list: MutableList<GetHealthDataForProfileQuery.Item>,
            item: GetHealthDataForProfileQuery.Item, liveData: MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>>,
            mode: Int
        ) {
            // editList changes list in place, so the posted value is the same list object that was
            // passed in.
            liveData.postValue(editList(opType, trackerType, list, item))
        }

        /**
         * Records are matched on their epoch second: ADD replaces one at that second and keeps the
         * list in ascending order, UPDATE replaces in place, DELETE removes every one at that second.
         */
        private fun editList(
            opType: TrackerUtil.OfflineOp, trackerType: TrackerType, list: MutableList<GetHealthDataForProfileQuery.Item>,
            item: GetHealthDataForProfileQuery.Item
        ): MutableList<GetHealthDataForProfileQuery.Item> {
            // Reads the epoch of the fragment that matches the tracker type; an item without that
            // fragment gives null, and null epochs compare equal to each other.
            val epochOf = { it: GetHealthDataForProfileQuery.Item ->
                when (trackerType) {
                    TrackerType.SMART_THERMOMETER -> it.fragments.smartThermometerData?.epochValue
                    TrackerType.UNASSIGNED_SMART_THERMOMETER -> it.fragments.unAssignedThermometerData?.epochValue
                    else -> it.fragments.medicationData?.epochValue
                }
            }
            val epoch = epochOf(item)
            when (opType) {
                TrackerUtil.OfflineOp.ADD, TrackerUtil.OfflineOp.ADDUPDATE -> {
                    // Removing first keeps one item per second: with cached epochs [100, 300],
                    // adding 200 gives [100, 200, 300], and adding 300 again leaves a single 300,
                    // the new item. sortBy places null epochs first.
                    list.removeAll { epochOf(it) == epoch }
                    list.add(item)
                    list.sortBy { epochOf(it) }
                }
                // Setting an element by index while iterating keeps the size unchanged, so
                // iteration is not disturbed; a reading with no cached match is not added.
                TrackerUtil.OfflineOp.UPDATE -> list.forEachIndexed { index, cached ->
                    if (epochOf(cached) == epoch) list[index] = item
                }
                // With no match, the list is returned as it was.
                TrackerUtil.OfflineOp.DELETE -> list.removeAll { epochOf(it) == epoch }
            }
            return list
        }

    }
}
