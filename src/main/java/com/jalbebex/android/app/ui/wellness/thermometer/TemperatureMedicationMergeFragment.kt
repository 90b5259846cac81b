/*
 * Builds LiveData streams for a fever timeline by pulling medication and temperature entries from
 * a shared view model, dropping implausible temperatures, merging both lists and trimming them to
 * a time window. Each helper observes a view-model LiveData with viewLifecycleOwner and re-posts
 * into a fresh MutableLiveData, so it must be called while the fragment's view exists. The
 * combined path feeds the medication and temperature lists into a MediatorLiveData, waits until
 * both have emitted, then posts the merged, time-filtered list. The profile lookup follows the
 * same observe-and-repost pattern, while the image lookup passes its result to
 * ThermometerStoredImage.
 */
package com.jalbebex.android.app.ui.wellness.thermometer

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.jalbebex.android.app.ui.wellness.HubbleProfileViewModel
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerDataHelper
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerStoredImage
import com.jalbebex.android.app.ui.wellness.thermometer.helper.TimelineFeverCycleDataItem
import com.jalbebex.sdk.appsync.TrackerUtil
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.smartLiving.thermometer.TemperatureMedicationDataClass
import app.core.AppExecutors
import app.image.ImageTrackerViewModel
import java.util.Date
import javax.inject.Inject
import app.navigation.BaseFragment
import app.prefs.AppPreferences

private fun <T, R> MediatorLiveData<R>.publishCombineValue(
    data: LiveData<T>,
    data1: LiveData<T>,
    block: (T?, T?) -> R,
) = apply {
    // Either source firing recomputes from the current values of both, so before the other source
    // has emitted, block receives null for it.
    addSource(data) { value = block(data.value, data1.value) }
    addSource(data1) { value = block(data.value, data1.value) }
}

private fun MutableLiveData<List<TemperatureMedicationDataClass>>.onTemperatureListLoaded(
    list: List<TemperatureMedicationDataClass>,
) {

    val returnList: MutableList<TemperatureMedicationDataClass> = mutableListOf()
    list.forEach {
        // Keeps readings from 95.0 to 106.0 inclusive, so 101.4 is kept and 107 dropped; a null
        // temperature counts as 0.0 and is dropped.
        if ((it.temperature?.toDouble() ?: 0.0) >= 95.0 &&
            (it.temperature?.toDouble() ?: 0.0) <= 106.0
        ) {
            returnList.add(it)
        }
    }

    // postValue allows calling from a background thread, and the emitted list is a read-only copy
    // of the accumulator.
    postValue(returnList.toList())
}

private fun MutableLiveData<List<TemperatureMedicationDataClass>>.onMedicationListLoaded(
    list: List<TemperatureMedicationDataClass>,
) {
    postValue(list)
}

private fun MutableLiveData<ProfileRegistrationResponse>.onProfileDetailsLoaded(
    response: ProfileRegistrationResponse?,
) {
    // A null response posts nothing, so observers keep whatever value they already had.
    response?.run { postValue(this) }
}

open class TemperatureMedicationMergeFragment : BaseFragment() {

    @Inject
    lateinit var appSharedPrefUtil: AppPreferences

    @Inject
    lateinit var executors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes this instance to the activity, so fragments of that activity share
     * it and its cached data.
     */
    val viewModel: TemperatureMedicationViewModel by activityViewModels {
        viewModelFactory
    }

    private val profileViewModel: HubbleProfileViewModel by activityViewModels {
        viewModelFactory
    }

    private val imageTrackerViewModel: ImageTrackerViewModel by activityViewModels {
        viewModelFactory
    }

    fun getProfileDetails(profileID: String): MutableLiveData<ProfileRegistrationResponse> {
        val profileData: MutableLiveData<ProfileRegistrationResponse> = MutableLiveData()
        profileViewModel.getProfileDetails(profileID).observe(
            viewLifecycleOwner
        ) { response: ProfileRegistrationResponse? ->
            profileData.onProfileDetailsLoaded(response)
        }
        return profileData
    }

