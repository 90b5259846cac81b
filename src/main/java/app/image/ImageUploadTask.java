/*
 * ResizeImageTask subclass whose completion step records a downloaded image in the cache and syncs
 * it with the repository. onPostExecute appends the file name to cacheList, stores the list in
 * ImageCacheNameList under index, uploads the type-1 file, then deletes the record for imageId.
 */
package app.image;

import android.content.Context;

import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import java.util.List;
import java.util.UUID;

public class ImageUploadTask extends TrackerImageHelper.ResizeImageTask {
    public final TrackerImageHelper fragment;
    public final List cacheList;
    public final String fileName;
    public final int tagType;
    public final int index;
    public final Context context;
    public final ImageTrackerRepository repository;
    public final String userId;
    public final UUID imageId;

    public ImageUploadTask(TrackerImageHelper fragment, List cacheList, String fileName, int tagType, int index, Context context, ImageTrackerRepository repository, String userId, UUID imageId) {
        // ResizeImageTask is an inner class of TrackerImageHelper, so its constructor needs the
        // enclosing instance given by this qualified super call.
        fragment.super();
        this.fragment = fragment;
        this.cacheList = cacheList;
        this.fileName = fileName;
        this.tagType = tagType;
        this.index = index;
        this.context = context;
        this.repository = repository;
        this.userId = userId;
        this.imageId = imageId;
    }

    @Override
    public void onPostExecute(Boolean success) {
        // Appending at the end keeps the oldest name first for the eviction in
        // ImageDownloadRunnable.
        this.cacheList.add(TrackerUtil.getFileName(this.fileName, this.tagType, this.index));
        ImageCacheNameList.getInstance().setListFromTagType(this.index, this.cacheList);
        String imagePathContent = TrackerUtil.getFile(this.context, 1, TrackerUtil.getFileName(this.fileName, this.tagType, this.index)).getAbsolutePath();
        this.repository.uploadImage(this.userId, this.fileName, this.tagType, imagePathContent, this.fragment.getTrackerType(this.index));
        this.repository.deleteImage(this.userId, this.imageId);
    }
}
