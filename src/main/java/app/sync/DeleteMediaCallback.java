package app.sync;

import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Only logs how a media delete turned out. The service passed to the constructor is not kept.
 */
public class DeleteMediaCallback implements Callback<ResponseBody> {

    public DeleteMediaCallback(BackgroundJobIntentService service) {

    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            qm.a_2.a.a("Delete media success", new Object[0]);
        } else {
            qm.a_2.a.a("Delete media failed" + response.body(), new Object[0]);
        }
    }

    /**
     * A network or conversion failure is only logged and never retried.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        qm.a_2.a.a("Delete media failed", new Object[0]);
    }
}
