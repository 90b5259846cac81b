package com.jalbebex.sdk.model.vo.request.image;

import java.util.UUID;

import x8.b_2;

public class ImageUploadRequest {
    @b_2("file")
    private String fileName;

    @b_2("latitude")
    private String latitude;

    @b_2("longitude")
    private String longitude;

    @b_2("tag_type")
    private String tagType;

    @b_2("imageId")
    private UUID imageId;

    /**
     * imageId stays null here; only the three-argument constructor sets it.
     */
    public ImageUploadRequest(String fileName, String tagType) {
        this.fileName = fileName;
        this.tagType = tagType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * This is the only place imageId is assigned; the class has no getter or setter for it.
     */
    public ImageUploadRequest(String fileName, String tagType, UUID imageId) {
        this.fileName = fileName;
        this.tagType = tagType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.imageId = imageId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * The tracker-type accessors read and write the tagType field; no separate tracker field
     * exists.
     */
    public String getTrackerType() {
        return tagType;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTrackerType(String trackerType) {
        this.tagType = trackerType;
    }
}
