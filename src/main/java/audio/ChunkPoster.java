/*
 * Runs on the main thread for each chunk; run only requires the recorder's listener to be
 * non-null.
 */
package audio;

import java.util.Objects;

public class ChunkPoster implements Runnable {
    public final Recorder.RecorderBase recorder;

    public ChunkPoster(Recorder.RecorderBase recorder, AudioChunk chunk) {
        this.recorder = recorder;
    }

    @Override
    public void run() {
        Objects.requireNonNull(recorder.listener);
    }
}
