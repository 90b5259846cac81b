/*
 * Declares the views of a daily summary item and five bindable variables: a detail entity, an
 * action callback object, an icon resource and two display strings. A generated subclass
 * implements the setters, which store each value and refresh the views. The constructor only
 * stores the view references it receives, and the variables stay null until a setter is called.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;

import app.summary.SummaryActionCallbacks;

public abstract class DailySummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final ImageView secondaryIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView tertiaryIcon;

  @Bindable
  public Integer mIconRes;

  @Bindable
  public DailySummaryDetail mSummaryDetail;

  @Bindable
  public String mUnitText;

  @Bindable
  public String mValueText;

  @Bindable
  public SummaryActionCallbacks mItemData;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final TextView valueLabel;

  /**
   * Receives the views in the order the generated subclass resolves them, which differs from the
   * field declaration order, so a new view must be added at the same position in both this
   * parameter list and the subclass call.
   */
  public DailySummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView badgeIcon, ImageView footerIcon, ImageView iconView,
      ImageView primaryIcon, ImageView secondaryIcon, ImageView statusIcon, ImageView tertiaryIcon,
      TextView footerText, TextView unitLabel, TextView valueLabel, ImageView actionIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.badgeIcon = badgeIcon;
    this.footerIcon = footerIcon;
    this.iconView = iconView;
    this.primaryIcon = primaryIcon;
    this.secondaryIcon = secondaryIcon;
    this.statusIcon = statusIcon;
    this.tertiaryIcon = tertiaryIcon;
    this.footerText = footerText;
    this.unitLabel = unitLabel;
    this.valueLabel = valueLabel;
    this.actionIcon = actionIcon;
  }

  public abstract void setSummaryDetail(@Nullable DailySummaryDetail SummaryDetail);

  public abstract void setItemData(@Nullable SummaryActionCallbacks item);

  public abstract void setUnitText(@Nullable String UnitText);

  public abstract void setIconRes(@Nullable Integer IconRes);

  public abstract void setValueText(@Nullable String ValueText);
}
