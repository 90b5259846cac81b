/*
 * Describes the navigation action to the add-schedule destination, carrying one DndSessionInfo as
 * its argument. The constructor stores it in args, and getArguments copies it into a Bundle for
 * the navigation component. equals, hashCode and toString all work from that argument and the
 * action id.
 */
package com.jalbebex.android.app.ui.account;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;

import java.io.Serializable;
import java.util.HashMap;

public class AddScheduleDirections implements NavDirections {
    public final HashMap args;

    /**
     * Only the DndSessionInfo is stored, and its key is present after construction even when the
     * value is null.
     */
    public AddScheduleDirections(DndSessionInfo dndsessionsInfo, AccountPlaceholder accountPlaceholder) {
        this.args = new HashMap();
        this.args.put("dndsessionsInfo", dndsessionsInfo);
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __outResult = new Bundle();
        if (args.containsKey("dndsessionsInfo")) {
            DndSessionInfo dndsessionsInfo = (DndSessionInfo) args.get("dndsessionsInfo");
            // A null value is put as a Parcelable, so the Bundle holds the key with null.
            // Otherwise the class itself decides between Parcelable and Serializable, and if it is
            // neither, UnsupportedOperationException is thrown.
            if (Parcelable.class.isAssignableFrom(DndSessionInfo.class) || dndsessionsInfo == null) {
                __outResult.putParcelable("dndsessionsInfo", (Parcelable) Parcelable.class.cast(dndsessionsInfo));
            } else if (Serializable.class.isAssignableFrom(DndSessionInfo.class)) {
                __outResult.putSerializable("dndsessionsInfo", (Serializable) Serializable.class.cast(dndsessionsInfo));
            } else {
                throw new UnsupportedOperationException(DndSessionInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __outResult;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DndSessionInfo getDndSessionInfo() {
        return (DndSessionInfo) args.get("dndsessionsInfo");
    }


    @Override
    public int getActionId() {
        return R.id.addSchedule;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AddScheduleDirections.class != object.getClass()) {
            return false;
        }
        AddScheduleDirections that = (AddScheduleDirections) object;
        // Two instances are equal when both have or both lack the key and their DndSessionInfo
        // values are equal or both null. The action id is the same for every instance, so it is
        // not compared.
        if (args.containsKey("dndsessionsInfo") != that.args.containsKey("dndsessionsInfo")) {
            return false;
        }
        if (getDndSessionInfo() != null ? !getDndSessionInfo().equals(that.getDndSessionInfo()) : that.getDndSessionInfo() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the 31-multiplier pattern over the argument and then the action id, so equal
        // instances get equal hashes.
        result = 31 * result + (getDndSessionInfo() != null ? getDndSessionInfo().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "AddSchedule(actionId=" + getActionId() + "){" +
                "dndsessionsInfo=" + getDndSessionInfo() +
                "}";
    }
}
