/*
 * Shows a reorderable list of DeviceViewModel shortcuts. Each item's status chooses its layout: 0
 * is the add button, 1 an empty slot, and any other value a shortcut tile. ShortcutCallbacks is
 * set on every inflated binding, and editMode is pushed into the empty-slot and tile bindings on
 * each bind. Drag-and-drop arrives through ItemMoveListener: onItemMove reorders items and saves
 * the new order through the fragment, and the two movable holder types highlight while dragged.
 * Long clicks are handled by HolderLongClickListener.
 */
package bratadex.viewholder;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.care.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.databinding.ItemActionBinding;
import app.databinding.ItemImageBinding;
import app.databinding.StatusBinding;
import app.device.PelrerexDetailCallback;
import app.shortcut.DeviceViewModel;
import app.ui.adapter.BindingInflater;
import app.ui.touch.DragStartListener;
import app.ui.touch.ItemMoveListener;
import app.ui.touch.ItemTouchViewHolder;

public class ShortcutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemMoveListener {

    /**
     * Starts empty and is read directly by position in getItemViewType, onBindViewHolder and
     * onItemMove.
     */
    public List<DeviceViewModel> items = new ArrayList<>();
    /**
     * Read only at bind time, so rows already on screen show a change only after they are rebound.
     */
    public Boolean editMode = Boolean.FALSE;
    public DragStartListener dragHandler;
    /**
     * Typed as PelrerexDetailCallback, but onItemMove casts it to PelrerexDetailFragment.
     */
    public PelrerexDetailCallback fragment;
    public ShortcutCallbacks callbacks;

    public ShortcutAdapter(DragStartListener dragHandler,
                           PelrerexDetailCallback fragment,
                           ShortcutCallbacks callbacks) {
        this.dragHandler = dragHandler;
        this.fragment = fragment;
        this.callbacks = callbacks;
    }

    // Create new views (invoked by the layout manager)
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,
                                                      int viewType) {
        // viewType is the item's raw status as returned by getItemViewType.
        switch (viewType) {
            case 1:
                ItemActionBinding itemActionBinding = BindingInflater.inflate(viewGroup, R.layout.pelrerex_baby_tracker_empty_shortcuts, viewGroup, false);
                itemActionBinding.setItem(callbacks);
                return new EmptyShortcutViewHolder(itemActionBinding);
            case 0:
                ItemImageBinding addViewBinding = BindingInflater.inflate(viewGroup, R.layout.pelrerex_add_shortcuts, viewGroup, false);
                addViewBinding.setItem(callbacks);
                return new AddShortcutViewHolder(addViewBinding);
            default:
                StatusBinding statusBinding = BindingInflater.inflate(viewGroup, R.layout.pelrerex_baby_tracker_shortcuts, viewGroup, false);
                statusBinding.setStatus(callbacks);
                return new ShortcutViewHolder(statusBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // Fetched before the switch for all types, although the add-button case does not use it.
        final DeviceViewModel item = items.get(position);
        switch (holder.getItemViewType()) {

            case 1:
                final EmptyShortcutViewHolder emptyHolder = (EmptyShortcutViewHolder) holder;
                emptyHolder.binding.setViewModel(item);
                emptyHolder.binding.setEnabled(editMode);

                // Flag 0 marks an empty slot and flag 1 (below) a tile; both are passed to the
                // same listener class with the adapter and holder.
                emptyHolder.itemView.setOnLongClickListener(new HolderLongClickListener(this, holder, 0));
                break;

            case 0:
                AddShortcutViewHolder addHolder = (AddShortcutViewHolder) holder;
                // The add holder has no per-item state; its binding received the callbacks when it
                // was created.
                break;

            default:
                final ShortcutViewHolder entityHolder = (ShortcutViewHolder) holder;
                entityHolder.binding.setRange(item);
                entityHolder.binding.setVisibleFlag(editMode);
                entityHolder.itemView.setOnLongClickListener(new HolderLongClickListener(this, holder, 1));
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Returned unchecked, so any status other than 0 or 1 selects the tile layout.
        return items.get(position).status;
    }

    @Override
    public void onItemDismiss(int position) {

    }


    /**
     * Example: for items [A, B, C], moving 0 to 2 removes A to give [B, C], then inserts it at 2
     * to give [B, C, A], which matches notifyItemMoved(0, 2).
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the entry to its new position and saves the new order before notifying, so
        // rebinding sees the updated list. fragment must be a PelrerexDetailFragment, or the cast throws.
        items.add(toPosition, items.remove(fromPosition));
        ((PelrerexDetailFragment) fragment).saveShortcuts(items);
        notifyItemMoved(fromPosition, toPosition);
    }

    public interface ShortcutCallbacks {
        void onShortcutSelected(DeviceViewModel item);

        void onShortcutRemoved(DeviceViewModel item);

        void onAddClicked();
    }

    /**
     * Tile holder: highlighted light gray while dragged and set back to transparent when the drag
     * ends.
     */
    public class ShortcutViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {

        public StatusBinding binding;

        public ShortcutViewHolder(@NonNull StatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            // Color 0 is fully transparent; it replaces the view's background rather than
            // restoring one from the layout.
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * The empty-slot holder uses the same drag highlight as tiles, so empty slots can also be
     * dragged.
     */
    public class EmptyShortcutViewHolder extends RecyclerView.ViewHolder implements ItemTouchViewHolder {
        public ItemActionBinding binding;

        public EmptyShortcutViewHolder(ItemActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }
    }

    /**
     * Keeps no reference to its binding and does not implement ItemTouchViewHolder, so the add
     * button gets no drag highlight.
     */
    public class AddShortcutViewHolder extends RecyclerView.ViewHolder {
        public AddShortcutViewHolder(ItemImageBinding itemBinding) {
            super(itemBinding.getRoot());
        }

    }
}
