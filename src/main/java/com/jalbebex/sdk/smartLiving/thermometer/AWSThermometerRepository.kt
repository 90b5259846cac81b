/*
 * Keeps medication and smart-thermometer log entries for a profile in step between the AppSync
 * local cache and the server, and reads them back as TemperatureMedicationDataClass lists. Each
 * add, update or delete turns the client data into a mutation input through createBuilder and into
 * a cache item through the prepare methods and getHealthDataForProfile. addUpdateDeleteData then
 * runs the cache rewrite and the server mutation side by side and merges their two Boolean answers
 * into one LiveData. The cache rewrite reads all cached pages, edits the list on the single-thread
 * executor and writes it back to the store, while reads page through the query 200 items at a
 * time. Timestamps are milliseconds on the client side and whole seconds (epoch values) in every
 * query input, mutation input and cached item built here.
 */
package com.jalbebex.sdk.smartLiving.thermometer

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers
import com.apollographql.apollo.exception.ApolloException
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.appsync.awsAuth.AWSClientFactory
import com.jalbebex.sdk.appsync.awsAuth.AWSConstants
import app.core.AppExecutors
import app.health.MedicationData
import app.health.SmartThermometerData
import app.health.query.AddHealthDataMutation
import app.health.query.DeleteHealthDataMutation
import app.health.query.HealthDataForProfileByTypeQuery
import app.health.query.HealthDataForProfileByTypeQuery.Item
import app.health.query.UpdateHealthDataMutation
import app.health.log.HealthLogEntryInput.HealthLogEntryInputBuilder
import app.health.log.HealthLogQueryInput
import app.health.log.StringFilterInput
import app.health.log.TrackerEpoch
import app.health.log.TrackerEpoch.TrackerEpochBuilder
import app.health.log.TrackerRecord.TrackerRecordBuilder
import app.health.log.TrackerType
import javax.inject.Inject

import timber.log.Timber
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation
import com.apollographql.apollo.fetcher.ResponseFetcher
/**
 * Results reach callers only through LiveData; cache edits, queries and conversions run on
 * executors.singleThreadExecutor, and LiveData wiring that must happen on the main thread is moved
 * to executors.mainThreadExecutor.
 */
