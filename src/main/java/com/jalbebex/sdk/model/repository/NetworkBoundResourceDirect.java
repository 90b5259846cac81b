/*
 * Joins a database-backed LiveData with at most one network fetch and exposes the combined state
 * as Resource values through asLiveData. The constructor emits loading, then waits for the first
 * database value, and shouldFetch picks between streaming cached rows as success or calling
 * createCall. While the call runs, cached rows are re-emitted as loading. A non-null reply is
 * passed through processResponse and saveCallResult on the single-thread executor, after which
 * loadFromDb is observed again on the main thread with status 200. loadFromDb runs inside this
 * constructor, before any subclass fields are initialised.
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

import java.net.HttpURLConnection;

public abstract class NetworkBoundResourceDirect<ResultType, RequestType> {

    private final AppExecutors mAppExectors;

    private final MediatorLiveData<Resource<ResultType>> mResult = new MediatorLiveData<>();

    @MainThread
    public NetworkBoundResourceDirect(AppExecutors appExecutors) {
        this.mAppExectors = appExecutors;
        // Emitting loading before touching the database gives observers a state at once.
        setLoadingResult(null);

        // first read from the database
        LiveData<ResultType> dbSource = loadFromDb();
        mResult.addSource(dbSource,
                data -> onDbLoaded(dbSource, data));
    }

    private void onDbLoaded(LiveData<ResultType> dbSource, ResultType data) {
        // Removing the source first means the first database value is acted on only once; later
        // values reach only the observer re-added below.
        mResult.removeSource(dbSource);
        if (shouldFetch(data)) {
            fetchFromNetwork(dbSource);
        } else {
            mResult.addSource(dbSource,
                    newData -> setInitialSuccessResult(newData));
        }
    }

    private void fetchFromNetwork(final LiveData<ResultType> dbSource) {
        LiveData<RequestType> networkResponse = createCall();
        // emit the cached data as loading while the network call runs
        mResult.addSource(dbSource,
                newData -> setLoadingResult(newData));

        mResult.addSource(networkResponse, response -> handleFetchResult(dbSource, networkResponse, response));
    }

    private void setLoadingResult(ResultType data) {
        mResult.setValue(Resource.loading(data));
    }

    private void saveAndPostResponse(RequestType response) {
        saveCallResult(processResponse(response));
        // addSource must be called on the main thread, so the reload is posted there after the
        // worker-thread save.
        mAppExectors.mainThreadExecutor.execute(() -> reloadFromDbAfterFetch());
    }

    private void setSuccessResult(ResultType data) {
        mResult.setValue(Resource.success(data, null, HttpURLConnection.HTTP_OK));
    }

    private void setInitialSuccessResult(ResultType data) {
        // -1 marks success served from the cache without any network status.
        mResult.setValue(Resource.success(data, null, -1));
    }

    private void reloadFromDbAfterFetch() {
        //now read from Db
        mResult.addSource(loadFromDb(),
                newData -> setSuccessResult(newData));
    }

    private void handleFetchResult(LiveData<ResultType> dbSource, LiveData<RequestType> liveData, RequestType response) {
        mResult.removeSource(dbSource);
        mResult.removeSource(liveData);
        // A null payload counts as failure: onFetchFailed runs, then the cached data is emitted as
        // an error with no message, headers or status (-1).
        if (response != null) {
            mAppExectors.singleThreadExecutor.execute(() -> saveAndPostResponse(response));
        } else {
            onFetchFailed();
            mResult.addSource(dbSource,
                    newData -> mResult.setValue(Resource.error(null, newData, null, -1)));
        }
    }

    /**
     * No-op hook for subclasses; runs on the main thread before the cached error is emitted.
     */
    public void onFetchFailed() {
    }

    @WorkerThread
    public RequestType processResponse(RequestType response) {
        return response;
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return mResult;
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
    public abstract LiveData<RequestType> createCall();
}
