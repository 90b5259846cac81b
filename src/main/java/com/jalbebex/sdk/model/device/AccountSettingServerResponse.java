/*
 * Gson model for a server reply that lists per-profile account setting updates. Gson fills
 * settingUpdatesList from the JSON key "profiles", and the constructor and setter store the given
 * list reference without copying it.
 */
package com.jalbebex.sdk.model.device;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AccountSettingServerResponse {

    @SerializedName("profiles")
    private List<AccountSettingUpdate> settingUpdatesList;

    public AccountSettingServerResponse(List<AccountSettingUpdate> settingUpdatesList){
        this.settingUpdatesList = settingUpdatesList;
    }

    public List<AccountSettingUpdate> getSettingUpdatesList() {
        return settingUpdatesList;
    }

    public void setSettingUpdatesList(List<AccountSettingUpdate> settingUpdatesList) {
        this.settingUpdatesList = settingUpdatesList;
    }
}
