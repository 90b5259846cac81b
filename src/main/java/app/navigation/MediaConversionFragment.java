/*
 * Converts a queue of local media files, one at a time, into watermark-ready copies through an
 * asynchronous FFMpeg listener, then shares the results in one send intent. startConversion fills
 * the queue and calls conversionFile. Every started, skipped or failed item raises completedCount
 * and passes through shareFile, which starts the next item until completedCount equals totalCount.
 * Then the existing result files become FileProvider URIs for sharing, and a background thread
 * deletes each source whose output exists and reports each pair to onFileConverted. onCreate must
 * run first, since it creates the lists, the dialog and the converter.
 */
package app.navigation;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.event.MediaConversionEvent;

import com.jalbebex.care.R;
import com.media.ffmpeg.FFMpeg;
import com.media.ffmpeg.FFMpegException;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;

/**
 * A Fragment to convert specific media (videos, images)
 * from phone to a compatible format (for watermark) and
 * share content via Intent
 *
 */
public abstract class MediaConversionFragment extends BaseFragment implements FFMpeg.IFFMpegListener {
    public static final String TAG = MediaConversionFragment.class.getSimpleName();
    /**
     * Stays null if construction fails in onCreate. Each convertible item is then counted as done
     * without being converted or shared.
     */
    public FFMpeg ffmpeg;

    //number of items to be shared
    public int totalCount = 0;
    //number of processed items
    public int completedCount = 0;

    /**
     * Index of the next unread entry in inputPaths. conversionFile advances it before trying, so a
     * failed item is never retried.
     */
    public int nextIndex = 0;
    /**
     * The queue for the current run, refilled by startConversion from the caller's list.
     */
    public ArrayList<String> inputPaths;
    /**
     * The files to share: outputs of started conversions plus inputs passed through unchanged.
     * shareFile keeps only those that exist on disk.
     */
    public ArrayList<String> convertedPaths;
    /**
     * Inputs whose conversion started or was reported as already running. These are the candidates
     * for deletion after sharing.
     */
    public ArrayList<String> sourcePaths;
    /**
     * Output path for each entry of sourcePaths, at the same index.
     */
    private final ArrayList<String> sourceOutputs = new ArrayList<>();

    /**
     * Created once in onCreate and reused each time progress is shown.
     */
    public Dialog progressDialog;

