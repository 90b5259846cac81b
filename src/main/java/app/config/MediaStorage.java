/*
 * Decides where event media is stored on disk, builds file names for it, and wraps Ion for
 * downloads. Directories nest as follows: a root from getMediaDir or getAppRootDir, then a
 * subfolder named by settings.deviceId or "Videos", then an optional ".thumbnails" or "recording"
 * folder. Each getter creates missing levels with mkdir and ignores the result. File names join
 * the device name and event time with '@' and pass through sanitizeName. Two copy methods write
 * content-URI streams into local files.
 */
package app.config;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.jalbebex.care.R;

import com.koushikdutta.async.future.Future;
import com.koushikdutta.ion.Ion;
import logging.AppLogger;
import tasks.CompletionCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

public class MediaStorage {

    /**
     * Used for Ion requests, resource strings and the content resolver. It is public because
     * MediaHelper.shareImage reads it directly.
     */
    public Context context;
    public SubscriptionState settings;

    @Inject
    public MediaStorage(Context context, SubscriptionState settings) {
        this.context = context;
        this.settings = settings;
    }

    /**
     * Fetches the whole body into memory with a 90-second timeout. The caller handles the returned
     * Future.
     */
    public Future<byte[]> downloadBytes(String url) {
        return Ion.with(context).load("GET", url).setTimeout(90000).setLogging("Download", 2).asByteArray();
    }

    /**
     * Streams the response into out. The callback receives either an exception or the written
     * file, which is what MediaHelper's completion handlers rely on.
     */
    public void downloadFile(String url, File out, CompletionCallback<File> callback) {
        Ion.with(context).load("GET", url).setTimeout(90000).setLogging("Download", 6)
                .write(out).setCallback(callback::onCompleted);
    }

    /**
     * Replaces spaces, colons and hyphens with underscores, so "Cam 1@12:30-x" becomes
     * "Cam_1@12_30_x". A null name is returned as null.
     */
    public final String sanitizeName(String name) {
        name = name == null ? name : name.replace(" ", "_");
        name = name == null ? name : name.replace(":", "_");
        name = name == null ? name : name.replace("-", "_");
        return name;
    }

    /**
     * mkdir creates only one level, so rootDir must already exist. A failed mkdir is not reported.
     */
    public final File getSubDir(File rootDir) {
        File subDir = new File(rootDir, getSubFolderName());
        if (!subDir.exists()) {
            subDir.mkdir();
        }
        return subDir;
    }

    public final File getRecordingDir(File rootDir) {
        File subDir = new File(rootDir, getSubFolderName());
        if (!subDir.exists()) {
            subDir.mkdir();
        }
        // mkdir on an existing folder just returns false, so calling this method again is
        // harmless.
        File recordingsDir = new File(subDir, "recording");
        recordingsDir.mkdir();
        return recordingsDir;
    }

