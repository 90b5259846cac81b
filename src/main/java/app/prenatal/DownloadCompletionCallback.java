/*
 * Handles the end of an asynchronous task in one of three ways, chosen by which constructor built
 * the callback and recorded in kind. Kind 0 finishes a user guide download: it opens the PDF or
 * shows a failure snackbar, and it logs the outcome either way. Kind 1 hands the downloaded file
 * to a detail fragment. Kind 2 passes the outcome of one task on to another.
 */
package app.prenatal;

import android.content.Context;
import android.os.Bundle;

import analytics.AnalyticsEvents;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.care.R;

import java.io.File;
import java.util.concurrent.CancellationException;

import tasks.Task;

public final class DownloadCompletionCallback implements tasks.CompletionCallback {
    public final int kind; // 0: user guide download, 1: pelrerex download, 2: task forwarding
    /**
     * An untyped pair whose real types depend on kind, so the casts in onCompleted must match the
     * constructor that set kind.
     */
    public final Object first;
    public final Object second;

    public DownloadCompletionCallback(Context context, AnalyticsEvents logger) {
        kind = 0;
        first = context;
        second = logger;
    }

    public DownloadCompletionCallback(PelrerexDetailFragment fragment, File targetFile) {
        kind = 1;
        first = fragment;
        second = targetFile;
    }

    public DownloadCompletionCallback(Task<?> source, Task<?> intoTask) {
        kind = 2;
        first = source;
        second = intoTask;
    }

    @Override
    public final void onCompleted(Exception e, Object result) {
        // Only the three constructors set kind, so the default branch serves kind 2.
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                AnalyticsEvents logger = (AnalyticsEvents) second;
                File file = (File) result;
                PrenatalUtils.dismissProgressDialog();
                // A null result counts as a failed download. The exception argument is not read in
                // this branch.
                if (file != null) {
                    PrenatalUtils.openPdf(context, file);
                    Bundle bundle = new Bundle();
                    // Success and failure log the same event name and differ only in the status
                    // code, 1 or 0.
                    bundle.putString("status", logger.toStatusCode(1));
                    logger.logEvent("tr_thermometer_user_guide_dw", bundle);
                } else {
                    SnackbarUtils.showSnackbar(context, R.string.download_failed, -1);
                    Bundle bundle = new Bundle();
                    bundle.putString("status", logger.toStatusCode(0));
                    logger.logEvent("tr_thermometer_user_guide_dw", bundle);
                }
                break;
            }
            case 1: {
                PelrerexDetailFragment fragment = (PelrerexDetailFragment) first;
                File targetFile = (File) second;
                File file = (File) result;
                NorleRaUtils.dismissProgressDialog();
                fragment.onDownloadFinish(file);
                break;
            }
            default: {
                @SuppressWarnings("unchecked")
                Task<Object> source = (Task<Object>) first;
                @SuppressWarnings("unchecked")
                Task<Object> intoTask = (Task<Object>) second;
                // The boolean from completeWith chooses what setException receives: true passes
                // null, false passes a new CancellationException.
                intoTask.setException(source.completeWith(e, result, null) ? null : new CancellationException());
                break;
            }
        }
    }
}
