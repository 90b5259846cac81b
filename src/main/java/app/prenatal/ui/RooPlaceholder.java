/*
 * Empty class with no fields or methods; it holds no state.
 */
package app.prenatal.ui;

public class RooPlaceholder {
}