    public File getAppRootDir() {
        File rootDir = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_brand));
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        return rootDir;
    }

    /**
     * Under scoped storage the root is the app-private directory from getDir, which creates it if
     * needed. Otherwise the root is the brand-named folder on external storage.
     */
    public File getMediaDir() {
        File rootDir;
        if (PermissionUtils.isScopedStorage()) {
            rootDir = context.getDir(context.getString(R.string.app_brand), Context.MODE_PRIVATE);
            if (!rootDir.exists()) {
                boolean created = rootDir.mkdir();
                AppLogger.instance.debug("subdir created =" + created);
            }
            return rootDir;
        } else {
            rootDir = getAppRootDir();
            return rootDir;
        }
    }

    /**
     * Always uses the external root, unlike getThumbnailsDir, which follows getMediaDir.
     */
    public File getThumbnailsRoot() {
        File rootDir = getAppRootDir();
        if (rootDir.exists()) {
            return getThumbnailDir(rootDir);
        } else {
            rootDir.mkdir();
            return getThumbnailDir(rootDir);
        }
    }

    public final File getThumbnailDir(File rootDir) {
        File subDir = new File(rootDir, getSubFolderName());
        if (!subDir.exists()) {
            subDir.mkdir();
        }
        subDir = new File(subDir, ".thumbnails");
        subDir.mkdir();
        return subDir;
    }

    /**
     * The per-device folder falls back to "Videos" when settings.deviceId is null or empty.
     */
    public String getSubFolderName() {
        String subFolder = "Videos";
        if (!TextUtils.isEmpty(settings.deviceId)) {
            subFolder = settings.deviceId;
        }

        return subFolder;
    }

    /**
     * This is the thumbnail location that MediaHelper writes to.
     */
    public File getThumbnailsDir() {
        File rootDir = getMediaDir();
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        return getThumbnailDir(rootDir);
    }

    public File getRecordingRoot() {
        File rootDir = getAppRootDir();
        if (rootDir.exists()) {
            return getRecordingDir(rootDir);
        } else {
            rootDir.mkdir();
            return getRecordingDir(rootDir);
        }
    }

    public File getVideoRoot() {
        File rootDir = getAppRootDir();
        if (rootDir.exists()) {
            return getSubDir(rootDir);
        } else {
            rootDir.mkdir();
            return getSubDir(rootDir);
        }
    }

    /**
     * This is the folder MediaHelper uses for downloaded videos, gallery images and shares.
     */
    public File getVideosDir() {
        File rootDir = getMediaDir();
        if (!rootDir.exists()) {
            rootDir.mkdir();
        }
        return getSubDir(rootDir);
    }

    public String getLatestSnapshotPath(String deviceRegId) {
        // A null id gives a null path, which isLatestSnapshotAvailable treats as not available.
        return deviceRegId != null ? getMediaDir() + File.separator + "latest_snapshot_" + deviceRegId + ".png" : null;
    }

    public String buildVideoFileName(String deviceName, String eventTime, boolean isMotionVideo, int index, boolean isFlv) {
        String fileName;
        String ext;
        if (!isFlv) {
            ext = ".mp4";
        } else {
            ext = ".flv";
        }
        if (isMotionVideo) {
            String part_post = "_p";
            fileName = sanitizeName(deviceName + "@" + eventTime + "_record" + part_post + ext);
        } else {
            if (index <= 1) {
                fileName = sanitizeName(deviceName + "@" + eventTime + "_p" + ext);
            } else {
                fileName = sanitizeName(deviceName + "@" + eventTime + "_" + index + "_p" + ext);
            }
        }
        return fileName;
    }

    public File getVideoFile(String deviceName, String eventTime, boolean isMotionVideo, int index, boolean isFlv) {
        // Every branch resolves against getMediaDir itself, not the per-device subfolder that
        // getVideosDir adds.
        if (isMotionVideo) {
            return new File(getMediaDir(), buildVideoFileName(deviceName, eventTime, isMotionVideo, index, isFlv));
        } else {
            if (index <= 1)
                return new File(getMediaDir(), buildVideoFileName(deviceName, eventTime, isMotionVideo, index, isFlv));
            else {
                return new File(getMediaDir(), buildVideoFileName(deviceName, eventTime, isMotionVideo, index, isFlv));
            }
        }
    }

    public String buildImageFileName(String deviceName, String eventTime, boolean isJPEG, boolean isMotionImage) {
        String fileName;
        String ext = isJPEG ? ".jpg" : ".png";
        if (isMotionImage) {
            fileName = sanitizeName(deviceName + "@" + eventTime + "_record" + ext);
        } else {
            fileName = sanitizeName(deviceName + "@" + eventTime + ext);
        }
        return fileName;
    }

    public boolean isLatestSnapshotAvailable(String deviceRegId) {
        String latestSnapshotPath = getLatestSnapshotPath(deviceRegId);
        boolean isFileAvailable = (latestSnapshotPath != null) && (new File(latestSnapshotPath).exists());
        AppLogger.instance.info("isLatestSnapshotAvailable, regId? " + deviceRegId + ", isAvailable? " + isFileAvailable);
        return isFileAvailable;
    }

    public File copyUriToInternalFile(Uri uri, String fileName) {

        AppLogger.instance.debug("getFilefromURI");

        // Copies the stream in 1 KB chunks into the app's files directory. After an IOException
        // the exception is only printed, and the file is still returned, possibly partial or
        // empty.
        File output_file = new File(context.getFilesDir() + File.separator + fileName);

        try (InputStream iStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(output_file)) {

            byte[] buf = new byte[1024];
            int read;

            while ((read = iStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, read);
            }
            iStream.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();

        }

        AppLogger.instance.debug("output file created.." + output_file.getTotalSpace());

        return output_file;

    }

    public File copyUriToExternalFile(Uri uri, String fileName, MediaStorage mediaStorage) {

        AppLogger.instance.debug("getFilefromURI");

        // Writes into the videos folder of the given instance. After an IOException the partial
        // file is deleted, but the File object is still returned.
        File output_file = new File(mediaStorage.getVideosDir() + File.separator + fileName);

        try (InputStream iStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream fileOutputStream = new FileOutputStream(output_file)) {

            byte[] buf = new byte[1024];
            int read;

            while ((read = iStream.read(buf)) != -1) {
                fileOutputStream.write(buf, 0, read);
            }
            iStream.close();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            output_file.delete();

        }

        AppLogger.instance.debug("output file created.." + output_file.getTotalSpace());

        return output_file;

    }

}
