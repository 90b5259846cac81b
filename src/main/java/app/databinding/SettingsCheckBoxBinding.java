/*
 * Declares the views of a settings row (check box, icon, title and subtitle inside a root
 * ConstraintLayout) for a concrete binding to fill in. It exposes four nullable variables,
 * checked, visible, title and subtitle, through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsCheckBoxBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Boolean rather than boolean, so checked and visible can both be null until their setters run.
   */
  @Bindable
  public Boolean mChecked;

  @Bindable
  public Boolean mVisible;

  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  /**
   * Callers pass views in this parameter order. Four of the five stored fields come from arguments
   * of matching types, so the order is not checked beyond those types.
   */
  public SettingsCheckBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ImageView iconView, ConstraintLayout rootLayout,
      TextView subTitleText, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.iconView = iconView;
    this.rootLayout = rootLayout;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
  }

  public abstract void setChecked(@Nullable Boolean Checked);

  public abstract void setVisible(@Nullable Boolean Visible);

  public abstract void setTitle(@Nullable String Title);

  public abstract void setSubtitle(@Nullable String Subtitle);
}
