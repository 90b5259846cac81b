/*
 * Holds a camera's device description: identity and version strings, PTZ, video-quality and
 * picture-adjustment option lists that start empty rather than null, and three capability flags
 * that default to false.
 */
package com.zenvivio.liborbwebiot;

import java.util.ArrayList;

/**
 * The camera's answer to DEVICE_INFO_REQ (command 1000): its names, versions and capabilities.
 */
public class CGIDeviceInfo {
    public String DeviceType;
    public String DeviceName;
    public String SerialNum;
    public String HardwareVersion;
    public String SoftwareVersion;
    public ArrayList<String> PTZ = new ArrayList<>();
    public ArrayList<String> VIDEO_QUALITY = new ArrayList<>();
    public ArrayList<String> PICTURE_ADJUSTMENT = new ArrayList<>();
    public boolean SUPPORT_NOTIFY;
    public boolean SUPPORT_PUSHTOTALK;
    public boolean SUPPORT_FISHEYE;
}
