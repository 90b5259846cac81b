/*
 * Declares the Retrofit contract for the SDK's REST calls: sign-in and sessions, registration and
 * contact checks, devices and their settings, profiles, the MideNix and EvriVo records, media and
 * images, DND schedules, events, subscriptions and consent. Every method takes its target through
 * @Url, so the caller builds each endpoint, and most also take a header map. Results come back in
 * three styles: LiveData of ApiResponse, a plain Retrofit Call, or an RxJava Single. Retrofit
 * needs a call adapter for LiveData and for Single, and converters for each body type, or building
 * the method fails.
 */
package com.jalbebex.sdk.model.restapi;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.device.AccountSettingServerResponse;
import com.jalbebex.sdk.model.device.BleDeviceRegister;
import com.jalbebex.sdk.model.device.DeviceAttribute;
import com.jalbebex.sdk.model.device.SessionSharedToken;
import com.jalbebex.sdk.model.device.SessionSharedTokenResponse;
import com.jalbebex.sdk.model.device.UpdateSessionSharedToken;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.response.SubscriptionRequest;
import com.jalbebex.sdk.model.response.UserSubscriptionPlanMigrationInfo;
import com.jalbebex.sdk.model.vo.HubbleResponse;
import com.jalbebex.sdk.model.vo.bleDeviceResponse.BleRegisterDetails;
import com.jalbebex.sdk.model.vo.request.SafetyNetApiRequest;
import com.jalbebex.sdk.model.vo.request.UpdateDNDRequest;
import com.jalbebex.sdk.model.vo.request.account.Contact;
import com.jalbebex.sdk.model.vo.request.account.DNDRequest;
import com.jalbebex.sdk.model.vo.request.account.EmailValidation;
import com.jalbebex.sdk.model.vo.request.account.EnableNotification;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.request.account.ForgotPassword;
import com.jalbebex.sdk.model.vo.request.account.Login;
import com.jalbebex.sdk.model.vo.request.account.RedeemDiscount;
import com.jalbebex.sdk.model.vo.request.account.Register;
import com.jalbebex.sdk.model.vo.request.account.ResendVerificationEmail;
import com.jalbebex.sdk.model.vo.request.account.SocialLogin;
import com.jalbebex.sdk.model.vo.request.account.TrustedDevicesDeleteReq;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.request.account.VerificationOTP;
import com.jalbebex.sdk.model.vo.request.norlera.MeasurementRequest;
import com.jalbebex.sdk.model.vo.request.device.ApplyDeviceListSubscription;
import com.jalbebex.sdk.model.vo.request.device.FreeTrialDevice;
import com.jalbebex.sdk.model.vo.request.device.LinkDevice;
import com.jalbebex.sdk.model.vo.request.device.PublishCommand;
import com.jalbebex.sdk.model.vo.request.media.DownloadThumbnailRequest;
import com.jalbebex.sdk.model.vo.request.media.MediaDeleteRequest;
import com.jalbebex.sdk.model.vo.request.media.UploadUrlRequest;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.request.evrivo.EvriVoRequest;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BoolStatusResponse;
import com.jalbebex.sdk.model.vo.response.OpenIdTokenResponse;
import com.jalbebex.sdk.model.vo.response.SafetyNetApiResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.AuthResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.CurrencyMeResponse;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;
import com.jalbebex.sdk.model.vo.response.account.Logout;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesList;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionsList;
import com.jalbebex.sdk.model.vo.response.norlera.MeasurementServerData;
import com.jalbebex.sdk.model.vo.response.device.CCRawData;
import com.jalbebex.sdk.model.vo.response.device.DeviceFirmwareResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceStatusResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceSubscriptionsResponse;
import com.jalbebex.sdk.model.vo.response.device.PublishCommandResponse;
import com.jalbebex.sdk.model.vo.response.device.TempToken;
import com.jalbebex.sdk.model.vo.response.device.UpdateInfoResponse;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;
import com.jalbebex.sdk.model.vo.response.event.EventDeleteResponse;
import com.jalbebex.sdk.model.vo.response.eventsummary.EventSummaryResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.media.DownloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;
import com.jalbebex.sdk.model.vo.response.media.PreloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.UploadUrlResponse;
import com.jalbebex.sdk.model.vo.response.profile.RegisterProfileResponse;
import com.jalbebex.sdk.model.vo.response.profile.UserDetails;
import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetailsResponse;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionStateResponse;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanDetailsResponse;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Single;


