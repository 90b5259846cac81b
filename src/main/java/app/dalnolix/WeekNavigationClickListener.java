/*
 * Moves the graph fragment's currentDate by seven days and redraws from the counts it already
 * holds, without fetching. renderChart then shows or hides the week buttons for the new window.
 */
package app.dalnolix;

import android.view.View;

/** Direction 0 moves one week forward, any other direction one week back. */
public final class WeekNavigationClickListener implements View.OnClickListener {
    public final int direction;
    public final SytalioGraphFragment fragment;

    public WeekNavigationClickListener(SytalioGraphFragment fragment, int direction) {
        this.direction = direction;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (direction) {
            case 0:
                // Joda DateTime is immutable, so the shifted value must be assigned back for the
                // move to take effect.
                fragment.currentDate = fragment.currentDate.plusDays(7);
                fragment.renderChart();
                return;
            default:
                fragment.currentDate = fragment.currentDate.minusDays(7);
                fragment.renderChart();
                return;
        }
    }
}
