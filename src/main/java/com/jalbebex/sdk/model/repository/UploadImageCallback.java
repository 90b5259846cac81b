/*
 * Handles the reply to a bump image upload: it posts true or false to the LiveData the caller
 * observes, deletes the uploaded local file, and stores the server's image entries in the tracker
 * table. onResponse moves the processing to AsyncTask's background executor, and the static
 * handleUploadResponse forwards to processUploadResponse for a given instance. True is posted
 * whenever the body carries the "hubble_pregnancy_tracker" tag, even if no row was stored. A
 * missing body, a missing tag or a network failure posts false and keeps the file.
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
import java.util.List;
import java.util.Map;
import java.util.UUID;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;


class UploadImageCallback implements Callback<ImageServerResponse> {

  private final MutableLiveData<Boolean> imageUpdated;
  private final String imagePath;
  private final BumpTrackerRepository repository;

  public UploadImageCallback(
      BumpTrackerRepository bumpTrackerRepository, String imagePath, MutableLiveData<Boolean> imageUpdated) {
    this.repository = bumpTrackerRepository;
    this.imagePath = imagePath;
    this.imageUpdated = imageUpdated;
  }

  private void processUploadResponse(
          Response<ImageServerResponse> response, String imagePath, MutableLiveData<Boolean> imageUpdated) {
    Timber.d("upload response:" + response.message());

    final ImageServerResponse imgResponse = response.body();

    if (imgResponse != null) {
      final Map<String, ImageTag> tag = imgResponse.getTag();
      if (tag != null && tag.containsKey("hubble_pregnancy_tracker")) {
        // The file is deleted only once the reply carries the expected tag.
        File file = new File(imagePath);
        if (file.exists()) {
          if (file.delete()) {
            Timber.d("testBug file deleted");
          }
        }
        ImageTag imageTag = tag.get("hubble_pregnancy_tracker");

        final ImageRecord[] imageRecords = imageTag.getImageRecords();

        if (imageRecords != null && imageRecords.length > 0) {
          // Only the first record in the reply is read, and any later records are ignored.
          ImageRecord imageRecord = imageRecords[0];
          ImageData[] imageDataArray = imageRecord.getImageDataList();
          if (imageDataArray != null && imageDataArray.length > 0) {
            List<ImageTrackerData> imageTrackerDataList = new ArrayList<>();
            for (ImageData imageData : imageDataArray) {
              // The record value is split on ':'. The part before the first ':' is parsed with
              // UUID.fromString, which throws if it is not a UUID, and the part after it is stored
              // with the entry. A value with no ':' gives a single part, so the image is skipped.
              final String ptVal = imageRecord.getValue();
              String[] splitStr = ptVal.split(":");
              if (splitStr == null || splitStr.length <= 1) continue;
              String description = "";
              // An image without a description attribute is stored with an empty description.
              if (imageData.getAttributeMap().containsKey("description")) {
                description = (String) imageData.getAttributeMap().get("description");
              }

              // Each entry also stores the local time of this call, as a string of epoch
              // milliseconds, next to the server's updated time.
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
            // Rows are inserted only when at least one image passed the ':' check, so a record
            // value without ':' stores nothing while true is still posted.
            if (imageTrackerDataList.size() > 0) {
              repository.imageTrackerDao.insertAll(imageTrackerDataList);
            }
          }
        }
        imageUpdated.postValue(true);
      } else {
        imageUpdated.postValue(false);
      }
    } else {
      imageUpdated.postValue(false);
    }
  }

  @Override
  public void onFailure(Call<ImageServerResponse> call, Throwable t) {
    Timber.d("upload failed");
    imageUpdated.postValue(false);
    Timber.tag(BumpTrackerRepository.TAG).d("Error: %s", t.getMessage());
  }

  @Override
  public void onResponse(
          Call<ImageServerResponse> call, Response<ImageServerResponse> response) {

    AsyncTask.execute(
            new TrackerTaskRunnable(this, response, imagePath, imageUpdated));
  }

  public static void handleUploadResponse(
          UploadImageCallback instance,
          Response<ImageServerResponse> response,
          String imagePath,
          MutableLiveData<Boolean> imageUpdated) {
    instance.processUploadResponse(response, imagePath, imageUpdated);
  }
}
