/*
 * Long-press handler for rows of the videos and bump detail lists. It stores the adapter, the row
 * position and a kind code that picks the branch. For videos it starts the fragment's action mode
 * and turns on selection with the pressed row selected. For bumps it hands the position to the
 * adapter's listener.
 */
package app.prenatal.ui;

import android.view.View;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;

import prenatal.tracker.BumpDetailAdapter;

/**
 * Long click listener for items of PrenatalVideosAdapter or BumpDetailAdapter.
 */
public final class PrenatalItemLongClickListener implements View.OnLongClickListener {
    public final Object target;
    public final int position;
    public final int kind;

    public PrenatalItemLongClickListener(PrenatalVideosAdapter adapter, int position) {
        this.kind = 0;
        this.target = adapter;
        this.position = position;
    }

    public PrenatalItemLongClickListener(BumpDetailAdapter adapter, int position) {
        this.kind = 1;
        this.target = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (kind) {
            case 0: // PrenatalVideosAdapter
                PrenatalVideosAdapter videosAdapter = (PrenatalVideosAdapter) target;
                int pos = position;
                PrenatalVideosFragment videosFragment = (PrenatalVideosFragment) videosAdapter.fragment;
                // Action mode starts before selectionMode is set and the list is redrawn, so the
                // rebinding that follows shows checkboxes with the pressed row already marked.
                videosFragment.requireActivity().startActionMode(videosFragment.actionModeCallback);
                videosFragment.adapter.selectionMode = true;
                videosFragment.updateSelection(pos);
                videosFragment.adapter.notifyDataSetChanged();
                break;
            case 1: // BumpDetailAdapter
                BumpDetailAdapter bumpAdapter = (BumpDetailAdapter) target;
                pos = position;
                bumpAdapter.listener.onBumpLongClicked(pos);
                break;
        }
        // Returns false in every case, so the long press is reported as not consumed.
        return false;
    }
}
