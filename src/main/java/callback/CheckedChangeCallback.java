package callback;

import android.widget.RadioGroup;

/**
 * The checked-change listener that a binding sets on a radio group whose layout names a
 * checked-change expression: it hands the change to the binding together with the id that the
 * binding gave this listener.
 */
public class CheckedChangeCallback implements RadioGroup.OnCheckedChangeListener {
    public final Listener mListener;
    public final int mSourceId;

    public CheckedChangeCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup callbackArg_0, int callbackArg_1) {
        mListener._internalCallbackOnCheckedChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId, RadioGroup callbackArg_0, int callbackArg_1);
    }
}
