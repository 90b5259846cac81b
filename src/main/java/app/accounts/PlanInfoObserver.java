/*
 * Projects the user's plan list onto PlansFragment. It sets bit flags in the binding's page count
 * and fills planViewModel with the plan state, label, subscription UUID, expiry date, pending plan
 * and expired plan id. Plans that are active, canceled, or freeTrial (when enabled) queue
 * UpdatePlanValuesTask. Pending plans queue UpdatePlanLiveDataTask. Both tasks go on the
 * single-thread executor, so the repository lookups run in queue order off the observer thread.
 * After the loop, a selected non-freemium plan id leads to observing the user plan, and anything
 * else leads to observing devices.
 */
package app.accounts;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.subs.UserPlanInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.plan.FreeTrialDialogHelper;
import logging.AppLogger;

public class PlanInfoObserver implements Observer<UserPlanInfo[]> {

    public final PlansFragment plansFragment;

    public PlanInfoObserver(PlansFragment plansFragment) {
        this.plansFragment = plansFragment;
    }

    @Override
    public void onChanged(UserPlanInfo[] userPlanInfos) {
        if (userPlanInfos != null && userPlanInfos.length > 0) {
            // The page count is reset before the loop ORs in its flags: 1 for active or freeTrial,
            // 4 for canceled, 2 for pending. For example, an active plan plus a pending plan give
            // 1|2 = 3.
            plansFragment.binding.setPageCount(0);

            for (UserPlanInfo userPlanInfo : userPlanInfos) {
                String state = userPlanInfo.getPlanState();

                String subscriptionSource = userPlanInfo.getSubscriptionSource();

                // The flag is reset on every plan, so after the loop it reflects only the last
                // plan. For example, an apple plan followed by a pending plan ends as false.
                plansFragment.binding.setIsSelected(false);

                if ("active".equals(state) || "canceled".equals(state)
                        || (plansFragment.freeTrialEnabled && "freeTrial".equals(state))) {
                    // The value is set only when it differs, ignoring case, so observers are not
                    // notified again with the same state.
                    if (plansFragment.planViewModel.planState.getValue() == null
                            || plansFragment.planViewModel.planState.getValue().compareToIgnoreCase(state) != 0) {
                        plansFragment.planViewModel.planState.setValue(state);
                    }
                    plansFragment.planViewModel.setQuery(userPlanInfo.getPlanLabel());
                    // When several plans match, the last one sets the id. The field is not cleared
                    // beforehand, so it keeps its earlier value if no plan matches.
                    plansFragment.selectedPlanId = userPlanInfo.getPlanId();

                    if ("apple".equals(subscriptionSource)) {
                        plansFragment.binding.setIsSelected(true);
                    }

                    String subscriptionUuid = userPlanInfo.getSubscriptionUUID();
                    if (plansFragment.planViewModel.subscriptionUuid.getValue() == null
                            || plansFragment.planViewModel.subscriptionUuid.getValue().compareToIgnoreCase(subscriptionUuid) != 0) {
                        plansFragment.planViewModel.subscriptionUuid.setValue(subscriptionUuid);
                    }

                    if ("active".equals(state) || (plansFragment.freeTrialEnabled && "freeTrial".equals(state))) {
                        plansFragment.binding.setPageCount(plansFragment.binding.mPageCount.intValue() | 1);
                    } else {
                        plansFragment.binding.setPageCount(plansFragment.binding.mPageCount.intValue() | 4);
                    }

                    // to fetch subscription date from expireAt field
                    String expireAt = userPlanInfo.getExpireAt();
                    Date date = null;
                    if (expireAt != null) {
                        try {
                            // The Z in the pattern is a literal, so the string is parsed as local
                            // time. The default zone's raw offset, which excludes daylight saving,
                            // is then added. For example, 23:00 in a zone at +2h becomes 01:00 on
                            // the next day.
                            Date result = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                                    .parse(expireAt);
                            date = new Date(result.getTime() + TimeZone.getDefault().getRawOffset());
                        } catch (ParseException e) {
                            // On a parse error the date stays null and the expiry date is left
                            // unchanged.
                            AppLogger.logger.error("%s", e.getMessage());
                        }
                    }

                    if (date != null) {
                        // Month names are always English, whatever the device locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.ENGLISH);
                        String formattedDate = sdf.format(date);
                        if (plansFragment.planViewModel.expiryDate.getValue() == null
                                || plansFragment.planViewModel.expiryDate.getValue().compareToIgnoreCase(formattedDate) != 0) {
                            plansFragment.planViewModel.expiryDate.setValue(formattedDate);
                        }
                    }

                    // The label was set to the full plan label above, and this task later replaces
                    // it with a shortened label.
                    plansFragment.appExecutors.singleThreadExecutor.execute(new UpdatePlanValuesTask(plansFragment, userPlanInfo));

                } else if ("pending".equals(state)) {
                    String planId = userPlanInfo.getPlanId();
                    if (plansFragment.planViewModel.pendingPlan.getValue() == null
                            || plansFragment.planViewModel.pendingPlan.getValue().compareToIgnoreCase(planId) != 0) {
                        // The plan id stored here is later overwritten with a display label by
                        // UpdatePlanLiveDataTask when the plan info is found.
                        plansFragment.planViewModel.pendingPlan.setValue(planId);
                    }
                    plansFragment.binding.setPageCount(plansFragment.binding.mPageCount.intValue() | 2);

                    plansFragment.appExecutors.singleThreadExecutor.execute(new UpdatePlanLiveDataTask(plansFragment, userPlanInfo));

                } else if ("expired".equals(state)) {
                    plansFragment.planViewModel.postQuery(plansFragment.getResources().getString(R.string.free_plan));
                    String planId = userPlanInfo.getPlanId();
                    if (plansFragment.planViewModel.expiredPlanId.getValue() == null
                            || plansFragment.planViewModel.expiredPlanId.getValue().compareToIgnoreCase(planId) != 0) {
                        plansFragment.planViewModel.expiredPlanId.setValue(planId);
                    }
                    // ORing 0 leaves the flags unchanged, so an expired plan adds no page.
                    plansFragment.binding.setPageCount(plansFragment.binding.mPageCount.intValue() | 0);
                }

            }

            // The id comes from the last matching plan or an earlier run, and only non-freemium
            // ids lead to the user plan observation.
            if (!TextUtils.isEmpty(plansFragment.selectedPlanId)
                    && !FreeTrialDialogHelper.isFreemium(plansFragment.selectedPlanId)) {
                plansFragment.observeUserPlan();
            } else {
                plansFragment.observeDevices();
            }

        } else {
            // A null or empty list shows the free plan label and goes straight to observing
            // devices.
            plansFragment.planViewModel.setQuery(plansFragment.getResources().getString(R.string.free_plan));
            plansFragment.observeDevices();
        }
    }
}
