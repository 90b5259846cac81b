/*
 * Stores a registration reply as one Room row: the status doubles as the row key, generated by
 * Room only when null, and the nested data object is flattened into the same row. The registration
 * id can arrive in two places, the top-level uniqueRegistrationId key and unique_registration_id
 * inside data, and each lands in its own field.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class RegisterResponse {
    /**
     * No prefix, so Data's field becomes a column named uniqueRegistrationId beside mUniRegId; a
     * field in this class with that name would clash.
     */
    @SerializedName("data")
    @Embedded
    private Data data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    @PrimaryKey(autoGenerate = true)
    private Integer status;

    @SerializedName("uniqueRegistrationId")
    private String mUniRegId;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    @NonNull
    public String getUniRegId() {
        return mUniRegId;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setUniRegId(@NonNull String uniRegId) {
        mUniRegId = uniRegId;
    }

    public static class Data {
        @SerializedName("unique_registration_id")
        private String uniqueRegistrationId;

        @NonNull
        public String getUniqueRegistrationId() {
            return uniqueRegistrationId;
        }

        public void setUniqueRegistrationId(@NonNull String uniqueRegistrationId) {
            this.uniqueRegistrationId = uniqueRegistrationId;
        }
    }
}
