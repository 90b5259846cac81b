/*
 * Base type for a thermometer item binding: it keeps the title, icon and value views and one
 * @Bindable ToolsDataItem, whose setter each subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.smartLiving.thermometer.ToolsDataItem;

public abstract class ThermometerItemBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView valueText;

  @Bindable
  public ToolsDataItem toolsItem;

  /**
   * The icon comes before the value here, unlike InsightItemBinding.
   */
  public ThermometerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconView, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconView = iconView;
    this.valueText = valueText;
  }

  public abstract void setToolsItem(@Nullable ToolsDataItem toolsItem);
}
