/*
 * Abstract data-binding base for a list-item layout. The constructor receives the inflated views
 * and stores them in final fields, and the bindable fields hold LiveData sources plus a click
 * listener. Callers pass values in through the abstract setters, which a concrete binding must
 * implement. This class does no work beyond storing references; any reading of the LiveData
 * sources happens in the implementing subclass.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.viewholder.GenericItemClickListener;

/**
 * Extends ViewDataBinding, so dirty tracking, rebinding and observation of the sources come from
 * that base class together with the subclass that implements the setters.
 */
public abstract class ItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView secondIconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView arrowView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView detailView;

  @NonNull
  public final AppCompatImageView badgeView;

  @NonNull
  public final AppCompatTextView valueView;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final Chronometer timerView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView labelView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final AppCompatImageView thumbView;

  @NonNull
  public final AppCompatImageView accentView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView stateIconView;

  @NonNull
  public final AppCompatTextView hintView;

  @NonNull
  public final AppCompatTextView footerView;

  @NonNull
  public final AppCompatTextView captionView;

  @NonNull
  public final AppCompatTextView suffixView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatImageView extraIconView;

  @NonNull
  public final AppCompatTextView extraTextView;

  @NonNull
  public final AppCompatTextView extraCaptionView;

  @Bindable
  public LiveData<Drawable> iconDrawable;

  @Bindable
  public LiveData<String> primaryText;

  @Bindable
  public LiveData<String> secondaryText;

  @Bindable
  public LiveData<String> summaryText;

  @Bindable
  public LiveData<Integer> progressValue;

  @Bindable
  public LiveData<Boolean> showSwitch;

  @Bindable
  public LiveData<Boolean> checkedState;

  @Bindable
  public LiveData<Boolean> expanded;

  @Bindable
  public LiveData<Integer> tintColor;

  @Bindable
  public LiveData<Integer> strokeColor;

  @Bindable
  public LiveData<Integer> valueColor;

  @Bindable
  public LiveData<Boolean> visibleFlag;

  @Bindable
  public LiveData<Boolean> activeFlag;

  /**
   * The four margin sources each hold one integer per edge. How they are applied to the views is
   * left to the implementing setters.
   */
  @Bindable
  public LiveData<Integer> topMargin;

  @Bindable
  public LiveData<Integer> endMargin;

  @Bindable
  public LiveData<Integer> bottomMargin;

  @Bindable
  public LiveData<Integer> startMargin;

  /**
   * Held directly rather than through LiveData, so replacing it takes a new setItemClickListener
   * call, not a value change.
   */
  @Bindable
  public GenericItemClickListener itemClickListener;

  /**
   * Parameters are positional, so a subclass must pass the views in exactly this order. Only
   * arguments that have a field of the same name are stored.
   */
  public ItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView secondIconView, AppCompatTextView titleView,
      View dividerView, AppCompatImageView arrowView, AppCompatTextView subtitleView,
      AppCompatTextView detailView, AppCompatImageView badgeView, AppCompatTextView switchView,
      AppCompatTextView valueView, ContentLoadingProgressBar progressBar, Chronometer timerView,
      AppCompatButton actionButton, AppCompatTextView labelView, View spacerView,
      AppCompatImageView thumbView, AppCompatImageView accentView, View separatorView,
      AppCompatImageView spareIconView, AppCompatImageView stateIconView, AppCompatTextView hintView,
      AppCompatTextView footerView, AppCompatTextView captionView, AppCompatTextView suffixView,
      AppCompatImageButton closeButton, AppCompatButton confirmButton,
      AppCompatImageView extraIconView, AppCompatTextView extraTextView,
      AppCompatImageView trailingIconView, AppCompatTextView extraCaptionView,
      AppCompatTextView trailingTextView) {
    // The base constructor must run first. _localFieldCount sizes the table of observed fields
    // that ViewDataBinding keeps for LiveData or observable sources.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final, so each one must be assigned here and nowhere else.
    this.iconView = iconView;
    this.secondIconView = secondIconView;
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.arrowView = arrowView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
    this.badgeView = badgeView;
    this.valueView = valueView;
    this.progressBar = progressBar;
    this.timerView = timerView;
    this.actionButton = actionButton;
    this.labelView = labelView;
    this.spacerView = spacerView;
    this.thumbView = thumbView;
    this.accentView = accentView;
    this.separatorView = separatorView;
    this.stateIconView = stateIconView;
    this.hintView = hintView;
    this.footerView = footerView;
    this.captionView = captionView;
    this.suffixView = suffixView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.extraIconView = extraIconView;
    this.extraTextView = extraTextView;
    this.extraCaptionView = extraCaptionView;
  }

  /**
   * Abstract, so the implementing binding decides how a new source is stored and observed. The
   * annotation allows null.
   */
  public abstract void setIconDrawable(@Nullable LiveData<Drawable> iconDrawableLiveData);

  public abstract void setPrimaryText(@Nullable LiveData<String> primaryLiveData);

  public abstract void setSecondaryText(@Nullable LiveData<String> secondaryLiveData);

  public abstract void setProgressValue(@Nullable LiveData<Integer> progressValueLiveData);

  public abstract void setShowSwitch(@Nullable LiveData<Boolean> showSwitchLiveData);

  public abstract void setCheckedState(@Nullable LiveData<Boolean> checkedLiveData);

  public abstract void setExpanded(@Nullable LiveData<Boolean> expandedLiveData);

  public abstract void setTintColor(@Nullable LiveData<Integer> colorLiveData);

  public abstract void setStrokeColor(@Nullable LiveData<Integer> colorLiveData);

  public abstract void setValueColor(@Nullable LiveData<Integer> colorLiveData);

  public abstract void setVisibleFlag(@Nullable LiveData<Boolean> visibleLiveData);

  public abstract void setActiveFlag(@Nullable LiveData<Boolean> activeLiveData);

  public abstract void setTopMargin(@Nullable LiveData<Integer> marginLiveData);

  public abstract void setEndMargin(@Nullable LiveData<Integer> marginLiveData);

  public abstract void setBottomMargin(@Nullable LiveData<Integer> marginLiveData);

  public abstract void setStartMargin(@Nullable LiveData<Integer> marginLiveData);

  /**
   * Takes a pressed-state source that has no matching bindable field in this class, so its storage
   * lives entirely in the implementing class.
   */
  public abstract void setPressedFlag(@Nullable LiveData<Boolean> pressedLiveData);

  /**
   * The only setter here that takes the value itself; every other setter takes a LiveData source.
   */
  public abstract void setItemClickListener(@Nullable GenericItemClickListener clickListener);
}
