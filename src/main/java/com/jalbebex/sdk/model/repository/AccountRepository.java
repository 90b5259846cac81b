/*
 * Provides account operations (login, registration, session renewal, contact and password changes,
 * trusted devices, consent features, MQTT setup and logout) by pairing HubbleService requests with
 * the AccountDao store. Most methods build an anonymous NetworkBoundResource and fill in four
 * hooks: createCall sends the request, usually with AppConfig.buildHeaders plus an X-Auth-Token or
 * credential headers; saveCallResult writes the reply into AccountDao or into a field of that
 * anonymous object; shouldFetch decides whether a request is made; and loadFromDb returns either a
 * DAO LiveData or a fresh MutableLiveData wrapping that field. A few methods instead enqueue a
 * Retrofit Call themselves and publish into a MutableLiveData, or return the Call for the caller
 * to run. Local deletions and the no-argument logout are queued on
 * AppExecutors.singleThreadExecutor.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config2.AppConfig;
import app.core.AppExecutors;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.EndPointV4;
import com.jalbebex.sdk.model.restapi.EndPointV6;
import com.jalbebex.sdk.model.restapi.EndPointV7;
import com.jalbebex.sdk.model.restapi.EndPointV8;
import com.jalbebex.sdk.model.restapi.EndPointV9;
import com.jalbebex.sdk.model.restapi.GeneralService;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.Contact;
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
import com.jalbebex.sdk.model.vo.request.account.ValidateUpdatedEmail;
import com.jalbebex.sdk.model.vo.request.account.VerificationOTP;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.BoolStatusResponse;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.account.AccountSettingsResponse;
import com.jalbebex.sdk.model.vo.response.account.ContactDetailsResponse;
import com.jalbebex.sdk.model.vo.response.account.CurrencyMeResponse;
import com.jalbebex.sdk.model.vo.response.account.ForgotPasswordResponse;
import com.jalbebex.sdk.model.vo.response.account.Logout;
import com.jalbebex.sdk.model.vo.response.account.MqttSetupDetails;
import com.jalbebex.sdk.model.vo.response.account.PasswordChangeResponse;
import com.jalbebex.sdk.model.vo.response.account.RegisterResponse;
import com.jalbebex.sdk.model.vo.response.account.ResendEmailDetails;
import com.jalbebex.sdk.model.vo.response.account.SessionInfo;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesList;
import com.jalbebex.sdk.model.vo.response.account.UserPreferenceResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.UserDetails;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import io.reactivex.Single;


/**
 * Used to access all the account related data from SDK
 */
public class AccountRepository {
    /**
     * API interface used by every network method here except downloadFile; its methods return
     * either LiveData<ApiResponse> for the resources or a plain Call.
     */
    public HubbleService mHubbleService;
    /**
     * Local store for sessions, settings, trusted devices, consent features and MQTT details;
     * every persistent write in this class goes through it.
     */
    public AccountDao mAccountDao;
    /**
     * Handed to each NetworkBoundResource, and its singleThreadExecutor runs the queued DAO
     * deletes and updates.
     */
    public AppExecutors mAppExecutors;
    public HubbleDb hubbleDb;
    /**
     * Passed to AppConfig.buildHeaders wherever a request carries the common headers.
     */
    public Application application;
    /**
     * Read only by downloadFile.
     */
    public GeneralService mGeneralService;

    /**
     * Only stores its arguments and starts no work, so nothing is fetched until a method is
     * called.
     */
    @Inject
    public AccountRepository(HubbleService hubbleService, GeneralService generalService, AccountDao accountDao,
                             AppExecutors appExecutors, HubbleDb hubbleDb, Application application) {
        mHubbleService = hubbleService;
        mAccountDao = accountDao;
        mAppExecutors = appExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.mGeneralService = generalService;
    }

    /**
     * User login
     */

