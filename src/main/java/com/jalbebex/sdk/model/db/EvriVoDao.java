/*
 * Room data access for EvriVo rows, looked up by mZoneId or mRegistrationId. Inserts replace
 * conflicting rows, deletes return how many rows they removed, and reads are LiveData that Room
 * re-queries when the EvriVo table changes.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.vo.response.evrivo.EvriVo;

import java.util.List;

@Dao
public interface EvriVoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EvriVo evriVo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insert(List<EvriVo> smartZones);

    @Query("DELETE FROM EvriVo WHERE mZoneId=:zoneId")
    int deleteEvriVo(String zoneId);

    @Query("DELETE FROM EvriVo")
    int deleteAll();

    @Query("DELETE FROM EvriVo WHERE mRegistrationId=:regID")
    int deleteEvriVoForDevice(String regID);

    /**
     * When no row has this zone id the LiveData carries null, and when several do it carries just
     * the first row returned.
     */
    @Query("SELECT * FROM EvriVo WHERE  mZoneId=:zoneId")
    LiveData<EvriVo> getEvriVo(String zoneId);

    @Query("SELECT * FROM EvriVo WHERE  mRegistrationId=:regID")
    LiveData<List<EvriVo>> getEvriVoForDevice(String regID);
}
