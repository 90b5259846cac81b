package callback;

/**
 * ClickHandler under the name that some bindings use; it does the same work.
 */
public class ClickHandlers extends ClickHandler {
    public ClickHandlers(Listener listener, int sourceId) {
        super(listener, sourceId);
    }

    /** Listener under the name these bindings implement it by. */
    public interface ClickCallback extends Listener {
    }
}
