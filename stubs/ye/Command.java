// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): the SDK's
// command channel type, as the app's device.BaseConnection implements it. The app calls no member of it.
package ye;

public interface Command {
}
