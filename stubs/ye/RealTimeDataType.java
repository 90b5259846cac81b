// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): the result
// type codes that the device's replies and reports carry in CallbackData.type. The SDK's real
// values can't be read from the app's code: the codes are distinct local values above 0xFF (see
// Command). A task's result type equals the request key its caller registers (GetAlarmTask answers
// GET_ALARM, GetBatteryTask GET_BATTERY, GetSleepConfigTask GET_ALARM_CONFIG, SetAlarmTask and
// SetSleepConfigTask SET_ALARM, which OutOfBedAlertFragment registers for SetSleepConfigTask).
// REAL_TIME, REAL_TIME_DATA and REALTIME_DATA_TYPE name the one real-time report.
package ye;

public interface RealTimeDataType {
    short BATTERY = Command.GET_BATTERY;
    short GET_ALARM = Command.GET_ALARM;
    short SET_ALARM = Command.SET_ALARM;
    short GET_SLEEP_CONFIG = Command.GET_ALARM_CONFIG;
    short SET_SLEEP_CONFIG = Command.SET_ALARM;
    short REAL_TIME_DATA = 0x201;
    short REAL_TIME = REAL_TIME_DATA;
    short REALTIME_DATA_TYPE = REAL_TIME_DATA;
    short REALTIME_DATA_COMMAND = 0x202;
    short RAW_DATA = 0x203;
    short BREATH_RATE = 0x204;
    short HEART_RATE = 0x205;
    short SLEEP_STATE = 0x206;
    short FILTER_DATA = 0x207;
    short FILTER_RESULT = 0x208;
    short FILTER_END = 0x209;
    short SUMMARY_FLAG = 0x20A;
    short DEVICE_STATUS = 0x20B;
    short SET_APNEA_ALARM = 0x20C;
}
