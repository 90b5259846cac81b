/*
 * Reads logcat's output line by line until the stream ends. readLine strips the newline, so one is
 * added back before the line is written to the writer as UTF-8 bytes. Returns at once when no
 * logcat process is stored.
 */
package app.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Copies each line of the logcat process into the log file's circular writer, until logcat ends.
 */
public class LogcatReader implements Runnable {

    @Override
    public void run() {
        Process process = LogFileState.logcatProcess;
        if (process == null) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The writer is read again for each line, so a writer set or cleared meanwhile
                // applies from the next line; lines that arrive while it is null are dropped.
                CircularFileWriter writer = LogFileState.writer;
                if (writer != null) {
                    byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
                    writer.write(bytes, 0, bytes.length);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
