package app.config;

import android.content.Context;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.koushikdutta.async.future.FutureCallback;

import java.io.File;

/**
 * Ends the FAQ PDF download that FaqDataFragment starts behind a progress dialog: closes the dialog,
 * then opens the file, or drops what was written (the fragment opens any file of that name next
 * time) and tells the user the download failed.
 */
public class FaqDownloadCallback implements FutureCallback<File> {

    public final Context context;

    public FaqDownloadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted(Exception e, File file) {
        PrenatalUtils.dismissProgressDialog();
        if (e == null && file != null && file.exists()) {
            PrenatalUtils.openPdf(context, file);
        } else {
            if (file != null && file.exists()) {
                file.delete();
            }
            SnackbarUtils.showSnackbar(context, R.string.download_failed, -1);
        }
    }
}
