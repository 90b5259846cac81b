/*
 * Runnable that calls one DeviceSession method chosen by mode: 0 requests battery info, 1 polls
 * status, and any other value runs the timer-elapsed handler.
 */
package app.device;

public final class ComfortTask implements Runnable {
    public final int mode;
    public final DeviceSession owner;
    public ComfortTask(DeviceSession owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }




    @Override
    public void run() {

        DeviceSession session = this.owner;

        switch (mode) {
            case 0:
                session.requestBatteryInfo();
                return;
            case 1:
                session.pollStatus();
                return;
            default:
                session.onTimerElapsed();
                return;
        }

    }
}
