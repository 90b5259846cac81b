/*
 * Abstract data-binding holder for a settings screen with many text views, two images, plain View
 * dividers, a ScrollView and a Toolbar. It also declares five @Bindable variables: a
 * PelrerexSettingsFragment, a MideNix, a device name, an enabled flag and a summary. The
 * constructor only hands the binding component, root and local field count to ViewDataBinding and
 * stores the views; it sets no text and no listeners. A concrete subclass must implement the five
 * abstract setters, one per @Bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;
import com.jalbebex.sdk.model.entity.MideNix;

public abstract class PelrerexSettingsBinding extends ViewDataBinding {
  @Bindable
  public PelrerexSettingsFragment mPelrerexFragment;

  @Bindable
  public MideNix mMideNix;

  @Bindable
  public String mDeviceName;

  /**
   * mEnabled is a boxed Boolean, so null is possible besides true and false.
   */
  @Bindable
  public Boolean mEnabled;

  @Bindable
  public String mSummary;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView birthText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View rowDivider;

  @NonNull
  public final View sectionDivider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final View profileDivider;

  @NonNull
  public final TextView sensorText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final View settingsDivider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View subtitleDivider;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View toolbarDivider;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View valueDivider;

  @NonNull
  public final TextView weightText;

  /**
   * Parameters are positional and many share the TextView or View type. Swapping two of them still
   * compiles but puts the wrong view into a field.
   */
  public PelrerexSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView backImage, TextView birthText, TextView dateText,
      TextView doneText, TextView footerText, TextView genderText, TextView headerText,
      View dividerBottom, View dividerMiddle, View dividerTop, TextView heightText,
      TextView hintText, TextView labelText, View rowDivider, View sectionDivider,
      TextView nameText, TextView noteText, TextView profileText, View profileDivider,
      TextView sensorText, ImageView iconImage, TextView statusText, ScrollView scrollContainer,
      View settingsDivider, TextView subtitleText, View subtitleDivider, View titleDivider,
      TextView titleText, View toolbarDivider, View toolbarShadow, Toolbar toolbar,
      View valueDivider, TextView weightText) {
    // Java requires the base constructor to run first. The local field count tells ViewDataBinding
    // how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.backImage = backImage;
    this.birthText = birthText;
    this.dateText = dateText;
    this.doneText = doneText;
    this.footerText = footerText;
    this.genderText = genderText;
    this.dividerBottom = dividerBottom;
    this.dividerMiddle = dividerMiddle;
    this.dividerTop = dividerTop;
    this.heightText = heightText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.rowDivider = rowDivider;
    this.sectionDivider = sectionDivider;
    this.nameText = nameText;
    this.noteText = noteText;
    this.profileText = profileText;
    this.profileDivider = profileDivider;
    this.sensorText = sensorText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.scrollContainer = scrollContainer;
    this.settingsDivider = settingsDivider;
    this.subtitleText = subtitleText;
    this.subtitleDivider = subtitleDivider;
    this.titleDivider = titleDivider;
    this.titleText = titleText;
    this.toolbarDivider = toolbarDivider;
    this.toolbarShadow = toolbarShadow;
    this.toolbar = toolbar;
    this.valueDivider = valueDivider;
    this.weightText = weightText;
  }

  public abstract void setPelrerexFragment(@Nullable PelrerexSettingsFragment pelrerexFragment);

  public abstract void setMideNix(@Nullable MideNix mideNix);

  public abstract void setDeviceName(@Nullable String deviceName);

  public abstract void setSummary(@Nullable String summary);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
