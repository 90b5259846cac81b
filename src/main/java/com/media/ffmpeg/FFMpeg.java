/*
 * Wraps a native ffmpeg entry point. loadLibs loads the native libraries once per process, and
 * command strings built from fixed option templates are split on single spaces and passed to
 * native_ffmpeg as an argument vector. The async methods check their paths on the caller thread,
 * then run the work on a new thread and report the outcome through IFFMpegListener from that
 * worker thread. setConverting keeps a set of running worker threads so that isConverting is true
 * while any of them is active, and mThread points at the most recently started one. Image
 * watermarking is done in Java with Bitmap and Canvas rather than through ffmpeg.
 */
package com.media.ffmpeg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Log;

import com.jalbebex.android.app.HubbleApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import logging.AppLogger;

public class FFMpeg {

    public static final int TRANSCODE_EXCEPTION = -103;
    /**
     * TRANSCODE_STARTED and TRANSCODE_SUCCESS share the value 0, so a caller cannot tell them
     * apart by number; the negative values are early-return or failure codes.
     */
    public static final int TRANSCODE_STARTED = 0;
    public static final int TRANSCODE_INVALID_ARGUMENT = -3;
    public static final int TRANSCODE_INVALID_OUTPUT_FILE = -2;
    public static final int TRANSCODE_FAIL = -1;
    public static final int TRANSCODE_INPUT_FILE_NOT_PRESENT = -100;
    public static final int TRANSCODE_OUTPUT_FILE_NOT_SPECIFIED = -101;
    public static final int TRANSCODE_OUTPUT_FILE_PRESENT = -102;
    public static final int TRANSCODE_SUCCESS = 0;/* Successful */
    /**
     * convertAsync turns codec copy off for any input path containing this marker.
     */
    public static final String RECORDED_VIDEO = "_record";
    public static final String[] EXTENSIONS = { ".3gp", ".mp4", ".flv", ".sdp" };
    private static final String SPACE = " ";
    /**
     * Audio output is resampled to 16 kHz, two channels, 64 kbit/s.
     */
    private static final String AUDIO_PROPERTIES = "-ar 16000 -ac 2 -b:a 64k";
    private static final String FFMPEG_INPUT_COMMAND = "ffmpeg -i";
    /**
     * Adds the logo as a second input and overlays it 15 pixels in from the bottom-right corner of
     * the video; the leading and trailing spaces separate it from the neighbouring arguments.
     */
    private static final String FFMPEG_WATERMARK_LOGO = " -i %s -filter_complex overlay=x=(main_w-overlay_w-15):y=(main_h-overlay_h-15) ";
    private static final String FFMPEG_TRANSCODE_VIDEO_CODEC_COPY = "-vcodec copy";
    private static final String TAG = "FFMpeg";

    private static final String[] LIBS = {"yuv", "ffmpeg", "mediaplayer", "ffmpeg_jni"};
    /**
     * Static so the native libraries are loaded once for all instances; finalize clears it.
     */
    private static boolean sLoaded = false;
    private String mInternalLogoFilePath = null;
    private volatile boolean mConverting;
    /**
     * Changed only inside the synchronized setConverting; mConverting mirrors whether it is
     * non-empty.
     */
    private final Set<Thread> mActiveThreads = new HashSet<>();
    private boolean isRequiredCopyVideoCodec;
    private IFFMpegListener mListener;
    private Thread mThread;

    /**
     * Throws when loadLibs reports a failure, so a caller holding an instance has got past library
     * loading.
     */
    public FFMpeg() throws FFMpegException {
        if (!loadLibs()) {
            throw new FFMpegException(TRANSCODE_FAIL, "Couldn't load native libs");
        }

        mConverting = false;

    }

