/*
 * Callback that receives whether the user confirmed a sleep-record deletion.
 */
package app.norlera.sleep;

public interface SleepDeleteCallback {
    void onDeleteConfirmed(boolean isConfirmed);
}
