/*
 * Builds the navigation action R.id.showDeviceList, which carries one int argument named
 * device_type. The static factory creates a ShowDeviceListAction. Its getArguments copies the
 * argument map into a Bundle for the navigation component, and its equals and hashCode compare the
 * device type and the action id.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.jalbebex.care.R;

import java.util.HashMap;

public class DeviceListDirections {
  private DeviceListDirections() {
  }

  @NonNull
  public static ShowDeviceListAction actionSetupFragmentToFlavourFragment(int deviceType) {
    return new ShowDeviceListAction(deviceType);
  }

  public static class ShowDeviceListAction implements NavDirections {
    /**
     * Holds the arguments by key. The constructor stores device_type, and getDeviceType's unboxing
     * cast needs that entry to exist.
     */
    public final HashMap arguments = new HashMap();

    private ShowDeviceListAction(int deviceType) {
      this.arguments.put("device_type", deviceType);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // The key is checked first, so a map without device_type yields an empty Bundle instead of a
      // failed unboxing.
      if (arguments.containsKey("device_type")) {
        int deviceType = (int) this.arguments.get("device_type");
        __outArguments.putInt("device_type", deviceType);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.showDeviceList;
    }

    public int getDeviceType() {
      return (int) arguments.get("device_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || ShowDeviceListAction.class != object.getClass()) {
        return false;
      }
      ShowDeviceListAction that = (ShowDeviceListAction) object;
      // Presence is compared before getDeviceType, so two actions where only one has the key are
      // unequal without unboxing a missing value.
      if (arguments.containsKey("device_type") != that.arguments.containsKey("device_type")) {
        return false;
      }
      if (getDeviceType() != that.getDeviceType()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with deviceType 2, result becomes 31*1+2 = 33, then 31*33 + actionId = 1023 +
      // actionId.
      result = 31 * result + getDeviceType();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ShowDeviceList(actionId=" + getActionId() + "){"
          + "deviceType=" + getDeviceType()
          + "}";
    }
  }
}
