/*
 * Reads the required schedule argument from a navigation Bundle and exposes it, with value-based
 * equality, hashing and text. fromBundle is the only way to build an instance, since the
 * constructor is private. It stores the schedule in the arguments map under the key "schedule".
 */
package app.devicesettings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.jalbebex.android.app.ui.settings.MvrSchedule;

import java.io.Serializable;
import java.util.HashMap;

import app.navigation.BundleUtils;

public class MvrAddEditScheduleFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private MvrAddEditScheduleFragmentArgs() {
    }

    @SuppressWarnings("unchecked") @NonNull
    public static MvrAddEditScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MvrAddEditScheduleFragmentArgs __result = new MvrAddEditScheduleFragmentArgs();
        MvrSchedule schedule;
        // When BundleUtils.hasArgument reports no schedule argument, this throws instead of
        // falling back to a default.
        if (!BundleUtils.hasArgument(MvrAddEditScheduleFragmentArgs.class, bundle, "schedule")) {
            throw new IllegalArgumentException("Required argument \"schedule\" is missing and does not have an android:defaultValue");
        }
        // Checks the class, not the value: MvrSchedule must be Parcelable or Serializable for the
        // value read from the Bundle to be cast.
        if (Parcelable.class.isAssignableFrom(MvrSchedule.class) || Serializable.class.isAssignableFrom(MvrSchedule.class)) {
            // A null value read here is stored as is, so getSchedule may return null.
            schedule = (MvrSchedule) bundle.get("schedule");
            __result.arguments.put("schedule", schedule);

        } else {
            throw new UnsupportedOperationException(MvrSchedule.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return __result;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public MvrSchedule getSchedule() {
        return (MvrSchedule) arguments.get("schedule");
    }

    @Override
    public boolean equals(Object object) {
        boolean __result = true;
        if (this == object) {
            return true;
        }
        if (object != null && MvrAddEditScheduleFragmentArgs.class == object.getClass()) {
            MvrAddEditScheduleFragmentArgs that = (MvrAddEditScheduleFragmentArgs) object;
            // Two instances differ if only one holds the key, even when both would return null
            // from getSchedule.
            if (arguments.containsKey("schedule") != that.arguments.containsKey("schedule")) {
                return false;
            }
            if (getSchedule() != null ? !getSchedule().equals(that.getSchedule()) : that.getSchedule() != null) {
                return false;
            }
            return __result;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // The hash depends only on the schedule and ignores key presence; an absent key and a null
        // schedule both give 31 * 1 + 0 = 31.
        __result = 31 * __result + (getSchedule() != null ? getSchedule().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "MVRAddEditScheduleFragmentArgs{"
                + "schedule=" + getSchedule()
                + "}";
    }
}
