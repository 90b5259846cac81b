package com.jalbebex.sdk.model.vo.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A thermometer reading not yet given to a profile: the temperature, when it was taken, and the
 * thermometer it came from.
 */
@Entity
public class ThermometerUnassignedData {

    @PrimaryKey(autoGenerate = true)
    private int id;

    private double temperature;

    private long updateTime;

    private String uniqueID;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }
}
