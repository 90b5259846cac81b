package app.config;

import android.text.TextUtils;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.ArrayList;
import java.util.List;

import app.securestore.SecureSharedPreferences;

/**
 * Device helpers: the model id held in a registration id, lookups of a device by registration id,
 * and the temperature conversion of the device settings.
 */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * The four-character model id at positions 2 to 5 of a registration id (such as "0088"), the
     * id that the remote config's model lists name. Null for a null or shorter id.
     */
    public static String getModelId(String registrationId) {
        if (registrationId == null || registrationId.length() < 6) {
            return null;
        }
        return registrationId.substring(2, 6);
    }

    public static String getDeviceType(String registrationId) {
        return getModelId(registrationId);
    }

    /** The first device with this registration id, or null. */
    public static Device findDevice(List<Device> devices, String registrationId) {
        if (devices == null || registrationId == null) {
            return null;
        }
        for (Device device : devices) {
            if (device != null && device.getDeviceData() != null
                    && registrationId.equals(device.getDeviceData().getRegistrationId())) {
                return device;
            }
        }
        return null;
    }

    public static Device findByRegistrationId(List<Device> devices, String registrationId) {
        return findDevice(devices, registrationId);
    }

    public static Device getDeviceByRegistrationId(List<Device> devices, String registrationId) {
        return findDevice(devices, registrationId);
    }

    /**
     * The registration ids of the user's devices whose time zone is not set, kept comma-joined
     * under "prefs.app.time_zone_not_set_" plus the user id (the key the device list clears). Empty
     * when none is stored.
     */
    public static ArrayList<String> getDevicesWithoutTimeZone(String userId, SecureSharedPreferences prefs) {
        ArrayList<String> registrationIds = new ArrayList<>();
        String stored = prefs.getString("prefs.app.time_zone_not_set_" + userId, null);
        if (!TextUtils.isEmpty(stored)) {
            for (String registrationId : stored.split(",")) {
                if (!registrationId.isEmpty()) {
                    registrationIds.add(registrationId);
                }
            }
        }
        return registrationIds;
    }

    /** Drops a deleted device from the devices that the user's stored list marks without a time zone. */
    public static void removeDeviceLocally(String registrationId, String userId, SecureSharedPreferences prefs) {
        ArrayList<String> registrationIds = getDevicesWithoutTimeZone(userId, prefs);
        if (registrationIds.remove(registrationId)) {
            SecureSharedPreferences.Editor editor = prefs.editor;
            editor.putString("prefs.app.time_zone_not_set_" + userId,
                    registrationIds.isEmpty() ? null : TextUtils.join(",", registrationIds));
            editor.commit();
        }
    }

    /** The first device data with this registration id, or null. */
    public static DeviceList.DeviceData findDeviceData(List<DeviceList.DeviceData> list, String registrationId) {
        if (list == null || registrationId == null) {
            return null;
        }
        for (DeviceList.DeviceData deviceData : list) {
            if (deviceData != null && registrationId.equals(deviceData.getRegistrationId())) {
                return deviceData;
            }
        }
        return null;
    }

    public static float celsiusToFahrenheit(float celsius) {
        return celsius * 9f / 5f + 32f;
    }

    public static float toFahrenheit(float celsius) {
        return celsiusToFahrenheit(celsius);
    }
}
