/*
 * AddPumpingCallback posts this task five seconds after each outcome, and running it sets
 * addInProgress to false.
 */
package app.pumping;

//Reset Add flag
public class ResetAddFlagTask implements Runnable {
    public final PumpingRepository repository;

    public ResetAddFlagTask(PumpingRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        this.repository.addInProgress = false;
    }
}
