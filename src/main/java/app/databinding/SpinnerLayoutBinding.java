/*
 * Declares the abstract view holder for a spinner layout. The constructor sets the spinner, its
 * label, an icon and the enclosing RelativeLayout once as final fields, and the class has no
 * bindable values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSpinner spinnerType;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout layoutContainer;

  /**
   * Stores the views in the order given, so callers must pass spinner, label, icon and then
   * container.
   */
  public SpinnerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner spinnerType, TextView textLabel, ImageView imageIcon,
      RelativeLayout layoutContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerType = spinnerType;
    this.textLabel = textLabel;
    this.imageIcon = imageIcon;
    this.layoutContainer = layoutContainer;
  }
}
