/*
 * Declares the view references and bindable variables for a search list screen: empty text, a
 * RecyclerView, a swipe-refresh layout, a container, a Lottie animation and a SearchView, plus an
 * adapter and two LiveData<Boolean> flags. An implementing class supplies the views and implements
 * the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.MediaListAdapter;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DeviceSearchBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final SearchView searchView;
    /**
     * LiveData flags such as this one only update views when the implementing setter registers
     * them for observation.
     */
    @Bindable
    public LiveData<Boolean> isRefreshing;
    @Bindable
    public MediaListAdapter adapter;
    @Bindable
    public LiveData<Boolean> isLoading;

    /**
     * The implementing class supplies the views after casting them from the array that mapBindings
     * builds from the layout. localFieldCount tells ViewDataBinding how many observable local
     * fields it tracks.
     */
    public DeviceSearchBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView emptyText, RecyclerView recyclerView,
                                  SwipeRefreshLayout swipeRefresh,
                                  ConstraintLayout container,
                                  LottieAnimationView lottieView,
                                  SearchView searchView) {
        super(bindingComponent, root, localFieldCount);
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.container = container;
        this.lottieView = lottieView;
        this.searchView = searchView;
    }

    /**
     * Each setter is implemented by the generated subclass, which stores the value, marks its
     * dirty bit and requests a rebind.
     */
    public abstract void setLoading(@Nullable LiveData<Boolean> isLoading);

    public abstract void setRefreshing(@Nullable LiveData<Boolean> isRefreshing);

    public abstract void setAdapter(@Nullable MediaListAdapter adapter2);
}
