/*
 * LiveData that sends one Retrofit call the first time it becomes active and posts the outcome,
 * either the response or the failure, wrapped in an ApiResponse.
 */
package app.support2;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;

import java.util.concurrent.atomic.AtomicBoolean;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class ApiResponseLiveData extends LiveData<ApiResponse<Object>> {
    public final Call call;
    /**
     * Flips to true once and never back, so later activations, such as an observer returning, do
     * not enqueue the same Call again.
     */
    public AtomicBoolean started;

    public ApiResponseLiveData(ApiResponseCallAdapter apiResponseCallAdapter, Call call) {
        this.started = new AtomicBoolean(false);
        this.call = call;
    }

    @Override
    public void onActive() {
        super.onActive();
        // Start the request only once, on the first active observer
        if (this.started.compareAndSet(false, true)) {
            this.call.enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // postValue may be called from any thread and hands the value to the main
                    // thread for delivery to observers.
                    ApiResponseLiveData.this.postValue(new ApiResponse(response));
                }

                @Override
                public void onFailure(Call<Object> call, Throwable th) {
                    ApiResponseLiveData.this.postValue(new ApiResponse(th));
                }
            });
        }
    }
}