    /**
     * Picks one of four command layouts. For audio the result is "ffmpeg -i in.wav -ar 16000 -ac 2
     * -b:a 64k out.mp3". With copy and no logo it is "ffmpeg -i in.mp4 -vcodec copy out.mp4". With
     * a logo, -vcodec copy is left out even when requested, because ffmpeg cannot filter a stream
     * it copies. Paths must not contain spaces, since executeCommand splits the command on them.
     */
    private int convert(String inputPath, String outputPath, boolean copyVideoCodec, String logoPath, boolean isAudioConversion) {
        String command;
        String logOption = SPACE;
        if (logoPath != null) {
            logOption = String.format(Locale.ENGLISH, FFMPEG_WATERMARK_LOGO, logoPath);
        }
        if (isAudioConversion) {
            command = FFMPEG_INPUT_COMMAND + SPACE + inputPath + SPACE + AUDIO_PROPERTIES + SPACE + outputPath;
        } else if (copyVideoCodec && !logOption.equals(SPACE)) {
            command = FFMPEG_INPUT_COMMAND + SPACE + inputPath + logOption + outputPath;
        } else if (copyVideoCodec) {
            command = FFMPEG_INPUT_COMMAND + SPACE + inputPath + logOption + FFMPEG_TRANSCODE_VIDEO_CODEC_COPY + SPACE + outputPath;
        } else {
            command = FFMPEG_INPUT_COMMAND + SPACE + inputPath + logOption + outputPath;
        }
        AppLogger.logger.info("Convert File - %s", command);
        return executeCommand(command);
    }

    /**
     * Draws src onto a new bitmap of the same size and config, then places the watermark 15 pixels
     * from the right edge and 10 from the top. For example, a 1000-pixel source with a 200-pixel
     * logo puts the logo at x = 785. Returns null when either bitmap is null.
     */
    private Bitmap addImageWaterMark(Bitmap src, Bitmap watermark) {

        if (src == null || watermark == null) {
            return null;
        }

        int w = src.getWidth();
        int h = src.getHeight();

        int wmW = watermark.getWidth();

        Bitmap mutableBitmap = Bitmap.createBitmap(w, h, src.getConfig());

        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(src, 0, 0, null);

        // watermark goes to the top right corner
        w = w - 15;
        w = w - wmW;
        canvas.drawBitmap(watermark, w, 10, null);

        return mutableBitmap;
    }

    private int convertImage(String inputPath, String outputFile, String logoPath) {
        // If the source cannot be decoded this is null, and getWidth below throws a
        // NullPointerException that the thread in convertImageAsync reports as
        // TRANSCODE_EXCEPTION.
        Bitmap src1Bitmap = BitmapFactory.decodeFile(inputPath);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Narrower sources get a more downsampled logo. For example, an 800-pixel source uses
        // inSampleSize 3, which BitmapFactory rounds down to the power of two 2, halving the logo.
        if (src1Bitmap.getWidth() < 510) {
            options.inSampleSize = 5;
        } else if (src1Bitmap.getWidth() < 1020) {
            options.inSampleSize = 3;
        } else if (src1Bitmap.getWidth() < 2040) {
            options.inSampleSize = 2;
        } else {
            options.inSampleSize = 1;
        }

        Bitmap watermarkBitmap = BitmapFactory.decodeFile(logoPath, options);

        Bitmap waterMarkedBitmap = null;
        if (watermarkBitmap != null) {
            waterMarkedBitmap = addImageWaterMark(src1Bitmap, watermarkBitmap);
        }

        if (waterMarkedBitmap != null) {
            File outPutFile = new File(outputFile);

            try {
                FileOutputStream fos = new FileOutputStream(outPutFile);
                // The format is chosen by substring; for any other name the stream is opened and
                // closed with nothing written, and success is still returned.
                if (outputFile.contains(".png")) {
                    waterMarkedBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                } else if (outputFile.contains(".jpg")) {
                    waterMarkedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                }
                fos.close();
            } catch (FileNotFoundException e1) {
                AppLogger.logger.error(Log.getStackTraceString(e1));
                return TRANSCODE_INVALID_OUTPUT_FILE;
            } catch (IOException e) {
                AppLogger.logger.error("error found %s", Log.getStackTraceString(e));
                return TRANSCODE_INVALID_OUTPUT_FILE;
            }
        } else {
            // Reached when the logo could not be decoded or addImageWaterMark returned null.
            return TRANSCODE_FAIL;
        }
        // Reports success once the watermarked bitmap was written.
        return TRANSCODE_SUCCESS;
    }

