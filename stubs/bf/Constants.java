// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): the SDK's
// settings that the app reads. logLevel is the SDK's log level (0 = no log), read by device.BaseConnection.
package bf;

public class Constants {
    public static int logLevel = 0;
}
