/*
 * Exposes profile and device operations to the UI by forwarding each call to the injected
 * NewProfileRepository and returning its LiveData as is, so callers observe the result rather than
 * receiving it directly. No state is kept here. The auth token, ids and profile data are passed
 * through on every call, and refresh flags reach the repository unchanged.
 */
package com.jalbebex.android.app.ui.wellness

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.jalbebex.sdk.model.device.AccountSettingUpdate
import com.jalbebex.sdk.model.device.DeviceAttribute
import com.jalbebex.sdk.model.entity.MideNix
import com.jalbebex.sdk.model.repository.NewProfileRepository
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.response.device.DeviceList
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import javax.inject.Inject

class HubbleProfileViewModel @Inject constructor(
    private val repository: NewProfileRepository,
) : ViewModel(

) {

    enum class ProfileType {
        BABY, MOTHER, ACCOUNT, USER
    }

    fun updateProfileSetting(
        mAuthToken: String,
        settings: List<AccountSettingUpdate>?,
    ): LiveData<Resource<List<ProfileRegistrationResponse>>> {
        // settings may be null and is passed on as is.
        return repository.updateProfileSetting(mAuthToken, settings)
    }

    fun updateDeviceAttributes(
        authToken: String?,
        deviceId: String?,
        deviceAttributes: DeviceAttribute,
    ): LiveData<Resource<DeviceList.DeviceData>> {
        return repository.updateDeviceAttributes(authToken, deviceId, deviceAttributes)
    }

    fun updateUserProfile(
        mAuthToken: String,
        mideNixData: MideNix,
    ): LiveData<Resource<ProfileRegistrationResponse>> {
        // The profile id is sent as the string form of mideNixId, along with the full profile.
        return repository.updateUserProfile(
            mAuthToken,
            mideNixData.mideNixId.toString(),
            mideNixData
        )
    }

    fun registerNewUserProfile(
        mAuthToken: String,
        mideNixData: MideNix,
        index: Int,
    ): LiveData<Resource<ProfileRegistrationResponse>> {
        return repository.registerNewUserProfile(
            mAuthToken,
            mideNixData,
        )
    }

    /**
     * The Resource carries the repository's Boolean result for the deletion.
     */
    fun deleteUserProfile(
        mAuthToken: String,
        mideNixData: MideNix
    ): LiveData<Resource<Boolean>> {
        return repository.deleteUserProfile(
            mAuthToken,
            mideNixData
        )
    }

    /**
     * This overload takes only the profile id and returns a plain LiveData of the response. The
     * overload below also takes an auth token and wraps the response in Resource.
     */
    fun getProfileDetails(profileID: String): LiveData<ProfileRegistrationResponse> {
        return repository.getProfileDetails(profileID)
    }

    fun getAllProfiles(
        authToken: String?,
        refresh: Boolean
    ): LiveData<Resource<List<ProfileRegistrationResponse>>> {
        return repository.getAllProfiles(authToken, refresh)
    }

    /**
     * Same as the overload above, with the list of profile ids also passed to the repository.
     */
    fun getAllProfiles(
        authToken: String?,
        refresh: Boolean,
        profileIDs: List<String>,
    ): LiveData<Resource<List<ProfileRegistrationResponse>>> {
        return repository.getAllProfiles(authToken, refresh, profileIDs)
    }

    fun getProfileDetails(
        authToken: String?,
        profileID: String,
    ): LiveData<Resource<ProfileRegistrationResponse>> {
        return repository.getProfileDetails(authToken, profileID)
    }
}
