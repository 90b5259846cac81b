/*
 * Declares the binding for a card that shows one sleep reading. The constructor stores the five
 * mapped views, and the value, unit, subtitle, icon and text color shown are bindable fields whose
 * abstract setters a subclass implements.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView;

public abstract class LayoutCurrentSleepReadingBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AutoResizeTextView autoText;

  @Bindable
  public String value;

  @Bindable
  public String unit;

  @Bindable
  public String subtitle;

  @Bindable
  public Drawable icon;

  /**
   * Boxed, so it can hold null, unlike a primitive int.
   */
  @Bindable
  public Integer textColor;

  /**
   * Views arrive in mapped order; each is stored once in a final field after the superclass is
   * built.
   */
  public LayoutCurrentSleepReadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView titleText, TextView valueText, ImageView iconView,
      AutoResizeTextView autoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
    this.autoText = autoText;
  }

  /**
   * Every setter in this class accepts null.
   */
  public abstract void setValue(@Nullable String value);

  public abstract void setUnit(@Nullable String unit);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setTextColor(@Nullable Integer textColor);
}
