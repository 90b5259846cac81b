/*
 * Reads the home screen's navigation arguments from a Bundle into a map, holding one optional
 * boolean, isStartListen, that defaults to false. Instances come only from fromBundle because the
 * constructor is private. equals, hashCode and toString all rest on that one value.
 */
package app.prenatal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class PrenatalHomeFragmentArgs implements NavArgs {
    public final HashMap argumentValues = new HashMap();

    private PrenatalHomeFragmentArgs() {
    }

    @NonNull
    public static PrenatalHomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PrenatalHomeFragmentArgs prenatalHomeFragmentArgs = new PrenatalHomeFragmentArgs();
        // When the key is absent the map still gets false, so getIsStartListen never unboxes null
        // for an instance made here.
        if (BundleUtils.hasArgument(PrenatalHomeFragmentArgs.class,bundle, "isStartListen")) {
            prenatalHomeFragmentArgs.argumentValues.put("isStartListen", Boolean.valueOf(bundle.getBoolean("isStartListen")));
        } else {
            prenatalHomeFragmentArgs.argumentValues.put("isStartListen", Boolean.valueOf(false));
        }
        return prenatalHomeFragmentArgs;
    }

    public boolean getIsStartListen() {
        return ((Boolean) this.argumentValues.get("isStartListen")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrenatalHomeFragmentArgs.class != obj.getClass()) {
            return false;
        }
        PrenatalHomeFragmentArgs prenatalHomeFragmentArgs = (PrenatalHomeFragmentArgs) obj;
        // Two instances are equal when both maps agree on holding the key and the two values
        // match.
        if (this.argumentValues.containsKey("isStartListen") == prenatalHomeFragmentArgs.argumentValues.containsKey("isStartListen") && getIsStartListen() == prenatalHomeFragmentArgs.getIsStartListen()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Gives 31 for false and 32 for true.
        return 31 + (getIsStartListen() ? 1 : 0);
    }

    public String toString() {
        return "PrenatalHomeFragmentArgs{isStartListen=" + getIsStartListen() + "}";
    }
}
