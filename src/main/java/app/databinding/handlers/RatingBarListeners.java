package app.databinding.handlers;

import android.widget.RatingBar;

/**
 * The rating-change listener that a binding hands to RatingBarBindingAdapter for a rating bar whose
 * layout names an onRatingChanged expression: it hands the change to the binding together with the
 * id that the binding gave this listener.
 */
public class RatingBarListeners implements RatingBar.OnRatingBarChangeListener {
    public final RatingBarCallback mListener;
    public final int mSourceId;

    public RatingBarListeners(RatingBarCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRatingChanged(RatingBar callbackArg_0, float callbackArg_1, boolean callbackArg_2) {
        mListener._internalCallbackOnRatingChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface RatingBarCallback {
        void _internalCallbackOnRatingChanged(int sourceId, RatingBar callbackArg_0, float callbackArg_1,
                                              boolean callbackArg_2);
    }
}
