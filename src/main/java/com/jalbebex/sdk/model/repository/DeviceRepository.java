/*
 * Gives the rest of the app one place to reach device data, either as cached rows observed through
 * LiveData or as raw Retrofit requests. Cached reads are NetworkBoundResource subclasses, and each
 * supplies four pieces: a DeviceDao query, a shouldFetch policy, a HubbleService request, and a
 * saveCallResult writer that stores the reply so the DAO query can emit it. Each request starts
 * from AppConfig's shared headers and adds the caller's session token under X-Auth-Token.
 * Request-only methods hand back an unexecuted Call. Most local writes and deletes are queued on
 * AppExecutors.singleThreadExecutor, while the two insertDeviceSettings overloads and
 * getDeviceSettingsByMacId run on the caller's thread.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config2.AppConfig;
import app.core.AppExecutors;

import com.jalbebex.sdk.model.db.DeviceDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.device.SessionSharedToken;
import com.jalbebex.sdk.model.device.SessionSharedTokenResponse;
import com.jalbebex.sdk.model.device.UpdateSessionSharedToken;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.EndPointV2;
import com.jalbebex.sdk.model.restapi.EndPointV6;
import com.jalbebex.sdk.model.restapi.EndPointV7;
import com.jalbebex.sdk.model.restapi.EndPointV9;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import com.jalbebex.sdk.model.vo.request.device.ApplyDeviceListSubscription;
import com.jalbebex.sdk.model.vo.request.device.FreeTrialDevice;
import com.jalbebex.sdk.model.vo.request.device.LinkDevice;
import com.jalbebex.sdk.model.vo.request.device.PublishCommand;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.device.CCRawData;
import com.jalbebex.sdk.model.vo.response.device.DeviceFirmwareResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceStatusResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptions;
import com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptionsResponse;
import com.jalbebex.sdk.model.vo.response.device.PublishCommandResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;
import com.jalbebex.sdk.model.vo.response.device.UpdateInfoResponse;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import okhttp3.ResponseBody;
import retrofit2.Call;


/**
 * Device data access. It combines REST calls through HubbleService with cached rows in DeviceDao.
 * Methods that return LiveData of Resource pair a cache query with a request. Methods that return
 * Call only build a request and never touch the database.
 */
public class DeviceRepository {

    public HubbleService mHubbleService;
    public AppExecutors mAppExecutors;
    public HubbleDb hubbleDb;
    public Application application;
    public DeviceDao deviceDao;

    /**
     * The javax.inject injector supplies the dependencies. Each argument is stored as given, and
     * these five fields are the repository's only state.
     */
    @Inject
    public DeviceRepository(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, DeviceDao deviceDao) {
        mHubbleService = hubbleService;
        mAppExecutors = appExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.deviceDao = deviceDao;
    }


