/*
 * Manages MideNix profile records by pairing HTTP calls on HubbleService with writes to the local
 * MideNixDao. It also stores measurement unit preferences fetched through MeasurementRepository.
 * Each network method adds the caller's auth token to the header map from AppConfig.buildHeaders,
 * enqueues a Retrofit call, and returns a MutableLiveData at once, before the call completes; the
 * outcome arrives in it later. On success the server's result is mirrored into the DAO on an
 * AsyncTask background thread, so the cache changes only after the LiveData has been set. Rx
 * subscriptions for measurement preferences are collected in one CompositeDisposable, which
 * clearRepoInstance disposes.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.model.db.MideNixDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.MideNixNameIdData;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.EndPointV3;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementKeyValue;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementRequest;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.norlera.MeasurementServerData;
import com.jalbebex.sdk.model.vo.response.norlera.MeasurementValue;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import app.config2.AppConfig;
import app.core.AppExecutors;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class MideNixRepository {

    public HubbleService mHubbleService;
    public MideNixDao mMideNixDao;
    public AppExecutors mAppExecutors;
    public HubbleDb hubbleDb;
    public Application application;
    /**
     * Holds the subscriptions made by getMeasurementPref and insertMeasurementPref. Once
     * clearRepoInstance has disposed it, RxJava disposes any later subscription added here
     * immediately, so those two calls do nothing useful after clearing.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public MeasurementRepository mMeasurementRepository;

    /**
     * Dependencies arrive through javax.inject constructor injection; the fields are public and
     * not final, so replacing one changes every later call made by this instance.
     */
    @Inject
    public MideNixRepository(HubbleService hubbleService,
                                 MideNixDao userDao,
                                 AppExecutors appExecutors,
                                 HubbleDb hubbleDb,
                                 Application application,
                                 MeasurementRepository measurementRepository) {
        this.mHubbleService = hubbleService;
        this.mMideNixDao = userDao;
        this.mAppExecutors = appExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.mMeasurementRepository = measurementRepository;
    }

    /**
     * shouldFetch ignores the cached value and returns force, so whether a network request happens
     * is decided by the caller's flag alone, not by whether a row for mideNixId is already cached.
     */
    public LiveData<Resource<MideNix>> getMideNix(final String authToken,
                                                          @NonNull final UUID mideNixId,
                                                          final boolean force) {
        return new NetworkBoundResource<MideNix, MideNix>(mAppExecutors) {
            @Override
            public void saveCallResult(@NonNull MideNix item) {
                // The server's copy is written through the same insert used by the create and
                // update paths, so all three keep one cached row per profile.
                mMideNixDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable MideNix data) {
                return force;
            }

            @NonNull
            @Override
            public LiveData<MideNix> loadFromDb() {
                return mMideNixDao.getMideNixById(mideNixId);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<MideNix>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                // The endpoint template is filled with the UUID using Locale.ENGLISH, so the
                // formatted path does not depend on the device locale.
                return mHubbleService.getMideNix(String.format(Locale.ENGLISH,
                        EndPointV1.GET_BABY_PROFILE,
                        mideNixId),
                        headers);
            }
        }.asLiveData();

    }

    /**
     * Reads only the local DAO and makes no network call, so a profile that was never fetched or
     * created on this device is absent here.
     */
    public Single<MideNix> getMideNixById(@NonNull final UUID mideNixId) {

        return mMideNixDao.getMideNixByUId(mideNixId);
    }

    public Single<List<MideNixNameIdData>> getAllProfileIdName() {
        return mMideNixDao.getAllProfileIdName();
    }

    public Single<List<UUID>> getAllProfileId() {
        return mMideNixDao.getAllProfileId();
    }

    /**
     * The returned LiveData later holds the server's created profile, or null when the request
     * fails or the server answers with a non-2xx status, so callers treat null as failure.
     */
    public LiveData<MideNix> createMideNix(final String authToken, MideNix mideNix) {
        final MutableLiveData<MideNix> addProfile = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        mHubbleService.createMideNix(EndPointV1.CREATE_BABY_PROFILE,
                headers,
                mideNix).enqueue(new Callback<MideNix>() {
            @Override
            public void onFailure(Call<MideNix> call, Throwable t) {
                // Retrofit delivers these callbacks on the Android main thread, which is why
                // setValue rather than postValue is used here.
                addProfile.setValue(null);
            }

            @Override
            public void onResponse(Call<MideNix> call,
                                   Response<MideNix> response) {
                if (response.isSuccessful()) {
                    final MideNix profile = response.body();
                    addProfile.setValue(profile);
                    // AsyncTask.execute moves the DAO insert off the main thread onto a shared
                    // background executor. Because the LiveData is set first, an observer may see
                    // the result before the cache holds it.
                    AsyncTask.execute(() -> cacheCreatedProfile(profile));
                } else {
                    addProfile.setValue(null);
                }

            }
        });
        return addProfile;
    }

    private void cacheCreatedProfile(MideNix profile) {
        mMideNixDao.insert(profile);
    }

    /**
     * The caller gets only true or false; on a 2xx response the profile the server returns is
     * written to the cache rather than handed back.
     */
    public LiveData<Boolean> updateMideNix(String authToken,
                                               final UUID mideNixId,
                                               MideNix mideNix) {
        final MutableLiveData<Boolean> updateProfile = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        mHubbleService.updateMideNix(String.format(Locale.ENGLISH,
                        EndPointV1.UPDATE_BABY_PROFILE,
                        mideNixId),
                headers,
                mideNix).enqueue(new Callback<MideNix>() {
            @Override
            public void onFailure(Call<MideNix> call, Throwable t) {
                updateProfile.setValue(false);
            }

            @Override
            public void onResponse(Call<MideNix> call,
                                   Response<MideNix> response) {
                if (response.isSuccessful()) {
                    final MideNix profile = response.body();
                    updateProfile.setValue(true);
                    AsyncTask.execute(() -> cacheUpdatedProfile(profile));
                } else {
                    updateProfile.setValue(false);
                }

            }
        });
        return updateProfile;
    }

    private void cacheUpdatedProfile(MideNix profile) {
        mMideNixDao.insert(profile);
    }

    /**
     * On a 2xx response the cached row for mideNixId is removed in the background; on a failure or
     * any other status the cache is left untouched and false is set.
     */
    public LiveData<Boolean> deleteMideNix(String authToken,
                                               final UUID mideNixId) {
        final MutableLiveData<Boolean> deleteProfile = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        mHubbleService.deleteMideNix(String.format(Locale.ENGLISH,
                        EndPointV1.DELETE_BABY_PROFILE,
                        mideNixId),
                headers).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                deleteProfile.setValue(false);
            }

            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    deleteProfile.setValue(true);
                    AsyncTask.execute(() -> deleteCachedProfile(mideNixId));
                } else {
                    deleteProfile.setValue(false);
                }

            }
        });
        return deleteProfile;
    }

    private void deleteCachedProfile(UUID profile) {
        mMideNixDao.deleteProfile(profile);
    }

    /**
     * The LiveData receives a value in every branch: the server list when a body arrives,
     * otherwise the list currently stored in the DAO, whether the request failed outright or came
     * back without a body.
     */
    public LiveData<List<MideNix>> fetchAllMideNix(String authToken) {
        final MutableLiveData<List<MideNix>> mideNix = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        Timber.d("Sending request:devices/events");
        mHubbleService
                .getAllMideNix(EndPointV1.GET_ALL_BABY_PROFILES,
                        headers)
                .enqueue(new Callback<List<MideNix>>() {
                    @Override
                    public void onFailure(@NonNull Call<List<MideNix>> call,
                                          Throwable t) {
                        Timber.d("error:" + call);
                        // Fall back to the profiles cached in the database
                        AsyncTask.execute(() -> postCachedProfilesOnFailure(mideNix));
                    }

                    @Override
                    public void onResponse(@NonNull Call<List<MideNix>> call,
                                           @NonNull Response<List<MideNix>> response) {
                        Timber.d("response received for events");
                        // Success is judged by a non-null body rather than by isSuccessful. For an
                        // error status Retrofit leaves the body null, so the else branch falls
                        // back to the cache.
                        if (response.body() != null) {
                            Timber.d(response.raw().message());
                            mideNix.setValue(response.body());
                            // Replace the cached profiles with the fetched ones
                            AsyncTask.execute(() -> storeProfilesOnResponse(response.body()));
                        } else {
                            if (response.errorBody() != null) {
                                Timber.d("error: " + response.errorBody());
                            }
                            // The DAO read here is synchronous and runs on a background thread,
                            // hence postValue instead of setValue.
                            AsyncTask.execute(() -> postCachedProfilesOnResponse(mideNix));
                        }
                    }
                });
        return mideNix;
    }

    /**
     * Clearing the table before inserting makes profiles deleted on the server disappear locally;
     * between the two calls a reader can see an empty table.
     */
    private void storeProfilesOnResponse(List<MideNix> response) {
        mMideNixDao.deleteAll();
        mMideNixDao.insertAll(response);
    }

    /**
     * Used when the request itself fails; postCachedProfilesOnResponse does the same work for a
     * response that has no body.
     */
    private void postCachedProfilesOnFailure(MutableLiveData<List<MideNix>> mideNixMutableLiveData) {

        mideNixMutableLiveData.postValue(mMideNixDao.getAllProfileList());
    }

    private void postCachedProfilesOnResponse(MutableLiveData<List<MideNix>> mideNixMutableLiveData) {
        mideNixMutableLiveData.postValue(mMideNixDao.getAllProfileList());
    }

    /**
     * Reads only the cache; fetchAllMideNix is what refreshes the table from the server.
     */
    public LiveData<List<MideNix>> getAllMideNixFromDB() {
        return mMideNixDao.getAllProfile();
    }

    /**
     * Uploads the file at imagePath as a multipart form to the profile's image endpoint and sets
     * true only for a 2xx response; the cached profile is not changed.
     */
    public LiveData<Boolean> uploadMideNixImage(final String imagePath,
                                                    String authToken,
                                                    UUID profileId) {
        final MutableLiveData<Boolean> uploadImage = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(application);
        // Multipart request: the content type is set by the body itself
        headers.remove("Content-Type");
        headers.put("X-Auth-Token", authToken);

        MultipartBody.Part body;
        body = MultipartBody.Part.createFormData("file", imagePath, RequestBody.create(MediaType.parse("image/*"), new File(imagePath)));

        MultipartBody.Part deviceId = MultipartBody.Part.createFormData("device_id", "123");
        MultipartBody.Part timestamp = MultipartBody.Part.createFormData("timestamp", "123");

        mHubbleService
                .uploadMideNixImage(String.format(Locale.ENGLISH,
                                EndPointV3.UPLOAD_PROFILE_IMAGE_URI,
                                profileId),
                        headers,
                        deviceId,
                        timestamp,
                        body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onFailure(@NonNull Call<ResponseBody> call,
                                  Throwable t) {
                uploadImage.setValue(false);
            }

            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    uploadImage.setValue(true);
                } else {
                    uploadImage.setValue(false);
                }
            }
        });

        return uploadImage;
    }

    /**
     * Disposes the shared CompositeDisposable, cancelling pending measurement-preference requests;
     * Retrofit calls already enqueued and the DAO are not affected.
     */
    public void clearRepoInstance() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Returns before the rows are deleted because the delete runs on an AsyncTask background
     * thread, so a read made right after may still see the old profiles.
     */
    public void deleteAll() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                mMideNixDao.deleteAll();
            }
        });
    }


    /**
     * Fetches measurement preferences for macId and writes them through SDKSharedPreferenceHelper.
     * Subscription and callbacks both run on the io scheduler, so none of this work touches the
     * main thread; errors are only logged.
     */
    public void getMeasurementPref(final String macId) {
        final Disposable disposable = mMeasurementRepository.getMeasurementUserPref(macId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(MideNixRepository::applyMeasurementPref, MideNixRepository::logMeasurementPrefError);
        mCompositeDisposable.add(disposable);
    }


    /**
     * Sends one key-value pair wrapped in a MeasurementRequest and only logs the result. Local
     * preferences are not updated here, so the stored values change only when getMeasurementPref
     * runs again.
     */
    public void insertMeasurementPref(final String macId, MeasurementKeyValue keyValue) {
        MeasurementRequest measurementRequest = new MeasurementRequest(keyValue);
        final Disposable disposable =
                mMeasurementRepository.addMeasurementUserPref(macId, measurementRequest)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(MideNixRepository::onInsertMeasurementPrefSuccess, MideNixRepository::onInsertMeasurementPrefError);
        mCompositeDisposable.add(disposable);
    }


    /**
     * Only four keys, matched case-insensitively, are stored. Weight, Volume and unit_pref keep
     * the server's spelling, while any spelling of Length is normalised to "Length" so the lookup
     * below finds it.
     */
    private static void applyMeasurementPref(MeasurementServerData data) {
        List<MeasurementValue> measurementValues = data.getMeasurementValues();
        for (MeasurementValue measurementValue : measurementValues) {
            if (measurementValue.mKey.equalsIgnoreCase("Weight")
                    || measurementValue.mKey.equalsIgnoreCase("Volume")
                    || measurementValue.mKey.equalsIgnoreCase("Length")
                    || measurementValue.mKey.equalsIgnoreCase("unit_pref")) {
                SDKSharedPreferenceHelper.
                        getInstance().
                        putString(measurementValue.mKey.equalsIgnoreCase("Length") ? "Length" : measurementValue.mKey, measurementValue.mValue);
            }
        }

        // The length unit decides whether the metric or the standard system is used
        final String length = SDKSharedPreferenceHelper
                .getInstance().getString("Length", "cm");
        // Any unit_pref the server sent is overwritten here. For example, a server value Length=in
        // gives length "in", so unit_pref becomes standard; if no Length was ever stored, the
        // default "cm" yields metric. The comparison ignores case, so "CM" also gives metric.
        if (length.equalsIgnoreCase("cm")) {
            SDKSharedPreferenceHelper
                    .getInstance()
                    .putString("unit_pref", "metric");
        } else {
            SDKSharedPreferenceHelper
                    .getInstance()
                    .putString("unit_pref", "standard");
        }
    }

    /**
     * Only logs; the server's reply is not written to preferences.
     */
    private static void onInsertMeasurementPrefSuccess(MeasurementServerData measurementServerData) {
        Timber.d("MeasurementUnitAddedSuccessFully");
    }


    /**
     * A failed preference fetch is logged at debug level and otherwise ignored, leaving the
     * previously stored preferences in place.
     */
    private static void logMeasurementPrefError(final Throwable error) {
        Timber.d("Error:" + error.getMessage());
    }

    private static void onInsertMeasurementPrefError(final Throwable error) {
        Timber.d("MeasurementUnitAddition failed");
        Timber.d("Error:" + error.getMessage());
    }
}
