package app.config;

import java.io.File;

/**
 * The app's own log file: HubbleApplication opens it in the private "logs" folder and starts
 * logcat, whose lines LogcatReader copies into the writer until ShutdownLogHook stops it.
 */
public class LogFileState {
    public static String fileName = "app.log";
    public static File logFile;
    public static CircularFileWriter writer;
    public static Process logcatProcess;
}
