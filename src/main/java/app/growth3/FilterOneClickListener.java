/*
 * Click handler that sets the shared graph fragment's graphType to 1 and redraws it through
 * showHeight.
 */
package app.growth3;

import android.view.View;

public class FilterOneClickListener implements View.OnClickListener {
    public final GrowthTrackGraphFragment fragment;

    public FilterOneClickListener(GrowthTrackGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.graphType = 1;
        fragment.showHeight();
    }
}
