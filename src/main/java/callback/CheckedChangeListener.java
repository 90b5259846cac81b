package callback;

import android.widget.CompoundButton;

/**
 * The checked-change listener that a binding sets on a compound button whose layout names a
 * checked-change expression: it hands the change to the binding together with the id that the
 * binding gave this listener.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Listener mListener;
    public final int mSourceId;

    public CheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg_0, boolean callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1);
    }

    /** Listener under a name bindings implement it by. */
    public interface CheckedCallback extends Listener {
    }

    /** Listener under a name bindings implement it by. */
    public interface CheckedChangeCallback extends Listener {
    }
}
