/*
 * Advances the graph fragment's week by setting today seven days later, then calls refreshChart
 * with the fragment so the chart is rebuilt.
 */
package app.feeding3;

import android.view.View;

public class NextWeekClickListener implements View.OnClickListener {
    public final FeedTrackGraphFragment fragment;

    public NextWeekClickListener(FeedTrackGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.today = fragment.today.plusDays(7);
        FeedTrackGraphFragment.refreshChart(fragment);
    }
}
