/*
 * Holds the single integer navigation argument "type" for a devices screen. fromBundle reads it
 * from a Bundle into the arguments map, and equals, hashCode and toString all work from that one
 * value. The constructor is private, so instances come from fromBundle, and fromBundle always
 * stores a type entry.
 */
package app.accounts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DevicesFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private DevicesFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static DevicesFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DevicesFragmentArgs __result = new DevicesFragmentArgs();
        // The class loader is set before any read, so the bundle unparcels its contents with this
        // app's classes.
        bundle.setClassLoader(DevicesFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("type")) {
            int type = bundle.getInt("type");
            __result.arguments.put("type", type);
        } else {
            // A missing key falls back to 0, so fromBundle(new Bundle()).getType() returns 0 and
            // does not fail when the value is unboxed.
            __result.arguments.put("type", 0);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getType() {
        // Unboxes the stored Integer, so an absent entry would throw; fromBundle always puts one.
        return (int) arguments.get("type");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DevicesFragmentArgs that = (DevicesFragmentArgs) object;
        if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
            return false;
        }
        if (getType() != that.getType()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only type is mixed in; for type 3 the result is 31*1+3 = 34.
        result = 31 * result + getType();
        return result;
    }

    @Override
    public String toString() {
        return "DevicesFragmentArgs{" +
                "type=" + getType() +
                "}";
    }
}
