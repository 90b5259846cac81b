package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import app.database.DatabaseModule;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.account.SessionInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.time.Duration;
import java.util.HashMap;

import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user with baby profiles, as the baby trackers find them: the session and the profiles
 * in the app's database (where the profile list keeps its last server reply), the session in memory, no network
 * (so the trackers read what is stored), and the chosen baby where the dashboard keeps it.
 */
public final class Trackers {
    public static final String USER = "11111111-0000-0000-0000-000000000001";

    private Trackers() {
    }

    /** The id of the n-th baby (1-based) that {@link #signedInWith} stores. */
    public static String baby(int n) {
        return "00000000-0000-0000-0000-00000000000" + n;
    }

    /** Stores one baby profile per name (born on the 15th of month 1, 2, ...) and signs in; the first is chosen. */
    public static void signedInWith(String... names) {
        HubbleDb db = new DatabaseModule() { }.provideHubbleDb(RuntimeEnvironment.getApplication());
        Thread writer = new Thread(() -> {
            SessionInfo token = new SessionInfo();
            token.setAuthToken("token-1");
            UserSessionInfo session = new UserSessionInfo();
            session.setSid(1);
            session.setUserSessionInfo(token);
            db.accountDao().insert(session);
            for (int i = 0; i < names.length; i++) {
                ProfileRegistrationResponse profile = new ProfileRegistrationResponse();
                profile.setID(baby(i + 1));
                profile.setUserID(USER);
                profile.setName(names[i]);
                profile.setDOB("2024-0" + (i + 1) + "-15");
                profile.setGender("F");
                profile.setType("BABY");
                profile.setProfileSettings(new HashMap<>());
                db.userProfileDao().insert(profile);
            }
        });
        writer.start();
        try {
            writer.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        db.close();
        // What a sign-in keeps in memory: the auth token under the names its readers use.
        HubbleApplication.instance.foregroundState.planName = "token-1";
        HubbleApplication.instance.foregroundState.authToken = "token-1";
        HubbleApplication.instance.foregroundState.userId = USER;
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        if (names.length > 0) {
            appPrefs().edit().putString("selected_profile", baby(1)).putString("userid_tracker", USER).commit();
        }
    }

    /** The dashboard's and the trackers' store (AppPreferences). */
    public static SharedPreferences appPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_shared_pref", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the background work that screens wait for (database reads) has come back. */
    public static void settle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets a scrolled ruler settle: it waits for 100 ms of the wall clock without scrolling, checked on the looper. */
    public static void settleRulers() {
        for (int i = 0; i < 3; i++) {
            try {
                Thread.sleep(120);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        }
    }
}
