/*
 * Empty marker interface that declares no methods or constants.
 */
package app.accounts;

public interface Marker {
}
