/*
 * Navigation directions for the showWebPageFragment action, with required url and title strings.
 * The constructor stores both in the arguments map, and getArguments copies them into a Bundle
 * under the same keys. equals uses both values, while hashCode and toString also add the action
 * id.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowWebPageAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Checks url first, so when both are null the message names url. A null title throws after url
     * is already in the map, but the object is never returned.
     */
    public ShowWebPageAction(@NonNull String url, @NonNull String title) {
        if (url != null) {
            this.arguments.put("url", url);
            if (title != null) {
                this.arguments.put("title", title);
                return;
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    @NonNull
    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && ShowWebPageAction.class == object.getClass()) {
            ShowWebPageAction that = (ShowWebPageAction) object;
            // Compares each key's presence before its value, url first and then title.
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        // Copies only the keys that are present, using the same names that the receiving screen
        // reads.
        if (this.arguments.containsKey("url")) {
            __outBundle.putString("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("title")) {
            __outBundle.putString("title", (String) this.arguments.get("title"));
        }
        return __outBundle;
    }

    @Override
    public int hashCode() {
        int result;
        int i = 0;
        // Computes ((urlHash + 31) * 31 + titleHash) * 31 + actionId, with null strings counting
        // as 0; for example urlHash 2 and titleHash 5 give (1023 + 5) * 31 = 31868 plus the action
        // id.
        if (getUrl() != null) {
            result = getUrl().hashCode();
        } else {
            result = 0;
        }
        // result2 folds in the url hash; i then holds the title hash and stays 0 when the title is
        // null.
        int result2 = (result + 31) * 31;
        if (getTitle() != null) {
            i = getTitle().hashCode();
        }
        return ((result2 + i) * 31) + getActionId();
    }

    @Override
    public String toString() {
        return "ShowWebPageFragment(actionId=" + getActionId() + "){url=" + getUrl() + ", title=" + getTitle() + "}";
    }

    @Override
    public int getActionId() {
        // Resource id of the navigation action; hashCode and toString also use it.
        return R.id.showWebPageFragment;
    }
}
