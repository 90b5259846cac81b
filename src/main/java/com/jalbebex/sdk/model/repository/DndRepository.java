/*
 * Keeps a device's DND schedules in step between the server and the local DndDao table, with each
 * device keyed by its session id. Every request starts from AppConfig's base headers, adds the
 * caller's auth token, and targets DND_FOR_USER_SESSION, or DND_FOR_USER_SESSION_DELETE for
 * deletes. Read-only helpers pass DAO LiveData straight through. The void updateAllDndSchedules
 * chains three steps: a local DAO update on the executor, a one-shot read of the cached rows on
 * the main thread, and a blocking server update back on the executor whose reply is written to the
 * cache.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.db.DndDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.EndPointV7;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.UpdateDNDRequest;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import app.config2.AppConfig;
import app.core.AppExecutors;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import retrofit2.Call;
import retrofit2.Response;

/**
 * DND schedule store. LiveData methods combine server calls with the DndDao cache through
 * NetworkBoundResource. Methods returning Call hand back bare service calls and cache nothing.
 * Void methods queue DAO writes on appExecutors.singleThreadExecutor.
 */
public class DndRepository {
    public AppExecutors appExecutors;
    public Application application;

    public HubbleDb hubbleDb;
    public HubbleService hubbleService;
    public DndDao dndDao;

    /**
     * Inject the dependencies through DI
     *
     * @param hubbleService to make network calls
     * @param appExecutors  to perform tasks in background
     * @param hubbleDb      to perform DB operation
     * @param application   {@link Application} used to build the request headers
     * @param dndDao        access the DND database
     */
    @Inject
    public DndRepository(final HubbleService hubbleService,
                         final AppExecutors appExecutors,
                         final HubbleDb hubbleDb,
                         final Application application,
                         final DndDao dndDao) {
        this.hubbleService = hubbleService;
        this.appExecutors = appExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.dndDao = dndDao;
    }

    /**
     * This will fetch the list of Dnd schedules for device of
     * {@code sessionID}
     *
     * @param sessionID SessionID of the device
     */
    public LiveData<Resource<DndSessionInfo[]>> getDndSchedules(final String authToken,
                                                                final String sessionID,
                                                                final boolean isForceRefresh) {
        // The anonymous NetworkBoundResource wires four hooks: createCall builds the request,
        // loadFromDb reads this session's cached rows, shouldFetch decides whether to call, and
        // saveCallResult writes the reply into dndDao.
        return new NetworkBoundResource<DndSessionInfo[], DndSessionInfo[]>(appExecutors) {

            @NonNull
            @Override
            public LiveData<ApiResponse<DndSessionInfo[]>> createCall() {
                // AppConfig supplies the base headers on each call; put then adds the caller's
                // token, replacing any X-Auth-Token value already in that map.
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                // sessionID is not part of the request; it only scopes the cache read in
                // loadFromDb and the delete in saveCallResult.
                return hubbleService.getDndSchedule(EndPointV7.DND_FOR_USER_SESSION, headers);
            }

            @Override
            public void saveCallResult(@NonNull DndSessionInfo[] items) {
                // The session's rows are cleared before the insert so the server list replaces the
                // cache instead of merging into it, and rows removed on the server disappear
                // locally. A null or empty reply leaves the session with no cached rows at all.
                dndDao.deleteAllDndSessionsInfo(sessionID);
                if (items != null && items.length > 0) {
                    dndDao.insertAll(items);
                }
            }

            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                // Fetches when nothing is cached or when the caller forces it; for example, with
                // cached data and isForceRefresh false this returns false and only the cached rows
                // are offered.
                return (data == null) || isForceRefresh;
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDb() {
                return dndDao.getAllDndSessions(sessionID);
            }
        }.asLiveData();
    }

    public LiveData<Resource<DndSessionInfo[]>> updateDndSchedules(final DndSessionInfo[] dndSessionInfos,
                                                                   final String authToken,
                                                                   final String sessionID,
                                                                   final boolean isForceRefresh) {
        return new NetworkBoundResource<DndSessionInfo[], DndSessionInfo[]>(appExecutors) {

            @NonNull
            @Override
            public LiveData<ApiResponse<DndSessionInfo[]>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);

                // The caller's whole array is sent as one request body.
                UpdateDNDRequest deleteDNDRequest = new UpdateDNDRequest();
                deleteDNDRequest.setDndSessionInfo(dndSessionInfos);

                return hubbleService.updateDndSchedule(EndPointV7.DND_FOR_USER_SESSION, headers, deleteDNDRequest);
            }

