/*
 * Starts a drag of the bound shortcut row when the row is long-pressed, by handing the holder to
 * the adapter's dragHandler.
 */
package bratadex.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HolderLongClickListener implements View.OnLongClickListener {
    public final int type;

    public final ShortcutAdapter adapter;

    public final RecyclerView.ViewHolder holder;

    public HolderLongClickListener(ShortcutAdapter adapter, RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = viewHolder;
    }


    @Override
    public final boolean onLongClick(View view) {
        // Both branches behave the same, so type does not change the outcome. Returning false
        // leaves the long-press unconsumed, so other long-click handling can still run.
        switch (type) {
            case 0:
                ShortcutAdapter shortcutAdapter = this.adapter;
                RecyclerView.ViewHolder viewHolder = holder;
                shortcutAdapter.dragHandler.onStartDrag(viewHolder);
                return false;
            default:
                ShortcutAdapter shortcutAdapter2 = this.adapter;
                RecyclerView.ViewHolder viewHolder2 = holder;
                shortcutAdapter2.dragHandler.onStartDrag(viewHolder2);
                return false;
        }
    }
}
