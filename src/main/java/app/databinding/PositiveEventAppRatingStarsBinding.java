/*
 * Abstract binding base for a rating section. It exposes a label TextView, two nested bindings
 * (ItemCountBinding and RatingBarBinding) and five @Bindable variables, whose nullable setters a
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.rating.RatingActions;
import app.rating.RatingMode;
import app.rating.RatingStyle;

public abstract class PositiveEventAppRatingStarsBinding extends ViewDataBinding {
  @NonNull
  public final TextView labelView;

  @NonNull
  public final ItemCountBinding switchView;

  @NonNull
  public final RatingBarBinding container;

  @Bindable
  public RatingMode deviceInfo;

  @Bindable
  public RatingActions deviceStatus;

  @Bindable
  public String headerText;

  @Bindable
  public RatingStyle settingsItem;

  @Bindable
  public Integer count;

  /**
   * Stores the text view as labelView, the ItemCountBinding as switchView and the RatingBarBinding
   * as container. The parameter names differ from the field names, so match them by type and
   * position.
   */
  public PositiveEventAppRatingStarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView accountEmailText,
                                ItemCountBinding accountEmailEditBtn,
                                RatingBarBinding reenterPasswordEdtText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelView = accountEmailText;
    this.switchView = accountEmailEditBtn;
    this.container = reenterPasswordEdtText;
  }

  /**
   * Each setter accepts null, including the Integer count.
   */
  public abstract void setDeviceInfo(@Nullable RatingMode deviceInfo);

  public abstract void setDeviceStatus(@Nullable RatingActions deviceStatus);

  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setSettingsItem(@Nullable RatingStyle settingsItem);

  public abstract void setCount(@Nullable Integer count);
}
