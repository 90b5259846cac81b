/*
 * Lets the user reorder the device list of DevicesFragment by long-press drag, moving only up or
 * down, with swiping turned off. While a drag is active, the fragment's pull-to-refresh is
 * disabled so the vertical gesture is not taken as a refresh. Each onMove step reorders both the
 * fragment's devices list and the adapter's devices list, then notifies the adapter. When the drag
 * ends, clearView asks the fragment to save the order. The fragment is held as a
 * SchemaInternalMarker and cast to DevicesFragment at each use.
 */
package app.accounts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.DeviceListAdapter;
import screens.SchemaInternalMarker;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;

import java.util.Collections;

public class DeviceDragCallback extends ItemTouchHelper.Callback {

    public SchemaInternalMarker fragment;

    public DeviceDragCallback(SchemaInternalMarker fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // Refreshing is disabled while the actionState is Drag
        DevicesFragment devicesFragment = (DevicesFragment) this.fragment;
        // Pull-to-refresh comes back on for any other state.
        boolean dragging = actionState == ItemTouchHelper.ACTION_STATE_DRAG;
        devicesFragment.binding.value.refreshLayout.setEnabled(!dragging);
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        // set up drag directions (empty flag means do nothing)
        int dragFlag = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // With no swipe directions, ItemTouchHelper does not swipe items, which is why onSwiped
        // can stay empty.
        int swipeFlag = 0;
        return makeMovementFlags(dragFlag, swipeFlag);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        DevicesFragment devicesFragment = (DevicesFragment) this.fragment;
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Adjacent swaps shift every item between the two positions by one. For example, a move
        // from 1 to 3 runs swap(1,2) then swap(2,3), turning A B C D into A C D B.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(devicesFragment.devices, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(devicesFragment.devices, i, i - 1);
            }
        }
        DeviceListAdapter adapter = devicesFragment.adapter;
        // The adapter has not been notified yet, so these equal fromPosition and toPosition, and
        // both lists get the same move.
        int adapterFrom = viewHolder.getAdapterPosition();
        int adapterTo = target.getAdapterPosition();
        if (adapterFrom < adapterTo) {
            for (int i = adapterFrom; i < adapterTo; i++) {
                Collections.swap(adapter.devices, i, i + 1);
            }
        } else {
            for (int i = adapterFrom; i > adapterTo; i--) {
                Collections.swap(adapter.devices, i, i - 1);
            }
        }
        // notifyItemMoved only updates the rows. The lists were already reordered above, so
        // rebound rows show the moved data.
        devicesFragment.adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // do nothing
    }

    /**
     * Runs once the user releases the item, after the last onMove, so the order is saved once per
     * drag rather than once per step.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        ((DevicesFragment) this.fragment).saveDeviceOrder();
    }
}
