/*
 * Holds one session-sharing entry as Gson reads or writes it: a duration, a list of emails, a
 * relation, a name, the shared devices and a flag for multiple sessions. It is a plain bean with
 * no logic, so each getter returns exactly what Gson or the matching setter stored, and boxed or
 * list fields are null until one of them does.
 */
package com.jalbebex.sdk.model.device;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SessionSharedToken
{
    @SerializedName("duration")
    private Integer duration;
    /**
     * Serialized under "email" although it holds a list of addresses, not a single one.
     */
    @SerializedName("email")
    private List<String> email;
    /**
     * Primitive, so an absent JSON key leaves it false rather than null.
     */
    @SerializedName("multipleSessionAllowed")
    private boolean multipleSessionAllowed;
    @SerializedName("relation")
    private String relation;
    @SerializedName("devices")
    private List<SharedDevices> sharedDevices;
    @SerializedName("name")
    private String userName;

    public Integer getDuration ()
    {
        return duration;
    }

    public List<String> getEmail ()
    {
        return email;
    }

    public String getRelation ()
    {
        return relation;
    }

    public List<SharedDevices> getSharedDevices ()
    {
        return sharedDevices;
    }

    public String getUserName ()
    {
        return userName;
    }

    public boolean isMultipleSessionAllowed ()
    {
        return multipleSessionAllowed;
    }

    public void setDuration (Integer duration)
    {
        this.duration = duration;
    }

    public void setEmail (List<String> email)
    {
        this.email = email;
    }

    public void setMultipleSessionAllowed (boolean multipleSessionAllowed)
    {
        this.multipleSessionAllowed = multipleSessionAllowed;
    }

    public void setRelation (String relation)
    {
        this.relation = relation;
    }

    public void setSharedDevices (List<SharedDevices> sharedDevices)
    {
        this.sharedDevices = sharedDevices;
    }

    public void setUserName (String userName)
    {
        this.userName = userName;
    }

}
