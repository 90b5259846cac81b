package com.jalbebex.sdk.model.repository;

import android.app.Application;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.config2.AppConfig;
import app.constants.CallbackSwitch;
import app.core.AppExecutors;
import app.dispatch.CallbackDispatcher;
import app.securestore.PlainPreferences;

import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.ImageTrackerDao;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.restapi.EndPointV6;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.restapi.ImageUploadService;
import com.jalbebex.sdk.model.vo.response.image.ImageData;
import com.jalbebex.sdk.model.vo.response.image.ImageRecord;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageTag;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;



import org.json.JSONObject;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Keeps the local bump tracker image table in step with the server. Every row it writes uses the
 * "hubble_pregnancy_tracker" tag. The last sync time is kept in preferences under
 * "image_last_sync_timehubble_pregnancy_tracker".
 */
public class BumpTrackerRepository {
  private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  /**
   * Package-private so the callback classes in this package can write through the same DAO.
   */
  ImageTrackerDao imageTrackerDao;

  private HubbleService hubbleService;
  private ImageUploadService imageUploadService;
  private AppExecutors appExecutors;
  private HubbleDb hubbleDb;
  private Application application;

  /**
   * Collects the pages of one sync run. Page 1 starts a new list, and each finished sync replaces
   * it with an empty one.
   */
  private List<ImageRecord> imageRecordList;
  private int pageNum = 0;
  /**
   * The callback classes also use this as their log tag.
   */
  static final String TAG = BumpTrackerRepository.class.getName();
  private PlainPreferences sharedPrefUtil;

  @Inject
  public BumpTrackerRepository(
      HubbleService hubbleService,
      ImageUploadService imageUploadService,
      ImageTrackerDao imageTrackerDao,
      AppExecutors appExecutors,
      HubbleDb hubbleDb,
      Application application, PlainPreferences plainPreferences) {
    this.hubbleService = hubbleService;
    this.imageUploadService = imageUploadService;
    this.imageTrackerDao = imageTrackerDao;
    this.appExecutors = appExecutors;
    this.hubbleDb = hubbleDb;
    this.application = application;
    this.sharedPrefUtil = plainPreferences;
  }

  /**
   * Add all data bump tracker in DB
   * @param imageRecords - the records to add.
   */

  final synchronized void addAllDataToDb(List<ImageRecord> imageRecords) {
    Timber.d("testPic addAllDataToDb for bump ");
    List<ImageTrackerData> imageTrackerDataList = new ArrayList<>();
    for (ImageRecord imageRecord : imageRecords) {
      final String ptVal = imageRecord.getValue();
      // The record value must look like "<uuid>:<rest>". A value with no ':' is skipped. If the
      // first part is not UUID text, UUID.fromString throws and the whole batch stops before
      // anything is inserted.
      String[] splitStr = ptVal.split(":");
      if (splitStr == null || splitStr.length <= 1) continue;
      ImageData[] imageDataArray = imageRecord.getImageDataList();
      if (imageDataArray == null || imageDataArray.length <= 0) continue;
      for (ImageData imageData : imageDataArray) {
        // A missing description is stored as "". A non-String value under "description" fails the
        // cast.
        String description = "";
        if (imageData.getAttributeMap().containsKey("description")) {
          description = (String) imageData.getAttributeMap().get("description");
        }

        ImageTrackerData trackerData =
            new ImageTrackerData(
                imageData.getId(),
                "hubble_pregnancy_tracker",
                splitStr[1],
                UUID.fromString(splitStr[0]),
                imageData.getUpdatedAt(),
                imageData.getFileLink(),
                imageData.getThumbnailLink(),
                "" + System.currentTimeMillis(),
                description);

        imageTrackerDataList.add(trackerData);
      }
    }
    imageTrackerDao.insertAll(imageTrackerDataList);
  }

