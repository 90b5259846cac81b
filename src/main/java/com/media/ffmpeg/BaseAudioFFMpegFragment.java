/*
 * Converts a batch of files one at a time. Each .wav entry becomes an .mp3 through FFMpeg, other
 * entries pass through unchanged, and the .wav sources whose .mp3 exists are then deleted.
 * convertFile seeds the batch and starts the first item. FFMpeg reports each finished conversion
 * through the listener callbacks, and each callback advances the shared counters and calls
 * shareFile, which either starts the next item or ends the batch. Subclasses supply
 * showProgressView, which is shown while a conversion runs and hidden when the batch ends.
 */
package com.media.ffmpeg;

import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.event.MediaConversionEvent;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;

/**
 * This base class supposed to convert wav files to mp3 and delete old wav after share it.
 */
public abstract class BaseAudioFFMpegFragment extends Fragment implements FFMpeg.IFFMpegListener {

    private static final String TAG = "BaseAudioFFMpegFragment";

    private FFMpeg mFFMpeg;

    /**
     * numberOfSharedFile is the batch size, numberOfConvertFile counts items finished in any way
     * (converted, passed through or failed), and mSharedFileConvertCount is the index of the next
     * item to start; the batch is done when the first two are equal.
     */
    private int numberOfSharedFile = 0;
    private int numberOfConvertFile = 0;
    private int mSharedFileConvertCount = 0;


    /**
     * mShareFileList holds the input batch; mConvertFileList collects output paths, the .mp3 for
     * converted files and the original path for passed-through ones.
     */
    public ArrayList<String> mShareFileList;
    public ArrayList<String> mConvertFileList;


    @Override
    public void onConversionStarted() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the native libraries fail to load, mFFMpeg stays null and every .wav is then
            // counted as finished without being converted.
            mFFMpeg = new FFMpeg();
            mFFMpeg.setListener(this);
        } catch (FFMpegException e) {
            Log.e(TAG, "Error when initializing ffmpeg: " + e.getMessage());
        }

        mShareFileList = new ArrayList<>();
        mConvertFileList = new ArrayList<>();
    }

    public abstract void showProgressView(boolean isShow);


    /**
     * Advances the batch after each item finishes, possibly on FFMpeg's worker thread, which is
     * why the window flags are changed through runOnUiThread. Example with [a.wav, b.txt]: a.wav
     * starts converting; its completion makes the count 1 of 2, so b.txt is passed through
     * synchronously, the count reaches 2 and the recursive call ends the batch.
     */
    private void shareFile() {
        if (isAdded()) {
            if (getActivity() != null && getActivity().getWindow() != null) {
                // Keeps the screen on while the batch is in progress.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && getActivity().getWindow() != null) {
                            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        }
                    }
                });
            }

            if (numberOfConvertFile == numberOfSharedFile) {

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

                // Captured before the thread starts so that a later convertFile, which replaces
                // mConvertFileList with a new list, does not change the list being cleaned up.
                final ArrayList<String> convertedFiles = mConvertFileList;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        deleteFileAfterConversion(convertedFiles);
                    }
                }).start();
                showProgressView(false);
            } else if (numberOfConvertFile < numberOfSharedFile) {
                // When the item was handled without starting an async conversion, recurse at once
                // to move on; otherwise a listener callback calls shareFile later.
                boolean isConverting = conversionFile();
                if (!isConverting) {
                    shareFile();
                }
            }

        } else {
            // When the fragment is no longer attached the batch stops here, and the .wav files for
            // outputs gathered so far are deleted.
            deleteFileAfterConversion();
        }
    }


    /**
     * Function to convert .wav to .mp3
     *
     * @return true convert is happening else false
     */
    private boolean conversionFile() {
        boolean isConvert = false;

        if (mShareFileList != null && mSharedFileConvertCount < mShareFileList.size()) {
            String file = mShareFileList.get(mSharedFileConvertCount);
            // The index advances before converting, so a recursive shareFile never picks the same
            // item twice.
            mSharedFileConvertCount++;
            boolean copyVideoCodec = false;
            String mp3File;
            // Only paths containing ".wav" are converted; replace swaps every occurrence, e.g.
            // /rec/a.wav becomes /rec/a.mp3.
            if (file.contains(".wav")) {
                mp3File = file.replace(".wav", ".mp3");
                if (mFFMpeg != null) {
                    try {
                        File saleForMp3File = new File(mp3File);
                        // A stale .mp3 is removed first, because convertAsync refuses to run when
                        // its output already exists.
                        if (saleForMp3File.exists()) {
                            saleForMp3File.delete();
                        }
                        int result = mFFMpeg.convertAsync(file, mp3File, copyVideoCodec, true);
                        if (result == FFMpeg.TRANSCODE_STARTED) {
                            isConvert = true;
                            mConvertFileList.add(mp3File);
                            showProgressView(true);
                        } else if (FFMpeg.TRANSCODE_OUTPUT_FILE_PRESENT == result) {
                            mConvertFileList.add(mp3File);
                            numberOfConvertFile++;
                        } else {
                            // Any other early-return code (missing input, no output path) counts
                            // the item as finished with no output.
                            numberOfConvertFile++;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Exception " + Log.getStackTraceString(e));
                        numberOfConvertFile++;
                    }
                } else {
                    numberOfConvertFile++;
                }
            } else {
                mConvertFileList.add(file);
                numberOfConvertFile++;
            }
        }
        return isConvert;
    }


    /**
     * Starts a new batch and stores the caller's list itself rather than a copy. A null or empty
     * list only resets both lists and leaves the counters as they were.
     */
    public void convertFile(ArrayList<String> shareFileList) {
        mConvertFileList = new ArrayList<>();
        mShareFileList = new ArrayList<>();
        if (shareFileList != null && shareFileList.size() > 0) {
            numberOfSharedFile = shareFileList.size();
            mShareFileList = shareFileList;
            mSharedFileConvertCount = 0;
            numberOfConvertFile = 0;
            boolean isConverting = conversionFile();
            if (!isConverting) {
                shareFile();
            }
        }
    }


    public void deleteFileAfterConversion() {
        deleteFileAfterConversion(mConvertFileList);
    }

    /**
     * Deletes the matching .wav for each listed path that exists and contains ".mp3", so only
     * sources with an existing .mp3 are removed and passed-through entries are skipped.
     */
    private void deleteFileAfterConversion(ArrayList<String> convertFileList) {
        if (convertFileList != null && convertFileList.size() > 0)
            for (String mp3File : convertFileList) {
                File file = new File(mp3File);
                if (file.exists() && mp3File.contains(".mp3")) {
                    String wavFile = mp3File.replace(".mp3", ".wav");
                    File wavFileObj = new File(wavFile);
                    if (wavFileObj.exists()) {
                        wavFileObj.delete();
                    }
                }
            }

    }

    @Subscribe
    public void onEventMainThread(MediaConversionEvent deviceEvent2) {

    }

    @Override
    public void onConversionCompleted(String outputPath) {
        // The output path is not used; only the count decides when the batch is done.
        numberOfConvertFile++;
        shareFile();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the pair stays balanced across restarts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onError(int errorCode) {
        // A failed conversion still counts as finished so the batch can reach its end.
        numberOfConvertFile++;
        shareFile();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
