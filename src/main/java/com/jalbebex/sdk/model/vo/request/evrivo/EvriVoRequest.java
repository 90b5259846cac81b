/*
 * Gson-mapped request body describing a detection region with a name, numeric type and status,
 * original resolution, a rectangle within it, and the detector and notification-channel ids to
 * use. Each field is written under the JSON key in its @SerializedName, so renaming a Java field
 * leaves the wire format unchanged, but changing a key string does not. By default Gson leaves out
 * null fields, so an unset name, resolution or coordinate is omitted, while the primitive type and
 * status are always sent, as 0 when never set.
 */
package com.jalbebex.sdk.model.vo.request.evrivo;

import com.google.gson.annotations.SerializedName;

public class EvriVoRequest {

    @SerializedName("originalResolution")
    private String mResolution;

    @SerializedName("coordinate")
    private Coordinates mCoordinate;

    @SerializedName("name")
    private String mName;

    @SerializedName("type")
    private int mType;

    @SerializedName("status")
    private int mStatus;

    /**
     * The setter stores the caller's array itself, so changing that array after setDetectors also
     * changes what is serialized.
     */
    @SerializedName("detectors")
    private int[] mDetectors;

    @SerializedName("notificationChannels")
    private int[] mNotificationChannel;

    public String getResolution() {
        return mResolution;
    }

    public void setResolution(String originalResolution) {
        this.mResolution = originalResolution;
    }

    public Coordinates getCoordinate() {
        return mCoordinate;
    }

    public void setCoordinate(Coordinates coordinate) {
        this.mCoordinate = coordinate;
    }

    /**
     * Static nested, so a region can be built without an outer request and attached through
     * setCoordinate.
     */
    public static class Coordinates {

        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        @SerializedName("xCord")
        private int xCord;

        @SerializedName("yCord")
        private int yCord;

        /**
         * The argument order (x, y, width, height) differs from the field order, so new
         * Coordinates(10, 20, 640, 480) gives xCord 10, yCord 20, width 640 and height 480.
         */
        public Coordinates(int xCord, int yCord, int width, int height) {
            this.xCord = xCord;
            this.yCord = yCord;
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getxCord() {
            return xCord;
        }

        public void setxCord(int xCord) {
            this.xCord = xCord;
        }

        public int getyCord() {
            return yCord;
        }

        public void setyCord(int yCord) {
            this.yCord = yCord;
        }
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    public int[] getDetectors() {
        return mDetectors;
    }

    public void setDetectors(int[] detectors) {
        this.mDetectors = detectors;
    }

    public int[] getNotificationChannel() {
        return mNotificationChannel;
    }

    public void setNotificationChannel(int[] notificationChannels) {
        this.mNotificationChannel = notificationChannels;
    }
}
