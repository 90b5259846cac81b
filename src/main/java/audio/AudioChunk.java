/*
 * Pairs a byte buffer with how many bytes the last read returned.
 */
package audio;

public interface AudioChunk {
    final class ChunkBuffer implements AudioChunk {
        public final byte[] data;
        public int bytesRead;

        public ChunkBuffer(byte[] data) {
            this.data = data;
        }
    }
}
