/*
 * Fetches, filters and deletes device events through the REST service and mirrors the results into
 * the local event table through EventDao. Each network method builds headers from AppConfig plus
 * the auth token and enqueues the call. It returns a MutableLiveData at once, and the callback
 * later sets that value to the response body, or to null on any error. After a usable response,
 * cache writes run off the main thread through AsyncTask.execute. The Room methods at the end
 * return the DAO's LiveData or delete rows on the app's single-thread executor. Callers therefore
 * see the network result before the cache has been changed.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config2.AppConfig;
import app.core.AppExecutors;
import com.jalbebex.sdk.model.db.EventDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.EndPointV2;
import com.jalbebex.sdk.model.restapi.EndPointV9;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.request.event.DeviceEvent;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;
import logging.AppLogger;
import app.support2.AlertTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Repository that joins the network service and the Room DAO. Every network method follows the
 * same steps: build headers, enqueue, set the value in the callback, then optionally update the
 * cache in the background.
 */
public class EventRepository {
    /**
     * Dependencies are injected through the constructor. They are public fields, so other code can
     * replace them after construction.
     */
    public EventDao eventDao;
    public AppExecutors mAppExecutors;
    public HubbleService mHubbleService;
    public Application application;
    public HubbleDb hubbleDb;

    /**
     * Called by the injection framework. It only stores the five collaborators and starts no work.
     */
    @Inject
    public EventRepository(HubbleService hubbleService,
                           AppExecutors mAppExecutors, HubbleDb hubbleDb, Application application, EventDao eventDao) {
        this.mHubbleService = hubbleService;
        this.mAppExecutors = mAppExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.eventDao = eventDao;
    }

    /**
     * Turns a DeviceEvent filter into query parameters and leaves out any field that is unset.
     * String fields are skipped when null, and boolean flags are sent only as "true", never as
     * "false". For example, page 0, size 10 and only an alert string set give {alerts, page="0",
     * size="10"}.
     */
    private Map<String, String> getQueryMap(DeviceEvent deviceEvent) {

        Map<String, String> queryMap = new HashMap<>();
        if (deviceEvent.getBeforeTime() != null) {
            queryMap.put("before_start_time", deviceEvent.getBeforeTime());
        }
        if (deviceEvent.getAfterTime() != null) {
            queryMap.put("after_start_time", deviceEvent.getAfterTime());
        }
        if (deviceEvent.getAlerts() != null) {
            queryMap.put("alerts", deviceEvent.getAlerts());
        }
        // Page 0 is a valid first page and is sent. Only a negative page leaves the parameter out,
        // so the server default applies.
        if (deviceEvent.getPage() >= 0) {
            queryMap.put("page", String.valueOf(deviceEvent.getPage()));
        }
        // A size of zero or less is left out rather than sent as "0".
        if (deviceEvent.getSize() > 0) {
            queryMap.put("size", String.valueOf(deviceEvent.getSize()));
        }
        if (deviceEvent.getProfileID() != null) {
            queryMap.put("profile_id", deviceEvent.getProfileID());
        }
        if (deviceEvent.isEventDataRequired()) {
            queryMap.put("is_event_data_required", "true");
        }

        if (deviceEvent.isIncludeChildEvents()) {
            queryMap.put("include_child_events", "true");
        }

        if (deviceEvent.getEventCode() != null) {
            queryMap.put("event_code", deviceEvent.getEventCode());
        }

        return queryMap;
    }

