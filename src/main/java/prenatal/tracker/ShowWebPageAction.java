/*
 * Navigation action that carries a URL and a title to the showWebPageFragment destination. The
 * constructor rejects nulls, and the getters read the stored map. getArguments copies both values
 * into a Bundle under the same keys. Equality and hashing follow the two values.
 */
package prenatal.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import app.camera.observer.NavArgsMarker;

import java.util.HashMap;

public class ShowWebPageAction implements NavDirections {
    public final HashMap arguments;

    /**
     * url is checked before title, so when both are null the error names url.
     */
    public ShowWebPageAction(String url, String title, NavArgsMarker marker) {
        this.arguments = new HashMap();
        if (url != null) {
            this.arguments.put("url", (String) url);
            if (title != null) {
                this.arguments.put("title", (String) title);
                return;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @Override
    public int getActionId() {
        return R.id.showWebPageFragment;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Each key is copied only if present; the constructor always stores both.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("url")) {
            __result.putString("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("title")) {
            __result.putString("title", (String) this.arguments.get("title"));
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ShowWebPageAction that = (ShowWebPageAction) object;
        // Presence of each key is compared before its value. Instances of the same class share the
        // action id, so it needs no check.
        if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() == null ? that.getUrl() != null : !getUrl().equals(that.getUrl())) {
            return false;
        }
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? that.getTitle() != null : !getTitle().equals(that.getTitle())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes url and title, then adds the action id. With a url hash of 1 and a title hash of
        // 2 this gives 31 times (32 times 31 plus 2), that is 30814, plus the id.
        return (31 * ((((31 * 1) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0))) + R.id.showWebPageFragment;
    }

    @Override
    public String toString() {
        return "ShowWebPageFragment(actionId=" + R.id.showWebPageFragment + "){"
                + "url=" + getUrl()
                + ", title=" + getTitle()
                + "}";
    }
}
