/*
 * Holds the views and bindable inputs of an event list screen: a row of icon buttons, a title, a
 * swipe-to-refresh list, empty and error texts, and a loading animation. The constructor passes
 * the root and the local field count to ViewDataBinding and stores each view as a final field.
 * Data comes in through ten abstract setters. The concrete binding implements them and so decides
 * how each value reaches the views. The @Bindable fields hold the values that were supplied.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import app.event.EventFilterViewModel;
import app.event.EventListAdapter;

public abstract class EventListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView eventList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ImageView ivCalendar;

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvError;

    @NonNull
    public final LottieAnimationView loadingView;

    /**
     * Assignment is purely positional, and many parameters share the ImageView or TextView type,
     * so an argument order that differs from the caller's still compiles but puts the wrong view
     * in a field.
     */
    public EventListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFilter, ImageView ivClear, TextView tvTitle, RecyclerView eventList, SwipeRefreshLayout refreshLayout, ImageView ivCalendar, ImageView ivSort, ImageView ivCamera, ImageView ivShare, TextView tvEmpty, TextView tvError, LottieAnimationView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFilter = ivFilter;
        this.ivClear = ivClear;
        this.tvTitle = tvTitle;
        this.eventList = eventList;
        this.refreshLayout = refreshLayout;
        this.ivCalendar = ivCalendar;
        this.ivSort = ivSort;
        this.ivCamera = ivCamera;
        this.ivShare = ivShare;
        this.tvEmpty = tvEmpty;
        this.tvError = tvError;
        this.loadingView = loadingView;
    }

    /**
     * LiveData inputs carry values that can change later without another setter call; the plain
     * Boolean inputs only change when their setter is called again.
     */
    public abstract void setSearchText(@Nullable LiveData<String> searchText);

    public abstract void setViewModel(@Nullable EventListAdapter viewModel);

    public abstract void setFilterViewModel(@Nullable EventFilterViewModel filterViewModel);

    public abstract void setFragment(@Nullable EventListFragment fragment);

    public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

    public abstract void setShowEmpty(@Nullable Boolean showEmpty);

    public abstract void setIsRefreshing(@Nullable LiveData<Boolean> isRefreshing);

    public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

    public abstract void setHasMore(@Nullable LiveData<Boolean> hasMore);

    public abstract void setShowError(@Nullable Boolean showError);

    @Bindable
    public LiveData<String> searchText;

    @Bindable
    public EventListAdapter viewModel;

    @Bindable
    public EventFilterViewModel filterViewModel;

    @Bindable
    public EventListFragment fragment;

    @Bindable
    public LiveData<Boolean> isLoading;

    @Bindable
    public Boolean showEmpty;

    @Bindable
    public LiveData<Boolean> isRefreshing;

    @Bindable
    public LiveData<Boolean> isEmpty;

    @Bindable
    public LiveData<Boolean> hasMore;

    @Bindable
    public Boolean showError;

    @Bindable
    public Boolean showFilter;
}
