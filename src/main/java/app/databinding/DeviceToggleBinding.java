/*
 * Declares view handles and four bindable variables for a sleep-device toggle screen: a
 * SleepDeviceViewModel, a Status and two nullable Boolean flags for the on and enabled states. The
 * constructor copies its view arguments into final fields, and a concrete subclass supplies the
 * setters and the view updates.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.sdk.model.vo.Status;

import app.sleep2.SleepDeviceViewModel;

public abstract class DeviceToggleBinding extends ViewDataBinding {
  @NonNull
  public final Switch toggleSwitch;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final View divider;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final Switch secondToggle;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public SleepDeviceViewModel mDeviceViewModel;

  @Bindable
  public Status mStatus;

  /**
   * Kept boxed, so null stays distinct from false until a subclass unboxes it.
   */
  @Bindable
  public Boolean mIsOn;

  @Bindable
  public Boolean mIsEnabled;

  /**
   * Parameter names and field names differ, so the pairing is fixed only by the assignments below;
   * several parameters share the TextView, View and Switch types, so passing arguments out of
   * order still compiles.
   */
  public DeviceToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch toggle, TextView title, TextView summary, TextView subtitle, TextView caption,
      View headerDivider, View customContent, TextView presetsLabel, Switch audioToggle,
      Button actionsButton, View actionsDivider, TextView modalTitle, TextView modalSubtitle,
      View musicLibrary, Toolbar modalToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggle;
    this.titleText = title;
    this.subtitleText = subtitle;
    this.descriptionText = caption;
    this.divider = headerDivider;
    this.separator = customContent;
    this.valueText = presetsLabel;
    this.secondToggle = audioToggle;
    this.actionButton = actionsButton;
    this.spacer = actionsDivider;
    this.labelText = modalTitle;
    this.hintText = modalSubtitle;
    this.bottomSpacer = musicLibrary;
    this.toolbar = modalToolbar;
  }

  /**
   * The setters take nullable values; how a null status or flag is shown is left to the
   * implementing subclass.
   */
  public abstract void setDeviceViewModel(@Nullable SleepDeviceViewModel deviceViewModel);

  public abstract void setStatus(@Nullable Status status);

  public abstract void setIsOn(@Nullable Boolean isOn);

  public abstract void setIsEnabled(@Nullable Boolean isEnabled);
}
