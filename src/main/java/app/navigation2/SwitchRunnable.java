/*
 * Wraps one of several fragments, dialogs or SDK objects so that a single Runnable type can carry
 * a fixed action on it. The constructor overload picks kind and stores the object as target. run()
 * switches on kind, casts target back and either calls one method on it or runs a larger inline
 * routine. The larger routines queue onboarding showcase targets for BabyWellnessFragment cards,
 * fill free-trial dialog bindings from the subscription DAO, and run worker tasks with their
 * exceptions logged.
 */
package app.navigation2;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import com.jalbebex.android.app.ui.pelrerex.ApneaAlertFragment;
import com.jalbebex.android.app.ui.pelrerex.ApneaRangeSetupFragment;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.android.app.ui.pelrerex.OutOfBedAlertFragment;
import com.jalbebex.android.app.ui.subs.FreeTrailPromoDialog;
import com.jalbebex.android.app.ui.subs.FreeTrialOverDialog;
import com.jalbebex.android.app.ui.subs.FreeTrialProgressDialogFragment;
import com.jalbebex.android.app.util.AppNavigation;
import com.jalbebex.care.R;
import com.jalbebex.sdk.discover.WiFiDiscovery;
import com.jalbebex.sdk.model.repository.RemainderRepository;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import app.databinding.FreeTrialOverBinding;
import app.databinding.FreeTrialProgressBinding;
import app.databinding.FreeTrialPromoBinding;
import app.pelrerex.BabyWellnessTask;
import app.device.LuxLinkTimer;
import app.securestore.SecureSharedPreferences;
import app.worker.WorkerExecutor;

