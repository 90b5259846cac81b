/*
 * Abstract binding for a swipe-to-refresh screen made of several cards with text, icons, a Lottie
 * animation, a scroll view and a RecyclerView. The constructor receives the mapped views from the
 * concrete subclass and keeps a subset of them as public final fields. The @Bindable fields hold a
 * ShortcutsAdapter, a ProfileViewModel, the owning PrenatalFragment and LiveData sources for
 * title, loading and error values. A concrete subclass implements the abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalFragment;

import app.prenatal.ProfileViewModel;
import app.prenatal.ShortcutsAdapter;

public abstract class PrenatalFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView ageText;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final CardView detailCard;

  @NonNull
  public final AppCompatTextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView avatarIcon;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final CardView footerCard;

  @NonNull
  public final AppCompatTextView footerLabel;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final CardView headerCard;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final AppCompatImageView hintIcon;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView nameLabel;

  /**
   * A SwipeRefreshLayout wraps the content so that a pull-down gesture can start a refresh.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView roleText;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final CardView timeCard;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView listView;

  @Bindable
  public ShortcutsAdapter mViewState;

  @Bindable
  public ProfileViewModel mPrenatalRecord;

  @Bindable
  public PrenatalFragment mFragment;

  /**
   * These LiveData fields let layout expressions observe values as they change; ViewDataBinding
   * updates such expressions only after a lifecycle owner has been set on the binding.
   */
  @Bindable
  public LiveData<String> mTitleData;

  @Bindable
  public LiveData<Boolean> mLoadingData;

  @Bindable
  public LiveData<Boolean> mErrorData;

  @Bindable
  public LiveData<Boolean> mErrorState;

  /**
   * Arguments are positional and many share a type (AppCompatTextView, AppCompatImageView,
   * CardView), so swapping two of the same type compiles but assigns the wrong view to a field.
   */
  public PrenatalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionIcon, AppCompatTextView actionText, CardView bottomCard,
      AppCompatImageView cardIcon, AppCompatImageView cardArrow, AppCompatTextView ageText,
      AppCompatImageView detailIcon, AppCompatImageView detailArrow, AppCompatTextView detailLabel,
      AppCompatTextView dateText, AppCompatTextView labelText, CardView detailCard,
      AppCompatImageView footerIcon, AppCompatTextView footerLabel, View divider,
      AppCompatImageView avatarIcon, AppCompatTextView footerText, AppCompatTextView hintText,
      CardView footerCard, LottieAnimationView animationView, CardView headerCard,
      AppCompatImageView headerIcon, AppCompatImageView headerArrow, AppCompatTextView headerLabel,
      CardView infoCard, AppCompatTextView infoLabel, AppCompatTextView infoText, View spacer,
      NestedScrollView scrollView, AppCompatImageView scrollIcon, AppCompatTextView statusText,
      AppCompatImageView hintIcon, AppCompatTextView nameLabel, AppCompatTextView roleText,
      CardView statusCard, AppCompatTextView timeText, AppCompatTextView unitText,
      AppCompatTextView valueText, AppCompatImageView timeIcon, AppCompatTextView subtitleText,
      CardView timeCard, AppCompatImageView iconView, AppCompatTextView nameText,
      AppCompatTextView emptyText, RecyclerView listView, AppCompatTextView errorText,
      AppCompatTextView titleText, AppCompatButton actionButton, SwipeRefreshLayout refreshLayout) {
    // The local field count goes to ViewDataBinding, which sizes its per-binding observer slots
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionIcon = actionIcon;
    this.actionText = actionText;
    this.animationView = animationView;
    this.ageText = ageText;
    this.bottomCard = bottomCard;
    this.actionButton = actionButton;
    this.detailCard = detailCard;
    this.dateText = dateText;
    this.divider = divider;
    this.avatarIcon = avatarIcon;
    this.labelText = labelText;
    this.footerCard = footerCard;
    this.footerLabel = footerLabel;
    this.footerText = footerText;
    this.headerCard = headerCard;
    this.hintText = hintText;
    this.scrollView = scrollView;
    this.infoCard = infoCard;
    this.statusCard = statusCard;
    this.hintIcon = hintIcon;
    this.statusText = statusText;
    this.nameLabel = nameLabel;
    this.refreshLayout = refreshLayout;
    this.roleText = roleText;
    this.spacer = spacer;
    this.timeText = timeText;
    this.timeCard = timeCard;
    this.unitText = unitText;
    this.valueText = valueText;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.nameText = nameText;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.titleText = titleText;
    this.listView = listView;
  }

  public abstract void setViewState(@Nullable ShortcutsAdapter viewState);

  public abstract void setPrenatalRecord(@Nullable ProfileViewModel prenatalRecord);

  public abstract void setFragment(@Nullable PrenatalFragment fragment);

  public abstract void setTitleData(@Nullable LiveData<String> titleData);

  public abstract void setLoadingData(@Nullable LiveData<Boolean> loadingData);

  public abstract void setErrorData(@Nullable LiveData<Boolean> errorData);

  public abstract void setErrorState(@Nullable LiveData<Boolean> errorState);

  public abstract void setRefreshingData(@Nullable LiveData<Boolean> refreshingData);
}
