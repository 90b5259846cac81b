/*
 * Retrofit factory that accepts return types of the form LiveData<ApiResponse<T>> and builds an
 * adapter whose body type is T. It declines every other return type, so Retrofit can try its other
 * factories.
 */
package app.support2;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;


public class ApiResponseCallAdapterFactory extends CallAdapter.Factory {
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotationArr, Retrofit retrofit) {
        // Returning null, rather than throwing, is how a factory tells Retrofit it does not handle
        // this type.
        if (getRawType(type) != LiveData.class) {
            return null;
        }
        // For LiveData<ApiResponse<User>> this is ApiResponse<User>; the adapter built below then
        // gets User as its response type.
        Type innerType = getParameterUpperBound(0, (ParameterizedType) type);
        if (getRawType(innerType) != ApiResponse.class) {
            // A LiveData whose element is not ApiResponse fails here, and a raw ApiResponse with
            // no type argument fails in the last branch.
            throw new IllegalArgumentException("type must be a resource");
        } else if (innerType instanceof ParameterizedType) {
            return new ApiResponseCallAdapter<>(getParameterUpperBound(0, (ParameterizedType) innerType));
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }
    }
}
