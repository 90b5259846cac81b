package com.jalbebex.android.app.ui.wellness;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import app.config.LoadingDialog;
import app.database.DatabaseModule;
import app.testing.Host;
import app.testing.Screens;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

/**
 * The main activity with its wellness tab open, as a user reaches it: the tab's own device lookup
 * gives its host the wellness graph. Rows stored beforehand are what the app's fetches would store.
 */
public final class WellnessTab {
    public final MainActivity activity;
    public NavController nav;
    /** The app's calls that stopped at a hidden path (null under Robolectric): its REST host. */
    public final List<String> hostCalls = new ArrayList<>();

    private WellnessTab(MainActivity activity) {
        this.activity = activity;
    }

    /** The main screen of a signed-in user (see Screens.mainActivity), with its wellness tab chosen. */
    public static WellnessTab open() throws Exception {
        // The session's token, as the app keeps it once the saved session is restored.
        HubbleApplication.instance.foregroundState.authToken = "token-1";
        // The app's progress dialog sits in a static field, which outlives an earlier test's window
        // under Robolectric; dismiss() lets go of it before it fails on that window.
        try {
            LoadingDialog.dismiss();
        } catch (IllegalStateException windowOfAnEarlierTest) {
            // Already let go.
        }
        // The snackbar queue is static as well: a snackbar of an earlier test's window would keep later ones waiting.
        Object snackbars = ReflectionHelpers.callStaticMethod(
                Class.forName("com.google.android.material.snackbar.SnackbarManager"), "getInstance");
        ReflectionHelpers.setField(snackbars, "currentSnackbar", null);
        ReflectionHelpers.setField(snackbars, "nextSnackbar", null);
        WellnessTab tab = new WellnessTab(Screens.mainActivity());
        Navigation.findNavController(tab.activity, R.id.mainBottomNavFragment).navigate(R.id.wellnessMainFragment);
        tab.await(() -> tab.activity.findViewById(R.id.wellnessBottomNavFragment) != null
                && Navigation.findNavController(tab.activity, R.id.wellnessBottomNavFragment).getCurrentDestination() != null);
        tab.nav = Navigation.findNavController(tab.activity, R.id.wellnessBottomNavFragment);
        return tab;
    }

    /**
     * Runs the app until the condition holds. A REST call whose path is a hidden string fails as it
     * is built (the host); the call is recorded and the app goes on.
     */
    public void await(BooleanSupplier done) {
        while (true) {
            try {
                Host.waitFor(done);
                return;
            } catch (NullPointerException stop) {
                StackTraceElement call = Arrays.stream(stop.getStackTrace())
                        .filter(frame -> frame.getClassName().startsWith("com.jalbebex.sdk.model.repository."))
                        .findFirst().orElseThrow(() -> stop);
                hostCalls.add(call.getClassName() + "." + call.getMethodName());
            }
        }
    }

    public boolean reachedHost(String call) {
        return hostCalls.stream().anyMatch(name -> name.contains(call));
    }

    /** Opens the destination as its callers do, and returns the screen once it is shown. */
    public Fragment show(int destination, Bundle args) {
        nav.navigate(destination, args);
        return shown(destination);
    }

    /** The screen (or dialog) of the destination, once it is the current one and has its view. */
    public Fragment shown(int destination) {
        await(() -> nav.getCurrentDestination().getId() == destination && current() != null);
        return current();
    }

    /** The screen of that class, once the navigation that its caller starts has shown it. */
    public <T extends Fragment> T screen(Class<T> type) {
        await(() -> type.isInstance(current()));
        return type.cast(current());
    }

    private Fragment current() {
        NavDestination destination = nav.getCurrentDestination();
        String name = destination instanceof FragmentNavigator.Destination
                ? ((FragmentNavigator.Destination) destination).getClassName()
                : ((DialogFragmentNavigator.Destination) destination).getClassName();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.mainBottomNavFragment).getChildFragmentManager()
                .getPrimaryNavigationFragment().getChildFragmentManager().findFragmentById(R.id.wellnessBottomNavFragment);
        Fragment found = null;
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment.getClass().getName().equals(name) && fragment.getView() != null) found = fragment;
        }
        return found;
    }

    /** The text of every TextView under the view, one line each. */
    public static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The first view of that class under the view, in layout order. */
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Every view of that class under the view, in layout order. */
    public static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    public static HubbleDb db() {
        return new DatabaseModule() { }.provideHubbleDb(RuntimeEnvironment.getApplication());
    }

    /** A thermometer as the device list stores it, linked to the profiles (comma-separated ids). */
    public static DeviceList.DeviceData thermometer(String registrationId, String name, String profileIds) {
        DeviceList.DeviceData device = new DeviceList.DeviceData();
        device.setRegistrationId(registrationId);
        device.setName(name);
        DeviceList.Attributes attributes = new DeviceList.Attributes();
        attributes.setDiscoverableName(name);
        attributes.setProfileId(profileIds);
        device.setAttributes(attributes);
        return device;
    }

    /** A baby profile as the profile list stores it. */
    public static ProfileRegistrationResponse profile(String id, String name, String dob) {
        ProfileRegistrationResponse profile = new ProfileRegistrationResponse();
        profile.setID(id);
        profile.setName(name);
        profile.setDOB(dob);
        profile.setProfileUserID("user-1");
        HashMap<String, String> settings = new HashMap<>();
        settings.put("IS_THERMOMETER_PROFILE", "1");
        profile.setProfileSettings(settings);
        return profile;
    }

    /** Stores the rows, off the main thread as the app's fetches do. */
    public static void store(DeviceList.DeviceData[] devices, ProfileRegistrationResponse... profiles) {
        HubbleDb db = db();
        Host.inBackground(() -> {
            for (DeviceList.DeviceData device : devices) db.deviceDao().insert(device);
            for (ProfileRegistrationResponse profile : profiles) db.userProfileDao().insert(profile);
        });
        db.close();
    }

    /** The remote-config defaults the app loads, with these values added, as a fetched config gives them. */
    public static void remoteConfig(Map<String, String> values) throws Exception {
        Map<String, Object> all = new HashMap<>();
        XmlResourceParser xml = RuntimeEnvironment.getApplication().getResources().getXml(R.xml.remote_config_default);
        String tag = null;
        String key = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event == XmlPullParser.START_TAG) tag = xml.getName();
            else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = xml.getText();
            else if (event == XmlPullParser.TEXT && "value".equals(tag)) all.put(key, xml.getText());
        }
        all.putAll(values);
        FirebaseRemoteConfig.getInstance(FirebaseApp.getInstance()).setDefaultsAsync(all);
    }
}
