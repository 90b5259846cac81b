package app.ui.touch;

import app.prefs.AppPreferences;

import com.google.gson.Gson;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Injectable type. Loading the class builds one Gson instance and each construction builds four
 * HashMaps, none of which is kept.
 */
public class TrackerModule {

    static {
        new Gson();
    }

    @Inject
    public TrackerModule(AppPreferences appPreferences) {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }
}