    /**
     * Returns 0, equal to TRANSCODE_SUCCESS, for a null or empty command without calling native
     * code; otherwise returns native_ffmpeg's result.
     */
    private int executeCommand(String cmd) {
        int response = 0;

        if (cmd != null && !cmd.isEmpty()) {
            // Each space-separated token becomes one argv entry, the first being "ffmpeg"; two
            // spaces in a row would produce an empty token.
            String[] cmdArray = cmd.split(SPACE);
            response = native_ffmpeg(cmdArray.length, cmdArray);
        }

        return response;

    }

    private int generateVideo(String cmd) {
        return executeCommand(cmd);    }

    /**
     * Tries every library even after a failure and caches success only when all of them loaded, so
     * a later constructor retries after any failure.
     */
    private static boolean loadLibs() {

        if (sLoaded) {
            return true;
        }

        boolean noLoadErrors = true;
        for (int i = 0; i < LIBS.length; i++) {

            try {
                System.loadLibrary(LIBS[i]);
            } catch (UnsatisfiedLinkError e) {
                AppLogger.logger.info("Couldn't load lib: " + LIBS[i] + " - " + e.getMessage());
                noLoadErrors = false;
            }
        }

        sLoaded = noLoadErrors;

        return sLoaded;

    }

    /**
     * A new FFMpegUtils is created on each call.
     */
    public FFMpegUtils getUtils() {
        return new FFMpegUtils();
    }

