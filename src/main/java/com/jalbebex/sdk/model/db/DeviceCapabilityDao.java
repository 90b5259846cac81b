/*
 * Room DAO for the device model capabilities: inserting an array with replace on conflict,
 * deleting all rows, and a synchronous read of every row.
 */
package com.jalbebex.sdk.model.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;

import java.util.List;

@Dao
public interface DeviceCapabilityDao {

    /**
     * A capability that conflicts with a stored row replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(DeviceModelCapability[] DeviceCapbility);

    @Query("DELETE FROM DeviceModelCapability")
    void deleteAll();

    @Query("SELECT * FROM DeviceModelCapability")
    List<DeviceModelCapability> getDeviceModelCapability();
}
