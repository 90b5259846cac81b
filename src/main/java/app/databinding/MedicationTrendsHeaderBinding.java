/*
 * Declares the binding for a header card with an avatar, badge, title and icon. The constructor
 * keeps those views as final fields, and the title, subtitle, image URL and click callback are
 * bindable values whose abstract setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;
import com.jalbebex.android.app.util.BorderedCircleImageView;

public abstract class MedicationTrendsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final BorderedCircleImageView avatarImage;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @Bindable
  public String title;

  @Bindable
  public String subtitle;

  @Bindable
  public String imageUrl;

  /**
   * The setter accepts null, so code that reads this field must handle a card with no click
   * callback.
   */
  @Bindable
  public DashboardClickEventCallback clickCallback;

  /**
   * Each view is assigned once after the superclass is built, in the order the subclass maps them.
   */
  public MedicationTrendsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, TextView badgeText, BorderedCircleImageView avatarImage,
      CardView card, TextView titleText, ImageView iconImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.avatarImage = avatarImage;
    this.card = card;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  public abstract void setClickCallback(@Nullable DashboardClickEventCallback clickCallback);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setImageUrl(@Nullable String imageUrl);
}
