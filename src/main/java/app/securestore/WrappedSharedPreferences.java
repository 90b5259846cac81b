/*
 * Wraps a private-mode SharedPreferences file opened by name in the constructor. The typed getters
 * read that file directly. The put methods stage a value on a single EditorWrapper, made once per
 * instance by newEditor, and commit it on the calling thread. Editor forwards each call to the
 * platform editor and returns itself so calls chain, and EditorWrapper is the type every editor
 * field holds. Because newEditor is called from this constructor, a subclass override runs before
 * that subclass's own field initializers have run.
 */
package app.securestore;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * One named SharedPreferences file. Reads go straight to the file; writes go through the one
 * editor, which callers commit or apply. Callers reach the file and the editor under several
 * names; each name holds the same object.
 */
public class WrappedSharedPreferences {

    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferenceStore;

    public final EditorWrapper editor;
    public final EditorWrapper editorHolder;
    public final EditorWrapper editorWrapper;
    public final EditorWrapper prefEditor;
    public final EditorWrapper prefsEditor;
    public final EditorWrapper wrappedEditor;
    public final EditorWrapper transaction;
    public final EditorWrapper writer;
    public final EditorWrapper store;
    public final EditorWrapper editSession;

    public WrappedSharedPreferences(Context context, String name) {
        // MODE_PRIVATE limits the file to this app, and the platform caches the object by name, so
        // two instances built with the same name read the same in-memory data.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        prefs = preferences;
        sharedPreferences = preferences;
        preferenceStore = preferences;
        // edit() is called only once, so this one editor keeps its pending changes across calls; a
        // change staged through any alias is written by the next commit or apply made through any
        // other.
        editor = newEditor(preferences.edit());
        editorHolder = editor;
        editorWrapper = editor;
        prefEditor = editor;
        prefsEditor = editor;
        wrappedEditor = editor;
        transaction = editor;
        writer = editor;
        store = editor;
        editSession = editor;
    }

    /** Subclasses with their own editor type make it here. */
    protected EditorWrapper newEditor(SharedPreferences.Editor delegate) {
        // The default gives a plain EditorWrapper; an override must return a usable editor,
        // because the constructor stores its result in every editor field unchecked.
        return new EditorWrapper(delegate);
    }

    public String getString(String key, String defValue) {
        // Gives defValue when the key is absent; a value stored under the key with another type
        // makes the platform throw ClassCastException, and the same holds for the other getters.
        return preferences.getString(key, defValue);
    }

    public Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public void putString(String key, String value) {
        // commit() writes the file before returning and its boolean result is dropped here;
        // anything else already staged on the shared editor is written together with this value.
        editor.putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value).commit();
    }

    /** The file's editor; the raw editor is reachable under the names its callers use. */
    public static class Editor {
        /**
         * Each alias below holds this same platform editor, so the wrapper and the aliases share
         * one set of pending changes.
         */
        public final SharedPreferences.Editor delegate;
        public final SharedPreferences.Editor rawEditor;
        public final SharedPreferences.Editor editor;
        public final SharedPreferences.Editor prefsEditor;
        public final SharedPreferences.Editor sharedEditor;

        public Editor(SharedPreferences.Editor delegate) {
            this.delegate = delegate;
            this.rawEditor = delegate;
            this.editor = delegate;
            this.prefsEditor = delegate;
            this.sharedEditor = delegate;
        }

        public Editor putString(String key, String value) {
            delegate.putString(key, value);
            // Returns the Editor itself rather than the delegate, so chained calls keep going
            // through this wrapper.
            return this;
        }

        public Editor putBoolean(String key, boolean value) {
            delegate.putBoolean(key, value);
            return this;
        }

        public Editor putInt(String key, int value) {
            delegate.putInt(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            delegate.putLong(key, value);
            return this;
        }

        public Editor putFloat(String key, float value) {
            delegate.putFloat(key, value);
            return this;
        }

        public Editor remove(String key) {
            delegate.remove(key);
            return this;
        }

        public Editor clear() {
            // At commit the platform applies clear() before the staged puts, whatever order they
            // were called in, so values put in the same batch survive it.
            delegate.clear();
            return this;
        }

        public boolean commit() {
            // Writes on the calling thread and returns true only when the new values reached
            // storage.
            return delegate.commit();
        }

        public void apply() {
            // Updates memory at once and writes to disk in the background, with no result to
            // report.
            delegate.apply();
        }
    }

    /**
     * Adds no behaviour; it exists as the type newEditor returns, so a subclass can supply its own
     * editor by extending it.
     */
    public static class EditorWrapper extends Editor {
        public EditorWrapper(SharedPreferences.Editor delegate) {
            super(delegate);
        }
    }
}
