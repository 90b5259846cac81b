/*
 * Holds every argument of a media download so the download can start once the camera answers the
 * status request. On an error, this callback closes the progress dialog itself, because no
 * download follows. On success the dialog stays open and the same list, time, action, device and
 * storage go to downloadVideos.
 */
package app.config;

import android.content.Context;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.ArrayList;

import tasks.CompletionCallback;

/**
 * Completion of the camera's local media status request (alert level 1 events): once the camera
 * answers, the rewritten local URLs are downloaded with the original action.
 */
public class MediaStatusCallback implements CompletionCallback<String> {

    public final Context context;
    public final ArrayList<String> mediaList;
    public final String eventTime;
    public final int action;
    public final Device device;
    public final MediaStorage mediaStorage;

    public MediaStatusCallback(Context context, ArrayList<String> mediaList, String eventTime, int action,
                               Device device, MediaStorage mediaStorage) {
        this.context = context;
        this.mediaList = mediaList;
        this.eventTime = eventTime;
        this.action = action;
        this.device = device;
        this.mediaStorage = mediaStorage;
    }

    @Override
    public void onCompleted(Exception e, String status) {
        if (e != null) {
            MediaHelper.dismissProgressDialog();
            // Action 1 gets the save error and any other action the share error, as
            // ImageDownloadCallback chooses them.
            SnackbarUtils.showSnackbar(context, action == 1 ? R.string.download_media_failed : R.string.share_fail_error, -1);
            return;
        }
        MediaHelper.downloadVideos(mediaList, eventTime, action, device, context, mediaStorage);
    }
}
