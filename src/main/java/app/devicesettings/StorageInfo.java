/*
 * Serializable Gson model of device storage: an array under "sdcardInfo", each entry giving a MAC
 * address, mount, capacity and free space. Gson fills the private fields by reflection, and the
 * getters only read them.
 */
package app.devicesettings;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class StorageInfo implements Serializable {

    /**
     * Gson leaves this null when the JSON has no "sdcardInfo" key; the getter returns the held
     * array itself.
     */
    @SerializedName("sdcardInfo")
    private SdCardInfo[] sdCardInfo;

    public SdCardInfo[] getSdCardInfo() {
        return sdCardInfo;
    }

    public static class SdCardInfo implements Serializable {

        @SerializedName("macAddress")
        private String macAddress;
        /**
         * Missing numeric keys stay at 0, since Gson keeps the field defaults.
         */
        @SerializedName("mount")
        private int mount;
        @SerializedName("capacity")
        private int capacity;
        @SerializedName("freeSpace")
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
