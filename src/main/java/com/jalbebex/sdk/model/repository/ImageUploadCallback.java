package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import com.jalbebex.sdk.model.entity.ImageTrackerData;
import com.jalbebex.sdk.model.vo.response.image.ImageData;
import com.jalbebex.sdk.model.vo.response.image.ImageRecord;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageTag;

import java.io.File;
import java.util.Map;
import java.util.UUID;
import timber.log.Timber;


/**
 * retrofit2.Callback for uploadImage. After the call it removes the local file and stores the first returned
 * record's first image under the uploaded tag type.
 */
class ImageUploadCallback implements retrofit2.Callback<ImageServerResponse> {

	public final ImageTrackerRepository repository;

	public final String imagePath;


	public final String tagType;


	public ImageUploadCallback(ImageTrackerRepository repository, String imagePath, String tagType
	) {
		this.repository = repository;
		this.imagePath = imagePath;
        this.tagType = tagType;
    }

    // Deletes the uploaded file and stores the first returned image record in the DB.
    private void handleUploadResponse(retrofit2.Response<ImageServerResponse> response, String imagePath, String tagType) {
        String responseLog = "upload response:" + response.message();
        Timber.d(responseLog);
        ImageServerResponse serverResponse = response.body();
        File file = new File(imagePath);
        // On a successful status the file is removed before the body is checked, so it is gone
        // even when the server returned no usable record.
        if (response.isSuccessful() && file.exists() && file.delete()) {
            Timber.d("testBug file deleted");
        }
        if (serverResponse != null) {
            Map<String, ImageTag> tagInfo = serverResponse.getTag();
            if (tagInfo != null && tagInfo.containsKey(tagType)) {
                ImageRecord[] imageRecords = tagInfo.get(tagType).getImageRecords();
                if (imageRecords != null && imageRecords.length > 0) {
                    ImageRecord imageRecord = imageRecords[0];
                    ImageData[] imageDataList = imageRecord.getImageDataList();
                    if (imageDataList != null && imageDataList.length > 0) {
                        ImageData imgData = imageDataList[0];
                        String[] splitString = imageRecord.getValue().split(":");
                        if (splitString != null && splitString.length > 1) {
                            ImageTrackerData data = new ImageTrackerData(imgData.getId(), tagType, splitString[1],
                                    UUID.fromString(splitString[0]), imgData.getUpdatedAt(), imgData.getFileLink(),
                                    imgData.getThumbnailLink(), String.valueOf(System.currentTimeMillis()), "");
                            repository.mImageTrackerDao.insert(data);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(retrofit2.Call<ImageServerResponse> call, retrofit2.Response<ImageServerResponse> response) {
        // The file delete and DB insert run on AsyncTask's executor rather than on the callback
        // thread.
        AsyncTask.execute(() -> handleUploadResponse(response, imagePath, tagType));
    }

    @Override
    public void onFailure(retrofit2.Call<ImageServerResponse> call, Throwable t) {
        // On failure the file is kept and nothing is stored.
        Timber.d("upload failed %s", t.getMessage());
    }
}
