/*
 * Repository that connects the HubbleService REST calls with the local profile and device DAOs.
 * Delete, register and update each enqueue a Retrofit call and post a Resource into a fresh
 * MutableLiveData when the callback arrives. The list, detail, setting and device-attribute
 * methods each subclass NetworkBoundResource, supplying loadFromDb, shouldFetch, createCall and
 * saveCallResult. Every request starts from AppConfig.buildHeaders and adds the X-Auth-Token
 * header. DAO writes triggered from Retrofit callbacks are queued on the shared single-thread
 * executor, and the 200/400/500 codes in each Resource are set here rather than copied from the
 * server.
 */
package com.jalbebex.sdk.model.repository

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.config2.AppConfig
import app.core.AppExecutors
import com.jalbebex.sdk.model.db.DeviceDao
import com.jalbebex.sdk.model.db.UserProfileDao
import com.jalbebex.sdk.model.device.AccountSettingServerResponse
import com.jalbebex.sdk.model.device.AccountSettingUpdate
import com.jalbebex.sdk.model.device.BleDeviceRegister
import com.jalbebex.sdk.model.device.DeviceAttribute
import com.jalbebex.sdk.model.entity.MideNix
import com.jalbebex.sdk.model.restapi.EndPointV1
import com.jalbebex.sdk.model.restapi.EndPointV3
import com.jalbebex.sdk.model.restapi.HubbleService
import com.jalbebex.sdk.model.vo.Resource
import com.jalbebex.sdk.model.vo.response.ApiResponse
import com.jalbebex.sdk.model.vo.response.device.DeviceList.DeviceData
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
/**
 * Repository that handles Profile Information.
 */

