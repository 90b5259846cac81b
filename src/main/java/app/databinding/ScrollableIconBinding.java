/*
 * An abstract binding for a scrollable icon-and-message view. It keeps the ImageView and the
 * message TextView, plus a nullable Drawable slot that a concrete subclass fills through setIcon.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollableIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView messageText;

  @Bindable
  public Drawable mIcon;

  /**
   * Views arrive by position, so callers must pass the icon view, the message text and the scroll
   * view in this order.
   */
  public ScrollableIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView messageText, ScrollView scrollableContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.messageText = messageText;
  }

  public abstract void setIcon(@Nullable Drawable icon);
}
