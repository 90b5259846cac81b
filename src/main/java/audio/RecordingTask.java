package audio;

/**
 * A recording in progress, as the recording screen holds it; AudioRecorder is the one kind.
 */
public interface RecordingTask {
}
