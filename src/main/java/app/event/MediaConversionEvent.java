package app.event;

/**
 * Event-bus message that the media-conversion screens subscribe to.
 */
public class MediaConversionEvent {
}
