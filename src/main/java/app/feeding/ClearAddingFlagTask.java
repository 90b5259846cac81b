/*
 * Posted by UpdateFeedingCallback five seconds after an update reply or failure; resets the
 * repository's isAdding flag.
 */
package app.feeding;

public class ClearAddingFlagTask implements Runnable {

    public final FeedingRepository mHealthRepository;

    public ClearAddingFlagTask(FeedingRepository healthRepository) {
        this.mHealthRepository = healthRepository;
    }

    @Override
    public void run() {
        this.mHealthRepository.isAdding = false;
    }
}
