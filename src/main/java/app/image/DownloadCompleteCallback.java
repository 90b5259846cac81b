/*
 * Handles the end of an asynchronous file download. It closes the progress dialog, then either
 * saves the downloaded file to shared storage or hands it to the helper for sharing, depending on
 * action. Finally it asks the media scanner to index the file. All inputs are captured once
 * through the constructor into final fields.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.config.MediaStorage;
import app.storage.ScopedStorageViewModel;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;

import java.io.File;
import java.util.List;
import com.koushikdutta.async.future.FutureCallback;

public final class DownloadCompleteCallback implements FutureCallback {
    public final TrackerImageHelper fragment;
    public final int action;
    public final ScopedStorageViewModel saver;
    public final String fileName;
    public final Context context;
    public final CoordinatorLayout layout;
    public final File file;
    public final MediaStorage config;
    public final List list;

    public DownloadCompleteCallback(TrackerImageHelper fragment, int action, ScopedStorageViewModel saver, String fileName, Context context, CoordinatorLayout layout, File file, MediaStorage config, List list) {
        this.fragment = fragment;
        this.action = action;
        this.saver = saver;
        this.fileName = fileName;
        this.context = context;
        this.layout = layout;
        this.file = file;
        this.config = config;
        this.list = list;
    }

    @Override
    public final void onCompleted(Exception exception, Object obj) {
        TrackerImageHelper fragment = this.fragment;
        int action = this.action;
        ScopedStorageViewModel saver = this.saver;
        String fileName = this.fileName;
        Context context = this.context;
        CoordinatorLayout layout = this.layout;
        File file = this.file;
        MediaStorage config = this.config;
        List list = this.list;
        // obj is expected to be the downloaded File, and a result of any other type throws
        // ClassCastException here.
        File input = (File) obj;
        // The dialog is dismissed before the failure check, so it closes whether or not the
        // download succeeded.
        NorleRaUtils.dismissProgressDialog();
        if (exception != null || input == null) {
            return;
        }
        // Action 1 saves the file as JPEG and confirms with a snackbar, and action 0 shares it;
        // any other value skips both branches and only reaches the scan below.
        if (action == 1) {
            saver.saveImageFromFile(input, false, fileName, Bitmap.CompressFormat.JPEG, true);
            NorleRaUtils.showStatusSnackbar(context, false, layout, context.getString(R.string.download_success), null, null);
        } else if (action == 0) {
            fragment.shareImage(context, input, file, config, list);
        }
        // Runs after either branch, so the file's path is handed to the media scanner whenever
        // the download succeeded.
        MediaScannerConnection.scanFile(context, new String[]{input.getAbsolutePath()}, null, null);
    }
}
