/*
 * Runs queued background work for the app: each Intent action handled in onHandleWork either calls
 * a REST endpoint and passes the response to a callback class, refreshes cached subscription and
 * device data, clears session data on logout, or moves local photos, videos, thumbnails and audio
 * into the shared MediaStore. Work arrives through enqueue and runs one intent at a time on
 * JobIntentService's worker thread, while Retrofit responses arrive later through the enqueued
 * callbacks, and the callbacks written here hand their database writes to
 * executorHolder.singleThreadExecutor. subscriptionState is the shared in-memory plan record that
 * updateUserPlan, updateDeviceLimit and cacheSubscriptionPlans fill from the DAOs and that logout
 * resets. Timestamps in userPrefs throttle repeat fetches, and flags in migrationPrefs record
 * whether each media migration finished. The migration helpers read the static brandName, so each
 * migration action sets it before any path is built.
 */
package com.jalbebex.android.app.sync.service;

import org.greenrobot.eventbus.EventBus;

import app.config.CrashKeyReporter;
import app.config.MediaStorage;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.config2.AppConfig;
import app.constants.EventSender;
import app.core.AppExecutors;
import app.gallery.GalleryUtils;
import logging.AppLogger;
import app.prefs.AppPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.prenatal.MotherProfile;
import app.securestore.PlainPreferences;
import app.securestore.SecureSharedPreferences;
import app.support2.AnalyticsEvent;
import app.sync.ImageDownloadCallback;
import app.sync.ImageProfileUpdateCallback;
import app.sync.DeleteMediaCallback;
import app.sync.DeviceModelCapabilityCallback;
import app.sync.CurrencyCallback;
import app.sync.FeaturesInsertCallback;
import app.sync.PlanMigrationCallback;
import app.sync.ProfileResponseInsertCallback;
import app.sync.RegisterProfileCallback;
import app.sync.SubscriptionPlanCallback;
import app.sync.UserDetailsCallback;
import app.sync.UserPlanDetailsCallback;
import app.tls.KeyStoreCrypto;

import analytics.AnalyticsEvents;
import analytics.EventTracker;

import android.app.job.JobScheduler;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.service.FlavourJobIntentService;
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions;
import com.jalbebex.android.app.ui.wellness.thermometer.service.ServiceTrackerKt;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.db.DeviceCapabilityDao;
import com.jalbebex.sdk.model.db.DeviceDao;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.db.UserPlanDao;
import com.jalbebex.sdk.model.db.UserProfileDao;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.DailySummaryRepository;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.repository.EventRepository;
import com.jalbebex.sdk.model.repository.MediaRepository;
import com.jalbebex.sdk.model.repository.ProfileRepository;
import com.jalbebex.sdk.model.repository.EvriVoRepository;
import com.jalbebex.sdk.model.restapi.BootStrapService;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.EndPointV2;
import com.jalbebex.sdk.model.restapi.EndPointV3;
import com.jalbebex.sdk.model.restapi.EndPointV6;
import com.jalbebex.sdk.model.restapi.EndPointV9;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.request.account.Features;
import com.jalbebex.sdk.model.vo.request.media.MediaDeleteRequest;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetails;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetailsResponse;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;
import com.jalbebex.sdk.mqtt.MqttConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import dagger.android.AndroidInjection;
import com.iterable.iterableapi.IterableApi;

public class BackgroundJobIntentService extends FlavourJobIntentService {

    /**
     * Brand folder name used as a path segment by copyAudioToMediaStore, migratePhoto and
     * migrateVideo. It is static and only assigned from R.string.app_brand inside the migration
     * actions and migrateRooVideos, so those helpers are meant to run after one of those
     * assignments.
     */
    public static String brandName;
    /**
     * Holds the plan rows: fetchSubscriptionPlans replaces them, while updateDeviceLimit,
     * cacheSubscriptionPlans and updateUserPlan read them by plan id, by type or as the monthly,
     * yearly and paid lists.
     */
    @Inject
    public SubscriptionDao subscriptionDao;
    @Inject
    public HubbleService hubbleService;
    @Inject
    public UserPreferences preferences;
    @Inject
    public UserPreferences sessionCleaner;
    @Inject
    public MotherProfile accountInfo;
    /**
     * Holds the completion flags photoMigrationCompleted, videoMigrationCompleted,
     * thumbnailMigrationCompleted, audioMigrationCompleted and rooVideoMigrationCompleted; logout
     * clears the whole store, after which every flag reads as its false default.
     */
    @Inject
    public PlainPreferences migrationPrefs;
    /**
     * Holds the epoch-millisecond timestamps that throttle refreshes (bootstrap fetch, plan
     * entitlement, temp-token plan entitlement, device capability check, user plan interval) and
     * the copy_assest_files flag; logout calls clearAll on it.
     */
    @Inject
    public AppPreferences userPrefs;
    /**
     * Encrypted store: fetchBootstrapUrl writes the bootstrap response here encrypted with its
     * encryptionKey, and a forced logout clears it before fetching again.
     */
    @Inject
    public SecureSharedPreferences bootStrapPrefs;
    /**
     * Only used at logout, where every key containing temperature_interval is removed.
     */
    @Inject
    public DevicePreferences temperaturePrefs;
    @Inject
    public UserProfileDao userProfileDao;
    /**
     * Source of the stored session whose auth token most requests send as X-Auth-Token, and of the
     * bootstrap rows that fetchBootstrapUrl replaces.
     */
    @Inject
    public AccountDao accountDao;
    @Inject
    public DeviceCapabilityDao deviceCapabilityDao;
    /**
     * Device table that fetchDeviceList fills and updateDeviceLimit counts; the mvr action writes
     * per-device settings rows into it.
     */
    @Inject
    public DeviceDao deviceDao;
    @Inject
    public AccountRepository accountRepository;
    @Inject
    public DeviceRepository deviceRepository;
    @Inject
    public ProfileRepository profileRepository;
    @Inject
    public EventRepository eventRepository;
    @Inject
    public EvriVoRepository evriVoRepository;
    @Inject
    public MediaRepository mediaRepository;
    @Inject
    public DailySummaryRepository dailySummaryRepository;
    @Inject
    public BootStrapService bootStrapService;
    @Inject
    public MediaStorage storageDirs;
    @Inject
    public RemoteConfigReader remoteConfig;
    /**
     * In-memory plan state shared by the methods here: updateUserPlan chooses the plan,
     * updateDeviceLimit sets slot counts and flags, cacheSubscriptionPlans fills the plan lists
     * and map, and logout resets it. Its authToken and currentPlan values are also used as request
     * tokens.
     */
    @Inject
    public SubscriptionState subscriptionState;
    @Inject
    public UserPlanDao userPlanDao;
    /**
     * Read only by updateDeviceLimit for the no_plan_camera_model_list string; every other remote
     * config read goes through remoteConfig.
     */
    @Inject
    public RemoteConfigReader featureConfig;
    /**
     * Logout disconnects this connection before clearing its certificates.
     */
    @Inject
    public MqttConnection mqttConnection;
    /**
     * Receives either the chosen plan id or a lower-cased label such as freemium or free-trial
     * from updateUserPlan.
     */
    @Inject
    public AnalyticsEvents planTracker;
    @Inject
    public CrashKeyReporter errorHandler;

    /**
     * Its singleThreadExecutor runs the database writes issued from the anonymous Retrofit
     * callbacks, keeping them off the callback thread.
     */
    @Inject
    public AppExecutors executorHolder;
    /**
     * Four digits, two digits, two digits joined by hyphens; normalizeDate uses String.matches, so
     * the whole input must fit, not just a part of it.
     */
    public String datePattern = "([0-9]{4})-([0-9]{2})-([0-9]{2})";

    /**
     * JobIntentService expects one job id per service class, so callers go through this method and
     * always use 256; the intent's action selects the branch in onHandleWork and its extras carry
     * the inputs.
     */
    public static void enqueue(Context context, Intent work) {
        JobIntentService.enqueueWork(context, BackgroundJobIntentService.class, 256, work);
    }

    /**
     * Recomputes plan limits for subscriptionState.planInfo.planId from the local plan and device
     * tables, and changes nothing when no plan row exists for that id. It copies the plan's video
     * analytics and camera sharing flags, counts the cameras bound to the plan and stores the free
     * slots that remain.
     */
    public final void updateDeviceLimit() {
        SubscriptionPlanInfo subscriptionPlanInfo = subscriptionDao.getSubscriptionPlanInfo(subscriptionState.planInfo.planId);
        if (subscriptionPlanInfo != null) {
            subscriptionPlanInfo.getMaxDevices();
            subscriptionState.planInfo.videoAnalytics = subscriptionPlanInfo.isIsVideoAnalytics();
            subscriptionState.cameraSharingSupported = subscriptionPlanInfo.isCameraSharingSupport();

            // Count the devices already attached to the current plan
            List<DeviceList.DeviceData> deviceData = deviceDao.getDeviceListDetails();
            // deviceCount first holds the number of counted cameras and is then reused for the
            // free slot count.
            int deviceCount = 0;
            if (deviceData != null) {
                for (DeviceList.DeviceData d : deviceData) {
                    String deviceModelId = PermissionUtils.getModelId(d.getRegistrationId());
                    // A device counts only when all hold: its model id does not occur in the
                    // remote no_plan_camera_model_list string, it has no parent, its model id does
                    // not start with 070, and its plan id equals the current plan id ignoring
                    // case. The list test is a substring search on the raw config string, so a
                    // model id also matches when it appears inside a longer entry.
                    if (!featureConfig.getString("no_plan_camera_model_list").contains(deviceModelId) && (d.getParent() == null && !deviceModelId.startsWith("070")) && (d.getPlanId() != null && d.getPlanId().equalsIgnoreCase(subscriptionState.planInfo.planId))) {
                        deviceCount++;
                    }
                }
            }
            // The cameras on the plan are what the device list's promotions count as its members.
            subscriptionState.planStatus.memberCount = deviceCount;
            // Free slots are maxDevices minus the counted cameras, floored at zero: with
            // maxDevices 4 and 3 counted this gives 1; with maxDevices 2 and 3 counted it gives
            // -1, which is stored as 0.
            deviceCount = subscriptionPlanInfo.getMaxDevices() - deviceCount;
            if (deviceCount > 0) {
                subscriptionState.planInfo.availableDeviceSlots = deviceCount;
            } else {
                subscriptionState.planInfo.availableDeviceSlots = 0;
            }
        }

    }

