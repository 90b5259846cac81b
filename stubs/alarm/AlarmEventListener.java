// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): told of each alarm
// event the sensor reports (app/device/AlertEventCallback, added to the device's listeners).
package alarm;

public interface AlarmEventListener {
    void onAlarmEvent(byte code, byte value);
}
