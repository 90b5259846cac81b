package callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The refresh listener that a binding sets on a swipe-refresh layout whose layout names a refresh
 * expression: it hands each refresh to the binding together with the id that the binding gave
 * this listener.
 */
public class RefreshListenerFactory implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshHandler mListener;
    public final int mSourceId;

    public RefreshListenerFactory(RefreshHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener._internalCallbackOnRefresh(mSourceId);
    }

    public interface RefreshHandler {
        void _internalCallbackOnRefresh(int sourceId);
    }
}
