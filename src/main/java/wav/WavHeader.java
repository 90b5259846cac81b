package wav;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The 44-byte header of a PCM WAV file, written over the start of a finished recording.
 */
public final class WavHeader {
    public final Object state;
    public final long fileLength;

    public WavHeader(Object state, long fileLength) {
        this.state = state;
        this.fileLength = fileLength;
    }

    /**
     * RIFF chunk, "fmt " chunk for PCM (format 1) and the "data" chunk header, all little-endian.
     */
    public byte[] buildHeader(long dataSize, long riffSize, long sampleRate, int channels, long byteRate, byte bitsPerSample) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put(new byte[]{'R', 'I', 'F', 'F'});
        header.putInt((int) riffSize);
        header.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        header.putInt(16);
        header.putShort((short) 1);
        header.putShort((short) channels);
        header.putInt((int) sampleRate);
        header.putInt((int) byteRate);
        header.putShort((short) (channels * bitsPerSample / 8));
        header.putShort(bitsPerSample);
        header.put(new byte[]{'d', 'a', 't', 'a'});
        header.putInt((int) dataSize);
        return header.array();
    }
}
