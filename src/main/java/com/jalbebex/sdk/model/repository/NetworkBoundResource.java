/*
 * Loads data that lives in a local database and may be refreshed from the network, and reports
 * progress as one LiveData of Resource. The constructor emits loading, reads the database once and
 * asks shouldFetch whether the cached value is enough. If it is, database values are republished
 * as success. If not, cached data shows as loading while createCall runs. On success the processed
 * body is saved on the single-thread executor and then reloaded from the database as success; on
 * failure the cached data is republished as error.
 */
package com.jalbebex.sdk.model.repository;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.core.AppExecutors;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.ApiResponse;

public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors appExecutors;

    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
        // Emits loading with no data before any source is attached; because this is setValue, the
        // constructor must run on the main thread.
        setLoadingResult(null);

        // first read from the database
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource,
                data -> onDbLoaded(dbSource, data));
    }

    private void onDbLoaded(LiveData<ResultType> dbSource, ResultType data) {
        // The first database emission only chooses the path. The source is removed before it is
        // added again because MediatorLiveData rejects adding the same source with a different
        // observer.
        result.removeSource(dbSource);
        if (shouldFetch(data)) {
            fetchFromNetwork(dbSource);
        } else {
            result.addSource(dbSource,
                    newData -> setInitialSuccessResult(newData));
        }
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> networkResponse = createCall();
        // emit the cached data as loading while the network call runs
        result.addSource(dbSource,
                newData -> setLoadingResult(newData));

        result.addSource(networkResponse, response -> handleFetchResult(dbSource, networkResponse, response));
    }

    private void setLoadingResult(ResultType data) {
        result.setValue(Resource.loading(data));
    }

    private void saveAndPostResponse(ApiResponse<RequestType> response) {
        saveCallResult(processResponse(response));
        // saveCallResult runs on the single-thread executor; the reload is posted back to the main
        // thread because addSource and setValue must run there.
        appExecutors.mainThreadExecutor.execute(() -> reloadFromDbAfterFetch(response));
    }

    private void setSuccessResult(ApiResponse<RequestType> response, ResultType data) {
        // Success after a fetch carries the response's headers and status code, while
        // setInitialSuccessResult marks cache-only data with null headers and code -1.
        result.setValue(Resource.success(data, response.headers, response.code));
    }

    private void setInitialSuccessResult(ResultType data) {
        result.setValue(Resource.success(data, null, -1));
    }

    private void reloadFromDbAfterFetch(ApiResponse<RequestType> response) {
        //now read from Db
        result.addSource(loadFromDb(),
                newData -> setSuccessResult(response, newData));
    }

    private void setErrorResult(ApiResponse<RequestType> response, ResultType data) {
        result.setValue(Resource.error(response.errorMessage, data, response.headers, response.code));
    }

    private void handleFetchResult(LiveData<ResultType> dbSource, LiveData<ApiResponse<RequestType>> liveData, ApiResponse<RequestType> response) {
        // Both sources are detached first, so no loading value can arrive after the outcome is
        // known.
        result.removeSource(dbSource);
        result.removeSource(liveData);
        if (response.isSuccessful()) {
            appExecutors.singleThreadExecutor.execute(() -> saveAndPostResponse(response));
        } else {
            onFetchFailed(response);
            // The cached data is still published on failure, wrapped as error with the response's
            // message, headers and code.
            result.addSource(dbSource,
                    newData -> setErrorResult(response, newData));
        }
    }

    public void onFetchFailed(ApiResponse<RequestType> response) {
    }

    @WorkerThread
    public RequestType processResponse(ApiResponse<RequestType> response) {
        return response.body;
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }


    @WorkerThread
    public abstract void saveCallResult(@NonNull RequestType item);

    @MainThread
    public abstract boolean shouldFetch(@Nullable ResultType data);

    @NonNull
    @MainThread
    public abstract LiveData<ResultType> loadFromDb();

    @NonNull
    @MainThread
    public abstract LiveData<ApiResponse<RequestType>> createCall();
}
