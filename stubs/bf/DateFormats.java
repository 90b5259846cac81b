// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): the SDK's
// shared date format, read by device.DeviceType.
package bf;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
}