    /**
     * Matches by substring, not by suffix and with case kept: a.png and a.jpg.tmp both pass, while
     * a.jpeg and a.PNG do not. An empty name returns false.
     */
    public boolean isImageFile(String fileName) {
        return !fileName.isEmpty() && (fileName.contains(".png") || fileName.contains(".jpg"));
    }

    /**
     * Uses the same substring rule for .flv, .mp3 and .mp4, so .mp3 names are handled as video by
     * the migrations, and migrateVideo then gives them an empty MIME type.
     */
    public boolean isVideoFile(String path) {
        return !path.isEmpty() && (path.contains(".flv") || path.contains(".mp3") || path.contains(".mp4"));
    }

    /**
     * Returns as soon as the request is enqueued. On a successful response with a body it records
     * the fetch time, saves the response as encrypted JSON and then replaces the database copy; on
     * a network failure or an error status nothing is written, so previously stored values remain.
     */
    public final void fetchBootstrapUrl() {
        bootStrapService.getBootStrapDetailSync(EndPointV6.BOOTSTRAP_URL_ENDPOINT, AppConfig.buildHeaders(getApplication()))
                .enqueue(new Callback<BootStrapURLResponse>() {
                    @Override
                    public void onResponse(Call<BootStrapURLResponse> call, final Response<BootStrapURLResponse> response) {

                        if (response.isSuccessful()) {
                            if ((response.body()) != null) {
                                final BootStrapURLResponse bootStrapResponse = response.body();
                                if (bootStrapResponse != null) {
                                    // The fetch time is stored before the response itself, as
                                    // epoch milliseconds under prefs.bootstrap_server_fetch_time.
                                    userPrefs.editor.delegate.putLong("prefs.bootstrap_server_fetch_time", System.currentTimeMillis());
                                    userPrefs.editor.commit();
                                    Gson gson = new Gson();
                                    SecureSharedPreferences.SecureEditor secureEditor = bootStrapPrefs.editor;
                                    // The whole response is serialized with Gson and encrypted
                                    // with the store's key before writing, so a reader has to
                                    // decrypt with that same key and parse the JSON back into
                                    // BootStrapURLResponse.
                                    String encryptedResponse = KeyStoreCrypto.encrypt(bootStrapPrefs.encryptionKey, gson.toJson(bootStrapResponse));
                                    secureEditor.delegate.putString("prefs.bootstrap_response", encryptedResponse);
                                    secureEditor.commit();
                                    // Delete and insert share one Runnable, so they always run in
                                    // that order, and the newly inserted row is not removed by the
                                    // delete.
                                    executorHolder.singleThreadExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            accountDao.deleteBootStrapDetails();
                                            accountDao.insert(bootStrapResponse);
                                        }
                                    });
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BootStrapURLResponse> call, Throwable t) {
                    }
                });
    }


