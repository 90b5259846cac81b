/*
 * Click handler that sets the shared graph fragment's graphType to 2 and redraws it through
 * showHeadSize.
 */
package app.growth3;

import android.view.View;

public class FilterTwoClickListener implements View.OnClickListener {
    public final GrowthTrackGraphFragment fragment;

    public FilterTwoClickListener(GrowthTrackGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.graphType = 2;
        fragment.showHeadSize();
    }
}
