/*
 * Binds plan summary values to the layout's views and handles the action button click. Each setter
 * stores its value, sets its own bit in mDirtyFlags under the object lock, notifies the change and
 * requests a rebind. executeBindings later takes a snapshot of those bits, clears them, and
 * recomputes only the views whose masks match. The constructor maps 13 views, wires a click
 * listener and calls invalidateAll, which sets 0x2000, a bit that every view-updating mask
 * includes, so the first pass fills every view. A click reads the bound fragment's state and leads
 * to one of four outcomes: a FamCam navigation, a snackbar, an offer dialog, or a billing launch
 * followed by purchase observers.
 */
package app.databinding;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.common.DialogButtonClickListener;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.subs.PlansSummaryFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;
import subscription.InAppOffers;
import subscription.PlanConfig;
import subscription.PlanTags;
import subscription.PlansSummaryObserver;
import subscription.PlansSummaryRetryListener;
import subscription.SelectPlansAdapterdata;
import callback.ClickHandler;

import java.util.List;
import java.util.Objects;
import com.android.billingclient.api.ProductDetails;

/**
 * DataBinding implementation of the plans summary layout.
 */
public class PlansSummaryBinding2 extends PlansSummaryBinding implements ClickHandler.Listener {

    // views with IDs
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Lists views that have ids but no binding expressions, with their slots in the bindings
        // array, so mapBindings puts the toolbar in slot 10, the card in slot 11 and the features
        // list in slot 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.plan_details_cardview, 11);
        sViewsWithIds.put(R.id.features_recyclerview, 12);
    }

    /**
     * Flags to track the binding state.
     */
    public long mDirtyFlags = -1L;
    // extra flags required for some field(s).
    public long mDirtyFlagsExtra = -1L;
    // click listeners
    @Nullable
    public final View.OnClickListener mOfferClickListener;

    /**
     * Instantiates a new PlansSummaryBinding2 object.
     *
     * @param bindingComponent the binding component
     * @param rootView the root view
     */
    public PlansSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // The 13 is the size of the bindings array, slots 0 to 12, and the null passes no
        // included-layout information to mapBindings.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 13, null, sViewsWithIds));
    }

    private PlansSummaryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView,
                                 Object[] bindings) {
        // Each slot is cast to the view type the base constructor expects, in its parameter order:
        // 12 is the features list, 4 the title view, 7 the action button, 9 the animation, 3 the
        // summary list, and so on. The 0 is the count of observable local fields, which matches
        // onFieldChange returning false.
        super(bindingComponent, rootView, 0,
                (RecyclerView) bindings[12],
                (TextView) bindings[4],
                (AppCompatButton) bindings[7],
                (LottieAnimationView) bindings[9],
                (CardView) bindings[11],
                (RecyclerView) bindings[3],
                (Toolbar) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[6]);
        // The layout marks bound views with tags so that mapBindings can find them. Once they are
        // mapped, those tags are cleared so the views do not keep them.
        this.mTitleView.setTag(null);
        this.mActionButton.setTag(null);
        this.mAnimationView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mSummaryList.setTag(null);
        this.mPriceView.setTag(null);
        this.mDurationView.setTag(null);
        this.mStatusView.setTag(null);
        this.mNoteView.setTag(null);
        this.mFooterView.setTag(null);
        // setRootTag links this binding to the root view so that the binding can later be looked
        // up from that view.
        setRootTag(rootView);
        // The handler is built with this object as its listener and the id 1.
        // _internalCallbackOnClick is the Listener override that takes the click and never reads
        // the id.
        this.mOfferClickListener = new ClickHandler(this, 1);
        // Runs after every view is mapped and the listener exists, so the first rebind can set
        // texts, visibilities and the button's click listener.
        invalidateAll();
    }

    /**
     * Handles an action button click. It first tests for the FamCam offer, which navigates to the
     * manage page. Otherwise it reads the product at PlanConfig's selected index, blocks re-buying
     * a canceled plan, and looks up discount or upgrade offer tags by product id prefix. It then
     * shows a trial-or-discount dialog or launches billing with an offer token, and finally
     * observes the three billing event streams on the fragment's view lifecycle.
     */
    @Override
    public final void _internalCallbackOnClick(int position, View v) {
        // mFragment is read once into a local, so every later check and call in this click uses
        // the same instance even if setFragment runs meanwhile.
        PlansSummaryFragment fragment = mFragment;
        boolean fragmentNotNull = false;

        if (fragment != null) {
            fragmentNotNull = true;
        }

        if (fragmentNotNull) {
            boolean hasFamCamOffer = false;
            List<SelectPlansAdapterdata> summaryItems = fragment.summaryItems;
            // All of these must hold for the FamCam offer: summaryItems non-null with at least two
            // entries, a fragment binding whose autoRenew and enabled are both Boolean true, and
            // selectedPlanType 12. A null Boolean counts as false because of the null checks
            // before unboxing.
            if (summaryItems != null && summaryItems.size() >= 2 && fragment.binding != null
                    && fragment.selectedPlanType == 12 && fragment.binding.mAutoRenew != null
                    && fragment.binding.mAutoRenew && fragment.binding.mEnabled != null
                    && fragment.binding.mEnabled) {
                hasFamCamOffer = true;
            }

            if (hasFamCamOffer) {
                if (fragment.selectedPlanType == 12) {
                    SubscriptionPlanInfo selectedPlanInfo = null;
                    // The plan is taken only if the list exists, planIndex is below its size, the
                    // entry is non-null and its plan id is non-null. Any failure leaves
                    // selectedPlanInfo null, so the user sees the generic error snackbar instead
                    // of a navigation.
                    if (fragment.mUserProperty.subscriptionPlans != null &&
                            fragment.mUserProperty.subscriptionPlans.size() > fragment.planIndex &&
                            fragment.mUserProperty.subscriptionPlans.get(fragment.planIndex) != null &&
                            fragment.mUserProperty.subscriptionPlans.get(fragment.planIndex).getPlanId() != null) {
                        selectedPlanInfo = fragment.mUserProperty.subscriptionPlans.get(fragment.planIndex);
                    }

                    if (selectedPlanInfo == null) {
                        SnackbarUtils.showSnackbarText(fragment.getContext(),
                                fragment.getString(R.string.something_went_wrong),
                                -1);
                    } else {
                        // The accept event is logged with the plan id before navigating. The
                        // bundle tells managePageFragment that this is a FamCam offer and which
                        // plan id it belongs to.
                        fragment.hubbleAnalyticsManager.logPlanEvent("acceptOffer", "famcam",
                                selectedPlanInfo.getPlanId());
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("is_fam_cam_offer", true);
                        bundle.putString("fam_cam_plan_id", selectedPlanInfo.getPlanId());
                        NavHostFragment.findNavController(fragment)
                                .navigate(R.id.managePageFragment, bundle);
                    }
                }
            } else {
                // requireNonNull throws NullPointerException when the adapter is null, which ends
                // the click before any product is read or billing starts.
                Objects.requireNonNull(fragment.summaryAdapter);
                // The index comes from the shared PlanConfig singleton, not from the fragment. It
                // must point inside fragment.summaryItems, because get throws
                // IndexOutOfBoundsException for any other index.
                int index = PlanConfig.INSTANCE.getSelectedIndex();

                ProductDetails productDetails =
                        fragment.summaryItems.get(index).getProductDetails();

                if (productDetails == null) {
                    SnackbarUtils.showSnackbarText(fragment.requireContext(),
                            fragment.getString(R.string.something_went_wrong),
                            -1);
                } else {
                    // Only planType 1 publishes the chosen product to the view model's
                    // selectedProduct. Other plan types go on to the offer checks without updating
                    // it.
                    if (fragment.planType == 1) {
                        fragment.viewModel.selectedProduct.setValue(productDetails);
                    }

                    // In case of user select same plan that he already opt for and canceled, then show error message.
                    String planDescription = productDetails.getTitle();
                    // Keeps the text before the first "(" minus the space in front of it. For
                    // example, "Premium Monthly (App)" has "(" at index 16, so substring(0, 15)
                    // gives "Premium Monthly". The title must contain "(" after at least one
                    // character for this cut to succeed.
                    planDescription = planDescription.substring(0,
                            planDescription.indexOf("(") - 1);
                    // Hyphens in the current plan label become spaces so that it can match the cut
                    // product title. For example, "Premium-Monthly" becomes "Premium Monthly".
                    String planSelectedInfo =
                            fragment.mUserProperty.planInfo.planLabel.contains("-")
                                    ? fragment.mUserProperty.planInfo.planLabel.replace("-", " ")
                                    : fragment.mUserProperty.planInfo.planLabel;
                    // Both comparisons ignore case, so a status of "Canceled" or "CANCELED" also
                    // blocks buying the same plan again.
                    if (planSelectedInfo.equalsIgnoreCase(planDescription) &&
                            fragment.mUserProperty.planInfo.planStatus.equalsIgnoreCase("canceled")) {
                        SnackbarUtils.showSnackbarText(fragment.requireContext(),
                                fragment.getResources().getString(
                                        R.string.cancelled_plan_cannot_be_purchased),
                                -1);
                    } else {
                        // The product id is the string the offer tag names are matched against as
                        // prefixes in the loops below.
                        String productId = productDetails.getProductId();
                        boolean hasOffer = false;
                        String headText = null;
                        String messageText = "";
                        // The discount path needs all three: offers present, a subscribed user,
                        // and offer eligibility. If any one fails, the free-trial upgrade branch
                        // below runs instead, and there inAppOffers may still be null.
                        if (fragment.mUserProperty.inAppOffers != null &&
                                fragment.mUserProperty.planInfo.isSubscribed &&
                                fragment.mUserProperty.offerEligibility) {

                            InAppOffers inAppOffers = fragment.mUserProperty.inAppOffers;
                            // planType 1 reads the monthly offer flag and tags. Every other
                            // planType value reads the yearly ones.
                            if (fragment.planType == 1) {
                                // The Boolean flag is null-checked before it is unboxed, so a
                                // missing flag behaves like false and no tag is searched.
                                if (inAppOffers.getMonthlyOfferEnabled() != null
                                        && inAppOffers.getMonthlyOfferEnabled()
                                        && fragment.mUserProperty.inAppOffers.getMonthlyPlanOfferTag() != null
                                        && fragment.mUserProperty.inAppOffers.getMonthlyPlanOfferTag().size() > 0) {
                                    // List order decides the match. With tags named "gold" and
                                    // then "gold_m", product id "gold_m1" takes the "gold" tag,
                                    // because the loop breaks at the first matching prefix.
                                    for (PlanTags planTag :
                                            fragment.mUserProperty.inAppOffers.getMonthlyPlanOfferTag()) {
                                        // Null or empty prefixes are skipped, because
                                        // startsWith("") is true for every product id. The first
                                        // matching prefix wins, and its tag becomes
                                        // trialPriceText (the discount's offer tag).
                                        if (planTag.getPlanName() != null && !planTag.getPlanName().isEmpty()
                                                && productId.startsWith(planTag.getPlanName())) {
                                            hasOffer = true;
                                            fragment.trialPriceText = planTag.getOfferTag();
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // This is the yearly counterpart of the monthly search. It uses
                                // the same rule of skipping null or empty names and taking the
                                // first matching prefix.
                                if (inAppOffers.getYearlyOfferEnabled() != null
                                        && inAppOffers.getYearlyOfferEnabled()
                                        && fragment.mUserProperty.inAppOffers.getYearlyPlanOfferTag() != null
                                        && fragment.mUserProperty.inAppOffers.getYearlyPlanOfferTag().size() > 0) {
                                    for (PlanTags planTag :
                                            fragment.mUserProperty.inAppOffers.getYearlyPlanOfferTag()) {
                                        if (planTag.getPlanName() != null && !planTag.getPlanName().isEmpty()
                                                && productId.startsWith(planTag.getPlanName())) {
                                            hasOffer = true;
                                            fragment.trialPriceText = planTag.getOfferTag();
                                            break;
                                        }
                                    }
                                }
                            }

                            // The dialog title, message and free-trial offer tag (monthlyTrialText)
                            // are taken whenever this branch runs, even if no prefix matched.
                            headText = fragment.mUserProperty.inAppOffers.getDiscountEventName();
                            messageText = fragment.mUserProperty.inAppOffers.getDiscountEventMessage();
                            fragment.monthlyTrialText = fragment.mUserProperty.inAppOffers.getFreeTrialTag();
                        } else {
                            // This branch also runs when inAppOffers is null, so it is checked
                            // again before any getter is called on it.
                            InAppOffers inAppOffers = fragment.mUserProperty.inAppOffers;
                            // Free-trial offers require all of the following: an unsubscribed
                            // user, the upgrade offer enabled, a non-empty list, a current plan name
                            // without "annual" (case-sensitive), and planType 12.
                            if (inAppOffers != null && !fragment.mUserProperty.planInfo.isSubscribed) {
                                if (inAppOffers.getMonthlyUpgradeOfferEnabled() != null
                                        && fragment.mUserProperty.inAppOffers.getMonthlyUpgradeOfferEnabled()) {
                                    if (fragment.mUserProperty.inAppOffers.getMonthlyUpgradeOfferTag() != null
                                            && fragment.mUserProperty.inAppOffers.getMonthlyUpgradeOfferTag().size() > 0) {
                                        if (!fragment.mUserProperty.planInfo.planLabel.contains("annual")) {
                                            if (fragment.planType == 12) {
                                                // On this path headText stays null and messageText
                                                // stays empty. A dialog shown after a match here
                                                // therefore has its title hidden and an empty
                                                // message.
                                                for (PlanTags planTag :
                                                        fragment.mUserProperty.inAppOffers.getMonthlyUpgradeOfferTag()) {
                                                    if (planTag.getPlanName() != null
                                                            && !planTag.getPlanName().isEmpty()
                                                            && productId.startsWith(planTag.getPlanName())) {
                                                        hasOffer = true;
                                                        fragment.trialPriceText = planTag.getOfferTag();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // This branch applies when productDetails.getSubscriptionOfferDetails() is set and the user is
                        // eligible for a free trial. With a matching offer, a dialog lets the user
                        // choose between the trial and the discount. Without one, the purchase
                        // starts with the default offer tag.
                        if (productDetails.getSubscriptionOfferDetails() != null
                                && fragment.mUserProperty.freeTrialEligible) {
                            // trialPriceText is a fragment field that this path does not clear,
                            // so it is used only together with hasOffer.
                            if (hasOffer && fragment.trialPriceText != null
                                    && !fragment.trialPriceText.isEmpty()) {
                                // getContext can be null once the fragment is detached. The dialog
                                // is built only when it is non-null, and otherwise nothing is
                                // shown and no billing starts on this path.
                                Context context = fragment.getContext();
                                // The positive label is try_free_trial_instead formatted with the
                                // fragment's discountPercent. The negative label is the fixed
                                // get_the_discount string.
                                String positiveButtonText = fragment.requireContext()
                                        .getString(R.string.try_free_trial_instead,
                                                fragment.discountPercent);
                                String negativeButtonText =
                                        fragment.requireContext()
                                                .getString(R.string.get_the_discount);
                                // One listener instance holds the fragment and this product and
                                // serves both buttons. The DialogButtonClickListener wrappers pass
                                // it the code 1 for the positive button and 2 for the negative
                                // one.
                                PlansSummaryRetryListener dialogButtonClickListener =
                                        new PlansSummaryRetryListener(fragment,
                                                productDetails);
                                if (context != null) {
                                    AlertDialog.Builder alertDialogBuilder =
                                            new AlertDialog.Builder(context);
                                    // The inflater is fetched from the context's system service.
                                    // If it were null, neither the dialog nor a billing launch
                                    // would happen.
                                    LayoutInflater inflater = (LayoutInflater) context.
                                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                                    if (inflater != null) {
                                        // The layout is inflated with no parent, because the
                                        // AlertDialog provides the container through setView.
                                        View dialogContainer = inflater.inflate(
                                                R.layout.custom_dialog_offer_layout, null);
                                        alertDialogBuilder.setView(dialogContainer);
                                        // The dialog cannot be canceled by the back button at this
                                        // point, but the touch-outside setting applied after
                                        // create still lets a tap outside dismiss it.
                                        alertDialogBuilder.setCancelable(false);
                                        // The title view is shown only when a discount event name
                                        // was read. Otherwise it is set to GONE so that it takes
                                        // no space in the dialog.
                                        if (headText != null) {
                                            ((TextView) dialogContainer.findViewById(
                                                    R.id.dialog_title)).setText(
                                                    headText);
                                            ((TextView) dialogContainer.findViewById(
                                                    R.id.dialog_title)).setVisibility(
                                                    View.VISIBLE);
                                        } else {
                                            ((TextView) dialogContainer.findViewById(
                                                    R.id.dialog_title)).setVisibility(
                                                    View.GONE);
                                        }

                                        // messageText starts as "" and becomes null only if
                                        // getDiscountEventMessage returned null. In that case the
                                        // message view keeps the text it was inflated with.
                                        if (messageText != null) {
                                            ((TextView) dialogContainer.findViewById(
                                                    R.id.alert_message)).setText(
                                                    messageText);
                                        }

                                        // Both labels come from getString, so these null checks
                                        // only guard the setText calls.
                                        if (positiveButtonText != null) {
                                            ((TextView) dialogContainer.findViewById(
                                                    R.id.positive_action_button)).setText(
                                                    positiveButtonText);
                                        }

                                        if (negativeButtonText != null) {
                                            ((TextView) dialogContainer.findViewById(
                                                    R.id.negative_action_button)).setText(
                                                    negativeButtonText);
                                        }

                                        // The button wrappers need the created AlertDialog, so
                                        // their click listeners can only be attached after create.
                                        // They are attached to the same inflated views after show.
                                        AlertDialog alertDialog = alertDialogBuilder.create();
                                        alertDialog.setCanceledOnTouchOutside(true);
                                        alertDialog.show();

                                        ((TextView) dialogContainer.findViewById(
                                                R.id.positive_action_button)).setOnClickListener(
                                                new DialogButtonClickListener(alertDialog,
                                                        dialogButtonClickListener, 1));
                                        ((TextView) dialogContainer.findViewById(
                                                R.id.negative_action_button)).setOnClickListener(
                                                new DialogButtonClickListener(alertDialog,
                                                        dialogButtonClickListener, 2));

                                        // The rounded background and the width are applied only
                                        // when the dialog has a window. Without one, the dialog
                                        // keeps its default look.
                                        if (alertDialog.getWindow() != null) {
                                            alertDialog.getWindow().setBackgroundDrawable(
                                                    context.getResources().getDrawable(
                                                            R.drawable.rounded_dialog_corner));
                                            // Sets dialog width to 85 % of screen and
                                            // height adjust with content

                                            int displayWidth =
                                                    (int) (context.getResources().getDisplayMetrics().widthPixels * .85);
                                            // The width is 85 % of the screen width, truncated by
                                            // the int cast. For example, 1080 px gives 918 px. The
                                            // height follows the content.
                                            alertDialog.getWindow().setLayout(displayWidth,
                                                    ConstraintLayout.LayoutParams.WRAP_CONTENT);
                                        }
                                    }
                                }
                            } else {
                                // This is reached when no matching offer or tag text exists. The
                                // token is looked up for monthlyTrialText, which is set only on
                                // the discount path and otherwise keeps whatever value the
                                // fragment already held.
                                fragment.launchBillingFlow(productDetails,
                                        fragment.getOfferTokenForTag(productDetails, fragment.monthlyTrialText));
                            }
                        } else if (hasOffer && fragment.trialPriceText != null &&
                                !fragment.trialPriceText.isEmpty()) {
                            // This branch runs when the product has no subscription offer details
                            // or the user is not eligible for a free trial. A matched discount tag
                            // then picks the offer token directly, without any dialog.
                            fragment.launchBillingFlow(productDetails,
                                    fragment.getOfferTokenForTag(productDetails, fragment.trialPriceText));
                        } else {
                            // With no trial and no matching discount, billing starts with an empty
                            // offer token.
                            fragment.launchBillingFlow(productDetails, "");
                        }

                        // The observers are tied to the view lifecycle owner, so LiveData removes
                        // them when the fragment's view is destroyed. Each stream gets its own
                        // code: 0 for the purchases, 1 for a downgraded product, 2 for an error.
                        fragment.billingViewModel.purchaseEvent.observe(
                                fragment.getViewLifecycleOwner(),
                                new PlansSummaryObserver(fragment,
                                        0));

                        // These registrations run after the dialog or billing call on every path
                        // that passes the canceled-plan check, whether or not billing has actually
                        // started yet.
                        fragment.billingViewModel.downgradeEvent.observe(
                                fragment.getViewLifecycleOwner(),
                                new PlansSummaryObserver(fragment,
                                        1));

                        fragment.billingViewModel.errorEvent.observe(
                                fragment.getViewLifecycleOwner(),
                                new PlansSummaryObserver(fragment,
                                        2));
                    }
                }
            }
        }
    }

    /**
     * Sets bit 0x1000, which appears only in the note mask 0x3014, so a new radius value rebuilds
     * only the note text.
     */
    @Override
    public void setRadiusValue(@Nullable String radiusValue) {
        this.mRadiusValue = radiusValue;
        // The bit is set under the same lock that executeBindings uses to copy and clear the
        // flags, so a change made during a pass is kept for the next one.
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // 94 is the generated id of this variable, the same one that setVariable dispatches on, so
        // observers of this binding learn which property changed.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    /**
     * Recomputes bound values in a fixed order and then applies them. Many blocks OR extra bits
     * into dirtyFlags that later blocks test, so moving a block can leave a view stale. Views are
     * touched only when their own mask matches, so a single setter updates just the views that
     * depend on it.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step. A setter that runs during the rest
        // of the pass marks a fresh bit, which the next pass picks up.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlagsExtra = 0L;
        }

        // The fields are copied into locals so that the whole pass works on one consistent set of
        // values, even if a setter changes a field partway through.
        Integer pageCount = mPageCount;
        Boolean useMetric = mUseMetric;
        String price = mPrice;
        String summary = mSummary;
        String currency = mCurrency;
        String title = mTitle;
        Boolean autoRenew = mAutoRenew;
        Boolean enabled = mEnabled;
        Integer planCount = mPlanCount;
        Boolean active = mActive;
        String statusText = mStatusText;
        String radiusValue = mRadiusValue;

        // Each bit of dirtyFlags marks a bound expression that has to be recomputed.
        long pageCountFlags = dirtyFlags & 0x2001L;
        int durationViewVisibility;
        if (pageCountFlags != 0L) {
            boolean isAnnual;
            // safeUnbox turns a null Integer into 0. A page count of 12 hides the duration view
            // (8, GONE), and any other value, including null, shows it (0, VISIBLE).
            if (ViewDataBinding.safeUnbox(pageCount) == 12) {
                isAnnual = true;
            } else {
                isAnnual = false;
            }
            if (pageCountFlags != 0L) {
                if (isAnnual) {
                    dirtyFlags |= 0x200000000L | 36028797018963968L;
                } else {
                    dirtyFlags |= 0x100000000L | 18014398509481984L;
                }
            }
            if (isAnnual) {
                durationViewVisibility = 8;
            } else {
                durationViewVisibility = 0;
            }
        } else {
            durationViewVisibility = 0;
        }

        boolean useMetricValue;
        // Mask 0x2196 covers useMetric 0x2, price 0x4, currency 0x10, autoRenew 0x80 and enabled
        // 0x100. A null useMetric unboxes to false.
        if ((dirtyFlags & 0x2196L) != 0L) {
            useMetricValue = ViewDataBinding.safeUnbox(useMetric);
            if ((dirtyFlags & 0x2086L) != 0L) {
                // Within mask 0x2086, a true useMetric sets 0x8000, the bit that later lets
                // autoRenew be unboxed at the check below.
                dirtyFlags |= useMetricValue ? 32768L : 16384L;
            }
            if ((dirtyFlags & 0x2196L) != 0L) {
                dirtyFlags |= useMetricValue ? 131072L : 65536L;
            }
        } else {
            useMetricValue = false;
        }

        String offerText;
        // 0x3014 covers radiusValue (0x1000), currency (0x10) and price (0x4), plus 0x2000. A
        // change to any of them rebuilds the note text from radiusValue + price and
        // currency.
        if ((dirtyFlags & 0x3014L) != 0L) {
            // Uses string concatenation, so a null part becomes the text "null". For example,
            // radiusValue "$" and price "9.99" give "$9.99", which is formatted with the currency
            // into one_time_offer_and_price.
            String priceWithSymbol = radiusValue + price;
            offerText = mNoteView.getResources().getString(R.string.one_time_offer_and_price,
                    priceWithSymbol, currency);
        } else {
            offerText = null;
        }

        boolean enabledValue;
        if ((0x23bcL & dirtyFlags) != 0L) {
            // The enabled value is unboxed here, and again further down when later bits require
            // it. Because it comes from the snapshot, every read gives the same result.
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x1002334L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x4000000002198L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            enabledValue = false;
        }

        boolean noFreeTrial;
        int footerVisibility;
        int priceViewVisibility;
        if ((dirtyFlags & 0x2380L) != 0L) {
            // safeUnbox makes a null plan count 0. A count of 0 hides both the price view and the
            // footer (8), and any other count shows them (0). For example, a count of 7 shows both
            // and leaves noFreeTrial false.
            int planCountValue = ViewDataBinding.safeUnbox(planCount);
            long planCountFlags = dirtyFlags & 0x2200L;
            if (planCountFlags != 0L) {
                boolean hasFreeTrial;
                if (planCountValue != 0) {
                    hasFreeTrial = true;
                } else {
                    hasFreeTrial = false;
                }
                if (planCountFlags != 0L) {
                    dirtyFlags |= hasFreeTrial ? 536870912L : 268435456L;
                }
                if (!hasFreeTrial) {
                    footerVisibility = 8;
                } else {
                    footerVisibility = 0;
                }
            } else {
                footerVisibility = 0;
            }
            if (planCountValue == 0) {
                noFreeTrial = true;
            } else {
                noFreeTrial = false;
            }
            if ((dirtyFlags & 0x2200L) != 0L) {
                dirtyFlags |= noFreeTrial ? 562949953421312L : 281474976710656L;
            }
            if ((dirtyFlags & 0x2380L) != 0L) {
                // noFreeTrial is used later to switch the button label to proceed_to_payment. Its
                // complement bit enables the auto-renew test that can choose the free-trial label.
                if (noFreeTrial) {
                    dirtyFlags |= 0x8000000000000L;
                } else {
                    dirtyFlags |= 0x4000000000000L;
                }
            }
            if ((dirtyFlags & 0x2200L) != 0L) {
                priceViewVisibility = noFreeTrial ? 8 : 0;
            } else {
                priceViewVisibility = 0;
            }
        } else {
            noFreeTrial = false;
            priceViewVisibility = 0;
            footerVisibility = 0;
        }

        long activeFlags = dirtyFlags & 0x2400L;
        int animationVisibility;
        if (activeFlags != 0L) {
            // The value set through setVisible controls the animation. True shows it, while false
            // or null hides it with GONE.
            boolean activeValue = ViewDataBinding.safeUnbox(active);
            if (activeFlags != 0L) {
                dirtyFlags |= activeValue ? 144115188075855872L : 72057594037927936L;
            }
            if (!activeValue) {
                animationVisibility = 8;
            } else {
                animationVisibility = 0;
            }
        } else {
            animationVisibility = 0;
        }

        long statusTextFlags = dirtyFlags & 0x2800L;
        boolean statusIsLite;
        boolean buttonIsLite;
        if (statusTextFlags != 0L) {
            // The status is compared with "Lite" ignoring case, once for the button and once for
            // the status view, so both results are always equal. A null status counts as not Lite.
            if (statusText != null) {
                buttonIsLite = statusText.equalsIgnoreCase("Lite");
                statusIsLite = statusText.equalsIgnoreCase("lite");
            } else {
                buttonIsLite = false;
                statusIsLite = false;
            }
            if (statusTextFlags != 0L) {
                dirtyFlags |= buttonIsLite ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x2800L) != 0L) {
                dirtyFlags |= statusIsLite ? 576460752303423488L : 288230376151711744L;
            }
        } else {
            statusIsLite = false;
            buttonIsLite = false;
        }

        boolean autoRenewValue;
        // autoRenew is unboxed here only when bit 0x8000 was set above, that is, when useMetric
        // was true. Otherwise it stays false for the pay-text check.
        if ((dirtyFlags & 0x8000L) != 0L) {
            autoRenewValue = ViewDataBinding.safeUnbox(autoRenew);
        } else {
            autoRenewValue = false;
        }

        if ((dirtyFlags & 0x4000000020000L) != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x1002334L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x4000000002198L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        }

        // This block runs only when the status is not Lite. "Essentials", in any case, picks green
        // and any other status picks violet, and both are resolved against the status view.
        long statusColorFlags = dirtyFlags & 0x400000000000000L;
        int statusViewColor;
        if (statusColorFlags != 0L) {
            boolean isEssentials;
            if (statusText != null) {
                isEssentials = statusText.equalsIgnoreCase("essentials");
            } else {
                isEssentials = false;
            }
            if (statusColorFlags != 0L) {
                dirtyFlags |= isEssentials ? 137438953472L : 68719476736L;
            }
            TextView statusView;
            int colorRes;
            if (isEssentials) {
                statusView = this.mStatusView;
                colorRes = R.color.green_plans;
            } else {
                statusView = this.mStatusView;
                colorRes = R.color.violet_plans;
            }
            statusViewColor = ViewDataBinding.getColorFromResource(statusView, colorRes);
        } else {
            statusViewColor = 0;
        }

        // This is the button counterpart of the status color. It also runs only when the status is
        // not Lite and picks green for "Essentials" or violet otherwise.
        long buttonColorFlags = dirtyFlags & 0x400000000L;
        int buttonColor;
        if (buttonColorFlags != 0L) {
            boolean isEssentials;
            if (statusText != null) {
                isEssentials = statusText.equalsIgnoreCase("Essentials");
            } else {
                isEssentials = false;
            }
            if (buttonColorFlags != 0L) {
                dirtyFlags |= isEssentials ? 8796093022208L : 4398046511104L;
            }
            AppCompatButton actionButton;
            int colorRes;
            if (isEssentials) {
                actionButton = this.mActionButton;
                colorRes = R.color.green_plans;
            } else {
                actionButton = this.mActionButton;
                colorRes = R.color.violet_plans;
            }
            buttonColor = ViewDataBinding.getColorFromResource(actionButton, colorRes);
        } else {
            buttonColor = 0;
        }

        long payTextFlags = dirtyFlags & 0x2086L;
        boolean metricAndAutoRenew;
        if (payTextFlags != 0L) {
            if (useMetricValue) {
                metricAndAutoRenew = autoRenewValue;
            } else {
                metricAndAutoRenew = false;
            }
            if (payTextFlags != 0L) {
                dirtyFlags |= metricAndAutoRenew ? 35184372088832L : 17592186044416L;
            }
        } else {
            metricAndAutoRenew = false;
        }

        long priceTextFlags = dirtyFlags & 0x2196L;
        boolean metricAndEnabled;
        if (priceTextFlags != 0L) {
            if (useMetricValue) {
                metricAndEnabled = enabledValue;
            } else {
                metricAndEnabled = false;
            }
            if (priceTextFlags != 0L) {
                dirtyFlags |= metricAndEnabled ? 2097152L : 1048576L;
            }
        } else {
            metricAndEnabled = false;
        }

        // A Lite status overrides both colors with blue. Outside mask 0x2800 both colors are reset
        // to 0, but they are applied only under that same mask, so the reset never reaches a view.
        if ((dirtyFlags & 0x2800L) != 0L) {
            if (buttonIsLite) {
                buttonColor = ViewDataBinding.getColorFromResource(this.mActionButton, R.color.blue_plans);
            }
            if (statusIsLite) {
                statusViewColor = ViewDataBinding.getColorFromResource(this.mStatusView, R.color.blue_plans);
            }
        } else {
            statusViewColor = 0;
            buttonColor = 0;
        }

        boolean showPrice;
        boolean isFreePrice;
        // This block runs only when useMetric and autoRenew are both true. A price exactly equal
        // to "0" counts as free and hides the pay text. "0.00" does not match, so it still shows.
        if ((dirtyFlags & 0x200000000000L) != 0L) {
            if (price != null) {
                isFreePrice = price.equals("0");
            } else {
                isFreePrice = false;
            }
            showPrice = !isFreePrice;
        } else {
            isFreePrice = false;
            showPrice = false;
        }

        if ((dirtyFlags & 0x200000L) != 0L) {
            autoRenewValue = ViewDataBinding.safeUnbox(autoRenew);
        }

        long cycleTextFlags = dirtyFlags & 0x2196L;
        boolean metricEnabledAndAutoRenew;
        if (cycleTextFlags != 0L) {
            if (metricAndEnabled) {
                metricEnabledAndAutoRenew = autoRenewValue;
            } else {
                metricEnabledAndAutoRenew = false;
            }
            if (cycleTextFlags != 0L) {
                dirtyFlags |= metricEnabledAndAutoRenew ? 134217728L : 67108864L;
            }
        } else {
            metricEnabledAndAutoRenew = false;
        }

        // The title view is visible only when useMetric and autoRenew are true and the price is
        // not "0". In every other case it becomes GONE (8).
        long payVisibilityFlags = dirtyFlags & 0x2086L;
        int payTextVisibility;
        if (payVisibilityFlags != 0L) {
            boolean showPayText;
            if (metricAndAutoRenew) {
                showPayText = showPrice;
            } else {
                showPayText = false;
            }
            if (payVisibilityFlags != 0L) {
                dirtyFlags |= showPayText ? Long.MIN_VALUE : 4611686018427387904L;
            }
            payTextVisibility = showPayText ? 0 : 8;
        } else {
            payTextVisibility = 0;
        }

        // This bit is set when useMetric, enabled and autoRenew are all true, so showPrice is
        // recomputed from the price for the note and price text.
        if ((dirtyFlags & 0x8000000L) != 0L) {
            if (price != null) {
                isFreePrice = price.equals("0");
            }
            showPrice = !isFreePrice;
        }

        // The note is visible only when useMetric, enabled and autoRenew are true and the price is
        // not "0". Otherwise it is set to 4, INVISIBLE, which keeps its space in the layout.
        long noteFlags = dirtyFlags & 0x2196L;
        int noteVisibility;
        if (noteFlags != 0L) {
            if (!metricEnabledAndAutoRenew) {
                showPrice = false;
            }
            if (noteFlags != 0L) {
                if (showPrice) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x2186L) != 0L) {
                dirtyFlags |= showPrice ? 140737488355328L : 70368744177664L;
            }
            if ((dirtyFlags & 0x2186L) != 0L && !showPrice) {
                noteVisibility = 4;
            } else {
                noteVisibility = 0;
            }
        } else {
            noteVisibility = 0;
            showPrice = false;
        }

        Spanned priceText;
        // With showPrice true, the price view gets plan_price_after_cycle formatted with the
        // currency and parsed as HTML.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            priceText = Html.fromHtml(mPriceView.getResources().getString(R.string.plan_price_after_cycle, currency));
        } else {
            priceText = null;
        }

        // When showPrice is false the cancel text is needed, and it depends on enabled, so enabled
        // is unboxed again to set the bits that the cancel text uses.
        if ((dirtyFlags & 0x1000000L) != 0L) {
            enabledValue = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x1002334L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x4000000002198L) != 0L) {
                if (enabledValue) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        }

        if ((dirtyFlags & 0x800000L) != 0L && price != null) {
            isFreePrice = price.equals("0");
        }

        if ((dirtyFlags & 0x8000000000L) != 0L) {
            autoRenewValue = ViewDataBinding.safeUnbox(autoRenew);
        }

        Spanned cancelText;
        // When enabled is false, the price cannot count as free. The cancel text is empty for a
        // free price and cancel_ft_anytime otherwise. For example, enabled with price "0" gives
        // the empty string.
        if ((dirtyFlags & 0x1002334L) != 0L) {
            if (!enabledValue) {
                isFreePrice = false;
            }
            if ((0x2334L & dirtyFlags) != 0L) {
                if (isFreePrice) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                dirtyFlags |= isFreePrice ? 9007199254740992L : 4503599627370496L;
            }
            if ((dirtyFlags & 0x1000000L) != 0L) {
                cancelText = Html.fromHtml(mPriceView.getResources()
                        .getString(isFreePrice ? R.string.empty : R.string.cancel_ft_anytime));
            } else {
                cancelText = null;
            }
        } else {
            isFreePrice = false;
            cancelText = null;
        }

        // When enabled is false, autoRenew is treated as false. The bits set here then choose the
        // button text and between pay_now and total_price for the title.
        if ((dirtyFlags & 0x4000000002198L) != 0L) {
            if (!enabledValue) {
                autoRenewValue = false;
            }
            if ((dirtyFlags & 0x4000000000000L) != 0L) {
                dirtyFlags |= autoRenewValue ? 524288L : 262144L;
            }
            if ((dirtyFlags & 0x2198L) != 0L) {
                dirtyFlags |= autoRenewValue ? 2199023255552L : 1099511627776L;
            }
        } else {
            autoRenewValue = false;
        }

        // The price view shows the after-cycle price when showPrice holds and the cancel text
        // otherwise.
        if ((dirtyFlags & 0x2196L) != 0L) {
            if (!showPrice) {
                priceText = cancelText;
            }
        } else {
            priceText = null;
        }

        // pay_now with the summary is built when auto-renew is effectively on, and total_price
        // with the currency when it is off. The check further down keeps whichever one applies for
        // the title view.
        String payNowText = (0x20000000000L & dirtyFlags) != 0L
                ? mTitleView.getResources().getString(R.string.pay_now, summary) : null;
        String totalPriceText = (0x10000000000L & dirtyFlags) != 0L
                ? mTitleView.getResources().getString(R.string.total_price, currency) : null;
        // start_your_free_trial, formatted with the plan count, is built only when a trial exists
        // and auto-renew is effectively off. Auto-renew on, or a zero plan count, replaces it with
        // proceed_to_payment.
        Spanned buttonText = (dirtyFlags & 0x40000L) != 0L
                ? Html.fromHtml(this.mActionButton.getResources().getString(R.string.start_your_free_trial, planCount))
                : null;

        long notEnabledFlags = dirtyFlags & 0x40000000L;
        boolean notEnabled;
        // This block runs only when the price is not free. notEnabled then chooses between the
        // try_free_days footer and the empty footer.
        if (notEnabledFlags != 0L) {
            notEnabled = !enabledValue;
            if (notEnabledFlags != 0L) {
                dirtyFlags |= notEnabled ? 2305843009213693952L : 1152921504606846976L;
            }
        } else {
            notEnabled = false;
        }

        if ((dirtyFlags & 0x4000000000000L) != 0L) {
            if (autoRenewValue) {
                buttonText = Html.fromHtml(this.mActionButton.getResources().getString(R.string.proceed_to_payment));
            }
        } else {
            buttonText = null;
        }

        long payNowFlags = dirtyFlags & 0x2198L;
        if (payNowFlags != 0L) {
            if (!autoRenewValue) {
                payNowText = totalPriceText;
            }
        } else {
            payNowText = null;
        }

        long buttonTextFlags = dirtyFlags & 0x2380L;
        if (buttonTextFlags != 0L) {
            if (noFreeTrial) {
                buttonText = Html.fromHtml(this.mActionButton.getResources().getString(R.string.proceed_to_payment));
            }
        } else {
            buttonText = null;
        }

        // The footer has three outcomes. When not enabled, it shows
        // try_free_days_with_duration_price with the plan count, currency and title. When enabled
        // with a price other than "0", it is empty. When enabled with price "0", it shows
        // ft_not_included_offer.
        Spanned footerText = (dirtyFlags & 0x2000000000000000L) != 0L
                ? Html.fromHtml(mFooterView.getResources().getString(R.string.try_free_days_with_duration_price,
                planCount, currency, title))
                : null;
        if ((0x40000000L & dirtyFlags) != 0L) {
            if (!notEnabled) {
                footerText = Html.fromHtml(mFooterView.getResources().getString(R.string.empty));
            }
        } else {
            footerText = null;
        }

        long footerTextFlags = 0x2334L & dirtyFlags;
        if (footerTextFlags != 0L) {
            if (isFreePrice) {
                footerText = Html.fromHtml(mFooterView.getResources().getString(R.string.ft_not_included_offer));
            }
        } else {
            footerText = null;
        }

        // The views are written only here, after all values are derived, and each write is guarded
        // by the mask of the values it uses.
        if ((dirtyFlags & 0x2086L) != 0L) {
            mTitleView.setVisibility(payTextVisibility);
        }
        if (payNowFlags != 0L) {
            TextViewBindingAdapter.setText(mTitleView, payNowText);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            // setBackgroundTintList exists from API 21 on. On older builds the button keeps its
            // tint, but the status view still gets its color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mActionButton.setBackgroundTintList(Converters.convertColorToColorStateList(buttonColor));
            }
            TextViewBindingAdapter.setText(this.mStatusView, statusText);
            ViewBindingAdapter.setBackground(this.mStatusView, Converters.convertColorToDrawable(statusViewColor));
        }
        // The click listener is attached only when bit 0x2000 is set. No setter sets that bit, so
        // this happens on passes that follow invalidateAll.
        if ((0x2000L & dirtyFlags) != 0L) {
            this.mActionButton.setOnClickListener(mOfferClickListener);
        }
        if (buttonTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.mActionButton, buttonText);
        }
        if ((0x2400L & dirtyFlags) != 0L) {
            mAnimationView.setVisibility(animationVisibility);
        }
        if ((0x2001L & dirtyFlags) != 0L) {
            // The summary list is always set to VISIBLE whenever the page count or 0x2000 bit is
            // dirty.
            mSummaryList.setVisibility(0);
            this.mDurationView.setVisibility(durationViewVisibility);
        }
        if ((dirtyFlags & 0x2200L) != 0L) {
            mPriceView.setVisibility(priceViewVisibility);
            mFooterView.setVisibility(footerVisibility);
        }
        if ((0x2196L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(mPriceView, priceText);
        }
        if ((dirtyFlags & 0x2186L) != 0L) {
            mNoteView.setVisibility(noteVisibility);
        }
        if ((dirtyFlags & 0x3014L) != 0L) {
            TextViewBindingAdapter.setText(mNoteView, offerText);
        }
        if (footerTextFlags != 0L) {
            TextViewBindingAdapter.setText(mFooterView, footerText);
        }
    }

    /**
     * Bit 0x20 lies inside the footer masks 0x2334 and 0x23bc, so a new title rebuilds the footer
     * text.
     */
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    /**
     * Bit 0x8 lies inside mask 0x2198, so a new summary refreshes the pay_now text on the title
     * view.
     */
    @Override
    public void setSummary(@Nullable String summary) {
        this.mSummary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    /**
     * Bit 0x40 appears in none of the masks that executeBindings tests. The fragment is used only
     * when the action button is clicked.
     */
    @Override
    public void setFragment(@Nullable PlansSummaryFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            // Bindings are pending while either flag word is non-zero. After executeBindings
            // clears both, this returns false until a setter or invalidateAll runs.
            return mDirtyFlagsExtra != 0;
        }
    }

    /**
     * Bit 0x200 drives the price and footer visibility, the button label and the footer text.
     */
    @Override
    public void setPlanCount(@Nullable Integer planCount) {
        this.mPlanCount = planCount;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are replaced rather than ORed. 0x2000 alone is enough, because every
            // view-updating mask includes it, and it also attaches the click listener.
            mDirtyFlags = 0x2000L;
            mDirtyFlagsExtra = 0L;
        }
        requestRebind();
    }

    /**
     * Bit 0x2 feeds the title, note and price texts, all of which require useMetric to be true
     * before they show prices.
     */
    @Override
    public void setUseMetricFlag(@Nullable Boolean useMetricFlag) {
        this.mUseMetric = useMetricFlag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(251);
        super.requestRebind();
    }

    /**
     * Bit 0x80 feeds the pay text, the note, the button label and the choice between pay_now and
     * total_price.
     */
    @Override
    public void setAutoRenew(@Nullable Boolean autoRenew) {
        this.mAutoRenew = autoRenew;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(287);
        super.requestRebind();
    }

    /**
     * Bit 0x100 feeds the price, cancel and footer texts and the button label, through the masks
     * that contain it.
     */
    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }

    /**
     * Bit 0x4 feeds the note text, the free-price checks that compare against "0", and the cancel
     * and footer texts.
     */
    @Override
    public void setPrice(@Nullable String price) {
        this.mPrice = price;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(455);
        super.requestRebind();
    }

    /**
     * Bit 0x1 affects only the duration view's visibility, together with the summary list.
     */
    @Override
    public void setPageCount(@Nullable Integer pageCount) {
        this.mPageCount = pageCount;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(470);
        super.requestRebind();
    }

    /**
     * Bit 0x800 drives the status text and the blue, green or violet colors of the status view and
     * the action button.
     */
    @Override
    public void setStatusText(@Nullable String statusText) {
        this.mStatusText = statusText;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(473);
        super.requestRebind();
    }

    /**
     * Bit 0x10 feeds the note, the price after cycle, total_price and the footer text, since each
     * of them is formatted with the currency.
     */
    @Override
    public void setCurrency(@Nullable String currency) {
        this.mCurrency = currency;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(474);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean isVisible) {
        // The value is stored in mActive, and its bit 0x400 affects only the animation view's
        // visibility.
        this.mActive = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a generated variable id to its setter. An unknown id returns false and
        // changes nothing. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (470 == variableId) {
            setPageCount((Integer) variable);
        } else if (251 == variableId) {
            setUseMetricFlag((Boolean) variable);
        } else if (455 == variableId) {
            setPrice((String) variable);
        } else if (196 == variableId) {
            setSummary((String) variable);
        } else if (474 == variableId) {
            setCurrency((String) variable);
        } else if (161 == variableId) {
            setTitle((String) variable);
        } else if (205 == variableId) {
            setFragment((PlansSummaryFragment) variable);
        } else if (287 == variableId) {
            setAutoRenew((Boolean) variable);
        } else if (324 == variableId) {
            setEnabled((Boolean) variable);
        } else if (216 == variableId) {
            setPlanCount((Integer) variable);
        } else if (605 == variableId) {
            setVisible((Boolean) variable);
        } else if (473 == variableId) {
            setStatusText((String) variable);
        } else if (94 == variableId) {
            setRadiusValue((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the 0 passed to the base constructor, so
        // field changes never trigger a rebind.
        return false;
    }
}
