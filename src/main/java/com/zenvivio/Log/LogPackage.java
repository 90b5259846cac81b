package com.zenvivio.Log;

import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One connection session event, as stored in zenvivio_session_table and uploaded in the
 * "ORBWEBCONNECT" array. The SDK versions are process-wide and go into every package.
 */
public class LogPackage {
    private static String m2mVersion = null;
    private static String zenvivioVersion = null;

    public int db_id;
    public String app_id;
    public String cid;
    public long connect_time;
    public int error_code;
    public int p2pType;
    public int p2pMode;
    public int ping_time;
    public int spend_time;
    public long timestamp;
    public int speedTime;
    public String tag;
    public String sdk_ver;
    public String appVersion;
    public String appVersionCode;
    public boolean HasWifi;
    public String ip;

    public static String getM2MVersion() {
        return m2mVersion;
    }

    public static void setM2MVersion(String version) {
        m2mVersion = version;
    }

    public static String getZenvivioVersion() {
        return zenvivioVersion;
    }

    public static void setZenvivioVersion(String version) {
        zenvivioVersion = version;
    }

    /** The phone that sends the report, the "DEVICE" part of an upload. */
    public static JSONObject getDeviceJSON() throws JSONException {
        JSONObject device = new JSONObject();
        device.put("os", "Android");
        device.put("os_ver", Build.VERSION.RELEASE);
        device.put("model", Build.MODEL);
        device.put("brand", Build.BRAND);
        device.put("m2m_ver", m2mVersion);
        device.put("sdk_ver", zenvivioVersion);
        return device;
    }

    /** This event, with the same names as the columns it is stored under. */
    public JSONObject getM2MJSON() throws JSONException {
        JSONObject event = new JSONObject();
        event.put("app_id", app_id);
        event.put("cid", cid);
        event.put("connect_time", connect_time);
        event.put("error_code", error_code);
        event.put("p2pType", p2pType);
        event.put("p2pMode", p2pMode);
        event.put("pingTime", ping_time);
        event.put("spend_time", spend_time);
        event.put("timestamp", timestamp);
        event.put("speed_time", speedTime);
        event.put("tag", tag);
        event.put("sdk_ver", sdk_ver);
        event.put("app_ver", appVersion);
        event.put("app_code", appVersionCode);
        event.put("wifi", HasWifi);
        event.put("rdz_ip", ip);
        return event;
    }
}
