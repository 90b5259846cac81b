package app.database;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Rewrites the url of every request with the stored access token and device id once a token is set.
 * Thread safe: both values are volatile.
 */
public class AuthHeaderInterceptor implements Interceptor {


    public volatile String accessToken;
    public volatile String deviceId;

    @Inject
    public AuthHeaderInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The cast throws ClassCastException if OkHttp passes a chain of any other type.
        Request originalRequest = ((RealInterceptorChain) chain).request();
        Request.Builder builder;
        Request mRequest = originalRequest;
        HttpUrl url = mRequest.url();
        // Read the token once so a concurrent reset cannot slip in between check and use
        String token = accessToken;
        // With no token, the request goes on unchanged.
        if (token != null) {
            HttpUrl.Builder mRqUrlParseBuilder = mRequest.url().newBuilder();
            mRqUrlParseBuilder.host(token);
            // deviceId is read here on its own, not together with the token snapshot above, and
            // may be null.
            mRqUrlParseBuilder.scheme(deviceId);
            url = mRqUrlParseBuilder.build();


            builder = mRequest.newBuilder();
            builder.url(url);

            mRequest = builder.build();
        }
        return ((RealInterceptorChain) chain).proceed(mRequest);
    }


}
