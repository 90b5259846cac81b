/*
 * Forwards a tap on a plan row or its radio button to the adapter's selectPlan, using the position
 * captured when the row was bound. The type records which view the listener was set on (0 for the
 * radio, 1 for the row), and both values lead to the same call.
 */
package subscription;

import android.view.View;

public final class PlanClickListener implements View.OnClickListener{
    public final int type;
    public final PlansAdapter adapter;
    public final int position;

    public PlanClickListener(PlansAdapter plansAdapter, int position, PlansAdapter.PlanViewHolder planViewHolder, int type) {
        this.type = type;
        this.adapter = plansAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.adapter.selectPlan(this.position);
                return;
            default:
                this.adapter.selectPlan(this.position);
                return;
        }
    }
}
