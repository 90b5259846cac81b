/*
 * Asks the image tracker repository for the image stored for one growth entry, keyed by user,
 * profile and the epoch value as a decimal string (42 becomes "42"); applyGrowthChange posts it
 * ten seconds after a non-delete change.
 */
package app.growth;

import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import growth.GrowthData;

public class FetchImageTask implements Runnable {
    public final GrowthDataRepository repository;
    public final String userId;
    public final GrowthData growth;

    public FetchImageTask(GrowthDataRepository repository, String userId, GrowthData growth) {
        this.repository = repository;
        this.userId = userId;
        this.growth = growth;
    }

    @Override
    public void run() {
        this.repository.imageTrackerRepository.getImageByProfileEpochId(this.userId, this.growth.profileId, "hubble_baby_growth_tracker", String.valueOf(growth.epochValue));
    }
}
