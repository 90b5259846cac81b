/*
 * Wraps a reply whose "data" array of strings lands in shredToken and whose "status" lands in
 * mStatus; both are object types, so each stays null when its key is absent and callers must check
 * before unboxing the status.
 */
package com.jalbebex.sdk.model.device;

import androidx.room.Embedded;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class  SessionSharedTokenResponse
{
    @SerializedName ("data")
    @Embedded
    private List<String> shredToken;
    @SerializedName ("status")
    private Integer mStatus;

    public List<String> getShredToken ()
    {
        return shredToken;
    }

    public Integer getStatus ()
    {
        return mStatus;
    }

    public void setShredToken (List<String> shredToken)
    {
        this.shredToken = shredToken;
    }

    public void setStatus (Integer mStatus)
    {
        this.mStatus = mStatus;
    }
}
