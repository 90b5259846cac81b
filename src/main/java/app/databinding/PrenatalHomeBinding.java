/*
 * Abstract data-binding base for the prenatal home header. It exposes four icon views and holds a
 * bindable PrenatalHomeFragment that a generated subclass sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;

public abstract class PrenatalHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView centerIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView endIcon;

  @Bindable
  public PrenatalHomeFragment mFragment;

  /**
   * The title text view is passed in but not stored; only the four icon views become fields, in
   * the order left, center, right, end.
   */
  public PrenatalHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIcon, AppCompatImageView centerIcon, AppCompatImageView rightIcon,
      AppCompatTextView title, AppCompatImageView endIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.centerIcon = centerIcon;
    this.rightIcon = rightIcon;
    this.endIcon = endIcon;
  }

  public abstract void setFragment(@Nullable PrenatalHomeFragment fragment);
}
