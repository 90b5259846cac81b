package app.support2;

import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.ApiResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import lm.c_2;
import lm.z_2;

public class ApiResponseCallAdapterFactory extends c_2.a_2 {
    @Override
    public c_2<?, ?> a(Type type, Annotation[] annotationArr, z_2 retrofit) {
        // Types not matched to LiveData.class give null and are left unhandled here.
        if (retrofit2.b_2.f(type) != LiveData.class) {
            return null;
        }
        // type must be parameterized at this point, or the cast throws ClassCastException.
        Type innerType = retrofit2.b_2.e(0, (ParameterizedType) type);
        // Inside LiveData only ApiResponse is accepted, and it must itself carry a type argument.
        // Anything else throws IllegalArgumentException.
        if (retrofit2.b_2.f(innerType) != ApiResponse.class) {
            throw new IllegalArgumentException("type must be a resource");
        } else if (innerType instanceof ParameterizedType) {
            return new ApiResponseCallAdapter<>(retrofit2.b_2.e(0, (ParameterizedType) innerType));
        } else {
            throw new IllegalArgumentException("resource must be parameterized");
        }
    }
}
