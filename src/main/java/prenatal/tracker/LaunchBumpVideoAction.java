/*
 * Navigation action that carries an image URL and a thumbnail URL to the launchBumpVideo
 * destination. The constructor rejects nulls, and the getters read the stored map. getArguments
 * copies both values into a Bundle under the same keys for the navigation library. Equality and
 * hashing follow the two URL values.
 */
package prenatal.tracker;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class LaunchBumpVideoAction implements NavDirections {
    public final HashMap arguments;

    /**
     * imageUrl is checked first, so when both are null the error names imageUrl.
     */
    public LaunchBumpVideoAction(String imageUrl, String thumbUrl, ShareScreenMarker action) {
        this.arguments = new HashMap();
        if (imageUrl != null) {
            this.arguments.put("imageUrl", (String) imageUrl);
            if (thumbUrl != null) {
                this.arguments.put("thumbUrl", (String) thumbUrl);
                return;
            }
            throw new IllegalArgumentException("Argument \"thumbUrl\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"imageUrl\" is marked as non-null but was passed a null value.");
    }

    @NonNull
    public String getImageUrl() {
        return (String) this.arguments.get("imageUrl");
    }

    @NonNull
    public String getThumbUrl() {
        return (String) this.arguments.get("thumbUrl");
    }

    @Override
    public int getActionId() {
        return R.id.launchBumpVideo;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        // Each key is copied only if present; the constructor always stores both.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("imageUrl")) {
            __result.putString("imageUrl", (String) this.arguments.get("imageUrl"));
        }
        if (this.arguments.containsKey("thumbUrl")) {
            __result.putString("thumbUrl", (String) this.arguments.get("thumbUrl"));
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
        LaunchBumpVideoAction that = (LaunchBumpVideoAction) object;
        // Presence of each key is compared before its value. Instances of the same class share the
        // action id, so it needs no check.
        if (this.arguments.containsKey("imageUrl") != that.arguments.containsKey("imageUrl")) {
            return false;
        }
        if (getImageUrl() == null ? that.getImageUrl() != null : !getImageUrl().equals(that.getImageUrl())) {
            return false;
        }
        if (this.arguments.containsKey("thumbUrl") != that.arguments.containsKey("thumbUrl")) {
            return false;
        }
        if (getThumbUrl() == null ? that.getThumbUrl() != null : !getThumbUrl().equals(that.getThumbUrl())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both hashes, then adds the action id. With both values null this is 31 times 31
        // times 31, that is 29791, plus the id.
        return (31 * ((((31 * 1) + (getImageUrl() != null ? getImageUrl().hashCode() : 0)) * 31) + (getThumbUrl() != null ? getThumbUrl().hashCode() : 0))) + R.id.launchBumpVideo;
    }

    @Override
    public String toString() {
        return "LaunchBumpVideo(actionId=" + R.id.launchBumpVideo + "){"
                + "imageUrl=" + getImageUrl()
                + ", thumbUrl=" + getThumbUrl()
                + "}";
    }
}
