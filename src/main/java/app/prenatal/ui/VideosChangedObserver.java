package app.prenatal.ui;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;

import logging.AppLogger;

import prenatal.tracker.BumpPhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideosChangedObserver implements Observer {

    public final PrenatalVideosFragment fragment;

    public VideosChangedObserver(PrenatalVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List<Media> mediaList = (List<Media>) o;
        if (fragment.mediaList != null) {
            // Clearing first makes mediaList an exact copy of the new value rather than a growing
            // union.
            fragment.mediaList.clear();
        }
        fragment.mediaList.addAll(mediaList);
        // requireContext throws if the fragment is no longer attached, which stops the update
        // before any work is done.
        fragment.requireContext();
        fragment.requireContext();
        String fPath = PrenatalUtils
                .getHbvFolder(fragment.deviceInfo.doctorName, fragment.videoStorage)
                .getAbsolutePath();
        ArrayList<Media> videoFiles = fragment.mediaList;
        AppLogger.logger.debug("Collect  in folder: %s", fPath);
        ArrayList<BumpPhotoInfo> cachedBumpPhotoEntries = new ArrayList<>();
        Pattern p = Pattern.compile("(.*)(\\.)((mp4|flv)$)");
        Pattern p1 = Pattern.compile("(.*)(\\.)((mp4)$)");
        File vFolder = new File(fPath);
        List<Media> videos = new ArrayList<>();
        for (Media file : videoFiles) {
            Matcher m = p.matcher(file.getName());
            Matcher m1 = p1.matcher(file.getName());
            // Extensions are matched case-sensitively, so names such as clip.MP4 or clip.mov are
            // left out.
            if (!m.matches() && !m1.matches()) continue;
            videos.add(file);
        }

        if (videos.size() > 0) {
            for (int i = 0; i < videos.size(); i++) {
                // Entries keep the order of videos, so entry i and videos.get(i) describe the same
                // file.
                BumpPhotoInfo cachedBumpInfo = new BumpPhotoInfo(videos.get(i).getName(), (new Date()).getTime(),
                        new Date(), videos.get(i).getUri());
                cachedBumpPhotoEntries.add(cachedBumpInfo);
            }
        }
        // Keep at most five videos; delete the rest
        if (cachedBumpPhotoEntries.size() > 5) {
            for (Iterator<BumpPhotoInfo> iterator = cachedBumpPhotoEntries.iterator(); iterator.hasNext(); ) {
                BumpPhotoInfo entry = iterator.next();
                // Only files from index 5 on are candidates, matched to the entry by name ignoring
                // case. With seven videos, entries 5 and 6 are removed, the size drops to 5 and
                // the loop stops.
                for (int i = 0; i < videos.size(); i++) {
                    if (i >= 5) {
                        Media mediaFile = videos.get(i);
                        if (mediaFile.getName().equalsIgnoreCase(entry.name)) {
                            // selectedMedia is set to this file right before
                            // deleteVideoFromMediaStore runs.
                            fragment.selectedMedia = mediaFile;
                            fragment.deleteVideoFromMediaStore();
                            AppLogger.logger.info("DeleteVideo called for more than 5 videos in PrenatalVideosFragment");
                            iterator.remove();
                        }
                    }
                }
                if (cachedBumpPhotoEntries.size() <= 5) {
                    break;
                }
            }
        }
        fragment.videos = cachedBumpPhotoEntries;
        // The same list object goes to both the fragment and the adapter, and notifyDataSetChanged
        // redraws every row.
        fragment.adapter.items = cachedBumpPhotoEntries;
        fragment.adapter.notifyDataSetChanged();
    }
}
