// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): told each
// item (key, value) of a device status report (app/device/tasks/BinatoneDevice.listeners).
package ye;

public interface SummaryListener {
    void onStatus(byte key, byte value);
}
