/*
 * Holds one trusted-device record, filled from JSON through the Gson field names and stored by
 * Room with the device id as its key. Getters build display text: the user-agent is cut down to
 * the text inside its first parentheses, and an app name can take its place. Two setters ignore
 * their argument: setMobile works from deviceName and setUpdatedDate formats updatedAt, so each
 * must run after the field it reads is set.
 */
package com.jalbebex.sdk.model.vo.response.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import com.google.gson.annotations.SerializedName;


@Entity(primaryKeys = {"trustedDeviceId"})
public class TrustedDevicesInfo {
    @SerializedName("snsEndpoint")
    private String mSnsEndPoint;

    @SerializedName("id")
    @NonNull
    private String trustedDeviceId;

    @SerializedName("userAgent")
    private String deviceName;

    @SerializedName("updatedAt")
    private long updatedAt;


    @SerializedName("isMobile")
    private boolean isMobile;

    @SerializedName("lastLoggedinIP")
    private String mLocation;

    // Any value read from the JSON "date" key is replaced whenever setUpdatedDate runs.
    @SerializedName("date")
    private String updatedDate;

    @SerializedName("userId")
    private String userId;
    @SerializedName("appName")
    private String appName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    // Overwrites deviceName in place, so later calls return the same text. For example,
    // "Mozilla/5.0 (Windows NT 10.0; Win64) Gecko" becomes "Windows NT 10.0; Win64". A null
    // deviceName throws here.
    public String getDeviceName() {
        if (deviceName.contains("(")) {
            String[] str = deviceName.split("\\(", -1);
            deviceName = str[1];
        }
        if (deviceName.contains(")")) {
            String[] str = deviceName.split("\\)");
            deviceName = str[0];
        }
        return deviceName;
    }

    // Prefers appName with its "appPrefix-" prefix removed, so prefix "acme" and appName
    // "acme-Kitchen" give "Kitchen". appPrefix is read as a regular expression. The user-agent is
    // used only when appName is null or contains "hubble3_apns".
    public String getDisplayDeviceName(String appPrefix) {
        String displayName = "";
        if (appName != null && !appName.contains("hubble3_apns")) {
            displayName = appName.replaceFirst(appPrefix + "-", "").trim();
            if (!TextUtils.isEmpty(displayName)) {
                return displayName;
            }
        } else if (deviceName != null && deviceName.contains("(")) {
            String[] str = deviceName.split("\\(", -1);
            deviceName = str[1];
            if (deviceName.contains(")")) {
                str = deviceName.split("\\)");
                deviceName = str[0];
            }
            return deviceName;
        }

        // Reached when appName strips down to empty or deviceName has no "(". The name is returned
        // untrimmed, or "" when it is null.
        if (deviceName != null) {
            displayName = deviceName;
        }
        return displayName;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getSnsEndPoint() {
        return mSnsEndPoint;
    }

    public String getTrustedDeviceId() {
        return trustedDeviceId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isMobile() {
        return isMobile;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    public void setMobile(boolean mobile) {
        // The argument is ignored. A non-null name without "windows" in any letter case counts as
        // mobile; a null name gives false.
        if (deviceName != null && !deviceName.toLowerCase(Locale.ENGLISH).contains("windows")) {
            isMobile = true;
        } else {
            isMobile = false;
        }
    }

    public void setSnsEndPoint(String snsEndPoint) {
        this.mSnsEndPoint = snsEndPoint;
    }

    public void setTrustedDeviceId(String trustedDeviceId) {
        this.trustedDeviceId = trustedDeviceId;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedDate(String updatedDate) {
        // The argument is ignored. updatedAt is read as epoch milliseconds and formatted in the
        // device's default time zone, so it must be set first.
        Date date = new Date(this.updatedAt);
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy h:mma", Locale.ENGLISH);
        sdf.setTimeZone(TimeZone.getDefault());
        this.updatedDate = sdf.format(date);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
