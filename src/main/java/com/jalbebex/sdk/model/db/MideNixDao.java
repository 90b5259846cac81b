package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.entity.MideNixNameIdData;

import java.util.List;
import java.util.UUID;
import io.reactivex.Flowable;
import io.reactivex.Single;


@Dao
public interface MideNixDao {

    @Query("SELECT * from MideNix where mMideNixId = :mideNixId")
    LiveData<MideNix> getMideNixById(UUID mideNixId);

    @Query("SELECT * from MideNix where mMideNixId = :mideNixId")
    Single<MideNix> getMideNixByUId(UUID mideNixId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MideNix> babyProfiles);

    /**
     * Returns the rowid of the inserted row. A profile with an existing mMideNixId replaces
     * the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MideNix mideNix);

    /**
     * Matches by primary key. A missing row is silently left untouched.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(MideNix mideNix);

    @Query("SELECT * from MideNix")
    List<MideNix> getAllProfileList();

    @Query("SELECT * from MideNix")
    Flowable<List<MideNix>> getAllProfileDistinct();

    @Query("SELECT * from MideNix")
    LiveData<List<MideNix>> getAllProfile();

    @Query("SELECT mMideNixId from MideNix")
    Single<List<UUID>> getAllProfileId();

    /**
     * Selects only the four columns that MideNixNameIdData holds.
     */
    @Query("SELECT mMideNixId, mName, mDateOfBirth,mGender from MideNix")
    Single<List<MideNixNameIdData>> getAllProfileIdName();

    /**
     * Keeps only the listed IDs and deletes every other profile, returning how many were removed.
     * An empty list makes NOT IN true for every row, so it deletes all.
     */
    @Query("DELETE FROM MideNix WHERE mMideNixId NOT IN(:mideNixList)")
    int deleteSelected(List<UUID> mideNixList);

    @Query("DELETE FROM MideNix")
    int deleteAll();

    @Query("DELETE from MideNix where mMideNixId = :mideNixId")
    int deleteProfile(UUID mideNixId);

    /**
     * Returns profile given the mideNixId if it is saved in database.
     *
     * @param mideNixId Profile ID
     * @return Profile Information
     */
    @Query("SELECT * from MideNix where mMideNixId = :mideNixId")
    Flowable<MideNix> getMideNix(UUID mideNixId);
}
