package subscription;

import com.android.billingclient.api.f_2;
import com.jalbebex.android.app.ui.common.DialogActionListener;
import com.jalbebex.android.app.ui.subs.PlansSummaryFragment;

/**
 * Both dialog answers launch billing for the same product and differ only in the offer tag. Cancel
 * does not abort the purchase.
 */
public class PlansSummaryRetryListener implements DialogActionListener {
    public final PlansSummaryFragment fragment;
    public final f_2 purchase;

    public PlansSummaryRetryListener(PlansSummaryFragment fragment2, f_2 purchase2) {
        this.fragment = fragment2;
        this.purchase = purchase2;
    }

    @Override // com.jalbebex.android.app.ui.common.DialogActionListener
    public void onConfirm() {
        PlansSummaryFragment plansSummaryFragment = this.fragment;
        f_2 purchase = this.purchase;
        // Confirm picks the offer token tagged with monthlyTrialText.
        plansSummaryFragment.launchBillingFlow(purchase, plansSummaryFragment.getOfferTokenForTag(purchase, plansSummaryFragment.monthlyTrialText));
    }

    @Override // com.jalbebex.android.app.ui.common.DialogActionListener
    public void onCancel() {
        PlansSummaryFragment plansSummaryFragment = this.fragment;
        f_2 purchase = this.purchase;
        // Cancel picks the offer token tagged with trialPriceText.
        plansSummaryFragment.launchBillingFlow(purchase, plansSummaryFragment.getOfferTokenForTag(purchase, plansSummaryFragment.trialPriceText));
    }
}
