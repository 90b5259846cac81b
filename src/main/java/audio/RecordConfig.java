/*
 * Config marker type whose implementation takes four settings in its constructor but stores none.
 */
package audio;

/**
 * Configuration for {@link android.media.AudioRecord}.
 */
public interface RecordConfig {
    class RecordConfigImpl implements RecordConfig {
        public RecordConfigImpl(int additionalAudioSource, int sampleRate, int encodingBitrate, int channelMode) {
        }
    }
}
