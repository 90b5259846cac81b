/*
 * Process-wide tracker state for water intake and kick counting, persisted as JSON under one
 * preferences key. load creates the single instance on first call, from stored JSON or fresh
 * defaults, and returns the same object afterwards. save writes that instance back, so changes
 * made to its public fields are kept only after save.
 */
package app.prenatal;

import app.prefs.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class TrackerState {
    public static TrackerState instance;
    static public transient Gson gson = new Gson();

    /**
     * The single-letter JSON names are the stored keys; renaming one leaves already saved data for
     * that field unread.
     */
    @SerializedName("a")
    public String title = "Roo HeartBeat";

    // Water meter
    @SerializedName("b")
    public int waterStart = 0;
    @SerializedName("c")
    public int waterIntake = 0;
    @SerializedName("d")
    public int waterGoal = 12;

    // Kick Counter
    @SerializedName("e")
    public int kickStartCount = 0;
    @SerializedName("f")
    public int kickCount = 0;
    @SerializedName("g")
    public int timerSeconds = 0;
    @SerializedName("h")
    public long timerBase = 0;
    @SerializedName("i")
    public boolean timerActive = false;
    @SerializedName("j")
    public int kickProgress = 0;
    @SerializedName("k")
    public int kickTarget = 0;
    @SerializedName("l")
    public int kickState = 0;

    @SerializedName("m")
    public int defaultState = 0;
    @SerializedName("n")
    public int timerOffset = 0;

    @SerializedName("o")
    public boolean notified = false;
    @SerializedName("p")
    public boolean saved = false;

    private TrackerState() {
    }

    public static TrackerState load(AppPreferences pref) {
        if (instance == null) {
            String json = pref.sharedPreferences.getString("prenatal_tracker_property", null);
            // A stored "null" text is treated like no value, so load falls back to defaults
            // instead of ending with a null instance.
            if ( json == null || json.equalsIgnoreCase("null")) {
                instance = new TrackerState();
            } else {
                instance = gson.fromJson(json, TrackerState.class);
            }
        }

        return instance;
    }

    public void save(AppPreferences pref) {
        String json = gson.toJson(TrackerState.load(pref));
        pref.editor.prefsEditor.putString("prenatal_tracker_property", json);
        pref.editor.commit();
    }
}
