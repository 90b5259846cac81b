/*
 * Keeps a local table of tracker images in step with the server and serves it to callers. Calls go
 * out through HubbleService with the app's headers plus an X-Auth-Token, and most replies are
 * parsed the same way: the tag map entry for the tracker type, then each record's value split as
 * profile UUID and epoch id, then the first ImageData of the record. Parsed rows are stored
 * through ImageTrackerDao. Up to twenty images per batch are also downloaded into the device cache
 * by saveDataToLocal. Paged sync collects records per tracker type in imageRecordMap across
 * recursive page requests, then syncServerAndDB merges them with the stored rows. Rx subscriptions
 * share one CompositeDisposable, which clearRepoInstance disposes.
 */
package com.jalbebex.sdk.model.repository;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.ImageTrackerDao;
import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.restapi.EndPointV6;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.vo.response.image.ImageData;
import com.jalbebex.sdk.model.vo.response.image.ImageRecord;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageTag;

import app.config2.AppConfig;
import app.core.AppExecutors;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;





public class ImageTrackerRepository {

    /**
     * Log tag, also used by BumpImageUploadCallback.
     */
    static final String TAG = ImageTrackerRepository.class.getName();

    /**
     * Holds every Rx subscription made here. Once clearRepoInstance disposes it, RxJava disposes
     * any subscription added later straight away, so those calls deliver nothing.
     */
    private io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new io.reactivex.disposables.CompositeDisposable();

    //apis
    private HubbleService mHubbleService;
    /**
     * Package-visible so the upload callbacks in this package can insert rows directly.
     */
    ImageTrackerDao mImageTrackerDao;
    private AppExecutors mAppExecutors;
    private HubbleDb hubbleDb;
    private Application application;

    /**
     * Records received so far for each tracker type during a paged sync. Pages are appended here
     * until syncServerAndDB consumes them and a fresh empty list replaces them.
     */
    private Map<String, List<ImageRecord>> imageRecordMap;
    /**
     * Last page number requested for each tracker type, read back to compute the next page.
     */
    private Map<String, Integer>  pageMapper;


    @Inject
    public ImageTrackerRepository(HubbleService service, ImageTrackerDao trackerDao
    , AppExecutors appExecutors, HubbleDb hubbleDb, Application application) {
        this.mHubbleService = service;
        this.mImageTrackerDao = trackerDao;
        this.mAppExecutors = appExecutors;
        this.hubbleDb=hubbleDb;
        this.application = application;
        imageRecordMap = new HashMap<>();
        // The sync methods read a tracker type's list from imageRecordMap without a null check, so
        // a type must be seeded here before it is synced. Only these five are.
        imageRecordMap.put("hubble_baby_sleep_tracker", new LinkedList<>());
        imageRecordMap.put("hubble_baby_growth_tracker", new LinkedList<>());
        imageRecordMap.put("hubble_baby_feeding_tracker", new LinkedList<>());
        imageRecordMap.put("hubble_baby_diaper_tracker", new LinkedList<>());
        imageRecordMap.put("hubble_thermometer_tracker", new LinkedList<>());
        pageMapper = new HashMap<>();
    }

    /**
     * Disposes all pending Rx work and empties both maps, including the five seeded lists the sync
     * methods rely on.
     */
    public void clearRepoInstance() {
        if(mCompositeDisposable != null) mCompositeDisposable.dispose();
        imageRecordMap.clear();
        pageMapper.clear();
    }

    public void deleteAll() {
        // The delete runs on AsyncTask's executor, so it finishes after this method returns.
        AsyncTask.execute(() -> {
            mImageTrackerDao.deleteAll();
        });

    }

    public io.reactivex.Flowable<List<ImageTrackerData>> getTrackerAllImage(String profileID, String trackerType) {
        return mImageTrackerDao.getAllTrackerImageFlowable(profileID, trackerType);
    }

    public Single<List<ImageTrackerData>> getTrackerAllImageForProfile(String profileID) {
        return mImageTrackerDao.getTrackerAllImage(profileID);
    }

