/*
 * Room data access for image_tracker_table, whose rows are grouped by tracker_type and profile_id.
 * Writes replace rows on conflict, and the list writes run in one transaction. Reads come as
 * LiveData and Flowable streams that Room re-runs after table changes, or as one-shot Single
 * queries. getAllTrackerImageFlowable wraps the Flowable query so subscribers skip repeated
 * identical lists.
 */
package com.jalbebex.sdk.model.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.jalbebex.sdk.model.entity.ImageTrackerData;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import io.reactivex.Flowable;
import io.reactivex.Single;


@Dao
public abstract class ImageTrackerDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ImageTrackerData profile);

    /**
     * Rows are matched by primary key, and the method changes nothing for an entity whose key is
     * not yet stored.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract void update(ImageTrackerData profile);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    public abstract void insertAll(List<ImageTrackerData> profiles);

    @Query("DELETE FROM image_tracker_table WHERE tracker_type = :tag")
    public abstract int deleteTag(String tag);

    @Query("DELETE FROM image_tracker_table WHERE image_id = :imageId")
    public abstract int deleteSelected(UUID imageId);


    @Query("SELECT * from image_tracker_table WHERE tracker_type = :trackerType AND profile_id = :profileId order by image_epoch_id, image_updated_at")
    public abstract LiveData<List<ImageTrackerData>> getAllTrackerImage(String trackerType, String profileId);

    /**
     * There is no ORDER BY here, so row order is whatever SQLite returns, unlike the sorted
     * LiveData and Flowable versions of this query.
     */
    @Query("SELECT * from image_tracker_table WHERE tracker_type = :trackerType AND profile_id = :profileId")
    public abstract Single<List<ImageTrackerData>> getAllTrackerImageNonObservable(String trackerType, String profileId);

    public Flowable<List<ImageTrackerData>> getAllTrackerImageFlowable(String trackerType, String profileId) {
        // Room re-emits after every write to image_tracker_table, even for rows of another tracker
        // type or profile, so this source can repeat an unchanged list.
        Flowable<List<ImageTrackerData>> source = getAllTrackerImageDistinct(trackerType, profileId);
        Objects.requireNonNull(source);
        // Emits only when the list differs from the previous emission.
        return source.distinctUntilChanged();
    }

    @Query("SELECT * from image_tracker_table WHERE tracker_type = :trackerType AND profile_id = :profileId order by image_epoch_id, image_updated_at")
    public abstract Flowable<List<ImageTrackerData>> getAllTrackerImageDistinct(String trackerType, String profileId);

    /**
     * When no row matches, Room's Single fails with EmptyResultSetException instead of emitting
     * null, so callers need an error path.
     */
    @Query("SELECT file_link from image_tracker_table WHERE image_id = :imageId")
    public abstract Single<String> getImageLink(String imageId);

    /**
     * No profile filter here: rows of every profile for this tracker type come back, with the
     * newest epoch first and ties ordered by image_updated_at ascending.
     */
    @Query("SELECT * from image_tracker_table WHERE tracker_type = :trackerType order by image_epoch_id DESC, image_updated_at")
    public abstract Single<List<ImageTrackerData>> getTrackerAllImage(String trackerType);

    @Query("SELECT thumbnail_link from image_tracker_table WHERE tracker_type = :trackerType AND image_epoch_id = :imageEpochId AND profile_id = :profileId")
    public abstract Single<String> getThumbnailImage(String trackerType,String imageEpochId,String profileId);

    @Query("SELECT * from image_tracker_table WHERE tracker_type = :trackerType AND profile_id = :profileId order by image_epoch_id DESC, image_updated_at")
    public abstract Single<List<ImageTrackerData>> getTrackerAllImageForProfile(String trackerType, String profileId);

    /**
     * This returns one epoch value per row, so two images sharing an epoch give that epoch twice
     * in the list.
     */
    @Query("SELECT  image_epoch_id from image_tracker_table WHERE tracker_type = :trackerType order by image_epoch_id DESC, image_updated_at")
    public abstract Single<List<String>> getTrackerAllEpoch(String trackerType);

    /**
     * Behaves the same as insertAll, an insert-or-replace in one transaction, so entities not yet
     * stored are added rather than skipped.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Transaction
    public abstract void updateAll(List<ImageTrackerData> profiles);

    @Query("DELETE FROM image_tracker_table")
    public abstract int deleteAll();


}
