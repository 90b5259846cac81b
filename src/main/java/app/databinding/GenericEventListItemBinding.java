/*
 * Declares the binding for one event list item. Eleven views from the inflated item are fixed at
 * construction. Ten bindable variables carry the event, its start and end hours, a time zone, a
 * label, a view model, and divider and badge flags. Two of them, loading and media presence, are
 * LiveData rather than plain values, so their current value can change after the variable is set.
 * A subclass must implement every setter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.TimeZone;

import com.jalbebex.android.app.ui.account.AccountInfo;

public abstract class GenericEventListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * Boxed Integer, like mEndHour, so either hour can also be null, and every setter here accepts
   * null.
   */
  @Bindable
  public Integer mStartHour;

  @Bindable
  public String mLabel;

  @Bindable
  public DeviceEventList.Events mEvent;

  @Bindable
  public AccountInfo mViewModel;

  @Bindable
  public Boolean mShowDivider;

  /**
   * Unlike mShowDivider and mShowBadge, which are boxed Booleans that may be null, this field and
   * mHasMedia are LiveData holders whose value can change without the setter being called again.
   */
  @Bindable
  public LiveData<Boolean> mIsLoading;

  @Bindable
  public Boolean mShowBadge;

  @Bindable
  public Integer mEndHour;

  @Bindable
  public LiveData<Boolean> mHasMedia;

  @Bindable
  public TimeZone mTimeZone;

  /**
   * Each view is passed in already found under the item's root and is kept as a final non-null
   * field. The first three arguments are handed to ViewDataBinding before any field is assigned.
   */
  public GenericEventListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, View divider, CardView card, TextView durationText,
      ImageView iconStart, ImageView iconEnd, ImageView statusIcon, ImageView checkIcon,
      TextView timeText, ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.card = card;
    this.durationText = durationText;
    this.iconStart = iconStart;
    this.iconEnd = iconEnd;
    this.statusIcon = statusIcon;
    this.checkIcon = checkIcon;
    this.timeText = timeText;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setStartHour(@Nullable Integer startHour);

  public abstract void setLabel(@Nullable String label);

  public abstract void setEvent(@Nullable DeviceEventList.Events event);

  public abstract void setViewModel(@Nullable AccountInfo viewModel);

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  public abstract void setIsLoading(@Nullable LiveData<Boolean> isLoading);

  public abstract void setShowBadge(@Nullable Boolean showBadge);

  public abstract void setEndHour(@Nullable Integer endHour);

  public abstract void setHasMedia(@Nullable LiveData<Boolean> hasMedia);

  public abstract void setTimeZone(@Nullable TimeZone timeZone);
}
