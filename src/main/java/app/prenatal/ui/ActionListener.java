/*
 * A callback with a single no-argument action method.
 */
package app.prenatal.ui;

public interface ActionListener {
    void onAction();
}
