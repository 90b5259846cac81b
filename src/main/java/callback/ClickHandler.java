package callback;

import android.view.View;

/**
 * The click listener that a binding sets on a view whose layout names a click expression: it hands
 * the click to the binding together with the id that the binding gave this listener, so that one
 * binding method serves all its clickable views.
 */
public class ClickHandler implements View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }

    /** Listener under the name most bindings implement it by. */
    public interface ClickCallback extends Listener {
    }

    /** Listener under another name a binding implements it by. */
    public interface Handler extends Listener {
    }

    /** Listener under another name a binding implements it by. */
    public interface OnCallback extends Listener {
    }
}
