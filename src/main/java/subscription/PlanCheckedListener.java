/*
 * Handles the checked change of a plan toggle in one device row: it retints the toggle for the new
 * state, then passes the flag, the row position and the plan to the adapter's listener.
 */
package subscription;

import android.widget.CompoundButton;

import app.plan.TrialSortItem;

public class PlanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final DevicePlanAdapter.DeviceViewHolder holder;
    public final int position;
    public final TrialSortItem plan;

    public PlanCheckedListener(DevicePlanAdapter.DeviceViewHolder holder, int position, TrialSortItem plan) {
        this.holder = holder;
        this.position = position;
        this.plan = plan;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        holder.binding.toggle.updateTintColors(true, isChecked);
        holder.adapter.listener.onDeviceSelected(isChecked, position, plan);
    }
}
