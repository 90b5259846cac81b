/*
 * Declares the view references and variables for the audio-book library screen: the empty-state
 * text, list, swipe-refresh container, root layout, loading animation and search field, plus three
 * bindable variables. The setters are abstract, so a concrete subclass decides how each value is
 * stored and when views are rebound; until then the variable fields stay null.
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

import com.airbnb.lottie.LottieAnimationView;
import app.ui.adapter.MediaListAdapter;

public abstract class FragmentAudioBookLibraryBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final SearchView searchView;

    public FragmentAudioBookLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, RecyclerView recyclerList, SwipeRefreshLayout refreshLayout, ConstraintLayout rootLayout, LottieAnimationView loadingAnimation, SearchView searchView) {
        // _localFieldCount tells ViewDataBinding how many observable local fields the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.loadingAnimation = loadingAnimation;
        this.searchView = searchView;
    }

    public abstract void setIsRefreshing(@Nullable LiveData<Boolean> isRefreshing);

    public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

    public abstract void setSearchViewModel(@Nullable MediaListAdapter searchViewModel);

    /**
     * These are public fields, so assigning them directly calls none of the abstract setters
     * above.
     */
    @Bindable
    public LiveData<Boolean> isRefreshing;

    @Bindable
    public LiveData<Boolean> isEmpty;

    @Bindable
    public MediaListAdapter searchViewModel;
}
