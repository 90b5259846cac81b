package app.ui.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback through which a row can request that a drag begin.
 */
public interface DragStartListener {
    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