  /**
   * @param imageRecords - To to add to tracker DB. If delete_at is set and not 0 then it will be
   *     deleted from tracker DB if exists
   * <p>Add and delete data in DB
   */
  private synchronized void addAndDeleteDataToDb(List<ImageRecord> imageRecords) {
    Timber.d("testPic addAllDataToDb for bump ");

    List<ImageTrackerData> imageTrackerDataList = new ArrayList<>();

    for (ImageRecord imageRecord : imageRecords) {
      final String ptVal = imageRecord.getValue();
      String[] splitStr = ptVal.split(":");
      if (splitStr == null || splitStr.length <= 1) continue;
      ImageData[] imageDataArray = imageRecord.getImageDataList();
      if (imageDataArray == null || imageDataArray.length <= 0) continue;

      for (ImageData imageData : imageDataArray) {
        // Any positive delete_at removes the row instead of storing it. A value that is not a
        // decimal long throws NumberFormatException. Deletes run one by one as they are met, while
        // inserts are written together at the end. An exception partway through therefore keeps
        // the earlier deletes and drops all the inserts.
        if (imageData.getDeleteAt() != null && Long.parseLong(imageData.getDeleteAt()) > 0) {
          imageTrackerDao.deleteSelected(imageData.getId());
          Timber.d("testPic entry deleted in DB index");
        } else {
          String description = "";
          if (imageData.getAttributeMap().containsKey("description")) {
            description = (String) imageData.getAttributeMap().get("description");
          }

          ImageTrackerData trackerData =
              new ImageTrackerData(
                  imageData.getId(),
                  "hubble_pregnancy_tracker",
                  splitStr[1],
                  UUID.fromString(splitStr[0]),
                  imageData.getUpdatedAt(),
                  imageData.getFileLink(),
                  imageData.getThumbnailLink(),
                  "" + System.currentTimeMillis(),
                  description);

          imageTrackerDataList.add(trackerData);
        }
      }
    }
    imageTrackerDao.insertAll(imageTrackerDataList);
  }

  /**
   * @param imageRecords - records from server updated after the last sync
   * @param localBumpImageToSync - bump tracker images currently stored in the local DB
   */
  private void processSyncServerResult(
      List<ImageRecord> imageRecords, List<ImageTrackerData> localBumpImageToSync) {

    // When the local table is empty, the server records are inserted as they are and delete_at is
    // not checked. Only the other branch updates the stored sync time.
    if (localBumpImageToSync == null || localBumpImageToSync.size() == 0) {
      addAllDataToDb(imageRecords);
    } else {
      // Add and delete records from DB.

      addAndDeleteDataToDb(imageRecords);

      sharedPrefUtil.editor.putLong(
          "image_last_sync_timehubble_pregnancy_tracker", System.currentTimeMillis());
      sharedPrefUtil.editor.apply();
    }

    // Drop the accumulated pages so the next run starts empty.
    imageRecordList = new LinkedList<>();
  }

  /**
   * @param lastSyncTime - app's last sync timestamp that is used to differentiate between server
   *     timestamp of the records
   */
  private synchronized void syncServerAndDB(long lastSyncTime) {
    final List<ImageRecord> imageRecordsFromServer = imageRecordList;

    // A lastSyncTime of 0 means there was no earlier sync, so everything fetched is applied. With
    // 0 and nothing fetched, the else branch runs and finds no newer records.
    if (lastSyncTime == 0L && imageRecordsFromServer.size() > 0) {
      // Add in DB
      Timber.d("testPic firstTime add all");
      addAndDeleteDataToDb(imageRecordsFromServer);

      // Clear the cached result.
      imageRecordList = new LinkedList<>();

      // Marks that bump images changed. It is set on the first sync and whenever a newer record
      // arrives.
      sharedPrefUtil.editor.putBoolean("is_bump_video_update", true);
      sharedPrefUtil.editor.apply();
      sharedPrefUtil.editor.putLong(
          "image_last_sync_timehubble_pregnancy_tracker",
          System.currentTimeMillis());
      sharedPrefUtil.editor.apply();
    } else {
      final List<ImageRecord> imageFromServerUpdated = new ArrayList<>();
      for (ImageRecord imageRecord : imageRecordsFromServer) {
        long updatedAt = imageRecord.getUpdatedAt();
        // Only strictly newer records pass. With lastSyncTime 1000, a record at 1000 is left out
        // and one at 1001 is kept.
        if (updatedAt > lastSyncTime) {
          imageFromServerUpdated.add(imageRecord);
        }
      }
      if (imageFromServerUpdated.size() > 0) {
        sharedPrefUtil.editor.putBoolean("is_bump_video_update", true);
        sharedPrefUtil.editor.apply();
      }

      // The local rows are read asynchronously. This repository and the filtered server list are
      // handed to CallbackDispatcher, and errors go to CallbackSwitch.BUMP_ERROR_HANDLER.
      Disposable disposable =
          imageTrackerDao
              .getTrackerAllImage("hubble_pregnancy_tracker")
              .subscribeOn(Schedulers.io())
              .observeOn(Schedulers.io())
              .subscribe(
                  new CallbackDispatcher(
                      BumpTrackerRepository.this, imageFromServerUpdated),
                  CallbackSwitch.BUMP_ERROR_HANDLER);

      mCompositeDisposable.add(disposable);
    }
  }

