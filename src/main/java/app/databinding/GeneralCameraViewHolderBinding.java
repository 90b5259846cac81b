/*
 * Declares the binding for a camera device card. The constructor keeps each stored view as a
 * public final field, and the @Bindable fields hold what the layout reads: the device, LiveData
 * streams of its state, dashboard items and callbacks. All setters are abstract, so a concrete
 * subclass decides how each value is stored and when the views are rebound. Some state comes as
 * LiveData and some as plain values, so callers pick the setter that matches the form they have.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.sdk.model.device.Device;
import com.media.ffmpeg.android.FFMpegMovieViewAndroid;

import app.accounts.DeviceActionListener;
import app.accounts.UiCallback;
import app.dashboard.ActionItemModel;
import app.dashboard.DashboardItem;
import app.dashboard.HeaderModel;
import eo.view.batterymeter.BatteryMeterView;

public abstract class GeneralCameraViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final BatteryMeterView batteryMeter;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatImageView signalIcon;

  @NonNull
  public final AppCompatTextView batteryText;

  /**
   * Holds the binding of a nested layout rather than a view, so the views inside it are reached
   * through toolbar's own fields.
   */
  @NonNull
  public final ActionPanelBinding toolbar;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SwitchCompat toggle;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final FFMpegMovieViewAndroid videoView;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final View overlay;

  /**
   * Each bindable field pairs with one abstract setter below; until something is stored they hold
   * the Java defaults: null, 0 or false.
   */
  @Bindable
  public DeviceActionListener deviceViewModel;

  /**
   * Its setter is setLifecycleOwner2, a separate method from ViewDataBinding.setLifecycleOwner,
   * which the base class already declares with this parameter type.
   */
  @Bindable
  public LifecycleOwner lifecycleOwner;

  /**
   * These fields hold the LiveData objects themselves, not their current values, so a reader must
   * call getValue(), which can return null before the first value is posted.
   */
  @Bindable
  public LiveData<Boolean> streamingLive;

  @Bindable
  public LiveData<Boolean> onlineLive;

  /**
   * Boxed, so it can hold null, which the primitive charging field cannot; reading it as a boolean
   * needs a null check.
   */
  @Bindable
  public Boolean enabled;

  @Bindable
  public Device device;

  /**
   * A plain int with no range check in this class.
   */
  @Bindable
  public int batteryLevel;

  @Bindable
  public LiveData<Integer> signalLevelLive;

  @Bindable
  public LiveData<Boolean> powerConnectedLive;

  @Bindable
  public boolean charging;

  /**
   * Holds the device as a LiveData stream next to the plain device field; the two have separate
   * setters and nothing here keeps them in step.
   */
  @Bindable
  public LiveData<Device> deviceLiveData;

  @Bindable
  public DashboardItem dashboardItem;

  @Bindable
  public UiCallback settingsViewModel;

  @Bindable
  public HeaderModel wellnessItem;

  @Bindable
  public ActionItemModel thermometerData;

  /**
   * Alert type of the last event (DeviceEventList.Events.getAlertType()).
   */
  @Bindable
  public int alertType;

  /**
   * Takes the views in the order the subclass maps them; _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observed fields from it.
   */
  public GeneralCameraViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, BatteryMeterView batteryMeter, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatImageButton menuButton, TextView statusText,
      AppCompatImageView signalIcon, AppCompatTextView batteryText, ActionPanelBinding toolbar,
      View divider, AppCompatTextView secondaryText, AppCompatTextView timeText,
      Button actionButton, TextView footerText, Guideline guideline,
      AppCompatTextView descriptionText, AppCompatImageView thumbnail,
      AppCompatImageView chevronIcon, AppCompatTextView countText, AppCompatImageView statusIcon,
      ConstraintLayout rootLayout, CardView cardView, RelativeLayout contentLayout,
      SwitchCompat toggle, LottieAnimationView animation, AppCompatTextView label, ImageView logo,
      AppCompatImageView badgeIcon, AppCompatTextView valueText, AppCompatImageView playIcon,
      FFMpegMovieViewAndroid videoView, AppCompatTextView unitText,
      AppCompatTextView captionText, View overlay) {
    // The superclass must be built before any field is assigned, and the fields are final, so each
    // one is set exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.batteryMeter = batteryMeter;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.menuButton = menuButton;
    this.statusText = statusText;
    this.signalIcon = signalIcon;
    this.batteryText = batteryText;
    this.toolbar = toolbar;
    this.divider = divider;
    this.secondaryText = secondaryText;
    this.timeText = timeText;
    this.actionButton = actionButton;
    this.footerText = footerText;
    this.descriptionText = descriptionText;
    this.thumbnail = thumbnail;
    this.chevronIcon = chevronIcon;
    this.countText = countText;
    this.statusIcon = statusIcon;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.toggle = toggle;
    this.animation = animation;
    this.label = label;
    this.logo = logo;
    this.badgeIcon = badgeIcon;
    this.valueText = valueText;
    this.playIcon = playIcon;
    this.videoView = videoView;
    this.unitText = unitText;
    this.captionText = captionText;
    this.overlay = overlay;
  }

  /**
   * The nullable setters accept null; setBatteryLevel and setCharging take primitives and cannot.
   */
  public abstract void setDeviceViewModel(@Nullable DeviceActionListener deviceViewModel);

  public abstract void setLifecycleOwner2(@Nullable LifecycleOwner lifecycleOwner);

  public abstract void setStreamingLive(@Nullable LiveData<Boolean> streamingLive);

  public abstract void setOnlineLive(@Nullable LiveData<Boolean> onlineLive);

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setDevice(@Nullable Device device);

  public abstract void setBatteryLevel(int batteryLevel);

  public abstract void setSignalLevelLive(@Nullable LiveData<Integer> signalLevelLive);

  public abstract void setPowerConnectedLive(@Nullable LiveData<Boolean> powerConnectedLive);

  public abstract void setCharging(boolean charging);

  public abstract void setDeviceLiveData(@Nullable LiveData<Device> deviceLiveData);

  public abstract void setDashboardItem(@Nullable DashboardItem dashboardItem);

  public abstract void setSettingsViewModel(@Nullable UiCallback settingsViewModel);

  public abstract void setWellnessItem(@Nullable HeaderModel wellnessItem);

  public abstract void setThermometerData(@Nullable ActionItemModel thermometerData);

  public abstract void setAlertType(int alertType);
}
