package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.view.View;
import android.widget.TextView;

import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.AccountRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** An activity in the app's theme for the code that shows snackbars, and the text of the one shown. */
public final class Screens {
    private Screens() {
    }

    public static Activity themedActivity() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /**
     * The main screen as a signed-in user opens it, with its streaming service bound. Its account
     * lookup stops at a hidden path (null here): the app is joined up to its host there.
     */
    public static MainActivity mainActivity() throws InterruptedException {
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StrConnectService.class), service.binder);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        boolean lookedUp = false;
        try {
            controller.setup();
        } catch (NullPointerException hiddenPath) {
            if (!SignedIn.thrownIn(hiddenPath, AccountRepository.class)) {
                throw hiddenPath;
            }
            lookedUp = true;
        }
        // the lookup's stored account is read on a background thread first; a stored thermometer
        // looks it up once more
        for (int i = 0; i < 40; i++) {
            try {
                settle();
                if (lookedUp) {
                    break;
                }
            } catch (NullPointerException hiddenPath) {
                if (!SignedIn.thrownIn(hiddenPath, AccountRepository.class)) {
                    throw hiddenPath;
                }
                lookedUp = true;
            }
        }
        started.add(controller);
        return controller.get();
    }

    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /**
     * Stops the main screens a test started, so that they and their screens leave the app's event
     * bus (a static one, which later tests post to).
     */
    public static void stopMainActivities() {
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop();
        }
        started.clear();
    }

    /** Runs the main thread's work and gives the app's background threads (Room, executors) time to answer. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /** The text of the snackbar on screen, or null when none is shown. */
    public static String snackbarText(Activity activity) {
        ShadowLooper.idleMainLooper();
        View text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /**
     * The text of the snackbar once the expected one shows: a message that follows another shows
     * only when the other one's hide has run, so the clock moves on in steps shorter than a short
     * snackbar stays; a message that follows a background thread's answer shows once that answer
     * comes, so each step also gives the thread time on a busy machine.
     */
    public static String snackbarText(Activity activity, String expected) throws InterruptedException {
        for (int i = 0; i < 100 && !expected.equals(snackbarText(activity)); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        return snackbarText(activity);
    }
}
