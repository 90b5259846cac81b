/*
 * Holds no state; passed only as an extra parameter to navigation direction constructors.
 */
package app.devicesettings;

public class EmptyMarker {
}
