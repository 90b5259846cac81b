/*
 * Keeps the MultiCallback given at construction in a public final field and adds nothing else to
 * AbstractBinding.
 */
package cast.framework;

import androidx.core.view.inputmethod.MultiCallback;

public final class AbstractConnectingBinding extends AbstractBinding {
    public final MultiCallback delegate;

    public AbstractConnectingBinding(MultiCallback callback) {
        this.delegate = callback;
    }
}
