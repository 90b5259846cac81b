/*
 * Drives BillingManager under Robolectric against StandInStore, whose purchase lists setForTest
 * fills through a static call, and checks what the manager publishes once its client connects.
 * setUp puts one plan with store id plan_a into a new SubscriptionState before each test. Each
 * test calls initBillingClient and then idles the main looper before reading billingReady or any
 * LiveData. The @After hook refills the store with empty lists, so purchases set by one test are
 * not seen by the next.
 */
package subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInStore;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.testing.Screens;

/** The store's purchases of the user's plans, as the plans screen reads them; the store here answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingManagerTest {
    private SubscriptionState state;
    private BillingManager billing;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        state = new SubscriptionState(app);
        SubscriptionPlanInfo plan = new SubscriptionPlanInfo();
        plan.setGoogleInAppPlanId("plan_a");
        state.subscriptionPlans.add(plan);
        billing = new BillingManager(app, state, null, null);
    }

    @After
    public void emptyStore() {
        StandInStore.setForTest(Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    @Test
    public void anUnpaidUserStaysUnpaid() {
        billing.initBillingClient();
        // Idles the main looper so that callbacks the client posted have run before any value is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(billing.billingReady);
        // With no purchases, both purchase LiveData stay unset rather than holding empty lists,
        // while productDetails must hold an empty list, since calling isEmpty on null would throw.
        assertNull(billing.activePurchases.getValue());
        assertNull(billing.pendingPurchases.getValue());
        assertTrue(billing.productDetails.getValue().isEmpty());

        billing.billingClient.launchBillingFlow(Screens.themedActivity(), BillingFlowParams.newBuilder().build());
        ShadowLooper.idleMainLooper();
        // Launching a flow with default params against an empty store must leave purchaseEvent
        // unset.
        assertNull(billing.purchaseEvent.getValue());

        // With no active purchase the plan is inactive, and by these assertions setting
        // freeTrialForced still does not enable the free trial.
        assertFalse(PermissionUtils.isPlanActive(state, null));
        state.freeTrialForced = true;
        assertFalse(PermissionUtils.isFreeTrialEnabled(state, null));
    }

    @Test
    public void aPurchaseCountsForItsPlanAndItsTrialVariant() throws Exception {
        // The assertions expect an acknowledged plan_a_ft purchase to be active. The
        // unacknowledged plan_a purchase is expected to be pending only, and the purchase of other
        // to be in neither active list.
        Purchase trial = purchase("plan_a_ft", true);
        Purchase unconfirmed = purchase("plan_a", false);
        // The purchases go into the second of the three lists that setForTest takes.
        StandInStore.setForTest(Collections.emptyList(), Arrays.asList(trial, unconfirmed, purchase("other", true)),
                Collections.emptyList());

        billing.initBillingClient();
        ShadowLooper.idleMainLooper();

        assertEquals(Collections.singletonList(trial), billing.activePurchases.getValue());
        assertTrue(billing.pendingPurchases.getValue().contains(unconfirmed));
        assertFalse(billing.pendingPurchases.getValue().contains(trial));
    }

    /**
     * Builds a Purchase from its JSON form with purchaseState 1, which Play Billing reads as
     * purchased, and a token of t- plus the id, such as t-plan_a. The signature is empty.
     */
    private static Purchase purchase(String productId, boolean acknowledged) throws Exception {
        return new Purchase("{\"productId\":\"" + productId + "\",\"purchaseState\":1,\"acknowledged\":" + acknowledged
                + ",\"purchaseToken\":\"t-" + productId + "\"}", "");
    }
}
