/*
 * Pages image loading for the timeline as the user scrolls. Each scroll event reads the last
 * visible row. Once that row reaches rulerMax minus rulerDefault, the listener collects ids from
 * the next slice of up to 100 records, advances rulerMax and passes the ids to loadImages. The
 * owner's tipsShown flag is set when the record list runs out, and after that every scroll event
 * returns at once.
 */
package app.feeding3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feeding.FeedingItem;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

public class BabyListScrollListener extends RecyclerView.OnScrollListener {
    public final FeedingTrackerFragment owner;
    public final LinearLayoutManager layoutManager;

    public BabyListScrollListener(FeedingTrackerFragment owner, LinearLayoutManager layoutManager) {
        super();
        this.owner = owner;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

        FeedingTrackerFragment owner = this.owner;
        Objects.requireNonNull(owner);

        if (owner.tipsShown) {
            return;
        }

        int diff = owner.rulerMax - owner.rulerDefault;
        // Near the end of the loaded range: load image ids for the next page of records
        if (lastVisibleItemPosition >= diff) {
            List<FeedingItem> records = owner.timelineAdapter.records;
            int size = records.size();
            if (size > owner.rulerMax) { // And we have more records than that
                int maxExtend = 100;
                int newMax = owner.rulerMax + maxExtend;
                // Example: rulerMax 50 with 120 records gives a candidate of 150, which is clamped
                // to 120; that slice is the last one, so tipsShown is set.
                if (records.size() < newMax) {
                    newMax = records.size();
                    owner.tipsShown = true;
                }
                List<UUID> dpids = owner.collectUuidsToLoad(records.subList(owner.rulerMax, newMax));
                owner.rulerMax = newMax;
                owner.loadImages(dpids);
            } else {
                owner.tipsShown = true;
            }
        }
    }
}