  /**
   * Used by the dispatch handler to pass the server response list to the local method to handle the
   * sync local/remote
   *
   * @param imgServerData records from server updated after the last sync
   * @param bumpImageToSync bump tracker images currently stored in the local DB
   */
  public static void onSyncServerResult(
      BumpTrackerRepository instance,
      List<ImageRecord> imgServerData,
      List<ImageTrackerData> bumpImageToSync) {
    // Static entry that lets code outside this class reach the private processSyncServerResult.
    instance.processSyncServerResult(imgServerData, bumpImageToSync);
  }

  /**
   * Sync errors are ignored here.
   */
  public static void onSyncError(Throwable err) {}

  public void deleteAllBumpImageFromDB() {
    // Runs on its own thread so the DAO delete stays off the caller's thread. The method returns
    // before the delete finishes.
    new Thread(
            new Runnable() {
              @Override
              public void run() {
                imageTrackerDao.deleteTag("hubble_pregnancy_tracker");
              }
            })
        .start();
  }

  /**
   * @param token auth token
   * @param uuid - Delete an image entry corresponding to the uuid in server.
   * @return - if successful returns true
   *     <p>upload consent api
   */
  public LiveData<Boolean> deleteImage(String token, final UUID uuid) {
    // Filled later by DeleteImageCallback: true from onResponse, false from onFailure.
    MutableLiveData<Boolean> deleted = new MutableLiveData<>();
    Map<String, String> headerMap = AppConfig.buildHeaders(application);
    headerMap.put("X-Auth-Token", token);

    hubbleService
        .deleteImage(EndPointV6.UPLOAD_CONSENT, headerMap, uuid)
        .enqueue(new DeleteImageCallback(this, deleted, uuid));

    return deleted;
  }
  /**
   * Fetch bump images from local data base
   *
   * @param parentId parent id
   * @return bump tracker images of the parent
   */
  public Flowable<List<ImageTrackerData>> getTrackerAllImage(String parentId) {
    Flowable<List<ImageTrackerData>> content =
        imageTrackerDao.getAllTrackerImageFlowable(parentId, "hubble_pregnancy_tracker");
    return content;
  }

