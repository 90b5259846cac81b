/*
 * Asks for an upload location for one file tied to a device registration, serialized as "fileName"
 * and "registration_id". The constructor takes the file name before the registration ID; swapping
 * the two Strings compiles but sends each value under the other key.
 */
package com.jalbebex.sdk.model.vo.request.media;

import com.google.gson.annotations.SerializedName;


public class UploadUrlRequest {
    @SerializedName("registration_id")
    private String mRegistrationId;

    @SerializedName("fileName")
    private String mFilename;

    public UploadUrlRequest(String filename, String registrationId) {
        this.mFilename = filename;
        this.mRegistrationId = registrationId;
    }

    public String getFilename() {
        return mFilename;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void setFilename(String filename) {
        this.mFilename = filename;
    }

    public void setRegistrationId(String registrationId) {
        this.mRegistrationId = registrationId;
    }
}
