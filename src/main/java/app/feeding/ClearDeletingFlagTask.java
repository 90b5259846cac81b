/*
 * Posted by DeleteFeedingCallback five seconds after a delete reply or failure; resets the
 * repository's isDeleting flag.
 */
package app.feeding;

public class ClearDeletingFlagTask implements Runnable {

    public final FeedingRepository mHealthRepository;

    public ClearDeletingFlagTask(FeedingRepository healthRepository) {
        this.mHealthRepository = healthRepository;
    }

    @Override
    public void run() {
        this.mHealthRepository.isDeleting = false;
    }
}
