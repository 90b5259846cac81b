package app.dalnolix;

/**
 * Per-day tallies for the graph. Each sytalio event adds one to exactly one counter.
 */
public class DailySytalioCount {
    public int peeCount = 0;
    public int poopCount = 0;
    public int mixedCount = 0;
}
