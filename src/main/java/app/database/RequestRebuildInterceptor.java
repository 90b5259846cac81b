package app.database;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/** Builds up a request everytime */
public final class RequestRebuildInterceptor implements okhttp3.Interceptor {
  /**
   * Five shared instances with ids 0 to 4. Id 4, and any id outside 0 to 3, takes the default
   * branch.
   */
  public static final RequestRebuildInterceptor VARIANT_0 = new RequestRebuildInterceptor(0);
  public static final RequestRebuildInterceptor VARIANT_1 = new RequestRebuildInterceptor(1);
  public static final RequestRebuildInterceptor VARIANT_2 = new RequestRebuildInterceptor(2);
  public static final RequestRebuildInterceptor VARIANT_3 = new RequestRebuildInterceptor(3);
  public static final RequestRebuildInterceptor VARIANT_4 = new RequestRebuildInterceptor(4);
  public final int id;

  public RequestRebuildInterceptor(int id) {
    this.id = id;
  }

  @Override
  public final Response intercept(Chain chain) throws IOException {
    // All branches currently do the same thing: copy the request with its method and body
    // unchanged, then proceed. Changing one id's behaviour means editing only its case.
    switch (id) {
      case 0: {
        int index = ServiceModule.DEFAULT_INDEX;
        // The cast throws ClassCastException if the chain is not OkHttp's RealInterceptorChain.
        RealInterceptorChain httpChain = (RealInterceptorChain) chain;
        Request original = httpChain.request();
        Request.Builder requestBuilder = original.newBuilder();

        // The original request already passed OkHttp's method and body checks, so reusing the same
        // pair cannot make method() throw here.
        requestBuilder.method(original.method(), original.body());

        Request request = requestBuilder.build();
        return httpChain.proceed(request);
      }
      case 1: {
        int index = ServiceModule.DEFAULT_INDEX;
        RealInterceptorChain httpChain = (RealInterceptorChain) chain;
        Request original = httpChain.request();
        Request.Builder requestBuilder = original.newBuilder();

        requestBuilder.method(original.method(), original.body());

        Request request = requestBuilder.build();
        return httpChain.proceed(request);
      }
      case 2: {
        int index = ServiceModule.DEFAULT_INDEX;
        RealInterceptorChain httpChain = (RealInterceptorChain) chain;
        Request original = httpChain.request();
        Request.Builder requestBuilder = original.newBuilder();

        requestBuilder.method(original.method(), original.body());

        Request request = requestBuilder.build();
        return httpChain.proceed(request);
      }
      case 3: {
        int index = ServiceModule.DEFAULT_INDEX;
        RealInterceptorChain httpChain = (RealInterceptorChain) chain;
        Request original = httpChain.request();
        Request.Builder requestBuilder = original.newBuilder();

        requestBuilder.method(original.method(), original.body());

        Request request = requestBuilder.build();
        return httpChain.proceed(request);
      }
      default: {
        int index = ServiceModule.DEFAULT_INDEX;
        RealInterceptorChain httpChain = (RealInterceptorChain) chain;
        Request original = httpChain.request();
        Request.Builder requestBuilder = original.newBuilder();

        requestBuilder.method(original.method(), original.body());

        Request request = requestBuilder.build();
        return httpChain.proceed(request);
      }
    }
  }
}
