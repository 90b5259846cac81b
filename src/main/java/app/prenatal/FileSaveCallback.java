/*
 * Completion handler for a single image download. It closes the progress dialog, then acts on the
 * result: a null file shows a failure snackbar, action 0 passes the file to the storage view
 * model's saveImageFromFile as JPEG and confirms, and action 1 shares it together with targetFile.
 */
package app.prenatal;

import android.content.Context;
import android.graphics.Bitmap;

import app.storage.ScopedStorageViewModel;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import java.io.File;

public final class FileSaveCallback implements tasks.CompletionCallback {
    public final Context context;
    public final int action;
    public final ScopedStorageViewModel imageSaver;
    public final String fileName;
    public final File targetFile;

    public FileSaveCallback(Context context, int action, ScopedStorageViewModel imageSaver,
                     String fileName, File targetFile) {
        this.context = context;
        this.action = action;
        this.imageSaver = imageSaver;
        this.fileName = fileName;
        this.targetFile = targetFile;
    }

    @Override
    public final void onCompleted(Exception e, Object result) {
        File file = (File) result;
        PrenatalUtils.dismissProgressDialog();
        if (file == null) {
            SnackbarUtils.showSnackbar(context, R.string.download_failed, -1);
        } else if (action == 0) {
            imageSaver.saveImageFromFile(file,
                    false, fileName, Bitmap.CompressFormat.JPEG, true);
            SnackbarUtils.showSnackbar(context, R.string.download_success, -1);
        } else if (action == 1) {
            PrenatalUtils.shareImage(context, file, targetFile);
        }
    }
}
