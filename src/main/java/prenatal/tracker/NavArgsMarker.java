/*
 * Empty class with no fields or methods.
 */
package prenatal.tracker;

public class NavArgsMarker {
}
