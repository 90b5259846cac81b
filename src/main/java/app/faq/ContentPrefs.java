/*
 * Wraps one private preferences file used as the article cache. Feeds are stored under their URLs
 * along with the fetch time.
 */
package app.faq;

import android.content.Context;
import android.content.SharedPreferences;

public class ContentPrefs {
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    /** The same file, under the names other readers use. */
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public ContentPrefs(Context context) {
        // A single shared editor serves every write. putString and remove commit synchronously,
        // which also writes any edits other callers left pending on it.
        editor = context.getSharedPreferences("content_shared_pref", Context.MODE_PRIVATE).edit();
        prefs = context.getSharedPreferences("content_shared_pref", Context.MODE_PRIVATE);
        preferences = prefs;
        sharedPreferences = prefs;
    }

    public String getString(String key, String value) {
        return prefs.getString(key, value);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void remove(String key) {
        editor.remove(key).commit();
    }
}
