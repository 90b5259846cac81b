/*
 * Finishes a recording through the base AudioRecorder, which stops capture and closes the output
 * stream. It then reopens the same file and overwrites its first bytes with a WAV header built
 * from the recorder state and the final file length.
 */
package audio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Objects;

import wav.WavHeader;

public final class WavFileWriter extends AudioRecorder {
    public WavFileWriter(Recorder recorder, File file) {
        super(recorder, file);
    }

    /**
     * Stops recording and writes the wav header over the start of the output file.
     */
    @Override
    public void finish() {
        try {
            // This must run first: the stream is flushed and closed there, so file.length()
            // afterwards counts every audio byte.
            super.finish();
            // write out the wav file header
            writeWavHeader();
        } catch (IOException ex) {
            // finish declares no checked exceptions, so header failures surface as unchecked ones.
            throw new RuntimeException("Error in applying wav header", ex);
        }
    }

    public final void writeWavHeader() throws IOException {
        RandomAccessFile wavFile = null;
        try {
            wavFile = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException ex) {
            // Throw an exception if the file cannot be found.
            throw new RuntimeException(ex);
        }
        try {
        wavFile.seek(0);
        RecorderState state = ((Recorder.RecorderBase) recorder).state;
        WavHeader wavHeader = new WavHeader(state, file.length());
        RecordConfig.RecordConfigImpl config = (RecordConfig.RecordConfigImpl) ((AudioSetup) state).config;
        Objects.requireNonNull(config);
        // The sizes are fileLength minus 44 and minus 8, so a fileLength of 1044 gives 1000 and
        // 1036. The fifth argument evaluates to 64000 and is computed as a long.
        wavFile.write(
            wavHeader.buildHeader(
                wavHeader.fileLength - 44,
                wavHeader.fileLength - 8,
                16000,
                2,
                16 * 16000L * 2 / 8, (byte) 0x10
            )
        );
        } finally {
            // The close sits in finally so the file handle is released even if building or writing
            // the header throws.
            wavFile.close();
        }
    }
}