    /**
     * Loads one device's events from the V9 endpoint, with regID placed into the URI. The returned
     * LiveData starts empty and gets exactly one value: the body, or null when there is no body or
     * the call fails.
     */
    public LiveData<DeviceEventList> getDeviceEvents(String authToken, String regID, DeviceEvent deviceEvents) {
        MutableLiveData<DeviceEventList> eventResponse = new MutableLiveData<>();

        // The auth token is added on top of the common headers, so the map returned by
        // buildHeaders must accept new entries.
        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", authToken);
        Map<String, String> queryMap = getQueryMap(deviceEvents);
        AppLogger.printer.log("Sending request:devices/events");
        mHubbleService.getDeviceEventsWithDSTSupport(String.format(Locale.ENGLISH, EndPointV9.GET_DEVICE_EVENTS_URI, regID),
                        headerMap, queryMap)
                .enqueue(new Callback<DeviceEventList>() {
                    @Override
                    public void onResponse(@NonNull Call<DeviceEventList> call, @NonNull Response<DeviceEventList> response) {
                        AppLogger.printer.log("response received for events");
                        // Retrofit gives a null body for non-2xx responses, so this branch also
                        // separates success from HTTP error.
                        if (response.body() != null) {
                            AppLogger.printer.logMessage(response.raw().message());
                            // Observers get the network list at once, whether or not it is later
                            // written to the cache.
                            eventResponse.setValue(response.body());
                            DeviceEventList.DeviceEventResponse eventResponses = response.body().getDeviceEventResponse();
                            // Only the first page replaces the cached events of the device
                            if (eventResponses != null && eventResponses.getEventResponse() != null && eventResponses.getEventResponse().size() > 0
                                    && AlertTypes.isAfterTimeValid(deviceEvents.getAfterTime()) && deviceEvents.getPage() == 0) {
                                // Room queries are rejected on the main thread by default, so the
                                // replace runs on AsyncTask's background executor. The captured
                                // regID and response make it independent of later calls.
                                AsyncTask.execute(() -> replaceEventsForDeviceInDb(regID, eventResponses));
                            }
                        } else {
                            if (response.errorBody() != null) {
                                AppLogger.printer.logMessage("error:" + response.errorBody());
                            }
                            eventResponse.setValue(null);
                        }
                    }

                    // Deletes this device's cached rows before inserting the new page. Events
                    // removed on the server therefore do not stay in the cache, and between the
                    // two calls the table holds no rows for this device.
                    private void replaceEventsForDeviceInDb(String regID, DeviceEventList.DeviceEventResponse eventResponses) {
                        eventDao.deleteEventsByRedID(regID);
                        ArrayList<DeviceEventList.Events> events = new ArrayList<>(eventResponses.getEventResponse());
                        eventDao.insert(events);
                    }

                    @Override
                    public void onFailure(@NonNull Call<DeviceEventList> call, @NonNull Throwable t) {
                        AppLogger.printer.log("error:" + call);
                        eventResponse.setValue(null);
                    }
                });

        return eventResponse;
    }

    /**
     * Loads events across all devices from the V9 list endpoint. It shares the query building,
     * null-on-error rule and first-page caching of getDeviceEvents, but replaces the whole table
     * instead of one device's rows.
     */
    public LiveData<DeviceEventList> getAllEvents(String authToken, DeviceEvent deviceEvents, String models) {
        MutableLiveData<DeviceEventList> eventResponse = new MutableLiveData<>();

        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", authToken);
        Map<String, String> queryMap = getQueryMap(deviceEvents);
        // A non-empty models string adds both the model filter and include=true. A null or empty
        // string sends neither.
        if (models != null && models.length() > 0) {
            queryMap.put("models", models);
            queryMap.put("include", "true");
        }
        AppLogger.printer.log("Sending request:events");
        mHubbleService.getAllEventswithDSTSupport(EndPointV9.GET_ALL_DEVICE_EVENT_URI,
                        headerMap, queryMap)
                .enqueue(new Callback<DeviceEventList>() {
                    @Override
                    public void onResponse(@NonNull Call<DeviceEventList> call,
                                           @NonNull Response<DeviceEventList> response) {
                        AppLogger.printer.log("response received for events");
                        if (response.body() != null) {
                            AppLogger.printer.logMessage(response.raw().message());
                            eventResponse.setValue(response.body());

                            DeviceEventList.DeviceEventResponse eventResponses = response.body().getDeviceEventResponse();

                            // Only the first page replaces the cached events
                            if (eventResponses != null && eventResponses.getEventResponse() != null && eventResponses.getEventResponse().size() > 0
                                    && AlertTypes.isAfterTimeValid(deviceEvents.getAfterTime()) && deviceEvents.getPage() == 0) {
                                // The replace runs in the background, like the per-device case,
                                // and is skipped for empty pages, later pages and an after time
                                // that AlertTypes does not accept.
                                AsyncTask.execute(() -> replaceAllEventsInDb(eventResponses));
                            }

                        } else {
                            if (response.errorBody() != null) {
                                AppLogger.printer.logMessage("error:" + response.errorBody());
                            }
                            eventResponse.setValue(null);
                        }
                    }

                    // Clears every cached event, not only those of the returned devices, so after
                    // this call the table holds only this first page.
                    private void replaceAllEventsInDb(DeviceEventList.DeviceEventResponse eventResponses) {
                        eventDao.deleteEventList();
                        ArrayList<DeviceEventList.Events> events = new ArrayList<>(eventResponses.getEventResponse());
                        eventDao.insert(events);
                    }

                    @Override
                    public void onFailure(@NonNull Call<DeviceEventList> call, @NonNull Throwable t) {

                        AppLogger.printer.log("error:" + call);
                        eventResponse.setValue(null);

                    }
                });

        return eventResponse;
    }

