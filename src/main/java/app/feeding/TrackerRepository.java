package app.feeding;

/**
 * A tracker's data repository as the tracker view models hold it; FeedingRepository is the
 * feeding tracker's.
 */
public interface TrackerRepository {
}
