/*
 * Abstract base for a toolbar layout binding that keeps the Toolbar and declares one bindable
 * DeviceSupportAdapter, whose setter a subclass supplies.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.navigation2.DeviceSupportAdapter;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * Public and null until set; the setter accepts null.
   */
  @Bindable
  public DeviceSupportAdapter toolbarModel;

  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable DeviceSupportAdapter toolbarModel);
}