    fun getTemperatureMedicationCombinedData(
        profileID: String,
        fetchType: TrackerUtil.ResponseType,
        item: TimelineFeverCycleDataItem?,
        dateType: String = "share_both"
    ): MutableLiveData<List<TemperatureMedicationDataClass>> {
        val returnData =
            MutableLiveData<List<TemperatureMedicationDataClass>>()
        // A MediatorLiveData only forwards source changes while it has an active observer, which
        // is why the empty observer below is tied to the view lifecycle.
        combineWith(
            getMedicationList(profileID, fetchType),
            getTemperatureList(profileID, fetchType)
        ) { medicationList, temperatureList ->
            if (medicationList == null || temperatureList == null) return@combineWith

            val returnItem = ArrayList<TemperatureMedicationDataClass>()
            returnItem.addAll(medicationList)
            // For any other dateType only medication entries are kept, yet the temperature list
            // must still load before anything is posted.
            if (dateType == "share_both")
                returnItem.addAll(temperatureList)

            // Filtering runs after merging, so both kinds of entry share one time window and one
            // sort order.
            returnData.postValue(getTimeRangeFilter(returnItem, item).toList())

        }.observe(viewLifecycleOwner) {
            // Observed only to keep the merged sources active
        }


        return returnData
    }

    private fun <T, R> combineWith(
        data: LiveData<T>,
        data1: LiveData<T>,
        block: (T?, T?) -> R,
    ): LiveData<R> {
        val result = MediatorLiveData<R>()
        result.publishCombineValue(data, data1, block)
        return result
    }

    private fun getMedicationList(profileID: String, fetchType: TrackerUtil.ResponseType)
            : MutableLiveData<List<TemperatureMedicationDataClass>> {

        val data = MutableLiveData<List<TemperatureMedicationDataClass>>()
        viewModel.getMedicationData(profileID, fetchType)
            .observe(viewLifecycleOwner) { list ->
                data.onMedicationListLoaded(list)
            }

        return data
    }

    private fun getTemperatureList(profileID: String, fetchType: TrackerUtil.ResponseType)
            : MutableLiveData<List<TemperatureMedicationDataClass>> {

        val data =
            MutableLiveData<List<TemperatureMedicationDataClass>>()
        viewModel.getThermometerData(profileID, fetchType).observe(viewLifecycleOwner) { list ->
            data.onTemperatureListLoaded(list)
        }
        return data
    }

    fun getThermometerImageList(profileID: String) {
        // Observes with the fragment itself rather than viewLifecycleOwner, so this observer
        // outlives a destroyed view until the fragment is destroyed.
        imageTrackerViewModel.getAllTrackerImages(
            profileID,
            "hubble_thermometer_tracker"
        )
            .observe(this) { imageListData ->
                ThermometerStoredImage.setImageList(executors, imageListData)
            }
    }

    val isCelsiusUnit: Boolean by lazy {

        // Evaluated once on first access and not re-read later; true only when pendingPlan equals
        // "1".
        mUserProperty.pendingPlan == "1"
    }

    val dataHelper: ThermometerDataHelper by lazy {
        ThermometerDataHelper(executors)
    }

    fun getTimeRangeFilter(
        dataList: List<TemperatureMedicationDataClass>,
        item: TimelineFeverCycleDataItem?
    ): List<TemperatureMedicationDataClass> {

        // With an item, keeps entries strictly inside the window plus those exactly at either
        // boundary; both startTime and endTime must be non-null. For start 1000 and end 2000,
        // timestamps 1000, 1500 and 2000 are kept and 2500 is dropped.
        item?.let {
            val result = dataList.filter {
                val date = Date(it.timeStamp)
                (date.after(Date(item.startTime!!)) && date.before(
                    Date(
                        item.endTime!!
                    )
                ))
                        || (it.timeStamp == item.startTime) || (it.timeStamp == item.endTime)
            }
            // Filtered results are returned newest first.
            return result.sortedByDescending { it.timeStamp }
        } ?: run {
            // With no item, the whole list is returned oldest first, the opposite order to the
            // filtered case.
            return dataList.sortedBy { it.timeStamp }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
