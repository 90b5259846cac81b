/*
 * Binds a screen with two RecyclerViews under a toolbar and app bar, plus an empty-state label.
 * The view fields are fixed at construction. The layout managers, adapters and loading flag are
 * @Bindable variables written through abstract setters, so each RecyclerView's manager and adapter
 * can be swapped without touching the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import prenatal.tracker.BumpDetailAdapter;
import prenatal.tracker.BumpTrackerAdapter;
import prenatal.tracker.BumpTrackerViewModel;

public abstract class GridBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView primaryRecycler;
    @NonNull
    public final RecyclerView secondaryRecycler;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final AppCompatTextView emptyLabel;
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * A GridLayoutManager can be attached to only one RecyclerView at a time, so the primary and
     * secondary managers must be distinct instances.
     */
    @Bindable
    public GridLayoutManager primaryLayoutManager;
    @Bindable
    public GridLayoutManager secondaryLayoutManager;
    /**
     * Observed only while the binding has a lifecycle owner.
     */
    @Bindable
    public LiveData<Boolean> isLoading;
    @Bindable
    public BumpTrackerAdapter itemsViewModel;
    @Bindable
    public BumpDetailAdapter headerViewModel;

    /**
     * Stores each passed view once; the fields are final, so the views cannot be replaced after
     * construction.
     */
    public GridBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       RecyclerView primaryRecycler, RecyclerView secondaryRecycler, Toolbar toolbar,
                       AppCompatTextView emptyLabel, AppBarLayout appBarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryRecycler = primaryRecycler;
        this.secondaryRecycler = secondaryRecycler;
        this.toolbar = toolbar;
        this.emptyLabel = emptyLabel;
        this.appBarLayout = appBarLayout;
    }

    public abstract void setItemsViewModel(@Nullable BumpTrackerAdapter itemsViewModel);

    public abstract void setHeaderViewModel(@Nullable BumpDetailAdapter headerViewModel);

    /**
     * Takes a BumpTrackerViewModel, a different type from the BumpTrackerAdapter passed to
     * setItemsViewModel.
     */
    public abstract void setExtraViewModel(@Nullable BumpTrackerViewModel extraViewModel);

    public abstract void setPrimaryLayoutManager(@Nullable GridLayoutManager primaryLayoutManager);

    public abstract void setSecondaryLayoutManager(@Nullable GridLayoutManager secondaryLayoutManager);

    public abstract void setLoading(@Nullable LiveData<Boolean> isLoading);
}
