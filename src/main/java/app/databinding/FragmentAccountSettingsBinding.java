/*
 * Declares the abstract binding for an account settings screen. It holds a final reference to each
 * view the layout exposes and a public field for each bound variable, and leaves every setter to a
 * concrete subclass. The constructor forwards the binding component, root view and
 * observable-field count to ViewDataBinding, then copies the view arguments into the final fields,
 * so callers can reach each stored view directly after construction. Variables reach the binding
 * only through the abstract setters, whose implementations store values into the @Bindable fields
 * and decide when the views are refreshed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ProfileSettingsViewModel;
import app.accounts.DeviceActionCallbacks;
import app.accounts.SettingsToggleListener;
import app.ui.adapter.DeviceDisplayAdapter;
import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView accountBilling;

  @NonNull
  public final AppCompatImageView accountBillingIcon;

  @NonNull
  public final CircleImageView accountImage;

  @NonNull
  public final AppCompatTextView accountInfoLabel;

  @NonNull
  public final View accountSubscriptionDivider;

  @NonNull
  public final View accountUsernameDivider;

  @NonNull
  public final AppCompatTextView accountUserNameLabel;

  @NonNull
  public final AppCompatTextView accountUsernameValue;

  @NonNull
  public final View addDeviceTopDivider;

  @NonNull
  public final AppCompatTextView addMultipleCameraDesc;

  @NonNull
  public final AppCompatTextView addOrRemoveDevices;

  @NonNull
  public final CardView billingView;

  @NonNull
  public final AppCompatTextView changePassword;

  @NonNull
  public final View changePasswordTopDivider;

  @NonNull
  public final ImageView changePasswordIcon;

  @NonNull
  public final AppCompatImageView cloudInvoicesIcon;

  @NonNull
  public final View cloudInvoicesTopDivider;

  @NonNull
  public final AppCompatTextView cloudInvoices;

  @NonNull
  public final AppCompatTextView cloudLabel;

  @NonNull
  public final View cloudSettingTopDivider;

  @NonNull
  public final ImageView cloudSettingIcon;

  @NonNull
  public final View contactAndEmailAddressTopDivider;

  @NonNull
  public final AppCompatTextView contactAndEmailAddress;

  /**
   * deleteLoader is a nested binding for an included layout rather than a view, so the views
   * inside it are reached through that binding's own fields.
   */
  @NonNull
  public final LottieResourceBinding deleteLoader;

  @NonNull
  public final ImageView deviceLogo;

  @NonNull
  public final View deviceNotificationTopDivider;

  @NonNull
  public final AppCompatTextView deviceNotificationMessage;

  @NonNull
  public final View deviceNotificationEndDivider;

  @NonNull
  public final View developerOptionTopDivider;

  @NonNull
  public final AppCompatTextView developerOptionCategory;

  @NonNull
  public final View disconnectDivider;

  @NonNull
  public final AppCompatTextView disconnect;

  @NonNull
  public final AppCompatTextView footerAppVersionAndTimeSinceLastUpdate;

  @NonNull
  public final View footerDividerAboveAppVersion;

  @NonNull
  public final AppCompatTextView footerTxtTermAndPrivacy;

  @NonNull
  public final AppCompatTextView indicatorLogoLabel;

  @NonNull
  public final RecyclerView deviceRecycler;

  @NonNull
  public final View dividerHeaderBottom;

  @NonNull
  public final View dividerHeaderTop;

  @NonNull
  public final View logOutTopDivider;

  @NonNull
  public final AppCompatTextView logOut;

  @NonNull
  public final View remoteAlertIconTopDivider;

  @NonNull
  public final AppCompatTextView remoteAlertIconLabel;

  /**
   * Held as a SwitchCompat, so its checked state can be read or set directly through this field.
   */
  @NonNull
  public final SwitchCompat notificationPman;

  @NonNull
  public final Toolbar profileHeaderToolbar;

  @NonNull
  public final ImageView remoteAlertIcon;

  @Bindable
  public AccountSettingsFragment accountSettingsFragment;

  @Bindable
  public ProfileSettingsViewModel accountInfo;

  @Bindable
  public DeviceActionCallbacks settingsUser;

  @Bindable
  public String userName;

  /**
   * Held as LiveData, so the value it wraps can change after the setter runs. Reading it gives a
   * Resource carrying a Status, or null if no value has been set yet.
   */
  @Bindable
  public LiveData<Resource<Status>> resourceStatus;

  /**
   * The Boolean flags are boxed, so each can be null as well as true or false. Any code that uses
   * them as plain booleans must handle null first, or unboxing throws NullPointerException.
   */
  @Bindable
  public Boolean isEnabledFlag;

  @Bindable
  public Boolean isVisibleFlag;

  @Bindable
  public String emailAddress;

  @Bindable
  public SettingsToggleListener accountState;

  @Bindable
  public Boolean isLinkedFlag;

  @Bindable
  public Boolean isVerifiedFlag;

  @Bindable
  public Boolean isSwitchOnFlag;

  /**
   * An adapter object passed in as a variable rather than created here, so its lifetime belongs to
   * whoever calls setDeviceSettings.
   */
  @Bindable
  public DeviceDisplayAdapter deviceSettings;

  @Bindable
  public Boolean isBusyFlag;

  /**
   * The parameters follow the layout's view order. _localFieldCount tells ViewDataBinding how many
   * observable fields the concrete subclass will track.
   */
  public FragmentAccountSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView accountBilling, AppCompatImageView accountBillingIcon,
      CircleImageView accountImage, AppCompatTextView accountInfoLabel,
      View accountSubscriptionDivider, View accountUsernameDivider,
      AppCompatTextView accountUserNameLabel, AppCompatTextView accountUsernameValue,
      View addDeviceTopDivider, AppCompatTextView addMultipleCameraDesc,
      AppCompatTextView addOrRemoveDevices, TextView areaOfResidenceValueText,
      CardView billingView, AppCompatTextView changePassword, View changePasswordTopDivider,
      ImageView changePasswordIcon, AppCompatImageView cloudInvoicesIcon,
      View cloudInvoicesTopDivider, AppCompatTextView cloudInvoices, AppCompatTextView cloudLabel,
      View cloudSettingTopDivider, ImageView cloudSettingIcon,
      View contactAndEmailAddressTopDivider, AppCompatTextView contactAndEmailAddress,
      LottieResourceBinding deleteLoader, ImageView deviceLogo, View deviceNotificationTopDivider,
      AppCompatTextView deviceNotificationMessage, View deviceNotificationEndDivider,
      View developerOptionTopDivider, AppCompatTextView developerOptionCategory,
      View disconnectDivider, AppCompatTextView disconnect,
      AppCompatTextView footerAppVersionAndTimeSinceLastUpdate,
      View footerDividerAboveAppVersion, AppCompatTextView footerTxtTermAndPrivacy,
      AppCompatTextView indicatorLogoLabel, AppCompatTextView connectedDeviceLabel,
      RecyclerView deviceRecycler, View dividerHeaderBottom, View dividerHeaderTop,
      View logOutTopDivider, AppCompatTextView logOut, View remoteAlertIconTopDivider,
      AppCompatTextView remoteAlertIconLabel, SwitchCompat notificationPman,
      Toolbar profileHeaderToolbar, AppCompatImageView questionMarkIcon,
      ImageView remoteAlertIcon) {
    // Java requires this call before any field is set. The view references are stored only after
    // the base has received the root.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one constructor argument into the final field of the same name. A
    // final field left unassigned would not compile, so this list must grow along with the field
    // list.
    this.accountBilling = accountBilling;
    this.accountBillingIcon = accountBillingIcon;
    this.accountImage = accountImage;
    this.accountInfoLabel = accountInfoLabel;
    this.accountSubscriptionDivider = accountSubscriptionDivider;
    this.accountUsernameDivider = accountUsernameDivider;
    this.accountUserNameLabel = accountUserNameLabel;
    this.accountUsernameValue = accountUsernameValue;
    this.addDeviceTopDivider = addDeviceTopDivider;
    this.addMultipleCameraDesc = addMultipleCameraDesc;
    this.addOrRemoveDevices = addOrRemoveDevices;
    this.billingView = billingView;
    this.changePassword = changePassword;
    this.changePasswordTopDivider = changePasswordTopDivider;
    this.changePasswordIcon = changePasswordIcon;
    this.cloudInvoicesIcon = cloudInvoicesIcon;
    this.cloudInvoicesTopDivider = cloudInvoicesTopDivider;
    this.cloudInvoices = cloudInvoices;
    this.cloudLabel = cloudLabel;
    this.cloudSettingTopDivider = cloudSettingTopDivider;
    this.cloudSettingIcon = cloudSettingIcon;
    this.contactAndEmailAddressTopDivider = contactAndEmailAddressTopDivider;
    this.contactAndEmailAddress = contactAndEmailAddress;
    this.deleteLoader = deleteLoader;
    this.deviceLogo = deviceLogo;
    this.deviceNotificationTopDivider = deviceNotificationTopDivider;
    this.deviceNotificationMessage = deviceNotificationMessage;
    this.deviceNotificationEndDivider = deviceNotificationEndDivider;
    this.developerOptionTopDivider = developerOptionTopDivider;
    this.developerOptionCategory = developerOptionCategory;
    this.disconnectDivider = disconnectDivider;
    this.disconnect = disconnect;
    this.footerAppVersionAndTimeSinceLastUpdate = footerAppVersionAndTimeSinceLastUpdate;
    this.footerDividerAboveAppVersion = footerDividerAboveAppVersion;
    this.footerTxtTermAndPrivacy = footerTxtTermAndPrivacy;
    this.indicatorLogoLabel = indicatorLogoLabel;
    this.deviceRecycler = deviceRecycler;
    this.dividerHeaderBottom = dividerHeaderBottom;
    this.dividerHeaderTop = dividerHeaderTop;
    this.logOutTopDivider = logOutTopDivider;
    this.logOut = logOut;
    this.remoteAlertIconTopDivider = remoteAlertIconTopDivider;
    this.remoteAlertIconLabel = remoteAlertIconLabel;
    this.notificationPman = notificationPman;
    this.profileHeaderToolbar = profileHeaderToolbar;
    this.remoteAlertIcon = remoteAlertIcon;
  }

  /**
   * The setters are abstract, so each concrete subclass decides how storing a value marks bindings
   * dirty and when the views are refreshed.
   */
  public abstract void setSettingsUser(@Nullable DeviceActionCallbacks settingsUser);

  public abstract void setAccountSettingsFragment(
      @Nullable AccountSettingsFragment accountSettingsFragment);

  public abstract void setAccountInfo(@Nullable ProfileSettingsViewModel accountInfo);

  public abstract void setAccountState(@Nullable SettingsToggleListener accountState);

  public abstract void setUserName(@Nullable String userName);

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  public abstract void setVisibleFlag(@Nullable Boolean visibleFlag);

  public abstract void setLinkedFlag(@Nullable Boolean linkedFlag);

  public abstract void setVerifiedFlag(@Nullable Boolean verifiedFlag);

  public abstract void setDeviceSettings(@Nullable DeviceDisplayAdapter deviceSettings);

  public abstract void setBusyFlag(@Nullable Boolean busyFlag);

  /**
   * Takes the LiveData itself rather than its current value, so an implementation can follow later
   * changes to the wrapped Resource.
   */
  public abstract void setResourceStatus(
      @Nullable LiveData<Resource<Status>> resourceStatus);

  public abstract void setEmailAddress(@Nullable String emailAddress);
}
