/*
 * Declares the abstract binding base for a plans summary screen. It keeps final references to the
 * layout's views and holds @Bindable variables that screen code changes through the abstract
 * setters, whose bodies live in a subclass. The constructor passes the binding component, root and
 * observable slot count to ViewDataBinding, then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.subs.PlansSummaryFragment;

public abstract class PlansSummaryBinding extends ViewDataBinding {

    /**
     * View references are assigned once in the constructor and are marked non-null for the
     * binding's lifetime.
     */
    @NonNull
    public final RecyclerView mPlanList;
    @NonNull
    public final TextView mTitleView;
    @NonNull
    public final AppCompatButton mActionButton;
    @NonNull
    public final LottieAnimationView mAnimationView;
    @NonNull
    public final RecyclerView mSummaryList;
    @NonNull
    public final Toolbar mToolbar;
    @NonNull
    public final TextView mPriceView;
    @NonNull
    public final TextView mDurationView;
    @NonNull
    public final TextView mStatusView;
    @NonNull
    public final TextView mNoteView;
    @NonNull
    public final TextView mFooterView;

    @Bindable
    public Boolean mActive;

    @Bindable
    public String mCurrency;

    @Bindable
    public Boolean mEnabled;

    @Bindable
    public PlansSummaryFragment mFragment;

    @Bindable
    public String mPrice;

    @Bindable
    public String mSummary;

    @Bindable
    public String mTitle;

    @Bindable
    public String mStatusText;

    @Bindable
    public String mRadiusValue;

    @Bindable
    public Integer mPageCount;

    @Bindable
    public Integer mPlanCount;

    @Bindable
    public Boolean mUseMetric;

    @Bindable
    public Boolean mAutoRenew;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to track. Each view
     * argument is stored in the field of the matching name.
     */
    public PlansSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView planList, TextView titleView, AppCompatButton actionButton, LottieAnimationView animationView, CardView progressHolder, RecyclerView summaryList, Toolbar toolbar, TextView priceView, TextView durationView, TextView statusView, TextView noteView, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mPlanList = planList;
        this.mTitleView = titleView;
        this.mActionButton = actionButton;
        this.mAnimationView = animationView;
        this.mSummaryList = summaryList;
        this.mToolbar = toolbar;
        this.mPriceView = priceView;
        this.mDurationView = durationView;
        this.mStatusView = statusView;
        this.mNoteView = noteView;
        this.mFooterView = footerView;
    }

    /**
     * Each setter is implemented by the subclass, which decides which views refresh when the value
     * changes.
     */
    public abstract void setPrice(@Nullable String Price);

    public abstract void setSummary(@Nullable String Summary);

    public abstract void setRadiusValue(@Nullable String radius);

    public abstract void setFragment(@Nullable PlansSummaryFragment Fragment);

    public abstract void setPlanCount(@Nullable Integer planCount);

    public abstract void setUseMetricFlag(@Nullable Boolean useMetricFlag);

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setAutoRenew(@Nullable Boolean aBoolean);

    public abstract void setCurrency(@Nullable String currency);

    public abstract void setPageCount(@Nullable Integer pageCount);

    public abstract void setStatusText(@Nullable String statusText);

    public abstract void setTitle(@Nullable String title);

    public abstract void setVisible(@Nullable Boolean visibility);
}
