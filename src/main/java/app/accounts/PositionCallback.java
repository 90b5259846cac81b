/*
 * Single-method callback that reports a selected position as an int.
 */
package app.accounts;

public interface PositionCallback {
    void onPositionSelected(int position);
}
