package app.support2;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;

import java.util.concurrent.atomic.AtomicBoolean;

import lm.b_2;
import lm.d_2;
import lm.y_2;

/**
 * LiveData that delivers the result of one request as an ApiResponse.
 */
public class ApiResponseLiveData extends LiveData<ApiResponse<Object>> {
    public final b_2 call;
    public AtomicBoolean started;

    public ApiResponseLiveData(ApiResponseCallAdapter apiResponseCallAdapter, b_2 call) {
        this.started = new AtomicBoolean(false);
        this.call = call;
    }

    @Override
    public void onActive() {
        super.onActive();
        // Start the request only once, on the first active observer
        if (this.started.compareAndSet(false, true)) {
            this.call.K(new d_2<Object>() {
                @Override
                public void onResponse(b_2<Object> call, y_2<Object> response) {
                    // postValue is used because the callback may arrive off the main thread.
                    ApiResponseLiveData.this.postValue(new ApiResponse(response));
                }

                @Override
                public void onFailure(b_2<Object> call, Throwable th) {
                    // Failures are wrapped too, so observers always get an ApiResponse and never
                    // an exception.
                    ApiResponseLiveData.this.postValue(new ApiResponse(th));
                }
            });
        }
    }
}
