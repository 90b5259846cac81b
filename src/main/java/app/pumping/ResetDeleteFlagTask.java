/*
 * DeletePumpingCallback posts this task five seconds after each outcome, and running it sets
 * deleteInProgress to false.
 */
package app.pumping;

public class ResetDeleteFlagTask implements Runnable {
    public final PumpingRepository repository;

    public ResetDeleteFlagTask(PumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        this.repository.deleteInProgress = false;
    }
}
