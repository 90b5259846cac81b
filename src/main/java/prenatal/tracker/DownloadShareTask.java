/*
 * Runs one of two deferred jobs, chosen by the constructor that built the task. For a bump video
 * it either shares the stored video file through a chooser or records it in scoped storage. For a
 * tracker it hands cached health data to AWSThermometerListRepository.applyLocalCacheOperation.
 * The kind field set by each constructor picks the branch in run. The other Object fields hold
 * different types for each kind, so each branch casts them back in the order its constructor
 * stored them.
 */
package prenatal.tracker;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MediatorLiveData;

import analytics.EventTracker;
import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository;
import app.health.query.GetHealthDataForProfileQuery;
import app.storage.ScopedStorageViewModel;
import app.health.log.TrackerType;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DownloadShareTask implements Runnable {
    /**
     * For kind 0 this holds the Context; for kind 1 it holds the List given to the tracker
     * constructor, so the field name only fits kind 0.
     */
    public final Object context;
    public final Object items;
    public final int mode;
    public final Object name;
    public final Object callback;
    public final Object target;
    /**
     * Set to 0 by the video constructor and 1 by the tracker constructor; run treats any value
     * other than 0 as the tracker case.
     */
    public final int kind;

    /**
     * i selects the action: 1 shares the video, and any other value saves it or updates it in
     * scoped storage. str needs at least six characters, because run passes its first six to the
     * view model.
     */
    public DownloadShareTask(BumpVideoFragment bumpVideoFragment, String str, Context context,
                             int i, ArrayList<Media> arrayList, ScopedStorageViewModel scopedStorageViewModel) {
        this.kind = 0;
        this.target = bumpVideoFragment;
        this.name = str;
        this.context = context;
        this.mode = i;
        this.items = arrayList;
        this.callback = scopedStorageViewModel;
    }


    /**
     * Keeps the arguments so run can pass them back to applyLocalCacheOperation in this same
     * order; mode carries the trailing int.
     */
    public DownloadShareTask(TrackerUtil.OfflineOp offlineOp, TrackerType trackerType, List list,
                             GetHealthDataForProfileQuery.Item item,
                             MediatorLiveData mediatorLiveData, int i) {
        this.kind = 1;
        this.target = offlineOp;
        this.name = trackerType;
        this.context = list;
        this.items = item;
        this.callback = mediatorLiveData;
        this.mode = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BumpVideoFragment bumpVideoFragment = (BumpVideoFragment) this.target;
                String str = (String) this.name;
                Context context = (Context) this.context;
                int i = this.mode;
                ArrayList<Media> arrayList = (ArrayList) this.items;
                ScopedStorageViewModel scopedStorageViewModel = (ScopedStorageViewModel) this.callback;
                int i2 = BumpVideoFragment.NONE;
                // The video path is built from the bump directory for str, so the save, update and
                // share paths all act on the same file.
                File sourceFile = PrenatalUtils.getBumpDir(str, context);
                File file = new File(PrenatalUtils.getBumpVideoPath(sourceFile.getAbsolutePath()));
                try {
                    // The dialog is closed first, before the save, update or share step starts.
                    bumpVideoFragment.dismissDialog();
                    if (i != 1) {
                        Iterator<Media> it = arrayList.iterator();
                        boolean found = false;
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Media next = it.next();
                            // Names are compared without regard to case, so an entry "A.MP4"
                            // matches a file "a.mp4". The first match wins and the loop stops
                            // there.
                            if (next.getName().equalsIgnoreCase(file.getName())) {
                                bumpVideoFragment.videoFile = file;
                                bumpVideoFragment.videoUri = next.getUri();
                                // An existing entry is updated through its own Uri, and no
                                // snackbar is shown on this path. substring(0, 6) throws if str is
                                // shorter than six characters, and the catch below then takes
                                // over.
                                scopedStorageViewModel.updateVideo(file, str.substring(0, 6), next.getUri());
                                found = true;
                                break;
                            }
                        }
                        if (!found) {
                            // No stored entry matched, so the file is saved as a new video and a
                            // success snackbar is shown.
                            scopedStorageViewModel.saveVideo(file, false, str.substring(0, 6));
                            SnackbarUtils.showSnackbar(context, R.string.download_success, -1);
                            return;
                        }
                        return;
                    }
                    EventTracker.getInstance().trackShare(110, "video");
                    // Sharing needs a content Uri from this FileProvider authority. getUriForFile
                    // throws IllegalArgumentException when the file is outside the provider's
                    // configured paths, and the catch handles that.
                    Uri uriForFile = FileProvider.getUriForFile(context, "com.jalbebex.care.fileprovider", file);
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", uriForFile);
                    intent.addFlags(1);
                    context.startActivity(Intent.createChooser(intent, context.getResources().getString(R.string.share_video_using)));
                    return;
                } catch (Exception e) {
                    bumpVideoFragment.dismissDialog();
                    e.printStackTrace();
                    return;
                }
            default:
                // All six fields go back in constructor order. This branch has no exception
                // handling, so a failure propagates to whatever runs the task.
                AWSThermometerListRepository.applyLocalCacheOperation((TrackerUtil.OfflineOp) this.target,
                        (TrackerType) this.name, (List) this.context, (GetHealthDataForProfileQuery.Item) this.items,
                        (MediatorLiveData) this.callback, this.mode);
                return;
        }
    }
}
