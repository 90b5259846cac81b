package app.pumping;

/**
 * Used by UpdatePumpingCallback, so that an update clears updateInProgress rather than addInProgress.
 */
public class ResetUpdateFlagTask implements Runnable {
    public final PumpingRepository repository;

    public ResetUpdateFlagTask(PumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        this.repository.updateInProgress = false;
    }
}
