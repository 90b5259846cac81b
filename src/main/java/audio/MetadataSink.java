/*
 * Empty marker type; WavRecorder holds one instance, which writeAudio null-checks for each chunk.
 */
package audio;

public interface MetadataSink {
    final class MetadataSinkImpl implements MetadataSink {
    }
}
