/*
 * Callbacks for the refreshed, loaded, error and empty outcomes of a library load.
 */
package lullaby;

public interface LibraryEventListener {
    void onRefreshed();
    void onLoaded();
    void onError2();
    void onEmpty();
}
