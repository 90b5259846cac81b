/*
 * ActiveRecorderState adds the volatile recording flag that the writeAudio loop and finish share,
 * and reads in chunks of the minimum buffer size.
 */
package audio;

public interface RecorderState {
    class ActiveRecorderState extends AudioSetup implements RecorderState {
        public volatile boolean recording;
        public final int bufferSize;

        public ActiveRecorderState(RecordConfig config) {
            super(config);
            // Fetch buffer size.
            this.bufferSize = minBufferSize;
        }
    }
}
