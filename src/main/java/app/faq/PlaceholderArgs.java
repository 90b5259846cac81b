/*
 * Empty class with no fields or methods.
 */
package app.faq;

public class PlaceholderArgs {
}
