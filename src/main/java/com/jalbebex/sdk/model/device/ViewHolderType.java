/*
 * Int constants 0 through 6 naming view holder kinds; as compile-time constants their values are
 * inlined where used, and each must stay unique.
 */
package com.jalbebex.sdk.model.device;

public class ViewHolderType {

    public static final int GENERAL_CAMERA_VIEW_HOLDER = 0;
    public static final int HALO_CAMERA_VIEW_HOLDER = 1;
    public static final int ROO_HEARTBEAT_VIEW_HOLDER = 2;
    public static final int OTA_CAMERA_VIEW_HOLDER = 3;
    public static final int BASE_STATION_VIEW_HOLDER = 4;
    public static final int PELREREX_VIEW_HOLDER = 5;
    public static final int THERMOMETER_VIEW_HOLDER = 6;

}
