package app.tracker.sytalio;

/**
 * Settings of the diaper tracker.
 */
public final class SytalioConstants {
    /** The tracker's storage mode: 0, the AppSync (AWS) store, is the only one built. */
    public static final int trackerMode = 0;
}
