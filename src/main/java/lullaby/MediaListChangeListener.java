package lullaby;

/**
 * The screen that holds the media tabs (MediaListActivity); a tab asks it to reload its lists.
 */
public interface MediaListChangeListener {
}
