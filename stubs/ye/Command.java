// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): the SDK's
// command channel type, as the app's device.BaseConnection implements it, and the short request
// keys under which app/device/tasks/SleepDeviceManager.callbacks keeps each request's callback
// (the same values tag CallbackData.type of the reply). The SDK's real values can't be read from
// the app's code: these are distinct local keys, kept above 0xFF so that no frame type byte that
// BinatoneDevice passes through as a result type can take one. GET_DEVICE_INFO is DEVICE_INFO
// (GetDeviceInfoTask answers the request that the manager keeps under DEVICE_INFO).
package ye;

public interface Command {
    short INIT = 0x101;
    short DEVICE_INFO = 0x102;
    short GET_DEVICE_INFO = DEVICE_INFO;
    short GET_BATTERY = 0x103;
    short GET_ALARM = 0x104;
    short SET_ALARM = 0x105;
    short GET_ALARM_CONFIG = 0x106;
    short COLLECTION_CONTROL = 0x107;
    short SET_MTU = 0x108;
    short FILE_UPLOAD = 0x109;
    short UPGRADE_FIRMWARE = 0x10A;
    short RESPONSE = 0x10B;
}