    /**
     * Loads one device's events from the V2 endpoint through getDeviceEvents, not the DST-aware
     * call. Unlike the V9 methods, it caches every non-empty page and never deletes rows first.
     */
    public LiveData<DeviceEventList> getMotionDeviceEvents(String authToken, String regID, DeviceEvent deviceEvents) {
        MutableLiveData<DeviceEventList> eventResponse = new MutableLiveData<>();
        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", authToken);
        Map<String, String> queryMap = getQueryMap(deviceEvents);
        mHubbleService.getDeviceEvents(String.format(Locale.ENGLISH, EndPointV2.GET_DEVICE_EVENTS_URI, regID),
                        headerMap, queryMap)
                .enqueue(new Callback<DeviceEventList>() {
                    @Override
                    public void onResponse(@NonNull Call<DeviceEventList> call, @NonNull Response<DeviceEventList> response) {
                        if (response.body() != null) {
                            AppLogger.printer.log(response.raw().message());
                            eventResponse.setValue(response.body());
                            DeviceEventList.DeviceEventResponse eventResponses = response.body().getDeviceEventResponse();
                            // There is no page or after-time check here, so page 3 of a query is
                            // inserted just like page 0.
                            if (eventResponses != null && eventResponses.getEventResponse() != null && eventResponses.getEventResponse().size() > 0) {
                                AsyncTask.execute(() -> saveEvents(eventResponses));
                            }
                        } else {
                            if (response.errorBody() != null) {
                                // Logged with a format argument, while the other methods
                                // concatenate strings.
                                AppLogger.printer.log("error: %s", response.errorBody());
                            }
                            eventResponse.setValue(null);
                        }
                    }

                    // Only inserts, so any earlier cached rows for the device are kept next to the
                    // new ones.
                    private void saveEvents(DeviceEventList.DeviceEventResponse eventResponses) {
                        ArrayList<DeviceEventList.Events> events = new ArrayList<>(eventResponses.getEventResponse());
                        eventDao.insert(events);
                    }

                    @Override
                    public void onFailure(@NonNull Call<DeviceEventList> call, @NonNull Throwable t) {
                        eventResponse.setValue(null);
                    }
                });

        return eventResponse;
    }

