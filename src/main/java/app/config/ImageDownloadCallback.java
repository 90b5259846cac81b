/*
 * Finishes an event image download. The progress dialog is closed first on every path. A failure
 * shows a save or share error by action and deletes any file that was written. A successful save
 * (action 1) records the name and tells the saved-file listener. A successful share (action 0)
 * keeps the file in MediaHelper's list and shares it.
 */
package app.config;

import android.content.Context;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;

import java.io.File;

import tasks.CompletionCallback;

/**
 * Completion of MediaHelper.downloadEventImage: action 1 saves the image (the name is recorded so a
 * second save shows "already exists"), action 0 shares it (the file is kept for clearMediaList).
 */
public class ImageDownloadCallback implements CompletionCallback<File> {

    /**
     * 1 saves and 0 shares; a successful download with any other value only closes the dialog.
     */
    public final int action;
    public final Context context;
    public final String fileName;
    public final MediaStorage mediaStorage;

    public ImageDownloadCallback(int action, Context context, String fileName, MediaStorage mediaStorage) {
        this.action = action;
        this.context = context;
        this.fileName = fileName;
        this.mediaStorage = mediaStorage;
    }

    @Override
    public void onCompleted(Exception e, File file) {
        MediaHelper.dismissProgressDialog();
        if (e != null || file == null) {
            SnackbarUtils.showSnackbar(context, action == 1 ? R.string.download_media_failed : R.string.share_fail_error, -1);
            if (file != null && file.exists()) {
                file.delete();
            }
        } else if (action == 1) {
            SnackbarUtils.showSnackbar(context, R.string.download_success, -1);
            MediaHelper.downloadedNames.add(fileName);
            // Both the listener holder and what get() returns may be null, so both are checked
            // before the call.
            if (MediaHelper.listener != null && MediaHelper.listener.get() != null) {
                MediaHelper.listener.get().onFileSaved(file);
            }
        } else if (action == 0) {
            MediaHelper.downloadedFiles.add(file);
            MediaHelper.shareImage(context, file, mediaStorage);
        }
    }
}
