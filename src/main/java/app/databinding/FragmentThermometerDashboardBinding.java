/*
 * Defines the abstract binding for a thermometer dashboard layout. A subclass constructor passes
 * in the list, the pull-to-refresh container and the toolbar, which stay fixed for the binding's
 * life. The @Bindable fields hold the refresh flag, load status, list adapter, empty flag and
 * hosting fragment. Every setter is abstract, so the subclass that implements it decides how each
 * value reaches the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerDashboardFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.ThermometerDashboardAdapter;
import com.jalbebex.sdk.model.vo.Status;

public abstract class FragmentThermometerDashboardBinding extends ViewDataBinding {

    @Bindable
    public Boolean isRefreshing;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public Status status;
    @Bindable
    public ThermometerDashboardAdapter adapter;
    @Bindable
    public Boolean isEmpty;
    @Bindable
    public ThermometerDashboardFragment mFragment;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The three views must arrive in this parameter order, and _localFieldCount is handed to
     * ViewDataBinding unchanged.
     */
    public FragmentThermometerDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    public abstract void setAdapter(@Nullable ThermometerDashboardAdapter adapter);

    public abstract void setFragment(@Nullable ThermometerDashboardFragment fragment);

    public abstract void setStatus(@Nullable Status status);

    public abstract void setIsRefreshing(@Nullable Boolean isRefreshing);

    public abstract void setIsEmpty(@Nullable Boolean isEmpty);
}
