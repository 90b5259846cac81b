package app.support2;

import java.lang.reflect.Type;

import lm.c_2;
import retrofit2.Call;

/**
 * Keeps the type given at construction and wraps each call in an ApiResponseLiveData.
 */
public class ApiResponseCallAdapter<R> implements c_2 {
    public final Type responseType;

    public ApiResponseCallAdapter(Type type) {
        this.responseType = type;
    }

    @Override
    public Type a() {
        return this.responseType;
    }

    @Override
    public Object b(Call call) {
        // Each call gets its own LiveData, so each one starts its own request.
        return new ApiResponseLiveData(this, call);
    }
}
