package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import com.jalbebex.sdk.model.vo.response.image.ImageRecord;
import com.jalbebex.sdk.model.vo.response.image.ImageServerResponse;
import com.jalbebex.sdk.model.vo.response.image.ImageTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import lm.y_2;

/**
 * Stores image records fetched by id in updateImageLinkFromServer.
 */
class UpdateImageLinkCallback implements lm.d_2<ImageServerResponse> {

  private final String trackerType;
  private final BumpTrackerRepository repository;

  public UpdateImageLinkCallback(BumpTrackerRepository bumpTrackerRepository, String trackerType) {
    this.repository = bumpTrackerRepository;
    this.trackerType = trackerType;
  }

  private void processImageRecords(y_2<ImageServerResponse> response, String trackerType) {
    final ImageServerResponse imgResponse = response.b;
    if (imgResponse != null) {
      final Map<String, ImageTag> tag = imgResponse.getTag();
      // The reply is looked up by trackerType, but addAllDataToDb stores every row under
      // "hubble_pregnancy_tracker".
      if (tag != null && tag.containsKey(trackerType)) {
        final ImageRecord[] imageRecords = tag.get(trackerType).getImageRecords();
        // With no records there is nothing to store, so the database is not touched.
        if (imageRecords == null || imageRecords.length == 0) {
          return;
        }
        final List<ImageRecord> imageRecordList = new ArrayList<>(Arrays.asList(imageRecords));
        repository.addAllDataToDb(imageRecordList);
      }
    }
  }

  @Override
  public void onFailure(lm.b_2<ImageServerResponse> call, Throwable t) {
    qm.a_2.a.a("delete failed");
    qm.a_2.a.a(BumpTrackerRepository.TAG, "Error: %s", t.getMessage());
  }

  @Override
  public void onResponse(lm.b_2<ImageServerResponse> call, y_2<ImageServerResponse> response) {
    // Database work moves to a background task.
    AsyncTask.execute(new RepositoryTaskRunnable(this, response, trackerType));
  }


  /**
   * Static entry to the private processImageRecords.
   */
  public static void addImageRecordsToDb(
          UpdateImageLinkCallback instance, y_2<ImageServerResponse> response, String trackerType) {
    instance.processImageRecords(response, trackerType);
  }
}
