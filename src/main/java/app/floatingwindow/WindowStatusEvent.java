package app.floatingwindow;

/**
 * Posted on the event bus when the whole app goes to the background (false) or comes back to the
 * foreground (true).
 */
public class WindowStatusEvent {
    public final boolean isForeground;

    public WindowStatusEvent(boolean isForeground) {
        this.isForeground = isForeground;
    }
}
