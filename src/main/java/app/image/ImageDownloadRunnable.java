/*
 * Fetches an image from a URL, decodes it into the helper's fullBitmap field, stores it in
 * internal storage, trims the local cache and then starts an ImageUploadTask with the stored file
 * paths. The bitmap is passed along through the helper rather than returned, so other code sees it
 * only by reading fullBitmap. Only IOException is caught. A failed decode leaves fullBitmap null
 * and skips storing and uploading.
 */
package app.image;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.UUID;
import timber.log.Timber;

public final class ImageDownloadRunnable implements Runnable {
    public final TrackerImageHelper fragment;
    public final String url;
    public final Context context;
    public final String fileName;
    public final int tagType;
    public final int index;
    public final List cacheList;
    public final ImageTrackerRepository repository;
    public final String userId;
    public final UUID imageId;

    public ImageDownloadRunnable(TrackerImageHelper fragment, String url, Context context, String fileName, int tagType, int index, List cacheList, ImageTrackerRepository repository, String userId, UUID imageId) {
        this.fragment = fragment;
        this.url = url;
        this.context = context;
        this.fileName = fileName;
        this.tagType = tagType;
        this.index = index;
        this.cacheList = cacheList;
        this.repository = repository;
        this.userId = userId;
        this.imageId = imageId;
    }

    @Override
    public final void run() {
        TrackerImageHelper fragment = this.fragment;
        String url = this.url;
        Context context = this.context;
        String fileName = this.fileName;
        int tagType = this.tagType;
        int index = this.index;
        List cacheList = this.cacheList;
        ImageTrackerRepository repository = this.repository;
        String deviceId = this.userId;
        UUID imageId = this.imageId;
        try {
            Timber.d("testI delete and update old image from url", new Object[0]);

            try (InputStream in = new URL(url).openConnection().getInputStream()) {
                fragment.fullBitmap = BitmapFactory.decodeStream(in);
            }
            if (fragment.fullBitmap != null) {
                // The file is the type-1 file whose name is built from fileName, tagType and
                // index, written at quality 100; the same name is rebuilt for the upload below.
                TrackerUtil.saveTrackerImageToInternalStorage(fragment.fullBitmap, TrackerUtil.getFile(context, 1, TrackerUtil.getFileName(fileName, tagType, index)), 100);
                // Once the list holds 20 or more entries, one deletion is requested per run, for
                // the entry at index 0; with 25 entries, a single run still targets only that
                // first one.
                if (cacheList.size() >= 20) {
                    Timber.d("testPic Cache size is more than %d", 20);
                    TrackerUtil.deleteFromLocal(context, (String) cacheList.get(0), cacheList);
                }
                // The upload receives three paths: the type-1 file just written, given twice,
                // followed by the type-0 file for the same name.
                new ImageUploadTask(fragment, cacheList, fileName, tagType, index, context, repository, deviceId, imageId).execute(new String[]{TrackerUtil.getFile(context, 1, TrackerUtil.getFileName(fileName, tagType, index)).getAbsolutePath(), TrackerUtil.getFile(context, 1, TrackerUtil.getFileName(fileName, tagType, index)).getAbsolutePath(), TrackerUtil.getFile(context, 0, TrackerUtil.getFileName(fileName, tagType, index)).getAbsolutePath()});
            }
        } catch (IOException e) {
            Timber.e(e, "testI image download failed");
        }
    }
}
