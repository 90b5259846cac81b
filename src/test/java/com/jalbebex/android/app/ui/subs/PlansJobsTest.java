package com.jalbebex.android.app.ui.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.core.AppExecutors;
import app.databinding.DetailsBinding;
import app.databinding.TextPairBinding;
import app.testing.Host;
import app.testing.SignedIn;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.DeviceRepository;

import subscription.SubscriptionPlanListItem;
import subscription.ViewPlansAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import subscription.PlanConfig;
import subscription.SelectPlansAdapter;
import subscription.SelectPlansAdapterdata;

/** Jobs 35-37: plans, the manage-plan page and the free-trial dialogs, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PlansJobsTest {

    @After
    public void stopMainScreens() {
        SignedIn.stopMainActivities();
    }

    /** Job 35: the plans screen lists what the store sells (billing, which sells nothing here), so Subscribe buys nothing. */
    @Test
    public void plansScreenOffersWhatTheStoreSells() {
        MainActivity activity = SignedIn.mainActivity();
        ViewPlansFragment plans = SignedIn.open(activity, R.id.viewPlansFragment, null);
        List<ProductDetails> products = plans.infoProvider.getProductDetails();
        assertTrue(products == null || products.isEmpty());
        plans.binding.titleText.performClick();
        SignedIn.idle();
        assertEquals(R.id.viewPlansFragment, SignedIn.nav(activity).getCurrentDestination().getId());
    }

    /** Job 36: the manage-plan page loads the payments page (web host) for the user, with the stored session's token, in the app's language. */
    @Test
    public void managePlanLoadsThePaymentsPageOfTheUser() {
        MainActivity activity = SignedIn.mainActivity();
        ManagePlanFragment manage = SignedIn.open(activity, R.id.showManagePlanFragment, new Bundle());
        String url = shadowOf(manage.binding.webView).getLastLoadedUrl();
        assertEquals("https://uno-apps-payment.payments.example/paymentsview?authentication_token=token-A&name=alice&version=101420&lang=en", url);
    }

    /** The page's open-in-browser call comes on the web view's bridge thread, and still leaves the page. */
    @Test
    public void openInBrowserFromThePageLeavesThePage() {
        MainActivity activity = SignedIn.mainActivity();
        ManagePlanFragment manage = SignedIn.open(activity, R.id.showManagePlanFragment, new Bundle());
        Host.inBackground(() -> manage.new JsBridge().launchInBrowser("https://example.com/plans"));
        SignedIn.idle();
        assertNotEquals(R.id.showManagePlanFragment, SignedIn.nav(activity).getCurrentDestination().getId());
    }

    /** With the device ready, the page's upgrade close leaves the page once, back to the account screen it came from. */
    @Test
    public void upgradeCloseOnAReadyDeviceLeavesOnlyThePage() {
        MainActivity activity = SignedIn.mainActivity();
        Bundle args = new Bundle();
        args.putBoolean("isShow", false);
        SignedIn.open(activity, R.id.accountSettingsFragment, args);
        ManagePlanFragment manage = SignedIn.open(activity, R.id.showManagePlanFragment, new Bundle());
        manage.userConfig.isDeviceReady = true;
        Host.inBackground(() -> manage.new JsBridge().closePlanPage(true));
        SignedIn.idle();
        assertEquals(R.id.accountSettingsFragment, SignedIn.nav(activity).getCurrentDestination().getId());
    }

    /**
     * Job 37: with the subscription journey switched on (remote config, whose server is not here: by default
     * it is off and the plan dialogs close as they start), the free-trial promo stays open and its OK asks the
     * server for the camera's trial (host).
     */
    @Test
    public void freeTrialPromoAsksTheServerForTheTrial() {
        MainActivity activity = SignedIn.mainActivity();
        activity.userProperty.subscriptionPurchaseEnabled = true;
        Bundle args = new Bundle();
        args.putString("device_registration_id", "010644AABBCC000001");
        args.putInt("free_trial_days", 30);
        args.putString("source", "settings");
        SignedIn.nav(activity).navigate(R.id.free_trial_promo_dialog, args);
        SignedIn.idle();
        FreeTrailPromoDialog promo = SignedIn.find(activity.getSupportFragmentManager(), FreeTrailPromoDialog.class);
        assertTrue(promo.getDialog().isShowing());
        try {
            promo.binding.subscribeButton.performClick();
            SignedIn.idle();
            fail("the trial is asked of the server");
        } catch (RuntimeException hiddenPath) {
            // The trial's path is a hidden string (null here): the request stops at its host.
            assertTrue(SignedIn.thrownIn(hiddenPath, DeviceRepository.class));
        }
    }

    /** The plan summary's rows: the yearly one is marked and tells its saving, the monthly one neither. */
    @Test
    public void theYearlyPlanRowIsMarkedAndTellsItsSaving() throws Exception {
        SelectPlansAdapter rows = new SelectPlansAdapter(new AppExecutors(), null);
        FrameLayout list = new FrameLayout(RuntimeEnvironment.getApplication());
        DetailsBinding yearly = (DetailsBinding) rows.createBinding(list, 1);
        DetailsBinding monthly = (DetailsBinding) rows.createBinding(list, 1);
        String discount = PlanConfig.INSTANCE.getDiscountPercent();
        PlanConfig.INSTANCE.setDiscountPercent("20%");
        try {
            rows.bind(yearly, new SelectPlansAdapterdata(product("P1Y", "$48.00"), 1), 0, 1);
            rows.bind(monthly, new SelectPlansAdapterdata(product("P1M", "$5.00"), 1), 1, 1);
        } finally {
            PlanConfig.INSTANCE.setDiscountPercent(discount);
        }
        yearly.executePendingBindings();
        monthly.executePendingBindings();
        assertEquals(View.VISIBLE, yearly.secondaryLabel.getVisibility());
        assertEquals(View.VISIBLE, yearly.primaryLabel.getVisibility());
        assertEquals(list.getContext().getString(R.string.save) + "20%", yearly.primaryLabel.getText().toString());
        assertEquals(View.GONE, monthly.secondaryLabel.getVisibility());
        assertEquals(View.GONE, monthly.primaryLabel.getVisibility());
    }

    private static ProductDetails product(String period, String price) throws Exception {
        return new ProductDetails("{\"subscriptionOfferDetails\":[{\"pricingPhases\":[{\"billingPeriod\":\""
                + period + "\",\"recurrenceMode\":1,\"formattedPrice\":\"" + price + "\"}]}]}");
    }

    /** A plan's row for a feature the plan lacks shows X, and the feature's title takes no room. */
    @Test
    public void aPlansRowForALackingFeatureShowsXWithoutItsTitle() {
        MainActivity activity = SignedIn.mainActivity();
        ViewPlansFragment plans = SignedIn.open(activity, R.id.viewPlansFragment, null);
        ViewPlansAdapter rows = new ViewPlansAdapter(plans.executors);
        TextPairBinding row = (TextPairBinding) rows.createBinding(plans.binding.plansList, 10);
        rows.bind(row, new SubscriptionPlanListItem("Cloud recording", "30 days", 10, 0, false), 0, 10);
        row.executePendingBindings();
        assertEquals("X", row.secondLabel.getText().toString());
        assertEquals(View.GONE, row.firstLabel.getVisibility());
    }
}
