package callback;

import android.widget.SeekBar;

import androidx.databinding.adapters.SeekBarBindingAdapter;

/**
 * The stop-tracking listener that a binding hands to SeekBarBindingAdapter for a seek bar whose
 * layout names an onStopTrackingTouch expression: it hands the event to the binding together with
 * the id that the binding gave this listener.
 */
public class SeekBarListener implements SeekBarBindingAdapter.OnStopTrackingTouch {
    public final Listener mListener;
    public final int mSourceId;

    public SeekBarListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onStopTrackingTouch(SeekBar callbackArg_0) {
        mListener._internalCallbackOnStopTrackingTouch(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnStopTrackingTouch(int sourceId, SeekBar callbackArg_0);
    }

    /** Listener under the name bindings implement it by. */
    public interface SeekBarHandler extends Listener {
    }
}
