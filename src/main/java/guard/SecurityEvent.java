package guard;

/**
 * Result of a security check, posted on the event bus. Code 0: the check service ran;
 * code 9: the native check found a hooking tool.
 */
public class SecurityEvent {
    public final int code;

    public SecurityEvent(int code) {
        this.code = code;
    }
}
