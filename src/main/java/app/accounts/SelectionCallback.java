/*
 * Callback with one method that receives a string when something is selected.
 */
package app.accounts;

public interface SelectionCallback {
    void onSelected(String value);
}
