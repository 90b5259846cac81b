/*
 * Describes an image to upload: file name, tag type and optional coordinates, with an optional
 * UUID for the image. The two constructors differ only in whether imageId is filled; latitude and
 * longitude stay null until their setters are called.
 */
package com.jalbebex.sdk.model.vo.request.image;

import java.util.UUID;
import com.google.gson.annotations.SerializedName;


public class ImageUploadRequest {
    @SerializedName("file")
    private String fileName;

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("tag_type")
    private String tagType;

    /**
     * No getter or setter exists for imageId, so only the three-argument constructor fills it;
     * otherwise it stays null. Gson writes a UUID in its standard string form.
     */
    @SerializedName("imageId")
    private UUID imageId;

    public ImageUploadRequest(String fileName, String tagType) {
        this.fileName = fileName;
        this.tagType = tagType;
        this.latitude = latitude;
        this.longitude = longitude;
    }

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
     * The tracker accessors read and write the tagType field, so whatever is set through them goes
     * out under "tag_type".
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
