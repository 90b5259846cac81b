/*
 * Builds the navigation action to the devices screen, with one optional integer "type" argument
 * kept in a raw map. getArguments and getType both use 0 when "type" is absent, and equals,
 * hashCode and toString are built from getType and the action id.
 */
package com.jalbebex.android.app.ui.subs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

@SuppressWarnings("ALL")
public class ShowDevicesFragmentDirections {
    private ShowDevicesFragmentDirections() {
    }

    @NonNull
    public static ActionShowDevicesFragment actionShowDevicesFragment() {
        return new ActionShowDevicesFragment();
    }

    public static class ActionShowDevicesFragment implements NavDirections {
        /**
         * Raw map keyed by argument name; only the "type" key is read, and its value is cast to
         * int, so a value of another type under that key throws ClassCastException when it is
         * read.
         */
        public final HashMap arguments = new HashMap();

        private ActionShowDevicesFragment() {
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("type")) {
                int type = (int) arguments.get("type");
                __result.putInt("type", type);
            } else {
                // An absent "type" still puts 0 into the bundle, so the destination always
                // receives the key.
                __result.putInt("type", 0);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.showDevicesFragment;
        }

        /**
         * Returns 0, as getArguments does, when "type" was never put. equals, hashCode and
         * toString all call it.
         */
        public int getType() {
            return arguments.containsKey("type") ? (int) arguments.get("type") : 0;
        }

        @SuppressWarnings("RedundantIfStatement")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ActionShowDevicesFragment that = (ActionShowDevicesFragment) object;

            // An action with "type" put as 0 is not equal to one where it was never put, although
            // both report getType 0 and have the same hash.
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
            // Example: type 3 gives 31 * (31 + 3) + actionId = 1054 + actionId.
            result = 31 * result + getType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowDevicesFragment(actionId=" + getActionId() + "){"
                    + "type=" + getType()
                    + "}";
        }
    }
}