  /**
   * @param token auth token
   * @param number page number of the server response
   * @param lastSyncTime last successful sync time
   *     <p>upload consent api
   */
  public synchronized void syncBumpTrackerImages(String token, int number, long lastSyncTime) {
    // Page 1 begins a new run. Later pages append to the list built by earlier ones.
    if (number == 1) {
      imageRecordList = new ArrayList<>();
    }

    Timber.d("testPic sync images for bump pagenum %d ", number);

    // Kept in a field so the next page can be requested as ++pageNum.
    pageNum = number;

    Map<String, String> headerMap = AppConfig.buildHeaders(application);
    headerMap.put("X-Auth-Token", token);

    Call<ImageServerResponse> call =
        hubbleService.getSpecificTrackerImage(
            EndPointV6.UPLOAD_CONSENT, headerMap, "hubble_pregnancy_tracker", pageNum, 100);

    call.enqueue(
        new Callback<ImageServerResponse>() {
          @Override
          public void onResponse(
              Call<ImageServerResponse> call, Response<ImageServerResponse> response) {

            // The reply is handled on a background thread because it may write to the database.
            AsyncTask.execute(
                new Runnable() {
                  @Override
                  public void run() {
                    final ImageServerResponse imgResponse = response.body();

                    if (imgResponse != null) {
                      final Map<String, ImageTag> tag = imgResponse.getTag();
                      if (tag != null && tag.containsKey("hubble_pregnancy_tracker")) {
                        ImageTag imageTag = tag.get("hubble_pregnancy_tracker");

                        final ImageRecord[] imageRecords = imageTag.getImageRecords();
                        if (imageRecords == null || imageRecords.length == 0) {
                          Timber.d("testPicsync id finished for bump tracker");
                          syncServerAndDB(lastSyncTime);
                          return;
                        }

                        imageRecordList.addAll(new ArrayList<>(Arrays.asList(imageRecords)));
                        // Fetch the next page only while the page is full (100 records) and its
                        // first record is newer than the last sync. For example, 230 new records
                        // arrive as pages of 100, 100 and 30. The short third page ends paging and
                        // triggers syncServerAndDB.
                        if (imageRecords[0].getUpdatedAt() > lastSyncTime
                            && imageRecords.length == 100) {
                          // This re-enters the synchronized method from the worker thread.
                          syncBumpTrackerImages(token, ++pageNum, lastSyncTime);
                        } else {
                          Timber.d("testPic sync id finished for bump tracker");
                          syncServerAndDB(lastSyncTime);
                        }
                      }
                    } else if (response.isSuccessful()) {
                      Timber.d("testPic no data in DB for bump tracker ");
                      // A null reply to a successful call still counts as a sync, so the stored
                      // time moves forward.
                      sharedPrefUtil.editor.putLong(
                          "image_last_sync_timehubble_pregnancy_tracker",
                          System.currentTimeMillis());
                      sharedPrefUtil.editor.apply();
                    }
                  }
                });
          }

          @Override
          public void onFailure(Call<ImageServerResponse> call, Throwable t) {
            Timber.d("upload failed");
            Timber.d("Error: %s", t.getMessage());
          }
        });
  }

  /**
   * Update data in the local data base
   *
   * @param token auth token
   * @param tagType tag type
   * @param id image ids generated by the server
   *     <p>upload consent api
   */
  public void updateImageLinkFromServer(String token, String tagType, UUID[] id) {
    Map<String, String> headerMap = AppConfig.buildHeaders(application);
    headerMap.put("X-Auth-Token", token);

    Call<ImageServerResponse> call =
        hubbleService.getImageByImageId(EndPointV6.UPLOAD_CONSENT, headerMap, tagType, id);
    call.enqueue(new UpdateImageLinkCallback(this, tagType));
  }

  /**
   * @param authToken auth token
   * @param allowedType id put into the upload url
   * @param trackerId tracker id put into the upload url
   * @param imagePath path of the image to upload; the file is deleted once the server responds
   * @param description description sent as image attribute
   *     <p>upload consent api
   */
  public LiveData<Boolean> uploadBumpImage(
      String authToken,
      String allowedType,
      int trackerId,
      final String imagePath,
      String description) {
    MutableLiveData<Boolean> imageUpdated = new MutableLiveData<>();
    File file = new File(imagePath);

    RequestBody requestFile =
        RequestBody.create(MediaType.parse("image/*"), file);
    MultipartBody.Part body =
        MultipartBody.Part.createFormData(
            "file", imagePath, requestFile);

    MultipartBody.Part tagTypeForm =
        MultipartBody.Part.createFormData("tag_type", "hubble_pregnancy_tracker");

    Map<String, String> map = new HashMap<>();
    map.put("description", description);
    JSONObject jsonObject = new JSONObject(map);
    MultipartBody.Part attributeDescription =
        MultipartBody.Part.createFormData("attributes", jsonObject.toString());
    Timber.d(
        "testBug imagepath %s tagType %s trackerId %d", imagePath, "hubble_pregnancy_tracker", trackerId);

    Map<String, String> headerMap = AppConfig.buildHeaders(application);
    // The default Content-Type from buildHeaders is removed for this upload only. The body is sent
    // as separate named parts.
    headerMap.remove("Content-Type");
    headerMap.put("X-Auth-Token", authToken);

    imageUploadService
        .uploadImage(
            String.format(
                Locale.ENGLISH,
                EndPointV6.IMAGE_UPLOAD,
                UUID.fromString(allowedType),
                trackerId),
            headerMap,
            body,
            tagTypeForm,
              attributeDescription)
        .enqueue(new UploadImageCallback(this, imagePath, imageUpdated));

    return imageUpdated;
  }
}
