/*
 * Holds the views of a plans screen (titles, price, a plans list and pager, icons, and subscribe
 * and retry buttons) as final fields. It also declares bindable variables for the fragment, the
 * presenter, state flags, counts, a status LiveData, a grid layout manager and two adapters. Every
 * setter is abstract, so a concrete binding decides how each value reaches the views. This class
 * fixes the view references after the base ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.accounts.PlansViewModel;
import app.ui.adapter.PromoPagerAdapter;
import com.jalbebex.android.app.ui.dashboard.PlansFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import subscription.DevicePlanAdapter;

public abstract class PlansFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final RecyclerView plansList;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final AppCompatTextView headerView;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final AppCompatButton subscribeButton;

    @NonNull
    public final AppCompatTextView durationView;

    @NonNull
    public final AppCompatImageView checkIcon;

    @NonNull
    public final AppCompatTextView footerView;

    @NonNull
    public final AppCompatTextView noteView;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final ViewPager plansPager;

    @NonNull
    public final AppCompatButton retryButton;

    /**
     * Each bindable field can be named in notifyPropertyChanged by its variable id. The Boolean
     * and Integer fields are boxed, so each may be null until it is set.
     */
    @Bindable
    public PlansFragment plansFragment;

    @Bindable
    public PlansViewModel plansPresenter;

    @Bindable
    public Boolean isEnabled;

    @Bindable
    public Boolean isLoading;

    @Bindable
    public Boolean isEmpty;

    @Bindable
    public Boolean isRefreshing;

    @Bindable
    public Integer tabPosition;

    @Bindable
    public Boolean isVisible;

    @Bindable
    public Boolean isSelected;

    @Bindable
    public Boolean isExpanded;

    @Bindable
    public Integer selectedPlanIndex;

    @Bindable
    public Integer planCount;

    @Bindable
    public Integer mPageCount;

    /**
     * This is the only bindable LiveData here, and it carries a Resource wrapping a Status.
     */
    @Bindable
    public LiveData<Resource<Status>> statusLiveData;

    @Bindable
    public GridLayoutManager gridLayoutManager;

    @Bindable
    public PromoPagerAdapter plansAdapter;

    @Bindable
    public DevicePlanAdapter plansViewModel;

    /**
     * Arguments map by position: dashboardLayout becomes bottomDivider and
     * bindPreviouslyConnectedDevice becomes retryButton. No field keeps deviceNameText or toolbar.
     */
    public PlansFragmentBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, AppCompatTextView titleView, AppCompatTextView subtitleView,
                                   View divider, TextView deviceNameText, AppCompatTextView priceView,
                                   RecyclerView plansList, AppCompatImageView backIcon,
                                   AppCompatTextView headerView, AppCompatImageView closeIcon,
                                   AppCompatImageView infoIcon, AppCompatButton subscribeButton,
                                   AppCompatTextView durationView, AppCompatImageView checkIcon,
                                   AppCompatTextView footerView, AppCompatTextView noteView,
                                   View dashboardLayout, ViewPager plansPager,
                                   AppCompatButton bindPreviouslyConnectedDevice,
                                   Toolbar toolbar) {
        // The base must be built before the view fields are assigned, and it receives the count of
        // observed local fields.
        super(_bindingComponent, _root, _localFieldCount);

        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.priceView = priceView;
        this.plansList = plansList;
        this.backIcon = backIcon;
        this.headerView = headerView;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.subscribeButton = subscribeButton;
        this.durationView = durationView;
        this.checkIcon = checkIcon;
        this.footerView = footerView;
        this.noteView = noteView;
        this.bottomDivider = dashboardLayout;
        this.plansPager = plansPager;
        this.retryButton = bindPreviouslyConnectedDevice;
    }



    public abstract void setPlansFragment(@Nullable com.jalbebex.android.app.ui.dashboard.PlansFragment plansFragment);

    public abstract void setPlansPresenter(@Nullable app.accounts.PlansViewModel plansPresenter);

    public abstract void setIsEnabled(@Nullable Boolean isEnabled);

    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);

    public abstract void setIsRefreshing(@Nullable Boolean isRefreshing);

    public abstract void setTabPosition(@Nullable Integer tabPosition);

    public abstract void setIsVisible(@Nullable Boolean isVisible);

    public abstract void setIsSelected(@Nullable Boolean isSelected);

    public abstract void setIsExpanded(@Nullable Boolean isExpanded);

    public abstract void setSelectedPlanIndex(@Nullable Integer selectedPlanIndex);

    public abstract void setPlanCount(@Nullable Integer planCount);

    /**
     * Its value type matches the mPageCount field, though the name differs.
     */
    public abstract void setPageCount(@Nullable Integer pageCount);

    public abstract void setStatusLiveData(@Nullable LiveData<Resource<Status>> statusLiveData);

    public abstract void setGridLayoutManager(@Nullable GridLayoutManager gridLayoutManager);

    /**
     * Takes a PromoPagerAdapter, the type of plansAdapter, while setPlansViewModel takes the
     * DevicePlanAdapter type of plansViewModel.
     */
    public abstract void setViewModel(@Nullable PromoPagerAdapter viewModel);

    public abstract void setPlansViewModel(@Nullable DevicePlanAdapter plansViewModel);

}
