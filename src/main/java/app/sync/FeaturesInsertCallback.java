/*
 * Persists a features array once the server accepts it. The array given at construction is
 * inserted through the service's account DAO on a background runner, but only after a 2xx
 * response. Failures and error statuses leave local storage unchanged.
 */
package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.sdk.model.vo.request.account.Features;

import app.config.BackgroundRunner;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

public class FeaturesInsertCallback implements retrofit2.Callback<ResponseBody> {

    public final BackgroundJobIntentService service;
    public final Features[] features;

    public FeaturesInsertCallback(BackgroundJobIntentService service, Features[] features) {
        this.service = service;
        this.features = features;
    }
    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) return;
        // The DAO write is moved off the thread that delivers the callback.
        BackgroundRunner.runInBackground(new Runnable() {
            @Override
            public void run() {
                service.accountDao.insert(features);
            }
        });
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {

    }
}
