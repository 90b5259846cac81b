/*
 * Maps numeric device codes plus a material number to named device kinds, and groups those kinds
 * into families. Each constant carries a short code and a material that can change at run time, so
 * every holder of a constant sees the same mutable values. Lookups from a "code-material" string
 * or from raw numbers go through getDeviceType(short, int), which scans the constants and stores
 * the requested material into the one it returns. customType rewrites the code of the single
 * custom constant, so later lookups by code can match it.
 */
package device;

import bf.DateFormats;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * 设备类型
 *
 */
public  enum DeviceType {

  DEVICE_TYPE_PHONE(-1, 0), /**Phone*/
  DEVICE_TYPE_NOX1(2, 0), /** NOX*/
  DEVICE_TYPE_PILLOW(3, 0), /** Pillow*/
  DEVICE_TYPE_Z3(4, 0), /** Reston3*/
  DEVICE_TYPE_M600(8, 0), /** M600*/
  DEVICE_TYPE_Z2(9, 0), /** Reston2*/
  DEVICE_TYPE_SLEEPDOT(10, 0), /** SleepDot*/
  DEVICE_TYPE_NOX_2B(11, 0),/** NOX2*/
  DEVICE_TYPE_NOX_2W(12, 0),/** NOX2 */
  DEVICE_TYPE_SLEEPDOT_502(16, 0), /** Sleepdot*/
  DEVICE_TYPE_SLEEPDOT_502T(17, 0), /** Sleepdot*/
  DEVICE_TYPE_Z4(22, 4), /** Reston4*/
  DEVICE_TYPE_NOX_SAW(23, 0),
  DEVICE_TYPE_NOX_SAB(24, 0),
  DEVICE_TYPE_Z4_TWB(26, 0), /** ResTON4*/
  DEVICE_TYPE_Z4_TWP(27, 0), /** ResTON4*/
  DEVICE_TYPE_EW_B(29, 0),
  DEVICE_TYPE_EW_W(30, 0),
  DEVICE_TYPE_BINATONE(33, 0),/** Binatone*/
  DEVICE_TYPE_BINATONE_MTU(42, 0),/** Binatone MTU*/
  DEVICE_TYPE_P3(34, 3),/** P3*/
  DEVICE_TYPE_BIO(32777, 0),
  DEVICE_TYPE_CUSTOM(0, 0),/** custom*/;


  /**
   * Narrowed to 16 bits in the constructor, so 32777 for DEVICE_TYPE_BIO is stored, and returned
   * by getType, as -32759.
   */
  private short deviceType;
  /**
   * Set per constant at startup but overwritten by setMaterial on each successful numeric lookup,
   * so it holds the last looked-up material rather than the declared one.
   */
  private int material;

  DeviceType(int deviceType, int material) {
    this.deviceType = (short) deviceType;
    this.material = material;
  }

  /**
   * Uses material 0; see customType(short, int) for the shared-state effect.
   */
  public static DeviceType customType(short deviceType) {
    return customType(deviceType, 0);
  }

  public static boolean isBIO(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_BIO;
  }

  public static boolean isBinatoneDevice(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_BINATONE;
  }

  public static boolean isBinatoneMTUDevice(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_BINATONE_MTU;
  }

  /**
   * Same membership as isMonitorDevice: any Reston variant, Pillow, or any of the three SleepDot
   * codes.
   */
  public static boolean isBleDevice(DeviceType deviceType) {
    return isReston(deviceType)
        || isPillow(deviceType)
        || isSleepDot(deviceType);
  }

  public static boolean isEWB(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_EW_B;
  }

  public static boolean isEWW(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_EW_W;
  }

  /**
   * Like isMonitorDevice without the SleepDot kinds.
   */
  public static boolean isHeartBreathDevice(DeviceType deviceType) {
    return isReston(deviceType) || isPillow(deviceType);
  }

  public static boolean isM600(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_M600;
  }

  public static boolean isMonitorDevice(DeviceType deviceType) {
    return isReston(deviceType)
        || isPillow(deviceType)
        || isSleepDot(deviceType);
  }

  public static boolean isNox1(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_NOX1;
  }

  public static boolean isNox2(DeviceType deviceType) {
    return isNox2B(deviceType) || isNox2W(deviceType);
  }

  public static boolean isNox2B(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_NOX_2B;
  }

  public static boolean isNox2W(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_NOX_2W;
  }

  public static boolean isNoxSA(DeviceType deviceType) {
    return isNoxSAB(deviceType) || isNoxSAW(deviceType);
  }