    public Single<List<ImageTrackerData>> getTrackerAllImageForProfile(String profileID, String tracker) {
        return mImageTrackerDao.getTrackerAllImageForProfile(profileID, tracker);
    }

    public LiveData<List<ImageTrackerData>> getTrackerAllImageLive(String profileID, String trackerType) {
        return mImageTrackerDao.getAllTrackerImage(profileID, trackerType);
    }

    /**
     * Work subscribes on the io scheduler and delivers on the main thread, which postTrackerImages
     * needs because it uses setValue. The LiveData stays unset until the first non-empty list
     * arrives.
     */
    public LiveData<List<ImageTrackerData>> getTrackerAllImageObservable(String profileID, String trackerType) {
        MutableLiveData<List<ImageTrackerData>> trackerResponse = new MutableLiveData<>();
        mCompositeDisposable.add(mImageTrackerDao.getAllTrackerImageFlowable(profileID, trackerType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response-> postTrackerImages(trackerResponse, response)
                        , ImageTrackerRepository::logTrackerImageError));
        return  trackerResponse;
    }

    private static void postTrackerImages(MutableLiveData<List<ImageTrackerData>> trackerResponse
            , List<ImageTrackerData>  data) {
        // Null or empty emissions are dropped, so observers keep the last non-empty list rather
        // than seeing it cleared.
        if(data != null && data.size() > 0) {
            trackerResponse.setValue(data);
        }
    }

    private static void logTrackerImageError(Throwable error) {
        Timber.d("Error: %s", error.getMessage());
    }

