/*
 * Removes a device from the preferences, keyed by its MAC address together with the given device
 * type.
 */
package androidx.core.view.inputmethod;

import app.prefs.DevicePreferences;
import com.jalbebex.sdk.model.device.Device;

public final class d_2 {
   public static void a(Device device, DevicePreferences preferences, String deviceType) {
      preferences.removeDevice(device.getDeviceData().getMacAddress(), deviceType);
   }
}
