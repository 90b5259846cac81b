/*
 * Request body that Gson writes as a "settings" array of DndSessionInfo entries. The setter stores
 * the array it is given, not a copy.
 */
package com.jalbebex.sdk.model.vo.request;

import com.jalbebex.sdk.model.vo.response.account.DndSessionInfo;
import com.google.gson.annotations.SerializedName;


public class UpdateDNDRequest {

    @SerializedName("settings")
    private DndSessionInfo [] mDndSessionInfo;

    public DndSessionInfo[] getDndSessionInfo() {
        return mDndSessionInfo;
    }

    public void setDndSessionInfo(DndSessionInfo[] dndSessionInfo) {
        mDndSessionInfo = dndSessionInfo;
    }
}
