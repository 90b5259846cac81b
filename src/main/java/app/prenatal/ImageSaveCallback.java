/*
 * Runs after an image file task completes and dismisses the progress dialog for every kind. Kind 0
 * counts down a shared pending-download counter and shows a success snackbar once it reaches zero.
 * It then records the file name and saves the image as JPEG. Kind 1 shares the given photo lists,
 * and other kinds do nothing more.
 */
package app.prenatal;

import android.content.Context;
import android.graphics.Bitmap;

import app.config.PermissionUtils;
import app.storage.ScopedStorageViewModel;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ImageSaveCallback implements tasks.CompletionCallback {
    public final int kind; // 0: save image, 1: share images
    public final Context context;
    /**
     * Receives the name of each saved file and is appended to, not replaced.
     */
    public final ArrayList<String> savedNames;
    public final ScopedStorageViewModel imageSaver;
    public final String imageType;
    public final List<File> photoPaths;
    public final List<File> photoNames;

    public ImageSaveCallback(int kind, Context context, ArrayList<String> savedNames, ScopedStorageViewModel imageSaver,
                      String imageType, List<File> photoPaths, List<File> photoNames) {
        this.kind = kind;
        this.context = context;
        this.savedNames = savedNames;
        this.imageSaver = imageSaver;
        this.imageType = imageType;
        this.photoPaths = photoPaths;
        this.photoNames = photoNames;
    }

    @Override
    public final void onCompleted(Exception e, Object result) {
        File file = (File) result;
        PrenatalUtils.dismissProgressDialog();
        if (kind == 0) {
            if (file == null) {
                // A null result returns before the shared counter changes.
                return;
            }
            // Pre-decrement: with three downloads pending, the third successful result takes the
            // count from 1 to 0, and only then does the snackbar appear.
            if (--PrenatalUtils.downloadCount == 0) {
                SnackbarUtils.showSnackbar(context, R.string.download_success, -1);
            }
            savedNames.add(file.getName());
            // The extension comes from imageType, while the compress format is always JPEG.
            imageSaver.saveImageFromFile(file, false, PermissionUtils.getExtension(imageType),
                    Bitmap.CompressFormat.JPEG, true);
        } else if (kind == 1) {
            PrenatalUtils.shareImages(context, photoPaths, photoNames);
        }
    }
}
