package app.pumping3;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.pumping.PumpingRecord;

/**
 * Result of deleting one pumping record from the timeline: on success the record leaves the list,
 * and the empty state shows once the last one is gone.
 */
public class DeleteRecordObserver implements Observer {
    public final PumpingTrackerFragment fragment;
    public final PumpingRecord record;

    public DeleteRecordObserver(PumpingTrackerFragment fragment, PumpingRecord record) {
        this.fragment = fragment;
        this.record = record;
    }

    @Override
    public void onChanged(@Nullable Object deleted) {
        if (Boolean.TRUE.equals(deleted) && fragment.pumpingAdapter != null) {
            fragment.pumpingAdapter.items.remove(record);
            fragment.pumpingAdapter.notifyDataSetChanged();
            if (fragment.pumpingAdapter.items.isEmpty()) {
                fragment.showEmptyState();
            }
        }
    }
}
