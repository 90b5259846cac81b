/*
 * Holds the view references and bindable values for a list row built around a circular avatar
 * image. The constructor passes the binding component, root view and local field count up to
 * ViewDataBinding. It then keeps each supplied view in a final field, so callers reach it without
 * a lookup. The user, position and device fields carry the values handed to the three abstract
 * setters, which a concrete subclass must implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import lullaby.AudioItemListener;
import lullaby.LullabyItem;

public abstract class CircleProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @Bindable
  public LullabyItem user;

  /**
   * Boxed rather than int, so it can hold the null that setPosition accepts.
   */
  @Bindable
  public Integer position;

  @Bindable
  public AudioItemListener device;

  public CircleProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView iconView,
                              TextView nameView,
                              CircleImageView avatarView,
                              TextView labelView,
                              ImageView leftIcon,
                              ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameView = nameView;
    this.avatarView = avatarView;
    this.labelView = labelView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  public abstract void setDevice(@Nullable AudioItemListener device);

  public abstract void setUser(@Nullable LullabyItem user);

  public abstract void setPosition(@Nullable Integer position);
}