    /**
     * Asks the server to delete all events of one camera and, only on a 2xx response, removes that
     * camera's cached rows. The LiveData receives the body, which may be null even on success, or
     * null on error or failure.
     */
    public LiveData<EventDeleteResponse> deleteAllEventsForCamera(String authToken, String cameraUID) {
        MutableLiveData<EventDeleteResponse> deleteResponse = new MutableLiveData<>();

        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", authToken);
        AppLogger.printer.log("Sending request:delete all event:" + cameraUID);
        mHubbleService.deleteAllEvents(String.format(Locale.ENGLISH, EndPointV2.DELETE_DEVICE_EVENT_URI, cameraUID), headerMap).
                enqueue(new Callback<EventDeleteResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<EventDeleteResponse> call, @NonNull Response<EventDeleteResponse> response) {

                        // The message, error body and body are all concatenated into one line,
                        // whichever of them is null.
                        AppLogger.printer.log("delete response:" + response.raw().message() + response.errorBody() + response.body());

                        // Success is judged by the HTTP status, not by a non-null body, so an
                        // empty 2xx reply still clears the cache.
                        if (response.isSuccessful()) {

                            deleteResponse.setValue(response.body());
                            AsyncTask.execute(() -> deleteEventsForDeviceInDb(cameraUID));
                        } else {
                            deleteResponse.setValue(null);
                        }
                    }

                    // The camera UID is passed as the registration id used by the cached rows.
                    private void deleteEventsForDeviceInDb(String cameraUID) {
                        eventDao.deleteEventsByRedID(cameraUID);
                    }

                    @Override
                    public void onFailure(@NonNull Call<EventDeleteResponse> call, @NonNull Throwable t) {
                        AppLogger.printer.log("delete failed:");
                        deleteResponse.setValue(null);
                    }
                });

        return deleteResponse;
    }

    /**
     * Deletes one or more events of a camera. eventID is sent unchanged as event_ids, and isParent
     * controls delete_child_events. It uses the same V2 URI as deleteAllEventsForCamera, but sends
     * this body in addition.
     */
    public LiveData<EventDeleteResponse> deleteEvent(String authToken, String cameraUID, String eventID, boolean isParent) {
        MutableLiveData<EventDeleteResponse> deleteResponse = new MutableLiveData<>();

        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", authToken);

        HashMap<String, String> body = new HashMap<>();
        body.put("event_ids", eventID);
        // Sent as the text "true" or "false", not as a JSON boolean.
        body.put("delete_child_events", Boolean.toString(isParent));

        AppLogger.printer.log("Sending request:delete event:" + eventID);
        mHubbleService.deleteEvent(String.format(Locale.ENGLISH, EndPointV2.DELETE_DEVICE_EVENT_URI, cameraUID), headerMap, body).
                enqueue(new Callback<EventDeleteResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<EventDeleteResponse> call, @NonNull Response<EventDeleteResponse> response) {
                        AppLogger.printer.log("delete response:" + response.raw().message() + response.errorBody() + response.body());

                        // Set before the status check. A non-2xx response has a null body, so
                        // observers get null there, just as on failure.
                        deleteResponse.setValue(response.body());
                        // This local delete runs only for a successful response.
                        if (response.isSuccessful()) {
                            AsyncTask.execute(() -> deleteEventsInDb(eventID));
                        }
                    }

                    // eventID may hold several comma-separated ids
                    private void deleteEventsInDb(String eventID) {
                        // Ids are split on commas with no trimming. "a,b" deletes "a" and "b", but
                        // "a, b" looks up " b". Trailing empty pieces are dropped by String.split.
                        if (eventID.contains(",")) {
                            String[] ids = eventID.split(",");
                            for (String id : ids) {
                                eventDao.deleteEvent(id);
                            }
                        } else {
                            eventDao.deleteEvent(eventID);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<EventDeleteResponse> call, @NonNull Throwable t) {
                        // A failed request leaves the cache untouched, so the events stay visible
                        // locally.
                        AppLogger.printer.log("delete failed:");
                        deleteResponse.setValue(null);
                    }
                });

        return deleteResponse;
    }

    //ROOM
    public LiveData<List<DeviceEventList.Events>> loadAllEventsFromDb() {
        // Returns Room's observable query directly, so observers get updates whenever the inserts
        // and deletes above change the table.
        LiveData<List<DeviceEventList.Events>> eventList;
        eventList = eventDao.getEventList();

        return eventList;
    }

    /**
     * Same live query, filtered by device id. It runs without any network call.
     */
    public LiveData<List<DeviceEventList.Events>> loadDeviceEventsFromDb(String deviceID) {
        return eventDao.getEventByRegID(deviceID);
    }

    /**
     * Runs on the single-thread executor, so these local deletes run one after another. That
     * ordering does not cover the AsyncTask writes started by the network callbacks.
     */
    public void deleteAllEventsForDevice(String regID) {
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteEventsByRedID(regID);
            }
        });
    }

    /**
     * Clears the whole cached table without telling the server. Events come back on the next fetch
     * of a first page.
     */
    public void deleteAllEvents() {
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                eventDao.deleteEventList();
            }
        });
    }
}
