/*
 * Describes a navigation action to the web page screen that carries a url and a title. The
 * constructor checks both values and stores them in a map. getArguments copies them into a fresh
 * Bundle under the same keys for the navigation component. equals and toString use both values,
 * and hashCode adds the action id.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class WebPageDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public WebPageDirections(@NonNull String url, @NonNull String title) {
        // Nulls are rejected at runtime, because @NonNull alone does not stop them. The url is
        // stored before the title is checked.
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was " +
                    "passed a null value.");
        }
        this.arguments.put("url", url);
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was " +
                    "passed a null value.");
        }
        this.arguments.put("title", title);
    }

    @Override
    public int getActionId() {
        return R.id.showWebPageFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Keys are copied only when present, so the bundle mirrors the map exactly. The
        // constructor puts both keys.
        if (arguments.containsKey("url")) {
            String url = (String) arguments.get("url");
            __outBundle.putString("url", url);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __outBundle.putString("title", title);
        }
        return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
        return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WebPageDirections that = (WebPageDirections) object;
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
            return false;
        }
        // After both sides are checked for the key, the values are compared with equals, and two
        // nulls count as equal.
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        // With url hash u, title hash t and action id id, the result is 31*(31*(31+u)+t)+id,
        // computed with int overflow.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ShowWebPageFragment(actionId=" + getActionId() + "){" +
                "url=" + getUrl() +
                ", title=" + getTitle() +
                "}";
    }
}
