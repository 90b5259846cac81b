/*
 * Creates a microphone AudioRecord fixed at 16000 Hz, stereo, 16-bit PCM, using the platform's
 * minimum buffer size for that format. The config is kept and must be a non-null RecordConfigImpl,
 * but none of its values reach the AudioRecord.
 */
package audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.Objects;

public class AudioSetup {
    public final int minBufferSize;
    public final RecordConfig config;
    public final AudioRecord audioRecord;

    public AudioSetup(RecordConfig config) {
        this.config = config;
        // Fetch the minimum buffer size based on parameters and
        // initialize the AudioRecord object.
        RecordConfig.RecordConfigImpl impl = (RecordConfig.RecordConfigImpl) config;
        // A null config passes the cast, so this check is what rejects it.
        Objects.requireNonNull(impl);
        this.minBufferSize = AudioRecord.getMinBufferSize(
            16000,
            AudioFormat.CHANNEL_IN_STEREO,
            AudioFormat.ENCODING_PCM_16BIT);
        this.audioRecord = new AudioRecord(
            MediaRecorder.AudioSource.MIC,
            16000,
            AudioFormat.CHANNEL_IN_STEREO,
            AudioFormat.ENCODING_PCM_16BIT,
            minBufferSize);
    }
}
