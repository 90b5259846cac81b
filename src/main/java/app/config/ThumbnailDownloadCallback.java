package app.config;

import java.io.File;

import logging.AppLogger;
import tasks.CompletionCallback;

/**
 * Completion of an event thumbnail download in MediaHelper.downloadEventMedia. Kind 0 is the
 * thumbnail cache copy (its name goes to pendingNames, so it is not fetched twice); kind 1 is the
 * gallery copy (its name goes to downloadedNames, so isDownloaded finds it).
 */
public class ThumbnailDownloadCallback implements CompletionCallback<File> {

    public final String imageName;
    public final int kind;

    public ThumbnailDownloadCallback(String imageName, int kind) {
        this.imageName = imageName;
        this.kind = kind;
    }

    @Override
    public void onCompleted(Exception e, File file) {
        if (e != null) {
            AppLogger.instance.debug("thumbnail download failed: " + imageName);
            return;
        }
        if (kind == 0) {
            MediaHelper.pendingNames.add(imageName);
        } else {
            MediaHelper.downloadedNames.add(imageName);
        }
    }
}