            @Override
            public void saveCallResult(@NonNull DndSessionInfo[] items) {
                // The reply is inserted without clearing first, so cached rows that the reply
                // leaves out stay in the table.
                dndDao.insertAll(items);
            }

            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                // Depends only on the flag; unlike getDndSchedules, an empty cache does not make
                // this return true.
                return isForceRefresh;
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDb() {
                return dndDao.getAllDndSessions(sessionID);
            }
        }.asLiveData();
    }

    public Call<DndSessionInfo[]> callDndScheduleList(String authToken, String sessionId) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        // Returned unexecuted: the caller chooses execute or enqueue and handles the reply itself,
        // and nothing is written to dndDao.
        return hubbleService.getAllDndSchedule(EndPointV7.DND_FOR_USER_SESSION, headers);
    }

    /**
     * Tells whether DND is enabled for the device
     *
     * @param sessionId Session id of the Device
     * @return {@link Boolean}
     */
    public LiveData<Boolean> isDndEnabled(String sessionId) {
        return dndDao.isDndEnabled(sessionId);
    }

    /**
     * This will delete all the DND schedules of the device from the database
     *
     * @param sessionId Session id of the Device
     */
    public void deleteDndSchedules(String sessionId) {
        // Returns before the delete runs, so a read made right after this call may still see the
        // old rows.
        appExecutors.singleThreadExecutor.execute(() -> runDeleteAllDndSchedules(sessionId));
    }

    /**
     * This will insert the new dnd schedules to the database
     *
     * @param dndSessionInfos {@link DndSessionInfo[]}
     */
    public void insertDndSchedules(DndSessionInfo[] dndSessionInfos) {
        appExecutors.singleThreadExecutor.execute(() -> runInsertDndSchedules(dndSessionInfos));
    }

    /**
     * This will load the DND schedules of the device from the database
     *
     * @param sessionId Session id of the Device
     * @return {@link DndSessionInfo[]}
     */
    public LiveData<DndSessionInfo[]> getDndListFromDB(String sessionId) {
        return dndDao.getDndSessions(sessionId);
    }

    public LiveData<DndSessionInfo> getHourlyDndSessions(String sessionId) {
        return dndDao.getHourlyDndSessions(sessionId);
    }

    public LiveData<DndSessionInfo> getDndSessionsInfoPermanently(String sessionId) {
        return dndDao.getDndSessionsInfoPermanently(sessionId);
    }

    public LiveData<DndSessionInfo> getDndEnabledPermanently(String sessionId) {
        return dndDao.getDndEnabledForEver(sessionId);
    }

    public LiveData<Integer> getTotalNoOfDndSchedules(String sessionId) {
        return dndDao.getTotalNoOfDndSchedules(sessionId);
    }

    private void runInsertDndSchedules(DndSessionInfo[] dndSessionInfos) {
        dndDao.insertAll(dndSessionInfos);
    }

    private void runDeleteAllDndSchedules(String sessionId) {
        dndDao.deleteAllDndSessionsInfo(sessionId);
    }

    /**
     * Builds the same body as updateDndSchedules but returns it as an unexecuted Call;
     * sendAllDndSchedules runs it synchronously on the executor.
     */
    public Call<DndSessionInfo[]> updateDndRequest(DndSessionInfo[] dndSessionInfos,
                                                     String authToken,
                                                     String sessionID) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);

        UpdateDNDRequest deleteDNDRequest = new UpdateDNDRequest();
        deleteDNDRequest.setDndSessionInfo(dndSessionInfos);

        return hubbleService.updateDndScheduleCall(EndPointV7.DND_FOR_USER_SESSION, headers, deleteDNDRequest);
    }

    public LiveData<Resource<DndSessionInfo[]>> postDndRequest(final DNDRequest dndRequest,
                                                               final String authToken,
                                                               final String sessionID) {
        return new NetworkBoundResource<DndSessionInfo[], DndSessionInfo[]>(appExecutors) {

            @NonNull
            @Override
            public LiveData<ApiResponse<DndSessionInfo[]>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                return hubbleService.postDndRequest(EndPointV7.DND_FOR_USER_SESSION, headers, dndRequest);
            }

            @Override
            public void saveCallResult(@NonNull DndSessionInfo[] items) {
                dndDao.insertAll(items);
            }

            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                // Always true, so whatever the cache holds, the POST is still sent.
                return true;
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDb() {
                return dndDao.getAllDndSessions(sessionID);
            }
        }.asLiveData();
    }

    /**
     * Returns at once; the local update and the server update run on the executor.
     */
    public void updateAllDndSchedules(String sessionId, String authToken) {
        appExecutors.singleThreadExecutor.execute(() -> runUpdateAllDndSchedules(sessionId, authToken));
    }

    /**
     * Runs on the executor. The local update goes first so that the rows read afterwards already
     * include it.
     */
    private void runUpdateAllDndSchedules(String sessionId, String authToken) {
        dndDao.updateAllDndSchedules(sessionId);

        // The query is created only after the update has finished on this thread, so its first
        // value reflects that change.
        LiveData<DndSessionInfo[]> dbSource = dndDao.getAllDndSessions(sessionId);
        // observeForever must be called on the main thread, hence the post to the main Looper;
        // with no lifecycle owner, the observer has to remove itself.
        new Handler(Looper.getMainLooper()).post(() -> dbSource.observeForever(new Observer<DndSessionInfo[]>() {
            @Override
            public void onChanged(DndSessionInfo[] dndSessionInfos) {
                // Removing itself on the first value makes this a one-shot read, so later table
                // changes, including the insert in sendAllDndSchedules, do not trigger another
                // send.
                dbSource.removeObserver(this);
                // The network call blocks, so it goes back to the executor instead of running on
                // the main thread.
                appExecutors.singleThreadExecutor.execute(
                        () -> sendAllDndSchedules(dndSessionInfos, authToken, sessionId));
            }
        }));
    }

    private void sendAllDndSchedules(DndSessionInfo[] dndSessionInfos, String authToken, String sessionId) {
        try {
            // execute() blocks this executor thread until the reply arrives or an IOException is
            // thrown.
            Response<DndSessionInfo[]> response = updateDndRequest(dndSessionInfos, authToken, sessionId).execute();
            // Only a 2xx reply with a body updates the cache; any other status leaves the locally
            // updated rows as they are.
            if (response.isSuccessful() && response.body() != null) {
                dndDao.insertAll(response.body());
            }
        } catch (IOException e) {
            // The update is not retried here.
        }
    }

    /**
     * Unlike the void overload, the caller supplies the rows to send and no local update runs
     * first.
     */
    public LiveData<Resource<DndSessionInfo[]>> updateAllDndSchedules(final String sessionID,
                                                                      final String authToken,
                                                                      final DndSessionInfo[] dndSessionInfos) {
        return new NetworkBoundResource<DndSessionInfo[], DndSessionInfo[]>(appExecutors) {

            @NonNull
            @Override
            public LiveData<ApiResponse<DndSessionInfo[]>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);

                UpdateDNDRequest deleteDNDRequest = new UpdateDNDRequest();
                deleteDNDRequest.setDndSessionInfo(dndSessionInfos);

                return hubbleService.updateDndSchedule(EndPointV7.DND_FOR_USER_SESSION, headers, deleteDNDRequest);
            }

            @Override
            public void saveCallResult(@NonNull DndSessionInfo[] items) {
                dndDao.insertAll(items);
            }

            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                // Always true, so the passed array is sent on every call.
                return true;
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDb() {
                return dndDao.getAllDndSessions(sessionID);
            }
        }.asLiveData();
    }

    public LiveData<Resource<DndSessionInfo[]>> deleteDndSchedule(final String authToken,
                                                                  final String sessionID,
                                                                  final DNDRequest dndRequestSessionId) {
        // The response type is Void because the server returns no schedule list, so the cache has
        // to be updated from the request instead.
        return new NetworkBoundResource<DndSessionInfo[], Void>(appExecutors) {


            @NonNull
            @Override
            public LiveData<ApiResponse<Void>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                return hubbleService.deleteDnd(EndPointV7.DND_FOR_USER_SESSION_DELETE, headers, dndRequestSessionId);
            }

            @Override
            public void saveCallResult(@Nullable Void items) {
                // Rows are removed by the setting IDs that were sent in the request, since a Void
                // reply carries none; sessionID plays no part in this delete.
                dndDao.deleteDndSessionsInfo(dndRequestSessionId.getSettingIds());
            }

            @Override
            public boolean shouldFetch(@Nullable DndSessionInfo[] data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<DndSessionInfo[]> loadFromDb() {
                return dndDao.getAllDndSessions(sessionID);
            }
        }.asLiveData();
    }

    public LiveData<List<String>> getAllIDsForDND(String sessionId) {
        return dndDao.getAllIDsForDND(sessionId);
    }

    /**
     * The list is handed to the queued task without a copy, so changing it after this call can
     * change which schedules are updated.
     */
    public void updateMultipleDndSchedules(List<String> dndRequests) {
        appExecutors.singleThreadExecutor.execute(() -> runUpdateMultipleDndSchedules(dndRequests));
    }

    /**
     * Removes rows by setting ID rather than by session, and returns before the delete has run.
     */
    public void deleteDndSchedules(List<String> dndRequests) {
        appExecutors.singleThreadExecutor.execute(() -> runDeleteDndSessions(dndRequests));
    }

    private void runUpdateMultipleDndSchedules(List<String> dndRequests) {
        dndDao.updateMultipleDndSchedules(dndRequests);
    }

    private void runDeleteDndSessions(List<String> dndRequests) {
        dndDao.deleteDndSessionsInfo(dndRequests);
    }

    /**
     * Unlike deleteDndSchedule, this removes nothing from dndDao; to keep the cache in step, the
     * caller must remove the rows itself, for example through deleteDndSchedules with the same
     * setting IDs.
     */
    public Call<Void> callDeleteDndSchedule(String authToken, String sessionID, DNDRequest deleteDNDRequest) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        return hubbleService.callDeleteDnd(EndPointV7.DND_FOR_USER_SESSION_DELETE, headers, deleteDNDRequest);
    }

    public Call<DndSessionInfo[]> createDndRequest(DNDRequest dndRequest,
                                                     String authToken,
                                                     String sessionID) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", authToken);
        // The Call counterpart of postDndRequest, using the same endpoint and body, but the reply
        // is not cached.
        return hubbleService.createDndRequest(EndPointV7.DND_FOR_USER_SESSION, headers, dndRequest);
    }

}
