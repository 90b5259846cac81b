/*
 * Navigation directions for the showMVRAddEditScheduleFragment action, carrying one MvrSchedule.
 * The constructor puts the schedule, which may be null, into the arguments map. getArguments
 * writes it into a Bundle as a Parcelable or a Serializable depending on MvrSchedule's type.
 * equals, hashCode and toString all read it back through getSchedule.
 */
package app.devicesettings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.jalbebex.care.R;

import java.io.Serializable;
import java.util.HashMap;

public class ShowMvrAddEditScheduleFragmentDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    // The marker parameter is never read.
    @SuppressWarnings("unchecked")
    public ShowMvrAddEditScheduleFragmentDirections(MvrSchedule schedule, EmptyMarker marker) {
        // The key is stored unconditionally, so getArguments does not skip it even for a null
        // schedule.
        arguments.put("schedule", schedule);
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
        if (object != null && ShowMvrAddEditScheduleFragmentDirections.class == object.getClass()) {
            ShowMvrAddEditScheduleFragmentDirections that = (ShowMvrAddEditScheduleFragmentDirections) object;
            // Action ids are not compared, since both objects are this class and share one.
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
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("schedule")) {
            MvrSchedule schedule = (MvrSchedule) arguments.get("schedule");
            // Parcelable is tried first, and a null schedule takes this branch whatever the class,
            // because casting null succeeds and a null Parcelable is stored.
            if (Parcelable.class.isAssignableFrom(MvrSchedule.class) || schedule == null) {
                __result.putParcelable("schedule", Parcelable.class.cast(schedule));
            } else if (Serializable.class.isAssignableFrom(MvrSchedule.class)) {
                __result.putSerializable("schedule", Serializable.class.cast(schedule));
            } else {
                throw new UnsupportedOperationException(MvrSchedule.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        __result = 31 * __result + (getSchedule() != null ? getSchedule().hashCode() : 0);
        // The action id is folded in after the schedule; e.g. a null schedule gives 31 * 31 +
        // getActionId() = 961 + getActionId().
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public String toString() {
        return "ShowMVRAddEditScheduleFragment(actionId=" + getActionId() + "){"
                + "schedule=" + getSchedule()
                + "}";
    }

    @Override
    public int getActionId() {
        return R.id.showMVRAddEditScheduleFragment;
    }
}
