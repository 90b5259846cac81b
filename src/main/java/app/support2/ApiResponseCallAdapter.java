/*
 * Retrofit adapter that turns each call into an ApiResponseLiveData, reporting the inner body type
 * so that Retrofit knows what to convert the response into.
 */
package app.support2;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

public class ApiResponseCallAdapter<R> implements CallAdapter {
    public final Type responseType;

    public ApiResponseCallAdapter(Type type) {
        this.responseType = type;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    @Override
    public Object adapt(Call call) {
        return new ApiResponseLiveData(this, call);
    }
}
