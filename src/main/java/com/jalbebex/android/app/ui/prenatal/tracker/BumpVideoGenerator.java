/*
 * Builds a slideshow video from the frame images in a bump directory, with a background music
 * track, through an asynchronous ffmpeg run. generateBumpVideo first renames the stored frames
 * into a gap-free bump0, bump1, … sequence and records each new index against its image id in
 * realIndexMap. ffmpeg then reads that sequence, and the callbacks onConversionCompleted and
 * onError rename the frames back with restoreFrameNames. Progress goes to BumpImageStatusHolder: 1
 * when ffmpeg starts, and 2 when the run ends by any path. When a listener exists, it also goes to
 * BumpVideoGeneratorJobIntentService.isProcessing and onVideoCompleted. bumpDir and realIndexMap
 * carry state from the call to the later callbacks.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.util.SparseArray;
import android.util.SparseIntArray;


import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import prenatal.tracker.BumpImageIdStore;
import prenatal.tracker.BumpImageStatusHolder;
import timber.log.Timber;

public class BumpVideoGenerator implements FFMpeg.IFFMpegListener {
    /**
     * Created on the first getInstance call; later calls return it unchanged and ignore the
     * listener they pass.
     */
    public static BumpVideoGenerator instance;
    public BumpVideoListener listener;
    public FFMpeg ffmpeg;
    public String bumpDir;
    /**
     * Maps sequence index to image id; renameRealFrames writes it and restoreFrameNames reads it.
     */
    public SparseIntArray realIndexMap = new SparseIntArray();

    public BumpVideoGenerator(BumpVideoListener listener) {
        // If the FFMpeg constructor throws, ffmpeg stays null and generateBumpVideo ends every run
        // at once with status 2.
        try {
            ffmpeg = new FFMpeg();
            ffmpeg.setListener(this);
        } catch (FFMpegException ffMpegException) {
            Timber.e("Error when initializing ffmpeg: %s", ffMpegException.getMessage());
        }
        this.listener = listener;
    }

    public static BumpVideoGenerator getInstance(BumpVideoListener listener) {
        if (instance == null) {
            instance = new BumpVideoGenerator(listener);
        }
        return instance;
    }

    /**
     * The listener, when present, is told when the run ends. A
     * missing music file ends the run at once with status 2 and no video.
     */
    public synchronized void generateBumpVideo(String bumpDir, BumpImageIdStore bumpImageIdStore) {
        Timber.d("Bump image conversion started");
        if (listener != null) {
            BumpVideoGeneratorJobIntentService.isProcessing = true;
        }
        String source = PrenatalUtils.getBumpVideoPath(bumpDir);
        // bumpDir is joined to file names by plain concatenation here and for the frame pattern,
        // so it has to end with a path separator.
        String audioPath = bumpDir + "bump_bg_music.mp3";
        File audio = new File(audioPath);
        this.bumpDir = bumpDir;
        if (!audio.exists() || ffmpeg == null) {
            if (listener != null) {
                listener.onVideoCompleted();
            }
            Timber.d("Bump image onConversionCompleted");
            BumpImageStatusHolder.getInstance().setStatus(2);
            return;
        }
        // Must run before ffmpeg starts, because the input pattern bump%d.jpeg matches only the
        // renamed files.
        renameRealFrames(bumpImageIdStore);

        String output = source;
        String frames = bumpDir + "bump%d.jpeg";
        String audio1 = audio.getPath();
        // -framerate 1/1.5 shows each input image for 1.5 seconds and -r 30 writes the output at
        // 30 frames per second. -shortest stops at whichever of the images and the music ends
        // first, and -y overwrites an earlier video at the output path.
        String cmd = "ffmpeg -analyzeduration 1M -probesize 1M -y -framerate 1/1.5 -i " + frames + " -i " + audio1 + " -c:v libx264 -r 30 -pix_fmt yuv420p -c:a aac -shortest " + output;
        Timber.d("Bump cmd %s", cmd);
        // Returns without waiting; the outcome arrives through onConversionStarted,
        // onConversionCompleted or onError.
        ffmpeg.generateVideoAsync(cmd);
    }

    /**
     * Ids are handled in ascending key order. With existing files for ids 30, 10 and 20,
     * bump_real10 becomes bump0, bump_real20 becomes bump1 and bump_real30 becomes bump2.
     */
    public void renameRealFrames(BumpImageIdStore bumpImageIdStore) {
        SparseArray<String> imageUtcs = bumpImageIdStore.imageIds;
        int startOfBump = 0;
        ArrayList<Integer> indexList = new ArrayList<>();
        for (int i = 0; i < imageUtcs.size(); i++) {
            indexList.add(imageUtcs.keyAt(i));
        }
        Collections.sort(indexList);
        // Rename frames..
        for (int imageUtc : indexList) {
            String realName = "bump_real" + imageUtc + ".jpeg";
            final File realFile = new File(bumpDir, realName);
            if (realFile.exists() || realFile.length() > 0) {
                String personalizedName = "bump" + startOfBump + ".jpeg";
                final File personalizedFile = new File(bumpDir, personalizedName);
                if (realFile.renameTo(personalizedFile)) {
                    Timber.d("File renamed...from %s to %s ", realFile, personalizedFile);
                } else {
                    Timber.d("File not renamed...");
                    if (personalizedFile.exists()) {
                        personalizedFile.delete();
                    }
                    // Skipping without advancing keeps the numbering gap-free, which ffmpeg's
                    // numbered-sequence input needs in order to read past this point.
                    continue;
                }
                // Save imageId and index, so we can use it later when we restore frame names
                realIndexMap.put(startOfBump, imageUtc);
                // The index advances only after a successful rename.
                startOfBump += 1;

            }
        }
    }

    /**
     * Walks indices 0 to size-1, which are exactly the keys renameRealFrames wrote. Each bumpN
     * file is renamed back to bump_real plus its stored id, and a failed rename is only logged.
     */
    public void restoreFrameNames() {
        int size = realIndexMap.size();
        for (int i = 0; i < size; i++) {
            int imageId = realIndexMap.get(i);
            String personalizedName = "bump" + i + ".jpeg";
            final File personalizedFile = new File(bumpDir, personalizedName);
            if (personalizedFile.exists() || personalizedFile.length() > 0) {
                String realName = "bump_real" + imageId + ".jpeg";
                final File realFile = new File(bumpDir, realName);
                if (personalizedFile.renameTo(realFile)) {
                    Timber.d("File renamed...from %s to %s ", personalizedFile, realFile);
                } else {
                    Timber.d("File not renamed...");
                }
            }
        }
    }

    @Override
    public void onConversionCompleted(String path) {
        Timber.d("Bump video conversion completed");
        // Names are restored before the listener hears of the end, so the listener already sees
        // the original file names.
        restoreFrameNames();
        if (listener != null) {
            listener.onVideoCompleted();
        }
        Timber.d("Bump image onConversionCompleted");
        BumpImageStatusHolder.getInstance().setStatus(2);
    }

    @Override
    public void onConversionStarted() {
        Timber.d("Bump video conversion started");
        if (listener != null) {
            BumpVideoGeneratorJobIntentService.isProcessing = true;
        }
        BumpImageStatusHolder.getInstance().setStatus(1);
    }

    @Override
    public void onError(int exitCode) {
        Timber.d("Bump video conversion error");
        restoreFrameNames();
        if (listener != null) {
            listener.onVideoCompleted();
        }
        Timber.d("Bump image onError");
        BumpImageStatusHolder.getInstance().setStatus(2);
    }

    private BumpVideoGenerator() {}

    public interface BumpVideoListener {
        void onVideoCompleted();
    }
}
