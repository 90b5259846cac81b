/*
 * Relaunches billing for a stored product when the user picks an option in a dialog. The primary
 * action looks up the offer token tagged with the fragment's monthlyTrialText, and the secondary
 * action uses the tag trialPriceText. Each then passes the product and that token to the
 * fragment's launchBillingFlow.
 */
package subscription;

import com.jalbebex.android.app.ui.common.DialogActionListener;
import com.jalbebex.android.app.ui.subs.PlansSummaryFragment;
import com.android.billingclient.api.ProductDetails;

public class PlansSummaryRetryListener implements DialogActionListener {
    public final PlansSummaryFragment fragment;
    public final ProductDetails purchase;

    public PlansSummaryRetryListener(PlansSummaryFragment fragment2, ProductDetails purchase2) {
        this.fragment = fragment2;
        this.purchase = purchase2;
    }

    @Override // com.jalbebex.android.app.ui.common.DialogActionListener
    public void onPrimaryAction() {
        PlansSummaryFragment plansSummaryFragment = this.fragment;
        ProductDetails purchase = this.purchase;
        // The tag text is read from the fragment at click time, not when the listener is built.
        plansSummaryFragment.launchBillingFlow(purchase, plansSummaryFragment.getOfferTokenForTag(purchase, plansSummaryFragment.monthlyTrialText));
    }

    @Override // com.jalbebex.android.app.ui.common.DialogActionListener
    public void onSecondaryAction() {
        PlansSummaryFragment plansSummaryFragment = this.fragment;
        ProductDetails purchase = this.purchase;
        plansSummaryFragment.launchBillingFlow(purchase, plansSummaryFragment.getOfferTokenForTag(purchase, plansSummaryFragment.trialPriceText));
    }
}
