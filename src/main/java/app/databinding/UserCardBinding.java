/*
 * Abstract data-binding holder for a card whose constructor stores a name text view and a status
 * text view. It declares three @Bindable variables: a User, a ShareListener and a selected flag.
 * The three setters are abstract.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.device.User;

import sharing.ShareListener;

public abstract class UserCardBinding extends ViewDataBinding {
  @Bindable
  public User mUser;

  @Bindable
  public ShareListener mStatus;

  /**
   * mSelected is a boxed Boolean, so it may be null as well as true or false.
   */
  @Bindable
  public Boolean mSelected;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView statusText;

  public UserCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView nameText, AppCompatImageView avatarImage, AppCompatTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.statusText = statusText;
  }

  public abstract void setStatus(@Nullable ShareListener status);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setUser(@Nullable User user);
}
