/*
 * Binds the plans screen layout to its variables and observable plan data, redrawing only the
 * views whose inputs changed. Each setter stores a variable, sets its bit in mDirtyFlags and asks
 * for a rebind; changes to the presenter's LiveData and to the status LiveData reach the same bits
 * through onFieldChange. executeBindings takes and clears the flags, derives texts, colours and
 * visibilities from the plan state bitmask and the other variables, writes them to the views, then
 * runs the included loading layout. Taps on four views come back through _internalCallbackOnClick,
 * which calls into the plans fragment to navigate, reactivate a plan or scroll the plan list.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import subscription.DevicePlanAdapter;
import app.accounts.PlansViewModel;
import app.ui.adapter.PromoPagerAdapter;
import app.navigation.BaseFragment;
import analytics.EventTracker;
import app.config.PermissionUtils;
import app.util.ViewUtils;
import app.constants.ResourceObserver;
import callback.ClickHandler;

/**
 * Implements ClickCallback so the four ClickHandler instances built in the constructor can route
 * taps back here by source id.
 */
public class FragmentPlansBinding extends PlansFragmentBinding implements ClickHandler.ClickCallback {
    /**
     * One included layout, loading_state, sits in binding slot 16 inside the root at slot 0; 21 is
     * the total slot count that mapBindings also receives.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Maps views that have ids but no binding expressions to slots 17 to 20, so mapBindings still
     * hands them to the superclass constructor.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Bits 0 to 5 belong to the six LiveData slots, 64 through 2097152 to the setters, and
     * 0x400000 means rebind everything. Bits from 0x800000 upward are set only inside
     * executeBindings, to record which side of a derived boolean was taken. Every write happens
     * under synchronized(this).
     */
    public long mDirtyFlags;
    /**
     * Binding for the included loading layout; it receives the status resource and follows this
     * binding's lifecycle owner and invalidation.
     */
    @Nullable
    public final LottieResourceBinding mboundView16;
    /**
     * Listeners are built once in the constructor and never replaced.
     */
    @Nullable
    public final View.OnClickListener mboundView2androidViewViewOnClickListener;
    @Nullable
    public final View.OnClickListener mboundView3androidViewViewOnClickListener;
    @Nullable
    public final View.OnClickListener mboundView5androidViewViewOnClickListener;
    @Nullable
    public final View.OnClickListener mboundView4androidViewViewOnClickListener;

