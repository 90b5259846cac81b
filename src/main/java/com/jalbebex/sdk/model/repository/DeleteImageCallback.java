package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import java.util.UUID;

import lm.y_2;

import mi.e0_2;

/**
 * Reports a server delete through LiveData, then removes the same image id from the local table.
 */
class DeleteImageCallback implements lm.d_2<e0_2> {

  private final MutableLiveData<Boolean> deleted;
  private final UUID imageId;
  private final BumpTrackerRepository repository;

  public DeleteImageCallback(
      BumpTrackerRepository bumpTrackerRepository,
      MutableLiveData<Boolean> deleted,
      UUID imageId) {
    this.repository = bumpTrackerRepository;
    this.deleted = deleted;
    this.imageId = imageId;
  }

  private void processDelete(UUID imageId) {
    repository.imageTrackerDao.deleteSelected(imageId);
  }

  @Override
  public void onFailure(lm.b_2<e0_2> call, Throwable t) {
    deleted.postValue(false);
    qm.a_2.a.a("delete failed");
    qm.a_2.a.a(BumpTrackerRepository.TAG, "Error: %s", t.getMessage());
  }

  @Override
  public void onResponse(lm.b_2<e0_2> call, y_2<e0_2> response) {
    // True is posted before the local row is gone. The removal runs later on a background task.
    deleted.postValue(true);
    AsyncTask.execute(new RepositoryDispatchRunnable(this, imageId));
  }

  public static void deleteSelectedFromDb(
          DeleteImageCallback instance, UUID imageId) {
    instance.processDelete(imageId);
  }
}