    /**
     * Needs a stored session with an auth token and sends nothing without one. On success the
     * response's data list is inserted into the device table and updateDeviceLimit recounts right
     * after, in the same executor task, so the count already sees the new rows.
     */
    public final void fetchDeviceList() {
        UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
        if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
            String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
            Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
            headerMap.put("X-Auth-Token", authToken);
            hubbleService.getDeviceListWithDSTSupport1(EndPointV9.DEVICE_OWN, headerMap).enqueue(new Callback<DeviceList>() {
                @Override
                public void onResponse(Call<DeviceList> call, final Response<DeviceList> response) {
                    if (response.isSuccessful()) {
                        if ((response.body()) != null) {
                            executorHolder.singleThreadExecutor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    deviceDao.insert(response.body().getData());
                                    updateDeviceLimit();
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<DeviceList> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Unlike the other requests, this one sends subscriptionState.currentPlan as X-Auth-Token, and
     * nothing is sent when subscriptionState or that value is null. Stored plans are replaced only
     * when the response holds at least one plan, so an empty or absent list keeps the old rows and
     * also skips the timestamp, the cache refresh and the event.
     */
    public final void fetchSubscriptionPlans() {
        if (subscriptionState != null && subscriptionState.currentPlan != null) {
            Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
            headerMap.put("X-Auth-Token", subscriptionState.currentPlan);
            hubbleService.getSubscriptionDetails("/v3/subscription_plans", headerMap)
                    .enqueue(new Callback<SubscriptionPlanDetailsResponse>() {
                        @Override
                        public void onResponse(Call<SubscriptionPlanDetailsResponse> call, Response<SubscriptionPlanDetailsResponse> response) {
                            if (response.isSuccessful()) {
                                if ((response.body()) != null) {
                                    final SubscriptionPlanDetails[] plans = response.body().getSubscriptionList();
                                    executorHolder.singleThreadExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (plans != null && plans.length > 0) {
                                                // All old plan rows are deleted first so plans the
                                                // server no longer lists do not remain; each
                                                // SubscriptionPlanDetails is then wrapped in a new
                                                // SubscriptionPlanInfo row.
                                                subscriptionDao.deletePlans();
                                                for (SubscriptionPlanDetails details : plans) {
                                                    subscriptionDao.insert(new SubscriptionPlanInfo(details));
                                                }
                                                // The
                                                // fetch_subscription_plan_details_with_temp_authtoken
                                                // action measures its interval from this timestamp,
                                                // so it only advances after a non-empty plan list
                                                // has been stored.
                                                userPrefs.editor.delegate.putLong("prefs.plan_entitlement_temp_authtoken_time", System.currentTimeMillis());
                                                userPrefs.editor.commit();
                                                // Runs after the inserts in the same task, so
                                                // cacheSubscriptionPlans reads the new rows and
                                                // event 24578 is posted only once the in-memory
                                                // lists are rebuilt.
                                                cacheSubscriptionPlans(true);
                                                EventSender.send(24578, 0, EventBus.getDefault());
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<SubscriptionPlanDetailsResponse> call, Throwable t) {
                        }
                    });
        }

    }

    /**
     * Returns the input unchanged when it already matches datePattern; otherwise it parses it as
     * dd-MM-yyyy and rewrites it as yyyy-MM-dd. A value that fails to parse comes back as given,
     * because inputDate is only reassigned after a successful parse and the exception is caught; a
     * null input comes back as null for the same reason.
     */
    public String normalizeDate(String inputDate) {
        try {
            if (!inputDate.matches(datePattern)) {
                SimpleDateFormat from = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                SimpleDateFormat to = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                inputDate = to.format(from.parse(inputDate));
            }
        } catch (Exception e) {
        }
        return inputDate;
    }

    /**
     * Expects the extension with its leading dot, compared ignoring case: .MP4 gives video/mp4,
     * .flv gives video/x-flv, and anything else, .mp3 included, gives an empty string.
     */
    public String getVideoMimeType(String ext) {
        if (ext.equalsIgnoreCase(".flv"))
            return "video/x-flv";
        if (ext.equalsIgnoreCase(".mp4"))
            return "video/mp4";
        else return "";
    }


    /**
     * Copies one recording into the shared audio collection under Music/brand/subfolder/audioName
     * and then deletes the source. Returns true only when MediaStore accepted the row and every
     * byte was written; a null row URI or any exception yields false and leaves the source in
     * place.
     */
    public boolean copyAudioToMediaStore(File srcFile, String audioName) {
        String fileName = srcFile.getName();
        // Holds the current time in milliseconds, which fills both DATE_MODIFIED and DATE_ADDED;
        // the source file's own timestamp is not used.
        long fileLength = System.currentTimeMillis();
        // Under scoped storage the file's place is given by RELATIVE_PATH and its bytes are
        // written through the content resolver rather than to a path on disk.
        if (PermissionUtils.isScopedStorage()) {
            try {
                // With brandName B, subfolder S and audioName evt this is Music/B/S/evt.
                String destDir = Environment.DIRECTORY_MUSIC + File.separator + brandName + File.separator + storageDirs.getSubFolderName() + File.separator + audioName;
                File f = new File(destDir);
                if (!f.exists()) {
                    f.mkdir();
                }
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
                contentValues.put(MediaStore.Audio.Media.DATE_MODIFIED, fileLength);
                contentValues.put(MediaStore.MediaColumns.DATE_ADDED, fileLength);
                contentValues.put(MediaStore.MediaColumns.SIZE, srcFile.length());
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, destDir);
                Uri external = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                // insert returns null when the provider refuses the row; the copy is then skipped
                // and the method falls through to return false.
                Uri uri = getApplicationContext().getContentResolver().insert(external, contentValues);
                if (uri != null) {
                    ParcelFileDescriptor pfd = getApplicationContext().getContentResolver().
                            openFileDescriptor(uri, "w");
                    FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                    FileInputStream fis = new FileInputStream(srcFile);
                    // Copies in 8 KB blocks; the loop ends when read returns 0 or -1.
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while ((bytesRead = fis.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    fis.close();
                    pfd.close();
                    // contentValues is cleared before IS_PENDING is set to 0, so the update
                    // touches only that column and runs only after the bytes are written.
                    contentValues.clear();
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    getApplicationContext().getContentResolver().update(uri, contentValues, null, null);
                    // The source is deleted only after the write and the update went through; the
                    // log line records whether delete returned true.
                    AppLogger.log.debug("audio file deleted =" + srcFile.delete(), new Object[0]);
                    return true;
                }
            } catch (Exception e) {
                AppLogger.log.debug("Exception occured, error message %s", e.getLocalizedMessage());
            }
        } else {
            try {
                // Creates Music/brand, then the subfolder, then audioName under the public Music
                // directory one level at a time, because mkdir creates only the last directory of
                // a path.
                File parentDir = new File(Environment.
                        getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).
                        toString() + File.separator + brandName);

                if (!parentDir.exists()) {
                    boolean isDirCreated = parentDir.mkdir();
                    AppLogger.log.debug("Subdirectory created =" + isDirCreated, new Object[0]);
                }

                File subDir = new File(parentDir, storageDirs.getSubFolderName());
                if (!subDir.exists()) {
                    subDir.mkdir();
                }
                File audioDir = new File(subDir, audioName);
                if (!audioDir.exists()) {
                    audioDir.mkdir();
                }
                File currentFile = new File(audioDir, srcFile.getName());
                // Opening this stream creates or truncates the target file that the inserted row's
                // DATA column points at; the stream itself writes nothing and is closed after the
                // insert, and the bytes arrive through the descriptor opened on the row's URI.
                OutputStream fos = new FileOutputStream(currentFile);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Media.DATA, currentFile.getAbsolutePath());
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, srcFile.getName());
                values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3");
                values.put(MediaStore.Audio.Media.DATE_MODIFIED, fileLength);
                values.put(MediaStore.MediaColumns.DATE_ADDED, fileLength);
                values.put(MediaStore.MediaColumns.SIZE, srcFile.length());
                Uri uri = getApplicationContext().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
                fos.close();

                if (uri != null) {
                    ParcelFileDescriptor pfd = getApplicationContext().getContentResolver().
                            openFileDescriptor(uri, "w");
                    FileOutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                    FileInputStream fis = new FileInputStream(srcFile);
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while ((bytesRead = fis.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    fis.close();
                    pfd.close();
                    srcFile.delete();
                    return true;
                }
                // Reached when the insert returned null; the source file is kept.
                return false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Re-encodes an already decoded bitmap into the shared Pictures collection under
     * Pictures/brand/subfolder, or Pictures/brand/thumbnail/subfolder when isThumbnail is true,
     * and deletes fileToMigrate. Returns false on any exception and, under scoped storage, when
     * the insert gives no URI. DATE_ADDED comes from the date GalleryUtils parses from the file
     * name, DATE_MODIFIED from the source file's timestamp.
     */
    public boolean migratePhoto(Bitmap bitmap, String fileName, Bitmap.CompressFormat extension, Boolean isThumbnail, File fileToMigrate) {
        boolean isPhotoMigrated = true;
        String fileModifiedDate = GalleryUtils.parseDateFromFilename(fileName);
        String destDir = "";
        File storageDir = null;

        String subFolderName = storageDirs.getSubFolderName();
        if (PermissionUtils.isScopedStorage()) {
            try {
                if (isThumbnail) {
                    destDir = new File(Environment.DIRECTORY_PICTURES, brandName)
                            + File.separator + "thumbnail" + File.separator + subFolderName;
                } else {
                    destDir = new File(Environment.DIRECTORY_PICTURES, brandName) + File.separator + subFolderName;
                }

                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                // The MIME type is built from the enum name: PNG gives image/png and JPEG gives
                // image/jpeg.
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + extension.name().toLowerCase(Locale.ENGLISH));
                values.put(MediaStore.Images.Media.DATE_MODIFIED, fileToMigrate.lastModified());
                values.put(MediaStore.MediaColumns.DATE_ADDED, fileModifiedDate);
                // getByteCount is the decoded pixel buffer size, not the size of the encoded file:
                // a 100 by 50 ARGB_8888 bitmap gives 100 × 50 × 4 = 20000.
                values.put(MediaStore.Images.Media.SIZE, bitmap.getByteCount());
                values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
                values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
                values.put(MediaStore.Images.Media.RELATIVE_PATH, destDir);
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);

                Uri uri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

                if (uri != null) {
                    OutputStream fos = getApplicationContext().getContentResolver().openOutputStream(uri);
                    // Quality 100 is the highest JPEG setting; PNG is lossless and ignores the
                    // value.
                    bitmap.compress(extension, 100, fos);
                    fos.close();
                    // The source is removed only after the compressed copy has been written and
                    // its stream closed.
                    if (isThumbnail) {
                        AppLogger.log.debug("internal migration humbnail file deleted =" + fileToMigrate.delete(), new Object[0]);
                    } else {
                        AppLogger.log.debug("image migration file deleted =" + fileToMigrate.delete(), new Object[0]);
                    }
                } else {
                    // No row was created, so nothing was written, the source is kept and the
                    // result is false.
                    isPhotoMigrated = false;
                }

            } catch (Exception e) {
                isPhotoMigrated = false;
                e.printStackTrace();
                AppLogger.log.debug("exception occured while migrating photos", new Object[0]);
            }
        } else {
            try {
                if (isThumbnail) {
                    storageDir = new File(Environment.
                            getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).
                            toString() + File.separator + brandName + File.separator + "thumbnail");
                } else {
                    storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + brandName);
                }
                if (!storageDir.exists()) {
                    boolean dirCreated = storageDir.mkdir();
                    AppLogger.log.debug("directory created =%s", dirCreated);
                }

                File subDir = new File(storageDir, subFolderName);
                if (!subDir.exists()) {
                    boolean subDirCreated = subDir.mkdir();
                    AppLogger.log.debug("sub directory created =%s", subDirCreated);
                }

                File currentFile = new File(subDir, fileName);
                // In this branch the compressed image is written straight to the public path first
                // and then registered with MediaStore through the DATA column.
                OutputStream fos = new FileOutputStream(currentFile);
                bitmap.compress(extension, 100, fos);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + extension.name().toLowerCase(Locale.ENGLISH));
                values.put(MediaStore.Images.Media.DATE_MODIFIED, fileToMigrate.lastModified());
                values.put(MediaStore.MediaColumns.DATE_ADDED, fileModifiedDate);
                values.put(MediaStore.Images.Media.SIZE, bitmap.getByteCount());
                values.put(MediaStore.Images.Media.WIDTH, bitmap.getWidth());
                values.put(MediaStore.Images.Media.HEIGHT, bitmap.getHeight());
                values.put(MediaStore.Images.Media.DATA, currentFile.getAbsolutePath());
                Uri uri = getApplicationContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                fos.close();

                // The result here depends only on whether the row was inserted.
                if (uri != null) {
                    isPhotoMigrated = true;
                } else {
                    isPhotoMigrated = false;
                }

                // The source is deleted whatever the insert returned; by this point the re-encoded
                // copy already exists on disk.
                if (isThumbnail) {
                    AppLogger.log.debug("internal thumbnail file deleted =" + fileToMigrate.delete(), new Object[0]);
                } else {
                    fileToMigrate.delete();
                }
            } catch (Exception e) {
                isPhotoMigrated = false;
                e.printStackTrace();
            }
        }

        AppLogger.log.debug("migrated file of type photos is =" + isPhotoMigrated, new Object[0]);
        return isPhotoMigrated;
    }

    /**
     * Moves the videos from the per-user HBV folder into the shared Movies collection, oldest
     * first, and records in rooVideoMigrationCompleted whether every entry made it. When the HBV
     * folder does not exist it returns before writing the flag, so the stored value stays as it
     * was.
     */
    public void migrateRooVideos() {
        long startTimeForMigration = System.currentTimeMillis();
        int roovideosFilesCount = 0;
        int roovideosFilesMigated = 0;
        boolean isVideoMigrated = true;
        // Set before any path is built, since migrateVideo reads the static brandName.
        brandName = getApplicationContext().getString(R.string.app_brand);
        // Without a doctorName of at least six characters there is no source folder, so it returns
        // before any file is touched. The source folder is the app root, then the first six
        // characters, then "HBV".
        if (accountInfo == null || accountInfo.doctorName == null || accountInfo.doctorName.length() < 6) {
            return;
        }
        File camActiveRootForUser = new File(storageDirs.getAppRootDir(), accountInfo.doctorName.substring(0, 6));
        File roovideosDirectory = new File(camActiveRootForUser, "HBV");
        if (!roovideosDirectory.exists()) {
            return;
        }

        // Entries of every kind are counted here, so non-video entries must also be counted as
        // migrated below for the totals to match.
        if (roovideosDirectory.listFiles() != null && roovideosDirectory.listFiles().length > 0) {
            roovideosFilesCount = roovideosDirectory.listFiles().length;
        }

        File[] files = roovideosDirectory.listFiles();
        if (files != null && files.length > 0) {
            // LastModifiedFileComparator sorts ascending, so the oldest files are copied first.
            Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
            if (files.length > 0) {
                migrationPrefs.editor.putBoolean("rooVideoMigrationCompleted", false);
                migrationPrefs.editor.apply();
                for (File fileToMigrate : files) {
                    if (fileToMigrate != null && isVideoFile(fileToMigrate.getName())) {
                        boolean isMigrationCompleted = false;
                        if (migrationPrefs.preferences.getBoolean("rooVideoMigrationCompleted", false)) {
                            continue;
                        }
                        if (accountInfo != null && accountInfo.doctorName != null) {
                            // The target subfolder is the same six-character prefix that names the
                            // source folder; migrateVideo deletes a source only when that prefix
                            // equals storageDirs.getSubFolderName() ignoring case, so in other
                            // cases the originals stay in HBV.
                            isMigrationCompleted = migrateVideo(fileToMigrate, fileToMigrate.getName(), accountInfo.doctorName.substring(0, 6));
                        }
                        // isVideoMigrated latches: once any video fails it stays false for the
                        // rest of the loop.
                        if (isVideoMigrated) {
                            isVideoMigrated = isMigrationCompleted;
                        }
                        // A failed video skips the increment, so the counts no longer match and
                        // the flag ends up false.
                        if (!isMigrationCompleted) {
                            continue;
                        }
                    }
                    // Reached for each successful video and for each entry that is not a video.
                    roovideosFilesMigated = roovideosFilesMigated + 1;
                }
            }
        }
        // Example: 5 entries, 4 videos and 1 other file; all videos succeed, so 5 equals 5 and the
        // flag takes isVideoMigrated, which is true. If one video fails, 4 differs from 5 and
        // false is stored. An empty folder also stores false because the count must be non-zero.
        if (roovideosFilesCount == roovideosFilesMigated && roovideosFilesCount != 0) {
            migrationPrefs.editor.putBoolean("rooVideoMigrationCompleted", isVideoMigrated);
            migrationPrefs.editor.apply();
        } else {
            migrationPrefs.editor.putBoolean("rooVideoMigrationCompleted", false);
            migrationPrefs.editor.apply();
        }
        long endTimeForMigration = System.currentTimeMillis();
        long totalTimeToMigrate = endTimeForMigration - startTimeForMigration;
        AppLogger.log.debug(String.format("Start time for roo MIGRATION = %d, end time = %d , total time taken to migrate photos is =%d", startTimeForMigration, endTimeForMigration, totalTimeToMigrate), new Object[0]);

    }

    /**
     * Copies one video into Movies/brand/subFolderName through MediaStore and returns whether the
     * copy finished; the source is deleted afterwards only when subFolderName equals
     * storageDirs.getSubFolderName() ignoring case. DATE_ADDED and DATE_MODIFIED both come from
     * the source's last-modified time.
     */
    public boolean migrateVideo(File file, String fileName, String subFolderName) {
        boolean isVideoMigrated = true;
        // Both callers pass file.getName() as fileName and only names that passed isVideoFile, so
        // a dot is present; for clip.mp4 this gives .mp4, which getVideoMimeType turns into
        // video/mp4.
        String extension = file.getName().substring(fileName.lastIndexOf("."));
        long fileLength = file.lastModified();
        if (PermissionUtils.isScopedStorage()) {
            try {
                String destDir = Environment.DIRECTORY_MOVIES + File.separator + brandName
                        + File.separator + subFolderName;
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Video.Media.MIME_TYPE, getVideoMimeType(extension));
                values.put(MediaStore.Video.Media.DATE_MODIFIED, file.lastModified());
                values.put(MediaStore.MediaColumns.DATE_ADDED, fileLength);
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, destDir);
                Uri uri = getApplicationContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                // Without a row there is no copy: the result is false and the source stays.
                if (uri == null) {
                    isVideoMigrated = false;
                } else {
                    ParcelFileDescriptor pfd = getApplicationContext().getContentResolver().
                            openFileDescriptor(uri, "w");
                    OutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                    FileInputStream fis = new FileInputStream(file);
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while ((bytesRead = fis.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    fis.close();
                    pfd.close();
                    // IS_PENDING is set to 0 only after all bytes are written, with values cleared
                    // first so only that column is updated.
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    getApplicationContext().getContentResolver().update(uri, values, null, null);
                    if (subFolderName.equalsIgnoreCase(storageDirs.getSubFolderName())) {
                        AppLogger.log.debug("deleted video file =" + file.delete(), new Object[0]);
                    }
                }
            } catch (Exception e) {
                isVideoMigrated = false;
                e.printStackTrace();
                AppLogger.log.error("exception occured while migrating video", new Object[0]);
            }
        } else {
            try {
                // Creates Movies/brand and then the subfolder, creates the target file empty,
                // registers it by its DATA path, and then fills it through the row's descriptor.
                File moviesParentDir = new File(Environment.
                        getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).
                        toString() + File.separator + brandName);
                boolean isPictureDirCreated = false;

                if (!moviesParentDir.exists()) {
                    isPictureDirCreated = moviesParentDir.mkdir();
                    AppLogger.log.debug("Subdirectory created =" + isPictureDirCreated, new Object[0]);
                }

                File moviesSubDir = new File(moviesParentDir, subFolderName);
                if (!moviesSubDir.exists()) {
                    moviesSubDir.mkdir();
                }

                File movieFile = new File(moviesSubDir, fileName);
                // Opening this stream only creates or truncates the target file behind the DATA
                // path; it is closed right after the insert and the content is written through the
                // URI's descriptor.
                OutputStream fos = new FileOutputStream(movieFile);
                ContentValues values = new ContentValues();
                values.put(MediaStore.Video.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Video.Media.MIME_TYPE, getVideoMimeType(extension));
                values.put(MediaStore.Video.Media.DATE_MODIFIED, file.lastModified());
                values.put(MediaStore.MediaColumns.DATE_ADDED, fileLength);
                values.put(MediaStore.MediaColumns.SIZE, file.length());
                values.put(MediaStore.Video.Media.DATA, movieFile.getAbsolutePath());
                Uri uri = getApplicationContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                fos.close();
                if (uri == null) {
                    isVideoMigrated = false;
                } else {
                    ParcelFileDescriptor pfd = getApplicationContext().getContentResolver().
                            openFileDescriptor(uri, "w");
                    OutputStream fileOutputStream = new FileOutputStream(pfd.getFileDescriptor());
                    FileInputStream fis = new FileInputStream(file);
                    byte[] buffer = new byte[8192];
                    int bytesRead;
                    while ((bytesRead = fis.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead);
                    }
                    fileOutputStream.close();
                    fis.close();
                    pfd.close();
                    if (subFolderName.equalsIgnoreCase(storageDirs.getSubFolderName())) {
                        AppLogger.log.debug("deleted video file =" + file.delete(), new Object[0]);
                    }
                }
            } catch (Exception e) {
                isVideoMigrated = false;
                e.printStackTrace();
            }
        }
        AppLogger.log.debug("migrated file of type video is =" + isVideoMigrated, new Object[0]);

        return isVideoMigrated;
    }


    /**
     * Copies the stored plan rows into subscriptionState. planById is keyed by plan id and is not
     * cleared here, so a repeated id keeps the last row read and ids no longer stored stay in the
     * map. The monthly and yearly lists are replaced only by a non-empty DAO result, while the
     * paid list is cleared and refilled whenever the result is non-null, even if empty. Event
     * 24864 is always sent; AnalyticsEvent(65537, 65537) is added only when isCalledbyTempToken is
     * true.
     */
    public final void cacheSubscriptionPlans(boolean isCalledbyTempToken) {
        List<SubscriptionPlanInfo> planDetails = subscriptionDao.getSubscriptionPlanInfoList();
        if (planDetails != null && planDetails.size() > 0) {
            for (SubscriptionPlanInfo subscriptionPlanInfo : planDetails) {
                subscriptionState.planById.put(subscriptionPlanInfo.getPlanId(), subscriptionPlanInfo);
            }
        }

        List<SubscriptionPlanInfo> pendingPlanDetails = subscriptionDao.getMonthlySubscriptionPlanInfoList();
        if (pendingPlanDetails != null && pendingPlanDetails.size() > 0) {
            subscriptionState.monthlyPlans = pendingPlanDetails;
        }

        List<SubscriptionPlanInfo> completedPlanDetails = subscriptionDao.getYearlySubscriptionPlanInfoList();
        if (completedPlanDetails != null && completedPlanDetails.size() > 0) {
            subscriptionState.yearlyPlans = completedPlanDetails;
        }

        List<SubscriptionPlanInfo> subscriptionPaidPlans = subscriptionDao.getSubscriptionPaidPlanInfoList();
        if (subscriptionPaidPlans != null) {
            subscriptionState.paidSubscriptionPlans.clear();
            subscriptionState.paidSubscriptionPlans.addAll(subscriptionPaidPlans);
        }
        EventSender.send(24864, 0, EventBus.getDefault());
        if (isCalledbyTempToken) {
            EventBus.getDefault().post(new AnalyticsEvent(65537, 65537));
            Log.i("social login data", "isCalledbyTempToken");
        }
    }

    /**
     * Chooses the user's plan from the local user plan table in a fixed order and writes it into
     * subscriptionState and planTracker: an active plan, else the first cancelled plan, else the
     * first expired plan, else the first active free trial when the remote config enables trials,
     * else the free plan. Afterwards it sets the device-list flags, copies the free-trial feature
     * flags, posts event 4102 with 24577, and requests plan migration info when a session token
     * exists.
     */
    public final void updateUserPlan() {
        final UserPlanInfo subscriptionPlanInfo = userPlanDao.getActiveUserPlanInfo();
        if (subscriptionPlanInfo != null) {
            subscriptionState.setPlan(subscriptionPlanInfo.getPlanId(), false);
            planTracker.setUserPlan(subscriptionPlanInfo.getPlanId());
            subscriptionState.planInfo.planLabel = subscriptionPlanInfo.getPlanLabel();
            subscriptionPlanInfo.getExpireAt();
            subscriptionState.planInfo.planStatus = subscriptionPlanInfo.getPlanState();
            // updateDeviceLimit runs after the label and state are written and looks up
            // subscriptionState.planInfo.planId; only the active and cancelled branches call it.
            updateDeviceLimit();
            if (subscriptionPlanInfo.getSubscriptionSource() != null) {
                subscriptionState.subscriptionSource = subscriptionPlanInfo.getSubscriptionSource();
            } else {
                // A plan without a subscription source gets a fixed default source string; every
                // branch below applies the same default.
                subscriptionState.subscriptionSource = "recurly";
            }

            if (subscriptionPlanInfo.getSubscriptionStatus() != null
                    && subscriptionPlanInfo.getSubscriptionStatus().size() > 0
                    && subscriptionPlanInfo.getSubscriptionStatus().get(0).getTransactions() != null
                    && subscriptionPlanInfo.getSubscriptionStatus().get(0).getTransactions().size() > 0) {

                subscriptionPlanInfo.getSubscriptionStatus().get(0).getTransactions().get(0).getStatus();
            }
        } else {
            // Reached only when no active plan exists; the first element of the cancelled list is
            // used, in whatever order the DAO returns them.
            UserPlanInfo[] historyList = userPlanDao.getCancelUserPlanInfo();
            if (historyList != null && historyList.length > 0) {
                UserPlanInfo historyPlanInfo = historyList[0];
                subscriptionState.setPlan(historyPlanInfo.getPlanId(), false);
                planTracker.setUserPlan(historyPlanInfo.getPlanId());
                subscriptionState.planInfo.planLabel = historyPlanInfo.getPlanLabel();
                historyPlanInfo.getExpireAt();
                subscriptionState.planInfo.planStatus = historyPlanInfo.getPlanState();

                if (historyPlanInfo.getSubscriptionSource() != null) {
                    subscriptionState.subscriptionSource = historyPlanInfo.getSubscriptionSource();
                } else {
                    subscriptionState.subscriptionSource = "recurly";
                }

                if (historyPlanInfo.getSubscriptionStatus() != null && historyPlanInfo.getSubscriptionStatus().size() > 0
                        && historyPlanInfo.getSubscriptionStatus().get(0).getTransactions() != null
                        && historyPlanInfo.getSubscriptionStatus().get(0).getTransactions().size() > 0) {
                    historyPlanInfo.getSubscriptionStatus().get(0).getTransactions().get(0).getStatus();

                }
                updateDeviceLimit();
            } else {

                UserPlanInfo[] historyExpireList = userPlanDao.getExpireUserPlanInfo();
                if (historyExpireList != null && historyExpireList.length > 0) {
                    UserPlanInfo expirePlanInfo = historyExpireList[0];
                    // An expired plan maps to the free plan id from resources and planTracker gets
                    // freemium, the lower-cased FREEMIUM, while the label and state still come
                    // from the expired row.
                    subscriptionState.setPlan(getResources().getString(R.string.free_plan), true);
                    planTracker.setUserPlan("FREEMIUM".toLowerCase(Locale.ENGLISH));
                    subscriptionState.planInfo.planLabel = expirePlanInfo.getPlanLabel();
                    expirePlanInfo.getExpireAt();
                    subscriptionState.planInfo.planStatus = expirePlanInfo.getPlanState();
                    if (expirePlanInfo.getSubscriptionSource() != null) {
                        subscriptionState.subscriptionSource = expirePlanInfo.getSubscriptionSource();
                    } else {
                        subscriptionState.subscriptionSource = "recurly";
                    }

                    if (expirePlanInfo.getSubscriptionStatus() != null && expirePlanInfo.getSubscriptionStatus().size() > 0
                            && expirePlanInfo.getSubscriptionStatus().get(0).getTransactions() != null
                            && expirePlanInfo.getSubscriptionStatus().get(0).getTransactions().size() > 0) {

                        expirePlanInfo.getSubscriptionStatus().get(0).getTransactions().get(0).getStatus();

                    }

                } else {

                    // The free-trial lookup happens only when PermissionUtils.isFreeTrialEnabled
                    // approves the remote config; otherwise the free plan is applied directly.
                    if (PermissionUtils.isFreeTrialEnabled(remoteConfig)) {

                        UserPlanInfo[] freeTrialPlans = userPlanDao.getActiveFreeTrialPlanInfo();
                        //check for free trial plans in user plan table and set the plan details in user plan state object

                        if (freeTrialPlans != null && freeTrialPlans.length > 0) {
                            UserPlanInfo activeFreeTrialPlan = freeTrialPlans[0];
                            subscriptionState.planInfo.planLabel = activeFreeTrialPlan.getPlanLabel();
                            subscriptionState.setPlan(activeFreeTrialPlan.getPlanId(), true);
                            subscriptionState.planInfo.planStatus = activeFreeTrialPlan.getPlanState();
                            activeFreeTrialPlan.getExpireAt();
                            // planTracker records free-trial rather than the trial's plan id,
                            // although setPlan receives that id.
                            planTracker.setUserPlan("FREE-TRIAL".toLowerCase(Locale.ENGLISH));
                            if (activeFreeTrialPlan.getSubscriptionSource() != null) {
                                subscriptionState.subscriptionSource = activeFreeTrialPlan.getSubscriptionSource();
                            } else {
                                subscriptionState.subscriptionSource = "recurly";
                            }
                            if (activeFreeTrialPlan.getSubscriptionStatus() != null && activeFreeTrialPlan.getSubscriptionStatus().size() > 0
                                    && activeFreeTrialPlan.getSubscriptionStatus().get(0).getTransactions() != null
                                    && activeFreeTrialPlan.getSubscriptionStatus().get(0).getTransactions().size() > 0) {

                                activeFreeTrialPlan.getSubscriptionStatus().get(0).getTransactions().get(0).getStatus();
                            }
                        } else {
                            // Free plan fallback: plan id and label both come from the free_plan
                            // resource, the status is empty, and the default source is used.
                            subscriptionState.setPlan(getResources().getString(R.string.free_plan), true);
                            planTracker.setUserPlan("FREEMIUM".toLowerCase(Locale.ENGLISH));
                            subscriptionState.subscriptionSource = "recurly";
                            subscriptionState.planInfo.planStatus = "";
                            subscriptionState.planInfo.planLabel = getResources().getString(R.string.free_plan);
                        }

                    } else {
                        subscriptionState.setPlan(getResources().getString(R.string.free_plan), true);
                        planTracker.setUserPlan("FREEMIUM".toLowerCase(Locale.ENGLISH));
                        subscriptionState.subscriptionSource = "recurly";
                        subscriptionState.planInfo.planStatus = "";
                        subscriptionState.planInfo.planLabel = getResources().getString(R.string.free_plan);
                    }

                }
            }
        }

        // What the chosen plan allows on the device list: plans switched on in the remote config,
        // a paid plan, and daily summaries where the plan's row has video analytics.
        SubscriptionPlanInfo chosenPlan = subscriptionDao.getSubscriptionPlanInfo(subscriptionState.planInfo.planId);
        // isPlanEnabled depends only on the remote config, isPaidUser is the inverse of
        // planInfo.isFreemium as it stands after the branches above, and hasDailySummaryAccess is
        // false when no stored plan row exists for the chosen id.
        subscriptionState.planStatus.isPlanEnabled = PermissionUtils.isFeatureEnabled(remoteConfig);
        subscriptionState.planStatus.isPaidUser = !subscriptionState.planInfo.isFreemium;
        subscriptionState.planStatus.hasDailySummaryAccess = chosenPlan != null && chosenPlan.isIsVideoAnalytics();

        // The trial feature flags come from the stored plan of type FREE_TRIAL, whichever plan was
        // chosen above; with no such row the previous values stay.
        SubscriptionPlanInfo subscriptionPlanInfoForNonstates = subscriptionDao.getSubscriptionPlanInfoByType("FREE_TRIAL");
        if (subscriptionPlanInfoForNonstates != null) {
            subscriptionState.freeTrialFeatures.evriVo = subscriptionPlanInfoForNonstates.isIsEvriVo();
            subscriptionState.freeTrialFeatures.videoAnalytics = subscriptionPlanInfoForNonstates.isIsVideoAnalytics();
        }

        // Posted after every state write above, so subscribers reading subscriptionState see the
        // chosen plan.
        EventSender.send(4102, 24577, EventBus.getDefault());
        String[] productIds = PermissionUtils.PRODUCT_IDS;
        UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
        if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
            String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
            Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
            headerMap.put("X-Auth-Token", authToken);
            // Asynchronous; the method returns before PlanMigrationCallback receives the response,
            // and nothing is requested without a session token.
            hubbleService.getUserPlanMigrationInfo("/v2/subscription_plans", headerMap)
                    .enqueue(new PlanMigrationCallback(this));
        }

    }

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
    }

    /**
     * Runs on JobIntentService's worker thread, one intent at a time; each action is compared
     * ignoring case, and a null intent, a null action or an unknown action does nothing. Most
     * network branches send the auth token of the session stored in accountDao and skip the
     * request when there is none, while media delete and device capability send
     * subscriptionState.authToken. Requests are enqueued, so this method returns before responses
     * arrive.
     */
    @Override
    public void onHandleWork(Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action != null) {
            if ("BackgroundJobIntentService.fetch_profile_url".compareToIgnoreCase(action) == 0) {
                UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
                if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
                    String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                    Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                    headerMap.put("X-Auth-Token", authToken);
                    hubbleService.getUserDetails(EndPointV1.USER_PROFILE_ME, headerMap)
                            .enqueue(new UserDetailsCallback(this));
                }

            } else if ("BackgroundJobIntentService.fetch_bootstrap_url".compareToIgnoreCase(action) == 0) {
                fetchBootstrapUrl();
            } else if ("BackgroundJobIntentService.job_get_user_plan".compareToIgnoreCase(action) == 0) {
                boolean force = intent.getBooleanExtra("BackgroundJobIntentService.extra_user_plan_force", false);
                // The plan is requested again when more than 300000 ms (five minutes) have passed
                // since the time stored under user_plan_interval, or when the force extra is true;
                // otherwise updateUserPlan reapplies the cached tables. With no stored time the
                // difference is the full current epoch time, so the first run always requests. A
                // stored time 200000 ms ago gives no request.
                long lastFetchTime = userPrefs.sharedPreferences.getLong("user_plan_interval", 0L);
                long current = System.currentTimeMillis();
                if (((current - lastFetchTime) > 300000L) || force) {
                    UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
                    if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {

                        String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                        Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                        headerMap.put("X-Auth-Token", authToken);
                        hubbleService.getUserSubscriptionDetails(EndPointV2.GET_USER_SUBSCRIPTION_API, headerMap)
                                .enqueue(new UserPlanDetailsCallback(this));
                    }
                } else {
                    updateUserPlan();
                }
            } else if ("BackgroundJobIntentService.job_update_user_plan".compareToIgnoreCase(action) == 0) {
                updateUserPlan();
            } else if ("BackgroundJobIntentService.job_update_consent".compareToIgnoreCase(action) == 0) {
                // The consent features travel as a Serializable array extra and are handed both to
                // the request body and to FeaturesInsertCallback.
                Features[] features = (Features[]) intent.getSerializableExtra("BackgroundJobIntentService.extra_account_consent");
                UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
                if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
                    String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                    Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                    headerMap.put("X-Auth-Token", authToken);
                    hubbleService.updateConsent(EndPointV6.USER_CONSENT, headerMap, features)
                            .enqueue(new FeaturesInsertCallback(this, features));
                }

            } else if ("BackgroundJobIntentService.job_update_account_profile".compareToIgnoreCase(action) == 0) {

                RegisterProfile profile = (RegisterProfile) intent.getSerializableExtra("BackgroundJobIntentService.update_account_profile");
                String profileSettingsId = intent.getStringExtra("BackgroundJobIntentService.extra_profile_settings_id");
                UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
                if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
                    String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                    Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                    headerMap.put("X-Auth-Token", authToken);
                    // The profile settings id extra is formatted into the endpoint path, and the
                    // profile object is sent as the body.
                    hubbleService.updateHubbleUserProfile(String.format(Locale.ENGLISH, EndPointV3.UPDATE_REGISTER_PROFILE, profileSettingsId), headerMap, profile)
                            .enqueue(new RegisterProfileCallback(this));
                }
            } else if ("BackgroundJobIntentService.job_update_account_pic".compareToIgnoreCase(action) == 0) {

                String fileLink = intent.getStringExtra("BackgroundJobIntentService.update_account_picture");
                String profileSettingsId = intent.getStringExtra("BackgroundJobIntentService.extra_profile_settings_id");
                // Both the local file path and the profile settings id are required; the file path
                // is also used as the multipart part's file name.
                if (fileLink != null && profileSettingsId != null) {
                    UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
                    if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
                        String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                        try {
                            Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                            headerMap.put("X-Auth-Token", authToken);
                            // Content-Type is removed so the multipart body supplies its own
                            // content type, including the boundary.
                            headerMap.remove("Content-Type");
                            MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", fileLink, RequestBody.create(MediaType.parse("image/*"), new File(fileLink)));
                            hubbleService.uploadProfileImage(String.format(Locale.ENGLISH, EndPointV1.UPLOAD_DELETE_PROFILE_IMAGE_URI, profileSettingsId), headerMap, filePart)
                                    .enqueue(new ImageProfileUpdateCallback(this));
                        } catch (IllegalArgumentException e) {
                            // An IllegalArgumentException from building the part or the request is
                            // reported to Crashlytics and no upload is sent.
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }

            } else if ("BackgroundJobIntentService.job_action_account_profile".compareToIgnoreCase(action) == 0) {
                UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
                if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
                    String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                    Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                    headerMap.put("X-Auth-Token", authToken);
                    hubbleService.getHubbleUserProfile(EndPointV3.REGISTER_PROFILE, headerMap)
                            .enqueue(new ProfileResponseInsertCallback(this));
                }

            } else if ("BackgroundJobIntentService.job_download_profile".compareToIgnoreCase(action) == 0) {
                Context context = getBaseContext();
                String fileName = intent.getStringExtra("BackgroundJobIntentService.extra_profile_link");
                String profileSettingsId = intent.getStringExtra("BackgroundJobIntentService.extra_profile_settings_id");
                if (fileName != null && profileSettingsId != null) {
                    // ImageDownloadCallback receives true here for a single profile and false for
                    // each entry of the multiple-profile action.
                    hubbleService.downloadImageFromS3(fileName)
                            .enqueue(new ImageDownloadCallback(this, context, profileSettingsId, true));
                }

            } else if ("BackgroundJobIntentService.job_download_multiple_profile".compareToIgnoreCase(action) == 0) {
                List<MideNix> profiles = (List<MideNix>) intent.getSerializableExtra("BackgroundJobIntentService.extra_profile_list_details");
                // Each profile with a picture path starts its own download; a profile whose
                // picture path is null is skipped.
                for (MideNix profile : profiles) {
                    Context context = getBaseContext();
                    String fileName = profile.getPicturePath();
                    String profileSettingsId = profile.getMideNixId().toString();
                    if (fileName != null && profileSettingsId != null) {
                        hubbleService.downloadImageFromS3(fileName)
                                .enqueue(new ImageDownloadCallback(this, context, profileSettingsId, false));
                    }
                }
            } else if ("BackgroundJobIntentService.fetch_subscription_plan_details".compareToIgnoreCase(action) == 0) {

                // The refresh interval is a day count from remote config: 7 becomes 604800000 ms.
                // A request is sent when more time than that has passed since
                // prefs.plan_entitlement_time, or when either entitlement flag is not yet true;
                // otherwise cacheSubscriptionPlans(false) reloads the stored rows without the
                // temp-token event. With no stored time the elapsed value is the full epoch time,
                // so the first run requests.
                long fetchTime = TimeUnit.DAYS.toMillis(remoteConfig.getLong("subscription_plan_entitlement_interval"));

                long lastFetchTime = System.currentTimeMillis() - userPrefs.sharedPreferences.getLong("prefs.plan_entitlement_time", 0L);
                boolean isPlanRefresh;

                if (!userPrefs.sharedPreferences.getBoolean("prefs.google_plan_entitlement", false) || !userPrefs.sharedPreferences.getBoolean("prefs.camera_sharing_entitlement", false)) {
                    isPlanRefresh = true;
                } else {
                    isPlanRefresh = false;
                }

                if (lastFetchTime > fetchTime || isPlanRefresh) {
                    UserSessionInfo userSessionInfo = accountDao.getUserSessionInfo();
                    if (userSessionInfo != null && userSessionInfo.getUserSessionInfo() != null) {
                        String authToken = userSessionInfo.getUserSessionInfo().getAuthToken();
                        Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                        headerMap.put("X-Auth-Token", authToken);
                        hubbleService.getSubscriptionDetails("/v3/subscription_plans", headerMap)
                                .enqueue(new SubscriptionPlanCallback(this));
                    }
                } else {
                    cacheSubscriptionPlans(false);
                }
            } else if ("BackgroundJobIntentService.job_mvr_plan_applied".compareToIgnoreCase(action) == 0) {
                // Writes two settings rows for the MAC address: ms with value 1, and mvr_param
                // with 110 when the plan-applied extra is true or 01 otherwise. No row is written
                // without a MAC address, and no request is sent.
                String macAddress = intent.getStringExtra("BackgroundJobIntentService.extra.device_mac");
                boolean isMVREnabled = false;
                isMVREnabled = intent.getBooleanExtra("BackgroundJobIntentService.extra.plan_applied", false);
                if (macAddress != null) {
                    DeviceSettings ms = new DeviceSettings();
                    ms.setMacAddress(macAddress);
                    ms.setSettingName("ms");
                    ms.setSettingValue("1");

                    DeviceSettings mvr = new DeviceSettings();
                    mvr.setMacAddress(macAddress);
                    mvr.setSettingName("mvr_param");
                    if (isMVREnabled) {
                        mvr.setSettingValue("110");
                    } else {
                        mvr.setSettingValue("01");
                    }
                    ArrayList<DeviceSettings> deviceSetting = new ArrayList<>();
                    deviceSetting.add(ms);
                    deviceSetting.add(mvr);
                    deviceDao.insertDeviceSettings(deviceSetting);
                }

            } else if ("BackgroundJobIntentService.logout".compareToIgnoreCase(action) == 0) {
                // Logout clears things in this order: in-memory plan and account state, the
                // preference stores, the temperature interval keys, push, MQTT, the repositories,
                // the running services and finally every scheduled job. The MQTT connection is
                // closed before its certificates are cleared.
                subscriptionState.reset();
                sessionCleaner.clearKeepingRating();
                userPrefs.clearAll();
                accountInfo.reset();
                // After this every migration flag reads as false, the default used by the reads in
                // this class.
                migrationPrefs.editor.clear().apply();
                // Drop the stored temperature interval entries
                for (String key : temperaturePrefs.sharedPreferences.getAll().keySet()) {
                    if (key.contains("temperature_interval")) {
                        temperaturePrefs.editor.delegate.remove(key);
                    }
                }
                // The removals are only staged on the editor inside the loop and written by this
                // single commit; the key set from getAll is not changed by the staged edits while
                // it is iterated.
                temperaturePrefs.editor.commit();
                EventTracker.getInstance();
                // Stops push delivery through the Iterable SDK for the signed-out user.
                IterableApi.getInstance().disablePush();
                if (mqttConnection != null) {
                    mqttConnection.disConnect();
                }
                accountRepository.logout();
                deviceRepository.logout();
                dailySummaryRepository.logout();
                profileRepository.logout();
                mqttConnection.clearCertificates();
                // Stops StrConnectService, and ServiceTrackerKt.actionOnService then sends
                // Actions.STOP to the tracked service.
                stopService(new Intent(this, StrConnectService.class));
                eventRepository.deleteAllEvents();
                evriVoRepository.deleteAll();
                mediaRepository.deleteAll();
                mideNixRepository.deleteAll();
                ServiceTrackerKt.actionOnService(this, Actions.STOP, sessionManager);
                // Resets the static userPlanSent flag on AnalyticsEvents to false.
                AnalyticsEvents.userPlanSent = false;
                // A forced logout also wipes the encrypted bootstrap data and requests it again at
                // once; fetchBootstrapUrl stores a fresh copy only when the server answers
                // successfully.
                if (intent.getBooleanExtra("BackgroundJobIntentService.force_logout", false)) {
                    SecureSharedPreferences.SecureEditor secureEditor = bootStrapPrefs.editor;
                    secureEditor.clear();
                    secureEditor.commit();
                    fetchBootstrapUrl();
                }

                // cancelAll removes every job this app has scheduled through JobScheduler.
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                jobScheduler.cancelAll();
            } else if ("com.BackgrounJobIntentService.CopyAsset".compareToIgnoreCase(action) == 0) {
                // Copies two logo images from the APK assets into app files, each only when its
                // target file is absent, in 1 KB chunks. The copy_assest_files flag is set
                // afterwards even when both files already existed; an IOException skips the flag,
                // so a later run copies whatever is still missing.
                AssetManager assetManager = getAssets();
                try {
                    String path = HubbleApplication.getLogoFilePath();
                    File fileExist = new File(path);
                    if (!fileExist.exists()) {

                        InputStream in = assetManager.open("hubble-logo.png");

                        OutputStream out = new FileOutputStream(path);
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                        in.close();

                        out.flush();
                        out.close();

                    }

                    // The second logo goes into the app's files directory under a fixed name,
                    // separate from the path the first logo uses.
                    String videoLogoPath = HubbleApplication.instance.getFilesDir().getAbsolutePath() + "/hubble-video-logo.png";
                    File videoFileExist = new File(videoLogoPath);
                    if (!videoFileExist.exists()) {

                        InputStream in = assetManager.open("hubble-video-logo.png");

                        OutputStream out = new FileOutputStream(videoLogoPath);
                        byte[] buffer = new byte[1024];
                        int videoRead;
                        while ((videoRead = in.read(buffer)) != -1) {
                            out.write(buffer, 0, videoRead);
                        }
                        in.close();

                        out.flush();
                        out.close();
                    }

                    userPrefs.editor.delegate.putBoolean("copy_assest_files", true);
                    userPrefs.editor.commit();

                } catch (IOException e) {
                }

            } else if ("BackgroundJobIntentService.job_action_clear_glide".compareToIgnoreCase(action) == 0) {
                // Glide's clearDiskCache must run off the main thread, which this worker thread
                // satisfies.
                Glide.get(HubbleApplication.instance).clearDiskCache();

            } else if ("BackgroundJobIntentService.job_media_delete".compareToIgnoreCase(action) == 0) {
                // These extras use the BackgroundJobIntentServicejob.extra. prefix; the
                // registration id is formatted into the delete URL and the media name and type go
                // into the request body.
                String regId = intent.getStringExtra("BackgroundJobIntentServicejob.extra.reg_id");
                String mediaName = intent.getStringExtra("BackgroundJobIntentServicejob.extra.media_name");
                String eventType = intent.getStringExtra("BackgroundJobIntentServicejob.extra.media_type");
                Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                String authToken = subscriptionState.authToken;
                headerMap.put("X-Auth-Token", authToken);
                MediaDeleteRequest request = new MediaDeleteRequest(mediaName, eventType);
                hubbleService.deleteMedia(String.format(Locale.ENGLISH, EndPointV1.MEDIA_DELETE_URI,
                        regId), headerMap, request).enqueue(new DeleteMediaCallback(BackgroundJobIntentService.this));
            } else if ("BackgroundJobIntentService.job_device_capability".compareToIgnoreCase(action) == 0) {
                // The refresh interval is a whole number of days from the remote string, 3 days
                // (259200000 ms) when it is empty; for 5 it is 432000000 ms. A request is sent
                // when the time since device_model_capability_check_interval reaches the interval
                // or the force extra is set; with no stored time the difference is the full epoch
                // time, so the first run requests.
                long defaultInterval = TimeUnit.DAYS.toMillis(3);
                long refreshInterval;
                if (remoteConfig.getString("device_model_capability_interval_period") != null && remoteConfig.getString("device_model_capability_interval_period").length() > 0) {
                    refreshInterval = TimeUnit.DAYS.toMillis(Integer.valueOf(remoteConfig.getString("device_model_capability_interval_period")));
                } else {
                    refreshInterval = defaultInterval;
                }
                long lastFetchTime = System.currentTimeMillis() - userPrefs.sharedPreferences.getLong("device_model_capability_check_interval", 0L);
                boolean forceFetch = intent.getBooleanExtra("BackgroundJobIntentService.extra.force.fetch", false);
                if (lastFetchTime < refreshInterval && !forceFetch) {
                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                } else {
                    Map<String, String> headerMap = AppConfig.buildHeaders(getApplication());
                    String authToken = subscriptionState.authToken;
                    headerMap.put("X-Auth-Token", authToken);
                    hubbleService.getDeviceModelCapability(EndPointV1.DEVICE_MODEL_CAPABILITY, headerMap)
                            .enqueue(new DeviceModelCapabilityCallback(this));
                }

            } else if ("BackgroundJobIntentService.job_get_currency_me".compareToIgnoreCase(action) == 0) {
                // The IP-based country lookup goes through accountRepository rather than
                // hubbleService; CurrencyCallback handles its result.
                accountRepository.getCountryCodeWithIP().enqueue(new CurrencyCallback(this));
            } else if ("BackgroundJobIntentService.migrate_photos_to_mediastore".compareToIgnoreCase(action) == 0) {

                // Moves each image and video in storageDirs.getThumbnailsRoot() into the shared
                // collections, oldest first. Images are decoded and re-encoded as PNG when the
                // name contains .png and as JPEG otherwise; videos are copied into the current
                // subfolder unchanged. Both flags are stored with their latched results only when
                // every entry counted as migrated.
                long startTimeForMigration = System.currentTimeMillis();
                int filesCount = 0;
                int filesMigrated = 0;
                boolean isPhotoMigrated = true;
                boolean isVideoMigrated = true;
                brandName = getApplicationContext().getString(R.string.app_brand);
                // The count is taken only when the folder holds at least one entry. With none it
                // stays 0.
                if (storageDirs.getThumbnailsRoot().listFiles() != null && storageDirs.getThumbnailsRoot().listFiles().length > 0) {
                    filesCount = storageDirs.getThumbnailsRoot().listFiles().length;
                }

                File[] files = storageDirs.getThumbnailsRoot().listFiles();
                if (files != null && files.length > 0) {
                    // LastModifiedFileComparator sorts ascending, so the oldest files are handled
                    // first.
                    Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
                    for (File fileToMigrate : files) {
                        migrationPrefs.editor.putBoolean("photoMigrationCompleted", false);
                        migrationPrefs.editor.apply();
                        migrationPrefs.editor.putBoolean("videoMigrationCompleted", false);
                        migrationPrefs.editor.apply();
                        if (fileToMigrate != null && isImageFile(fileToMigrate.getName())) {
                            boolean isMigrationCompleted = migrationPrefs.preferences.getBoolean("photoMigrationCompleted", false);

                            if (isMigrationCompleted) {
                                continue;
                            } else {
                                // A file that cannot be decoded yields a null bitmap; it is left
                                // in place and not counted, so the final counts differ.
                                Bitmap bitmap = BitmapFactory.decodeFile(fileToMigrate.getPath());
                                if (bitmap != null) {
                                    // .png is checked before .jpg, so a name containing both is
                                    // written as PNG.
                                    if (fileToMigrate.getName().contains(".png")) {
                                        isMigrationCompleted = migratePhoto(bitmap, fileToMigrate.getName(), Bitmap.CompressFormat.PNG, false, fileToMigrate);
                                    } else if (fileToMigrate.getName().contains(".jpg")) {
                                        isMigrationCompleted = migratePhoto(bitmap, fileToMigrate.getName(), Bitmap.CompressFormat.JPEG, false, fileToMigrate);
                                    }
                                    if (isMigrationCompleted) {
                                        filesMigrated = filesMigrated + 1;
                                    }
                                    if (isPhotoMigrated) {
                                        isPhotoMigrated = isMigrationCompleted;
                                    }
                                }
                            }
                        } else if (fileToMigrate != null && isVideoFile(fileToMigrate.getName())) {
                            boolean isMigrationCompleted = false;

                            if (migrationPrefs.preferences.getBoolean("videoMigrationCompleted", false)) {
                                continue;
                            }
                            // Videos go to the current subfolder, so migrateVideo deletes each
                            // source after a successful copy.
                            isMigrationCompleted = migrateVideo(fileToMigrate, fileToMigrate.getName(), storageDirs.getSubFolderName());
                            if (isVideoMigrated) {
                                isVideoMigrated = isMigrationCompleted;
                            }
                            if (isMigrationCompleted) {
                                filesMigrated = filesMigrated + 1;
                            }
                        } else {
                            // Entries that are neither images nor videos, such as subfolders,
                            // count as migrated so they do not block completion.
                            filesMigrated = filesMigrated + 1;
                        }
                    }
                }
                // Example: 6 entries with 4 images, 1 video and 1 folder; when all succeed 6
                // equals 6 and both flags take their latched results. If one image cannot be
                // decoded, 5 differs from 6 and both are stored false. An empty folder gives 0
                // equal to 0, so both flags are stored true.
                if (filesCount == filesMigrated) {
                    migrationPrefs.editor.putBoolean("photoMigrationCompleted", isPhotoMigrated);
                    migrationPrefs.editor.apply();
                    migrationPrefs.editor.putBoolean("videoMigrationCompleted", isVideoMigrated);
                    migrationPrefs.editor.apply();
                } else {
                    migrationPrefs.editor.putBoolean("photoMigrationCompleted", false);
                    migrationPrefs.editor.apply();
                    migrationPrefs.editor.putBoolean("videoMigrationCompleted", false);
                    migrationPrefs.editor.apply();
                }
                long endTimeForMigration = System.currentTimeMillis();
                long totalTimeToMigrate = endTimeForMigration - startTimeForMigration;
                AppLogger.log.debug(String.format("Start time for VIDEO MIGRATION = %d, end time = %d , total time taken to migrate VIDEOS is =%d", startTimeForMigration, endTimeForMigration, totalTimeToMigrate), new Object[0]);
                // Posted after both flags are stored.
                EventSender.send(4144, 11102, EventBus.getDefault());

            } else if ("BackgroundJobIntentService.migrate_thumbnails_to_mediastore".compareToIgnoreCase(action) == 0) {
                // Moves each image in storageDirs.getThumbnailsDir() into
                // Pictures/brand/thumbnail/subfolder, always re-encoded as PNG, oldest first, and
                // records the outcome in thumbnailMigrationCompleted.
                long startTimeForMigration = System.currentTimeMillis();
                int thumbnailsCount = 0;
                int thumbnailsMigrated = 0;
                boolean isThumbnailsMigrated = true;
                brandName = getApplicationContext().getString(R.string.app_brand);

                if (storageDirs.getThumbnailsDir().listFiles() != null && storageDirs.getThumbnailsDir().listFiles().length > 0) {
                    thumbnailsCount = storageDirs.getThumbnailsDir().listFiles().length;
                }

                File[] files = storageDirs.getThumbnailsDir().listFiles();
                if (files != null && files.length > 0) {
                    Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
                    if (files.length > 0) {
                        migrationPrefs.editor.putBoolean("thumbnailMigrationCompleted", false);
                        migrationPrefs.editor.apply();
                        for (File fileToMigrate : files) {
                            if (fileToMigrate != null && isImageFile(fileToMigrate.getName())) {
                                Bitmap bitmap = BitmapFactory.decodeFile(fileToMigrate.getPath());
                                if (bitmap != null) {
                                    boolean isMigrationCompleted = false;
                                    isMigrationCompleted = migratePhoto(bitmap, fileToMigrate.getName(), Bitmap.CompressFormat.PNG, true, fileToMigrate);
                                    if (isThumbnailsMigrated) {
                                        isThumbnailsMigrated = isMigrationCompleted;
                                    }
                                    if (isMigrationCompleted) {
                                        thumbnailsMigrated = thumbnailsMigrated + 1;
                                    }
                                }
                            } else {
                                // Entries that are not images count as migrated; an image that
                                // fails to decode is not counted.
                                thumbnailsMigrated = thumbnailsMigrated + 1;
                            }
                        }
                    }
                }
                // Unlike the photo action, an empty folder stores false here because
                // thumbnailsCount must be non-zero.
                if (thumbnailsCount == thumbnailsMigrated && thumbnailsCount != 0) {
                    migrationPrefs.editor.putBoolean("thumbnailMigrationCompleted", isThumbnailsMigrated);
                    migrationPrefs.editor.apply();
                } else {
                    migrationPrefs.editor.putBoolean("thumbnailMigrationCompleted", false);
                    migrationPrefs.editor.apply();
                }
                long endTimeForMigration = System.currentTimeMillis();
                long totalTimeToMigrate = endTimeForMigration - startTimeForMigration;

                EventSender.send(4131, 101, EventBus.getDefault());
                AppLogger.log.debug(String.format("Start time for THUMBNAIL MIGRATION = %d, end time = %d , total time taken to migrate photos is =%d", startTimeForMigration, endTimeForMigration, totalTimeToMigrate), new Object[0]);
            } else if ("BackgroundJobIntentService.migrate_audio_to_mediastore".compareToIgnoreCase(action) == 0) {

                // Migrates each file one level below the recording root; the name of the folder
                // holding the file becomes the event folder under Music/brand/subfolder. Existing
                // MediaStore rows for that event folder are deleted before the file is copied, and
                // audioMigrationCompleted is true only when every copy reported true.
                boolean isMigrationCompleted = false;
                boolean isAudioMigrationCompleted = true;

                File[] listeningFiles = storageDirs.getRecordingRoot().listFiles();

                for (File recordedFiles : listeningFiles) {
                    File[] listeningDate = recordedFiles.listFiles();

                    for (File fileToMigrate : listeningDate) {
                        if (fileToMigrate != null) {
                            ArrayList<Media> list = new ArrayList<>();
                            brandName = getApplicationContext().getString(R.string.app_brand);
                            String str1 = fileToMigrate.getParent();
                            String fileName = fileToMigrate.getPath();
                            // Takes the name of the folder holding the file: for /r/rec/evt/a.mp3
                            // the parent is /r/rec/evt, its last separator is at index 6, and
                            // cutting the path from 7 to the parent's length 10 gives evt.
                            String fileEvent = fileName.substring(str1.lastIndexOf(File.separator) + 1, str1.length());

                            if (PermissionUtils.isScopedStorage()) {
                                String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.RELATIVE_PATH, MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Images.Media.MIME_TYPE};
                                // Matches rows whose RELATIVE_PATH equals
                                // Music/brand/subfolder/event/ exactly, trailing separator
                                // included.
                                String destMusicDir = Environment.DIRECTORY_MUSIC + File.separator + brandName + File.separator + storageDirs.getSubFolderName() + File.separator + fileEvent + File.separator;
                                String selection = MediaStore.Audio.Media.RELATIVE_PATH + " = ?";
                                String[] selectionArgs = new String[]{destMusicDir};
                                String sortOrder = MediaStore.Audio.Media.DATE_MODIFIED;

                                Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
                                while (cursor.moveToNext()) {
                                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                                    String date = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
                                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                                    // Only the id, content URI, display name and modified date are
                                    // filled in; the other Media fields stay null.
                                    Media instance = new Media(id, contentUri, null, name, null, null, null, null, date, null, null, null);
                                    list.add(instance);
                                }
                                cursor.close();
                            } else {
                                try {
                                    String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DATE_MODIFIED, MediaStore.Images.Media.MIME_TYPE};
                                    // The legacy lookup matches any DATA path containing
                                    // brand/subfolder/event, since the LIKE pattern has % on both
                                    // sides.
                                    String selection = MediaStore.Audio.Media.DATA + " like ? ";
                                    String[] selectionArgs = {"%" + brandName + File.separator + storageDirs.getSubFolderName() + File.separator + fileEvent + "%"};
                                    String sortOrder = MediaStore.Audio.Media.SIZE;

                                    Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);

                                    while (cursor.moveToNext()) {
                                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID));
                                        String name = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME));
                                        String date = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_MODIFIED));
                                        Uri contentUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                                        Media instance = new Media(id, contentUri, null, name, null, null, null, null, date, null, null, null);
                                        list.add(instance);
                                    }
                                    cursor.close();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            boolean listSize = list.size() != 0;
                            if (listSize & true) {
                                // Remove existing MediaStore entries before copying the file again
                                isMigrationCompleted = false;
                                // Every row found for the event folder is deleted, not only the
                                // one for this file; isMigrationCompleted ends up as the outcome
                                // of the last delete, and the copy runs only when that is true.
                                for (Media deleteAudioRecordInList : list) {
                                    if (deleteAudioRecordInList != null) {
                                        try {
                                            getApplicationContext().getContentResolver().delete(deleteAudioRecordInList.getUri(), "_id = ?", new String[]{String.valueOf(deleteAudioRecordInList.getId())});
                                            isMigrationCompleted = true;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            isMigrationCompleted = false;
                                        }
                                    }
                                }
                                if (isMigrationCompleted) {
                                    isMigrationCompleted = copyAudioToMediaStore(fileToMigrate, fileEvent);
                                }

                            } else {
                                // With no existing rows the file is copied directly.
                                isMigrationCompleted = copyAudioToMediaStore(fileToMigrate, fileEvent);

                            }

                            AppLogger.log.debug("migration completed for audio file" + isMigrationCompleted, new Object[0]);
                            if (isAudioMigrationCompleted) {
                                isAudioMigrationCompleted = isMigrationCompleted;
                            }
                        }
                    }
                }

                // The flag is stored in every case; with no files it stays true.
                migrationPrefs.editor.putBoolean("audioMigrationCompleted", isAudioMigrationCompleted);
                migrationPrefs.editor.apply();
                AppLogger.log.debug("audio migration value stored in shared prefs is = " + isAudioMigrationCompleted, new Object[0]);
            } else if ("BackgroundJobIntentService.migrate_roo_videos_to_mediastore".compareToIgnoreCase(action) == 0) {
                migrateRooVideos();

            } else if ("BackgroundJobIntentService.fetch_subscription_plan_details_with_temp_authtoken".compareToIgnoreCase(action) == 0) {

                // Uses the same day-count interval as the regular plan refresh but measures it
                // from prefs.plan_entitlement_temp_authtoken_time, which fetchSubscriptionPlans
                // sets only after storing a non-empty plan list. Within the interval the stored
                // rows are reloaded and the temp-token analytics event is still posted.
                long fetchTime = TimeUnit.DAYS.toMillis(remoteConfig.getLong("subscription_plan_entitlement_interval"));
                long lastFetchTime = System.currentTimeMillis() - userPrefs.sharedPreferences.getLong("prefs.plan_entitlement_temp_authtoken_time", 0L);
                if (lastFetchTime > fetchTime) {
                    fetchSubscriptionPlans();
                } else {
                    cacheSubscriptionPlans(true);
                }

            } else if ("BackgroundJobIntentService.job_device_list_updated".compareToIgnoreCase(action) == 0) {
                // Refreshes the device table from the server and then recomputes the device limits
                // from it.
                fetchDeviceList();
            }
        }
    }
}
