/*
 * Empty class. LaunchShareScreenDirections takes one as its last constructor argument.
 */
package app.prenatal.ui;

public class PrenatalPlaceholderA {
}