public interface HubbleService {
    /**
     * Posts the Login body with the caller's headers and delivers the parsed UserSessionInfo, or
     * the failure, through the LiveData wrapper.
     */
    @POST()
    LiveData<ApiResponse<UserSessionInfo>> createSessionToken(@Url String url, @HeaderMap Map<String, String> headerMap, @Body Login login);

    @POST()
    LiveData<ApiResponse<UserSessionInfo>> createUserSession(@Url String url, @HeaderMap Map<String, String> headerMap);

    @POST()
    LiveData<ApiResponse<UserSessionInfo>> loginV8(@Url String url, @HeaderMap Map<String, String> headerMap, @Body Login login);

    @POST()
    LiveData<ApiResponse<UserSessionInfo>> login(@Url String url, @HeaderMap Map<String, String> headerMap, @Body Login login);

    /**
     * Returns a raw Call, so nothing is sent until the caller enqueues or executes it. A Call runs
     * only once, so a retry needs a clone.
     */
    @POST()
    Call<AuthResponse> loginV4(@Url String url, @HeaderMap Map<String, String> headerMap, @Body Login login);

    /**
     * A GET with only the URL and headers, so the headers must carry whatever selects the session
     * to read.
     */
    @GET()
    LiveData<ApiResponse<UserSessionInfo>> getUserSession(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<UserSessionsList>> getAllUserSessions(@Url String url, @HeaderMap Map<String, String> headerMap);

    @POST()
    LiveData<ApiResponse<RegisterResponse>> register(@Url String url, @HeaderMap Map<String, String> headerMap, @Body Register user);

    @POST()
    LiveData<ApiResponse<RegisterResponse>> registerV8(@Url String url, @HeaderMap Map<String, String> headerMap, @Body Register register);

    @GET()
    LiveData<ApiResponse<RegisterProfileResponse>> getUserProfileLiveData(@Url String url, @HeaderMap Map<String, String> headerMap);

    @DELETE()
    LiveData<ApiResponse<Logout>> logout(@Url String url, @HeaderMap Map<String, String> headerMap);

    @POST()
    LiveData<ApiResponse<PasswordChangeResponse>> changePassword(@Url String url, @HeaderMap Map<String, String> headerMap, @Body ValidateUpdatedEmail passwordRequest);

    @PUT()
    LiveData<ApiResponse<StatusResponse>> changeEmailAfterLogin(@Url String url, @HeaderMap Map<String, String> headerMap, @Body ValidateUpdatedEmail emailRequest);

    /**
     * The uniqueRegistrationId query is appended to the URL beside the OTP body. For example,
     * "abc" adds ?uniqueRegistrationId=abc, and a null value leaves the parameter out.
     */
    @POST()
    LiveData<ApiResponse<StatusResponse>> verifyPrimaryNumber(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("uniqueRegistrationId") String uniqueRegistrationId, @Body VerificationOTP verification);

    @POST()
    LiveData<ApiResponse<UserSessionInfo>> validateEmail(@Url String url, @HeaderMap Map<String, String> headerMap, @Body EmailValidation emailValidation);

    /**
     * Token renewal that reports through LiveData. renewAuthTokenApi sends the same kind of
     * request as a Call that can also be run synchronously.
     */
    @POST()
    LiveData<ApiResponse<UserSessionInfo>> renewAuthToken(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * Returns UserSessionInfo directly, not wrapped in ApiResponse, so the caller must read
     * success and errors from the Retrofit Response itself.
     */
    @POST()
    Call<UserSessionInfo> renewAuthTokenApi(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The converter must turn a top-level JSON array into DeviceModelCapability[], and an empty
     * array yields a zero-length array.
     */
    @GET()
    Call<DeviceModelCapability[]> getDeviceModelCapability(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<DeviceList>> getDeviceList(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<DeviceList>> getDeviceListWithDSTSupport(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * Call form of getDeviceListWithDSTSupport, for callers that need to execute or cancel the
     * request themselves.
     */
    @GET()
    Call<DeviceList> getDeviceListWithDSTSupport1(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<DeviceList.DeviceData>> getDeviceInfo(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<AccountSettingsResponse>> getAccountSettings(@Url String url, @HeaderMap Map<String, String> headerMap);

    @DELETE()
    LiveData<ApiResponse<StatusResponse>> deleteDevice(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The body comes before the header map here, which is fine because Retrofit binds parameters
     * by annotation and not by position.
     */
    @PUT()
    LiveData<ApiResponse<UpdateInfoResponse>> updateDeviceInfo(@Url String url, @Body UpdateDeviceInfo updateDeviceInfo, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<DeviceSubscriptionsResponse>> getDeviceSubscription(@Url String url, @HeaderMap Map<String, String> headerMap);

    @PUT()
    LiveData<ApiResponse<RegisterProfileResponse>> updateProfileSetting(@Url String url, @HeaderMap Map<String, String> headerMap, @Body AccountSettingServerResponse accountSettingServerResponse);

    @GET()
    LiveData<ApiResponse<TrustedDevicesList>> trustedDevices(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<TempToken>> getTempToken(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The result is a raw ResponseBody, so the caller must close it after reading to release the
     * connection.
     */
    @PUT()
    Call<ResponseBody> linkDevice(@Url String url, @HeaderMap Map<String, String> headerMap, @Body LinkDevice linkDevice);

    /**
     * Sends the same LinkDevice body shape as linkDevice but as a separate PUT, so the target URL
     * alone tells the two apart.
     */
    @PUT()
    Call<ResponseBody> unlinkDevice(@Url String url, @HeaderMap Map<String, String> headerMap, @Body LinkDevice linkDevice);

    @Multipart
    @POST()
    Call<HubbleResponse> uploadProfileImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part imageData);

    /**
     * Sends three parts in the order they are declared here: the image, the JSON and the raw
     * bytes.
     */
    @Multipart
    @POST()
    Call<ResponseBody> uploadMideNixImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part imageData, @Part MultipartBody.Part jsonData, @Part MultipartBody.Part byteData);

    @Multipart
    @POST()
    Call<ImageServerResponse> uploadImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part imageData, @Part MultipartBody.Part jsonData);

    /**
     * Returns a BleDeviceRegister, the same type that createBleRegister takes as its body.
     */
    @POST()
    LiveData<ApiResponse<BleDeviceRegister>> updateDeviceAttributes(@Url String url, @HeaderMap Map<String, String> headerMap, @Body DeviceAttribute deviceAttribute);

    @POST()
    LiveData<ApiResponse<BleRegisterDetails>> createBleRegister(@Url String url, @HeaderMap Map<String, String> headerMap, @Body BleDeviceRegister deviceRegister);

    @POST()
    Call<RegisterProfileResponse> registerUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RegisterProfile registerProfile);

    @POST()
    Call<RegisterProfileResponse> registerHubbleUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RegisterProfile registerProfile);

    /**
     * Uses a MideNix object as the body but reads the reply as a RegisterProfileResponse.
     */
    @POST()
    Call<RegisterProfileResponse> registerNewUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap, @Body MideNix mideNix);

    @PUT()
    Call<MideNix> updateMideNix(@Url String url, @HeaderMap Map<String, String> headerMap, @Body MideNix mideNix);

    @POST()
    Call<MideNix> createMideNix(@Url String url, @HeaderMap Map<String, String> headerMap, @Body MideNix mideNix);

    @PUT()
    Call<RegisterProfileResponse> updateUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RegisterProfile registerProfile);

    @PUT()
    Call<RegisterProfileResponse> updateHubbleUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RegisterProfile registerProfile);

    @PUT()
    Call<RegisterProfileResponse> updateNewUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap, @Body MideNix mideNix);


    /**
     * The four deletes below share one shape. The record to remove is named only by the URL, and
     * the caller must close the ResponseBody.
     */
    @DELETE()
    Call<ResponseBody> deleteUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap);

    @DELETE()
    Call<ResponseBody> deleteEvriVo(@Url String url, @HeaderMap Map<String, String> headerMap);

    @DELETE()
    Call<ResponseBody> deleteMideNix(@Url String url, @HeaderMap Map<String, String> headerMap);

    @DELETE()
    Call<ResponseBody> deleteNewUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap);

    @POST()
    Call<EvriVo> createEvriVo(@Url String url, @HeaderMap Map<String, String> headerMap, @Body EvriVoRequest evriVoRequest);

    @PUT()
    Call<EvriVo> updateEvriVo(@Url String url, @HeaderMap Map<String, String> headerMap, @Body EvriVoRequest evriVoRequest);

    /**
     * With encoded set to true, Retrofit appends the map's keys and values without
     * percent-encoding them, so the caller must encode them first. For example, a value "a b" must
     * be passed as "a%20b". Retrofit rejects a null key or value in the map.
     */
    @GET()
    LiveData<ApiResponse<EvriVo[]>> getEvriVo(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap(encoded = true) Map<String, String> options);

    @PUT()
    Call<ResponseBody> uploadRecording(@HeaderMap Map<String, String> headerMap, @Url String url, @Body RequestBody recordingBody);

    @GET()
    LiveData<ApiResponse<Features[]>> getFeaturesList(@Url String url, @HeaderMap Map<String, String> headerMap);

    @PUT()
    LiveData<ApiResponse<SubscriptionStateResponse>> reActivePlan(@Url String url, @HeaderMap Map<String, String> headerMap);

    @PUT()
    LiveData<ApiResponse<ResendEmailDetails>> resentVerificationCode(@Url String url, @HeaderMap Map<String, String> headerMap, @Body ResendVerificationEmail verificationEmail);

    /**
     * All three query values go on one GET. For example, ("id1", "EMAIL", "VERIFY") produces
     * ?uniqueRegistrationId=id1&contactType=EMAIL&otpType=VERIFY, and any null value is left out.
     */
    @GET()
    LiveData<ApiResponse<StatusResponse>> resentVerificationLink(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("uniqueRegistrationId") String uniqueRegistrationId, @Query("contactType") String contactType, @Query("otpType") String otpType);

    @GET()
    LiveData<ApiResponse<ContactDetailsResponse>> contactDetails(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("uniqueRegistrationId") String uniqueRegistrationId);

    /**
     * Asks whether a login already exists. The login value travels as a query parameter and is
     * percent-encoded by Retrofit.
     */
    @GET()
    LiveData<ApiResponse<BoolStatusResponse>> isLoginExist(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("login") String login);

    @PUT()
    LiveData<ApiResponse<StatusResponse>> changeEmailBeforeLogin(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("uniqueRegistrationId") String uniqueRegistrationId, @Body Contact user);

    /**
     * One of the few methods with no header map, so the request carries only the URL and the
     * ForgotPassword body.
     */
    @POST()
    LiveData<ApiResponse<ForgotPasswordResponse>> forgotPassword(@Url String url, @Body ForgotPassword forgotPassword);

    @GET()
    LiveData<ApiResponse<MqttSetupDetails>> getMqttDetails(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * Call form of getMqttDetails, which parses MqttSetupDetails directly without the ApiResponse
     * wrapper.
     */
    @GET()
    Call<MqttSetupDetails> getMqttDetailsCall(@Url String url, @HeaderMap Map<String, String> headerMap);

    @HTTP(method = "DELETE", path = "", hasBody = true)
    LiveData<ApiResponse<Void>> deleteDnd(@Url String url, @HeaderMap Map<String, String> headerMap, @Body DNDRequest dndRequest);

    /**
     * Uses the same DELETE-with-body form as deleteDnd to send the list of trusted devices to
     * remove.
     */
    @HTTP(method = "DELETE", path = "", hasBody = true)
    LiveData<ApiResponse<StatusResponse>> deleteTrustedDevices(@Url String url, @HeaderMap Map<String, String> headerMap, @Body TrustedDevicesDeleteReq trustedDevicesDeleteReq);

    @GET()
    LiveData<ApiResponse<RegisterProfileResponse>> getNewLiveDataUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    Call<SubscriptionPlanDetailsResponse> getSubscriptionDetails(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    Call<RegisterProfileResponse> getUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    Call<UserDetails> getUserDetails(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<MideNix>> getMideNix(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The reply must be a JSON array of MideNix records, and an empty array gives an empty list.
     */
    @GET()
    Call<List<MideNix>> getAllMideNix(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    Call<ResponseBody> downloadImageFromS3(@Url String url);

    /**
     * Same request shape and buffering as downloadImageFromS3, used for audio.
     */
    @GET()
    Call<ResponseBody> downloadAudioFromS3(@Url String url);

    @GET()
    Call<RegisterProfileResponse> getHubbleUserProfile(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The String result needs a converter that can produce a plain String from the body.
     */
    @GET()
    LiveData<ApiResponse<String>> checkFirmwareVersion(@Url String url);

    /**
     * Buffers the whole response into a String with no headers attached, so large payloads are
     * held in memory at once.
     */
    @GET()
    LiveData<ApiResponse<String>> downloadLatestFirmware(@Url String url);

    /**
     * Returns the body as a String through a plain Call, with the caller's headers sent to the URL
     * it gives.
     */
    @GET()
    Call<String> sendLocalHttpCommand(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * Takes no headers and depends only on the URL.
     */
    @GET()
    Call<CurrencyMeResponse> getCountryCodeWithIP(@Url String url);

    /**
     * Call form that returns every DND schedule as an array, while getDndSchedule delivers the
     * same array through LiveData.
     */
    @GET()
    Call<DndSessionInfo[]> getAllDndSchedule(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    LiveData<ApiResponse<DndSessionInfo[]>> getDndSchedule(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * Posts a DNDRequest and gets back the resulting schedules. postDndRequest is the LiveData
     * form of the same request shape.
     */
    @POST()
    Call<DndSessionInfo[]> createDndRequest(@Url String url, @HeaderMap Map<String, String> headerMap, @Body DNDRequest dndRequest);

    /**
     * The RequestBody is sent unchanged. The JSONObject result needs a converter that can build
     * one from the response.
     */
    @POST()
    Call<JSONObject> trackPushNotification(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RequestBody jsonBody);

    @POST()
    LiveData<ApiResponse<DndSessionInfo[]>> postDndRequest(@Url String url, @HeaderMap Map<String, String> headerMap, @Body DNDRequest dndRequest);

    @PUT()
    LiveData<ApiResponse<DndSessionInfo[]>> updateDndSchedule(@Url String url, @HeaderMap Map<String, String> headerMap, @Body UpdateDNDRequest dndRequest);

    /**
     * The time_window query selects the summary period, and a null value leaves the parameter out.
     */
    @GET()
    LiveData<ApiResponse<EventSummaryResponse>> getDeviceDailySummary(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("time_window") String timeWindow);

    /**
     * The four event queries below all take an encoded query map, so paging or filter values must
     * be percent-encoded by the caller.
     */
    @GET()
    Call<DeviceEventList> getAllEvents(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap(encoded = true) Map<String, String> options);

    @GET()
    Call<DeviceEventList> getAllEventswithDSTSupport(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap(encoded = true) Map<String, String> options);

    @GET()
    Call<DeviceEventList> getDeviceEvents(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap(encoded = true) Map<String, String> options);

    @GET()
    Call<DeviceEventList> getDeviceEventsWithDSTSupport(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap(encoded = true) Map<String, String> options);

    /**
     * The second parameter is the header map despite its name.
     */
    @GET()
    Call<DeviceStatusResponse> getDeviceStatus(@Url String url, @HeaderMap Map<String, String> stringStringHashMap);

    /**
     * Creates a pending in-app subscription from a SubscriptionRequest. The two methods that
     * follow validate a receipt with the same body type.
     */
    @POST()
    LiveData<ApiResponse<UserPlanDetailsResponse>> createPendingIAPSub(@Url String url, @HeaderMap Map<String, String> headerMap, @Body SubscriptionRequest subscriptionRequest);

    @POST()
    LiveData<ApiResponse<UserPlanDetailsResponse>> validateIAPReceipt(@Url String url, @HeaderMap Map<String, String> headerMap, @Body SubscriptionRequest subscriptionRequest);

    /**
     * Call form of the receipt check, returning UserPlanDetailsResponse without the LiveData
     * wrapper.
     */
    @POST()
    Call<UserPlanDetailsResponse> validateIAPReceiptPendingPlan(@Url String url, @HeaderMap Map<String, String> headerMap, @Body SubscriptionRequest subscriptionRequest);

    @GET()
    Call<DeviceFirmwareResponse> getDeviceFirmwareStatus(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The settings reply must be a JSON array, and an empty array gives an empty list.
     */
    @GET()
    Call<List<DeviceSettingsResponse>> getDeviceSettings(@Url String url, @HeaderMap Map<String, String> headerMap);

    @PUT()
    Call<ResponseBody> applySubscriptionV2(@Url String url, @HeaderMap Map<String, String> headerMap, @Body ApplyDeviceListSubscription subscriptionRequest);

    /**
     * Posts a SessionSharedToken and reports the result through LiveData. removeShareSession later
     * sends an UpdateSessionSharedToken body in a DELETE.
     */
    @POST()
    LiveData<ApiResponse<SessionSharedTokenResponse>> getSessionToken(@Url String url, @HeaderMap Map<String, String> headerMap, @Body SessionSharedToken sessionSharedToken);

    @HTTP(method = "DELETE", path = "", hasBody = true)
    Call<ResponseBody> removeShareSession(@Url String url, @HeaderMap Map<String, String> headerMap, @Body UpdateSessionSharedToken updateSessionSharedToken);


    /**
     * Call form of deleteDnd. Void tells Retrofit to discard the response body, so only the status
     * code and headers remain.
     */
    @HTTP(method = "DELETE", path = "", hasBody = true)
    Call<Void> callDeleteDnd(@Url String url, @HeaderMap Map<String, String> headerMap, @Body DNDRequest dndRequest);


    /**
     * Call form of updateDndSchedule with the same UpdateDNDRequest body.
     */
    @PUT()
    Call<DndSessionInfo[]> updateDndScheduleCall(@Url String url, @HeaderMap Map<String, String> headerMap, @Body UpdateDNDRequest dndRequest);

    /**
     * Retrofit writes the UUID with toString, such as
     * image_id=123e4567-e89b-12d3-a456-426614174000, and a null id leaves the parameter out.
     */
    @DELETE()
    Call<ResponseBody> deleteImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("image_id") UUID imageId);

    /**
     * This overload sends no header map. Retrofit repeats the array parameter once per element, so
     * two ids give image_id=a&image_id=b, and an empty array adds no image_id.
     */
    @GET()
    Single<ImageServerResponse> getImageByImageId(@Url String url, @Query("tag_type") String tag, @Query("image_id") UUID[] imageIds);

    /**
     * A Single sends nothing until it is subscribed. entity_type is sent as a query parameter next
     * to the MeasurementRequest body.
     */
    @POST()
    Single<MeasurementServerData> addMeasurementUserPref(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("entity_type") String entity, @Body MeasurementRequest measurementRequest);

    @GET()
    Single<ImageServerResponse> getAllTrackerImage(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * Single form of deleteImage, with the same UUID query handling.
     */
    @DELETE()
    Single<ResponseBody> deleteImageByID(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("image_id") UUID imageId);

    /**
     * Asks for an upload URL for a recording. uploadRecording then PUTs the bytes to a URL
     * supplied by the caller.
     */
    @POST()
    Call<UploadUrlResponse> getRecordingUploadUrl(@Url String url, @HeaderMap Map<String, String> headerMap, @Body UploadUrlRequest body);

    @POST()
    Call<MediaThumbnailResponse> getMediaThumbnails(@Url String url, @HeaderMap Map<String, String> headerMap, @Body DownloadThumbnailRequest body);

    /**
     * Uses the same DELETE-with-body form as deleteDnd, carrying a MediaDeleteRequest.
     */
    @HTTP(method = "DELETE", path = "", hasBody = true)
    Call<ResponseBody> deleteMedia(@Url String url, @HeaderMap Map<String, String> headerMap, @Body MediaDeleteRequest body);

    /**
     * Paging and filter values go in the encoded query map, so the caller must encode them.
     */
    @GET()
    Call<MediaResponse> getMediaList(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap(encoded = true) Map<String, String> options);

    @GET()
    Call<List<PreloadedMediaResponse>> getPreloadedMediaList(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET()
    Call<DownloadedMediaResponse> getDownloadedMediaList(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("preferenceType") String preferenceType);

    /**
     * The body is a JSON array built from the Features array. updateConsent sends the same body as
     * a Call.
     */
    @POST()
    LiveData<ApiResponse<ResponseBody>> updateConsentList(@Url String url, @HeaderMap Map<String, String> headerMap, @Body Features[] features);

    @POST()
    Call<ResponseBody> updateConsent(@Url String url, @HeaderMap Map<String, String> headerMap, @Body Features[] features);

    /**
     * In the five tracker queries below, the query name selects the tracker and tagType is its
     * value. For example, "x" here gives ?hubble_baby_growth_tracker=x.
     */
    @GET()
    Single<ImageServerResponse> getAllGrowthTrackerImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("hubble_baby_growth_tracker") String tagType);

    @GET()
    Single<ImageServerResponse> getAllPumpingTrackerImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("hubble_baby_pumping_tracker") String tagType);

    @GET()
    Single<ImageServerResponse> getAllFeedingTrackerImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("hubble_baby_feeding_tracker") String tagType);

    @GET()
    Single<ImageServerResponse> getAllSytalioTrackerImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("hubble_baby_diaper_tracker") String tagType);

    @GET()
    Single<ImageServerResponse> getAllSleepTrackerImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("hubble_baby_sleep_tracker") String tagType);

    /**
     * Filters by tag_type and tracker_id. A null value for either leaves that parameter out.
     */
    @GET()
    Single<ImageServerResponse> getImageByProfileEpochId(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("tag_type") String tag, @Query("tracker_id") String imageId);

    /**
     * pageNo and pageSize are primitives, so both are always sent. For example, 2 and 20 give
     * page_no=2&page_size=20.
     */
    @GET()
    Call<ImageServerResponse> getSpecificTrackerImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("tag_type") String tagType, @Query("page_no") int pageNo, @Query("page_size") int pageSize);

    @GET()
    Single<MeasurementServerData> getMeasurementUserPref(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("entity_type") String entityType);

    @GET()
    Call<UserPlanDetailsResponse> getUserSubscriptionDetails(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * Sends uniqueRegistrationId as a query parameter beside the caller's headers.
     */
    @GET()
    LiveData<ApiResponse<UserPreferenceResponse>> userPreference(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("uniqueRegistrationId") String uniqueRegistrationId);

    @GET()
    Call<UserSubscriptionPlanMigrationInfo> getUserPlanMigrationInfo(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The four named parts are sent in the order they are declared. Each must already carry its
     * own form name.
     */
    @Multipart
    @POST()
    Single<ImageServerResponse> updateImage(@Url String url, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part easternTitled,
                                          @Part MultipartBody.Part northernTitled, @Part MultipartBody.Part southernTitled, @Part MultipartBody.Part westerTitled);

    /**
     * Posts a SocialLogin body and delivers UserSessionInfo, the same result type as the password
     * logins above.
     */
    @POST()
    LiveData<ApiResponse<UserSessionInfo>> socialLogin(@Url String url, @HeaderMap Map<String, String> headerMap, @Body SocialLogin socialLogin);

    /**
     * Here ApiResponse is the body type itself, so the converter must build it from the JSON. The
     * header map comes after the body, which Retrofit allows.
     */
    @POST()
    Call<ApiResponse<StatusResponse>> sendCouponCodeToEmail(@Url String url, @Body RedeemDiscount redeemDiscount, @HeaderMap Map<String, String> headerMap);

    @GET()
    Call<StatusResponse> getPreRegisterToken(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * As with sendCouponCodeToEmail, the converter must parse the body into ApiResponse of String.
     */
    @GET()
    Call<ApiResponse<String>> getJobStatus(@Url String url, @HeaderMap Map<String, String> headerMap);

    @POST()
    Call<ApiResponse<StatusResponse>> enableNotification(@Url String url, @HeaderMap Map<String, String> headerMap, @Body EnableNotification enableNotification);

    /**
     * Overload of the Single getImageByImageId that also sends the caller's headers and returns a
     * Call. The ids are repeated in the same way.
     */
    @GET()
    Call<ImageServerResponse> getImageByImageId(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("tag_type") String tag, @Query("image_id") UUID[] imageIds);

    @HTTP(method = "DELETE")
    Call<EventDeleteResponse> deleteAllEvents(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The same bodiless DELETE, with the event chosen by the encoded query map.
     */
    @HTTP(method = "DELETE")
    Call<EventDeleteResponse> deleteEvent(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap(encoded = true) Map<String, String> options);

    /**
     * The day to delete is sent as the day query parameter.
     */
    @DELETE()
    Call<ResponseBody> deleteDailySummary(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("day") String timeWindow);

    /**
     * Because the parameter is a boxed Boolean, null leaves enable_notification out, while true
     * gives enable_notification=true.
     */
    @PUT()
    Call<ResponseBody> setGeoFenceNotification(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("enable_notification") Boolean enableNotification);

    @POST()
    Call<DeviceFreeTrialDetailsResponse> applyFreeTrial(@Url String url, @HeaderMap Map<String, String> headerMap);

    @POST()
    Call<DeviceFreeTrialDetailsResponse> applyFreeTrialCampaigns(@Url String url, @HeaderMap Map<String, String> headerMap, @Body FreeTrialDevice freeTrialDevice);

    /**
     * The command travels as a PublishCommand body, and the converter parses the reply into
     * ApiResponse.
     */
    @POST()
    Call<ApiResponse<PublishCommandResponse>> publishCommand(@Url String url, @HeaderMap Map<String, String> headerMap, @Body PublishCommand publishCommand);

    @POST()
    Call<OpenIdTokenResponse> getAwsOpenIdToken(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * The encoded query map holds the values to look up, so the caller must percent-encode them.
     */
    @GET()
    LiveData<ApiResponse<BoolStatusResponse>> checkUserExist(@Url String url, @HeaderMap Map<String, String> headerMap, @QueryMap(encoded = true) Map<String, String> options);

    @POST()
    Call<SafetyNetApiResponse> checkSafetyNetApi(@Url String url, @HeaderMap Map<String, String> headerMap, @Body SafetyNetApiRequest safetyNetApiRequest);

    /**
     * The MAC address goes out as the mac_address query parameter, which Retrofit percent-encodes.
     */
    @GET()
    LiveData<ApiResponse<CCRawData>> getCCRawData(@Url String url, @HeaderMap Map<String, String> headerMap, @Query("mac_address") String macAddress);


}
