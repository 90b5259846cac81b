package jobs;

/**
 * Ids under which the app's own jobs are handed to the platform JobScheduler. They sit in a range
 * of their own, away from the ids the widgets and reminders derive from profile and widget ids, so
 * a pending job can be found again by its id.
 */
public final class JobIds {
    public static final int PLATFORM_BASE = 1_000_000;

    private JobIds() {
    }

    public static int getPlatformJobId(int jobId) {
        return PLATFORM_BASE + jobId;
    }
}
