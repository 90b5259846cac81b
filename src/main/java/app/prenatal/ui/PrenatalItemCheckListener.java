/*
 * One checked-change listener type serves three adapters. Each constructor stores the adapter and
 * row position and fixes a kind code, and onCheckedChanged casts the stored adapter back according
 * to that code. The position is captured when the listener is made, so a listener still attached
 * after its row moves would act on the old position.
 */
package app.prenatal.ui;

import android.widget.CompoundButton;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;

import prenatal.tracker.BumpDetailAdapter;

/**
 * Check listener for items of PrenatalVideosAdapter, DeviceListAdapter or BumpDetailAdapter.
 */
public final class PrenatalItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int position;
    /**
     * 0 for the videos adapter, 1 for the device list, 2 for the bump detail adapter. It decides
     * which cast onCheckedChanged applies to target.
     */
    public final int kind;

    public PrenatalItemCheckListener(DeviceListAdapter adapter, int position) {
        this.kind = 1;
        this.target = adapter;
        this.position = position;
    }

    public PrenatalItemCheckListener(PrenatalVideosAdapter adapter, int position) {
        this.kind = 0;
        this.target = adapter;
        this.position = position;
    }

    public PrenatalItemCheckListener(BumpDetailAdapter adapter, int position) {
        this.kind = 2;
        this.target = adapter;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: // PrenatalVideosAdapter
                PrenatalVideosAdapter videosAdapter = (PrenatalVideosAdapter) target;
                int pos = position;
                // Only in selection mode does the change toggle the fragment's selection. The
                // isChecked value is not passed on; updateSelection receives only the position.
                if (videosAdapter.selectionMode) {
                    ((PrenatalVideosFragment) videosAdapter.fragment).updateSelection(pos);
                }
                break;
            case 1: // DeviceListAdapter
                DeviceListAdapter deviceAdapter = (DeviceListAdapter) target;
                pos = position;
                // Records the new state for this position in the adapter's map, overwriting any
                // earlier value for it.
                deviceAdapter.checkedStates.put(pos, isChecked);
                break;
            case 2: // BumpDetailAdapter
                BumpDetailAdapter bumpAdapter = (BumpDetailAdapter) target;
                pos = position;
                // Outside selection mode the change is ignored. Inside it, the position is passed
                // to onBumpDeleted.
                if (bumpAdapter.selectionMode) {
                    bumpAdapter.listener.onBumpDeleted(pos);
                }
                break;
        }
    }
}
