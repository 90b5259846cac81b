/*
 * User-scoped preferences store named user_shared_pref. It supplies its own editor subclass
 * through newEditor. It can also wipe every stored value while carrying the Play Store rating flag
 * across the clear.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.securestore.WrappedSharedPreferences;

import javax.inject.Inject;

import subscription.InAppOffers;

public class UserPreferences extends WrappedSharedPreferences {

    /** The in-app offers last read from the remote config. */
    public static InAppOffers iapOffer;

    /**
     * Initialised after the base constructor has run, when super.editor already exists; the cast
     * holds because newEditor returns a PrefsEditor.
     */
    public final PrefsEditor editor = (PrefsEditor) super.editor;

    @Inject
    public UserPreferences(@NonNull Context context) {
        super(context, "user_shared_pref");
    }

    /**
     * Clears all values but keeps the Play Store rating flag.
     */
    public void clearKeepingRating() {
        // The flag is read before clearing and written back only when true. A false flag stays
        // absent after the clear, which reads the same under a default of false.
        boolean stored_rating = prefs.getBoolean("prefs.user.play_store_rated", false);
        this.editor.delegate.clear();
        this.editor.commit();
        if(stored_rating) {
            this.editor.delegate.putBoolean("prefs.user.play_store_rated", stored_rating);
            this.editor.commit();
        }
    }


    @Override
    protected EditorWrapper newEditor(SharedPreferences.Editor delegate) {
        return new PrefsEditor(delegate);
    }

    public static class PrefsEditor extends EditorWrapper {
        public PrefsEditor(SharedPreferences.Editor delegate) {
            super(delegate);
        }
    }
}
