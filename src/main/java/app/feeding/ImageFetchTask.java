/*
 * Runs ten seconds after applyFeedingEvent handles a non-delete feeding record. It asks the image
 * tracker repository for the image filed under the record's epoch value, passing the subscriber's
 * profileId and the record's own profileId separately.
 */
package app.feeding;

import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import app.fragment.FeedingData;

public class ImageFetchTask implements Runnable {
    public final FeedingRepository mHealthRepository;
    public final String profileId;
    public final FeedingData feedingEvent;

    public ImageFetchTask(FeedingRepository healthRepository, String profileId, FeedingData feedingEvent) {
        this.mHealthRepository = healthRepository;
        this.profileId = profileId;
        this.feedingEvent = feedingEvent;
    }

    @Override
    public void run() {
        ImageTrackerRepository imageTrackerRepository = this.mHealthRepository.imageTrackerRepository;
        // The epoch value is passed as a string; each run reads imageTrackerRepository from the
        // repository at that moment.
        imageTrackerRepository.getImageByProfileEpochId(profileId, feedingEvent.profileId, "hubble_baby_feeding_tracker", String.valueOf(feedingEvent.epochValue));
    }
}
