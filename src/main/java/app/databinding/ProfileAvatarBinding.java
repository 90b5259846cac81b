/*
 * Abstract data-binding holder that keeps an avatar ImageView and declares two @Bindable
 * variables: a SpanClickCallback named mAvatarSource and a nickname string. A concrete subclass
 * implements the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.util.SpanClickCallback;

public abstract class ProfileAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @Bindable
  public SpanClickCallback mAvatarSource;

  @Bindable
  public String mNickname;

  public ProfileAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView nicknameText) {
    // The base constructor runs first, then the avatar view goes into its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
  }

  public abstract void setNickname(@Nullable String nickname);

  public abstract void setAvatarSource(@Nullable SpanClickCallback avatarSource);
}
