/*
 * Serializable model of storage details, holding one SdCardInfo per card, with each field mapped
 * from a JSON name through JsonKey.
 */
package app.devicesettings;

import java.io.Serializable;

import app.json.JsonKey;

public class StorageInfo implements Serializable {

    @JsonKey("sdcardInfo")
    private SdCardInfo[] sdCardInfo;

    public SdCardInfo[] getSdCardInfo() {
        return sdCardInfo;
    }

    /**
     * Each entry pairs a MAC address with integer mount, capacity and free space values, exposed
     * through getters only.
     */
    public static class SdCardInfo {

        @JsonKey("macAddress")
        private String macAddress;
        @JsonKey("mount")
        private int mount;
        @JsonKey("capacity")
        private int capacity;
        @JsonKey("freeSpace")
        private int freeSpace;

        public int getCapacity() {
            return capacity;
        }

        public int getFreeSpace() {
            return freeSpace;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public int getMount() {
            return mount;
        }
    }
}
