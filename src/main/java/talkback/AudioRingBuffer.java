package talkback;

/**
 * State of an audio ring buffer backed by a byte array of a fixed capacity.
 */
public class AudioRingBuffer {
    public int capacity;
    public int writePos;
    public int readPos;
    public byte[] data;
    public int size;

    /**
     * Starts empty, with both positions at 0 and capacity equal to the array length.
     */
    public AudioRingBuffer(int bufferLength) {
        data = new byte[bufferLength];
        capacity = bufferLength;
        writePos = readPos = 0;
        size = 0;
    }
}
