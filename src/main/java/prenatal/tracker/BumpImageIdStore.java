/*
 * Keeps a sparse map from integer keys to image id strings and stores it as JSON in app
 * preferences under a single key. The constructor restores the map from that JSON, and save
 * serializes a given store back under the same key.
 */
package prenatal.tracker;

import android.util.SparseArray;

import com.google.gson.Gson;

import javax.inject.Inject;

import app.prefs.AppPreferences;

public class BumpImageIdStore {
    /**
     * Because the Gson instance and the preferences are transient, only imageIds goes into the
     * JSON.
     */
    public transient Gson gson = new Gson();
    public SparseArray<String> imageIds = new SparseArray<>();

    public transient AppPreferences preferences;

    @Inject
    public BumpImageIdStore(AppPreferences appPreferences) {
        this.preferences = appPreferences;
        String string = appPreferences.sharedPreferences.getString("bump_image_id_map", null);
        // A missing value or the literal text "null" leaves the map empty.
        if (string != null && !string.equalsIgnoreCase("null")) {
            this.imageIds = (this.gson.fromJson(string, BumpImageIdStore.class)).imageIds;
        }
    }

    public void save(BumpImageIdStore bumpImageIdStore) {
        String json = this.gson.toJson((Object) bumpImageIdStore);
        this.preferences.editor.delegate.putString("bump_image_id_map", json);
        this.preferences.editor.commit();
    }

    /**
     * No-argument constructor that Gson can use to build instances while parsing.
     */
    private BumpImageIdStore() {}
}
