/*
 * Do-not-disturb request body for a user session. It holds a single value, a values array, a type
 * string and a settingIds list, and each field stays null until its setter runs.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.jalbebex.sdk.model.entity.DndData;

import java.util.List;
import com.google.gson.annotations.SerializedName;


public class DNDRequest {

    @SerializedName("user_session_id")
    private String sessionId;
    /**
     * value and values are separate keys. A caller can fill either one or both, and with Gson's
     * default settings any that stay null are left out.
     */
    @SerializedName("value")
    private DndData dndData;
    @SerializedName("values")
    private DndData[] dndDataList;
    @SerializedName("type")
    private String type;
    /**
     * The setter keeps the caller's list itself, so later edits to that list change what gets
     * sent.
     */
    @SerializedName("settingIds")
    private List<String> settingIds;


    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public DndData getDndData() {
        return dndData;
    }

    public void setDndData(DndData dndData) {
        this.dndData = dndData;
    }

    public DndData[] getDndDataList() {
        return dndDataList;
    }

    public void setDndDataList(DndData[] dndDataList) {
        this.dndDataList = dndDataList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getSettingIds() {
        return settingIds;
    }

    public void setSettingIds(List<String> settingIds) {
        this.settingIds = settingIds;
    }
}
