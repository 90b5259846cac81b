package app.event;

/**
 * Told by EventFilter when a filter run leaves EventListAdapter with no events.
 */
public interface EventListListener {
    void showEmptyState();
}
