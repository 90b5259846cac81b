/*
 * An abstract binding for a temperature card with an icon and an auto-resizing text view. It adds
 * bindable slots for a click callback, icon, label, value and visibility. A concrete subclass
 * implements the five setters; this class only holds the view references and the value slots.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;

public abstract class TemperatureCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AutoResizeTextView textView;

  @Bindable
  public DashboardClickEventCallback mClickCallback;

  @Bindable
  public Drawable mIcon;

  @Bindable
  public String mLabel;

  @Bindable
  public String mValue;

  /**
   * Boxed Boolean, so visibility can be null as well as true or false.
   */
  @Bindable
  public Boolean mVisible;

  /**
   * Views are positional, with the icon view before the auto-resizing text view.
   */
  public TemperatureCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, AutoResizeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }

  public abstract void setClickCallback(@Nullable DashboardClickEventCallback clickCallback);

  public abstract void setIcon(@Nullable Drawable icon);

  public abstract void setLabel(@Nullable String label);

  public abstract void setValue(@Nullable String value);

  public abstract void setVisible(@Nullable Boolean visible);
}