internal class AWSThermometerRepository @Inject constructor(
    private val context: Application, private val executors: AppExecutors
) {

    /**
     * These two strings serve both as the type name given to cached items and, through
     * getTrackerType, as the equal filter of every type query built here, so cache items and
     * queries agree on them.
     */
    private val medicationType = "Medication"
    private val thermometerType = "SmartThermometer"
    /**
     * Type name of the list wrapper that modifyDataInOffline writes back to the store.
     */
    private val healthTrackerConnection = "HealthTrackerConnection"
    /**
     * Built on first use against the prenatal URL and then reused; it is nullable, and every use
     * goes through ?. so a null client means no query, mutation or store write is issued.
     */
    private val mAWSAppSyncClient: AWSAppSyncClient? by lazy {
        return@lazy AWSClientFactory().getAwsAppSyncClientInstance(
            context, AWSConstants.getPrenatalUrl()
        )
    }

    /**
     * Wraps a MedicationData or SmartThermometerData into a query Item with the matching type name
     * so it can be placed in the cached list. The data sits in a fixed slot of Fragments, the
     * seventh for thermometer and the sixth for medication, with all other slots null. Any tracker
     * type other than SMART_THERMOMETER is treated as medication, and o must be of the matching
     * class or the cast throws ClassCastException.
     */
    private fun <T> getHealthDataForProfile(o: T, trackerType: TrackerType): HealthDataForProfileByTypeQuery.Item {
        return when (trackerType) {
            TrackerType.SMART_THERMOMETER -> HealthDataForProfileByTypeQuery.Item(
                thermometerType, HealthDataForProfileByTypeQuery.Item.Fragments(
                null, null, null, null, null, null, o as SmartThermometerData
            ))
            else -> HealthDataForProfileByTypeQuery.Item(
                medicationType, HealthDataForProfileByTypeQuery.Item.Fragments(
                null, null, null, null, null, o as MedicationData, null
            ))
        }
    }

    /**
     * Maps SMART_THERMOMETER to thermometerType and every other tracker type to medicationType.
     */
    private fun getTrackerType(trackerType: TrackerType): String {
        return when (trackerType) {
            TrackerType.SMART_THERMOMETER -> thermometerType
            else -> medicationType
        }
    }

    /**
     * Function use for  insert the medication/thermometer provided by client
     * Data will be updated in both remote server and local cached
     *
     * @param temperatureDataClass is required data for the medication/thermometer data
     * @return MutableLiveData<Boolean?>
     */
    fun addTemperatureMedicationData(temperatureDataClass: TemperatureMedicationDataClass): MutableLiveData<Boolean?> {

        // Each branch builds the mutation input and the cache item from the same client data and
        // hands both on; MEDICATION and every type except SMART_THERMOMETER take the medication
        // path.
        when (temperatureDataClass.type) {
            HealthType.MEDICATION -> {

                val builder = createBuilder(
                    TrackerRecordBuilder(), temperatureDataClass, TrackerType.MEDICATION
                ) as TrackerRecordBuilder

                val medicationData =
                    getHealthDataForProfile(prepareMedicationData(temperatureDataClass), TrackerType.MEDICATION)

                // The epoch is in whole seconds: a timeStamp of 5_500 ms gives 5, so two entries
                // within the same second share an epoch and the later add replaces the earlier one
                // in the cache.
                return addDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.MEDICATION,
                    medicationData
                )
            }
            HealthType.SMART_THERMOMETER -> {

                val builder = createBuilder(
                    TrackerRecordBuilder(), temperatureDataClass, TrackerType.SMART_THERMOMETER
                ) as TrackerRecordBuilder

                val thermometerData = getHealthDataForProfile(
                    prepareThermometerData(temperatureDataClass), TrackerType.SMART_THERMOMETER
                )

                return addDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.SMART_THERMOMETER,
                    thermometerData
                )
            }
            else -> {
                // Same as the MEDICATION branch, so unmatched health types are stored as
                // medication entries.
                val builder = createBuilder(
                    TrackerRecordBuilder(), temperatureDataClass, TrackerType.MEDICATION
                ) as TrackerRecordBuilder

                val medicationData =
                    getHealthDataForProfile(prepareMedicationData(temperatureDataClass), TrackerType.MEDICATION)

                return addDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.MEDICATION,
                    medicationData
                )
            }
        }
    }

    /**
     * Cache-side medication record; its epoch is timeStamp / 1000, the same value createBuilder
     * puts into the mutation input, so later updates and deletes find it by epoch in the cache.
     */
    private fun prepareMedicationData(tmdc: TemperatureMedicationDataClass): MedicationData {
        return MedicationData(
            medicationType,
            (tmdc.timeStamp / 1000).toInt(),
            tmdc.profileID,
            TrackerType.MEDICATION,
            tmdc.feverCycle?.toDouble(),
            tmdc.medicationDose,
            tmdc.medicationName,
            tmdc.medicationUnit
        )
    }

    private fun prepareThermometerData(tmdc: TemperatureMedicationDataClass): SmartThermometerData {
        return SmartThermometerData(
            thermometerType,
            (tmdc.timeStamp / 1000).toInt(),
            tmdc.profileID,
            TrackerType.SMART_THERMOMETER,
            tmdc.feverCycle?.toDouble(),
            tmdc.medicationName,
            tmdc.temperature?.toDouble(),
            tmdc.listSymptoms,
            tmdc.note
        )
    }

    /**
     * Function use for  delete the medication/thermometer provided by client
     * Data will be deleted from both remote server and local cached
     *
     * @param temperatureDataClass is the data for the medication/thermometer data
     * @return MutableLiveData<Boolean?>
     */
    fun deleteTemperatureMedicationData(temperatureDataClass: TemperatureMedicationDataClass): MutableLiveData<Boolean?> {

        // Deletion uses a TrackerEpochBuilder, which createBuilder fills only with profile id and
        // epoch; the full cache item is still built, but the cache delete matches by epoch alone.
        when (temperatureDataClass.type) {
            HealthType.MEDICATION -> {
                val builder = createBuilder(
                    TrackerEpochBuilder(), temperatureDataClass, TrackerType.MEDICATION
                ) as TrackerEpochBuilder

                val medicationData =
                    getHealthDataForProfile(prepareMedicationData(temperatureDataClass), TrackerType.MEDICATION)


                return deleteDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.MEDICATION,
                    medicationData
                )
            }
            HealthType.SMART_THERMOMETER -> {
                val builder = createBuilder(
                    TrackerEpochBuilder(), temperatureDataClass, TrackerType.SMART_THERMOMETER
                ) as TrackerEpochBuilder

                val medicationData = getHealthDataForProfile(
                    prepareThermometerData(temperatureDataClass), TrackerType.SMART_THERMOMETER
                )

                return deleteDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.SMART_THERMOMETER,
                    medicationData
                )
            }
            else -> {
                // Unmatched health types delete from the medication entries.
                val builder = createBuilder(
                    TrackerEpochBuilder(), temperatureDataClass, TrackerType.MEDICATION
                ) as TrackerEpochBuilder

                val medicationData =
                    getHealthDataForProfile(prepareMedicationData(temperatureDataClass), TrackerType.MEDICATION)

                return deleteDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.MEDICATION,
                    medicationData
                )
            }
        }
    }


    /**
     * Function use for  update the medication/thermometer provided by client
     * Data will be updated in both remote server and local cached
     *
     * @param temperatureDataClass is required data for the medication/thermometer data
     * @return MutableLiveData<Boolean?>
     */
    fun updateTemperatureMedicationData(temperatureDataClass: TemperatureMedicationDataClass): MutableLiveData<Boolean?> {

        // Updates use HealthLogEntryInputBuilder, whose type is wrapped in Input; otherwise the
        // branches mirror the add path.
        when (temperatureDataClass.type) {
            HealthType.MEDICATION -> {
                val builder = createBuilder(
                    HealthLogEntryInputBuilder(), temperatureDataClass, TrackerType.MEDICATION
                ) as HealthLogEntryInputBuilder

                val medicationData =
                    getHealthDataForProfile(prepareMedicationData(temperatureDataClass), TrackerType.MEDICATION)

                return updateDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.MEDICATION,
                    medicationData
                )
            }
            HealthType.SMART_THERMOMETER -> {
                val builder = createBuilder(
                    HealthLogEntryInputBuilder(), temperatureDataClass, TrackerType.SMART_THERMOMETER
                ) as HealthLogEntryInputBuilder

                val thermometerData = getHealthDataForProfile(
                    prepareThermometerData(temperatureDataClass), TrackerType.SMART_THERMOMETER
                )

                return updateDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.SMART_THERMOMETER,
                    thermometerData
                )
            }
            else -> {
                val builder = createBuilder(
                    HealthLogEntryInputBuilder(), temperatureDataClass, TrackerType.MEDICATION
                ) as HealthLogEntryInputBuilder

                val medicationData =
                    getHealthDataForProfile(prepareMedicationData(temperatureDataClass), TrackerType.MEDICATION)

                return updateDataCacheAndServer(
                    builder,
                    temperatureDataClass.profileID,
                    (temperatureDataClass.timeStamp / 1000).toInt(),
                    TrackerType.MEDICATION,
                    medicationData
                )
            }
        }
    }

    /**
     * Creates a fresh builder of the same kind as [o] and fills it from [tmdc].
     */
    private fun <T> createBuilder(
        o: T, tmdc: TemperatureMedicationDataClass, trackerType: TrackerType
    ): Any {

        // At most one of these becomes non-null, picked by the runtime class of o; o itself is
        // never filled, only its class is read, and if it is none of the three classes the cast at
        // the end throws.
        var builder: TrackerRecordBuilder? = null
        var editBuilder: HealthLogEntryInputBuilder? = null
        var builderTracker: TrackerEpochBuilder? = null

        when (o) {
            is TrackerRecordBuilder -> {
                builder = TrackerRecordBuilder()
            }
            is HealthLogEntryInputBuilder -> {
                editBuilder = HealthLogEntryInputBuilder()
            }
            is TrackerEpochBuilder -> {
                builderTracker = TrackerEpochBuilder()
            }
        }

        // Profile id and epoch seconds go into every builder, the epoch builder included; the safe
        // calls below skip the epoch builder for all other fields.
        builder?.profileId = tmdc.profileID
        editBuilder?.profileId = tmdc.profileID
        builderTracker?.profileId = tmdc.profileID

        builder?.epochValue = (tmdc.timeStamp / 1000).toInt()
        editBuilder?.epochValue = (tmdc.timeStamp / 1000).toInt()
        builderTracker?.epochValue = (tmdc.timeStamp / 1000).toInt()

        // Optional fields are set only when non-null on tmdc; a null field leaves the builder's
        // own default in place.
        tmdc.feverCycle?.toLong()?.let { temperature ->
            builder?.feverCycle = Input.fromNullable(temperature.toDouble())
            editBuilder?.feverCycle = Input.fromNullable(temperature.toDouble())
        }
        tmdc.medicationName?.let { s ->
            builder?.medicationName = Input.fromNullable(s)
            editBuilder?.medicationName = Input.fromNullable(s)
        }
        // temperature becomes the quantity; as in prepareThermometerData, a non-numeric string
        // throws NumberFormatException.
        tmdc.temperature?.let { t ->
            builder?.setQuantity(t.toDouble())
            editBuilder?.setQuantity(t.toDouble())
        }
        tmdc.note?.let { s ->
            builder?.note = Input.fromNullable(s)
            editBuilder?.note = Input.fromNullable(s)
        }
        tmdc.medicationDose?.let { i ->
            builder?.medicationDose = Input.fromNullable(i)
            editBuilder?.medicationDose = Input.fromNullable(i)
        }
        tmdc.medicationUnit?.let { s ->
            builder?.medicationUnit = Input.fromNullable(s)
            editBuilder?.medicationUnit = Input.fromNullable(s)
        }
        tmdc.listSymptoms?.let { s2 ->
            builder?.symptom = Input.fromNullable(s2)
            editBuilder?.symptom = Input.fromNullable(s2)
        }

        // The record builder takes the tracker type directly, the edit builder takes it wrapped in
        // Input, and the epoch builder gets no type.
        builder?.type = trackerType
        editBuilder?.type = Input.fromNullable(trackerType)

        // Callers cast the result back to the builder class they passed in.
        return (builder ?: editBuilder ?: builderTracker) as Any
    }

    /**
     * Delete path: the epoch input becomes the mutation, and the cache step removes entries whose
     * epoch equals timeStamp.
     */
    private fun deleteDataCacheAndServer(
        builder: TrackerEpochBuilder,
        profileID: String,
        timeStamp: Int,
        trackerType: TrackerType,
        healthDataForProfileByTypeQuery: HealthDataForProfileByTypeQuery.Item
    ): MutableLiveData<Boolean?> {

        val epochInput: TrackerEpoch = builder.build()

        return addUpdateDeleteData(
            DeleteHealthDataMutation(epochInput), profileID, timeStamp,
            trackerType, healthDataForProfileByTypeQuery, TrackerUtil.OfflineOp.DELETE
        )
    }


    /**
     * Add path: the full record becomes the mutation, and the cache step inserts the item,
     * replacing any entry with the same epoch.
     */
    private fun addDataCacheAndServer(
        builder: TrackerRecordBuilder,
        profileID: String,
        timeStamp: Int,
        trackerType: TrackerType,
        healthDataForProfileByTypeQuery: HealthDataForProfileByTypeQuery.Item
    ): MutableLiveData<Boolean?> {

        val trackerRecord = builder.build()


        return addUpdateDeleteData(
            AddHealthDataMutation(trackerRecord), profileID, timeStamp,
            trackerType, healthDataForProfileByTypeQuery, TrackerUtil.OfflineOp.ADD
        )
    }


    /**
     * Update path: the edit input becomes the mutation, and the cache step replaces the entry with
     * the same epoch in place.
     */
    private fun updateDataCacheAndServer(
        builder: HealthLogEntryInputBuilder,
        profileID: String,
        timeStamp: Int,
        trackerType: TrackerType,
        healthDataForProfileByTypeQuery: HealthDataForProfileByTypeQuery.Item
    ): MutableLiveData<Boolean?> {

        val healthLogEntryInput = builder.build()

        return addUpdateDeleteData(UpdateHealthDataMutation(healthLogEntryInput),
            profileID,
            timeStamp,
            trackerType,
            healthDataForProfileByTypeQuery,
            TrackerUtil.OfflineOp.UPDATE
        )
    }

    /**
     * Starts the cache rewrite and the server mutation together and merges their answers into one
     * LiveData. The mutation is enqueued at once and the cached list is read at once, but
     * MediatorLiveData only listens to its sources while it has an active observer, so the cached
     * list is edited and written back, and the merged answer appears, only once a caller observes
     * the returned LiveData.
     */
    private fun <D : Operation.Data?, T, V : Operation.Variables?> addUpdateDeleteData(
        mutation: Mutation<D, T, V>,
        profileID: String,
        timeStamp: Int,
        trackerType: TrackerType,
        healthDataForProfileByTypeQuery: HealthDataForProfileByTypeQuery.Item?,
        opType: TrackerUtil.OfflineOp
    ): MutableLiveData<Boolean?> {

        val addUpdateDeleteData: MediatorLiveData<Boolean?> = MediatorLiveData()
        // These flags live in this call's closures and are only touched from the addSource
        // callbacks, which LiveData runs on the main thread. isBothSuccess starts true and is
        // ANDed with each answer.
        var isServerProcess = false
        var isCacheProcess = false
        var isBothSuccess = true

        val addUpdateDeleteData1 = modifyDataInOffline(
            healthDataForProfileByTypeQuery, opType, trackerType, timeStamp, profileID, null
        )
        val addUpdateDeleteDataCache: MutableLiveData<Boolean?> =
            dataOperationWithServer(mutation, profileID, trackerType)

        // The result is posted once both the cache and the server answered, or after the cache alone when offline
        addUpdateDeleteData.addSource(addUpdateDeleteData1) { booleanResult: Boolean? ->
            if (booleanResult == null) return@addSource
            else {
                // The flag records that the cache write finished, whatever its result.
                isCacheProcess = true
                // Example: cache true and server false leave isBothSuccess false, so false is
                // posted; only two true answers post true.
                isBothSuccess = isBothSuccess && booleanResult
                when {
                    // Connectivity is read when the cache answer arrives, not when the call began,
                    // and in that case a pending server answer is not waited for.
                    !TrackerUtil.isInternetAvailable(context) -> {
                        addUpdateDeleteData.postValue(booleanResult)
                        // Removing both sources ends this merge; later values from either side no
                        // longer reach the result.
                        addUpdateDeleteData.removeSource(addUpdateDeleteData1)
                        addUpdateDeleteData.removeSource(addUpdateDeleteDataCache)
                    }
                    // The server answered first, so this cache answer is the second one and the
                    // merged value is final.
                    isServerProcess -> {
                        addUpdateDeleteData.postValue(isBothSuccess)
                        addUpdateDeleteData.removeSource(addUpdateDeleteData1)
                        addUpdateDeleteData.removeSource(addUpdateDeleteDataCache)

                    }
                }
            }
        }

        addUpdateDeleteData.addSource(addUpdateDeleteDataCache) { booleanResult: Boolean? ->
            if (booleanResult == null) return@addSource
            // Once both answered, true is posted only if both succeeded. The first to arrive only
            // marks its side as done.
            isBothSuccess = isBothSuccess && booleanResult
            when {
                isCacheProcess -> {
                    addUpdateDeleteData.postValue(isBothSuccess)
                    addUpdateDeleteData.removeSource(addUpdateDeleteData1)
                    addUpdateDeleteData.removeSource(addUpdateDeleteDataCache)
                }
                else -> isServerProcess = true
            }
        }

        return addUpdateDeleteData
    }

    /**
     * Sends the mutation straight to the network, bypassing the cache, and reports its outcome on
     * a fresh LiveData.
     */
    private fun <D : Operation.Data?, T, V : Operation.Variables?> dataOperationWithServer(
        mutation: Mutation<D, T, V>, profileID: String, trackerType: TrackerType
    ): MutableLiveData<Boolean?>  {

        val addDataCache = MutableLiveData<Boolean?>()

        val type = getTrackerType(trackerType)

            // With a null client nothing is sent and the returned LiveData receives no value.
            mAWSAppSyncClient?.run {

                // After the mutation, the type-filtered list query for this profile is refetched
                // with null in the two slots where reads pass 200 and a next token.
                mutate(mutation).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .refetchQueries(HealthDataForProfileByTypeQuery(profileID, HealthLogQueryInput.HealthLogQueryInputBuilder().apply {
                        this.type = Input.fromNullable(StringFilterInput.StringFilterInputBuilder().setEqual(type).build()) }.build(), null, null))
                    ?.enqueue(object : ApolloCall.Callback<T>() {
                        override fun onResponse(response: Response<T>) {
                            // The server outcome is true only when response.errors() is empty. A failure
                            // of the call also counts as false.
                            addDataCache.postValue(response.errors().isEmpty())
                        }

                        override fun onFailure(e: ApolloException) {
                            addDataCache.postValue(false)
                        }
                    })
            }

        return addDataCache
    }

    /**
     * Rewrites the cached list for one profile and tracker type: it reads every cached page,
     * applies opType to the combined list on the single-thread executor, and writes the result
     * back as one page. The returned LiveData gets true when the store write succeeds and false
     * when it fails, and gets nothing until the cached list has been read.
     */
    private fun modifyDataInOffline(
        healthDataForProfileByTypeQuery: HealthDataForProfileByTypeQuery.Item?,
        opType: TrackerUtil.OfflineOp,
        trackerType: TrackerType,
        timeStamp: Int,
        profileID: String,
        nextToken: String?
    ): MediatorLiveData<Boolean?> {

        val updateCache: MediatorLiveData<Boolean?> = MediatorLiveData()

        // CACHE_ONLY reads only what the store already holds, following the next tokens stored
        // with each page.
        updateCache.addSource(
            fetchDataFromRemote(
                trackerType, profileID, null, com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers.CACHE_ONLY)
        ) { healthDataForProfileByTypeQueries: MutableList<HealthDataForProfileByTypeQuery.Item>? ->
            if (healthDataForProfileByTypeQueries == null) return@addSource
            // Editing runs off the main thread, on the same single-thread executor that issues the
            // page queries.
            executors.singleThreadExecutor.execute {

                // Other tracker types give a null list, which is written as it is.
                val list = when(trackerType){
                    TrackerType.MEDICATION -> {
                        modifyMedicationDataIntoLocalCache(healthDataForProfileByTypeQueries, healthDataForProfileByTypeQuery, timeStamp, opType)
                    }
                    TrackerType.SMART_THERMOMETER -> {
                        modifyThermometerDataIntoLocalCache(healthDataForProfileByTypeQueries, healthDataForProfileByTypeQuery, timeStamp, opType)
                    }
                    else -> null
                }

                Timber.e("update cache addSource data size %s", list?.size)

                // The written list carries no next token, so after a write the cached data for
                // this profile and type reads as a single page holding all entries.
                val mData = HealthDataForProfileByTypeQuery.Data(
                    HealthDataForProfileByTypeQuery.HealthTrackerList(healthTrackerConnection, list, null))

                // The variables mirror the first-page query of fetchDataFromRemote (same profile,
                // type filter, 200 and the given token) so that later reads of that page find this
                // data; the only caller passes a null token.
                val query = HealthDataForProfileByTypeQuery(
                    profileID,
                    HealthLogQueryInput.HealthLogQueryInputBuilder().apply { type =
                        Input.fromNullable(StringFilterInput.StringFilterInputBuilder().setEqual(getTrackerType(trackerType)).build()) }.build(),
                    200, nextToken)

                // The repository's monitor is held only while the write is obtained and enqueued;
                // the write itself completes later in the callback.
                synchronized(this@AWSThermometerRepository) {
                    mAWSAppSyncClient?.store?.let { appSyncStore ->
                        val write = appSyncStore.write(query, mData)

                        // The store write's outcome is the cache side's answer in
                        // addUpdateDeleteData.
                        write?.enqueue(object : ApolloStoreOperation.Callback<Set<String>> {
                            override fun onSuccess(dependentKeys: Set<String>?) {
                                updateCache.postValue(true)
                            }
                            override fun onFailure(t: Throwable) {
                                updateCache.postValue(false)
                            }
                        })
                    }
                }

            }
        }

        return updateCache
    }

    /**
     * Applies [opType] for [item] to the cached medication entries, matched by epoch value.
     */
    private fun modifyMedicationDataIntoLocalCache(
        list: MutableList<HealthDataForProfileByTypeQuery.Item>,
        item: HealthDataForProfileByTypeQuery.Item?,
        timeStamp: Int,
        opType: TrackerUtil.OfflineOp
    ): MutableList<HealthDataForProfileByTypeQuery.Item> {
        when (opType) {
            TrackerUtil.OfflineOp.ADD -> {
                // ADD first removes every entry with the same epoch, so re-adding for the same
                // second replaces rather than duplicates; with a null item the key is null, which
                // matches only entries that lack medication data. Example: epochs [3, 5, 9] plus a
                // new 5 give [3, 5, 9], with the new entry at 5.
                list.removeAll {
                    it.fragments.medicationData?.epochValue == item?.fragments?.medicationData?.epochValue
                }
                item?.let { list.add(it) }
                // Entries without medication data have a null key, and sortBy puts them first.
                list.sortBy { it.fragments.medicationData?.epochValue }
            }
            // UPDATE replaces every entry whose epoch matches and never inserts, so updating an
            // entry that is not cached leaves the list unchanged; assigning by index keeps the
            // list size, so iterating while replacing is fine.
            TrackerUtil.OfflineOp.UPDATE -> {
                list.forEachIndexed { index, cached ->
                    if (cached.fragments.medicationData?.epochValue == item?.fragments?.medicationData?.epochValue
                        && item != null
                    ) {
                        list[index] = item
                    }
                }
            }
            TrackerUtil.OfflineOp.DELETE -> {
                // DELETE matches on the timeStamp argument in seconds rather than on item; for
                // example timeStamp 5 removes every entry with epoch 5.
                list.removeAll { it.fragments.medicationData?.epochValue == timeStamp }
            }
            else -> {}
        }
        return list
    }

    /**
     * Applies [opType] for [item] to the cached thermometer entries, matched by epoch value.
     */
    private fun modifyThermometerDataIntoLocalCache(
        list: MutableList<HealthDataForProfileByTypeQuery.Item>,
        item: HealthDataForProfileByTypeQuery.Item?,
        timeStamp: Int,
        opType: TrackerUtil.OfflineOp
    ): MutableList<HealthDataForProfileByTypeQuery.Item> {
        // Mirrors the medication version, keyed on the thermometer fragment's epoch: ADD replaces
        // same-epoch entries and sorts ascending, UPDATE replaces in place without inserting, and
        // DELETE removes entries whose epoch equals timeStamp.
        when (opType) {
            TrackerUtil.OfflineOp.ADD -> {
                list.removeAll {
                    it.fragments.smartThermometerData?.epochValue == item?.fragments?.smartThermometerData?.epochValue
                }
                item?.let { list.add(it) }
                list.sortBy { it.fragments.smartThermometerData?.epochValue }
                Timber.e("update cache itemList size %s", list.size)
            }
            TrackerUtil.OfflineOp.UPDATE -> {
                list.forEachIndexed { index, cached ->
                    if (cached.fragments.smartThermometerData?.epochValue == item?.fragments?.smartThermometerData?.epochValue
                        && item != null
                    ) {
                        list[index] = item
                    }
                }
            }
            TrackerUtil.OfflineOp.DELETE -> {
                list.removeAll { it.fragments.smartThermometerData?.epochValue == timeStamp }
            }
            else -> {}
        }
        Timber.e("update cache return itemList size %s", list.size)
        return list
    }

    /**
     * Fetches one page of up to 200 entries of one tracker type with fetchType and follows next
     * tokens page by page; the returned LiveData receives this page's items joined with all later
     * pages. Example: with pages of 200, 200 and 50 items, the last page posts 50, the middle one
     * sets 250 and the first sets 450.
     */
    private fun fetchDataFromRemote(
        trackerType: TrackerType,
        profileID: String,
        nextToken: String?,
        fetchType: ResponseFetcher
    ): MediatorLiveData<MutableList<Item>> {

        val items: MediatorLiveData<MutableList<HealthDataForProfileByTypeQuery.Item>> = MediatorLiveData()

        // The query is issued from the single-thread executor, and the LiveData is returned at
        // once, before any page arrives.
        executors.singleThreadExecutor.execute {

            val query =
                HealthDataForProfileByTypeQuery(profileID, HealthLogQueryInput.HealthLogQueryInputBuilder().apply {
                    type = Input.fromNullable(StringFilterInput.StringFilterInputBuilder().setEqual(getTrackerType(trackerType)).build()) }.build(),
                    200, nextToken)

            mAWSAppSyncClient?.run {

                query(query).responseFetcher(fetchType)
                    .enqueue(object : ApolloCall.Callback<HealthDataForProfileByTypeQuery.Data>() {
                        override fun onResponse(response: Response<HealthDataForProfileByTypeQuery.Data>) {

                            val nextTokenData = response.data()?.listHealthTrackers?.nextToken

                            // When a next token is present, the next page is fetched and this
                            // page posts its own items joined with the later pages.
                            val data = nextTokenData?.let { iterNextToken ->
                                fetchDataFromRemote(trackerType, profileID, iterNextToken, fetchType)
                            }

                            val pageItems = response.data()?.listHealthTrackers?.items.orEmpty()

                            if (data == null) items.postValue(pageItems.toMutableList())
                            else executors.mainThreadExecutor.execute {
                                // addSource and setting value both have to happen on the main
                                // thread, hence the hop; each later value from the next page's
                                // LiveData recomputes this page's items plus the rest.
                                items.addSource(data) { rest -> items.value = (pageItems + rest.orEmpty()).toMutableList() }
                            }

                        }

                        override fun onFailure(e: ApolloException) {
                            // On failure this page posts an empty list, so earlier pages keep
                            // only what they gathered.
                            items.postValue(mutableListOf())
                        }
                    })
            }
        }

            return items
    }

    /**
     * Function use to get the medication data from offline + server
     *
     * @param profileID is part of data
     * @return MutableLiveData<List<TemperatureMedicationDataClass>?>
     */
    fun getMedicationData(profileID: String, fetchType: TrackerUtil.ResponseType): MutableLiveData<List<TemperatureMedicationDataClass>?> {

        val data: MediatorLiveData<List<TemperatureMedicationDataClass>?> = MediatorLiveData()
        val tempList = mutableListOf<TemperatureMedicationDataClass>()

        // fetchType is mapped by TrackerUtil.getResponseType to the fetcher used for every page of
        // this read.
        val remoteData = fetchDataFromRemote(TrackerType.MEDICATION, profileID, null, TrackerUtil.getResponseType(fetchType))

        data.addSource(remoteData) { healthDataForProfileByTypeQueries ->

            executors.singleThreadExecutor.execute {

                // index is the position in the full fetched list, counting items without
                // medication data, so the indices of the results can have gaps.
                healthDataForProfileByTypeQueries.forEachIndexed { index, item ->

                    val medicationData = item.fragments.medicationData

                    // Epoch seconds go back to milliseconds, multiplied as a Long so the product
                    // cannot overflow Int; epoch 5 gives 5_000, so a stored 5_500 ms comes back as
                    // 5_000.
                    medicationData?.let { it ->
                        tempList.add(
                            TemperatureMedicationDataClass(
                                index,
                                type = HealthType.MEDICATION,
                                profileID = it.profileId,
                                timeStamp = (it.epochValue * 1000.toLong()),
                                medicationName = it.medicationName,
                                feverCycle = it.feverCycle?.toLong(),
                                medicationUnit = it.medicationUnit,
                                medicationDose = it.medicationDose
                            )
                        )
                    }
                }

                // Removing the source means only the first list delivered by remoteData is
                // converted and posted.
                executors.mainThreadExecutor.execute {
                    data.removeSource(remoteData)
                    data.postValue(tempList)
                }

            }
        }

        return data
    }

    /**
     * This method is used to fetch Thermometer Data
     */
    fun getThermometerData(
        profileID: String, fetchType: TrackerUtil.ResponseType
    ): MutableLiveData<List<TemperatureMedicationDataClass>?> {

        val data: MediatorLiveData<List<TemperatureMedicationDataClass>?> = MediatorLiveData()
        val tempList = mutableListOf<TemperatureMedicationDataClass>()

        val remoteData = fetchDataFromRemote(TrackerType.SMART_THERMOMETER, profileID, null, TrackerUtil.getResponseType(fetchType))

        data.addSource(remoteData) { healthDataForProfileByTypeQueries ->

            executors.singleThreadExecutor.execute {

                // As in getMedicationData, index counts every fetched item, and entries without
                // thermometer data are skipped.
                healthDataForProfileByTypeQueries.forEachIndexed { index, item ->

                    val thermometerData = item.fragments.smartThermometerData

                    thermometerData?.let { it ->
                        tempList.add(
                            TemperatureMedicationDataClass(
                                index,
                                type = HealthType.SMART_THERMOMETER,
                                profileID = it.profileId,
                                temperature = it.quantity?.toString(),
                                timeStamp = (it.epochValue * 1000.toLong()),
                                listSymptoms = it.symptom,
                                note = it.note,
                                medicationName = it.medicationName,
                                feverCycle = it.feverCycle?.toLong()
                            )
                        )
                    }
                }

                executors.mainThreadExecutor.execute {
                    data.removeSource(remoteData)
                    data.postValue(tempList)
                }

            }
        }

        return data
    }


}