/**
 * One Runnable for many targets. Each constructor fixes kind by its argument type, and run() casts
 * target back by kind, so every kind must stay paired with its type. (Kinds 10 to 14, 16, 17 and
 * 20 only forwarded to work that the thermometer screens, DeviceMqttWrapper,
 * NetworkBoundResourceDirect and the MQTT client now hold inline as lambdas, so they are gone from
 * here.)
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Set only by the constructor overload. Each value belongs to exactly one target type.
     */
    public final int kind;
    /**
     * A strong reference, so a pending runnable keeps its fragment or dialog reachable until it
     * runs or is dropped.
     */
    public final Object target;

    public SwitchRunnable(final FlavorBasedBLESetupFragment targetRef) {
        this.kind = 0;
        this.target = targetRef;
    }

    public SwitchRunnable(final ApneaAlertFragment targetRef) {
        this.kind = 1;
        this.target = targetRef;
    }

    public SwitchRunnable(final ApneaRangeSetupFragment targetRef) {
        this.kind = 2;
        this.target = targetRef;
    }

    /** Kind 3 for the fragment's firstLayoutListener, kind 4 for its secondLayoutListener. */
    public SwitchRunnable(final BabyWellnessFragment targetRef, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Only identity with secondLayoutListener yields 4; the first listener, or any other
        // listener, gives 3.
        this.kind = listener == targetRef.secondLayoutListener ? 4 : 3;
        this.target = targetRef;
    }

    public SwitchRunnable(final OutOfBedAlertFragment targetRef) {
        this.kind = 5;
        this.target = targetRef;
    }

    public SwitchRunnable(final FreeTrailPromoDialog targetRef) {
        this.kind = 7;
        this.target = targetRef;
    }

    public SwitchRunnable(final FreeTrialOverDialog targetRef) {
        this.kind = 8;
        this.target = targetRef;
    }

    public SwitchRunnable(final FreeTrialProgressDialogFragment targetRef) {
        this.kind = 9;
        this.target = targetRef;
    }

    public SwitchRunnable(final WiFiDiscovery targetRef) {
        this.kind = 15;
        this.target = targetRef;
    }

    public SwitchRunnable(final RemainderRepository targetRef) {
        this.kind = 18;
        this.target = targetRef;
    }

    /**
     * Kind 6 is set here out of numeric order; run() dispatches by value, so constructor order
     * does not matter.
     */
    public SwitchRunnable(final LuxLinkTimer targetRef) {
        this.kind = 6;
        this.target = targetRef;
    }

    /**
     * Kind 19 is the only branch in run() that catches exceptions thrown by its target.
     */
    public SwitchRunnable(final WorkerExecutor.Task targetRef) {
        this.kind = 19;
        this.target = targetRef;
    }

    @Override
    public final void run() {
        // A kind with no matching case would make run() a no-op; every constructor here sets a
        // kind that has a case.
        switch (kind) {
            case 0 -> ((FlavorBasedBLESetupFragment) target).runPendingStep();
            case 1 -> ((ApneaAlertFragment) target).subscribeToCommands();
            case 2 -> ((ApneaRangeSetupFragment) target).subscribeToCommands();
            case 3 -> {
                BabyWellnessFragment owner = (BabyWellnessFragment) target;
                // Rechecked at run time because the runnable can execute after the fragment has
                // left the screen; otherwise nothing happens.
                if (owner.isAdded() && owner.isVisible()) {
                    owner.binding.value.recyclerView.smoothScrollToPosition(0);
                    owner.binding.value.recyclerView.setEnabled(false);
                    var sp = owner.securePrefs;
                    var prop = owner.mUserProperty;
                    // True when either per-user boolean, keyed by the user id plus "32" or "64",
                    // is set; both read as false when absent.
                    boolean hasMonitor = (sp.getBoolean(prop.userId + "32", false) || sp.getBoolean(prop.userId + "64", false)) ? true : false;
                    // Decided by bit 8 of the per-user int. A stored 5 (binary 101) gives 5 & 8 =
                    // 0, so true; 12 gives 8, so false. An absent key reads as 0 and counts as
                    // missing.
                    boolean missingBabyReg =
                            (sp.getInt(prop.userId, 0) & 8) == 0;

                    var map = owner.showCaseViews;
                    // A key present with a null view passes containsKey but is skipped by the null
                    // check below.
                    if (map.containsKey("0089")) {
                        View card = map.get("0089");
                        if (missingBabyReg && card != null) {
                            owner.showWindowPinShowcase(card, false);
                            // Read from the view's visibility at run time; it picks the breathing
                            // destination and whether a link step is added.
                            boolean linkOn =
                                    card.
                                            findViewById(R.id.link_now)
                                        .getVisibility() == View.VISIBLE;
                            FlavourBaseActivity ctx =
                                    (FlavourBaseActivity) owner.requireActivity();
                            // Steps are added in this order: heart rate, then breathing, then the
                            // optional link step.
                            ctx.addToFancyQueue(card
                                    .findViewById(R.id.heart_rate_reading)
                                    .findViewById(R.id.heart_image), AppNavigation.Destination.SLEEP_HEART, null);
                            // hasMonitor with the link hidden gives SLEEP_DASHBOARD_BREATHING. A
                            // visible link gives SLEEP_BREATHING whatever hasMonitor is. Neither
                            // gives SLEEP_BREATHING_WITH_MOVE.
                            ctx.addToFancyQueue(card
                                    .findViewById(R.id.breath_rate_reading)
                                    .findViewById(R.id.heart_image), hasMonitor && !linkOn ? AppNavigation.Destination.SLEEP_DASHBOARD_BREATHING : (linkOn ? AppNavigation.Destination.SLEEP_BREATHING : AppNavigation.Destination.SLEEP_BREATHING_WITH_MOVE), owner.binding.value.recyclerView);
                            if (linkOn) {
                                // The second findViewById with the same id returns the link_now
                                // view itself, since Android's lookup includes the view it is
                                // called on. The destination here depends only on hasMonitor.
                                ctx.addToFancyQueue(card
                                        .findViewById(R.id.link_now)
                                        .findViewById(R.id.link_now), hasMonitor ? AppNavigation.Destination.SLEEP_DASHBOARD_LUX_CC_LINK : AppNavigation.Destination.LUX_CC_LINK, owner.binding.value.recyclerView);
                            }
                        }
                    }
                    // This regex-shaped string is only a literal map key; containsKey compares it
                    // as text and no pattern matching happens.
                    if (map.containsKey("^(?i)(AViTA|MBP75SN-).*$")) {
                        View thermCard =
                                map.get("^(?i)(AViTA|MBP75SN-).*$");
                        // A user with either monitor flag set skips every thermometer step.
                        if (!hasMonitor && thermCard != null) {
                            // Settings destination follows missingBabyReg, while the profiles step
                            // below chooses by isDashboard instead.
                            owner.addShowCaseViews(
                                    thermCard.findViewById(R.id.action_setting),
                                    missingBabyReg
                                            ? AppNavigation.Destination.THERMOMETER_SETTINGS
                                            : AppNavigation.Destination.THERMOMETER_DASHBOARD_SETTINGS
                            );
                            boolean showNew =
                                    thermCard.
                                            findViewById(R.id.new_reading)
                                        .getVisibility() == View.VISIBLE;
                            // Added only while the new_reading view is visible at run time.
                            if (showNew) {
                                owner.addShowCaseViews(thermCard.findViewById(R.id.new_reading), AppNavigation.Destination.THERMOMETER_NEW_READING);
                            }
                            owner.addShowCaseViews(
                                    thermCard.findViewById(R.id.profile_recycler_list),
                                    owner.isDashboard
                                            ? AppNavigation.Destination.THERMOMETER_DASHBOARD_PROFILES
                                            : AppNavigation.Destination.THERMOMETER_PROFILES
                            );
                            owner.addShowCaseViews(
                                    thermCard.findViewById(R.id.action_timeline),
                                    AppNavigation.Destination.THERMOMETER_TIMELINE
                            );
                            owner.addShowCaseViews(
                                    thermCard.findViewById(R.id.action_items),
                                    AppNavigation.Destination.THERMOMETER_DASHBOARD_QUICK_ACCESS
                            );
                        }
                    }
                    if (owner.getActivity() != null && owner.isAdded() && owner.isVisible()) {
                        // Sets a per-user boolean: user id + "16" on the dashboard, + "64"
                        // otherwise. The "64" flag also feeds hasMonitor on a later run.
                        if (owner.isDashboard) {
                            SecureSharedPreferences.Editor editor = owner.securePrefs.editor;
                            editor.putBoolean(owner.mUserProperty.userId + "16", true);
                            editor.commit();
                        } else {
                            SecureSharedPreferences.Editor editor = owner.securePrefs.editor;
                            editor.putBoolean(owner.mUserProperty.userId + "64", true);
                            editor.commit();
                        }
                        owner.binding.value.recyclerView.smoothScrollToPosition(0);
                        // BabyWellnessTask with argument 5 runs 150 ms later. The no-argument
                        // Handler binds to the calling thread's Looper, so that thread must have
                        // one.
                        new Handler().postDelayed(new BabyWellnessTask(owner, 5), 150L);
                    }
                }
            }
            // Kind 4 repeats the scroll and disable but only pins the window showcase for the
            // card, with true. It writes no preferences and chains BabyWellnessTask with 6 instead
            // of 5.
            case 4 -> {
                BabyWellnessFragment owner = (BabyWellnessFragment) target;
                if (owner.isAdded() && owner.isVisible()) {
                    owner.binding.value.recyclerView.smoothScrollToPosition(0);
                    owner.binding.value.recyclerView.setEnabled(false);
                    var map = owner.showCaseViews;
                    if (map.containsKey("0089")) {
                        View card = map.get("0089");
                        if (card != null) {
                            owner.showWindowPinShowcase(card, true);
                        }
                    }
                    if (owner.getActivity() != null && owner.isAdded() && owner.isVisible()) {
                        owner.binding.value.recyclerView.smoothScrollToPosition(0);
                        new Handler().postDelayed(new BabyWellnessTask(owner, 6), 150L);
                    }
                }
            }
            case 5 -> ((OutOfBedAlertFragment) target).subscribeToResponse();
            // postValue lets this run off the main thread; observers of getTimedOut then receive
            // true on the main thread.
            case 6 -> ((LuxLinkTimer) target).getTimedOut().postValue(Boolean.TRUE);
            case 7 -> {
                var dialog = (FreeTrailPromoDialog) target;
                // Values pass through as returned: the free-trial plan's cloud storage feeds
                // daysLeft, and the max-devices plan's device count feeds dayCount.
                SubscriptionPlanInfo freeTrialPlan = dialog.subscriptionDao.getSubscriptionPlanInfoByType("FREE_TRIAL");
                if (freeTrialPlan != null) {
                    dialog.binding.setDaysLeft(freeTrialPlan.getCloudStorage());
                }
                SubscriptionPlanInfo maxDevices = dialog.subscriptionDao.getMaxDevices();
                if (maxDevices != null) {
                    FreeTrialPromoBinding binding = dialog.binding;
                    if (binding != null) {
                        binding.setDayCount(maxDevices.getMaxDevices());
                    }
                }
            }
            case 8 -> {
                var dialog = (FreeTrialOverDialog) target;
                // Each DAO lookup is independent; a null plan or binding skips only its own field
                // and leaves the other one set.
                SubscriptionPlanInfo maxCloudStoragePlan = dialog.subscriptionDao.getMaxCloudStoragePlan();
                if (maxCloudStoragePlan != null) {
                    FreeTrialOverBinding binding = dialog.binding;
                    if (binding != null) {
                        binding.setRemainingDays(maxCloudStoragePlan.getCloudStorage());
                    }
                }
                SubscriptionPlanInfo maxDevices = dialog.subscriptionDao.getMaxDevices();
                if (maxDevices != null) {
                    FreeTrialOverBinding binding = dialog.binding;
                    if (binding != null) {
                        binding.setTrialDays(maxDevices.getMaxDevices());
                    }
                }
            }
            case 9 -> {
                var dialog = (FreeTrialProgressDialogFragment) target;
                // The free-trial cloud storage becomes maxValue and the max-devices count becomes
                // progressValue. Each is skipped if its plan or the binding is null.
                SubscriptionPlanInfo freeTrialPlan = dialog.subscriptionDao.getSubscriptionPlanInfoByType("FREE_TRIAL");
                if (freeTrialPlan != null) {
                    FreeTrialProgressBinding binding = dialog.binding;
                    if (binding != null) {
                        binding.setMaxValue(freeTrialPlan.getCloudStorage());
                    }
                }
                SubscriptionPlanInfo maxDevices = dialog.subscriptionDao.getMaxDevices();
                if (maxDevices != null) {
                    FreeTrialProgressBinding binding = dialog.binding;
                    if (binding != null) {
                        binding.setProgressValue(maxDevices.getMaxDevices());
                    }
                }
            }
            case 15 -> ((WiFiDiscovery) target).scan();
            case 18 -> ((RemainderRepository) target).deleteAllRemainders();
            case 19 -> {
                var task = (WorkerExecutor.Task) target;
                try {
                    // Any Exception from execute() is logged and swallowed so the calling thread
                    // carries on; Errors still propagate.
                    task.execute();
                } catch (Exception e) {
                    Log.e("SwitchRunnable", "Worker task failed", e);
                }
            }
        }
    }
}
