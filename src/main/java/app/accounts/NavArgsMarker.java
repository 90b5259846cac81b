package app.accounts;

/**
 * Marker type passed to the ShowEventDirections constructor.
 */
public class NavArgsMarker {

}
