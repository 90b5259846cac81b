/*
 * Same behaviour as ModifyDataInOfflineFirstCallback. After a store write, it detaches both
 * sources from isDataModified on the main thread and posts true or false.
 */
package com.jalbebex.sdk.smartLiving.thermometer

import androidx.lifecycle.MediatorLiveData
import app.health.query.GetHealthDataForProfileQuery
import com.apollographql.apollo.cache.normalized.ApolloStoreOperation
class ModifyDataInOfflineSecondCallback(
    private val repository: AWSThermometerListRepository,
    private val isDataModified: MediatorLiveData<Boolean>,
    private val fetchStatus: MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>?>,
    private val modifiedDataList: MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>>
):
    ApolloStoreOperation.Callback<Set<String>?> {
    override fun onFailure(e: Throwable) {
        repository.executors.mainThreadExecutor
            .execute {
                // Detaching on the main thread is required by MediatorLiveData, and it stops
                // further source updates from reaching isDataModified.
                isDataModified.removeSource(fetchStatus)
                isDataModified.removeSource(modifiedDataList)
            }
        isDataModified.postValue(false)
    }

    /**
     * The set of changed keys is not used; success alone posts true.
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
