/*
 * Holds one session record from the server, keyed by its string id, with the DndData payload under
 * "value" flattened into the same Room row. Timestamps, type and session id are plain values
 * copied from the JSON.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.jalbebex.sdk.model.entity.DndData;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

@Entity
public class DndSessionInfo implements Serializable {

    @SerializedName("created_at")
    private long createdAt;
    /**
     * Embedded without a prefix, so DndData's column names must not repeat any field name here,
     * such as id or type.
     */
    @Embedded
    @SerializedName("value")
    private DndData dndData;

    /**
     * The key comes from the JSON id and is never generated, so it has to be set and non-null
     * before Room inserts the row.
     */
    @NonNull
    @PrimaryKey
    @SerializedName("id")
    private String id;

    @SerializedName("user_session_id")
    private String sessionId;

    /**
     * Boxed, unlike the long timestamps, so a missing "ttl" stays null instead of becoming 0, and
     * the column accepts NULL.
     */
    @SerializedName("ttl")
    private Long ttl;
    @SerializedName("type")
    private String type;
    @SerializedName("updated_at")
    private long updatedAt;

    public long getCreatedAt() {
        return createdAt;
    }

    public DndData getDndData() {
        return dndData;
    }

    public String getId() {
        return id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Long getTtl() {
        return ttl;
    }

    public String getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDndData(DndData dndData) {
        this.dndData = dndData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTtl(Long ttl) {
        this.ttl = ttl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
