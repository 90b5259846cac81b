/*
 * Logs a debug line when an image-profile update request returns a 2xx status. Error statuses and
 * transport failures are dropped silently, and the constructor's service argument is not stored.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.HubbleResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

public class ImageProfileUpdateCallback implements Callback<HubbleResponse> {
    public ImageProfileUpdateCallback(BackgroundJobIntentService service) {
    }

    @Override
    public void onResponse(Call<HubbleResponse> call, Response<HubbleResponse> response) {
        if (response.isSuccessful()) {
            Timber.d("image profile is updated", new Object[0]);
        }
    }

    @Override
    public void onFailure(Call<HubbleResponse> call, Throwable t) {

    }
}
