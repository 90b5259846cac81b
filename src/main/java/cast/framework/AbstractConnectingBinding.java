package cast.framework;

/**
 * Holds a single delegate, set once at construction and never reassigned.
 */
public final class AbstractConnectingBinding extends AbstractBinding {
    public final androidx.core.view.inputmethod.a_2 delegate;

    public AbstractConnectingBinding(androidx.core.view.inputmethod.a_2 callback) {
        this.delegate = callback;
    }
}
