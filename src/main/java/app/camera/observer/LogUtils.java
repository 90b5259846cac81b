/*
 * Writes a formatted message to the given log writer and returns a new StringBuilder seeded with
 * content.
 */
package app.camera.observer;

import logging.AppLogger;

public final class LogUtils {
    public static StringBuilder logAndBuild(AppLogger.LogWriter logWriter, String format, Object[] args, String content) {
        logWriter.log(format, args);
        return new StringBuilder().append(content);
    }
}
