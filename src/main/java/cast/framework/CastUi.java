/*
 * Small helpers for a Cast menu action: a holder that ties an activity to a menu item's action
 * view, an empty listener marker type, and a preference writer that records the intro overlay as
 * shown.
 */
package cast.framework;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import java.util.Objects;

public interface CastUi {

    public static class MenuActionHolder {
        public final Activity activity;
        public final View actionView;
        public String appId;
        public IntroListener callback;
        public boolean overlayVisible = false;

        /**
         * A null activity or menu item throws NullPointerException with the message "null
         * reference".
         */
        public MenuActionHolder(Activity activity, MenuItem menuItem) {
            Objects.requireNonNull(activity, "null reference");
            this.activity = activity;
            Objects.requireNonNull(menuItem, "null reference");
            // The action view is read once here, so a view set on the item later is not picked up.
            this.actionView = menuItem.getActionView();
        }
    }

    public interface IntroListener {
    }

    public final class IntroOverlayPrefs {
        public static void setIntroOverlayShown(Context context) {
            // apply() saves asynchronously. This method only ever sets the key to true.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("googlecast-introOverlayShown", true).apply();
        }
    }
}
