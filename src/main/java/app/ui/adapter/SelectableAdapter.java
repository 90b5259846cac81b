/*
 * Base adapter that records which adapter positions are selected in a SparseBooleanArray and
 * reflects that as each row's activated state. Toggling deletes the key instead of storing false,
 * so the array's size always equals the selected count. getSelectedItems returns the positions in
 * ascending key order, because SparseBooleanArray keeps its keys sorted.
 */
package app.ui.adapter;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T,H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<H> {

    public SparseBooleanArray selectedPositions = new SparseBooleanArray();

    public void clearSelection() {
        // The rebind of every row is skipped when nothing is selected.
        if (selectedPositions.size() > 0) {
            selectedPositions.clear();
            notifyDataSetChanged();
        }
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            items.add(selectedPositions.keyAt(i));
        }
        return items;
    }

    public void toggleSelection(int position) {
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position);
        } else {
            selectedPositions.put(position, true);
        }
        // Only the toggled row is rebound, so its activated state updates without redrawing the
        // rest of the list.
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(H holder, int position) {
        holder.itemView.setActivated(selectedPositions.get(position, false));
    }
}
