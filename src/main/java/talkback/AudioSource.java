package talkback;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * The phone's microphone as TalkbackTask reads it: 16-bit mono PCM at 8 kHz. read gives -1 while
 * no audio is waiting, so the task polls it; after stop it gives what is left, then -1.
 */
public class AudioSource {
    public static final int SAMPLE_RATE = 8000;

    public AudioRecord recorder;

    public AudioSource() {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 4096) * 2);
    }

    /** Starts recording; false when the microphone could not be opened. */
    public boolean start() {
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            return false;
        }
        recorder.startRecording();
        return recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
    }

    /** Up to length bytes into buffer; the count read, or -1 when nothing is waiting. */
    public int read(byte[] buffer, int length) {
        int read = recorder.read(buffer, 0, length, AudioRecord.READ_NON_BLOCKING);
        return read > 0 ? read : -1;
    }

    public void stop() {
        if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            recorder.stop();
        }
    }

    public void release() {
        recorder.release();
    }
}
