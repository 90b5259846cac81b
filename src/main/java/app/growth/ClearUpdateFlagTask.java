/*
 * Resets the repository's updatingFlag when run; UpdateGrowthCallback posts it five seconds after
 * each update result.
 */
package app.growth;

public class ClearUpdateFlagTask implements Runnable {
    public final GrowthDataRepository repository;

    public ClearUpdateFlagTask(GrowthDataRepository repository) {
        this.repository = repository;
    }

    public void run() {
        this.repository.updatingFlag = false;
    }
}