    /**
     * Method to convert the next queued file to a watermarked format;
     * completion is reported via
     * onConversionCompleted
     *
     * or:
     * onError
     *
     * @return true if an asynchronous conversion was started
     */
    public final boolean conversionFile() {

        // Returns false for a missing or used-up queue, so the callers fall through to shareFile.
        if (inputPaths == null || nextIndex >= inputPaths.size()) {
            return false;
        }
        final String inputFile = inputPaths.get(nextIndex++);
        String outFile = null;
        try {
            // Only video names carrying "_p" are converted, each to an "_w.mp4" output. Example:
            // "clip_p.flv" becomes "clip_w.mp4". Other videos fall through to the pass-through
            // branch.
            if (isVideoFile(inputFile) && inputFile != null && (inputFile.contains("_p.mp4") || inputFile.contains("_p.flv"))) {
                //do conversion mp4 and flv videos
                if (inputFile != null) {
                    if (inputFile.contains(".flv")) {
                        outFile = inputFile.replace("_p.flv", "_w.mp4");
                    } else if (inputFile.contains(".mp4")) {
                        outFile = inputFile.replace("_p.mp4", "_w.mp4");
                    }
                }
                if (ffmpeg == null) {
                    completedCount++;
                    return false;
                }
                // A return of zero is taken to mean the job started, and its callback will count
                // it later. Any other code is counted here instead.
                final int rc = ffmpeg.convertAsync(inputFile, outFile, true, false);
                if (rc != 0) {
                    // -102: a conversion is already running
                    if (-102 == rc) {
                        // The output is still queued for sharing and the source for deletion. Both
                        // later steps check that the output file exists before using it.
                        convertedPaths.add(outFile);
                        sourcePaths.add(inputFile);
                        sourceOutputs.add(outFile);
                        completedCount++;
                        return false;
                    }
                    completedCount++;
                    return false;
                }
                convertedPaths.add(outFile);
                sourcePaths.add(inputFile);
                sourceOutputs.add(outFile);
                // Progress is shown for every started video, even a single one.
                showProgressView(true);

            } else if (inputFile != null && (inputFile.contains(".jpg") || inputFile.contains(".png"))  && (inputFile != null && (!inputFile.contains("_w.jpg") && !inputFile.contains("_w.png")))) {
                //do conversion jpg and png images
                if (inputFile != null) {
                    // Example: "pic.jpg" becomes "pic_w.jpg". The earlier check skips names
                    // already holding "_w.jpg" or "_w.png".
                    if (inputFile.contains(".jpg")) {
                        outFile = inputFile.replace(".jpg", "_w.jpg");
                    } else if (inputFile.contains(".png")) {
                        outFile = inputFile.replace(".png", "_w.png");
                    }
                }
                if (ffmpeg == null) {
                    completedCount++;
                    return false;
                }
                final int rc = ffmpeg.convertImageAsync(inputFile, outFile);
                if (rc != 0) {
                    // -102: a conversion is already running
                    if (-102 == rc) {
                        convertedPaths.add(outFile);
                        sourcePaths.add(inputFile);
                        sourceOutputs.add(outFile);
                        completedCount++;
                        return false;
                    }
                    completedCount++;
                    return false;
                }
                convertedPaths.add(outFile);
                sourcePaths.add(inputFile);
                sourceOutputs.add(outFile);
                // A single image converts without a progress dialog.
                if (totalCount > 1) {
                    showProgressView(true);
                }
            } else {
                // Anything else, such as an already watermarked image or a video without "_p", is
                // shared unchanged and counted at once.
                if (inputFile != null) {
                    convertedPaths.add(inputFile);
                }
                completedCount++;
                return false;
            }

        } catch (Exception e)

        {
            // Counting the item on any exception keeps completedCount able to reach totalCount.
            Log.e(TAG, "Exception " + Log.getStackTraceString(e));
            completedCount++;
            return false;
        }
        // True means a listener callback, not the caller, will move the queue on.
        return true;
    }

    /**
     * Method to start share media
     *
     * @param paths array of source file paths
     */
    public void startConversion(ArrayList<String> paths) {
        // Clearing all four lists drops leftovers from a previous run. Null or empty paths leave
        // the counters as they were and start nothing. Example: with three paths, totalCount is 3.
        // If the first item is skipped, shareFile sees 1 of 3 and starts the next item.
        convertedPaths.clear();
        inputPaths.clear();
        sourcePaths.clear();
        sourceOutputs.clear();
        if (paths != null && paths.size() > 0) {
            totalCount = paths.size();
            inputPaths.addAll(paths);
            nextIndex = 0;
            completedCount = 0;
            if (!conversionFile()) {
                shareFile();
            }
        }
    }

    /**
     * callback from FFmpeg when a conversion starts
     */
    @Override
    public void onConversionStarted() {
    }


    /**
     * FFmpeg conversion completed
     */
    @Override
    public void onConversionCompleted(String path) {
        // Counts the finished item, then shareFile either shares everything or starts the next
        // queued file.
        completedCount++;
        shareFile();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /*
     *  FFmpeg conversion failed
     */
    @Override
    public void onError(int i) {
        // A failed item is counted like a finished one. Its output path stays queued, but the
        // existence checks drop it if no file was written.
        completedCount++;
        shareFile();
    }

    public void showProgressView(boolean show) {
        if (show) {
            // The layout is set again on each show. Hiding cancels the dialog only if it is
            // showing.
            progressDialog.setContentView(R.layout.horizontal_progress_dialog);
            TextView progressText = progressDialog.findViewById(R.id.progress_text);
            progressText.setText(getString(R.string.please_wait));
            progressDialog.setCancelable(true);
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.cancel();
            }
        }

    }

    /*
     * Override Required Methods
     */
    public abstract void onFileConverted(String oldPath, String newPath);

