package app.testing;

import androidx.lifecycle.LiveData;

import app.database.DaggerHubbleComponent;
import app.database.ServiceModule;
import app.di.AppModule;
import app.di.AppModule2;
import app.di.DaggerAppComponent;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.sdk.model.restapi.HubbleService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's injection component, built as HubbleApplication builds it, with each call into its REST
 * service (the host: its paths are hidden strings) recorded before it goes on unchanged.
 */
public final class Host {
    public record Call(String method, List<Object> args) {
    }

    public final List<Call> calls = new CopyOnWriteArrayList<>();
    public final DaggerAppComponent component;

    public Host() {
        HubbleApplication app = (HubbleApplication) RuntimeEnvironment.getApplication();
        DaggerHubbleComponent services = new DaggerHubbleComponent(new ServiceModule(), app);
        HubbleService recorded = record(HubbleService.class, services.hubbleService());
        services.hubbleServiceProvider = () -> recorded;
        component = new DaggerAppComponent(new AppModule(), new AppModule2(), services, app);
    }

    /** The service, with each of its calls recorded before it goes on unchanged. */
    public <T> T record(Class<T> type, T service) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(new Call(method.getName(), args == null ? List.of() : Arrays.asList(args)));
            try {
                return method.invoke(service, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }

    /** The first recorded call of that method, once the app's threads have made it. */
    public Call call(String method) {
        waitFor(() -> calls.stream().anyMatch(c -> c.method().equals(method)));
        return calls.stream().filter(c -> c.method().equals(method)).findFirst().get();
    }

    /** Runs the main looper while the app's threads work, until the condition holds (60 s at most: a loaded machine, as CI may be, is slow). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the work on a thread of its own, as the app's DAO callers do (Room refuses the main thread). */
    public static void inBackground(Runnable work) {
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first value of the live data that passes the test. */
    public static <T> T await(LiveData<T> data, Predicate<T> passes) {
        List<T> passed = new CopyOnWriteArrayList<>();
        data.observeForever(value -> {
            if (passed.isEmpty() && passes.test(value)) passed.add(value);
        });
        waitFor(() -> !passed.isEmpty());
        return passed.get(0);
    }
}
