/*
 * A navigation action that opens the instruction screen with one boolean, isFromSetup, which
 * getArguments copies into a Bundle under the same key.
 */
package app.prenatal.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class ShowRooInstructionDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * The flag is always stored, so isFromSetup and getArguments always find it.
     */
    public ShowRooInstructionDirections(boolean isFromSetup, PrenatalPlaceholderA access) {
        this.arguments = new HashMap();
        this.arguments.put("isFromSetup", Boolean.valueOf(isFromSetup));
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isFromSetup")) {
            // Unboxed before writing because the map holds a Boolean.
            __result.putBoolean("isFromSetup", ((Boolean) this.arguments.get("isFromSetup")).booleanValue());
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.showRooInstruction;
    }

    public boolean isFromSetup() {
        // Unboxes the stored flag; this relies on the constructor having put it.
        return ((Boolean) this.arguments.get("isFromSetup")).booleanValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ShowRooInstructionDirections.class != object.getClass()) {
            return false;
        }
        ShowRooInstructionDirections that = (ShowRooInstructionDirections) object;
        // Unequal if only one side has the key or the flags differ.
        if (this.arguments.containsKey("isFromSetup") != that.arguments.containsKey("isFromSetup") || isFromSetup() != that.isFromSetup()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The flag contributes 1 or 0, so true gives (1+31)*31 = 992 and false gives 961, each
        // plus the same fixed constant.
        return (((isFromSetup() ? 1 : 0) + 31) * 31) + 2131364554;
    }

    public String toString() {
        return "ShowRooInstruction(actionId=" + getActionId() + "){isFromSetup=" + isFromSetup() + "}";
    }
}
