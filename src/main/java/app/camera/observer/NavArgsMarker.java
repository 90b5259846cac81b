package app.camera.observer;

/**
 * Tag type taken by the public constructors of the navigation directions.
 */
public class NavArgsMarker {}