    /**
     * Checks run in order: missing input, null output, existing output. Each returns its code
     * without starting a thread; otherwise a worker thread runs convert and TRANSCODE_STARTED is
     * returned at once.
     */
    public int convertAsync(final String inputPath, final String outPutPath, boolean copyVideoCodec, final boolean isAudioConversion) {
        if (inputPath == null || !(new File(inputPath).exists())) {

            return TRANSCODE_INPUT_FILE_NOT_PRESENT;
        }

        if (outPutPath == null) {
            return TRANSCODE_OUTPUT_FILE_NOT_SPECIFIED;
        }

        if ((new File(outPutPath)).exists()) {

            return TRANSCODE_OUTPUT_FILE_PRESENT;
        }
        String logoFilePath = HubbleApplication.getLogoFilePath();
        File logoFile = new File(logoFilePath);
        // The logo path is refreshed only for video; for audio the previous value is passed on,
        // but convert's audio branch ignores it.
        if (!isAudioConversion) {
            if (logoFile.exists()) {
                mInternalLogoFilePath = logoFilePath;
            } else {
                mInternalLogoFilePath = null;
            }
        }

        this.isRequiredCopyVideoCodec = copyVideoCodec;
        // for record video copy codec should be disabled.
        if (inputPath.contains(RECORDED_VIDEO)) {
            this.isRequiredCopyVideoCodec = false;
        }

        // Snapshots taken so that a later call changing these fields does not alter the command of
        // a thread already started.
        final boolean copyCodec = this.isRequiredCopyVideoCodec;
        final String logoPath = mInternalLogoFilePath;
        // mThread is replaced on each call, so waitOnEnd joins only the latest thread.
        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    // Marked before the listener is called, so isConverting is already true inside
                    // onConversionStarted.
                    setConverting(true);
                    if (mListener != null) {
                        mListener.onConversionStarted();
                    }

                    int response = convert(inputPath, outPutPath, copyCodec, logoPath, isAudioConversion);

                    // Cleared before the result callbacks, so a listener that starts another
                    // conversion from onConversionCompleted no longer sees this thread counted.
                    setConverting(false);
                    if (mListener != null) {

                        if (response == TRANSCODE_SUCCESS) {

                            mListener.onConversionCompleted(outPutPath);
                        } else {

                            mListener.onError(response);
                        }
                    }
                } catch (RuntimeException e) {
                    // An exception thrown by onConversionCompleted itself also lands here, so a
                    // listener can receive onError after a completion callback.
                    e.printStackTrace();
                    setConverting(false);
                    if (mListener != null) {
                        mListener.onError(TRANSCODE_EXCEPTION);
                    }
                }
            }
        };
        mThread.start();

        return TRANSCODE_STARTED;
    }

    /**
     * Same checks as convertAsync. When no logo file exists, the listener gets
     * onConversionCompleted with the input path synchronously on the caller thread; no thread is
     * started and mThread is left unchanged.
     */
    public int convertImageAsync(final String inputPath, final String outPutPath) {
        if (inputPath == null || !(new File(inputPath).exists())) {

            return TRANSCODE_INPUT_FILE_NOT_PRESENT;
        }

        if (outPutPath == null) {
            return TRANSCODE_OUTPUT_FILE_NOT_SPECIFIED;
        }

        if ((new File(outPutPath)).exists()) {

            return TRANSCODE_OUTPUT_FILE_PRESENT;
        }

        String logoFilePath = HubbleApplication.getLogoFilePath();
        File logoFile = new File(logoFilePath);

        if (logoFile.exists()) {
            mInternalLogoFilePath = logoFilePath;
        } else {
            mInternalLogoFilePath = null;
            if (mListener != null) {
                mListener.onConversionCompleted(inputPath);
            }
            return TRANSCODE_STARTED;
        }

        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    setConverting(true);
                    if (mListener != null) {
                        mListener.onConversionStarted();
                    }

                    // The local logoFilePath is passed rather than the field, so a later call
                    // cannot change it mid-run.
                    int response = convertImage(inputPath, outPutPath, logoFilePath);

                    setConverting(false);
                    if (mListener != null) {

                        if (response == TRANSCODE_SUCCESS) {

                            mListener.onConversionCompleted(outPutPath);
                        } else {

                            mListener.onError(response);
                        }
                    }
                } catch (RuntimeException e) {
                    AppLogger.logger.error(Log.getStackTraceString(e));
                    setConverting(false);
                    if (mListener != null) {
                        mListener.onError(TRANSCODE_EXCEPTION);
                    }
                }
            }
        };
        mThread.start();

        return TRANSCODE_STARTED;
    }

    @Override
    public void finalize() {
        // Clearing the static flag makes the next constructor run loadLibs again.
        sLoaded = false;
    }

    /**
     * Runs a caller-built command as is, with no path checks; completion is reported with an empty
     * output path.
     */
    public int generateVideoAsync(final String cmd) {

        mThread = new Thread() {
            @Override
            public void run() {
                try {
                    setConverting(true);
                    if (mListener != null) {
                        mListener.onConversionStarted();
                    }

                    int response = generateVideo(cmd);

                    setConverting(false);
                    if (mListener != null) {

                        if (response == TRANSCODE_SUCCESS) {

                            mListener.onConversionCompleted("");
                        } else {

                            mListener.onError(response);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    setConverting(false);
                    if (mListener != null) {
                        mListener.onError(TRANSCODE_EXCEPTION);
                    }
                }
            }
        };
        mThread.setName("VideoConversion");
        mThread.start();

        return TRANSCODE_STARTED;
    }

    public boolean isConverting() {

        // Reads the volatile flag without locking, so it reflects the last setConverting from any
        // thread.
        return mConverting;
    }

    private synchronized void setConverting(boolean running) {
        if (running) {
            mActiveThreads.add(Thread.currentThread());
        } else {
            mActiveThreads.remove(Thread.currentThread());
        }
        mConverting = !mActiveThreads.isEmpty();
    }

    public void setListener(IFFMpegListener listener) {

        mListener = listener;
    }

    public void waitOnEnd() throws InterruptedException {
        // Returns at once when no worker thread has been started yet.
        if (mThread == null) {
            return;
        }

        mThread.join();
    }

    /*
     * native ffmpeg calls are routed to this method, private so that it can't be called from outside.
     */
    private native int native_ffmpeg(int argc, String[] argv);

    /**
     * Callbacks are invoked on the worker thread, except in convertImageAsync's no-logo path,
     * which calls onConversionCompleted on the caller's thread.
     */
    public interface IFFMpegListener {

        void onConversionStarted();

        void onConversionCompleted(String outputPath);

        void onError(int retval);
    }
}
