/*
 * Holds the views of a swipe-to-refresh list screen (a RecyclerView, a loading animation, and
 * empty and error text views) and declares the bindable variables that drive them. Loading and
 * refresh state arrive as LiveData<Boolean>, so a concrete binding can observe them and update the
 * screen when they change. The four setters are abstract.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapter.MediaListAdapter;
import com.airbnb.lottie.LottieAnimationView;
import lullaby.LibraryEventListener;

/**
 * Only the views kept in fields can be reached from code. The trailing textView constructor
 * argument is not stored.
 */
public abstract class SwipeRefreshListBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyTextView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final TextView errorTextView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * listViewModel is typed as a MediaListAdapter, so layout expressions see the adapter's
     * members.
     */
    @Bindable
    public MediaListAdapter listViewModel;

    /**
     * Both state variables are LiveData, so the views can follow the value over time instead of a
     * single snapshot. A null LiveData is allowed.
     */
    @Bindable
    public LiveData<Boolean> isLoadingLiveData;

    @Bindable
    public LiveData<Boolean> isRefreshingLiveData;

    @Bindable
    public LibraryEventListener emptyStateViewModel;

    /**
     * Arguments are positional and must follow the order of the layout's views.
     */
    public SwipeRefreshListBinding(Object _bindingComponent, View _root,
                                      int _localFieldCount,
                                      TextView emptyTextView,
                                      RecyclerView listView,
                                      LottieAnimationView loadingAnimation,
                                      TextView errorTextView,
                                      SwipeRefreshLayout refreshLayout,
                                      TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.emptyTextView = emptyTextView;
        this.listView = listView;
        this.loadingAnimation = loadingAnimation;
        this.errorTextView = errorTextView;
        this.refreshLayout = refreshLayout;


    }



    /**
     * Each setter replaces the LiveData reference itself, not the Boolean it holds.
     */
    public abstract void setIsLoadingLiveData(@Nullable LiveData<Boolean> isLoadingLiveData);

    public abstract void setIsRefreshingLiveData(@Nullable LiveData<Boolean> isRefreshingLiveData);

    public abstract void setListViewModel(@Nullable MediaListAdapter listViewModel);

    public abstract void setEmptyStateViewModel(@Nullable LibraryEventListener emptyStateViewModel);

}
