/*
 * Room data access for MediaDetail rows, mostly scoped by registrationId. Inserts replace
 * conflicting rows, and deletes remove rows by media type or by file name for one registration, or
 * clear the table. getMediaListByType streams the matching rows as LiveData, and MediaDao_Impl
 * carries out each method against a RoomDatabase.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.jalbebex.sdk.model.entity.MediaDetail;

import java.util.List;

@Dao
public interface MediaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)

    long insert(MediaDetail mediaDetail);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MediaDetail> mediaDetailList);

    @Query("DELETE FROM MediaDetail")
    int deleteAll();

    @Query("DELETE FROM MediaDetail where mediaType=:contentType and registrationId=:regID")
    int deleteMediaType(String contentType, String regID);

    @Query("DELETE FROM MediaDetail where mediaName=:fileName and registrationId=:regID")
    int deleteMediaItem(String fileName, String regID);

    @Query("SELECT * FROM MediaDetail where mediaType=:contentType and registrationId=:regID")
    LiveData<List<MediaDetail>> getMediaListByType(String contentType, String regID);

}