class NewProfileRepository @Inject constructor(private val mAppExecutors: AppExecutors,
												private val mUserProfileDao: UserProfileDao,
												private val mApplication: Application,
												private val mHubbleService: HubbleService,
												private val mDeviceDao: DeviceDao) {
	/**
	 * matches() must cover the whole string, so only exactly four digits, dash, two digits, dash,
	 * two digits passes; a value with the year last fails and is sent on to conversion.
	 */
	private val NEW_FORMAT_REGEX = Regex("([0-9]{4})-([0-9]{2})-([0-9]{2})")


	/**
	 * The returned LiveData stays empty until the Retrofit callback posts one Resource; callers
	 * must observe it rather than read it at once.
	 */
	fun deleteUserProfile(authToken: String, profileData : MideNix) : LiveData<Resource<Boolean>> {
		val data = MutableLiveData<Resource<Boolean>>()
		val header = AppConfig.buildHeaders(mApplication)
		header["X-Auth-Token"] = authToken
		// The profile id is substituted into the UPDATE_REGISTER_PROFILE pattern; Locale.ENGLISH
		// keeps any numeric formatting in ASCII digits whatever the device locale.
		mHubbleService.deleteNewUserProfile(String.format(Locale.ENGLISH, EndPointV3.UPDATE_REGISTER_PROFILE, profileData.getMideNixId()), header).enqueue(object: Callback<ResponseBody> {
			override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
				// Transport failures such as no network or a timeout surface as code 500 carrying
				// the throwable's message, with data false.
				data.postValue(Resource.error(t.message, false, null, 500))
			}

			override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
				if (response.isSuccessful()){
					// The local row removal is only queued here, and success is posted on the next
					// line without waiting for it, so an observer can see success while the cached
					// row still exists.
					mAppExecutors.singleThreadExecutor.execute {
						mUserProfileDao.deleteUserProfile(profileData.getMideNixId().toString())
					}
					data.postValue(Resource.success(true, null, 200))
				}else{
					// Every non-2xx reply is reported as 400 with no message, whatever status the
					// server actually sent.
					data.postValue(Resource.error(null, false, null, 400))
				}
			}
		})
		return data
	}

	/**
	 * Pure pass-through to the DAO; no network call and no DOB normalization.
	 */
	fun getAllProfileIdName(): Single<List<ProfileRegistrationResponse>> {
		return mUserProfileDao.getAllProfileIdName()
	}

	/**
	 * Cached profiles are refetched when the DB emits null or when force is true; with force false
	 * a non-null cache is returned without any request.
	 */
	fun getAllProfiles(authToken:String?, force: Boolean): LiveData<Resource<List<ProfileRegistrationResponse>>> {

		return object : NetworkBoundResource<List<ProfileRegistrationResponse>, RegisterProfileResponse>(mAppExecutors) {
			override fun saveCallResult(userRegisterProfile: RegisterProfileResponse) {
				// The whole profile table is cleared before inserting, so profiles missing from
				// the server reply disappear locally, and a null array leaves the table empty.
				mUserProfileDao.deleteUserProfile()

				if(userRegisterProfile.profileRegistrationResponseArray != null) {
					val userProfileArray = userRegisterProfile.profileRegistrationResponseArray!!
					for(userProfile in userProfileArray) {
						// Each DOB is normalized to year-first before insertion, so cached
						// profiles from this path share one format.
						userProfile.setDOB(getCorrectDOBFormat(userProfile.getDOB()))
						mUserProfileDao.insert(userProfile)
					}
				}

			}

			override fun shouldFetch(data: List<ProfileRegistrationResponse>?): Boolean {
				return ((data == null) || force)
			}

			override fun loadFromDb(): LiveData<List<ProfileRegistrationResponse>> {
				return mUserProfileDao.getAllRegisterProfile()
			}

			override fun createCall(): LiveData<ApiResponse<RegisterProfileResponse>> {
				val header = AppConfig.buildHeaders(mApplication)
				header["X-Auth-Token"] = authToken
				return mHubbleService.getNewLiveDataUserProfile(EndPointV3.REGISTER_PROFILE, header)
			}
		}.asLiveData()
	}

	/**
	 * Returns null for null input, the input unchanged when it already matches the year-first
	 * pattern, and otherwise parses it as day-month-year and reformats it as year-month-day.
	 */
	fun getCorrectDOBFormat(dob:String?): String? {

		try {
			var retVal: String? = dob
			if (dob != null && !NEW_FORMAT_REGEX.matches(dob)) {
				// Both formatters are created per call, so no SimpleDateFormat instance is shared
				// between threads calling this method.
				val oldFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
				val newFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
				// SimpleDateFormat is lenient by default, so an out-of-range day or month rolls
				// into the next month or year instead of throwing, and parse reads only a leading
				// match, ignoring trailing text.
				retVal = newFormat.format(oldFormat.parse(dob!!))
			}
			return retVal
		} catch (e:Exception) {
			// Any parse failure falls back to the original string, so an unrecognized format is
			// stored as received.
			return dob
		}
	}

	fun getProfileByUId(profileID: String): Single<ProfileRegistrationResponse> {
		return mUserProfileDao.getProfileByUId(profileID)
	}

	/**
	 * Reads the cached row only; the id may be null and is handed to the DAO as is.
	 */
	fun getProfileDetails(id: String?): LiveData<ProfileRegistrationResponse> {
		return mUserProfileDao.getRegisterProfileInfo(id)
	}

	/**
	 * Posts the first profile of the returned array as the result while the whole array is queued
	 * for insertion.
	 */
	fun registerNewUserProfile(authToken: String, profileData: MideNix): LiveData<Resource<ProfileRegistrationResponse>> {
		val data = MutableLiveData<Resource<ProfileRegistrationResponse>>()
		val header = AppConfig.buildHeaders(mApplication)
		header["X-Auth-Token"] = authToken
		mHubbleService.registerNewUserProfile(EndPointV3.REGISTER_PROFILE, header, profileData).enqueue(object : Callback<RegisterProfileResponse> {
			override fun onFailure(call: Call<RegisterProfileResponse>, t: Throwable) {
				data.postValue(Resource.error(t.message, null, null, 500))
			}

			override fun onResponse(call: Call<RegisterProfileResponse>, response: Response<RegisterProfileResponse>) {
				// Retrofit gives a null body for non-2xx replies, so server errors reach the null
				// branch and become 400.
				val profileRegistrationResponseArray = response.body()?.profileRegistrationResponseArray
				if (profileRegistrationResponseArray != null) {
					if (profileRegistrationResponseArray.isNotEmpty()) {
						mAppExecutors.singleThreadExecutor.execute {
							mUserProfileDao.insert(profileRegistrationResponseArray)
						}
						data.postValue(Resource.success(profileRegistrationResponseArray[0], null, 200))
					} else {
						data.postValue(Resource.error(null, null, null, 400))
					}
				} else {
					data.postValue(Resource.error(null, null, null, 400))
				}
			}
		})
		return data
	}

	/**
	 * Same handling as registration, but the profile id is formatted into the
	 * UPDATE_REGISTER_PROFILE path.
	 */
	fun updateUserProfile(authToken: String, profileID: String, profileData: MideNix): LiveData<Resource<ProfileRegistrationResponse>> {
		val data = MutableLiveData<Resource<ProfileRegistrationResponse>>()
		val header = AppConfig.buildHeaders(mApplication)
		header["X-Auth-Token"] = authToken
		mHubbleService.updateNewUserProfile(String.format(Locale.ENGLISH, EndPointV3.UPDATE_REGISTER_PROFILE, profileID), header, profileData).enqueue(object : Callback<RegisterProfileResponse> {
			override fun onFailure(call: Call<RegisterProfileResponse>, t: Throwable) {
				data.postValue(Resource.error(t.message, null, null, 500))
			}

			override fun onResponse(call: Call<RegisterProfileResponse>, response: Response<RegisterProfileResponse>) {
				val profileRegistrationResponseArray = response.body()?.profileRegistrationResponseArray
				if (profileRegistrationResponseArray != null) {
					if (profileRegistrationResponseArray.isNotEmpty()) {
						mAppExecutors.singleThreadExecutor.execute {
							mUserProfileDao.insert(profileRegistrationResponseArray)
						}
						data.postValue(Resource.success(profileRegistrationResponseArray[0], null, 200))
					} else {
						data.postValue(Resource.error(null, null, null, 400))
					}
				} else {
					data.postValue(Resource.error(null, null, null, 400))
				}
			}
		})
		return data
	}

	/**
	 * A null or empty updateList means shouldFetch is false, so nothing is sent and only the
	 * cached profiles are emitted.
	 */
	fun updateProfileSetting(authToken: String, updateList: List<AccountSettingUpdate>?): LiveData<Resource<List<ProfileRegistrationResponse>>> {
		return object : NetworkBoundResource<List<ProfileRegistrationResponse>, RegisterProfileResponse>(mAppExecutors) {
			/**
			 * Inserts the returned profiles without clearing the table first, so other cached
			 * profiles are kept.
			 */
			public override fun saveCallResult(userProfileArray: RegisterProfileResponse) {
				if(userProfileArray.profileRegistrationResponseArray != null)
					mUserProfileDao.insert(userProfileArray.profileRegistrationResponseArray!!)
			}

			public override fun shouldFetch(data: List<ProfileRegistrationResponse>?): Boolean {
				return !updateList.isNullOrEmpty()
			}

			public override fun loadFromDb(): LiveData<List<ProfileRegistrationResponse>> {
				return mUserProfileDao.getAllRegisterProfile()
			}

			public override fun createCall(): LiveData<ApiResponse<RegisterProfileResponse>> {
				val header = AppConfig.buildHeaders(mApplication)
				header["X-Auth-Token"] = authToken
				// The update list is wrapped as the request body; it may still be null here only
				// if shouldFetch were bypassed.
				val serverAccountSettingServerResponse = AccountSettingServerResponse(updateList)
				return mHubbleService.updateProfileSetting(EndPointV3.UPDATE_PROFILE_SETTING, header, serverAccountSettingServerResponse)
			}
		}.asLiveData()
	}

	/**
	 * A null registrationId disables the request, so only the cached device row is emitted.
	 */
	fun updateDeviceAttributes(registrationId: String?, authToken: String?, deviceAttributes: DeviceAttribute): LiveData<Resource<DeviceData>> {
		return object : NetworkBoundResource<DeviceData, BleDeviceRegister>(mAppExecutors) {
			override fun shouldFetch(data: DeviceData?): Boolean {
				return (registrationId != null)
			}

			override fun loadFromDb(): LiveData<DeviceData> {
				return mDeviceDao.getDeviceDataByRegistrationID(registrationId)
			}

			override fun createCall(): LiveData<ApiResponse<BleDeviceRegister>> {
				val header = AppConfig.buildHeaders(mApplication)
				header["X-Auth-Token"] = authToken
				return mHubbleService.updateDeviceAttributes(String.format(Locale.ENGLISH, EndPointV1.UPDATE_DEVICE_ATTRIBUTES, registrationId), header, deviceAttributes)
			}

			/**
			 * The response body is ignored; only the column selected by the attribute key is
			 * written with the value that was sent, and any other key leaves the device table
			 * unchanged.
			 */
			override fun saveCallResult(item: BleDeviceRegister) {
				//We have to save appropriate values to the device table based on the changes made
				when (deviceAttributes.key) {
					"measurementUnit" -> {
						mDeviceDao.updateDeviceMeasurement(registrationId, deviceAttributes.value)
					}
					"profileId" -> {
						mDeviceDao.updateDeviceAttributeProfile(registrationId, deviceAttributes.value)
					}
				}
			}
		}.asLiveData()
	}

	/**
	 * A request is made only when no cached row exists for profileID; the request fetches the full
	 * profile list rather than a single profile.
	 */
	fun getProfileDetails(authToken: String?, profileID: String): LiveData<Resource<ProfileRegistrationResponse>> {

		return object : NetworkBoundResource<ProfileRegistrationResponse, RegisterProfileResponse>(mAppExecutors) {
			override fun saveCallResult(userRegisterProfile: RegisterProfileResponse) {
				// As in the list fetch, the entire table is replaced, which updates every cached
				// profile, not just profileID.
				mUserProfileDao.deleteUserProfile()

				if(userRegisterProfile.profileRegistrationResponseArray != null) {
					val userProfileArray = userRegisterProfile.profileRegistrationResponseArray!!
					for(userProfile in userProfileArray) {
						userProfile.setDOB(getCorrectDOBFormat(userProfile.getDOB()))
						mUserProfileDao.insert(userProfile)
					}
				}
			}

			/**
			 * A cached row is never refreshed here, even if stale, because only null triggers a
			 * fetch.
			 */
			override fun shouldFetch(data: ProfileRegistrationResponse?): Boolean {
				return data == null
			}

			override fun loadFromDb(): LiveData<ProfileRegistrationResponse> {

				return mUserProfileDao.getRegisterProfileInfo(profileID)
			}

			override fun createCall(): LiveData<ApiResponse<RegisterProfileResponse>> {
				val header = AppConfig.buildHeaders(mApplication)
				header["X-Auth-Token"] = authToken
				return mHubbleService.getNewLiveDataUserProfile(EndPointV3.REGISTER_PROFILE, header)
			}
		}.asLiveData()
	}


	/**
	 * The DB view is filtered to profileIDs, but saveCallResult still replaces the entire table
	 * with the full server list, so profiles outside the filter are rewritten as well.
	 */
	fun getAllProfiles(authToken:String?, force: Boolean, profileIDs: List<String>): LiveData<Resource<List<ProfileRegistrationResponse>>> {

		return object : NetworkBoundResource<List<ProfileRegistrationResponse>, RegisterProfileResponse>(mAppExecutors) {
			override fun saveCallResult(userRegisterProfile: RegisterProfileResponse) {
				mUserProfileDao.deleteUserProfile()

				if(userRegisterProfile.profileRegistrationResponseArray != null) {
					val userProfileArray = userRegisterProfile.profileRegistrationResponseArray!!
					for(userProfile in userProfileArray) {
						userProfile.setDOB(getCorrectDOBFormat(userProfile.getDOB()))
						mUserProfileDao.insert(userProfile)
					}
				}
			}

			override fun shouldFetch(data: List<ProfileRegistrationResponse>?): Boolean {
				// With force false and a non-null filtered list, even one missing among the
				// requested IDs does not cause a fetch.
				return ((data == null) || force)
			}

			override fun loadFromDb(): LiveData<List<ProfileRegistrationResponse>> {
				return mUserProfileDao.getAllRegisterProfile(profileIDs)
			}

			override fun createCall(): LiveData<ApiResponse<RegisterProfileResponse>> {
				val header = AppConfig.buildHeaders(mApplication)
				header["X-Auth-Token"] = authToken
				return mHubbleService.getNewLiveDataUserProfile(EndPointV3.REGISTER_PROFILE, header)
			}
		}.asLiveData()
	}



}
