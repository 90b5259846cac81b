// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): told of each alarm
// event the sensor reports (app/device/AlertEventCallback, added to the device's listeners). The device
// reports alarm events as items (code, value) of its status report, so it is one of those listeners.
package alarm;

import ye.SummaryListener;

public interface AlarmEventListener extends SummaryListener {
    void onAlarmEvent(byte code, byte value);

    @Override
    default void onStatus(byte key, byte value) {
        onAlarmEvent(key, value);
    }
}
