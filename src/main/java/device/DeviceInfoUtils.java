package device;

import android.content.Context;
import android.provider.Settings;

/**
 * What the account requests tell the server about this install: the device's id (sent as the
 * device code) and the app's name.
 */
public class DeviceInfoUtils {

    /** The device's Android id, stable for this app signing key, user and device. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceCode(Context context) {
        return getDeviceId(context);
    }

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
