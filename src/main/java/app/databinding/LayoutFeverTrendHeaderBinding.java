/*
 * Declares the views and settable variables for a fever trend header card. The views are an
 * avatar, a card container, a chevron icon and two text labels, and the variables are title,
 * subtitle, value, unit and a click callback. A concrete binding implements the abstract setters.
 * The constructor hands the root and component to the superclass, then stores each view it is
 * given.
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

public abstract class LayoutFeverTrendHeaderBinding extends ViewDataBinding {
  @NonNull
  public final BorderedCircleImageView avatarImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView chevronIcon;

  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  /**
   * The four string variables are nullable, as their setters accept null, so readers must allow
   * for a missing title, subtitle, value or unit.
   */
  @Bindable
  public String mTitle;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mValue;

  @Bindable
  public String mUnit;

  /**
   * The click callback setter also accepts null, so anything that invokes this callback has to
   * check for a missing one first.
   */
  @Bindable
  public DashboardClickEventCallback mClickCallback;

  public LayoutFeverTrendHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderedCircleImageView avatarImage, CardView cardContainer, TextView cardSubtitle,
      TextView cardTitle, ImageView chevronIcon) {
    // The superclass has to be built before the final view fields are assigned, and each of them
    // is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.cardView = cardContainer;
    this.primaryLabel = cardSubtitle;
    this.secondaryLabel = cardTitle;
    this.chevronIcon = chevronIcon;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setValue(@Nullable String value);

  public abstract void setUnit(@Nullable String unit);

  public abstract void setClickCallback(@Nullable DashboardClickEventCallback clickCallback);
}
