/*
 * Click handler that moves the host graph fragment's today field forward seven days and then
 * redraws the chart through refreshChart.
 */
package app.pumping3;

import android.view.View;

public class ForwardWeekListener implements View.OnClickListener {
    public final PumpingGraphFragment host;

    public ForwardWeekListener(PumpingGraphFragment host) {
        this.host = host;
    }
    @Override
    public void onClick(View v) {
        this.host.today = this.host.today.plusDays(7);
        PumpingGraphFragment.refreshChart(host);
    }
}
