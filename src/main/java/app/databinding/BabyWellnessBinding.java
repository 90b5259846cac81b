/*
 * Abstract data-binding base for a screen with a swipe-to-refresh container, a RecyclerView and a
 * nested TextStateBinding for the empty state. These three views are handed in once by the
 * constructor and stay fixed in final fields. The @Bindable fields carry the variables the layout
 * reads, and each one has an abstract setter that a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.DeviceListAdapter;

import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;

public abstract class BabyWellnessBinding extends ViewDataBinding {

    @Bindable
    public DeviceListAdapter mViewModel;
    @NonNull
    public final TextStateBinding emptyState;
    @Bindable
    public BabyWellnessFragment mFragment;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public Boolean mLoading;
    @Bindable
    public Boolean mRefreshing;
    @Bindable
    public Boolean mEnabled;
    @Bindable
    public String mTitle;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;


    /**
     * Gives the binding component, root view and observed-field count to ViewDataBinding, then
     * keeps the already inflated child views.
     */
    public BabyWellnessBinding(Object bindingComponent, View view, int localFieldCount, TextStateBinding emptyState, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, view, localFieldCount);
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public abstract void setViewModel(@Nullable DeviceListAdapter viewModel);

    public abstract void setFragment(@Nullable BabyWellnessFragment fragment);

    public abstract void setTitle(@Nullable String title);

    public abstract void setLoading(@Nullable Boolean loading);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setRefreshing(@Nullable Boolean refreshing);
}
