package androidx.core.view.inputmethod;

import app.prefs.DevicePreferences;
import com.jalbebex.sdk.model.device.Device;

public final class DevicePreferenceUtils {
   /**
    * Removes the stored entry keyed by this device's MAC address and key.
    */
   public static void removeDeviceEntry(Device device, DevicePreferences preferences, String key) {
      preferences.removeDevice(device.getDeviceData().getMacAddress(), key);
   }
}
