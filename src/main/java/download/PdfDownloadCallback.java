package download;

import android.content.Context;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.koushikdutta.async.future.FutureCallback;

import java.io.File;

import analytics.AnalyticsEvents;

/**
 * Ends a PDF download started with a progress dialog: closes the dialog, then opens the file and
 * logs the download, or tells the user it failed.
 */
public class PdfDownloadCallback implements FutureCallback<File> {
    private final Context context;
    private final AnalyticsEvents analytics;

    public PdfDownloadCallback(Context context, AnalyticsEvents analytics) {
        this.context = context;
        this.analytics = analytics;
    }

    @Override
    public void onCompleted(Exception e, File result) {
        PrenatalUtils.dismissProgressDialog();
        if (e == null && result != null && result.exists()) {
            analytics.logSimpleEvent("thermometer_pdf_download");
            PrenatalUtils.openPdf(context, result);
        } else {
            SnackbarUtils.showSnackbar(context, R.string.something_went_wrong, 0);
        }
    }
}
