/*
 * Empty class with no fields or methods.
 */
package app.navigation2;

public class NavArgsMarker {
}