    /**
     * Fetches one page of up to 100 records for trackerType and keeps requesting the next page
     * while pages come back full and their first record is newer than updateTime. For example,
     * page 0 returning 100 records whose first is newer leads to a request for page 1. If page 1
     * then returns 37 records, all 137 records go to syncServerAndDB together with updateTime.
     */
    public void syncSpecificTrackerImages(String token, String trackerType, int page, long updateTime) {

        Timber.d("testPic sync images for %s pagenum %d ", trackerType, page);
        // Stored so the continuation inside the callback can read the current page and ask for the
        // next one.
        pageMapper.put(trackerType, page);
        // The cast assumes AppConfig.buildHeaders returns a HashMap, which put then modifies.
        HashMap<String, String> headers = (HashMap<String, String>) AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        // The trailing 100 is the page size. The full-page test below compares against the same
        // number, so the two must change together.
        mHubbleService.getSpecificTrackerImage(EndPointV6.UPLOAD_CONSENT, headers, trackerType, page, 100).enqueue(new retrofit2.Callback<ImageServerResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ImageServerResponse> call, retrofit2.Response<ImageServerResponse> response) {
                // The callback body runs on AsyncTask's executor so that the merge, DAO calls and
                // recursive request stay off the callback thread.
                AsyncTask.execute(()->{
                    ImageServerResponse serverResponse= response.body();
                        if(serverResponse != null) {
                            Map<String, ImageTag> tagInfo= serverResponse.getTag();
                            if(tagInfo != null && tagInfo.containsKey(trackerType)) {
                                ImageRecord[] imageRecords = tagInfo.get(trackerType).getImageRecords();
                                if(imageRecords != null && imageRecords.length != 0) {
                                    // Appends this page to the records gathered from earlier pages
                                    // of the same sync.
                                    List<ImageRecord> imageRecordList = imageRecordMap.get(trackerType);
                                    imageRecordList.addAll(new ArrayList<>(Arrays.asList(imageRecords)));
                                    imageRecordMap.put(trackerType, imageRecordList);
                                    // Only the first record of the page is compared with
                                    // updateTime. A full page whose first record is not newer ends
                                    // paging even though later pages may exist.
                                    if(imageRecords[0].getUpdatedAt() > updateTime && imageRecords.length == 100) {
                                        int nextPage = pageMapper.get(trackerType) + 1;
                                        syncSpecificTrackerImages(token, trackerType, nextPage, updateTime);
                                    } else {
                                        Timber.d("testPic sync id finished for  %s", trackerType);
                                        syncServerAndDB(trackerType, updateTime);
                                    }
                                } else {
                                    // An empty record array still triggers the merge of whatever
                                    // earlier pages collected.
                                    Timber.d("testPicsync id finished for  %s", trackerType);
                                    syncServerAndDB(trackerType, updateTime);
                                }
                            }
                        } else if (response.isSuccessful()) {
                            Timber.d("testPic no data in DB %s", trackerType);
                            imageRecordMap.put(trackerType, new LinkedList<>());
                            long currentTime = System.currentTimeMillis();
                            // The key is the fixed prefix plus the tracker type, so each type
                            // keeps its own last sync time.
                            SDKSharedPreferenceHelper.getInstance().putLong("image_last_sync_time" + trackerType, currentTime);
                        }
                });
            }

            @Override
            public void onFailure(retrofit2.Call<ImageServerResponse> call, Throwable t) {
                Timber.d("upload failed");
                Timber.d("Error: %s", t.getMessage());
            }
        });
    }

    private static void onSyncError(Throwable e) {
    }

    /**
     * Merges the records gathered for trackerType into the DB. With lastRefresh 0 and records
     * present, all of them are written directly and the first 20 are downloaded. Otherwise only
     * records updated after lastRefresh are kept and compared with the stored rows in
     * handleSyncDbResult. Synchronized on the repository, like addAllDataToDb, so merges for
     * different types run one at a time.
     */
    private synchronized void syncServerAndDB(String trackerType, long lastRefresh) {
        List<ImageRecord> imageRecordList= imageRecordMap.get(trackerType);
        if(lastRefresh == 0 && imageRecordList.size() > 0) {
            Timber.d("testPic firstTime add all");
            // With replace false, addAllDataToDb writes through updateAll rather than insertAll.
            addAllDataToDb(imageRecordList, trackerType, false, true);
            imageRecordMap.put(trackerType, new LinkedList<>());
            long currentTime = System.currentTimeMillis();
            SDKSharedPreferenceHelper.getInstance().putLong("image_last_sync_time" + trackerType, currentTime);
        } else {
            List<ImageRecord> subListImageRecord = new ArrayList<>();
            for (ImageRecord imageRecord : imageRecordList) {
                // A record with updatedAt equal to lastRefresh counts as already synced and is
                // skipped.
                if (imageRecord.getUpdatedAt() > lastRefresh) {
                    subListImageRecord.add(imageRecord);
                }
            }
            Timber.d("testPicSublistSize %d", subListImageRecord.size());
            // The stored rows are read asynchronously, so the synchronized lock is released before
            // handleSyncDbResult runs on the io scheduler.
            mCompositeDisposable.add(mImageTrackerDao.getTrackerAllImage(trackerType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(dbImageList -> handleSyncDbResult( subListImageRecord, trackerType, dbImageList)
                            , ImageTrackerRepository::onSyncError));
        }
    }


    /**
     * For each record, looks up its epoch id among the stored rows. A record not found is
     * inserted. A record found is deleted if the server marks it deleted, or replaced if its
     * updatedAt is newer than the stored row's. Afterwards the gathered list is reset and the sync
     * time stored. When there are no stored rows at all, every record goes through addAllDataToDb
     * instead.
     */
    private void handleSyncDbResult(List<ImageRecord> imageRecordList, String trackerType
            , List<ImageTrackerData> dbImageList) {
        if(dbImageList != null && dbImageList.size() != 0) {
            Timber.d("testPic DBListSize %d", dbImageList.size());
            // Collections.binarySearch needs epochList in ascending order, and a hit index is also
            // used to read dbImageList, so the rows, which the DAO gives highest epoch first, are
            // sorted by epoch id here and the two lists stay position-aligned.
            dbImageList.sort(Comparator.comparing(row -> Integer.valueOf(row.getImage_epoch_id())));
            ArrayList<Integer> epochList = new ArrayList<>();
            for(ImageTrackerData imageTrackerData : dbImageList) {
                epochList.add(Integer.valueOf(imageTrackerData.getImage_epoch_id()));
            }
            // index is increased before it is used, so it counts records from 1. Only records at
            // positions 1 to 20 of the filtered list are downloaded to the cache, whether they are
            // inserted or updated.
            int index = 0;
            for(ImageRecord imageRecord : imageRecordList) {
                index++;
                String val = imageRecord.getValue();
                // The value is read as two parts around ':' — a UUID string first, then the epoch
                // id. For a value such as U:42, where U is a UUID string, the epoch id 42 is
                // searched for. Values without ':' are skipped.
                String[] splitString= val.split(":");
                if(splitString != null && splitString.length > 1) {
                    String epochID = splitString[1];
                    // A negative result means the epoch id is not stored yet. A non-negative
                    // result is the position of the matching row in the sorted dbImageList.
                    int existInImageIndex = Collections.binarySearch(epochList, Integer.valueOf(epochID));
                    Timber.d("testPic search in DB index %d for %s", existInImageIndex, trackerType);
                    if(existInImageIndex < 0) {
                        Timber.d("testPic new entry in DB index %d ", existInImageIndex);
                        ImageData[] imageDataList = imageRecord.getImageDataList();
                        if (imageDataList != null && imageDataList.length > 0) {
                            ImageData imgData = imageDataList[0];
                            ImageTrackerData data = new ImageTrackerData(imgData.getId(), trackerType, splitString[1], UUID.fromString(splitString[0]), imgData.getUpdatedAt(),
                                    imgData.getFileLink(), imgData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                            if(index <= 20) {
                                saveDataToLocal(data);
                            }
                            mImageTrackerDao.insert(data);
                        }
                    } else {
                        ImageData[] imageDataList = imageRecord.getImageDataList();
                        if (imageDataList != null && imageDataList.length > 0) {
                            ImageData imgData = imageDataList[0];
                            // A deleteAt that parses to a positive number takes priority over any
                            // update. A deleteAt that is not numeric throws NumberFormatException.
                            if (imgData.getDeleteAt()!= null && Long.parseLong(imgData.getDeleteAt()) > 0) {
                                mImageTrackerDao.deleteSelected(imgData.getId());
                                Timber.d("testPic entry deleted in DB index %d", existInImageIndex);
                            } else if (Long.parseLong(imgData.getUpdatedAt()) > Long.parseLong(dbImageList.get(existInImageIndex).getImage_updated_at())) {
                                ImageTrackerData data = new ImageTrackerData(imgData.getId(), trackerType, splitString[1], UUID.fromString(splitString[0]), imgData.getUpdatedAt(),
                                        imgData.getFileLink(), imgData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                                mImageTrackerDao.update(data);
                                if(index <= 20) {
                                    saveDataToLocal(data);
                                }
                                Timber.d("testPic entry updated in DB index %d", existInImageIndex);
                            }
                        }
                    }
                }
            }
            imageRecordMap.put(trackerType, new LinkedList<>());
            long currentTime = System.currentTimeMillis();
            SDKSharedPreferenceHelper.getInstance().putLong("image_last_sync_time" + trackerType, currentTime);
        } else {
            // Unlike the branch above, this path leaves the gathered list in imageRecordMap and
            // the stored sync time as they are.
            addAllDataToDb( imageRecordList, trackerType, false, true);
        }
    }

    /**
     * Fetches the records for one profile and epoch id and stores them through addSyncDataToDb.
     * The returned LiveData receives the stored rows only when the server returns at least one
     * record for trackerType. Otherwise, and on errors, it is never set.
     */
    public LiveData<List<ImageTrackerData>> getImageByProfileEpochId(String token, String profileID, String trackerType, String epochId) {
        String imgTag = "image for in the  method call";
        Timber.d(TAG, imgTag + epochId);
        MutableLiveData<List<ImageTrackerData>> profileEpochList = new MutableLiveData<>();
        HashMap<String, String> headers = (HashMap<String, String>) AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        // The endpoint is formatted with the profile id, and the tracker type and epoch id go as
        // separate arguments.
        mCompositeDisposable.add(mHubbleService.getImageByProfileEpochId(String.format(Locale.ENGLISH, EndPointV6.UPLOAD_TRACKER_DETAILS, profileID), headers, trackerType, epochId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response->handleProfileEpochResponse(this, trackerType, profileEpochList, response)
                        , ImageTrackerRepository::logProfileEpochImageError));
        return profileEpochList;
    }

    private static void logProfileEpochImageError(Throwable thorw) {
        Timber.d("Error: %s", thorw.getMessage());
    }

    /**
     * Static, with the repository passed in, so the Rx lambda only forwards its arguments.
     * postValue is needed because this runs on the io scheduler.
     */
    private static void handleProfileEpochResponse(ImageTrackerRepository repo, String trackerType, MutableLiveData<List<ImageTrackerData>> profileEpochList, ImageServerResponse imageResponse) {
        if(imageResponse != null) {
            Map<String, ImageTag> tagInfo = imageResponse.getTag();
            if(tagInfo != null && tagInfo.containsKey(trackerType)) {
                ImageRecord[] imageRecords = tagInfo.get(trackerType).getImageRecords();
                if (imageRecords != null && imageRecords.length != 0) {
                    profileEpochList.postValue(repo.addSyncDataToDb(new ArrayList<>(Arrays.asList(imageRecords)), trackerType));
                }
            }
        }

    }

    /**
     * Builds one row per record whose value contains ':' and that has at least one image, using
     * that first image only. It downloads the first min(size, 20) rows when saveToLocal is set,
     * for example 20 of 35 rows or all of 7. It then writes them with insertAll when replace is
     * true, or updateAll when false, and returns the built list.
     */
    private synchronized List<ImageTrackerData> addAllDataToDb(List<ImageRecord> imageRecordList, String trackerType, boolean replace, boolean saveToLocal) {
        //Method for syncing
        Timber.d("testPic addAllDataToDb %s", trackerType);
        List<ImageTrackerData> imageTrackerDataList= new ArrayList<>();
        for(ImageRecord imageRecord : imageRecordList) {
            String val = imageRecord.getValue();
            String[] splitString= val.split(":");
            if(splitString != null && splitString.length > 1) {
                ImageData[] imageDataList = imageRecord.getImageDataList();
                if(imageDataList != null && imageDataList.length > 0) {
                    ImageData imgData = imageDataList[0];
                    ImageTrackerData data = new ImageTrackerData(imgData.getId(), trackerType, splitString[1], UUID.fromString(splitString[0]), imgData.getUpdatedAt(),
                            imgData.getFileLink(), imgData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                    imageTrackerDataList.add(data);
                }
            }
        }
        Timber.d("testPic addAllDataToDb list size %d ", imageTrackerDataList.size());
        if(saveToLocal) {
            // Caps the number of downloads at 20 per call.
            int cacheSize = imageTrackerDataList.size() < 20 ? imageTrackerDataList.size() : 20;
            Timber.d("testPic saveToLocalCache  %d", cacheSize);
            int listIndex = 0;
            while(listIndex < cacheSize) {
                Timber.d("testPic saveDataToLocal for loop %d", listIndex);
                saveDataToLocal(imageTrackerDataList.get(listIndex));
                listIndex++;
            }
        }
        if(replace) {
            mImageTrackerDao.insertAll(imageTrackerDataList);
        } else {
            //from sync refresh
            mImageTrackerDao.updateAll(imageTrackerDataList);
        }
        return imageTrackerDataList;
    }

    /**
     * Like addAllDataToDb with replace and saveToLocal both set. In addition, it first deletes
     * each row's previously cached file, so the downloads below replace it.
     */
    private synchronized List<ImageTrackerData> addSyncDataToDb(List<ImageRecord> imageRecordList, String trackerType) {
        //Method for syncing
        Timber.d("testPic addSyncDataToDb %s ", trackerType);
        List<ImageTrackerData> imageTrackerDataList= new ArrayList<>();
        for(ImageRecord imageRecord : imageRecordList) {
            String val = imageRecord.getValue();
            String[] splitString= val.split(":");
            if(splitString != null && splitString.length > 1) {
                ImageData[] imageDataList = imageRecord.getImageDataList();
                if(imageDataList != null && imageDataList.length > 0) {
                    ImageData imgData = imageDataList[0];
                    ImageTrackerData data = new ImageTrackerData(imgData.getId(), trackerType, splitString[1], UUID.fromString(splitString[0]), imgData.getUpdatedAt(),
                            imgData.getFileLink(), imgData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                    imageTrackerDataList.add(data);
                    //cleaning up local cache.
                    TrackerUtil.deleteFromLocal( application.getApplicationContext(),
                            TrackerUtil.getFileName(data.getProfile_id().toString(), Integer.valueOf(data.getImage_epoch_id()), TrackerUtil.getTrackerTypeFromString(trackerType)),
                            ImageCacheNameList.getInstance().getmFeedingImageCacheNameList());
                }
            }
        }
        Timber.d("testPicaddAllDataToDb list size %d ", imageTrackerDataList.size());
        int extCache = imageTrackerDataList.size() < 20 ? imageTrackerDataList.size() : 20;
        Timber.d("testPic saveToLocalCache %d", extCache);
        int listIndex = 0;
        while(listIndex < extCache) {
            Timber.d("testPicsaveDataToLocal for loop %d ", listIndex);
            saveDataToLocal(imageTrackerDataList.get(listIndex));
            listIndex++;
        }
        mImageTrackerDao.insertAll(imageTrackerDataList);
        return imageTrackerDataList;

    }

    /**
     * Uploads the file at imagePath as the multipart part named file, with imagePath also as its
     * filename. profileID must be a UUID string, or UUID.fromString throws before any request is
     * made. ImageUploadCallback handles the response.
     */
    public void uploadImage(String token, String profileID, int trackerId, String imagePath,
                            String tagType) {
        File file = new File(imagePath);
        okhttp3.MultipartBody.Part fileToUpload = okhttp3.MultipartBody.Part.createFormData("file", imagePath,
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file));
        okhttp3.MultipartBody.Part tagTypePart = okhttp3.MultipartBody.Part.createFormData("tag_type",tagType);
        Timber.d("testBug uploadImage imagepath %s tagType %s trackerId %d", imagePath, tagType, trackerId);
        HashMap<String, String> headers = (HashMap<String, String>) AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        // Removed so the request's Content-Type comes from the multipart body rather than from the
        // shared default headers.
        headers.remove("Content-Type");
        mHubbleService.uploadImage(String.format(Locale.ENGLISH, EndPointV6.IMAGE_UPLOAD, UUID.fromString(profileID) ,trackerId), headers, fileToUpload, tagTypePart).enqueue(new ImageUploadCallback(this, imagePath, tagType));
    }


    /**
     * Uploads a pregnancy-tracker image with the same multipart layout as uploadImage, but with
     * the tag type fixed. It returns a LiveData that BumpImageUploadCallback sets to true when the
     * reply contains that tag, and to false otherwise or on failure. parentId must be a UUID
     * string, or UUID.fromString throws before the request is sent.
     */
    public LiveData<Boolean> uploadBumpImage(String token, String parentId, int bumpId, String imagePath) {
        MutableLiveData<Boolean> isImageUdated = new MutableLiveData<Boolean>();
        File file = new File(imagePath);
        okhttp3.MultipartBody.Part fileToUpload = okhttp3.MultipartBody.Part.createFormData("file", imagePath,
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file));
        okhttp3.MultipartBody.Part tagTypePart = okhttp3.MultipartBody.Part.createFormData("tag_type","hubble_pregnancy_tracker");
        Timber.d("testBug imagepath %s tagType %s trackerId %d", imagePath, "hubble_pregnancy_tracker", bumpId);
        HashMap<String, String> headers = (HashMap<String, String>) AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        headers.remove("Content-Type");
        mHubbleService.uploadImage(String.format(Locale.ENGLISH, EndPointV6.IMAGE_UPLOAD, UUID.fromString(parentId) ,bumpId), headers, fileToUpload, tagTypePart).enqueue(new BumpImageUploadCallback(this, imagePath, isImageUdated));
        return isImageUdated;
    }

    /**
     * Replaces a stored image by sending the file with its tag type, value and image id as
     * multipart parts. From the reply, the first record's first image is inserted as a row under
     * type. Nothing is returned to the caller, and errors are only logged.
     */
    public void updateImage(String token, String imagePath, String type, String value, String imageId) {
        File file = new File(imagePath);
        okhttp3.MultipartBody.Part fileToUpload = okhttp3.MultipartBody.Part.createFormData("file", imagePath,
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/*"), file));
        okhttp3.MultipartBody.Part tagTypePart = okhttp3.MultipartBody.Part.createFormData("tag_type",type);
        okhttp3.MultipartBody.Part valuePart = okhttp3.MultipartBody.Part.createFormData("value",value);
        okhttp3.MultipartBody.Part imageIdPart = okhttp3.MultipartBody.Part.createFormData("imageId",imageId);
        HashMap<String, String> headers = (HashMap<String, String>) AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        headers.remove("Content-Type");
        mCompositeDisposable.add(mHubbleService.updateImage(EndPointV6.UPLOAD_IMAGE, headers, fileToUpload, tagTypePart, valuePart, imageIdPart)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response-> handleUpdateImageResponse(this, type, response)
                        , ImageTrackerRepository::logUpdateImageError));

    }

    /**
     * Only the first record and its first image are stored. Replies without the type tag, records
     * or images change nothing.
     */
    private static void handleUpdateImageResponse(ImageTrackerRepository repo, String type, ImageServerResponse imageResponse) {
        if(imageResponse != null) {
            Map<String, ImageTag> tagInfo = imageResponse.getTag();
            if(tagInfo != null && tagInfo.containsKey(type)) {
                ImageRecord[] imageRecords = tagInfo.get(type).getImageRecords();
                if(imageRecords != null && imageRecords.length > 0) {
                    //adding data to DB.
                    ImageRecord imageRecord = imageRecords[0];
                    ImageData[] imageDataList = imageRecord.getImageDataList();
                    if (imageDataList != null && imageDataList.length > 0) {
                        ImageData imgData = imageDataList[0];
                        String val = imageRecord.getValue();
                        String[] splitString = val.split(":");
                        if (splitString != null && splitString.length > 1) {
                            ImageTrackerData data = new ImageTrackerData(imgData.getId(), type, splitString[1], UUID.fromString(splitString[0]), imgData.getUpdatedAt(),
                                    imgData.getFileLink(), imgData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                            repo.mImageTrackerDao.insert(data);
                        }
                    }
                }
            }
        }

    }

    /**
     * Runs the Retrofit call synchronously inside Single.fromCallable on the io scheduler. A null
     * body makes fromCallable signal an error, which is only logged. Records returned for type are
     * inserted without downloading images, and the stored rows are posted to the returned
     * LiveData.
     */
    public LiveData<List<ImageTrackerData>> updateImageLinkFromServer(String token, String type, UUID[] proileIds) {
            MutableLiveData<List<ImageTrackerData>> isImageUpdatedFromServer=new MutableLiveData<>();
            HashMap<String, String> headers = (HashMap<String, String>) AppConfig.buildHeaders(application);
            headers.put("X-Auth-Token", token);
            mCompositeDisposable.add(Single.fromCallable(() -> mHubbleService.getImageByImageId(EndPointV6.UPLOAD_CONSENT, headers, type, proileIds).execute().body())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(response->handleUpdateLinkResponse(this, type, isImageUpdatedFromServer, response)
                            , ImageTrackerRepository::logUpdateImageLinkError));
            return isImageUpdatedFromServer;
    }

    private static void logUpdateImageLinkError(Throwable error) {
        Timber.d("Error: %s", error.toString());
    }

    private static void handleUpdateLinkResponse(ImageTrackerRepository repo, String type, MutableLiveData<List<ImageTrackerData>> isImageUpdatedFromServer, ImageServerResponse imageDataFromServer) {
        Timber.e("Image retrofit2.Response: %s", imageDataFromServer);
        if(imageDataFromServer != null) {
            Map<String, ImageTag> tagInfo = imageDataFromServer.getTag();
            if(tagInfo != null && tagInfo.containsKey(type)) {
                ImageRecord[] imageRecords = tagInfo.get(type).getImageRecords();
                if(imageRecords != null && imageRecords.length != 0) {
                    // replace true selects insertAll, and saveToLocal false skips the cache
                    // downloads.
                    isImageUpdatedFromServer.postValue(repo.addAllDataToDb(new ArrayList<>(Arrays.asList(imageRecords)), type, true, false));
                }
            }
        }
    }

    /**
     * Asks the server to delete the image, then deletes the matching row by id once a response
     * body arrives. On error only a log line is written and the row stays.
     */
    public void deleteImage(String token, UUID id) {
        HashMap<String, String> headers = (HashMap<String, String>) AppConfig.buildHeaders(application);
        headers.put("X-Auth-Token", token);
        mCompositeDisposable.add(mHubbleService.deleteImageByID(EndPointV6.UPLOAD_CONSENT, headers, id)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
                .subscribe(response-> handleDeleteImageResponse(this, id, response)
                        , ImageTrackerRepository::logDeleteImageError));
    }

    private static void handleDeleteImageResponse(ImageTrackerRepository repo, UUID imageID, okhttp3.ResponseBody imageResponse) {
        repo.mImageTrackerDao.deleteSelected(imageID);
    }

    private static void logDeleteImageError(Throwable error) {
        Timber.d("Error:"+ error);
    }

    private static void logUpdateImageError(Throwable error) {
        Timber.d("Error:"+ error);
    }

    /**
     * Adds the stored thumbnail of each of the profile's images to bitmaps, in list order. Images of
     * other profiles, and images whose thumbnail is not on this device, are skipped.
     */
    public static void collectBitmaps(ImageTrackerRepository repository, List<Bitmap> bitmaps, String profileUid, List<ImageTrackerData> images) {
        for (ImageTrackerData image : images) {
            if (image.getProfile_id() != null && image.getProfile_id().toString().equals(profileUid)) {
                // The thumbnail path is derived from the profile uid, the epoch id parsed as an
                // integer, and the tracker type. A non-numeric epoch id throws
                // NumberFormatException.
                File thumbnail = TrackerUtil.getFile(repository.application, TrackerUtil.TYPE_THUMBNAIL, TrackerUtil.getFileName(profileUid,
                        Integer.valueOf(image.getImage_epoch_id()), TrackerUtil.getTrackerTypeFromString(image.getTracker_type())));
                Bitmap bitmap = BitmapFactory.decodeFile(thumbnail.getAbsolutePath());
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
    }

    private void addImageToDB(String tracker, ImageServerResponse response, String imagePath) {
    }

    /**
     * Downloads the image at the row's file link and saves the decoded bitmap to the local cache
     * through TrackerUtil. The request is enqueued from the app thread pool, so this returns at
     * once. Failed downloads produce no log or retry.
     */
    private void saveDataToLocal(ImageTrackerData imageTrackerData) {
        Timber.d("testPic saveDataToLocal before ProfileManagerService  ");
        mAppExecutors.threadPool.execute(new Runnable() {
            @Override
            public void run() {
                mHubbleService.downloadImageFromS3(imageTrackerData.getFile_link()).enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                        okhttp3.ResponseBody body =  response.body();
                        if (body != null) {
                            try {
                                Bitmap cacheImage= BitmapFactory.decodeStream(body.byteStream());
                                TrackerUtil.saveToLocal(application, imageTrackerData, cacheImage);
                            } finally {
                                // Closing in finally releases the response body even if decoding
                                // or saving throws.
                                body.close();
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                    }
                });
            }
        });
    }
}
