/*
 * Room entity for one media item, keyed by the pair registrationId and mediaName, with firmware
 * version, file and type as plain columns. The constructor sets all five fields, and the class
 * adds only accessors.
 */
package com.jalbebex.sdk.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * The composite key lets two rows share a registrationId as long as their mediaName differs; a
 * second row with the same pair clashes with the first.
 */
@Entity(primaryKeys = {"registrationId", "mediaName"})
public class MediaDetail
{


    @NonNull
    public String  registrationId;
    public String  firmwareVersion;
    @NonNull
    public String  mediaName;
    public String  mediaFile;
    public String  mediaType;

    public MediaDetail(String registrationId, String firmwareVersion, String mediaName, String mediaFile, String mediaType)
    {
        this.registrationId = registrationId;
        this.firmwareVersion = firmwareVersion;
        this.mediaName = mediaName;
        this.mediaFile = mediaFile;
        this.mediaType = mediaType;
    }

    public String getFirmwareVersion ()
    {
        return firmwareVersion;
    }

    public String getMediaFile ()
    {
        return mediaFile;
    }

    public String getMediaName ()
    {
        return mediaName;
    }

    public String getMediaType ()
    {
        return mediaType;
    }

    public String getRegistrationId ()
    {
        return registrationId;
    }

    public void setFirmwareVersion (String firmwareVersion)
    {
        this.firmwareVersion = firmwareVersion;
    }

    public void setMediaFile (String mediaFile)
    {
        this.mediaFile = mediaFile;
    }

    public void setMediaName (String mediaName)
    {
        this.mediaName = mediaName;
    }

    public void setMediaType (String mediaType)
    {
        this.mediaType = mediaType;
    }

    // Changing either key field changes which row this object maps to on its next write.
    public void setRegistrationId (String registrationId)
    {
        this.registrationId = registrationId;
    }

}
