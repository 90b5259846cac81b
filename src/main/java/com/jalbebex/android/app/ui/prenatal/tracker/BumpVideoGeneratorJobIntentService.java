/*
 * Takes lists of BumpData from incoming work, keeps the latest image for each week as a JPEG in
 * private storage, and then builds a bump video from the stored images. Lists wait in a static
 * queue, and the static isProcessing flag lets only one list be processed at a time. A run ends
 * through the video listener, or directly when nothing needs downloading or every download failed
 * with no stored ids. processBumpImages downloads changed weeks with Glide, deletes files for
 * weeks no longer present and keeps BumpImageIdStore in step. It sets the shared status holder to
 * 1 while working and to 2 when a run ends without building a video. Once every download has
 * settled, generateVideo saves the id store and builds the video, first fetching the background
 * music if it is absent.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalbebex.android.app.service.FlavourJobIntentService;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.prenatal.BumpData;
import com.jalbebex.sdk.model.restapi.HubbleService;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import javax.inject.Inject;

import app.securestore.PlainPreferences;
import app.prenatal.MotherProfile;
import prenatal.tracker.BumpImageIdStore;
import prenatal.tracker.BumpImageStatusHolder;
import timber.log.Timber;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import dagger.android.AndroidInjection;

public class BumpVideoGeneratorJobIntentService extends FlavourJobIntentService {


    @Inject
    public MotherProfile motherProfile;

    @Inject
    public BumpImageIdStore imageIdStore;

    @Inject
    public PlainPreferences preferences;

    @Inject
    public Application application;

    @Inject
    public HubbleService hubbleService;

    /**
     * Counts Glide loads still outstanding in the current run; the callback that brings it to 0
     * triggers video generation or ends the run.
     */
    public int pendingDownloads = 0;

    public RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Static, so queued lists and the busy flag are shared by every instance of the service in the
     * process.
     */
    public static Queue<ArrayList<BumpData>> pendingRequests = new LinkedList<>();
    public static boolean isProcessing = false;

    @Override
    public void onHandleWork(@NonNull Intent intent) {

        // Work is done only when injection supplied the profile, preferences and id store;
        // otherwise the intent is only logged and dropped.
        if (motherProfile != null && preferences != null && imageIdStore != null) {

            Bundle bundle = intent.getExtras();
            Serializable serializable = bundle.getSerializable("bump_image_list");
            if (serializable != null) {
                @SuppressWarnings("unchecked")
                ArrayList<BumpData> bumpDataArrayList = (ArrayList<BumpData>) serializable;
                pendingRequests.add(bumpDataArrayList);
                Timber.d("Bump image added to queue %d", pendingRequests.size());

                // While a run is active the list just waits; the code that ends the current run
                // polls the queue again.
                if (!isProcessing) {
                    Timber.d("Bump image queue processing in handle work");
                    processBumpImages(pendingRequests.poll());
                }
            }

            Timber.d("profileId %s", motherProfile.doctorName);
            Timber.d("profileId %s", preferences.prefs.getBoolean("is_bump_video_update", false));

        } else {
            Timber.d("profileId is null");
        }
    }

    /**
     * Synchronized on the instance, so a recursive call that starts the next queued list runs
     * under the same lock on the same thread.
     */
    public final synchronized void processBumpImages(ArrayList<BumpData> bumpDataArrayList) {

        isProcessing = true;
        ArrayList<BumpData> bumpDownloadList = new ArrayList<>();
        SparseArray<String> imageIds = imageIdStore.imageIds;
        // Only weeks with at least one detail entry count. The last entry's id is compared
        // case-insensitively with the stored id. For example, stored "a" against incoming "b" is
        // downloaded, stored "a" against "A" is skipped, and a week with no stored id is
        // downloaded.
        for (BumpData bumpData : bumpDataArrayList) {
            if (bumpData.getBumpDetailData().size() > 0) {
                String imageId = imageIds.get(bumpData.getWeekTag());
                if (imageId != null) {
                    int index = bumpData.getBumpDetailData().size();
                    if (!imageId.equalsIgnoreCase(bumpData.getBumpDetailData().get(index - 1).getImageId().toString())) {
                        Timber.d("Bump image present new imageID");
                        bumpDownloadList.add(bumpData);
                    }
                } else {
                    Timber.d("Bump image is not present new imageID");
                    bumpDownloadList.add(bumpData);
                }
            }
        }

        // Second pass: any stored week whose tag is missing from the incoming non-empty weeks
        // loses both its JPEG file and its id.
        boolean clearResources = false;
        // Walk backwards so removing an entry does not shift the ones still to be checked
        for (int i = imageIds.size() - 1; i >= 0; i--) {
            int key = imageIds.keyAt(i);
            boolean found = false;
            for (BumpData bumpData : bumpDataArrayList) {
                if (bumpData.getBumpDetailData().size() > 0) {
                    if (bumpData.getWeekTag() == key) {
                        Timber.d("Bump image present");
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                Timber.d("Bump image delete");
                deleteBumpImageFile(String.valueOf(key));
                imageIds.remove(key);
                clearResources = true;
            }
        }

        // The store is saved here only after deletions; ids added by downloads are saved later by
        // generateVideo.
        if (clearResources) {
            Timber.d("Bump image save back");
            imageIdStore.save(imageIdStore);
        }

        Timber.d("Bump image update %s", clearResources);
        if (bumpDownloadList.size() > 0) {

            BumpImageStatusHolder.getInstance().setStatus(1);
            // The count is set before any load starts, so the first callback to arrive cannot
            // reach 0 early.
            pendingDownloads = bumpDownloadList.size();
            for (BumpData bumpData : bumpDownloadList) {
                int index = bumpData.getBumpDetailData().size();
                RequestBuilder<Bitmap> bitmapRequest = Glide.with(application).asBitmap();
                String imageUri = bumpData.getBumpDetailData().get(index - 1).getImagePath();
                bitmapRequest = bitmapRequest.load(imageUri);

                // Loads the last detail entry's image as a bitmap sized for a 600 by 600 target.
                bitmapRequest.apply(options).into(new CustomTarget<Bitmap>(600, 600) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        Timber.d("Bump Image download fail %d", pendingDownloads);
                        // A failure still counts as settled. If it was the last one, the video is
                        // built from whatever ids are stored. With none stored, the run ends and
                        // the next queued list starts.
                        if (decrementPendingDownloads() == 0) {
                            SparseArray<String> imageIds = imageIdStore.imageIds;
                            if (imageIds != null && imageIds.size() > 0) {
                                generateVideo(BumpVideoGeneratorJobIntentService.this);
                            } else {
                                isProcessing = false;
                                BumpImageStatusHolder.getInstance().setStatus(2);
                                if (!pendingRequests.isEmpty()) {
                                    processBumpImages(pendingRequests.poll());
                                }
                            }
                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Timber.d("Bump Image download success");
                        String weekTag = String.valueOf(bumpData.getWeekTag());
                        ContextWrapper cw = new ContextWrapper(application);
                        String profileId = motherProfile.doctorName;
                        boolean stored = true;
                        // With a null profile id no file is written, yet stored stays true, so the
                        // id is still recorded.
                        if (profileId != null) {
                            File directory = cw.getDir(profileId.substring(0, 6), MODE_PRIVATE);
                            // Week 12 gives bump_real12.jpeg inside the directory named by the
                            // first six characters of the profile id.
                            File mypath = new File(directory, "bump_real" + weekTag + ".jpeg");
                            Timber.d("Bump path %s", mypath);
                            FileOutputStream fos = null;
                            try {
                                fos = new FileOutputStream(mypath);
                                // Written at JPEG quality 100. compress returns false when
                                // encoding or writing fails, which keeps the id from being
                                // recorded.
                                stored = resource.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            } catch (Exception e) {
                                stored = false;
                                e.printStackTrace();
                            } finally {
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Recording the id marks this week as current, so later requests skip it.
                        // This is skipped when the file write above fails.
                        if (stored) {
                            imageIdStore.imageIds.put(bumpData.getWeekTag(), bumpData.getBumpDetailData().get(index - 1).getImageId().toString());
                        }

                        int remaining = decrementPendingDownloads();
                        Timber.d("Bump image download Complete %d", remaining);
                        // The last load to settle triggers generation, whether the earlier loads
                        // succeeded or failed.
                        if (remaining == 0) {
                            generateVideo(BumpVideoGeneratorJobIntentService.this);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        } else if (clearResources) {
            BumpImageStatusHolder.getInstance().setStatus(1);
            Timber.d("Bump image save back");
            Timber.d("Bump image only delete generate new video");
            File videoParentPath = PrenatalUtils.getBumpDir(motherProfile.doctorName, application.getApplicationContext());
            if (!bumpAudioExists(videoParentPath)) {
                String bumpAudioPath = videoParentPath + File.separator;
                BumpImageIdStore imageIdStore = this.imageIdStore;
                if (bumpAudioPath != null) {
                    hubbleService.downloadAudioFromS3("https://cdn.example/audio/bump_bg_music.mp3").enqueue(new BumpAudioDownloadCallback(this, bumpAudioPath, imageIdStore));
                }

            } else {
                BumpVideoGenerator.getInstance(this.listener).generateBumpVideo(videoParentPath + File.separator, this.imageIdStore);
            }
        } else {
            // Nothing changed, so the run ends here and the next queued list, if any, is started
            // at once.
            isProcessing = false;
            BumpImageStatusHolder.getInstance().setStatus(2);
            if (!pendingRequests.isEmpty()) {
                Timber.d("Bump image processing pending request else if");
                processBumpImages(pendingRequests.poll());
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate, so the injected fields are set before any work
        // is handled.
        AndroidInjection.inject(this);
        super.onCreate();
    }

    /**
     * Saves the id store so ids recorded by the download callbacks persist. It then hands the bump
     * directory path to BumpAudioDownloadCallback when the music file is missing, or calls
     * BumpVideoGenerator directly with the service's listener.
     */
    public static void generateVideo(BumpVideoGeneratorJobIntentService service) {
        BumpImageIdStore imageIdStore = service.imageIdStore;
        imageIdStore.save(imageIdStore);
        File videoParentPath = PrenatalUtils.getBumpDir(service.motherProfile.doctorName, service.application.getApplicationContext());
        if (!service.bumpAudioExists(videoParentPath)) {
            String bumpAudioPath = videoParentPath + File.separator;
            BumpImageIdStore imageIdStore2 = service.imageIdStore;
            if (bumpAudioPath != null) {
                service.hubbleService.downloadAudioFromS3("https://cdn.example/audio/bump_bg_music.mp3").enqueue(new BumpAudioDownloadCallback(service, bumpAudioPath, imageIdStore2));
            }
        } else {
            BumpVideoGenerator.getInstance(service.listener).generateBumpVideo(videoParentPath + File.separator, service.imageIdStore);
        }
        Timber.d("Bump All image download Complete");
        Timber.d("Bump only delete generate new video");
    }

    /**
     * Looks for bump_bg_music.mp3 directly inside the given bump directory.
     */
    public final boolean bumpAudioExists(File file) {
        return new File(file + File.separator + "bump_bg_music.mp3").exists();
    }

    /**
     * Synchronized so the decrement and the read of the new count happen under one lock.
     */
    private synchronized int decrementPendingDownloads() {
        pendingDownloads--;
        return pendingDownloads;
    }

    /**
     * When a video finishes, the busy flag is cleared and the next queued list is processed. The
     * status holder is not changed here.
     */
    public BumpVideoGenerator.BumpVideoListener listener = new BumpVideoGenerator.BumpVideoListener() {
        @Override
        public void onVideoCompleted() {
            isProcessing = false;
            Timber.d("Bump image result code: video completed");
            if (!pendingRequests.isEmpty()) {
                Timber.d("Bump image processing pending request");
                processBumpImages(pendingRequests.poll());
            }
        }
    };

    /**
     * Uses the same directory and bump_real<week>.jpeg naming as the download write, so week 12
     * removes bump_real12.jpeg. A missing file is ignored.
     */
    public final void deleteBumpImageFile(String weekTag) {
        ContextWrapper cw = new ContextWrapper(application);
        File directory = cw.getDir(motherProfile.doctorName.substring(0, 6), MODE_PRIVATE);
        File mypath = new File(directory, "bump_real" + weekTag + ".jpeg");
        if (mypath.exists()) {
            mypath.delete();
        }
    }
}
