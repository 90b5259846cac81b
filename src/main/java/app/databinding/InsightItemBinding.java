/*
 * Base type for an insight item binding: it holds the title, value and icon views plus the
 * description, subtitle and selected values marked @Bindable, and subclasses implement the three
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InsightItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconView;

  @Bindable
  public String description;

  @Bindable
  public String subtitle;

  @Bindable
  public Boolean selected;

  /**
   * Passes the local field count to ViewDataBinding and keeps the three views handed in by the
   * subclass.
   */
  public InsightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.iconView = iconView;
  }

  public abstract void setDescription(@Nullable String description);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setSelected(@Nullable Boolean selected);
}