  public static boolean isNoxSAB(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_NOX_SAB;
  }

  public static boolean isNoxSAW(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_NOX_SAW;
  }

  public static boolean isP3(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_P3;
  }

  public static boolean isPillow(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_PILLOW;
  }

  /**
   * Covers Z2, Z3, Z4 and both Z4 TW variants.
   */
  public static boolean isReston(DeviceType deviceType) {
    return isZ2(deviceType)
        || isZ3(deviceType)
        || isZ4(deviceType)
        || isZ4TW(deviceType);
  }

  public static boolean isSleepDot(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_SLEEPDOT ||
        deviceType == DEVICE_TYPE_SLEEPDOT_502 ||
        deviceType == DEVICE_TYPE_SLEEPDOT_502T;
  }

  public static boolean isZ2(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_Z2;
  }

  public static boolean isZ3(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_Z3;
  }

  public static boolean isZ4(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_Z4;
  }

  public static boolean isZ4TW(DeviceType deviceType) {
    return isZ4TWB(deviceType) || isZ4TWP(deviceType);
  }

  public static boolean isZ4TWB(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_Z4_TWB;
  }

  public static boolean isZ4TWP(DeviceType deviceType) {
    return deviceType == DEVICE_TYPE_Z4_TWP;
  }


  public int getMaterial() {
    return material;
  }

  public short getType() {
    return deviceType;
  }

  /**
   * Has no effect unless called on DEVICE_TYPE_CUSTOM.
   */
  public void setCustomType(short deviceType) {
    setCustomType(deviceType, 0);
  }

  public void setMaterial(int material) {
    this.material = material;
  }

  public static DeviceType getDeviceType(String value) {
    DeviceType type = null;
    SimpleDateFormat dateFormat = DateFormats.dateFormat;
    // The whole string must be two digit runs joined by one dash; null, "3", "3-" or "-3-1" return
    // null without parsing, while digit runs too long for an int make parsing throw
    // NumberFormatException.
    boolean containsDot = value != null ? Pattern.compile("\\d+-\\d+").matcher(value).matches() : false;
    if (containsDot) {
      String result[] = value.split("-");
      // The code is narrowed to short like the constants, so "32777-0" finds DEVICE_TYPE_BIO.
      short deviceType = (short) Integer.parseInt(result[0]);
      // Material keeps the full int range; the numeric lookup checks it only for the Pillow and Z4
      // codes.
      int material = Integer.valueOf(result[1]);
      return DeviceType.getDeviceType(deviceType, material);
    }
    return type;
  }

  /**
   * Returns the one shared custom constant after overwriting its code and material, so every
   * earlier result of customType changes too; after customType((short) 5, 1),
   * getDeviceType((short) 5) returns DEVICE_TYPE_CUSTOM because no other constant has code 5.
   */
  public static DeviceType customType(short deviceType, int material) {
    DeviceType customType = DEVICE_TYPE_CUSTOM;
    customType.setCustomType(deviceType, material);
    return customType;
  }

  public void setCustomType(short deviceType, int material) {
    if (this == DEVICE_TYPE_CUSTOM) {
      this.deviceType = deviceType;
      this.material = material;
    }
  }

  public static DeviceType getDeviceType(short deviceType) {
    return getDeviceType(deviceType, 0);
  }

  /**
   * Scans in declaration order and returns the first constant whose code matches and whose
   * material passes. A rejected material keeps the scan going, but the other codes are distinct,
   * so only the custom constant, declared last, could still match; (22, 5) returns null unless the
   * custom code was set to 22.
   */
  public static DeviceType getDeviceType(short deviceType, int material) {
    DeviceType[] values = DeviceType.values();

    for (final DeviceType type : values) {
      if (type.getType() == deviceType) {
        boolean flag = true;
        if (deviceType == DeviceType.DEVICE_TYPE_PILLOW.getType()) {
          // Pillow (code 3) accepts materials 0 through 6 inclusive, so (3, 7) is rejected.
          flag = material < 0 || material > 6 ? false : true;
        } else if (deviceType == DeviceType.DEVICE_TYPE_Z4.getType()) {
          // Z4 (code 22) accepts only materials 3 and 4.
          flag = material < 3 || material > 4 ? false : true;
        }

        if (flag) {
          // Writes into the shared constant, so every holder of it now sees this call's material.
          type.setMaterial(material);
          return type;
        }
      }

    }
    // Reached for unknown codes, and for Pillow or Z4 codes whose material is out of range.
    return null;
  }

}
