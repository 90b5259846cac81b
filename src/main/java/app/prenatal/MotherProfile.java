/*
 * Keeps the mother's pregnancy profile in memory and in shared preferences, stored as Gson JSON
 * under mother_profile_key. Construction loads the tracker state and, when a stored profile
 * exists, copies its fields into this instance and rebuilds the weekly and monthly lists from the
 * two dates. The two date setters keep those lists in step, and setProfileId copies the id into
 * the tracker state's title. save writes a profile back, and reset clears both the stored keys and
 * the in-memory fields.
 */
package app.prenatal;

import com.google.gson.Gson;

import app.prefs.AppPreferences;

import android.content.SharedPreferences;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MotherProfile {
    public double weight;
    public String bloodGroup;
    public String profileId;
    public String doctorName;
    public String lastPeriodDate;
    public String dueDate;
    public String partnerName;
    public String name;
    public String email;
    public boolean notifyEnabled;
    public boolean smokes;
    public boolean drinks;
    public boolean exercises;
    public int age;
    /**
     * Because prefs and gson are transient, Gson leaves them out of the JSON. store and both lists
     * are not transient, so they are written along with the profile.
     */
    public transient AppPreferences prefs;
    public TrackerState store;
    public boolean hasTwins = false;
    public List<IntPair> weeklyFacts;
    public List<IntPair> monthlyFacts;
    public transient Gson gson = new Gson();

    @Inject
    public MotherProfile(AppPreferences prefs) {
        String profileJson;
        this.prefs = prefs;
        this.store = TrackerState.load(prefs);
        SharedPreferences wrappedSharedPreferences = prefs.preferences;
        // A missing key and the literal string null both leave every field at its default. In that
        // case store.title keeps whatever TrackerState.load gave it.
        profileJson = wrappedSharedPreferences.getString("mother_profile_key", null);
        if (!(profileJson == null || profileJson.equalsIgnoreCase("null"))) {
            MotherProfile motherProfile = this.gson.fromJson(profileJson, MotherProfile.class);
            String profileId = motherProfile.profileId;
            // The store loaded above is kept, and only its title is replaced by the stored profile
            // id.
            this.store.title = profileId;

            this.name = motherProfile.name;
            this.partnerName = motherProfile.partnerName;
            this.lastPeriodDate = motherProfile.lastPeriodDate;
            this.dueDate = motherProfile.dueDate;
            this.doctorName = motherProfile.doctorName;
            this.weight = motherProfile.weight;
            this.hasTwins = motherProfile.hasTwins;
            this.notifyEnabled = motherProfile.notifyEnabled;
            this.profileId = profileId;
            this.smokes = motherProfile.smokes;
            this.drinks = motherProfile.drinks;
            this.exercises = motherProfile.exercises;
            // Both lists are rebuilt from the dates rather than taken from the JSON.
            this.weeklyFacts = PrenatalUtils.buildWeeks(this.lastPeriodDate, this.dueDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
            this.monthlyFacts = PrenatalUtils.buildWeeksUtc(this.lastPeriodDate, this.dueDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
            this.age = motherProfile.age;
            this.bloodGroup = motherProfile.bloodGroup;
            this.email = motherProfile.email;
        }

    }

    public void save(MotherProfile mother) {
        // Serialises the given profile, not this one, and skips its transient fields. The result
        // replaces any JSON already under the key.
        String json = gson.toJson(mother);
        this.prefs.editor.delegate.putString("mother_profile_key", json);
        this.prefs.editor.commit();
    }

    public void setLastPeriodDate(String lastPeriodDate) {
        // The lists are built from the new date and the current due date before the field is
        // assigned. setDueDate does the same using the current last period date.
        this.weeklyFacts = PrenatalUtils.buildWeeks(lastPeriodDate, this.dueDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        this.monthlyFacts = PrenatalUtils.buildWeeksUtc(lastPeriodDate, this.dueDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        this.lastPeriodDate = lastPeriodDate;
    }

    public void setDueDate(String dueDate) {
        this.weeklyFacts = PrenatalUtils.buildWeeks(this.lastPeriodDate, dueDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        this.monthlyFacts = PrenatalUtils.buildWeeksUtc(this.lastPeriodDate, dueDate, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH));
        this.dueDate = dueDate;
    }

    public void reset() {
        // The tracker state goes back to fixed defaults, such as a water goal of 12, and is saved
        // before any key is removed.
        this.store.title = "Roo HeartBeat";
        this.store.waterStart = 0;
        this.store.waterIntake = 0;
        this.store.waterGoal = 12;
        this.store.kickStartCount = 0;
        this.store.kickCount = 0;
        this.store.timerSeconds = 0;
        this.store.timerBase = 0L;
        this.store.timerActive = false;
        this.store.kickProgress = 0;
        this.store.kickTarget = 0;
        this.store.kickState = 0;
        this.store.defaultState = 0;
        this.store.timerOffset = 0;
        this.store.notified = false;
        this.store.saved = false;
        this.store.save(this.prefs);

        // Once mother_profile_key is removed, the next construction finds no stored profile and
        // keeps the field defaults.
        this.prefs.editor.delegate.remove("mother_profile_key");
        this.prefs.editor.commit();
        this.prefs.editor.delegate.remove("water_glass_recomended_key");
        this.prefs.editor.commit();
        this.prefs.editor.delegate.remove("PREGNANCY_FACT_INDEX");
        this.prefs.editor.commit();
        this.prefs.editor.delegate.remove("PREGNANCY_FACTS_TIME");
        this.prefs.editor.commit();
        this.prefs.editor.delegate.remove("prenatal_tracker_property");
        this.prefs.editor.commit();
        this.prefs.editor.delegate.remove("last_appsync_time_key");
        this.prefs.editor.commit();

        // weight, age and notifyEnabled are not cleared here and keep their values.
        this.email = null;
        this.bloodGroup = null;
        this.dueDate = null;
        this.profileId = null;
        this.doctorName = null;
        this.lastPeriodDate = null;
        this.partnerName = null;
        this.name = null;
        this.exercises = false;
        this.drinks = false;
        this.hasTwins = false;
        this.smokes = false;
        this.monthlyFacts = null;
        this.weeklyFacts = null;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
        this.store.title = profileId;
    }
}
