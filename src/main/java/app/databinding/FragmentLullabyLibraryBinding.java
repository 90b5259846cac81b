/*
 * Declares the binding type for a lullaby library layout. It holds six non-null view references
 * fixed at construction, plus three bindable variables: a MediaListAdapter and two
 * LiveData<Boolean> flags, whose setters a concrete subclass must supply. The constructor passes
 * the binding component, the root and the count of observed local fields to ViewDataBinding, then
 * stores the views. mAdapter, mEmptyLiveData and mRefreshingLiveData stay null until a subclass
 * setter assigns them.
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

public abstract class FragmentLullabyLibraryBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LottieAnimationView loadingAnimationView;

  @NonNull
  public final SearchView searchView;

  @Bindable
  public MediaListAdapter mAdapter;

  @Bindable
  public LiveData<Boolean> mEmptyLiveData;

  @Bindable
  public LiveData<Boolean> mRefreshingLiveData;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   */
  public FragmentLullabyLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout rootLayout, LottieAnimationView loadingAnimationView,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.rootLayout = rootLayout;
    this.loadingAnimationView = loadingAnimationView;
    this.searchView = searchView;
  }

  public abstract void setAdapter(@Nullable MediaListAdapter adapter);

  public abstract void setEmptyLiveData(@Nullable LiveData<Boolean> emptyLiveData);

  public abstract void setRefreshingLiveData(@Nullable LiveData<Boolean> refreshingLiveData);
}
