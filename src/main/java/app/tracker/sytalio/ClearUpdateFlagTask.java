/*
 * Runnable that sets the given repository's isUpdateProcessing back to false whenever something
 * runs it.
 */
package app.tracker.sytalio;

public class ClearUpdateFlagTask implements Runnable {

    public final SytalioTrackerRepository sytalioRepository;

    public ClearUpdateFlagTask(SytalioTrackerRepository repo) {
        this.sytalioRepository = repo;
    }

    @Override
    public void run() {
        sytalioRepository.isUpdateProcessing = false;
    }
}
