package prenatal;

/**
 * Posted on the event bus when the mother profile was created or changed (code 100); the main
 * activity then rechecks the prenatal tab and its BLE connection.
 */
public class PrenatalResultEvent {
    public final int code;

    public PrenatalResultEvent(int code) {
        this.code = code;
    }
}
