/*
 * Resets the repository's deletingFlag when run; DeleteGrowthCallback posts it five seconds after
 * each delete result.
 */
package app.growth;

public class ClearDeleteFlagTask implements Runnable {
    public final GrowthDataRepository repository;

    public ClearDeleteFlagTask(GrowthDataRepository repository) {
        this.repository = repository;
    }

    public void run() {
        this.repository.deletingFlag = false;
    }
}
