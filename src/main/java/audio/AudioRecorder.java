package audio;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Pairs a recorder with the file it writes. output must be set before writeTask runs or finish is
 * called, because both use it directly.
 */
abstract public class AudioRecorder implements RecordingTask {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Recorder recorder;
    public OutputStream output;
    public final File file;

    public AudioRecorder(Recorder recorder, File file) {
        this.recorder = recorder;
        this.file = file;
    }

    /** Task to write audio data to the output file. */
    public final Runnable writeTask = new Runnable() {
        @Override
        public void run() {
            try {
                ((Recorder.RecorderBase) recorder).writeAudio(output);
            } catch (IOException ex) {
                // Runnable.run cannot declare checked exceptions, so IO failures are rethrown
                // unchecked.
                throw new RuntimeException(ex);
            } catch (IllegalStateException ex) {
                throw new RuntimeException("AudioRecord state has uninitialized state", ex);
            }
        }
    };

    /**
     * The recorder's state must be an ActiveRecorderState. The steps run in order: clear the flag,
     * then stop and release the AudioRecord, then flush and close output.
     */
    public void finish() throws IOException {
        // Reset the state. Recorder thread will stop as a result.
        Recorder.RecorderBase state = (Recorder.RecorderBase) recorder;
        RecorderState.ActiveRecorderState active = (RecorderState.ActiveRecorderState) state.state;
        active.recording = false;
        // Wait until the writer thread has left writeAudio before releasing what it uses.
        Future<?> writerDone = executor.submit(new Runnable() {
            @Override
            public void run() {
            }
        });
        while (!writerDone.isDone()) {
            active.recording = false;
            Thread.yield();
        }
        // Cleanup the AudioRecord object.
        ((AudioSetup) state.state).audioRecord.stop();
        ((AudioSetup) state.state).audioRecord.release();
        output.flush();
        output.close();
    }
}
