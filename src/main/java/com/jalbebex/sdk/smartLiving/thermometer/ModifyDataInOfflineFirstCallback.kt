/*
 * Ends an offline-first Apollo store write. On both success and failure, it detaches fetchStatus
 * and modifiedDataList from isDataModified and then posts the result as true or false.
 */
package com.jalbebex.sdk.smartLiving.thermometer

import androidx.lifecycle.MediatorLiveData
import app.health.query.GetHealthDataForProfileQuery
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation
class ModifyDataInOfflineFirstCallback(
    private val repository: AWSThermometerListRepository,
    private val isDataModified: MediatorLiveData<Boolean>,
    private val fetchStatus: MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>?>,
    private val modifiedDataList: MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>>
) :
    ApolloStoreOperation.Callback<Set<String>?> {
    override fun onFailure(e: Throwable) {
        repository.executors.mainThreadExecutor
            .execute {
                // MediatorLiveData.removeSource must run on the main thread, hence the executor
                // hop; postValue below needs no hop.
                isDataModified.removeSource(fetchStatus)
                isDataModified.removeSource(modifiedDataList)
            }
        isDataModified.postValue(false)
    }

    /**
     * feedIds is ignored; only whether the write succeeded is reported.
     */
    override fun onSuccess(feedIds: Set<String>?) {
        repository.executors.mainThreadExecutor
            .execute {
                isDataModified.removeSource(fetchStatus)
                isDataModified.removeSource(modifiedDataList)
            }
        isDataModified.postValue(true)
    }
}
