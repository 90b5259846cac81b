/*
 * An abstract binding for a daily summary row. It stores final references to three image views and
 * six text views, plus bindable slots for the summary detail, an action-callbacks object, and
 * title, subtitle and unit strings. A concrete subclass implements the five setters that carry
 * these values to the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.summary.SummaryActionCallbacks;

import com.jalbebex.sdk.model.entity.DailySummaryDetail;

public abstract class DailySummaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @Bindable
  public DailySummaryDetail mDailySummary;

  /**
   * The type is SummaryActionCallbacks and its setter is setDetailData, so this slot holds the
   * callbacks object.
   */
  @Bindable
  public SummaryActionCallbacks mDetailData;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  @Bindable
  public String mUnit;

  /**
   * Views arrive by position, in an order different from the field declarations, so callers must
   * follow this parameter sequence exactly.
   */
  public DailySummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView statusText, ImageView actionIcon, ImageView detailIcon,
      ImageView iconView, TextView subtitleText, TextView titleText, TextView unitText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.statusText = statusText;
    this.actionIcon = actionIcon;
    this.detailIcon = detailIcon;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  public abstract void setDailySummary(@Nullable DailySummaryDetail dailySummary);

  public abstract void setDetailData(@Nullable SummaryActionCallbacks detailData);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setTitle(@Nullable String title);

  public abstract void setUnit(@Nullable String unit);
}
