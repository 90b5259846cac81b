/*
 * Takes the reply to a fetch of images by id and writes the returned records into the local
 * tracker table through the repository's addAllDataToDb. onResponse hands the work to AsyncTask's
 * background executor, and the static addImageRecordsToDb forwards to processImageRecords for a
 * given instance. That method reads the body, looks up the tag named by trackerType and inserts
 * its records. A missing body, a missing tag or an empty record list writes nothing, and a network
 * failure is only logged.
 */
package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import com.jalbebex.sdk.model.vo.response.image.ImageRecord;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;


class UpdateImageLinkCallback implements Callback<ImageServerResponse> {

  private final String trackerType;
  private final BumpTrackerRepository repository;

  public UpdateImageLinkCallback(BumpTrackerRepository bumpTrackerRepository, String trackerType) {
    this.repository = bumpTrackerRepository;
    this.trackerType = trackerType;
  }

  private void processImageRecords(Response<ImageServerResponse> response, String trackerType) {
    final ImageServerResponse imgResponse = response.body();
    if (imgResponse != null) {
      final Map<String, ImageTag> tag = imgResponse.getTag();
      if (tag != null && tag.containsKey(trackerType)) {
        final ImageRecord[] imageRecords = tag.get(trackerType).getImageRecords();
        if (imageRecords == null || imageRecords.length == 0) {
          return;
        }
        final List<ImageRecord> imageRecordList = new ArrayList<>(Arrays.asList(imageRecords));
        // addAllDataToDb skips records whose value has no ':' or no image data, and it inserts
        // every entry, including ones with a delete time set.
        repository.addAllDataToDb(imageRecordList);
      }
    }
  }

  @Override
  public void onFailure(Call<ImageServerResponse> call, Throwable t) {
    Timber.d("delete failed");
    Timber.tag(BumpTrackerRepository.TAG).d("Error: %s", t.getMessage());
  }

  @Override
  public void onResponse(Call<ImageServerResponse> call, Response<ImageServerResponse> response) {
    AsyncTask.execute(new RepositoryTaskRunnable(this, response, trackerType));
  }


  public static void addImageRecordsToDb(
          UpdateImageLinkCallback instance, Response<ImageServerResponse> response, String trackerType) {
    instance.processImageRecords(response, trackerType);
  }
}
