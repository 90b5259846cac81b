package com.media.ffmpeg;

/**
 * Thrown by the ffmpeg wrappers; carries one of the FFMpeg TRANSCODE_ codes.
 */
public class FFMpegException extends Exception {
    public final int code;

    public FFMpegException(int code, String message) {
        super(message);
        this.code = code;
    }
}
