/*
 * Handles the server's reply to a pregnancy-tracker image upload started by
 * ImageTrackerRepository.uploadBumpImage. onResponse moves the work to a background task. There,
 * handleUploadResponse deletes the local file when a body came back, turns the images of the first
 * returned record into ImageTrackerData rows, inserts them through the repository's DAO, and posts
 * TRUE or FALSE to the LiveData the caller holds. onFailure only logs and posts false.
 */
package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.response.image.ImageData;
import com.jalbebex.sdk.model.vo.response.image.ImageRecord;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageTag;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import timber.log.Timber;


/**
 * retrofit2.Callback for uploadBumpImage, which reports the result through the LiveData returned to the
 * caller.
 */
class BumpImageUploadCallback implements retrofit2.Callback<ImageServerResponse> {

	/**
	 * Gives access to the repository's package-visible DAO, which receives the parsed rows.
	 */
	public final ImageTrackerRepository repository;

	/**
	 * Path of the uploaded file, deleted once a response body arrives.
	 */
	public final String imagePath;


	/**
	 * Raw-typed, but only Boolean values are posted to it. It is the same object uploadBumpImage
	 * returned to its caller, so observers of that LiveData see the outcome set here.
	 */
	public final MutableLiveData isImageUpdated;

	public BumpImageUploadCallback(ImageTrackerRepository repository, String imagePath, MutableLiveData isImageUpdated) {
		this.repository = repository;
		this.imagePath = imagePath;
        this.isImageUpdated = isImageUpdated;
    }

    // Deletes the uploaded file, stores the returned pregnancy images and reports whether the tag was present.
    private void handleUploadResponse(retrofit2.Response<ImageServerResponse> response, String imagePath, MutableLiveData isImageUpdated) {
        String responseLog = "upload response:" + response.message();
        Timber.d(responseLog);
        ImageServerResponse serverResponse = response.body();
        File file = new File(imagePath);
        // The file is deleted only when a response body was returned, so an error response keeps
        // it.
        if (serverResponse != null && file.exists() && file.delete()) {
            Timber.d("testBug file deleted");
        }
        if (serverResponse != null) {
            Map<String, ImageTag> tagInfo = serverResponse.getTag();
            // TRUE is posted whenever the pregnancy tag is present, even if no record or image
            // yields a row. Only a null body or a missing tag gives FALSE.
            if (tagInfo != null && tagInfo.containsKey("hubble_pregnancy_tracker")) {
                ImageRecord[] imageRecords = tagInfo.get("hubble_pregnancy_tracker").getImageRecords();
                if (imageRecords != null && imageRecords.length > 0) {
                    ImageRecord imageRecord = imageRecords[0];
                    ImageData[] imageDataList = imageRecord.getImageDataList();
                    if (imageDataList != null && imageDataList.length > 0) {
                        ArrayList<ImageTrackerData> imageTrackerDataList = new ArrayList<>();
                        for (ImageData imgData : imageDataList) {
                            // The same record value is split again for each image, so every image
                            // of the first record shares one profile UUID and epoch id and differs
                            // only in its own id and links. A value without ':' produces no row,
                            // and a first part that is not a UUID makes UUID.fromString throw.
                            String[] splitString = imageRecord.getValue().split(":");
                            if (splitString != null && splitString.length > 1) {
                                imageTrackerDataList.add(new ImageTrackerData(imgData.getId(), "hubble_pregnancy_tracker", splitString[1],
                                        UUID.fromString(splitString[0]), imgData.getUpdatedAt(), imgData.getFileLink(),
                                        imgData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), ""));
                            }
                        }
                        if (imageTrackerDataList.size() > 0) {
                            repository.mImageTrackerDao.insertAll(imageTrackerDataList);
                        }
                    }
                }
                isImageUpdated.postValue(Boolean.TRUE);
            } else {
                isImageUpdated.postValue(Boolean.FALSE);
            }
        } else {
            isImageUpdated.postValue(Boolean.FALSE);
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ImageServerResponse> call, retrofit2.Response<ImageServerResponse> response) {
        // Handling runs on AsyncTask's executor rather than the callback thread because it touches
        // the file system and the DAO. That is also why results are delivered with postValue.
        AsyncTask.execute(() -> handleUploadResponse(response, imagePath, isImageUpdated));
    }

    @Override
    public void onFailure(retrofit2.Call<ImageServerResponse> call, Throwable t) {
        Timber.d("upload failed");
        // On failure the uploaded file is left in place.
        isImageUpdated.postValue(false);
        Timber.tag(ImageTrackerRepository.TAG).d("Error: %s", t.getMessage());
    }
}
