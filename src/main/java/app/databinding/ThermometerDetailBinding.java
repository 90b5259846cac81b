/*
 * Abstract data-binding holder with an icon and four text views. It declares nine @Bindable
 * variables: a connected flag, a SelectionCallback and seven label strings for date, note, status,
 * time, tip, unit and value. The constructor stores five views in final fields, and each variable
 * has an abstract setter for a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.accounts.SelectionCallback;

public abstract class ThermometerDetailBinding extends ViewDataBinding {
  /**
   * mConnected is a boxed Boolean, so it can be null besides true and false.
   */
  @Bindable
  public Boolean mConnected;

  @Bindable
  public SelectionCallback mReading;

  @Bindable
  public String mDateLabel;

  @Bindable
  public String mNoteLabel;

  @Bindable
  public String mStatusLabel;

  @Bindable
  public String mTimeLabel;

  @Bindable
  public String mTipLabel;

  @Bindable
  public String mUnitLabel;

  @Bindable
  public String mValueLabel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  /**
   * Parameters are positional and five of them are TextViews. Swapping two still compiles but
   * wires the wrong view into a field.
   */
  public ThermometerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView titleText, TextView subtitleText, TextView valueText,
      TextView footerText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  public abstract void setDateLabel(@Nullable String dateLabel);

  public abstract void setTimeLabel(@Nullable String timeLabel);

  public abstract void setValueLabel(@Nullable String valueLabel);

  public abstract void setConnected(@Nullable Boolean connected);

  public abstract void setReading(@Nullable SelectionCallback reading);

  public abstract void setUnitLabel(@Nullable String unitLabel);

  public abstract void setNoteLabel(@Nullable String noteLabel);

  public abstract void setStatusLabel(@Nullable String statusLabel);

  public abstract void setTipLabel(@Nullable String tipLabel);
}
