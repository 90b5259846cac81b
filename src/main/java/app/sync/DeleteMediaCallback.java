/*
 * Logs the outcome of a media-deletion request at debug level and does nothing else; the service
 * passed to the constructor is not kept.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class DeleteMediaCallback implements Callback<ResponseBody> {

    public DeleteMediaCallback(BackgroundJobIntentService service) {

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            Timber.d("Delete media success", new Object[0]);
        } else {
            Timber.d("Delete media failed" + response.body(), new Object[0]);
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // Transport-level failures with no HTTP response arrive here rather than in onResponse,
        // and are logged without the throwable.
        Timber.d("Delete media failed", new Object[0]);
    }
}
