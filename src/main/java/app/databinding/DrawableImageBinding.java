/*
 * Holds an image view, an action button and a bindable drawable. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding, and setIcon, implemented by a
 * subclass, supplies the drawable.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button actionButton;

  @Bindable
  public Drawable icon;

  public DrawableImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView imageView,
                              TextView cancelView,
                              Button okView,
                              TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    // actionButton holds the Button passed as okView, not a view with a matching name.
    this.actionButton = okView;
  }

  public abstract void setIcon(@Nullable Drawable icon);
}
