/*
 * Fetches the bootstrap server details and caches them in two places: an encrypted JSON copy in
 * secure shared preferences and a row in the account database. A NetworkBoundResource drives the
 * flow. It reads the cached row through the DAO, uses shouldFetch to decide whether to call the
 * bootstrap endpoint, and hands a fetched response to saveCallResult. setBootstrapServer
 * separately writes parts of a parsed URL into the shared interceptor.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.BootStrapService;
import com.jalbebex.sdk.model.restapi.EndPointV6;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;

import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import app.config2.AppConfig;
import app.core.AppExecutors;
import app.tls.KeyStoreCrypto;
import app.database.AuthHeaderInterceptor;
import app.securestore.SecureSharedPreferences;
import okhttp3.HttpUrl;

public class BootStrapRepository {

    public BootStrapService mBootStrapService;
    public AccountDao mAccountDao;
    public AppExecutors mAppExecutors;
    public HubbleDb mHubbleDb;
    public Application mApplication;
    public SecureSharedPreferences mPersistentSharedPrefUtil;
    public AuthHeaderInterceptor mHostSelectionInterceptor;

    @Inject
    public BootStrapRepository(BootStrapService bootStrapService, AccountDao accountDao,
                               AppExecutors appExecutors, HubbleDb hubbleDb, Application application, SecureSharedPreferences preferences, AuthHeaderInterceptor hostSelectionInterceptor) {


        mBootStrapService = bootStrapService;
        mAccountDao = accountDao;
        mAppExecutors = appExecutors;
        mHubbleDb = hubbleDb;
        mApplication = application;
        mPersistentSharedPrefUtil = preferences;
        mHostSelectionInterceptor = hostSelectionInterceptor;
    }

    /**
     * Convenience overload that passes staging as false.
     */
    public LiveData<Resource<BootStrapURLResponse>> getBootStrapServerDetails(boolean forceRefresh) {
        return getBootStrapServerDetails(forceRefresh, false);
    }

    // Points the interceptor at the given bootstrap server
    public void setBootstrapServer(String bootstrapServer) {
        // Throws NullPointerException if no interceptor was injected, before the URL is parsed.
        AuthHeaderInterceptor authHeaderInterceptor = Objects.requireNonNull(mHostSelectionInterceptor);

        // HttpUrl.get throws IllegalArgumentException for a string that is not a well-formed http
        // or https URL. Both lines parse the same string, so they either both succeed or the first
        // throws and neither interceptor field is changed.
        authHeaderInterceptor.accessToken = HttpUrl.get(bootstrapServer).host();
        authHeaderInterceptor.deviceId = HttpUrl.get(bootstrapServer).scheme();

    }

    public LiveData<Resource<BootStrapURLResponse>> getBootStrapServerDetails(boolean forceRefresh, boolean staging) {

        // Both type arguments are BootStrapURLResponse, so the network result is cached as
        // received, with no mapping step.
        return new NetworkBoundResource<BootStrapURLResponse, BootStrapURLResponse>(
                mAppExecutors) {
            @NonNull
            @Override
            public LiveData<BootStrapURLResponse> loadFromDb() {
                return mAccountDao.getBootStrapURLResponse();
            }

            @Override
            public void saveCallResult(@NonNull BootStrapURLResponse item) {

                Gson gson = new Gson();
                SecureSharedPreferences.SecureEditor editor = mPersistentSharedPrefUtil.editor;
                String userData = gson.toJson(item);
                // The whole response is serialised to JSON and encrypted with the app key, so only
                // ciphertext is stored under prefs.bootstrap_response.
                String encyptedUserData = KeyStoreCrypto.encrypt(mPersistentSharedPrefUtil.appKey, userData);
                editor.prefsEditor.putString("prefs.bootstrap_response", encyptedUserData);
                editor.commit();
                // Stored bootstrap details are deleted before the insert so the database reflects
                // only this response and not earlier ones.
                mAccountDao.deleteBootStrapDetails();
                mAccountDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable BootStrapURLResponse data) {
                // Fetches when nothing is cached or the caller forces it. For example, with a
                // cached row and forceRefresh false, the cached value is served and no network
                // call is made.
                return data == null || forceRefresh;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<BootStrapURLResponse>> createCall() {
                // Headers are rebuilt from the application on every call rather than being held by
                // the repository.
                Map<String, String> headers = AppConfig.buildHeaders(mApplication);
                return mBootStrapService.getBootStrapDetail(EndPointV6.BOOTSTRAP_URL_ENDPOINT, headers);
            }
        }.asLiveData();
    }


}
