/*
 * Posted by AddFeedingCallback five seconds after an add reply or failure; resets the repository's
 * isSyncing flag.
 */
package app.feeding;

public class ClearSyncingFlagTask implements Runnable {

    public final FeedingRepository mHealthRepository;

    public ClearSyncingFlagTask(FeedingRepository healthRepository) {
        this.mHealthRepository = healthRepository;
    }

    @Override
    public void run() {
        this.mHealthRepository.isSyncing = false;
    }
}
