package com.media.ffmpeg;

/**
 * The ffmpeg library's helper calls, as FFMpeg.getUtils hands them out; nothing in the app calls
 * one, so it declares none.
 */
public class FFMpegUtils {
}
