/*
 * Holds the UUIDs of Bluetooth LE services, characteristics and a descriptor. Each is parsed from
 * its 128-bit string form when the class loads.
 */
package ble;

import java.util.UUID;

/**
 * Class to hold different bluetooth service and characteristic id.
 */
public class BleUuids {

  /**
   * Standard descriptors UUIDs, parsed but not kept
   */
  static {
    // The parsed values are discarded. The only effect is that UUID.fromString runs at class load,
    // which would throw IllegalArgumentException there if a string were malformed.
    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    UUID.fromString("00002901-0000-1000-8000-00805f9b34fb");
  }

  public static UUID THERMOMETER_SERVICE = UUID
      .fromString("00001809-0000-1000-8000-00805f9b34fb");

  public static UUID TEMPERATURE_MEASUREMENT = UUID
      .fromString("00002a1c-0000-1000-8000-00805f9b34fb");

  public static UUID CLIENT_CONFIG_DESCRIPTOR = UUID
      .fromString("00002902-0000-1000-8000-00805f9b34fb");

  public static UUID DEVICE_INFO_SERVICE = UUID
      .fromString("0000180a-0000-1000-8000-00805f9b34fb");

  public static UUID FIRMWARE_REVISION = UUID
      .fromString("00002a26-0000-1000-8000-00805f9b34fb");

  public static UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");

  public static UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

  /**
   * Parsed from the same string as CLIENT_CONFIG_DESCRIPTOR, so the two compare equal with
   * equals() even though they are separate objects.
   */
  public static UUID CLIENT_CONFIG_DESCRIPTOR_2 = UUID
          .fromString("00002902-0000-1000-8000-00805f9b34fb");
}
