/*
 * Forwards child, size and item-count queries to a wrapped RecyclerView.LayoutManager. The public
 * field lets callers swap the manager after construction.
 */
package app.resources;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutManagerHelper {
    public RecyclerView.LayoutManager layoutManager;

    public LayoutManagerHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * The index counts currently attached child views, not adapter positions; getItemCount gives
     * the adapter's total.
     */
    public View getChildView(int index) {
        return this.layoutManager.getChildAt(index);
    }

    public int getChildCount() {
        return this.layoutManager.getChildCount();
    }

    public int getHeight() {
        return this.layoutManager.getHeight();
    }

    public int getItemCount() {
        return this.layoutManager.getItemCount();
    }

    public int getWidth() {
        return this.layoutManager.getWidth();
    }
}
