package app.support;

/**
 * The screen that takes the Roo device's samples. BleConnectionWrapper holds it as its listener;
 * the PCM reader hands the samples to it while it is set.
 */
public interface RooDeviceListener {
}