    static {
        INCLUDES.setIncludes(0, new String[]{"loading_state"}, new int[]{16}, new int[]{R.layout.loading_state});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 17);
        VIEW_IDS.put(R.id.current_plan_tv, 18);
        VIEW_IDS.put(R.id.current_plan_bg_view, 19);
        VIEW_IDS.put(R.id.plan_details_bg_view, 20);
    }

    public FragmentPlansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 21-entry array indexed by slot, which
        // the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, INCLUDES, VIEW_IDS));
    }

    private FragmentPlansBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own field order; 6 is the number of observable
        // local fields, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[5], (View) bindings[19], (TextView) bindings[18], (AppCompatTextView) bindings[3], (RecyclerView) bindings[9], (AppCompatImageView) bindings[10], (AppCompatTextView) bindings[13], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[14], (AppCompatButton) bindings[2], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[11], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (View) bindings[20], (ViewPager) bindings[1], (AppCompatButton) bindings[12], (Toolbar) bindings[17]);
        // Overwritten by invalidateAll at the end of this constructor, which leaves only the
        // rebind-all bit set.
        this.mDirtyFlags = -1;
        // Clears the layout tags that mapBindings used to find each bound view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.plansList.setTag(null);
        this.headerView.setTag(null);
        this.checkIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.subscribeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView16 = (LottieResourceBinding) bindings[16];
        // Registers the included binding as a child so its pending work is tracked together with
        // this binding's.
        setContainedBinding(this.mboundView16);
        this.durationView.setTag(null);
        this.infoIcon.setTag(null);
        this.footerView.setTag(null);
        this.noteView.setTag(null);
        this.plansPager.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        // Source ids: 2 goes to retryButton, 3 to backIcon, 1 to subscribeButton and 4 to
        // closeIcon, matching where executeBindings attaches each listener.
        this.mboundView2androidViewViewOnClickListener = new ClickHandler(this, 2);
        this.mboundView3androidViewViewOnClickListener = new ClickHandler(this, 3);
        this.mboundView5androidViewViewOnClickListener = new ClickHandler(this, 1);
        this.mboundView4androidViewViewOnClickListener = new ClickHandler(this, 4);
        // Forces the first executeBindings to write every view.
        invalidateAll();
    }

    /**
     * Called when a LiveData registered under localFieldId emits. The id is the first argument
     * given to updateLiveDataRegistration: 0 pendingCloudStorage, 1 expiryDate, 2 cloudStorage, 3
     * the status LiveData, 4 queryData, 5 pendingPlan. Returning true marks the binding for a
     * rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePlanDays((LiveData) object, fieldId);
            case 1:
                return onChangePlanDate((LiveData) object, fieldId);
            case 2:
                return onChangeCurrentPlanDays((LiveData) object, fieldId);
            case 3:
                return onChangeStatusLiveData((LiveData) object, fieldId);
            case 4:
                return onChangePlanPrice((LiveData) object, fieldId);
            case 5:
                return onChangePlanDescription((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePlanDays(LiveData<Integer> LiveData, int fieldId) {
        // fieldId 0 is a change of the whole value, the only kind a LiveData reports; any other id
        // is ignored and no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 makes executeBindings reread pendingCloudStorage and redraw durationView.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangePlanDate(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reruns the cancelled branch, which leads to whichever note text (cancel, renew
            // or next renew date) reads expiryDate.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeCurrentPlanDays(LiveData<Integer> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 reruns the has-plan branch and so the subtitle, which shows the cloudStorage
            // day count.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeStatusLiveData(LiveData<Resource<Status>> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 hands the new status resource to the loading layout.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangePlanPrice(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 rewrites priceView from queryData.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangePlanDescription(LiveData<String> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 32 rewrites footerView from pendingPlan.
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included loading layout observes LiveData with the same owner as this
        // binding.
        this.mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Variables are copied to locals once, so the whole pass works on one consistent set of
        // values.
        Boolean mIsVisible = this.isVisible;
        Boolean mIsExpanded = this.isExpanded;
        DevicePlanAdapter mPlansViewModel = this.plansViewModel;
        Boolean mIsLoading = this.isLoading;
        // The fragment sets tabPosition to 2 for the linked-plan list, pageCount to the plan state bits
        // (1 active, 2 pending, 4 cancelled), and selectedPlanIndex and planCount to the title counts.
        Integer mSelectedPlanIndex = this.tabPosition;
        GridLayoutManager mGridLayoutManager = this.gridLayoutManager;
        PromoPagerAdapter mPlansAdapter = this.plansAdapter;
        // This local holds the mPageCount field, the plan state bitmask that every (x & n) test
        // below reads.
        Integer mTabPosition = this.mPageCount;
        LiveData<Resource<Status>> mStatusLiveData = this.statusLiveData;
        Boolean mIsRefreshing = this.isRefreshing;
        Boolean mIsEnabled = this.isEnabled;
        Boolean mIsSelected = this.isSelected;
        Boolean mIsEmpty = this.isEmpty;
        // mPlanCount holds the selectedPlanIndex field and mPageCount holds planCount; they are
        // passed in that order to the camera_link_plan title.
        Integer mPlanCount = this.selectedPlanIndex;
        Integer mPageCount = this.planCount;
        PlansViewModel mPlansPresenter = this.plansPresenter;

        boolean isVisible;
        boolean isHidden;
        // Each block tests the bits of its own inputs plus 0x400000, so a full invalidate
        // recomputes everything; safeUnbox turns a null Boolean into false and a null Integer into
        // 0.
        if ((dirtyFlags & 0x400040L) != 0L) {
            isVisible = ViewDataBinding.safeUnbox(mIsVisible);
            // The inverse of isVisible: headerView and checkIcon show exactly when plansList is
            // hidden.
            isHidden = ViewDataBinding.safeUnbox(Boolean.valueOf(!isVisible));
        } else {
            isVisible = false;
            isHidden = false;
        }
        long expandedFlags = dirtyFlags & 0x400080L;
        int subscribeButtonVisibility;
        if (expandedFlags != 0L) {
            boolean isExpanded = ViewDataBinding.safeUnbox(mIsExpanded);
            if (expandedFlags != 0L) {
                dirtyFlags |= isExpanded ? 4398046511104L : 2199023255552L;
            }
            // 4 is View.INVISIBLE, so the expanded state hides subscribeButton but keeps its
            // space.
            subscribeButtonVisibility = isExpanded ? 4 : 0;
        } else {
            subscribeButtonVisibility = 0;
        }
        boolean isLoading;
        if ((dirtyFlags & 0x400200L) != 0L) {
            isLoading = ViewDataBinding.safeUnbox(mIsLoading);
        } else {
            isLoading = false;
        }
        long selectedPlanFlags = dirtyFlags & 0x580400L;
        boolean isLinkPlan;
        if (selectedPlanFlags != 0L) {
            // A null tabPosition unboxes to 0, so only an explicit 2 selects the link-plan title.
            isLinkPlan = ViewDataBinding.safeUnbox(mSelectedPlanIndex) == 2;
            if (selectedPlanFlags != 0L) {
                // Bit 0x400000000 later turns on the formatted camera_link_plan title; otherwise
                // titleText stays null until it is replaced by list_camera.
                dirtyFlags |= isLinkPlan ? 0x400000000L : 0x200000000L;
            }
        } else {
            isLinkPlan = false;
        }
        boolean isCancelled;
        int noteColor;
        boolean hasPlan;
        String subscribeText;
        boolean showDetails;
        // 0x604006 covers the bitmask setter, the presenter, expiryDate, cloudStorage and a full
        // invalidate; a null bitmask counts as 0, meaning no plan.
        if ((dirtyFlags & 0x604006L) != 0L) {
            int tabPosition = ViewDataBinding.safeUnbox(mTabPosition);
            long tabFlags = dirtyFlags & 0x404000L;
            if (tabFlags != 0L) {
                // Only the low three bits count. Example: 0 gives activate_plan with details
                // hidden; 2 gives manage_plan and shows durationView, infoIcon and footerView; 4
                // gives manage_plan with details hidden.
                boolean noPlan = (tabPosition & 7) == 0;
                showDetails = (tabPosition & 2) > 0;
                if (tabFlags != 0L) {
                    dirtyFlags |= noPlan ? 274877906944L : 137438953472L;
                }
                if (noPlan) {
                    subscribeText = this.subscribeButton.getResources().getString(R.string.activate_plan);
                } else {
                    subscribeText = this.subscribeButton.getResources().getString(R.string.manage_plan);
                }
            } else {
                subscribeText = null;
                showDetails = false;
            }
            long cancelledFlags = dirtyFlags & 0x604002L;
            if (cancelledFlags != 0L) {
                // Bit 4 marks a cancelled plan: it picks the cancel-date note and the
                // plan_reactive colour; otherwise bit 0x800000 sends the note through the expired
                // and renew checks.
                isCancelled = (tabPosition & 4) > 0;
                if (cancelledFlags != 0L) {
                    // 0x1000000 later triggers the expiryDate read for the cancel_date text.
                    dirtyFlags |= isCancelled ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x404000L) != 0L) {
                    dirtyFlags |= isCancelled ? 68719476736L : 34359738368L;
                }
                if ((dirtyFlags & 0x404000L) != 0L) {
                    noteColor = ViewDataBinding.getColorFromResource(this.noteView,
                            isCancelled ? R.color.plan_reactive : R.color.colorPrimary);
                } else {
                    noteColor = 0;
                }
            } else {
                isCancelled = false;
                noteColor = 0;
            }
            long planFlags = dirtyFlags & 0x604004L;
            if (planFlags != 0L) {
                // Any of the low three bits means a plan exists; this controls noteView visibility
                // and whether the subtitle shows cloudStorage days (bit 0x100000000) or the blank
                // string.
                hasPlan = (tabPosition & 7) > 0;
                if (planFlags != 0L) {
                    dirtyFlags |= hasPlan ? 4294967296L : 2147483648L;
                }
            } else {
                hasPlan = false;
            }
        } else {
            showDetails = false;
            hasPlan = false;
            subscribeText = null;
            isCancelled = false;
            noteColor = 0;
        }
        Resource<Status> statusResource;
        if ((dirtyFlags & 0x400008L) != 0L) {
            // A null LiveData and an unset value both hand a null resource to the loading layout.
            statusResource = mStatusLiveData != null ? mStatusLiveData.getValue() : null;
        } else {
            statusResource = null;
        }
        long refreshingFlags = dirtyFlags & 0x408000L;
        int nextIconVisibility;
        if (refreshingFlags != 0L) {
            boolean isRefreshing = ViewDataBinding.safeUnbox(mIsRefreshing);
            if (refreshingFlags != 0L) {
                dirtyFlags |= isRefreshing ? 1073741824L : 536870912L;
            }
            // 8 is View.GONE: closeIcon shows only while refreshing.
            nextIconVisibility = !isRefreshing ? 8 : 0;
        } else {
            nextIconVisibility = 0;
        }
        long enabledFlags = dirtyFlags & 0x414000L;
        boolean isEnabled;
        if (enabledFlags != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(mIsEnabled);
            if (enabledFlags != 0L) {
                // Only the not-enabled bit 0x2000000 runs the expired check below, which decides
                // retryButton visibility.
                dirtyFlags |= isEnabled ? 67108864L : 33554432L;
            }
        } else {
            isEnabled = false;
        }
        long selectedFlags = dirtyFlags & 0x420000L;
        int backIconVisibility;
        if (selectedFlags != 0L) {
            boolean isSelected = ViewDataBinding.safeUnbox(mIsSelected);
            if (selectedFlags != 0L) {
                dirtyFlags |= isSelected ? 1099511627776L : 549755813888L;
            }
            // backIcon is gone unless isSelected is true.
            backIconVisibility = !isSelected ? 8 : 0;
        } else {
            backIconVisibility = 0;
        }
        // isEmpty true makes plansPager visible; null counts as false.
        boolean isEmpty = (dirtyFlags & 0x440000L) != 0L ? ViewDataBinding.safeUnbox(mIsEmpty) : false;
        String durationText;
        String planPrice;
        String planDescription;
        if ((dirtyFlags & 0x600031L) != 0L) {
            if ((dirtyFlags & 0x600001L) != 0L) {
                // Registering slot 0 on every pass moves the observer to the current presenter's
                // LiveData; with a null presenter the slot is cleared.
                LiveData<Integer> planDaysData = mPlansPresenter != null ? mPlansPresenter.pendingCloudStorage : null;
                updateLiveDataRegistration(0, planDaysData);
                Integer planDays = planDaysData != null ? planDaysData.getValue() : null;
                // The day count fills the recording_days format; a null presenter or value still
                // formats, with null as the argument.
                durationText = String.format(this.durationView.getResources().getString(R.string.recording_days), planDays);
            } else {
                durationText = null;
            }
            if ((dirtyFlags & 0x600010L) != 0L) {
                LiveData<String> planPriceData = mPlansPresenter != null ? mPlansPresenter.queryData : null;
                updateLiveDataRegistration(4, planPriceData);
                planPrice = planPriceData != null ? planPriceData.getValue() : null;
            } else {
                planPrice = null;
            }
            if ((dirtyFlags & 0x600020L) != 0L) {
                LiveData<String> planDescriptionData = mPlansPresenter != null ? mPlansPresenter.pendingPlan : null;
                updateLiveDataRegistration(5, planDescriptionData);
                planDescription = planDescriptionData != null ? planDescriptionData.getValue() : null;
            } else {
                planDescription = null;
            }
        } else {
            durationText = null;
            planPrice = null;
            planDescription = null;
        }
        int expiredVisibility;
        boolean isRenewing;
        // Runs when the plan is not cancelled or not enabled, the two branches that need the
        // expired or renewing result.
        if ((dirtyFlags & 0x2800000L) != 0L) {
            int tabPosition = ViewDataBinding.safeUnbox(mTabPosition);
            long expiredFlags = dirtyFlags & 0x2000000L;
            if (expiredFlags != 0L) {
                // Only a bitmask of exactly 4 counts as expired, so 5 or 6 do not; the result is 0
                // (VISIBLE) or 8 (GONE).
                boolean isExpired = 4 == tabPosition;
                if (expiredFlags != 0L) {
                    dirtyFlags |= isExpired ? 268435456L : 134217728L;
                }
                expiredVisibility = isExpired ? 0 : 8;
            } else {
                expiredVisibility = 0;
            }
            long renewFlags = dirtyFlags & 0x800000L;
            if (renewFlags != 0L) {
                // Bit 2 means renewing; it switches the note from next_re_new_date to renew_date.
                isRenewing = (tabPosition & 2) > 0;
                if (renewFlags != 0L) {
                    dirtyFlags |= isRenewing ? 17592186044416L : 8796093022208L;
                }
            } else {
                isRenewing = false;
            }
        } else {
            expiredVisibility = 0;
            isRenewing = false;
        }
        String titleText;
        // Reached only when tabPosition is 2. Example: selectedPlanIndex 3 and planCount 5 are
        // passed as the two format arguments of camera_link_plan.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            titleText = String.format(this.titleView.getResources().getString(R.string.camera_link_plan), mPlanCount, mPageCount);
        } else {
            titleText = null;
        }
        String subtitleText;
        Spanned cancelText;
        LiveData<String> planDateData;
        String planDate;
        // Runs for the cancelled branch or the has-plan branch.
        if ((0x101000000L & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x1000000L) != 0L) {
                planDateData = mPlansPresenter != null ? mPlansPresenter.expiryDate : null;
                updateLiveDataRegistration(1, planDateData);
                planDate = planDateData != null ? planDateData.getValue() : null;
                // The formatted string is parsed as HTML, giving styled Spanned text for noteView.
                cancelText = Html.fromHtml(String.format(this.noteView.getResources().getString(R.string.cancel_date), planDate));
            } else {
                cancelText = null;
                planDateData = null;
                planDate = null;
            }
            if ((dirtyFlags & 0x100000000L) != 0L) {
                LiveData<Integer> currentPlanDaysData = mPlansPresenter != null ? mPlansPresenter.cloudStorage : null;
                updateLiveDataRegistration(2, currentPlanDaysData);
                Integer currentPlanDays = currentPlanDaysData != null ? currentPlanDaysData.getValue() : null;
                subtitleText = String.format(this.subtitleView.getResources().getString(R.string.recording_days), currentPlanDays);
            } else {
                subtitleText = null;
            }
        } else {
            cancelText = null;
            subtitleText = null;
            planDate = null;
            planDateData = null;
        }
        long reactivateFlags = dirtyFlags & 0x414000L;
        int reactivateButtonVisibility;
        if (reactivateFlags != 0L) {
            // retryButton is gone while enabled; otherwise it follows expiredVisibility, so it
            // shows only for bitmask exactly 4 with isEnabled false or null.
            reactivateButtonVisibility = isEnabled ? 8 : expiredVisibility;
        } else {
            reactivateButtonVisibility = 0;
        }
        long subtitleFlags = dirtyFlags & 0x604004L;
        if (subtitleFlags != 0L) {
            // Without a plan the subtitle is the blank string instead of a day count.
            if (!hasPlan) {
                subtitleText = this.subtitleView.getResources().getString(R.string.blank);
            }
        } else {
            subtitleText = null;
        }
        long titleFlags = dirtyFlags & 0x580400L;
        if (titleFlags != 0L) {
            // Any tabPosition other than 2 shows the list_camera title.
            if (!isLinkPlan) {
                titleText = this.titleView.getResources().getString(R.string.list_camera);
            }
        } else {
            titleText = null;
        }
        Spanned nextRenewText;
        Spanned renewText;
        // Runs for either renew branch and reads expiryDate again from the presenter, because the
        // cancel block did not run when the plan is not cancelled.
        if ((dirtyFlags & 0x180000000000L) != 0L) {
            if (mPlansPresenter != null) {
                planDateData = mPlansPresenter.expiryDate;
            }
            updateLiveDataRegistration(1, planDateData);
            if (planDateData != null) {
                planDate = planDateData.getValue();
            }
            if ((dirtyFlags & 0x80000000000L) != 0L) {
                nextRenewText = Html.fromHtml(String.format(this.noteView.getResources().getString(R.string.next_re_new_date), planDate));
            } else {
                nextRenewText = null;
            }
            if ((dirtyFlags & 0x100000000000L) != 0L) {
                renewText = Html.fromHtml(String.format(this.noteView.getResources().getString(R.string.renew_date), planDate));
            } else {
                renewText = null;
            }
        } else {
            nextRenewText = null;
            renewText = null;
        }
        if ((dirtyFlags & 0x800000L) != 0L) {
            // Renewing swaps in the renew_date text; otherwise the next_re_new_date text stays.
            if (isRenewing) {
                nextRenewText = renewText;
            }
        } else {
            nextRenewText = null;
        }
        long noteFlags = dirtyFlags & 0x604002L;
        // Example: bitmask 1 gives the next-renew note, 3 the renew note and 5 the cancel note;
        // with bitmask 0 the text is still set, but hasPlan hides noteView.
        Spanned noteText = noteFlags != 0L ? (!isCancelled ? nextRenewText : cancelText) : null;
        // View writes start here; each view is touched only when its input bits are dirty, so
        // unchanged views are left alone.
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if (subtitleFlags != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x600010L) != 0L) {
            TextViewBindingAdapter.setText(this.priceView, planPrice);
        }
        if ((0x400800L & dirtyFlags) != 0L) {
            this.plansList.setLayoutManager(mGridLayoutManager);
        }
        if ((0x400100L & dirtyFlags) != 0L) {
            this.plansList.setAdapter(mPlansViewModel);
        }
        if ((dirtyFlags & 0x400040L) != 0L) {
            ViewUtils.setVisible(this.plansList, isVisible);
            ViewUtils.setVisible(this.headerView, isHidden);
            ViewUtils.setVisible(this.checkIcon, isHidden);
        }
        if ((dirtyFlags & 0x408000L) != 0L) {
            this.closeIcon.setVisibility(nextIconVisibility);
        }
        if ((0x400000L & dirtyFlags) != 0L) {
            // The listeners are final, so they are attached only on the full rebind after
            // invalidateAll.
            this.closeIcon.setOnClickListener(this.mboundView4androidViewViewOnClickListener);
            this.backIcon.setOnClickListener(this.mboundView3androidViewViewOnClickListener);
            this.subscribeButton.setOnClickListener(this.mboundView5androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x420000L) != 0L) {
            this.backIcon.setVisibility(backIconVisibility);
        }
        if ((dirtyFlags & 0x404000L) != 0L) {
            TextViewBindingAdapter.setText(this.subscribeButton, subscribeText);
            ViewUtils.setVisible(this.durationView, showDetails);
            ViewUtils.setVisible(this.infoIcon, showDetails);
            ViewUtils.setVisible(this.footerView, showDetails);
            // noteColor is written only with the 0x404000 bits, so a change of expiryDate alone
            // does not recolour the note.
            this.noteView.setTextColor(noteColor);
            ViewUtils.setVisible(this.noteView, hasPlan);
        }
        if ((dirtyFlags & 0x400080L) != 0L) {
            this.subscribeButton.setVisibility(subscribeButtonVisibility);
        }
        if ((dirtyFlags & 0x400008L) != 0L) {
            // Passes the status resource, possibly null, to the loading layout.
            this.mboundView16.setResource(statusResource);
        }
        if ((dirtyFlags & 0x600001L) != 0L) {
            TextViewBindingAdapter.setText(this.durationView, durationText);
        }
        if ((dirtyFlags & 0x600020L) != 0L) {
            TextViewBindingAdapter.setText(this.footerView, planDescription);
        }
        if (noteFlags != 0L) {
            TextViewBindingAdapter.setText(this.noteView, noteText);
        }
        if ((0x402000L & dirtyFlags) != 0L) {
            this.plansPager.setAdapter(mPlansAdapter);
        }
        if ((dirtyFlags & 0x440000L) != 0L) {
            ViewUtils.setVisible(this.plansPager, isEmpty);
        }
        if (reactivateFlags != 0L) {
            this.retryButton.setVisibility(reactivateButtonVisibility);
        }
        if ((dirtyFlags & 0x400200L) != 0L) {
            // The third argument sets clickable: retryButton responds only while isLoading is
            // true, and a null isLoading leaves it non-clickable.
            ViewBindingAdapter.setOnClick(this.retryButton, this.mboundView2androidViewViewOnClickListener, isLoading);
        }
        // Runs the included layout's own pending bindings after this binding's, on every pass.
        ViewDataBinding.executeBindingsOn(this.mboundView16);
    }

    /**
     * Pending if any flag is set here or if the included layout still has work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400000 alone is enough, because every block in executeBindings also tests this
            // bit.
            this.mDirtyFlags = 4194304;
        }
        this.mboundView16.invalidateAll();
        requestRebind();
    }

    /**
     * Each id is the one the matching setter passes to notifyPropertyChanged. An unknown id
     * returns false, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        if (276 == variableId) {
            setIsVisible((Boolean) object);
        } else if (253 == variableId) {
            setIsExpanded((Boolean) object);
        } else if (137 == variableId) {
            setPlansViewModel((DevicePlanAdapter) object);
        } else if (283 == variableId) {
            setIsLoading((Boolean) object);
        } else if (477 == variableId) {
            // 477 sets the tabPosition field, and 476 below sets mPageCount, the plan state
            // bitmask.
            setTabPosition((Integer) object);
        } else if (222 == variableId) {
            setGridLayoutManager((GridLayoutManager) object);
        } else if (471 == variableId) {
            // The fragment is read only by _internalCallbackOnClick.
            setPlansFragment((PlansFragment) object);
        } else if (555 == variableId) {
            setViewModel((PromoPagerAdapter) object);
        } else if (476 == variableId) {
            setPageCount((Integer) object);
        } else if (605 == variableId) {
            setStatusLiveData((LiveData) object);
        } else if (170 == variableId) {
            setIsRefreshing((Boolean) object);
        } else if (574 == variableId) {
            setIsEnabled((Boolean) object);
        } else if (172 == variableId) {
            setIsSelected((Boolean) object);
        } else if (585 == variableId) {
            setIsEmpty((Boolean) object);
        } else if (659 == variableId) {
            setSelectedPlanIndex((Integer) object);
        } else if (429 == variableId) {
            setPlanCount((Integer) object);
        } else {
            if (472 != variableId) {
                return false;
            }
            setPlansPresenter((PlansViewModel) object);
        }
        return true;
    }

    /**
     * Every setter follows the same pattern: store the value, set its bit under the lock, notify
     * observers of this binding, then schedule executeBindings. Bit 32768 redraws closeIcon.
     */
    @Override
    public void setIsRefreshing(@Nullable Boolean IsRefreshing) {
        this.isRefreshing = IsRefreshing;
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setIsVisible(@Nullable Boolean IsVisible) {
        this.isVisible = IsVisible;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }

    @Override
    public void setIsEnabled(@Nullable Boolean IsEnabled) {
        this.isEnabled = IsEnabled;
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        notifyPropertyChanged(574);
        super.requestRebind();
    }

    @Override
    public void setPlansViewModel(@Nullable DevicePlanAdapter PlansViewModel) {
        this.plansViewModel = PlansViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(283);
        super.requestRebind();
    }

    @Override
    public void setIsExpanded(@Nullable Boolean IsExpanded) {
        this.isExpanded = IsExpanded;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.isSelected = IsSelected;
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }

    @Override
    public void setGridLayoutManager(@Nullable GridLayoutManager GridLayoutManager) {
        this.gridLayoutManager = GridLayoutManager;
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    public void setPlanCount(@Nullable Integer PlanCount) {
        this.planCount = PlanCount;
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        notifyPropertyChanged(429);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PromoPagerAdapter ViewModel) {
        this.plansAdapter = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(555);
        super.requestRebind();
    }

    @Override
    public void setStatusLiveData(@Nullable LiveData<Resource<Status>> StatusLiveData) {
        // Registers the new LiveData in slot 3 before storing it, replacing the observer on the
        // previous one, so later emissions reach onChangeStatusLiveData.
        updateLiveDataRegistration(3, (LiveData) StatusLiveData);
        this.statusLiveData = StatusLiveData;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(605);
        super.requestRebind();
    }

    @Override
    public void setTabPosition(@Nullable Integer TabPosition) {
        this.tabPosition = TabPosition;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(477);
        super.requestRebind();
    }

    @Override
    public void setPageCount(@Nullable Integer PageCount) {
        // Bit 16384 drives the subscribe text, the details views, the note text, colour and
        // visibility, the subtitle and retryButton.
        this.mPageCount = PageCount;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(476);
        super.requestRebind();
    }

    @Override
    public void setPlansFragment(@Nullable PlansFragment Fragment) {
        this.plansFragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(471);
        super.requestRebind();
    }

    @Override
    public void setPlansPresenter(@Nullable PlansViewModel PlansPresenter) {
        // Bit 2097152 reruns every block that reads a presenter LiveData, re-registering slots 0,
        // 4 and 5, and slots 1 and 2 through the plan-state branches.
        this.plansPresenter = PlansPresenter;
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        notifyPropertyChanged(472);
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(@Nullable Boolean IsEmpty) {
        this.isEmpty = IsEmpty;
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        notifyPropertyChanged(585);
        super.requestRebind();
    }

    @Override
    public void setSelectedPlanIndex(@Nullable Integer SelectedPlanIndex) {
        this.selectedPlanIndex = SelectedPlanIndex;
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        notifyPropertyChanged(659);
        super.requestRebind();
    }

    // Source ids: 1 manage plan, 2 reactivate plan, 3 scroll back, 4 scroll forward.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        boolean z = false;
        switch (sourceId) {
            case 1: {
                BaseFragment baseFragment = this.plansFragment;
                // Each case does nothing when no fragment has been set.
                if ((baseFragment != null ? true : z)) {
                    // Logs the plan page event with the user's plan name and the current timestamp
                    // before navigating.
                    EventTracker.getInstance().trackPlanPage(baseFragment.mUserProperty.getPlanName(), PermissionUtils.getCurrentTimestamp());
                    // shouldShowViewPlans picks the destination: the view-plans screen or the
                    // manage-plan screen.
                    if (PermissionUtils.shouldShowViewPlans(baseFragment.mUserProperty, baseFragment.mHubbleRemoteConfigUtil)) {
                        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showViewPlansFragment);
                        NavHostFragment.findNavController(baseFragment).navigate(directions);
                    } else {
                        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showManagePlanFragment);
                        NavHostFragment.findNavController(baseFragment).navigate(directions);
                    }
                }
                return;
            }
            case 2: {
                PlansFragment plansFragment = this.plansFragment;
                if ((plansFragment != null ? true : z)) {
                    // Posts a LOADING status first, then clears isLoading, which on the next
                    // rebind makes retryButton non-clickable until isLoading is set true again.
                    plansFragment.statusLiveData.setValue(new Resource<>(Status.LOADING, null, null, null, -1));
                    plansFragment.binding.setIsLoading(Boolean.FALSE);
                    PlansViewModel plansViewModel = plansFragment.planViewModel;
                    String authToken = plansFragment.mUserProperty.authToken;
                    // The subscription id is read from the view model's LiveData at tap time and
                    // is null if it has not emitted.
                    String subscriptionUuid = plansViewModel.subscriptionUuid.getValue();
                    // The result is observed with the fragment's view lifecycle, so updates stop
                    // once that view is destroyed.
                    plansViewModel.plansRepository.reActivePlan(authToken, subscriptionUuid).observe(plansFragment.getViewLifecycleOwner(), new ResourceObserver(plansFragment));
                }
                return;
            }
            case 3: {
                PlansFragment plansFragment = this.plansFragment;
                if ((plansFragment != null ? true : z)) {
                    // Steps back two from the first visible item. Example: first visible 5 scrolls
                    // to 3; first visible 1 gives -1 and nothing happens.
                    int position = plansFragment.firstVisibleItem - 2;
                    if (position >= 0) {
                        plansFragment.binding.plansList.smoothScrollToPosition(position);
                    }
                }
                return;
            }
            case 4: {
                PlansFragment plansFragment = this.plansFragment;
                // Steps to the item after the last visible one only if it exists. Example: with 6
                // items and last visible 5, 6 is not below 6, so no scroll happens.
                if ((plansFragment != null ? true : z) && plansFragment.lastVisibleItem + 1 < plansFragment.planItems.size()) {
                    plansFragment.binding.plansList.smoothScrollToPosition(plansFragment.lastVisibleItem + 1);
                }
                return;
            }
            default:
                return;
        }
    }
}
