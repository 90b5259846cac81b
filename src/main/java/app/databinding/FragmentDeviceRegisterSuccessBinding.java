/*
 * Abstract binding for the screen shown after a device registers: it keeps the views it needs as
 * final fields and exposes four @Bindable values (device, presenter, fragment and view state),
 * each with an abstract setter for the concrete subclass. The constructor receives every view of
 * the layout in one call and stores a subset of them.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment;
import com.jalbebex.sdk.model.device.Device;

import app.navigation2.DeviceFoundListener;
import app.navigation2.WifiSetupViewModel;

public abstract class FragmentDeviceRegisterSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView deviceImage;

  @NonNull
  public final EditText nameInput;

  /**
   * The progress area is an included layout, held as its own binding so its views and variables
   * can be set through it.
   */
  @NonNull
  public final LayoutNewDeviceSetupBinding progressLayout;

  /**
   * Two separate Lottie views, one for success and one for loading, so each animation can be shown
   * or hidden on its own.
   */
  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public Device mDevice;

  @Bindable
  public DeviceFoundListener mPresenter;

  @Bindable
  public DeviceRegisterSuccessFragment mFragment;

  @Bindable
  public WifiSetupViewModel mViewState;

  public FragmentDeviceRegisterSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView advancedSettingCard, AppCompatTextView advancedSettingTitle,
      ImageView deviceImage, EditText nameInput, AppCompatTextView nameText,
      LayoutNewDeviceSetupBinding progressLayout, AppCompatTextView qrCodeBtn,
      AppCompatTextView registrationHeader, Guideline rightGuideline, Guideline leftGuideline,
      LottieAnimationView successAnimation, AppCompatTextView timerText,
      LottieAnimationView loadingAnimation, AppCompatTextView titleDescText,
      AppCompatTextView titleText, Toolbar toolbar, AppCompatTextView doneBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // The titleText field is given the advancedSettingTitle argument, not the titleText argument,
    // so it refers to the advanced-setting title view.
    this.titleText = advancedSettingTitle;
    this.deviceImage = deviceImage;
    this.nameInput = nameInput;
    this.progressLayout = progressLayout;
    this.successAnimation = successAnimation;
    this.loadingAnimation = loadingAnimation;
    this.toolbar = toolbar;
  }

  public abstract void setDevice(@Nullable Device device);

  public abstract void setPresenter(@Nullable DeviceFoundListener presenter);

  public abstract void setFragment(@Nullable DeviceRegisterSuccessFragment fragment);

  public abstract void setViewState(@Nullable WifiSetupViewModel viewState);
}
