/*
 * Handles clicks for two unrelated targets in one View.OnClickListener. Kind 0 opens a fact link
 * in a web view and closes the facts dialog activity. Kind 1 marks a subscription plan as
 * selected. Each constructor fixes the kind, and that kind decides how onClick casts target, data
 * and index.
 */
package app.faq;

import android.content.Intent;
import android.view.View;

import com.jalbebex.android.app.ui.prenatal.tips.FactsDialogActivity;
import com.jalbebex.android.app.ui.prenatal.tips.WebViewActivity;
import com.jalbebex.care.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import subscription.PlanConfig;
import subscription.SelectPlansAdapter;

public final class ClickListener implements View.OnClickListener {
    /**
     * The constructors set only 0 (facts link) or 1 (plan selection); onClick sends every non-zero
     * value to the plan branch.
     */
    public final int kind;
    public final Object target;
    public final Object data;
    public final int index;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                FactsDialogActivity activity = (FactsDialogActivity) this.target;
                String[] linksArr = (String[]) this.data;
                int position = this.index;
                int defaultIndex = FactsDialogActivity.DEFAULT_INDEX;
                Intent intent = new Intent(activity, WebViewActivity.class);
                // index picks the link from the array; an index outside linksArr throws
                // ArrayIndexOutOfBoundsException.
                intent.putExtra("URL", linksArr[position]);
                intent.putExtra("custom_title", activity.getString(R.string.week_number, activity.tipIndex));
                activity.startActivity(intent);
                // Finishing after startActivity leaves the web view where the dialog was, so back
                // does not return to the dialog.
                activity.finish();
                return;
            default:
                SelectPlansAdapter plansAdapter = (SelectPlansAdapter) this.target;
                int selected = this.index;
                Ref.IntRef planDuration = (Ref.IntRef) this.data;
                Intrinsics.checkNotNullParameter(plansAdapter, "");
                Intrinsics.checkNotNullParameter(planDuration, "$planDuration");
                // The IntRef is read at click time, so the reported duration is whatever it holds
                // when tapped.
                final int duration = planDuration.element;
                // Tapping the plan that is already selected does nothing. Otherwise the shared
                // PlanConfig index changes, every row is redrawn for the new selection, and the
                // callback receives the duration.
                if (PlanConfig.INSTANCE.getSelectedIndex() != selected) {
                    PlanConfig.INSTANCE.setSelectedIndex(selected);
                    plansAdapter.notifyDataSetChanged();
                    plansAdapter.getCallback().onPlanSelected(duration);
                    return;
                }
                return;
        }
    }

    public ClickListener(SelectPlansAdapter target, int index, Ref.IntRef data) {
        this.kind = 1;
        this.target = target;
        this.index = index;
        this.data = data;
    }

    public ClickListener(FactsDialogActivity target, String[] data, int index) {
        this.kind = 0;
        this.target = target;
        this.data = data;
        this.index = index;
    }
}
