/*
 * Collects health-tracker items for a profile from an Apollo query, appending each page to a
 * shared list and posting that list to LiveData. Once per profile, on the starting call, it also
 * posts an AwsProfileDataUpdateEvent on EventBus.
 */
package com.jalbebex.sdk.smartLiving.thermometer

import androidx.lifecycle.MediatorLiveData
import com.apollographql.apollo.exception.ApolloException
import com.jalbebex.sdk.appsync.TrackerUtil
import app.health.query.GetHealthDataForProfileQuery
import app.health.log.TrackerType

import org.greenrobot.eventbus.EventBus
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.ApolloCall
class FetchDataFromRemoteCallback(
    private val remoteDataList: MediatorLiveData<MutableList<GetHealthDataForProfileQuery.Item>>,
    private val items: MutableList<GetHealthDataForProfileQuery.Item>,
    private val isCallStarting: Boolean,
    private val updatedProfileID: String,
    private val trackerType: TrackerType,
    private val isFetchAll: Boolean,
    private val repository: AWSThermometerListRepository,
    private val profileID: String,
    private val fetchType: TrackerUtil.ResponseType
) :
    ApolloCall.Callback<GetHealthDataForProfileQuery.Data>() {

    /**
     * Posts the pages collected so far, so observers still receive a value after a failed page.
     */
    override fun onFailure(e1: ApolloException) {
        remoteDataList.postValue(items)
    }

    override fun onResponse(response: Response<GetHealthDataForProfileQuery.Data>) {
        // A next token means more pages are available on the server
        val nextPageResult = response.data()?.queryHealthTrackers?.nextToken?.let {
            // nextPageResult is Unit whenever a token exists, even if isFetchAll is false, and
            // null only on the last page. The same items list is handed on, so pages accumulate.
            if (isFetchAll) {
                repository.fetchDataFromRemote(
                    trackerType,
                    profileID,
                    it,
                    remoteDataList,
                    items,
                    fetchType
                )
            }
        }

        response.data()?.queryHealthTrackers?.items?.let {
            items.addAll(it)
            // In single-page mode the list is posted here; in fetch-all mode, posting waits for
            // the last page.
            if (!isFetchAll) {
                remoteDataList.postValue(items)
            }
        }
        // With no token and isFetchAll false, this posts the same list a second time.
        if (nextPageResult == null) {
            remoteDataList.postValue(items)
        }
        if (isCallStarting) {
            if (!AWSThermometerListRepository.thermometerNotifyProfileList.contains(updatedProfileID) && trackerType != TrackerType.MEDICATION) {
                // The count is this page's size only; the shared set keeps the event to one per
                // profile ID.
                val totalCount = response.data()?.queryHealthTrackers?.items?.size ?: 0
                AWSThermometerListRepository.thermometerNotifyProfileList.add(updatedProfileID)
                EventBus.getDefault().post(
                        AwsProfileDataUpdateEvent(
                            updatedProfileID,
                            totalCount = totalCount
                        )
                    )
            }
        }
    }
}
