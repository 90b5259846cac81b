/*
 * Declares the abstract binding for an events list screen. It holds the views handed in by a
 * concrete subclass and the bindable values its setters fill. Only some constructor arguments are
 * kept as fields; the calendar, the empty-state icon and titles, the loading icon and the header
 * texts are received without being stored. Every @Bindable field has a matching abstract setter.
 * The two included layouts are exposed as the child bindings contentBinding and headerBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.event.EventListAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public abstract class EventsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView eventsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView monthText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final LinearLayout bottomBar;

  @Bindable
  public Boolean mShowLoading;

  @Bindable
  public Boolean mShowEmptyState;

  @Bindable
  public Boolean mShowRetry;

  @Bindable
  public Boolean mIsRefreshing;

  @Bindable
  public Integer mSelectedIndex;

  @Bindable
  public Boolean mShowCalendar;

  @Bindable
  public EventListAdapter mViewModel;

  /**
   * Child bindings for included layouts, handed in already built by the subclass.
   */
  @NonNull
  public final ActionDialogBinding contentBinding;

  @NonNull
  public final SpinnerLayoutBinding headerBinding;

  /**
   * LiveData forms of loading, empty and selected day. Observing them only delivers updates once a
   * lifecycle owner has been set on the binding.
   */
  @Bindable
  public androidx.lifecycle.LiveData<java.lang.Boolean> mLoadingLive;

  @Bindable
  public androidx.lifecycle.LiveData<java.lang.Boolean> mEmptyLive;

  @Bindable
  public androidx.lifecycle.LiveData<java.lang.Integer> mSelectedDayLive;

  @Bindable
  public Integer mSelectedDay;

  @Bindable
  public EventsFragment mFragment;

  public EventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalCalendarView horizontalCalendar, RecyclerView eventsList,
      SwipeRefreshLayout refreshLayout, AppCompatTextView monthText, AppCompatTextView emptyText,
      AppCompatImageView emptyIcon, AppCompatTextView emptyTitle, AppCompatTextView emptySubtitle,
      AppCompatButton retryButton, LottieAnimationView loadingAnimation,
      LottieAnimationView emptyAnimation, LinearLayout bottomBar, AppCompatImageView loadingIcon,
      AppCompatTextView headerTitle, AppCompatTextView headerSubtitle,
      ActionDialogBinding contentBinding, SpinnerLayoutBinding headerBinding) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.eventsList = eventsList;
    this.refreshLayout = refreshLayout;
    this.monthText = monthText;
    this.emptyText = emptyText;
    this.retryButton = retryButton;
    this.loadingAnimation = loadingAnimation;
    this.emptyAnimation = emptyAnimation;
    this.bottomBar = bottomBar;
    this.contentBinding = contentBinding;
    this.headerBinding = headerBinding;
  }

  /**
   * Each setter is implemented by the concrete subclass for the inflated layout and usually stores
   * its value and requests a rebind.
   */
  public abstract void setShowLoading(@Nullable Boolean showLoading);

  public abstract void setShowEmptyState(@Nullable Boolean showEmptyState);

  public abstract void setShowRetry(@Nullable Boolean showRetry);

  public abstract void setIsRefreshing(@Nullable Boolean isRefreshing);

  public abstract void setSelectedIndex(@Nullable Integer selectedIndex);

  public abstract void setShowCalendar(@Nullable Boolean showCalendar);

  public abstract void setViewModel(@Nullable EventListAdapter viewModel);

  public abstract void setLoadingLive(
      @Nullable androidx.lifecycle.LiveData<java.lang.Boolean> loadingLive);

  public abstract void setEmptyLive(
      @Nullable androidx.lifecycle.LiveData<java.lang.Boolean> emptyLive);

  public abstract void setSelectedDayLive(
      @Nullable androidx.lifecycle.LiveData<java.lang.Integer> selectedDayLive);

  public abstract void setSelectedDay(@Nullable Integer selectedDay);

  public abstract void setFragment(@Nullable EventsFragment fragment);
}