    /**
     * Fetches a pre-registration token from the server and stores it as a TempToken row.
     * deleteTempToken and logout remove that row.
     */
    public LiveData<Resource<TempToken>> getTempToken(final String token) {
        return new NetworkBoundResource<TempToken, TempToken>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<TempToken>> createCall() {
                // AppConfig supplies the app-wide headers and the caller's token is added on top.
                // Every request method below repeats these two steps before calling HubbleService.
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return mHubbleService.getTempToken(EndPointV7.PRE_REGISTER, headers);
            }

            @NonNull
            @Override
            public LiveData<TempToken> loadFromDb() {
                return deviceDao.getTempToken();
            }

            @Override
            public void saveCallResult(@NonNull TempToken item) {
                deviceDao.insert(item);
            }

            // Always true, so every call to getTempToken sends a request, even when a token row is
            // already cached.
            @Override
            public boolean shouldFetch(@Nullable TempToken data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Returns the cached device list and refreshes it from the server when the cache is empty or
     * the caller forces it.
     */
    public LiveData<Resource<List<DeviceList.DeviceData>>> getDeviceList(final String token, boolean force) {
        return new NetworkBoundResource<List<DeviceList.DeviceData>, DeviceList>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<List<DeviceList.DeviceData>> loadFromDb() {
                return deviceDao.getDeviceList();
            }

            @Override
            public void saveCallResult(@NonNull DeviceList item) {
                // The old list is cleared before the new one is inserted, so the cache becomes an
                // exact copy of the server list. A device missing from the reply disappears
                // locally.
                deviceDao.deleteDeviceList();
                deviceDao.insert(item.getData());

            }

            @Override
            public boolean shouldFetch(@Nullable List<DeviceList.DeviceData> data) {
                // Example: with 3 cached devices and force false, no request is made and only the
                // cache is emitted. With an empty or null cache, or with force true, the server
                // list is requested.
                return (data == null || data.size() == 0) || force;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<DeviceList>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return mHubbleService.getDeviceListWithDSTSupport(EndPointV9.DEVICE_OWN, headers);
            }
        }.asLiveData();
    }

    /**
     * Deletes a device on the server and stores the server's StatusResponse as a row, which
     * deleteStatusResponse or logout later clear. The cached device row itself is not removed
     * here.
     */
    public LiveData<Resource<StatusResponse>> deleteDevice(final String token, String device) {
        return new NetworkBoundResource<StatusResponse, StatusResponse>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                // Formatting with Locale.ENGLISH keeps the device id inserted into the path the
                // same whatever locale the phone uses.
                return mHubbleService.deleteDevice(String.format(Locale.ENGLISH, EndPointV1.DELETE_DEVICE_URI, device), headers);
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDb() {
                return deviceDao.getStatusResponse();
            }

            @Override
            public void saveCallResult(@NonNull StatusResponse item) {
                deviceDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Sends edited device info to the server, then observes the cached row for regID.
     */
    public LiveData<Resource<DeviceList.DeviceData>> updateDeviceInfo(String regID, UpdateDeviceInfo updateDeviceInfo, final String token) {
        return new NetworkBoundResource<DeviceList.DeviceData, UpdateInfoResponse>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<DeviceList.DeviceData> loadFromDb() {
                return deviceDao.getDeviceByRegID(regID);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UpdateInfoResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return mHubbleService.updateDeviceInfo(String.format(Locale.ENGLISH, EndPointV1.DEVICE_BASIC_API, regID), updateDeviceInfo, headers);
            }

            @Override
            public void saveCallResult(@NonNull UpdateInfoResponse item) {
                // Only the name is written back, keyed by the registration id taken from the
                // server's reply rather than the regID argument. Other fields in the reply are not
                // stored.
                deviceDao.updateDeviceName(item.getDeviceData().getName(), item.getDeviceData().getRegistrationId());
            }

            @Override
            public boolean shouldFetch(@Nullable DeviceList.DeviceData data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Always requests fresh info for one device and inserts it. Observers see the cached row for
     * registrationID, which the insert then refreshes.
     */
    public LiveData<Resource<DeviceList.DeviceData>> getDeviceData(final String token, String registrationID) {
        return new NetworkBoundResource<DeviceList.DeviceData, DeviceList.DeviceData>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<DeviceList.DeviceData> loadFromDb() {
                return deviceDao.getDeviceByRegID(registrationID);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<DeviceList.DeviceData>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return mHubbleService.getDeviceInfo(String.format(Locale.ENGLISH, EndPointV6.DEVICE_INFO, registrationID), headers);
            }

            @Override
            public void saveCallResult(@NonNull DeviceList.DeviceData item) {
                deviceDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable DeviceList.DeviceData data) {
                return true;
            }
        }.asLiveData();
    }

    /**
     * Same cache-or-fetch policy as getDeviceList, applied to the subscription list.
     */
    public LiveData<Resource<List<DeviceSubscriptions>>> getDeviceSubscription(String token, boolean force) {
        return new NetworkBoundResource<List<DeviceSubscriptions>, DeviceSubscriptionsResponse>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<List<DeviceSubscriptions>> loadFromDb() {
                 return deviceDao.getDeviceSubscriptions();
            }

            @Override
            public void saveCallResult(@NonNull DeviceSubscriptionsResponse item) {
                // The delete runs before the null checks. A reply with no subscription data, or
                // with a null list, therefore leaves the subscription cache empty rather than
                // keeping the old rows.
                deviceDao.deleteDeviceSubscription();
                DeviceSubscriptionsResponse.DeviceSubscriptionData deviceSubscriptionData = item.getDeviceSubscriptionData();
                if (deviceSubscriptionData != null) {
                    List<DeviceSubscriptions> deviceSubscriptions = deviceSubscriptionData.getDeviceSubscriptions();
                    if (deviceSubscriptions != null) {
                        deviceDao.insertDeviceSubscription(deviceSubscriptions);
                    }
                }

            }

            @Override
            public boolean shouldFetch(@Nullable List<DeviceSubscriptions> data) {
                // Example: with 2 cached subscriptions and force false, nothing is requested. An
                // empty cache or force true triggers the request.
                return (data == null || data.size() == 0) || force;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<DeviceSubscriptionsResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return mHubbleService.getDeviceSubscription(EndPointV2.GET_DEVICE_SUBSCRIPTION_API, headers);
            }
        }.asLiveData();
    }


    /**
     * Returns an unexecuted Retrofit Call, so nothing is sent until the caller runs execute or
     * enqueue, and a Retrofit Call can run only once. The reply is not cached.
     */
    public Call<ResponseBody> applyDeviceSubscription(final String token, ApplyDeviceListSubscription subscription) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.applySubscriptionV2(EndPointV2.GET_DEVICE_SUBSCRIPTION_API, headers, subscription);
    }

    /**
     * The registration id is formatted into the free-trial path. The reply goes straight back to
     * the caller without touching the database.
     */
    public Call<DeviceFreeTrialDetailsResponse> applyDeviceFreeTrial(String token, String registrationID) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.applyFreeTrial(String.format(Locale.ENGLISH, EndPointV1.FREE_TRIAL_DEVICE_URI, registrationID), headers);
    }

    /**
     * The single MAC id is wrapped in a one-element immutable list and sent as the request's
     * user-name field. The path is a literal string rather than an EndPointV constant.
     */
    public Call<DeviceFreeTrialDetailsResponse> applyDeviceFreeTrialCampaigns(String token, String macId) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        FreeTrialDevice freeTrialDevice = new FreeTrialDevice();
        freeTrialDevice.setUserName(Collections.singletonList(macId));
        return mHubbleService.applyFreeTrialCampaigns("v1/users/create_free_trial_campaigns", headers, freeTrialDevice);
    }

