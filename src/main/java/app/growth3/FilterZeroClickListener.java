/*
 * Click handler that sets the shared graph fragment's graphType to 0 and redraws it through
 * showWeight.
 */
package app.growth3;

import android.view.View;

public class FilterZeroClickListener implements View.OnClickListener {

    public final GrowthTrackGraphFragment fragment;

    public FilterZeroClickListener(GrowthTrackGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.graphType = 0;
        fragment.showWeight();
    }
}
