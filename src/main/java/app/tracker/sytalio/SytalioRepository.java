package app.tracker.sytalio;

/**
 * The diaper tracker's data repository as its view model holds it; SytalioTrackerRepository is the
 * one built.
 */
public interface SytalioRepository {
}
