/*
 * Carries an update to a share as Gson serializes it: the shared device id, a list of registration
 * ids, and the SharedDevices entries sent under the "permissions" key. It holds no logic; each
 * getter returns what its setter last stored, and every field is null until set.
 */
package com.jalbebex.sdk.model.device;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UpdateSessionSharedToken
{

    @SerializedName("sharedDeviceId")
    private String sharedDeviceId;
    @SerializedName("registrationId")
    private List<String> registrationId;
    @SerializedName("permissions")
    private List<SharedDevices> sharedDevices;


    public List<String> getRegistrationId ()
    {
        return registrationId;
    }

    public String getSharedDeviceId ()
    {
        return sharedDeviceId;
    }

    public List<SharedDevices> getSharedDevices ()
    {
        return sharedDevices;
    }

    public void setRegistrationId (List<String> registrationId)
    {
        this.registrationId = registrationId;
    }

    public void setSharedDeviceId (String sharedDeviceId)
    {
        this.sharedDeviceId = sharedDeviceId;
    }

    public void setSharedDevices (List<SharedDevices> sharedDevices)
    {
        this.sharedDevices = sharedDevices;
    }
}
