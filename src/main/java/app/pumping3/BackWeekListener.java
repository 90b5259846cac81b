/*
 * Click handler that moves the host graph fragment's today field back seven days and then redraws
 * its chart through refreshChart.
 */
package app.pumping3;

import android.view.View;

public class BackWeekListener implements View.OnClickListener {
    public final PumpingGraphFragment host;

    public BackWeekListener(PumpingGraphFragment host) {
        this.host = host;
    }
    @Override
    public void onClick(View v) {
        this.host.today = this.host.today.minusDays(7);
        PumpingGraphFragment.refreshChart(host);
    }
}
