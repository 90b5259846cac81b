/*
 * Empty class with no fields or methods.
 */
package app.accounts;

public class PlaceholderHelper {
}
