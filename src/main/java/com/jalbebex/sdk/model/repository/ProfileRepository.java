/*
 * Moves user profile data between the remote profile service and the local profile table through
 * the DAO. The network methods build headers from AppConfig plus an X-Auth-Token, enqueue a
 * Retrofit call and return a LiveData at once. When a response has a body, a background task
 * rewrites each profile's DOB, stores the profile and posts the one whose settings hold the
 * fromScreen key, or null. getUserProfileLiveData instead uses a NetworkBoundResource that reads
 * the table first and fetches only when the cache cannot answer for fromScreen.
 * deleteMotherProfile and logout run their DAO deletions on the single-thread executor.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.config2.AppConfig;
import app.core.AppExecutors;
import app.securestore.PlainPreferences;
import app.support2.BackgroundTaskRunner;

import com.jalbebex.sdk.model.db.UserProfileDao;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.EndPointV3;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ProfileRepository {

    private AppExecutors mAppExecutors;
    private HubbleService mHubbleService;
    private UserProfileDao mUserProfileDao;
    // App Context
    private Application mApplication;
    private PlainPreferences mSharedPrefUtil;
    /**
     * String.matches must match the whole input, so "2020-01-05" matches but "2020-01-05 10:00"
     * does not. A matching DOB is returned by getDOBConversion unchanged.
     */
    private String NEW_FORMAT_REGEX = "([0-9]{4})-([0-9]{2})-([0-9]{2})";

    /**
     * Only stores the collaborators. No call or database work happens until a method is invoked.
     */
    @Inject
    public ProfileRepository(Application application, HubbleService hubbleService,
                             AppExecutors appExecutors,
                             PlainPreferences shPref,
                             UserProfileDao userProfileDao) {
        mHubbleService = hubbleService;
        mAppExecutors = appExecutors;
        mApplication = application;
        mSharedPrefUtil = shPref;
        mUserProfileDao = userProfileDao;

    }
    public void deleteMotherProfile(String motherId)
    {
        // The DAO deletion runs on the executor, so this method returns before the row is gone.
        // Callers cannot rely on the row being absent as soon as it returns.
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mUserProfileDao.deleteMotherProfile(motherId);
            }
        });
    }
    /**
     * Registers the user on the server side.
     */
    public LiveData<ProfileRegistrationResponse> registerUser(
            RegisterProfile registerProfile, String uuidToken, final String fromScreen) {

        // Observers get a value only through the callbacks below. If the response has no body,
        // which Retrofit reports for non-2xx replies, nothing is ever posted and the LiveData
        // stays unset.
        MutableLiveData<ProfileRegistrationResponse> profileResponse = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(mApplication);
        // The token is put after the shared headers, so it replaces any X-Auth-Token value that
        // buildHeaders may already have set.
        headers.put("X-Auth-Token", uuidToken);
        Timber.d("Sending request:devices/events");
        Call<RegisterProfileResponse> response = mHubbleService.registerUserProfile(EndPointV1.REGISTER_PROFILE, headers, registerProfile);

        response.enqueue(new Callback<RegisterProfileResponse>() {
            @Override
            public void onResponse(Call<RegisterProfileResponse> call, final Response<RegisterProfileResponse> responseData) {
                if(responseData.body() != null)
                {
                    // Parsing and DAO inserts are moved off the callback thread. Because of that,
                    // results are published with postValue rather than setValue.
                    BackgroundTaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean responseWithData = false;
                            ProfileRegistrationResponse[] registrationResponseList = responseData.body().getProfileRegistrationResponseArray();
                            if(registrationResponseList!=null && registrationResponseList.length>0)
                            {
                                ProfileRegistrationResponse profileResult;
                                for(ProfileRegistrationResponse profileRegistrationResponse : registrationResponseList)
                                {
                                    // Every profile whose settings contain fromScreen is posted.
                                    // If several match before the main thread runs, LiveData keeps
                                    // only the last posted value.
                                    if(profileRegistrationResponse.getProfileSettings().containsKey(fromScreen))
                                    {
                                        profileResult = profileRegistrationResponse;
                                        responseWithData = true;
                                        // The posted object is the same instance whose DOB is
                                        // rewritten just below, so an observer may see either the
                                        // old or the converted date.
                                        profileResponse.postValue(profileResult);
                                    }
                                    if(profileRegistrationResponse.getDOB() != null)
                                    {
                                        // Normalises the date before storage. For example,
                                        // "05-01-2020" is stored as "2020-01-05".
                                        profileRegistrationResponse.setDOB(getDOBConversion(profileRegistrationResponse.getDOB()));
                                    }
                                    // Every returned profile is inserted, whether or not it
                                    // matched fromScreen.
                                    mUserProfileDao.insert(profileRegistrationResponse);
                                }
                            }
                            // Null reaches observers when the array is null or empty, or when no
                            // profile had the fromScreen key.
                            if (!responseWithData) {
                                profileResponse.postValue(null);
                            }
                        }
                    });
                }
            }
            @Override
            public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {
                String msg = "error:" + call;
                Timber.d(msg);
                // setValue is used here without a background hop because Retrofit on Android
                // delivers callbacks on the main thread.
                profileResponse.setValue(null);
            }
        });

        return profileResponse;

    }

    /**
     * Gets the user profile info
     */
    public LiveData<ProfileRegistrationResponse> getUserProfile(String uuidToken, final String fromScreen) {

        // Same flow as registerUser but with no request body. Every profile in the reply is
        // cached, and the one matching fromScreen is posted, or null.
        MutableLiveData<ProfileRegistrationResponse> data = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(mApplication);
        headers.put("X-Auth-Token", uuidToken);
        Call<RegisterProfileResponse> response = mHubbleService.getUserProfile(
                EndPointV1.REGISTER_PROFILE, headers);
        response.enqueue(new Callback<RegisterProfileResponse>() {
            @Override
            public void onResponse(Call<RegisterProfileResponse> call, final Response<RegisterProfileResponse> responseData) {
                if(responseData.body()!=null)
                {
                    BackgroundTaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean responseWithData = false;
                            ProfileRegistrationResponse[] registrationResponseList = responseData.body().getProfileRegistrationResponseArray();
                            if(registrationResponseList!=null && registrationResponseList.length>0)
                            {
                                ProfileRegistrationResponse profileResult;
                                for(ProfileRegistrationResponse profileRegistrationResponse : registrationResponseList)
                                {
                                    if(profileRegistrationResponse.getProfileSettings().containsKey(fromScreen))
                                    {
                                        profileResult = profileRegistrationResponse;
                                        responseWithData = true;
                                        data.postValue(profileResult);
                                    }
                                    if (profileRegistrationResponse.getDOB() != null) {
                                        profileRegistrationResponse.setDOB(getDOBConversion(profileRegistrationResponse.getDOB()));
                                    }
                                    mUserProfileDao.insert(profileRegistrationResponse);
                                }
                            }
                            if (!responseWithData) {
                                data.postValue(null);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {
                Timber.d("error: %s", call);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * Turns a dd-MM-yyyy date into yyyy-MM-dd and leaves anything else as given. Any failure is
     * swallowed and the input comes back unchanged: "abc" returns "abc", and null returns null,
     * because matches throws and the catch returns the null argument.
     */
    public String getDOBConversion(String DOBString) {
        try {
            if (!DOBString.matches(NEW_FORMAT_REGEX)) { //Checking to verify DOB String is in old format or new
                // The formats are built on every call, so the background tasks that call this
                // never share a SimpleDateFormat instance. SimpleDateFormat is lenient by default,
                // so "31-02-2020" becomes "2020-03-02".
                SimpleDateFormat oldDOBFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat newDOBFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // parse reads only a leading date, so "05-01-2020xyz" still yields "2020-01-05".
                Date d = oldDOBFormat.parse(DOBString);
                DOBString = newDOBFormat.format(d);
            }
        } catch (Exception ignored) { }
        return DOBString;
    }

    /**
     * Updates the user profile info.
     */
    public LiveData<ProfileRegistrationResponse> updateUserProfile( RegisterProfile registerProfile, final String hubbleUuid, String uuidToken, final String fromScreen) {

        MutableLiveData<ProfileRegistrationResponse> profileResponse = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(mApplication);
        headers.put("X-Auth-Token", uuidToken);
        Timber.d("Sending request:devices/events");
        // The profile path comes from formatting hubbleUuid into the UPDATE_REGISTER_PROFILE
        // template with the English locale.
        Call<RegisterProfileResponse> response = mHubbleService.updateHubbleUserProfile(String.format(Locale.ENGLISH, EndPointV3.UPDATE_REGISTER_PROFILE, hubbleUuid), headers, registerProfile);

        response.enqueue(new Callback<RegisterProfileResponse>() {
            @Override
            public void onResponse(Call<RegisterProfileResponse> call, final Response<RegisterProfileResponse> responseData) {
                if(responseData.body() != null)
                {
                    BackgroundTaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            boolean responseWithData = false;
                            ProfileRegistrationResponse profileResult;
                            ProfileRegistrationResponse[] registrationResponseList = responseData.body().getProfileRegistrationResponseArray();
                            if(registrationResponseList!=null && registrationResponseList.length>0)
                            {
                                for(ProfileRegistrationResponse profileRegistrationResponse : registrationResponseList)
                                {
                                    // Unlike the other callbacks, null entries in the array are
                                    // skipped here, both for matching and for the insert below.
                                    if(profileRegistrationResponse!=null && profileRegistrationResponse.getProfileSettings().containsKey(fromScreen))
                                    {
                                        profileResult = profileRegistrationResponse;
                                        responseWithData = true;
                                        profileResponse.postValue(profileResult);
                                    }
                                    if(profileRegistrationResponse!=null)
                                    {
                                        if(profileRegistrationResponse.getDOB() != null)
                                        {
                                            profileRegistrationResponse.setDOB(getDOBConversion(profileRegistrationResponse.getDOB()));
                                        }
                                        mUserProfileDao.insert(profileRegistrationResponse);
                                    }
                                }
                            }
                            // Null is posted when no non-null profile held the fromScreen key.
                            if(!responseWithData)
                            {
                                profileResponse.postValue(null);
                            }
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<RegisterProfileResponse> call, Throwable t) {
                String msg = "error:" + call;
                Timber.d(msg);
                profileResponse.setValue(null);
            }
        });

        return profileResponse;
    }

    /**
     * Deletes the user profile.
     */
    public LiveData<Boolean> deleteUserProfile(String uuidToken, UUID profileId) {

        MutableLiveData<Boolean> profileResponse = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(mApplication);
        headers.put("X-Auth-Token", uuidToken);
        // The UUID is formatted into the same template used for updates, so deleting and updating
        // address the same profile path.
        Call<ResponseBody> response = mHubbleService.deleteUserProfile(String.format(Locale.ENGLISH, EndPointV3.UPDATE_REGISTER_PROFILE, profileId), headers);
        response.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any 2xx reply yields true, and any other status yields false. The local profile
                // table is not changed by this method.
                profileResponse.setValue(response.isSuccessful());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Timber.d("error: %s", call);
                profileResponse.setValue(false);
            }
        });

        return profileResponse;
    }

    /**
     * Returns the NetworkBoundResource pipeline as LiveData of Resource. The overrides decide
     * whether cached rows are enough for fromScreen, how the reply is fetched, and how it replaces
     * the table.
     */
    public LiveData<Resource<RegisterProfileResponse>> getUserProfileLiveData(@NonNull final String uuidToken, final String fromScreen, final boolean needsRefresh) {
        return new NetworkBoundResource<RegisterProfileResponse, RegisterProfileResponse>(mAppExecutors) {
            @Override
            public void saveCallResult(@NonNull RegisterProfileResponse item) {
                // The table is cleared only when the reply holds at least one profile. A null or
                // empty reply leaves the cached rows in place.
                ProfileRegistrationResponse[] registrationResponses = item.getProfileRegistrationResponseArray();
                if(registrationResponses != null && registrationResponses.length > 0) {
                    mUserProfileDao.deleteUserProfile();
                    for (int i = 0; i < registrationResponses.length; i++) {
                        ProfileRegistrationResponse profileRegistrationResponse = registrationResponses[i];
                        // Each profile's DOB goes through the same conversion as in the callbacks
                        // before it is inserted.
                        if(profileRegistrationResponse.getDOB() != null) {
                            profileRegistrationResponse.setDOB(getDOBConversion(profileRegistrationResponse.getDOB()));
                        }
                        mUserProfileDao.insert(profileRegistrationResponse);
                    }
                }
            }

            @Override
            public boolean shouldFetch(@Nullable RegisterProfileResponse data) {
                // A fetch is forced when the cache is missing or empty, or when needsRefresh is
                // true. The empty object that loadFromDb emits for an empty table has a null
                // array, so it always falls into this case.
                if(data == null || needsRefresh || data.getProfileRegistrationResponseArray() == null || data.getProfileRegistrationResponseArray().length == 0) {
                    return true;
                }
                // With cached rows, one profile holding fromScreen is enough to skip the network.
                // For example, two cached profiles with neither containing "home" return true for
                // fromScreen "home".
                for (ProfileRegistrationResponse response : data.getProfileRegistrationResponseArray()) {
                    if (response != null && response.getProfileSettings() != null && response.getProfileSettings().containsKey(fromScreen)) {
                        return false;
                    }
                }
                return true;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<RegisterProfileResponse>> createCall() {
                // Headers are rebuilt on each fetch, so the token captured from the caller is sent
                // with every request.
                Map<String, String> headers = AppConfig.buildHeaders(mApplication);
                headers.put("X-Auth-Token", uuidToken);
                return mHubbleService.getNewLiveDataUserProfile(EndPointV3.REGISTER_PROFILE, headers);
            }

            @Override
            @NonNull
            public LiveData<RegisterProfileResponse> loadFromDb() {
                MediatorLiveData<RegisterProfileResponse> registerProfileResponseMutableLiveData = new MediatorLiveData<>();
                // addSource and setValue both require the main thread, so loadFromDb must be
                // called from it. An empty table still emits a non-null response object.
                registerProfileResponseMutableLiveData.addSource(mUserProfileDao.getAllRegisterProfileInfo(), new Observer<ProfileRegistrationResponse[]>() {
                    @Override
                    public void onChanged(ProfileRegistrationResponse[] userRegisterInfos) {
                        // A non-empty result is wrapped in a fresh RegisterProfileResponse.
                        // Otherwise the emitted object has no array set, which shouldFetch treats
                        // as an empty cache.
                        if(userRegisterInfos != null && userRegisterInfos.length > 0) {
                            RegisterProfileResponse registerProfileResponse = new RegisterProfileResponse();
                            registerProfileResponse.setProfileRegistrationResponseArray(userRegisterInfos);
                            registerProfileResponseMutableLiveData.setValue(registerProfileResponse);
                        } else {
                            RegisterProfileResponse registerProfileResponse = new RegisterProfileResponse();
                            registerProfileResponseMutableLiveData.setValue(registerProfileResponse);
                        }
                    }
                });
                return registerProfileResponseMutableLiveData;
            }
        }.asLiveData();
    }

    /**
     * Removes every profile row on the executor and returns at once. Observers of the table see
     * the change only once the task has run.
     */
    public void logout()
    {
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mUserProfileDao.deleteUserProfile();
            }
        });
    }
}
