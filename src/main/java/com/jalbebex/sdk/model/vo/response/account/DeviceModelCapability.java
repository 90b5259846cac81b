/*
 * Pairs a registration id with the device model details returned for it, and persists the pair as
 * one Room row keyed by that id. Gson fills DeviceModel from the "deviceModel" object and the id
 * from "registrationId". Room flattens every DeviceModel field into a column of the same table.
 * Both classes are Serializable, so a whole record can pass through Java serialization.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The key names a column, which Room takes from the field name mRegistrationId; renaming that
 * field without updating this string breaks the entity.
 */
@Entity(primaryKeys = {"mRegistrationId"})
public class DeviceModelCapability implements Serializable {

    // No prefix, so DeviceModel columns keep their bare field names (category, id, name and so
    // on); id does not clash because the key column is mRegistrationId.
    @Embedded
    @SerializedName("deviceModel")
    private DeviceModel mDeviceModel;

    // Room makes primary key columns NOT NULL, so inserting a record whose registration id is null
    // fails.
    @SerializedName("registrationId")
    @NonNull
    private String mRegistrationId;

    public DeviceModel getDeviceModel() {
        return mDeviceModel;
    }

    public String getRegistrationId() {
        return mRegistrationId;
    }

    public void setDeviceModel(DeviceModel deviceModel) {
        mDeviceModel = deviceModel;
    }

    public void setRegistrationId(String registrationId) {
        mRegistrationId = registrationId;
    }

    // Must stay Serializable: serializing the outer object writes this field too, and a
    // non-serializable type there would throw NotSerializableException.
    public static class DeviceModel implements Serializable {

        @SerializedName("category")
        private String category;

        @SerializedName("mqttTopicKey")
        private String mqttTopicKey;

        @SerializedName("deviceTypeId")
        private String deviceTypeId;

        /**
         * Kept as the raw JSON string; nothing here parses it into a date.
         */
        @SerializedName("deletedAt")
        private String deletedAt;

        @SerializedName("clipExtension")
        private String clipExtension;

        @SerializedName("name")
        private String name;

        @SerializedName("oldId")
        private String oldId;

        @SerializedName("description")
        private String description;

        /**
         * The model's own id from the JSON, stored in column id and separate from the registration
         * id key.
         */
        @SerializedName("id")
        private String id;

        /**
         * Read as an int rather than a boolean, so a JSON number such as 0 or 1 parses while a
         * JSON true or false makes Gson throw; holds 0 when the key is absent.
         */
        @SerializedName("personDetection")
        private int personDetection;

        @SerializedName("modelNo")
        private String modelNo;

        @SerializedName("planId")
        private String planId;

        @SerializedName("tenantId")
        private String tenantId;

        /**
         * faceRecognition, faceDetection and the three motion fields below follow the same int
         * rule as personDetection.
         */
        @SerializedName("faceRecognition")
        private int faceRecognition;


        @SerializedName("faceDetection")
        private int faceDetection;

        @SerializedName("udidScheme")
        private String udidScheme;

        /**
         * Unlike the int fields above, this one is a JSON boolean; Room stores it as an integer
         * column.
         */
        @SerializedName("evriVoSupported")
        private boolean evriVoSupported;

        @SerializedName("motionDetectionEnter")
        private int motionDetectionEnter;

        @SerializedName("motionDetection")
        private int motionDetection;

        @SerializedName("motionDetectionExit")
        private int motionDetectionExit;

        /**
         * Room reaches these private fields through the matching getters and setters, so each
         * field needs both; dropping one makes Room fail to build the entity.
         */
        public String getCategory() {
            return category;
        }

        public String getClipExtension() {
            return clipExtension;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getDescription() {
            return description;
        }

        public String getDeviceTypeId() {
            return deviceTypeId;
        }

        public int getFaceDetection() {
            return faceDetection;
        }

        public int getFaceRecognition() {
            return faceRecognition;
        }

        public String getId() {
            return id;
        }

        public String getModelNo() {
            return modelNo;
        }

        public int getMotionDetection() {
            return motionDetection;
        }

        public int getMotionDetectionEnter() {
            return motionDetectionEnter;
        }

        public int getMotionDetectionExit() {
            return motionDetectionExit;
        }

        public String getMqttTopicKey() {
            return mqttTopicKey;
        }

        public String getName() {
            return name;
        }

        public String getOldId() {
            return oldId;
        }

        public int getPersonDetection() {
            return personDetection;
        }

        public String getPlanId() {
            return planId;
        }

        public boolean getEvriVoSupported() {
            return evriVoSupported;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUdidScheme() {
            return udidScheme;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setClipExtension(String clipExtension) {
            this.clipExtension = clipExtension;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceTypeId(String deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public void setFaceDetection(int faceDetection) {
            this.faceDetection = faceDetection;
        }

        public void setFaceRecognition(int faceRecognition) {
            this.faceRecognition = faceRecognition;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setModelNo(String modelNo) {
            this.modelNo = modelNo;
        }

        public void setMotionDetection(int motionDetection) {
            this.motionDetection = motionDetection;
        }

        public void setMotionDetectionEnter(int motionDetectionEnter) {
            this.motionDetectionEnter = motionDetectionEnter;
        }

        public void setMotionDetectionExit(int motionDetectionExit) {
            this.motionDetectionExit = motionDetectionExit;
        }

        public void setMqttTopicKey(String mqttTopicKey) {
            this.mqttTopicKey = mqttTopicKey;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOldId(String oldId) {
            this.oldId = oldId;
        }

        public void setPersonDetection(int personDetection) {
            this.personDetection = personDetection;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setEvriVoSupported(boolean evriVoSupported) {
            this.evriVoSupported = evriVoSupported;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUdidScheme(String udidScheme) {
            this.udidScheme = udidScheme;
        }
    }
}
