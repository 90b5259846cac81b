/*
 * Reads the instruction screen's required navigation argument, isFromSetup, from a Bundle into a
 * map. fromBundle is the only way to get an instance, and it throws IllegalArgumentException when
 * the key is missing. equals, hashCode and toString use that one boolean.
 */
package app.prenatal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import java.util.HashMap;

public class RooInstructionFragmentArgs implements NavArgs {
    public final HashMap argumentValues = new HashMap();

    private RooInstructionFragmentArgs() {
    }

    @NonNull
    public static RooInstructionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RooInstructionFragmentArgs rooInstructionFragmentArgs = new RooInstructionFragmentArgs();
        // There is no default here: a Bundle without the key ends in the exception below, so any
        // navigation to this screen has to supply the value.
        if (BundleUtils.hasArgument(RooInstructionFragmentArgs.class,bundle, "isFromSetup")) {
            rooInstructionFragmentArgs.argumentValues.put("isFromSetup", Boolean.valueOf(bundle.getBoolean("isFromSetup")));
            return rooInstructionFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"isFromSetup\" is missing and does not have an android:defaultValue");
    }

    public boolean getIsFromSetup() {
        return ((Boolean) this.argumentValues.get("isFromSetup")).booleanValue();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RooInstructionFragmentArgs.class != obj.getClass()) {
            return false;
        }
        RooInstructionFragmentArgs rooInstructionFragmentArgs = (RooInstructionFragmentArgs) obj;
        if (this.argumentValues.containsKey("isFromSetup") == rooInstructionFragmentArgs.argumentValues.containsKey("isFromSetup") && getIsFromSetup() == rooInstructionFragmentArgs.getIsFromSetup()) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // 31 for false and 32 for true.
        return 31 + (getIsFromSetup() ? 1 : 0);
    }

    public String toString() {
        return "RooInstructionFragmentArgs{isFromSetup=" + getIsFromSetup() + "}";
    }
}
