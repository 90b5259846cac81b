/*
 * Runnable that sets the given repository's isCreateProcessing back to false whenever a Handler or
 * thread runs it.
 */
package app.tracker.sytalio;

public class ClearAddFlagTask implements Runnable {

    public final SytalioTrackerRepository sytalioRepository;

    public ClearAddFlagTask(SytalioTrackerRepository sytalioRepository) {
        this.sytalioRepository = sytalioRepository;
    }

    @Override
    public void run() {
        sytalioRepository.isCreateProcessing = false;
    }

}