    public LiveData<Resource<UserSessionInfo>> login(final String loginId, final String password,
                                                     Login mgVoipLogin) {
        // Captured by the anonymous resource below. It stays empty until saveCallResult posts the
        // server reply, and from then on loadFromDb hands back this reply instead of the DAO
        // session.
        final MutableLiveData<UserSessionInfo> loginResponse = new MutableLiveData<>();

        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(mAppExecutors) {

            @NonNull
            @Override
            public LiveData<UserSessionInfo> loadFromDb() {
                // Before the first reply has arrived the stored session from AccountDao is used.
                // Because postValue delivers on the main thread later, getValue can still be null
                // for a short time after saveCallResult has run.
                return loginResponse.getValue() != null ? loginResponse : mAccountDao.getUserSession();
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);

                // Credentials travel as headers rather than in the body; mgVoipLogin is passed
                // through unchanged as the request body.
                headers.put("X-Auth-Username", loginId);
                headers.put("X-Auth-Password", password);

                return mHubbleService.login(EndPointV9.USER_SESSION_LOGIN, headers, mgVoipLogin);
            }

            @Override
            public void saveCallResult(@NonNull UserSessionInfo item) {

                // postValue can be called from any thread, so this hook does not need to run on
                // the main thread; the reply is posted before the DAO writes begin.
                loginResponse.postValue(item);

                mAccountDao.insert(item);
                // The trusted-device table is replaced only when the reply lists at least one
                // active session. A null or zero-length array leaves the previously stored devices
                // in place, while three entries replace the whole table with those three.
                if (item.getActiveUserSessions() != null && item.getActiveUserSessions().length > 0) {
                    mAccountDao.deleteTrustedDevicesInfo();
                    mAccountDao.insertAll(item.getActiveUserSessions());
                }
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                // Returning true whatever data holds means a cached session never suppresses the
                // login request.
                return true;
            }
        }.asLiveData();
    }

    /**
     * Each delete* method only queues the matching clear* helper on singleThreadExecutor and
     * returns at once, so a caller cannot tell when the row is gone.
     */
    public void deleteUserSessionInfo() {
        mAppExecutors.singleThreadExecutor.execute(this::clearUserSession);

    }

    public void deleteUserPreference() {
        mAppExecutors.singleThreadExecutor.execute(this::clearUserPreference);
    }

    public void deleteRegisterResponse() {
        mAppExecutors.singleThreadExecutor.execute(this::clearRegisterResponse);
    }

    public void deleteContactResponse() {
        mAppExecutors.singleThreadExecutor.execute(this::clearContactResponse);
    }

    /**
     * The clear* helpers are the executor bodies for the delete* methods above; each forwards to
     * one AccountDao delete.
     */
    private void clearUserSession() {
        mAccountDao.deleteUserSessionInfo();
    }

    private void clearUserPreference() {
        mAccountDao.deleteUserPreference();
    }

    private void clearRegisterResponse() {
        mAccountDao.deleteRegisterResponse();
    }

    private void clearContactResponse() {
        mAccountDao.deleteContactDetailsResponse();
    }

    public LiveData<String> getPreRegisterToken() {
        // Returns a LiveData that stays unset until the request finishes. A 200 posts the token
        // string from StatusResponse.getData and a transport failure posts null. Any other status
        // code posts nothing, so observers receive no value in that case.
        final MutableLiveData<String> tempToken = new MutableLiveData<>();
        mHubbleService.getPreRegisterToken(EndPointV8.PRE_REGISTER, AppConfig.buildHeaders(application))
                .enqueue(new Callback<StatusResponse>() {
                    @Override
                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> statusResponse) {
                        // Compares the raw HTTP code exactly, so another success code such as 201
                        // is treated like an error and posts nothing.
                        if (statusResponse.raw().code() == 200) {
                            StatusResponse body = statusResponse.body();
                            tempToken.postValue(body.getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                        tempToken.postValue(null);
                    }
                });
        return tempToken;
    }

    public Call<ResponseBody> downloadFile(String url) {
        // Passes the URL straight to GeneralService with no headers; the caller executes or
        // enqueues the returned Call.
        return mGeneralService.downloadFile(url);
    }

    public Call<CurrencyMeResponse> getCountryCodeWithIP() {
        // Returns an unexecuted Call with no headers added, unlike most methods here.
        return mHubbleService.getCountryCodeWithIP(EndPointV1.CURRENCY_ME);
    }

    public Call<ApiResponse<StatusResponse>> sendCouponCodeToEmail(RedeemDiscount discount) {
        // Builds its own header map, so none of the AppConfig.buildHeaders headers are sent with
        // this request.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        // This uses the discount URL and key from AppConfig instead of
        // buildHeaders and the EndPoint classes.
        headers.put("authorization", AppConfig.discountRedirectKey);
        return mHubbleService.sendCouponCodeToEmail(AppConfig.discountRedirectUrl, discount, headers);
    }

    public void enableNotification(String registrationId, String sessionToken) {

        // Registers a push registration id for the session and returns nothing. Only a successful
        // response with a body triggers the local update; failures and empty bodies are ignored,
        // and no result reaches the caller.
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", sessionToken);
        EnableNotification enableNotification = new EnableNotification();
        enableNotification.setRegistrationId(registrationId);
        mHubbleService.enableNotification(EndPointV7.ENABLE_NOTIFICATION, headers, enableNotification)
                .enqueue(new Callback<ApiResponse<StatusResponse>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<StatusResponse>> call, Response<ApiResponse<StatusResponse>> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The DAO update is queued on the executor instead of running inside
                            // onResponse, and it stores both the registration id and the token
                            // used for the request.
                            mAppExecutors.singleThreadExecutor.execute(() -> updateUserSession(registrationId, sessionToken));
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<StatusResponse>> call, Throwable t) {

                    }
                });
    }

    private void updateUserSession(String registrationId, String sessionToken) {

        // Reached only from enableNotification's success path, on singleThreadExecutor.
        mAccountDao.updateUserSession(registrationId, sessionToken);
    }

    public Call<MqttSetupDetails> getMqttSetupDetails(String token) {
        // Uncached variant that returns the unexecuted MQTT info Call; the overload below goes
        // through the stored details instead.
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        return mHubbleService.getMqttDetailsCall(EndPointV8.MQTT_INFO, headers);
    }

    public LiveData<Resource<MqttSetupDetails>> getMqttSetupDetails(String token, boolean force) {
        // Reads the stored MQTT details and answers shouldFetch with true only when none are
        // stored or force is set. For example, force false with stored details gives false, and no
        // new details are saved. A fetched reply is written with insertMqttDetails.
        return new NetworkBoundResource<MqttSetupDetails, MqttSetupDetails>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<MqttSetupDetails> loadFromDb() {
                return mAccountDao.getMqttDetails();
            }

            @Override
            public void saveCallResult(@NonNull MqttSetupDetails item) {
                mAccountDao.insertMqttDetails(item);
            }

            @Override
            public boolean shouldFetch(@Nullable MqttSetupDetails data) {
                return data == null || force;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<MqttSetupDetails>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", token);
                return mHubbleService.getMqttDetails(EndPointV8.MQTT_INFO, headers);
            }
        }.asLiveData();
    }

    /**
     * Exposes the DAO itself so callers can query tables directly, outside these wrappers.
     */
    public AccountDao getAccountDao() {
        return mAccountDao;
    }

    public Single<UserSessionInfo> getUserSessionInfoData() {
        // Reads the stored session as an RxJava Single rather than LiveData, for callers outside
        // the LiveData flow.
        return mAccountDao.getUserSessionInfoData();
    }

    public LiveData<UserDetails> getUserDetails(String sessionToken) {
        // Publishes straight into a MutableLiveData instead of using a resource. A 200 with a body
        // yields that body stamped with the code. Any other HTTP reply, say a 401, yields an empty
        // UserDetails carrying just the code. A transport failure yields null.
        final MutableLiveData<UserDetails> userDetailsLiveData = new MutableLiveData<>();
        Map<String, String> headers = AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", sessionToken);
        mHubbleService.getUserDetails(EndPointV1.USER_PROFILE_ME, headers).enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                int code = response.raw().code();
                if (code == 200) {
                    UserDetails body = response.body();
                    if (body != null) {
                        body.setCode(code);
                        // setValue, not postValue, relies on Retrofit's Android default of
                        // delivering enqueue callbacks on the main thread.
                        userDetailsLiveData.setValue(body);
                        return;
                    }
                }
                // Failed or empty responses still deliver the HTTP status code
                UserDetails userDetails = new UserDetails();
                userDetails.setCode(response.raw().code());
                userDetailsLiveData.setValue(userDetails);
            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {
                // null is what tells a network failure apart from an HTTP error, which still
                // arrives as a UserDetails with a code.
                userDetailsLiveData.setValue(null);
            }
        });
        return userDetailsLiveData;
    }

    public LiveData<Resource<UserSessionInfo>> getUserSession(@NonNull final String sessionToken,
                                                              @NonNull final String userNameOrID, final boolean force) {
        // Serves the stored session and answers shouldFetch with true only when none is stored or
        // force is set. The request path is built from userNameOrID with Locale.ENGLISH, so the
        // formatting does not depend on the device locale.
        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(mAppExecutors) {

            @NonNull
            @Override
            public LiveData<UserSessionInfo> loadFromDb() {
                return mAccountDao.getUserSession();
            }

            @Override
            public void saveCallResult(@NonNull UserSessionInfo item) {
                // Unlike login, this save leaves the trusted-device table untouched.
                mAccountDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                return data == null || force;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return mHubbleService.getUserSession(String.format(Locale.ENGLISH,
                        EndPointV7.USER_SESSIONS_BY_SESSION_ID, userNameOrID), headers);
            }
        }.asLiveData();
    }

    public LiveData<Resource<AccountSettingsResponse>> accountSettings(final String sessionToken, final boolean force) {
        // Serves cached account settings and answers shouldFetch with true when none are stored or
        // force is set; the request goes through getAccountSettings with the session token.
        return new NetworkBoundResource<AccountSettingsResponse, AccountSettingsResponse>(mAppExecutors) {

            @NonNull
            @Override
            public LiveData<AccountSettingsResponse> loadFromDb() {
                return mAccountDao.getAccountSettingsResponse();
            }

            @Override
            public void saveCallResult(@NonNull AccountSettingsResponse item) {
                // Deleting the old row before inserting keeps only the latest settings reply
                // stored.
                mAccountDao.deleteAccountSettingsResponse();
                mAccountDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable AccountSettingsResponse data) {
                return data == null || force;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<AccountSettingsResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return mHubbleService.getAccountSettings(EndPointV8.USER_CONTACT_DETAILS, headers);
            }
        }.asLiveData();
    }


    public LiveData<Resource<TrustedDevicesInfo[]>> getAllTrustedDevices(@NonNull final String sessionToken,
                                                                         final boolean force) {
        // The network type differs from the cached type: a TrustedDevicesList reply is unpacked,
        // and only its inner TrustedDevicesInfo array is stored and served.
        return new NetworkBoundResource<TrustedDevicesInfo[], TrustedDevicesList>(mAppExecutors) {

            @NonNull
            @Override
            public LiveData<TrustedDevicesInfo[]> loadFromDb() {
                return mAccountDao.getAllTrustedDevices();
            }

            @Override
            public void saveCallResult(@NonNull TrustedDevicesList item) {

                // Delete-then-insert replaces the whole table, so devices missing from the reply
                // are also removed locally.
                mAccountDao.deleteTrustedDevicesInfo();
                mAccountDao.insertAll(item.getTrustedDevicesList());
            }

            @Override
            public boolean shouldFetch(@Nullable TrustedDevicesInfo[] data) {
                // The decision depends only on force. With force false the stored rows are served
                // as they are, even when the table holds no devices yet.
                return force;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<TrustedDevicesList>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return mHubbleService.trustedDevices(EndPointV7.TRUSTED_DEVICES, headers);
            }
        }.asLiveData();
    }


    public LiveData<Resource<ResendEmailDetails>> resentEmailVerificationCode(final String uniqueRegId,
                                                                              final String mAccEmail, String password) {
        // The pattern shared by the uncached methods below: the reply is kept only in a field of
        // the anonymous resource. Each loadFromDb call wraps that field in a new MutableLiveData,
        // so it yields null before saveCallResult has run and the reply afterwards.
        return new NetworkBoundResource<ResendEmailDetails, ResendEmailDetails>(mAppExecutors) {
            public ResendEmailDetails resendEmailDetailsResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<ResendEmailDetails>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                // Email, registration id and password are carried in the request body, not in
                // headers.
                ResendVerificationEmail reqEmail = new ResendVerificationEmail(mAccEmail, uniqueRegId, password);
                return mHubbleService.resentVerificationCode(EndPointV4.RESEND_VERIFICATION_EMAIL_URI, headers, reqEmail);
            }

            @Override
            public void saveCallResult(@NonNull ResendEmailDetails item) {
                resendEmailDetailsResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable ResendEmailDetails data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<ResendEmailDetails> loadFromDb() {
                MutableLiveData<ResendEmailDetails> resendEmailDetailsLiveData = new MutableLiveData<>();
                resendEmailDetailsLiveData.setValue(resendEmailDetailsResponse);
                return resendEmailDetailsLiveData;
            }

        }.asLiveData();
    }

    public LiveData<Resource<RegisterResponse>> registerUser(final Register register) {

        // Follows the in-memory pattern of resentEmailVerificationCode; nothing is written to
        // AccountDao.
        return new NetworkBoundResource<RegisterResponse, RegisterResponse>(mAppExecutors) {
            public RegisterResponse registerResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<RegisterResponse>> createCall() {
                // Changes the caller's own Register object before it is sent, so the caller sees
                // the change too; it runs again on every createCall.
                register.resetUserName();
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.register(EndPointV4.USER_REGISTER, headers, register);
            }

            @Override
            public void saveCallResult(@NonNull RegisterResponse item) {
                registerResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable RegisterResponse data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<RegisterResponse> loadFromDb() {
                MutableLiveData<RegisterResponse> registerResponseLiveData = new MutableLiveData<>();
                registerResponseLiveData.setValue(registerResponse);
                return registerResponseLiveData;
            }

        }.asLiveData();
    }


    public LiveData<Resource<ForgotPasswordResponse>> forgotPassword(@NonNull final ForgotPassword forgotPassword) {
        // Sends only the ForgotPassword body, with no AppConfig headers and no token; the reply is
        // kept in memory as in the other uncached methods.
        return new NetworkBoundResource<ForgotPasswordResponse, ForgotPasswordResponse>(mAppExecutors) {
            public ForgotPasswordResponse forgotPasswordResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<ForgotPasswordResponse>> createCall() {
                return mHubbleService.forgotPassword(EndPointV1.FORGOT_PASSWORD_URI, forgotPassword);
            }

            @Override
            public void saveCallResult(@NonNull ForgotPasswordResponse item) {
                forgotPasswordResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable ForgotPasswordResponse data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<ForgotPasswordResponse> loadFromDb() {
                MutableLiveData<ForgotPasswordResponse> forgotPasswordResponseLiveData = new MutableLiveData<>();
                forgotPasswordResponseLiveData.setValue(forgotPasswordResponse);
                return forgotPasswordResponseLiveData;
            }

        }.asLiveData();
    }


    public LiveData<Resource<ContactDetailsResponse>> getContactDetailBeforeLogin(final String uniqueRegistrationID) {
        // Identifies the user by uniqueRegistrationID instead of a session token, so it needs no
        // login; the reply is kept in memory only.
        return new NetworkBoundResource<ContactDetailsResponse, ContactDetailsResponse>(mAppExecutors) {
            public ContactDetailsResponse contactDetailsResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<ContactDetailsResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.contactDetails(EndPointV8.USER_CONTACT_DETAILS, headers, uniqueRegistrationID);
            }

            @Override
            public void saveCallResult(@NonNull ContactDetailsResponse item) {
                contactDetailsResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable ContactDetailsResponse data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<ContactDetailsResponse> loadFromDb() {
                MutableLiveData<ContactDetailsResponse> contactDetailsResponseLiveData = new MutableLiveData<>();
                contactDetailsResponseLiveData.setValue(contactDetailsResponse);
                return contactDetailsResponseLiveData;
            }
        }.asLiveData();
    }


    public LiveData<Resource<StatusResponse>> resentVerificationLink(final String uniqueRegistrationID,
                                                                     final String otaType) {
        // Both resend methods call the same EndPointV8 endpoint through resentVerificationLink.
        // This one fixes the number type to the literal EMAIL, while resentVerificationCode lets
        // the caller choose it.
        return new NetworkBoundResource<StatusResponse, StatusResponse>(mAppExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.resentVerificationLink(EndPointV8.USER_RESEND_VERIFICATION_CODE, headers,
                        uniqueRegistrationID, "EMAIL", otaType);
            }

            @Override
            public void saveCallResult(@NonNull StatusResponse item) {
                statusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDb() {
                MutableLiveData<StatusResponse> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(statusResponse);
                return changeEmailBeforeLogin;
            }

        }.asLiveData();
    }

    public LiveData<Resource<StatusResponse>> resentVerificationCode(final String uniqueRegistrationID,
                                                                     final String numberType, final String otaType) {
        // Identical to resentVerificationLink except that the caller supplies numberType.
        return new NetworkBoundResource<StatusResponse, StatusResponse>(mAppExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.resentVerificationLink(EndPointV8.USER_RESEND_VERIFICATION_CODE, headers,
                        uniqueRegistrationID, numberType, otaType);
            }

            @Override
            public void saveCallResult(@NonNull StatusResponse item) {
                statusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDb() {
                MutableLiveData<StatusResponse> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(statusResponse);
                return changeEmailBeforeLogin;
            }

        }.asLiveData();
    }

    public LiveData<Resource<BoolStatusResponse>> isLoginExist(final String login) {
        // Existence check against EndPointV4 that passes only the login value; checkUserExists
        // below uses EndPointV8 and also sends an api key.
        return new NetworkBoundResource<BoolStatusResponse, BoolStatusResponse>(mAppExecutors) {
            public BoolStatusResponse boolStatusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<BoolStatusResponse>> createCall() {
                return mHubbleService.isLoginExist(EndPointV4.USER_EXIST, AppConfig.buildHeaders(application), login);
            }

            @Override
            public void saveCallResult(@NonNull BoolStatusResponse item) {
                boolStatusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable BoolStatusResponse data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<BoolStatusResponse> loadFromDb() {
                MutableLiveData<BoolStatusResponse> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(boolStatusResponse);
                return changeEmailBeforeLogin;
            }

        }.asLiveData();
    }

    public LiveData<Resource<BoolStatusResponse>> checkUserExists(final String login, final String apiKey) {
        return new NetworkBoundResource<BoolStatusResponse, BoolStatusResponse>(mAppExecutors) {
            public BoolStatusResponse boolStatusResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<BoolStatusResponse>> createCall() {
                // Both values go into one map that is handed as is to checkUserExist, keyed
                // api_key and login.
                HashMap<String, String> requestMap = new HashMap<>();
                requestMap.put("api_key", apiKey);
                requestMap.put("login", login);
                return mHubbleService.checkUserExist(EndPointV8.USER_EXIST, AppConfig.buildHeaders(application), requestMap);
            }

            @Override
            public void saveCallResult(@NonNull BoolStatusResponse item) {
                boolStatusResponse = item;
            }

            @Override
            public boolean shouldFetch(@Nullable BoolStatusResponse data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<BoolStatusResponse> loadFromDb() {
                MutableLiveData<BoolStatusResponse> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(boolStatusResponse);
                return changeEmailBeforeLogin;
            }

        }.asLiveData();
    }

    public LiveData<Resource<Logout>> logout(final String sessionToken) {
        // Server-side logout. Only the stored session row is deleted, in saveCallResult after the
        // server replies; other tables are left, unlike the no-argument logout. loadFromDb always
        // supplies null, so no cached value is offered.
        return new NetworkBoundResource<Logout, Logout>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<ApiResponse<Logout>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return mHubbleService.logout(EndPointV7.USER_SESSION_LOGOUT, headers);
            }

            @Override
            public void saveCallResult(@NonNull Logout item) {

                mAccountDao.deleteUserSessionInfo();
            }

            @Override
            public boolean shouldFetch(@Nullable Logout data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<Logout> loadFromDb() {
                MutableLiveData<Logout> logoutMutableLiveData = new MutableLiveData<>();
                logoutMutableLiveData.setValue(null);
                return logoutMutableLiveData;
            }
        }.asLiveData();
    }

    public void logout() {
        // Local logout that sends no request and clears five stores in one queued task: session,
        // preferences, contact details, account settings and MQTT details. Trusted devices,
        // consent features and the register response are not deleted here.
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mAccountDao.deleteUserSessionInfo();
                mAccountDao.deleteUserPreference();
                mAccountDao.deleteContactDetailsResponse();
                mAccountDao.deleteAccountSettingsResponse();
                mAccountDao.deleteMqttDetails();
            }
        });
    }

    public LiveData<Resource<StatusResponse>> deleteDevices(final String sessionToken, final TrustedDevicesDeleteReq
            trustedDevicesId) {
        // Removes the listed trusted devices on the server and then from the local table; the
        // reply is kept in memory for loadFromDb.
        return new NetworkBoundResource<StatusResponse, StatusResponse>(mAppExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDb() {
                MutableLiveData<StatusResponse> mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(statusResponse);
                return mutableLiveData;
            }

            @Override
            public void saveCallResult(@Nullable StatusResponse item) {

                // The local delete uses the ids the caller sent, not anything from the reply, and
                // it runs before the reply is stored.
                mAccountDao.deleteTrustedDevicesInfo(trustedDevicesId.getTrustedDeviceIds());
                statusResponse = item;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return mHubbleService.deleteTrustedDevices(EndPointV7.TRUSTED_DEVICES, headers, trustedDevicesId);
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.asLiveData();
    }


    public LiveData<Resource<Features[]>> getUserConsentFeatures(final String sessionToken) {

        // Every call requests the consent feature list; replies are inserted into the DAO, and
        // loadFromDb reads them back through getFeatures.
        return new NetworkBoundResource<Features[], Features[]>(mAppExecutors) {
            @NonNull
            @Override
            public LiveData<Features[]> loadFromDb() {
                return mAccountDao.getFeatures();
            }

            @Override
            public void saveCallResult(@NonNull Features[] item) {
                mAccountDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable Features[] data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<Features[]>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return mHubbleService.getFeaturesList(EndPointV6.USER_CONSENT, headers);
            }
        }.asLiveData();
    }

    public LiveData<Resource<ResponseBody>> updateUserConsent(final String sessionToken, final Features[] feature) {

        // The reply is an opaque ResponseBody. On saving, the features the caller submitted are
        // written to the DAO, so the stored consent list mirrors what was sent; the body itself is
        // only kept in memory.
        return new NetworkBoundResource<ResponseBody, ResponseBody>(mAppExecutors) {
            public ResponseBody responseBody;

            @NonNull
            @Override
            public LiveData<ResponseBody> loadFromDb() {
                MutableLiveData<ResponseBody> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(responseBody);
                return changeEmailBeforeLogin;
            }

            @Override
            public void saveCallResult(@NonNull ResponseBody item) {
                // Writes the request array, not anything parsed from item.
                mAccountDao.insert(feature);
                responseBody = item;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<ResponseBody>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return mHubbleService.updateConsentList(EndPointV6.USER_CONSENT, headers, feature);
            }

            @Override
            public boolean shouldFetch(@Nullable ResponseBody data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<UserPreferenceResponse>> validateBTEmail(final String uniqueRegistrationID) {

        // Queries the user preferences endpoint by registration id without a session token; the
        // UserPreferenceResponse is kept in memory only.
        return new NetworkBoundResource<UserPreferenceResponse, UserPreferenceResponse>(mAppExecutors) {
            public UserPreferenceResponse userPreferenceResponse;

            @NonNull
            @Override
            public LiveData<UserPreferenceResponse> loadFromDb() {
                MutableLiveData<UserPreferenceResponse> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(userPreferenceResponse);
                return changeEmailBeforeLogin;
            }

            @Override
            public void saveCallResult(@NonNull UserPreferenceResponse item) {
                userPreferenceResponse = item;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UserPreferenceResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.userPreference(EndPointV8.USER_PREFERENCES, headers, uniqueRegistrationID);
            }

            @Override
            public boolean shouldFetch(@Nullable UserPreferenceResponse data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<StatusResponse>> validateUpdatedEmail(final String sessionToken,
                                                                   final ValidateUpdatedEmail body) {
        // Sends the new-email body with the session token through changeEmailAfterLogin; the reply
        // is kept in memory only.
        return new NetworkBoundResource<StatusResponse, StatusResponse>(mAppExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDb() {
                MutableLiveData<StatusResponse> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(statusResponse);
                return changeEmailBeforeLogin;
            }

            @Override
            public void saveCallResult(@NonNull StatusResponse item) {
                statusResponse = item;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", sessionToken);
                return mHubbleService.changeEmailAfterLogin(EndPointV8.USER_CONTACT_DETAILS, headers, body);
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<PasswordChangeResponse>> changePassword(final String sessionToken,
                                                                     final String mAccScreenName, final String password, final ValidateUpdatedEmail body) {
        // Each auth header below is added only when its value is non-null. The same method
        // therefore serves a token-authenticated change, a username-and-password one, or a mix of
        // both.
        return new NetworkBoundResource<PasswordChangeResponse, PasswordChangeResponse>(mAppExecutors) {
            public PasswordChangeResponse statusResponse;

            {
                // The instance initializer seeds an empty PasswordChangeResponse. Unlike the other
                // in-memory methods, loadFromDb yields that empty object rather than null before a
                // reply arrives.
                statusResponse = new PasswordChangeResponse();
            }

            @NonNull
            @Override
            public LiveData<PasswordChangeResponse> loadFromDb() {
                MutableLiveData<PasswordChangeResponse> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(statusResponse);
                return changeEmailBeforeLogin;
            }

            @Override
            public void saveCallResult(@NonNull PasswordChangeResponse item) {
                statusResponse = item;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<PasswordChangeResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);

                if (sessionToken != null)
                    headers.put("X-Auth-Token", sessionToken);
                if (mAccScreenName != null)
                    headers.put("X-Auth-Username", mAccScreenName);
                if (password != null)
                    headers.put("X-Auth-Password", password);

                return mHubbleService.changePassword(EndPointV6.PASSWORD_CHANGE, headers, body);
            }

            @Override
            public boolean shouldFetch(@Nullable PasswordChangeResponse data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<StatusResponse>> changeContactBeforeLogin(final String uniqueID, final Contact contact) {
        // Pre-login contact change keyed by uniqueID, with the Contact as body and no session
        // token; the reply is kept in memory only.
        return new NetworkBoundResource<StatusResponse, StatusResponse>(mAppExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDb() {
                MutableLiveData<StatusResponse> changeEmailBeforeLogin = new MutableLiveData<>();
                changeEmailBeforeLogin.setValue(statusResponse);
                return changeEmailBeforeLogin;
            }

            @Override
            public void saveCallResult(@NonNull StatusResponse item) {
                statusResponse = item;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.changeEmailBeforeLogin(EndPointV8.USER_CONTACT_DETAILS, headers, uniqueID, contact);
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<StatusResponse>> verifyPrimaryNumber(final String uniqueRegistrationID, final VerificationOTP verificationOTP) {
        // Submits the OTP for the registration id to the contact verification endpoint; the reply
        // is kept in memory only.
        return new NetworkBoundResource<StatusResponse, StatusResponse>(mAppExecutors) {
            public StatusResponse statusResponse;

            @NonNull
            @Override
            public LiveData<StatusResponse> loadFromDb() {
                MutableLiveData<StatusResponse> verifyPrimaryNumberResponse = new MutableLiveData<>();
                verifyPrimaryNumberResponse.setValue(statusResponse);
                return verifyPrimaryNumberResponse;
            }

            @Override
            public void saveCallResult(@NonNull StatusResponse item) {
                statusResponse = item;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<StatusResponse>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.verifyPrimaryNumber(EndPointV8.USER_CONTACT_DETAILS_VERIFY, headers,
                        uniqueRegistrationID, verificationOTP);
            }

            @Override
            public boolean shouldFetch(@Nullable StatusResponse data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<UserSessionInfo>> validateEmail(final EmailValidation body) {
        // Validates the account from the EmailValidation body without a token header. The returned
        // session is stored, and loadFromDb reads it back from the DAO.
        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(mAppExecutors) {

            @NonNull
            @Override
            public LiveData<UserSessionInfo> loadFromDb() {
                return mAccountDao.getUserSession();
            }

            @Override
            public void saveCallResult(@NonNull UserSessionInfo item) {
                mAccountDao.insert(item);
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.validateEmail(EndPointV7.VALIDATE_USER_ACCOUNT, headers, body);
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<UserSessionInfo>> socialLogin(SocialLogin socialLoginParams) {

        // Mirrors login: the same captured loginResponse logic and the same trusted-device
        // replacement. It sends SocialLogin parameters instead of credential headers and passes a
        // literal path string rather than an EndPoint constant.
        final MutableLiveData<UserSessionInfo> loginResponse = new MutableLiveData<>();

        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(mAppExecutors) {

            @Override
            public LiveData<UserSessionInfo> loadFromDb() {
                // As in login, the posted reply takes precedence once it has reached the main
                // thread, and the stored session is used until then.
                return loginResponse.getValue() != null ? loginResponse : mAccountDao.getUserSession();
            }

            @Override
            public LiveData<ApiResponse<UserSessionInfo>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                return mHubbleService.socialLogin("/v9/user_sessions/social_login", headers, socialLoginParams);
            }

            @Override
            public void saveCallResult(@NonNull UserSessionInfo item) {

                loginResponse.postValue(item);

                mAccountDao.insert(item);
                if (item.getActiveUserSessions() != null && item.getActiveUserSessions().length > 0) {
                    mAccountDao.deleteTrustedDevicesInfo();
                    mAccountDao.insertAll(item.getActiveUserSessions());
                }
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                return true;
            }
        }.asLiveData();
    }

    /*For User Session APi calls*/

    public LiveData<Resource<UserSessionInfo>> createUserSession(final String tempToken) {
        // Sends tempToken as X-Auth-Token to the EndPointV9 create-session endpoint, stores the
        // returned session, and serves it back from the DAO.
        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(mAppExecutors) {

            @NonNull
            @Override
            public LiveData<UserSessionInfo> loadFromDb() {
                return mAccountDao.getUserSession();
            }

            @Override
            public void saveCallResult(@NonNull UserSessionInfo item) {
                mAccountDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                return true;
            }

            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", tempToken);
                return mHubbleService.createUserSession(EndPointV9.CREATE_USER_SESSION, headers);
            }
        }.asLiveData();
    }

    public LiveData<Resource<SessionInfo>> renewToken(final String authToken, final String refreshToken) {
        // The two types differ: the reply is a UserSessionInfo that is stored, while the returned
        // LiveData carries SessionInfo. Because loadFromDb always supplies null, the renewed
        // session must be read through getUserSession or getUserSessionInfoData.
        return new NetworkBoundResource<SessionInfo, UserSessionInfo>(mAppExecutors) {

            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                // The current auth token and the refresh token are both sent, as separate headers.
                headers.put("X-Refresh-Token", refreshToken);
                return mHubbleService.renewAuthToken(EndPointV7.RENEW_TOKEN, headers);
            }

            @NonNull
            @Override
            public LiveData<SessionInfo> loadFromDb() {
                MutableLiveData<SessionInfo> userSessionInfoLiveData = new MutableLiveData<>();
                userSessionInfoLiveData.setValue(null);
                return userSessionInfoLiveData;
            }

            @Override
            public void saveCallResult(@NonNull UserSessionInfo item) {
                mAccountDao.insert(item);
            }

            @Override
            public boolean shouldFetch(@Nullable SessionInfo data) {
                return true;
            }
        }.asLiveData();
    }

    public LiveData<Resource<UserSessionInfo>> createShareSession(final String authToken, final Login tempToken) {
        return new NetworkBoundResource<UserSessionInfo, UserSessionInfo>(mAppExecutors) {
            // Holds the sharing reply for loadFromDb. saveCallResult also writes it through the
            // same insert that login uses for the user's own session.
            public UserSessionInfo sharedTokenResponse;

            @NonNull
            @Override
            public LiveData<ApiResponse<UserSessionInfo>> createCall() {
                Map<String, String> headers = AppConfig.buildHeaders(application);
                headers.put("X-Auth-Token", authToken);
                // The Login body is sent to the device-sharing login endpoint, authenticated by
                // authToken rather than by credentials.
                return mHubbleService.createSessionToken(EndPointV1.DEVICE_SHARING_LOGIN, headers, tempToken);
            }

            @NonNull
            @Override
            public LiveData<UserSessionInfo> loadFromDb() {
                MutableLiveData<UserSessionInfo> mutableLiveData = new MutableLiveData<>();
                mutableLiveData.setValue(sharedTokenResponse);
                return mutableLiveData;
            }

            @Override
            public void saveCallResult(@NonNull UserSessionInfo item) {
                sharedTokenResponse = item;
                mAccountDao.insert(sharedTokenResponse);
            }

            @Override
            public boolean shouldFetch(@Nullable UserSessionInfo data) {
                return true;
            }
        }.asLiveData();
    }


}
