/*
 * Moves the graph fragment's week back by setting today seven days earlier, then calls
 * refreshChart with the fragment so the chart is rebuilt.
 */
package app.feeding3;

import android.view.View;

public class PreviousWeekClickListener implements View.OnClickListener {
    public final FeedTrackGraphFragment fragment;

    public PreviousWeekClickListener(FeedTrackGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.today = fragment.today.minusDays(7);
        FeedTrackGraphFragment.refreshChart(fragment);
    }
}
