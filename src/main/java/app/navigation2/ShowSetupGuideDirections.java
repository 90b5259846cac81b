/*
 * Carries the single isFromSetup flag for the show setup guide navigation action. It stores the
 * flag boxed in a map and copies it into the Bundle that getArguments builds. The NoArgs parameter
 * only fills the constructor's second slot and is not stored.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowSetupGuideDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ShowSetupGuideDirections(boolean isFromSetup, NoArgs noArgs) {
        // The flag is always stored, so isFromSetup and getArguments never meet a missing key.
        this.arguments.put("isFromSetup", Boolean.valueOf(isFromSetup));
    }

    public int getActionId() {
        return R.id.showSetupGuide;
    }

    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("isFromSetup")) {
            result.putBoolean("isFromSetup", ((Boolean) this.arguments.get("isFromSetup")).booleanValue());
        }
        return result;
    }

    public boolean isFromSetup() {
        return ((Boolean) this.arguments.get("isFromSetup")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ShowSetupGuideDirections.class != object.getClass()) {
            return false;
        }
        ShowSetupGuideDirections that = (ShowSetupGuideDirections) object;
        if (this.arguments.containsKey("isFromSetup") != that.arguments.containsKey("isFromSetup") || isFromSetup() != that.isFromSetup()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: true gives (31 + 1) * 31 = 992 and false gives 961, before the fixed constant
        // is added.
        int result = ((1 * 31) + (isFromSetup() ? 1 : 0)) * 31;
        return result + 2131364557;
    }

    public String toString() {
        // Shows the action id and the flag.
        return "ShowSetupGuide(actionId=" + R.id.showSetupGuide + "){isFromSetup=" + isFromSetup() + "}";
    }
}
