/*
 * Holds the profile image, name and badge views for a thermometer profile entry, together with a
 * bindable MultipleProfileHelper and a nullable profile id. The constructor passes the binding
 * component, root and local field count to ViewDataBinding before storing the three views. Both
 * bindable values arrive through abstract setters that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.MultipleProfileHelper;
import com.jalbebex.android.app.util.BorderedCircleImageView;

public abstract class ProfileThermometerBinding extends ViewDataBinding {
  @NonNull
  public final BorderedCircleImageView profileImage;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView badgeView;

  @Bindable
  public MultipleProfileHelper profileHelper;

  /**
   * Boxed, so it can be null when setProfileId receives null.
   */
  @Bindable
  public Integer profileId;

  public ProfileThermometerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   BorderedCircleImageView profileImage,
                                   TextView nameView,
                                   ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.nameView = nameView;
    this.badgeView = badgeView;
  }

  public abstract void setProfileId(@Nullable Integer profileId);

  public abstract void setProfileHelper(@Nullable MultipleProfileHelper profileHelper);
}
