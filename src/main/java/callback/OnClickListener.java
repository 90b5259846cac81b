package callback;

/**
 * ClickHandler under the name that some bindings use; it does the same work.
 */
public class OnClickListener extends ClickHandler {
    public OnClickListener(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