    /**
     * Each existing source whose output exists is deleted. Only a successful delete is reported
     * to onFileConverted, paired with the output recorded for that source.
     */
    public void deleteSourceFiles(boolean refresh) {
        // sourceOutputs is read by a running index, which relies on conversionFile always
        // appending to both lists together.
        if (sourcePaths != null && sourcePaths.size() > 0) {
            int index = 0;
            for (String s : sourcePaths) {
                File tempfile = new File(s);
                String outPath = sourceOutputs.get(index++);
                if (tempfile.exists() && outPath != null && new File(outPath).exists()) {
                    if (tempfile.delete()) {
                        onFileConverted(s, outPath);
                    }
                }
            }
            // Clearing both lists means a second call finds nothing more to delete.
            sourcePaths.clear();
            sourceOutputs.clear();
        }
    }


    public final void shareFile() {
        if (!isAdded()) {  //fragment not attached, so clean up items
            // When detached, nothing is shared, but sources whose outputs exist are still deleted.
            deleteSourceFiles(true);
            return;
        }

        // The screen is kept on while processing runs; the flag is cleared once every queued
        // file has been counted.
        if (getActivity() != null && getActivity().getWindow() != null) {
            // Posting to the UI thread lets shareFile be called from any thread. The activity is
            // checked again inside, since it may be gone by the time the task runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null && getActivity().getWindow() != null) {
                        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            });

        }

        // Example: with totalCount 2, the first callback leaves completedCount at 1 and takes the
        // else branch. The second raises it to 2 and triggers sharing.
        if (completedCount == totalCount) {
            if (convertedPaths != null && convertedPaths.size() > 0) {
                final ArrayList<Uri> outputUris = new ArrayList<>();
                File tempfile = null;
                boolean isVideo = false;
                // One video among the files types the whole share as video. Missing files, and a
                // null context, skip an item.
                for (String s : convertedPaths) {
                    tempfile = new File(s);
                    if (tempfile.exists()) {
                        if (isVideoFile(s)) {
                            isVideo = true;
                        }
                        if (getContext() != null) {
                            // The authority must match a FileProvider declared in the app
                            // manifest, or getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(getContext().getApplicationContext(), "com.jalbebex.care.fileprovider", tempfile);
                            outputUris.add(uri);
                        }

                    }
                }
                //Note launch via Intent
                if (outputUris.size() > 0) {
                    final Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND_MULTIPLE);
                    share.setType(isVideo ? "video/*" : "image/*");
                    // The read grant lets the receiving app open the content URIs.
                    share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putParcelableArrayListExtra(Intent.EXTRA_STREAM, outputUris);
                    if (getActivity() != null) {
                        if (isVideo) {
                            // Video and image shares use different request codes, so the
                            // activity's result handler can tell them apart.
                            getActivity().startActivityForResult(share, 1018);
                        } else {
                            getActivity().startActivityForResult(share, 1017);
                        }
                    }
                    if (getActivity() != null && getActivity().getWindow() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getActivity() != null && getActivity().getWindow() != null) {
                                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                                }
                            }
                        });
                    }
                    //delete source files
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs only when at least one URI was shared, and only after the share
                            // intent was launched.
                            deleteSourceFiles(false);
                        }
                    }).start();
                }

            }
            // The progress dialog is hidden and the screen flag cleared whether or not anything
            // was shared.
            showProgressView(false);
            if (getActivity() != null && getActivity().getWindow() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && getActivity().getWindow() != null) {
                            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                });
            }

        } else if (completedCount < totalCount) {
            // If the next item cannot start, shareFile calls itself again. A run of skipped items
            // adds one stack frame per item.
            if (!conversionFile()) {
                shareFile();
            }
        }
    }

    /**
     * Matches the extension text anywhere in the path, not only at the end.
     */
    public final boolean isVideoFile(String path) {
        return (path != null && (path.contains(".mp4") || path.contains(".flv")));
    }

    /**
     * EventBus throws on register for a class with no subscriber method, so this handler keeps the
     * registration in onCreate valid.
     */
    @Subscribe
    public void onEventMainThread(MediaConversionEvent response) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // On FFMpegException the converter stays null, and the rest of setup continues.
            ffmpeg = new FFMpeg();
            ffmpeg.setListener(this);
        } catch (FFMpegException e) {
            Log.e(TAG, "Error when initializing ffmpeg: " + e.getMessage());
        }

        // The lists exist only from here on, so startConversion must not be called before
        // onCreate.
        inputPaths = new ArrayList<>();
        convertedPaths = new ArrayList<>();
        sourcePaths = new ArrayList<>();
        progressDialog = new Dialog(requireContext());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
