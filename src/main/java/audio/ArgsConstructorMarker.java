package audio;

/**
 * Marker type that AudioRecorder carries; it declares nothing.
 */
public interface ArgsConstructorMarker {
}
