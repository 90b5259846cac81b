/*
 * Declares an empty interface with no methods.
 */
package app.accounts;

public interface EmptyCallback {
}
