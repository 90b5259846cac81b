package app.database;

import androidx.annotation.NonNull;

import app.support2.AnalyticsEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;

/**
 * Posts an error event when the server answers forbidden, unauthorized or unavailable,
 * or when a request times out.
 */
public class ResponseErrorInterceptor implements Interceptor {
    /**
     * Static, so one count is shared by every instance. The constructor resets forbiddenCount for
     * all of them.
     */
    public static int forbiddenCount = 0;
    public static int unavailableCount = 0;

    public static final int APP_FORBIDDEN = 0x5001;
    public static final int APP_SERVER_IMPOSSIBLE_UNAVAILABLE = 0x5006;
    public static final int APP_SERVER_NOT_AVAILABLE = 0x5005;
    public static final int APP_AUTHENTICATION_FAILED = 0x5002;

    public ResponseErrorInterceptor() {
        forbiddenCount = 0;
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            Request request = ((RealInterceptorChain) chain).request();
            Response response = ((RealInterceptorChain) chain).proceed(request);
            if (response.code() == 403 && request.url().toString().matches("(.*)(\\.api-server.example)(.*)")) {
                final int forbidden;
                synchronized (ResponseErrorInterceptor.class) {
                    forbidden = ++forbiddenCount;
                }
                // Login posts at once. Other matching hosts post on the third counted 403. The
                // count is not reset after posting, so every further 403 posts again until another
                // code lands in the final else.
                if (request.url().toString().matches("(.*)(v\\d/user_sessions/login)(.*)") || forbidden >= 3) {
                    Timber.e("Max request forbidden");
                    EventBus.getDefault().post(new AnalyticsEvent(0x1000, APP_FORBIDDEN));
                }

            } else if (response.code() == 401) {
                // A missing header gives null and is skipped. The "0" fallback never equals
                // "000009".
                final String code = response.headers() == null ? "0" : response.headers().get("X-Response-Code");
                if (code != null && code.compareToIgnoreCase("000009") == 0) {
                    final String url = request.url().toString();
                    if (url != null && (url.matches("(.*)(v\\d/devices)(.*)") ||
                            url.matches("(.*)(v\\d/amazon_sts)(.*)") ||
                            url.matches("(.*)(v\\d/profile)(.*)") ||
                            url.matches("(.*)(v\\d/uploads/user_content)(.*)") ||
                            url.matches("(.*)(v\\d/uploads/tracker_image)(.*)"))) {
                        EventBus.getDefault().post(new AnalyticsEvent(0x1000,
                                APP_AUTHENTICATION_FAILED));
                    }
                }
            } else if (response.code() == 504 || response.code() == 503) {
                final boolean unavailable;
                synchronized (ResponseErrorInterceptor.class) {
                    unavailableCount++;
                    // The users/me pattern has no trailing group, so a query string stops it matching.
                    // Otherwise the event posts on every second 503 or 504, then the count restarts at
                    // 0.
                    unavailable = request.url().toString().matches("(.*)(v\\d/users/me)") || request.url().toString().matches("(.*)(v\\d/user_sessions/login)(.*)") || unavailableCount >= 2;
                    if (unavailable) {
                        unavailableCount = 0;
                    }
                }
                if (unavailable) {
                    EventBus.getDefault().post(new AnalyticsEvent(0x2002, APP_SERVER_IMPOSSIBLE_UNAVAILABLE));
                }

            } else if (response.code() == 500) {
                EventBus.getDefault().post(new AnalyticsEvent(0x2001, APP_SERVER_NOT_AVAILABLE));
            } else {
                synchronized (ResponseErrorInterceptor.class) {
                    forbiddenCount = 0;
                }
            }

            return response;
        } catch (SocketTimeoutException e) {
            EventBus.getDefault().post(new AnalyticsEvent(0x2001, APP_SERVER_IMPOSSIBLE_UNAVAILABLE));
            throw e;
        }
    }

}
