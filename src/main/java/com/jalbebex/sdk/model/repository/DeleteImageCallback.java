/*
 * Reports the result of a server image delete through a LiveData flag and, on success, removes
 * that image's row from the local tracker table through the repository's package-visible DAO. A
 * failed call or a non-success reply posts false and leaves the local row in place. The static
 * deleteSelectedFromDb forwards to the private processDelete for a given instance.
 */
package com.jalbebex.sdk.model.repository;

import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import java.util.UUID;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;



class DeleteImageCallback implements Callback<ResponseBody> {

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
  public void onFailure(Call<ResponseBody> call, Throwable t) {
    deleted.postValue(false);
    Timber.d("delete failed");
    Timber.tag(BumpTrackerRepository.TAG).d("Error: %s", t.getMessage());
  }

  @Override
  public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
    if (!response.isSuccessful()) {
      deleted.postValue(false);
      return;
    }
    deleted.postValue(true);
    // True is posted before the local delete runs, so an observer can see true while the row still
    // exists; the delete goes to AsyncTask's background executor, off the callback thread.
    AsyncTask.execute(new RepositoryDispatchRunnable(this, imageId));
  }

  public static void deleteSelectedFromDb(
          DeleteImageCallback instance, UUID imageId) {
    instance.processDelete(imageId);
  }
}
