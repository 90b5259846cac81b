/*
 * Declares the abstract view holder for a profile layout. It keeps eight views as final fields and
 * seven bindable String values, and a concrete subclass implements one abstract setter per value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageAvatar;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textRelation;

  @NonNull
  public final TextView textAddress;

  @Bindable
  public String relation;

  @Bindable
  public String title;

  @Bindable
  public String phone;

  @Bindable
  public String subtitle;

  @Bindable
  public String address;

  @Bindable
  public String name;

  @Bindable
  public String email;

  /**
   * Only the eight views that have fields are stored; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  public ProfileInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIcon, TextView textTitle, ImageView imageAvatar, ConstraintLayout layoutTrack,
      TextView textSubtitle, TextView textTitleEmail, TextView textEmail, TextView textTitleName,
      TextView textName, TextView textPhone, TextView textRelation, TextView textTitleAddress,
      TextView textAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
    this.imageAvatar = imageAvatar;
    this.textEmail = textEmail;
    this.textName = textName;
    this.textPhone = textPhone;
    this.textRelation = textRelation;
    this.textAddress = textAddress;
  }

  public abstract void setRelation(@Nullable String relation);

  public abstract void setTitle(@Nullable String title);

  public abstract void setPhone(@Nullable String phone);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setAddress(@Nullable String address);

  public abstract void setName(@Nullable String name);

  public abstract void setEmail(@Nullable String email);
}
