/*
 * Declares the view references and bindable variables of a search list layout: an empty-state
 * text, a list, a pull-to-refresh container, the root layout, a loading animation and a search
 * view, plus a MediaListAdapter variable and two LiveData flags. The constructor only stores the
 * views a subclass passes in. The three abstract setters leave storing each variable and
 * scheduling a rebind to that subclass.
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

public abstract class SearchListBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyText;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final LottieAnimationView loadingAnimation;
  @Bindable
  public MediaListAdapter mViewModel;
  @Bindable
  public LiveData<Boolean> mIsEmpty;
  @Bindable
  public LiveData<Boolean> mIsLoading;
  @NonNull
  public final SearchView searchView;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observer slots a subclass may
   * register, for example one per LiveData variable.
   */
  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      ConstraintLayout rootLayout, LottieAnimationView loadingAnimation,
      SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.rootLayout = rootLayout;
    this.loadingAnimation = loadingAnimation;
    this.searchView = searchView;
  }

  public abstract void setViewModel(@Nullable MediaListAdapter viewModel);

  public abstract void setIsEmpty(@Nullable LiveData<Boolean> isEmpty);

  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);
}
