package audio;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

public interface Recorder {
    /**
     * writeAudio casts itself to WavRecorder, so any other RecorderBase subclass fails there with
     * ClassCastException.
     */
    final class WavRecorder extends RecorderBase {
        public final MetadataSink marker;

        public WavRecorder(RecorderState state, RecorderListener listener) {
            super(state, listener);
            this.marker = new MetadataSink.MetadataSinkImpl();
        }
    }

    /**
     * Listener that receives audio chunk data during recording period.
     */
    interface RecorderListener {
    }

    abstract class RecorderBase implements Recorder {
        public final MainHandler handler = new MainHandler();
        public final RecorderState state;
        public final RecorderListener listener;

        public RecorderBase(
            RecorderState state,
            RecorderListener listener) {
            this.state = state;
            this.listener = listener;
        }

        /**
         * Writes audio data into the specified output stream.
         *
         * @param output stream receiving the recorded audio data
         * @throws IOException if writing to the stream fails
         */
        public void writeAudio(OutputStream output) throws IOException {
            // state must be an ActiveRecorderState. The recording flag is set only after
            // startRecording.
            final RecorderState.ActiveRecorderState activeState = (RecorderState.ActiveRecorderState) state;
            final AudioRecord audioRecord = activeState.audioRecord;
            audioRecord.startRecording();
            activeState.recording = true;
            int bufferSizeInBytes = ((RecorderState.ActiveRecorderState) state).bufferSize;
            AudioChunk.ChunkBuffer chunk = new AudioChunk.ChunkBuffer(new byte[bufferSizeInBytes]);
            // The loop ends only when something else clears the volatile recording flag, as
            // AudioRecorder.finish does.
            while (((RecorderState.ActiveRecorderState) state).recording) {
                chunk.bytesRead = audioRecord.read(chunk.data, 0, bufferSizeInBytes);
                // These two error codes skip the chunk and read again without writing.
                if (AudioRecord.ERROR_INVALID_OPERATION == chunk.bytesRead || AudioRecord.ERROR_BAD_VALUE == chunk.bytesRead) {
                    continue;
                }
                // Notify on the main thread when a listener is set
                if (listener != null) {
                    // The same chunk object is posted every time and gets refilled by the next
                    // read.
                    MainHandler.mainHandler.post(new ChunkPoster(this, chunk));
                }
                Objects.requireNonNull((MetadataSink.MetadataSinkImpl) ((WavRecorder) this).marker);
                // Only the bytes filled by the last read are written.
                if (chunk.bytesRead > 0) {
                    output.write(chunk.data, 0, chunk.bytesRead);
                }
            }
        }
    }
}
