/*
 * Bridges the media REST service and the local media table for callers that observe LiveData. Each
 * remote method takes the config headers, adds the caller's token and enqueues a Retrofit call. It
 * then returns a new MutableLiveData that later receives the body on a 2xx reply, or null (false
 * for the upload) on an error status or a transport failure. Local inserts and deletes are handed
 * to a background executor and return at once, while getMediaListByType hands back the DAO's
 * LiveData unchanged. An upload URL from getRecordingUploadUrl can be passed to uploadRecording as
 * fileUploadUrl.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.MediaDao;
import com.jalbebex.sdk.model.entity.MediaDetail;
import com.jalbebex.sdk.model.restapi.EndPointV1;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.request.media.DownloadThumbnailRequest;
import com.jalbebex.sdk.model.vo.request.media.UploadUrlRequest;
import com.jalbebex.sdk.model.vo.response.media.DownloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaResponse;
import com.jalbebex.sdk.model.vo.response.media.MediaThumbnailResponse;
import com.jalbebex.sdk.model.vo.response.media.PreloadedMediaResponse;
import com.jalbebex.sdk.model.vo.response.media.UploadUrlResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.config2.AppConfig;
import app.core.AppExecutors;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class MediaRepository {

    public HubbleService mHubbleService;
    public HubbleDb hubbleDb;
    public AppExecutors mAppExecutors;
    public MediaDao mediaDao;
    public Application application;

    /**
     * Injected constructor; it only stores the collaborators and makes no calls, so no network or
     * database work starts until a method is invoked.
     */
    @Inject
    public MediaRepository(HubbleService hubbleService, AppExecutors appExecutors, HubbleDb hubbleDb, Application application, MediaDao mediaDao) {
        this.mHubbleService = hubbleService;
        this.mAppExecutors = appExecutors;
        this.hubbleDb = hubbleDb;
        this.application = application;
        this.mediaDao = mediaDao;
    }

    /**
     * Queues the wipe on the singleThreadExecutor from AppExecutors so the DAO call runs off the
     * caller's thread; the method returns before the delete has run.
     */
    public void deleteAll() {
        mAppExecutors.singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                mediaDao.deleteAll();
            }
        });
    }

    /**
     * Runs on AsyncTask's default executor and only logs the DAO result, so callers get no
     * completion signal.
     */
    public void deleteMediaByType(String contentType, String mDeviceCode) {
        AsyncTask.execute(() -> {
            // Parts are joined with no separators: contentType "video" and a DAO result of 3 log
            // as "delete content typevideoresp:3".
            String message = "delete content type" + contentType + "resp:"
                    + mediaDao.deleteMediaType(contentType, mDeviceCode);
            Timber.d(message);
        });
    }

    /**
     * Same fire-and-forget pattern as deleteMediaByType; the log line shows the device code but
     * not the media id.
     */
    public void deleteMediaItem(String mDeviceCode, String mMediaId) {
        AsyncTask.execute(() -> {
            String message = "delete" + mDeviceCode + "resp:"
                    + mediaDao.deleteMediaItem(mDeviceCode, mMediaId);
            Timber.d(message);
        });
    }

    /**
     * Observers first see no value, then exactly one emission once the call completes. A 2xx reply
     * whose body is null is also emitted as null, so null alone does not tell failure from an
     * empty reply.
     */
    public LiveData<DownloadedMediaResponse> getDownloadedMediaList(
            String hubbleToken, String deviceCode) {
        final MutableLiveData<DownloadedMediaResponse> mediaResponseLiveData = new MutableLiveData<>();
        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        // Map.put replaces any X-Auth-Token already present in the config headers with the
        // caller's token.
        headerMap.put("X-Auth-Token", hubbleToken);

        // Locale.ENGLISH keeps the device-code substitution independent of the device locale; the
        // third argument is always the fixed value "downloaded_media".
        mHubbleService.getDownloadedMediaList(
                String.format(Locale.ENGLISH, EndPointV1.MEDIA_DOWNLOADED_URI, deviceCode),
                headerMap,
                "downloaded_media").enqueue(new Callback<DownloadedMediaResponse>() {
            @Override
            public void onResponse(Call<DownloadedMediaResponse> call,
                                   Response<DownloadedMediaResponse> response) {
                if (response.isSuccessful()) {
                    // setValue must run on the main thread; this relies on Retrofit's Android
                    // callback executor delivering onResponse and onFailure there.
                    mediaResponseLiveData.setValue(response.body());
                } else {
                    mediaResponseLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<DownloadedMediaResponse> call,
                    Throwable throwable) {
                // Handle error
                mediaResponseLiveData.setValue(null);
            }
        });

        return mediaResponseLiveData;
    }

    /**
     * currentPage and pageSize are sent as the given strings with no parsing or range checks.
     */
    public LiveData<MediaResponse> getMediaList(String hubbleToken, String contentType, String currentPage, String pageSize, String keyword) {
        final MutableLiveData<MediaResponse> mediaResponseLiveData = new MutableLiveData<>();

        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", hubbleToken);
        Map<String, String> queryMap = new HashMap<>();

        queryMap.put("content_type", contentType);
        queryMap.put("page_no", currentPage);
        queryMap.put("page_size", pageSize);

        // A null or empty keyword leaves the keyword parameter out entirely instead of sending an
        // empty value.
        if (!TextUtils.isEmpty(keyword)) {
            queryMap.put("keyword", keyword);
        }

        mHubbleService.getMediaList(EndPointV1.MEDIA_URI, headerMap, queryMap).enqueue(new Callback<MediaResponse>() {
            @Override
            public void onResponse(Call<MediaResponse> call, Response<MediaResponse> response) {
                if (response.isSuccessful()) {
                    mediaResponseLiveData.setValue(response.body());
                } else {
                    mediaResponseLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<MediaResponse> call, Throwable throwable) {
                // Handle error
                mediaResponseLiveData.setValue(null);
            }
        });

        return mediaResponseLiveData;
    }

    /**
     * Reads only the local table; nothing here triggers a network refresh, so the list changes
     * only through insertMediaListToDB or the delete methods.
     */
    public LiveData<List<MediaDetail>> getMediaListByType(String mDeviceCode, String contentType) {
        return mediaDao.getMediaListByType(mDeviceCode, contentType);
    }

    /**
     * Sends the thumbnail request as the call body to the download URI for this device; the result
     * follows the same null-on-failure rule as the other fetches.
     */
    public LiveData<MediaThumbnailResponse> getMediaThumbnails(
            String hubbleToken, String deviceCode, DownloadThumbnailRequest downloadThumbnailRequest) {
        final MutableLiveData<MediaThumbnailResponse> mediaResponseLiveData = new MutableLiveData<>();
        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", hubbleToken);

        mHubbleService.getMediaThumbnails(
                String.format(Locale.ENGLISH, EndPointV1.MEDIA_DOWNLOAD_URI, deviceCode),
                headerMap,
                downloadThumbnailRequest).enqueue(new Callback<MediaThumbnailResponse>() {
            @Override
            public void onResponse(Call<MediaThumbnailResponse> call,
                                   Response<MediaThumbnailResponse> response) {
                if (response.isSuccessful()) {
                    mediaResponseLiveData.setValue(response.body());
                } else {
                    mediaResponseLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<MediaThumbnailResponse> call,
                                  Throwable throwable) {
                // Handle error
                mediaResponseLiveData.setValue(null);
            }
        });

        return mediaResponseLiveData;
    }

    /**
     * The reply is a bare list, emitted as received or null on failure.
     */
    public LiveData<List<PreloadedMediaResponse>> getPreloadedMediaList(
            String hubbleToken, String deviceCode) {
        final MutableLiveData<List<PreloadedMediaResponse>> mediaResponseLiveData = new MutableLiveData<>();

        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", hubbleToken);

        mHubbleService.getPreloadedMediaList(
                String.format(Locale.ENGLISH, EndPointV1.MEDIA_PRELOADED_URI, deviceCode),
                headerMap).enqueue(new Callback<List<PreloadedMediaResponse>>() {
            @Override
            public void onResponse(Call<List<PreloadedMediaResponse>> call,
                                   Response<List<PreloadedMediaResponse>> response) {
                if (response.isSuccessful()) {
                    mediaResponseLiveData.setValue(response.body());
                } else {
                    mediaResponseLiveData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<List<PreloadedMediaResponse>> call,
                                  Throwable throwable) {
                // Handle error
                mediaResponseLiveData.setValue(null);
            }
        });

        return mediaResponseLiveData;
    }

    /**
     * Emits the URL string from the reply's data, or null when the status is not 2xx, the body is
     * missing, or the call fails.
     */
    public LiveData<String> getRecordingUploadUrl(
            String hubbleToken, String deviceCode, String hashedName) {
        final MutableLiveData<String> urlData = new MutableLiveData<>();
        Map<String, String> headerMap = AppConfig.buildHeaders(application);
        headerMap.put("X-Auth-Token", hubbleToken);
        // The request object carries the hashed name and the device code; the token travels only
        // in the header.
        UploadUrlRequest uploadUrlRequest = new UploadUrlRequest(hashedName, deviceCode);
        mHubbleService.getRecordingUploadUrl(
                EndPointV1.MEDIA_UPLOAD_URI,
                headerMap, uploadUrlRequest).enqueue(new Callback<UploadUrlResponse>() {
            @Override
            public void onResponse(Call<UploadUrlResponse> call, Response<UploadUrlResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    urlData.setValue(response.body().getData().getUrl());
                } else {
                    urlData.setValue(null);
                }

            }

            @Override
            public void onFailure(Call<UploadUrlResponse> call, Throwable t) {
                urlData.setValue(null);
            }
        });

        return urlData;
    }

    /**
     * Fire-and-forget on AsyncTask's executor; observers of getMediaListByType see the rows only
     * after the insert lands.
     */
    public void insertMediaListToDB(List<MediaDetail> mediaDetailList) {
        AsyncTask.execute(() -> mediaDao.insertAll(mediaDetailList));
    }

    /**
     * Unlike the other calls, this one sends neither the config headers nor hubbleToken, so only
     * the upload URL and these two headers reach the server.
     */
    public LiveData<Boolean> uploadRecording(
            String hubbleToken, String fileUploadUrl, File file) {
        final MutableLiveData<Boolean> uploadStatus = new MutableLiveData<>();
        // OkHttp streams the file when the request is written rather than reading it here, so the
        // file must still exist when the call runs.
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/octet-stream"), file);

        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/octet-stream");
        // Asks the storage server to encrypt the object at rest with AES256.
        header.put("x-amz-server-side-encryption", "AES256");

        mHubbleService.uploadRecording(
                header,
                fileUploadUrl, requestBody)
                .enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(
                            Call<ResponseBody> call,
                            Response<ResponseBody> response) {
                // true only for a 2xx status; any other status or a transport failure gives false,
                // and the response body is never read.
                if (response.isSuccessful()) {
                    uploadStatus.setValue(true);
                } else {
                    uploadStatus.setValue(false);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Handle error
                uploadStatus.setValue(false);
            }
        });

        return uploadStatus;
    }
}