    /**
     * The settings list is returned to the caller only. Storing it is left to the caller, for
     * example through insertDeviceSettings.
     */
    public Call<List<DeviceSettingsResponse>> getDeviceSettings(String token) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.getDeviceSettings(EndPointV6.DEVICE_SETTINGS, headers);
    }

    /**
     * Sleep data is read from the cache and fetched only when force is true, whether or not a row
     * exists.
     */
    public LiveData<Resource<CCRawData.SleepData>> getSleepData(String token, String registrationID, boolean force) {
        return new NetworkBoundResource<CCRawData.SleepData, CCRawData>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<CCRawData.SleepData> loadFromDb() {
                return deviceDao.getSleepData();
            }

            @Override
            public void saveCallResult(@NonNull CCRawData item) {
                // A reply without data returns early, before the delete, so the previously cached
                // sleep data is kept.
                if (item.getData() == null) return;
                deviceDao.deleteSleepData();
                deviceDao.insert(item.getData());
            }

            @Override
            public boolean shouldFetch(@Nullable CCRawData.SleepData data) {
                // With force false, the request is never made and observers see only the cached
                // row, which may be null.
                return force;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<CCRawData>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return mHubbleService.getCCRawData(EndPointV7.CC_DATA, headers, registrationID);
            }
        }.asLiveData();
    }

    /**
     * These lookups read only the local cache and make no network request. Each one returns the
     * DAO's LiveData unchanged.
     */
    public LiveData<DeviceList.DeviceData> getDeviceByName(String deviceName) {
        return deviceDao.getDeviceByName(deviceName);
    }

    public LiveData<DeviceList.DeviceData> getDeviceByRegId(String regID) {
        return deviceDao.getDeviceByRegID(regID);
    }

    /**
     * Reaches a different DAO query than getDeviceByRegId, even though both take a registration
     * id.
     */
    public LiveData<DeviceList.DeviceData> getDeviceDataByRegistrationID(String registrationID) {
        return deviceDao.getDeviceDataByRegistrationID(registrationID);
    }

    /**
     * Returns a list because more than one cached device row may match the same sensor id.
     */
    public LiveData<List<DeviceList.DeviceData>> getDeviceDataBySensorID(String sensorID) {
        return deviceDao.getDeviceDataBySensorID(sensorID);
    }

    public LiveData<DeviceList.DeviceData> getDeviceDataByModelID(String modelName) {
        return deviceDao.getDeviceDataByModelID(modelName);
    }

    public LiveData<DeviceList.DeviceData> getDeviceDataByMac(String macID) {
        return deviceDao.getDeviceDataByMac(macID);
    }

    public LiveData<List<DeviceSettings>> getDeviceSettingsByMacAddr(String macAddr) {
        return deviceDao.getDeviceSettingsByMacAddr(macAddr);
    }

    /**
     * Each of these deletes is queued on singleThreadExecutor, so the method returns before the
     * row is gone.
     */
    public void deleteTempToken() {
        mAppExecutors.singleThreadExecutor.execute(() -> removeTempToken());
    }

    public void deleteStatusResponse() {
        mAppExecutors.singleThreadExecutor.execute(() -> removeStatusResponse());
    }

    public void deleteDeviceSettings() {
        mAppExecutors.singleThreadExecutor.execute(() -> removeAllDeviceSettings());
    }

    private void removeStatusResponse() {
        deviceDao.deleteStatusResponse();
    }

    private void removeTempToken() {
        deviceDao.deleteTempToken();
    }

    private void removeAllDeviceSettings() {
        deviceDao.deleteDeviceSettings();
    }

    /**
     * Unlike the queued deletes, this insert runs on the calling thread.
     */
    public void insertDeviceSettings(DeviceSettings deviceSettings) {
        deviceDao.insertDeviceSettings(deviceSettings);
    }

    /**
     * Clears the device list, status response, temp token and device settings in one queued task.
     * Subscription and sleep-data rows are not touched here.
     */
    public void logout() {
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                deviceDao.deleteDeviceList();
                deviceDao.deleteStatusResponse();
                deviceDao.deleteTempToken();
                deviceDao.deleteDeviceSettings();
            }
        });
    }

    /**
     * Builds an unexecuted request for the device's current status, with the registration id
     * formatted into the path.
     */
    public Call<DeviceStatusResponse> getDeviceStatus(String token, String registrationID) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.getDeviceStatus(String.format(Locale.ENGLISH, EndPointV1.CHECK_STATUS_URI, registrationID), headers);
    }

    /**
     * Builds a firmware-upgrade check for one device. Like the other Call methods, it stores
     * nothing locally.
     */
    public Call<DeviceFirmwareResponse> getDeviceFirmwareStatus(String token, String registrationID) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.getDeviceFirmwareStatus(String.format(Locale.ENGLISH, EndPointV1.CHECK_FIRMWARE_UPGRADE, registrationID), headers);
    }

    /**
     * The path's registration id is taken from the command object itself, so the command's
     * registration id must be set before this call.
     */
    public Call<ApiResponse<PublishCommandResponse>> publishCommand(String token, PublishCommand publishCommand) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.publishCommand(String.format(Locale.ENGLISH, EndPointV1.PUBLISH_COMMAND, publishCommand.getRegistrationID()), headers, publishCommand);
    }

    /**
     * Builds a request for a job's status by job id. The reply's payload is typed as a plain
     * String.
     */
    public Call<ApiResponse<String>> getJobStatus(String token, String jobID) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.getJobStatus(String.format(Locale.ENGLISH, EndPointV1.JOB_STATUS_URI, jobID), headers);
    }

    /**
     * Requests a share token for a device session. The reply is held in the anonymous resource
     * instance, so each call to createShareToken starts with no token.
     */
    public LiveData<Resource<SessionSharedTokenResponse>> createShareToken(final String authToken, final SessionSharedToken sessionSharedToken) {
        return new NetworkBoundResource<SessionSharedTokenResponse, SessionSharedTokenResponse>(mAppExecutors) {
            // The response is only kept in memory, nothing is stored in the database.
            public SessionSharedTokenResponse sessionShareToken;

            @NonNull
            @Override
            public LiveData<ApiResponse<SessionSharedTokenResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                return mHubbleService.getSessionToken(EndPointV1.DEVICE_SHARING_TOKEN, headers,sessionSharedToken);

            }

            @NonNull
            @Override
            public LiveData<SessionSharedTokenResponse> loadFromDb() {
                // setValue must be called on the main thread. Before saveCallResult runs, the
                // field is null, so the first emission carries null.
                MutableLiveData<SessionSharedTokenResponse> liveData = new MutableLiveData<>();
                liveData.setValue(sessionShareToken);
                return liveData;
            }

            @Override
            public void saveCallResult(@NonNull SessionSharedTokenResponse item) {
                // Replaces the in-memory value that later loadFromDb calls wrap.
                sessionShareToken = item;
            }

            @Override
            public boolean shouldFetch(@Nullable SessionSharedTokenResponse data) {
                return true;
            }
        }.asLiveData();
    }


    /**
     * linkDevice and unlinkDevice send the same LinkDevice body type and differ only in endpoint
     * and service method.
     */
    public Call<ResponseBody> linkDevice(String token, LinkDevice linkDevice) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.linkDevice(EndPointV7.LINK_DEVICE, headers, linkDevice);
    }

    public Call<ResponseBody> unlinkDevice(String token, LinkDevice linkDevice) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.unlinkDevice(EndPointV7.UNLINK_DEVICE, headers, linkDevice);
    }

    /**
     * Removes a sharing session on the server using the given UpdateSessionSharedToken body. The
     * local cache is left unchanged.
     */
    public Call<ResponseBody> deleteSharedDevice(String token, UpdateSessionSharedToken updateSessionSharedToken) {
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.removeShareSession(EndPointV1.DEVICE_SHARING, headers,updateSessionSharedToken);
    }

    /**
     * removeDeviceLocal and removeDeviceFromDb make the same DAO call, so deleteDeviceLocal and
     * deleteDeviceFromDb have the same effect.
     */
    private void removeDeviceLocal(String mac) {
        deviceDao.deleteDevice(mac);
    }

    private void removeDeviceFromDb(String mac) {
        deviceDao.deleteDevice(mac);
    }

    /**
     * Removes only the settings rows for this MAC address. The device row is kept.
     */
    private void removeDeviceSettings(String mac) {
        deviceDao.deleteDeviceSettings(mac);
    }

    /**
     * Queued on singleThreadExecutor, so the row is removed after this method returns.
     */
    public void deleteDeviceLocal(String mac) {
        mAppExecutors.singleThreadExecutor.execute(() -> removeDeviceLocal(mac));
    }

    public void deleteDeviceFromDb(String mac) {
        mAppExecutors.singleThreadExecutor.execute(() -> removeDeviceFromDb(mac));
    }

    public void deleteDeviceSettings(String mac) {
        mAppExecutors.singleThreadExecutor.execute(() -> removeDeviceSettings(mac));
    }

    /**
     * Returns a plain List on the calling thread, so the caller must be on a thread where database
     * reads are allowed.
     */
    public List<DeviceSettings> getDeviceSettingsByMacId(String mac) {
        return deviceDao.getDeviceSettings(mac);
    }

    /**
     * Uses deleteDeviceByMac, a different DAO method from the deleteDevice call behind
     * deleteDeviceLocal.
     */
    public void deleteDeviceByMac(String mac) {
        mAppExecutors.singleThreadExecutor.execute(() -> removeDeviceByMac(mac));

    }

    private void removeDeviceByMac(String mac) {
        deviceDao.deleteDeviceByMac(mac);
    }

    /**
     * These three updates are queued on singleThreadExecutor. The private helpers below only
     * forward their arguments to the DAO.
     */
    public void updateDeviceStatus(String registrationID, boolean isDwoEnabled) {
        mAppExecutors.singleThreadExecutor.execute(() -> updateDeviceStatusInDao(registrationID, isDwoEnabled));
    }

    /**
     * Sets the device_status flag on the cached row with this MAC address, as a queued task.
     */
    public void updateDeviceStatusByMac(String mac, boolean device_status) {
        mAppExecutors.singleThreadExecutor.execute(() -> updateDeviceStatusByMacInDao(mac, device_status));
    }

    /**
     * Stores deviceParent on the cached row for regID.
     */
    public void updateParentData(String deviceParent, String regID) {
        mAppExecutors.singleThreadExecutor.execute(() -> updateParentDataInDao(deviceParent, regID));
    }

    private void updateDeviceStatusInDao(String registrationID, boolean isDwoEnabled) {
        deviceDao.updateDeviceStatus(registrationID, isDwoEnabled);
    }

    private void updateDeviceStatusByMacInDao(String mac, boolean device_status) {
        deviceDao.updateDeviceStatusByMac(mac, device_status);
    }

    private void updateParentDataInDao(String deviceParent, String regID) {
        deviceDao.updateParentData(deviceParent, regID);
    }

    /**
     * List overload of insertDeviceSettings. It also runs on the calling thread.
     */
    public void insertDeviceSettings(List<DeviceSettings> deviceSettings) {
        this.deviceDao.insertDeviceSettings(deviceSettings);
    }

    /**
     * Reads the cached list with no fetch policy, unlike getDeviceList(token, force).
     */
    public LiveData<List<DeviceList.DeviceData>> getDeviceList() {
        return this.deviceDao.getDeviceList();
    }
}
