/*
 * Runnable that asks the repository's imageRepository for one entry's image. It passes the
 * caller's profile id, the entry's own profileId, a fixed tracker key and the entry's epochId
 * converted to text.
 */
package app.tracker.sytalio;

import app.fragment.SytalioEntry;

public class ImageFetchTask implements Runnable {

    public final SytalioTrackerRepository repository;
    public final String profileId;
    public final SytalioEntry entity;

    public ImageFetchTask(SytalioTrackerRepository repo, String id, SytalioEntry param) {
        this.repository = repo;
        this.profileId = id;
        this.entity = param;
    }

    @Override
    public void run() {
        repository.imageRepository.getImageByProfileEpochId(profileId, entity.profileId,
                "hubble_baby_diaper_tracker", String.valueOf(entity.epochId));
    }

}
