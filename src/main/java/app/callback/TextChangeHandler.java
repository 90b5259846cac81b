package app.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text watcher of a generated binding: hands each change on to the binding with the source id
 * of the field it watches.
 */
public final class TextChangeHandler implements TextViewBindingAdapter.OnTextChanged {

    public final TextChangeCallback callback;
    public final int sourceId;

    public TextChangeHandler(TextChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        callback._internalCallbackOnTextChanged(sourceId, s, start, before, count);
    }

    public interface TextChangeCallback {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence s, int start, int before, int count);
    }
}
