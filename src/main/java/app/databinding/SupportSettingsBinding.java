/*
 * Abstract binding for a support settings screen with call and chat entries, separated by
 * dividers, under a toolbar. mShowCall, mShowChat and the SupportSettingsFragment reference are
 * bindable inputs that layout expressions read. The concrete subclass implements their setters and
 * a fourth setter that takes a LiveData of Device.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalbebex.android.app.ui.settings.SupportSettingsFragment;
import com.jalbebex.sdk.model.device.Device;

public abstract class SupportSettingsBinding extends ViewDataBinding {
  @NonNull
  public final View callDivider;

  @NonNull
  public final View chatDivider;

  @NonNull
  public final View chatDividerTwo;

  @NonNull
  public final AppCompatTextView callText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public Boolean mShowCall;

  @Bindable
  public Boolean mShowChat;

  @Bindable
  public SupportSettingsFragment mFragment;

  @NonNull
  public final AppCompatTextView chatText;

  /**
   * callDivider, chatDivider and chatDividerTwo are all plain Views, and titleText and callText
   * are both text views, so argument order alone decides which view each field holds.
   */
  public SupportSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, View callDivider, AppCompatTextView callText, View chatDivider,
      AppCompatTextView chatText, View chatDividerTwo, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callDivider = callDivider;
    this.callText = callText;
    this.chatDivider = chatDivider;
    this.chatText = chatText;
    this.chatDividerTwo = chatDividerTwo;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setShowCall(@Nullable Boolean showCall);

  public abstract void setShowChat(@Nullable Boolean showChat);

  public abstract void setFragment(@Nullable SupportSettingsFragment fragment);

  public abstract void setDevice(@Nullable LiveData<Device> device);
}
