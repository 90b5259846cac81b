/*
 * Runnable that sets the given repository's isDeleteProcessing back to false whenever a Handler or
 * thread runs it.
 */
package app.tracker.sytalio;

public class ClearDeleteFlagTask implements Runnable {

    public final SytalioTrackerRepository sytalioRepository;

    public ClearDeleteFlagTask(SytalioTrackerRepository sytalioRepository) {
        this.sytalioRepository = sytalioRepository;
    }

    @Override
    public void run() {
        sytalioRepository.isDeleteProcessing = false;
    }

}
