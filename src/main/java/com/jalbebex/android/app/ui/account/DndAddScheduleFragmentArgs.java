/*
 * Reads the single navigation argument of the add-schedule screen, a DndSessionInfo, out of a
 * Bundle. fromBundle is the only way to build an instance and fails at once when the key is
 * absent. The value goes into a map that the getter, equals, hashCode and toString all read back.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import app.navigation.BundleUtils;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.io.Serializable;
import java.util.HashMap;

public class DndAddScheduleFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private DndAddScheduleFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static DndAddScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DndAddScheduleFragmentArgs __result = new DndAddScheduleFragmentArgs();
        // Presence is judged by BundleUtils.hasArgument, with this class as context. A missing key
        // throws IllegalArgumentException because the argument has no default.
        if (BundleUtils.hasArgument(DndAddScheduleFragmentArgs.class, bundle, "dndsessionsInfo")){
            DndSessionInfo dndsessionsInfo;
            // This tests the declared class, not the stored value, so a null entry passes through
            // and the getter can return null.
            if (Parcelable.class.isAssignableFrom(DndSessionInfo.class) || Serializable.class.isAssignableFrom(DndSessionInfo.class)) {
                dndsessionsInfo = (DndSessionInfo) bundle.get("dndsessionsInfo");
            } else {
                throw new UnsupportedOperationException(DndSessionInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("dndsessionsInfo", dndsessionsInfo);
        } else {
            throw new IllegalArgumentException("Required argument \"dndsessionsInfo\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DndSessionInfo getDndsessionsInfo() {
        return (DndSessionInfo) arguments.get("dndsessionsInfo");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || DndAddScheduleFragmentArgs.class != object.getClass()) return false;
        DndAddScheduleFragmentArgs that = (DndAddScheduleFragmentArgs) object;
        if (arguments.containsKey("dndsessionsInfo") != that.arguments.containsKey("dndsessionsInfo")) return false;
        // Null-safe comparison: two args that both hold null are equal, while one null and one
        // non-null are not.
        if (getDndsessionsInfo() != null ? !getDndsessionsInfo().equals(that.getDndsessionsInfo()) : that.getDndsessionsInfo() != null) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A null session hashes to 31; otherwise the result is 31 plus the session's own hash.
        result = 31 * result + (getDndsessionsInfo() != null ? getDndsessionsInfo().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DndAddScheduleFragmentArgs{"
            + "dndsessionsInfo=" + getDndsessionsInfo()
            + "}";
    }
}
