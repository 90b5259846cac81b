package app.config;

/**
 * Run when the process shuts down: stops the logcat process that feeds the log file.
 */
public class ShutdownLogHook implements Runnable {

    @Override
    public void run() {
        Process process = LogFileState.logcatProcess;
        if (process != null) {
            process.destroy();
            LogFileState.logcatProcess = null;
        }
    }
}
