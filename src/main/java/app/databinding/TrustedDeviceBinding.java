/*
 * Binds one row of a trusted-device list from a TrustedDevicesInfo, filling the device name, the
 * last-access date with a mobile or laptop icon, and the location. Setting hidden hides the colons
 * and location, and the current device is shown in bold colorPrimary text. A row click asks the
 * DeviceActionListener to confirm logging that device out. Each of the four setters stores its
 * value, sets its own dirty bit and requests a rebind. executeBindings takes the bits under the
 * lock and recomputes each group of views only when its own bit or the full-rebind bit is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickHandlers;

import com.jalbebex.android.app.ui.account.DeviceActionListener;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.account.TrustedDevicesInfo;

public class TrustedDeviceBinding extends ListManageDevicesBinding implements ClickHandlers.ClickCallback {

  /**
   * Untagged views go to slots 7 to 10 of the 11-slot array; slots 0 to 6 are tagged views whose
   * tags the constructor clears.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.device_name_label, 7);
    sViewsWithIds.put(R.id.colon_1, 8);
    sViewsWithIds.put(R.id.last_accessed_text, 9);
    sViewsWithIds.put(R.id.colon_3, 10);
  }

  @Nullable
  public final View.OnClickListener mCallback;
  /**
   * Bits: 0x1 action listener, 0x2 device info, 0x4 hidden, 0x8 current device, 0x10 full rebind.
   */
  public long mDirtyFlags = -1L;

  public TrustedDeviceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private TrustedDeviceBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[8],
        (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[10],
        (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[2],
        (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[4]);
    this.colon1.setTag(null);
    this.deviceRow.setTag(null);
    this.colon3.setTag(null);
    this.deviceNameText.setTag(null);
    this.lastAccessedText.setTag(null);
    this.locationText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback = new ClickHandlers(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int orderId, View view) {
    // Both fields are read at click time, so the listener gets the device info bound at the moment
    // of the click, which is null if none was set.
    TrustedDevicesInfo deviceInfo = mDeviceInfo;
    DeviceActionListener deviceActionListener = mDeviceActionListener;
    boolean deviceActionListenerJavaLangObjectNull_ = false;
    deviceActionListenerJavaLangObjectNull_ = (deviceActionListener) != (null);
    if (deviceActionListenerJavaLangObjectNull_) {
      deviceActionListener.confirmDeviceLogout(deviceInfo);
    }
  }

  @Override
  public void setDeviceInfo(@Nullable TrustedDevicesInfo DeviceInfo) {
    this.mDeviceInfo = DeviceInfo;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(120);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TrustedDevicesInfo deviceInfo = mDeviceInfo;
    boolean hidden = mHidden;
    boolean currentDevice = mCurrentDevice;
    String deviceInfoUpdatedDate = null;
    String deviceInfoDisplayDeviceNameDeviceNameTextGetResourcesGetStringRPersistentCurrentDeviceInvalid = null;
    String deviceInfoLocation = null;
    boolean deviceInfoIsMobile = false;
    Drawable lastAccessedTextAndroidXAppCompatContentResResourcesContextContextCompatGetDrawableLastAccessedTextGetContextDRawableIcLaptopLastAccessedTextGetContextDRawableIcMobile = null;
    boolean hiddenJavaLangObjectNull = false;
    int hiddenColon3AndroidViewViewGoneColon3AndroidViewViewVisible = 0;
    int deviceNameTextColor = 0;
    int locationTextColor = 0;
    boolean currentDeviceJavaLangObjectNull = false;

    // Mask 0x12 means a device-info change or a full rebind. With null info the strings stay null
    // and isMobile stays false, so the row shows empty texts and the laptop icon.
    if ((dirtyFlags & 0x12L) != 0) {
      if ((deviceInfo) != (null)) {
        deviceInfoUpdatedDate = deviceInfo.getUpdatedDate();
        // The display name comes from the info object itself, given the app_brand_application_name
        // string from the name view's resources.
        deviceInfoDisplayDeviceNameDeviceNameTextGetResourcesGetStringRPersistentCurrentDeviceInvalid = deviceInfo.getDisplayDeviceName(deviceNameText
            .getResources()
            .getString(R.string.app_brand_application_name));
        deviceInfoLocation = deviceInfo.getLocation();
        deviceInfoIsMobile = deviceInfo.isMobile();
      }
      if ((dirtyFlags & 0x12L) != 0) {
        if (deviceInfoIsMobile) {
          dirtyFlags |= 0x400L;
        } else {
          dirtyFlags |= 0x200L;
        }
      }

      // Example: isMobile true selects ic_mobile and false selects ic_laptop; AppCompatResources
      // lets vector drawables load on older platforms too.
      lastAccessedTextAndroidXAppCompatContentResResourcesContextContextCompatGetDrawableLastAccessedTextGetContextDRawableIcLaptopLastAccessedTextGetContextDRawableIcMobile = deviceInfoIsMobile ? AppCompatResources.getDrawable(lastAccessedText
          .getContext(), R.drawable.ic_mobile) : AppCompatResources.getDrawable(lastAccessedText
          .getContext(), R.drawable.ic_laptop);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      hiddenJavaLangObjectNull = ViewDataBinding.safeUnbox(hidden);
      if ((dirtyFlags & 0x14L) != 0) {
        if (hiddenJavaLangObjectNull) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }

      // Example: hidden true gives View.GONE, so colon1, colon3 and the location text take no
      // space; false gives VISIBLE.
      hiddenColon3AndroidViewViewGoneColon3AndroidViewViewVisible = hiddenJavaLangObjectNull ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x18L) != 0) {
      currentDeviceJavaLangObjectNull = ViewDataBinding.safeUnbox(currentDevice);

      if ((dirtyFlags & 0x18L) != 0) {
        if (currentDeviceJavaLangObjectNull) {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
        } else {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        }
      }

      // Example: current device true colours both the name and the location colorPrimary; false
      // colours both black_6.
      deviceNameTextColor = currentDeviceJavaLangObjectNull ? getColorFromResource(
          deviceNameText, R.color.colorPrimary) : getColorFromResource(deviceNameText, R.color.black_6);
      locationTextColor = currentDeviceJavaLangObjectNull ? getColorFromResource(
          locationText, R.color.colorPrimary) : getColorFromResource(locationText, R.color.black_6);
    }
    // Visibility is written only when a hidden change or a full rebind is pending, so a
    // device-info change leaves it as it was.
    if ((dirtyFlags & 0x14L) != 0) {
      this.colon1.setVisibility(hiddenColon3AndroidViewViewGoneColon3AndroidViewViewVisible);
      this.colon3.setVisibility(hiddenColon3AndroidViewViewGoneColon3AndroidViewViewVisible);
      this.locationText.setVisibility(hiddenColon3AndroidViewViewGoneColon3AndroidViewViewVisible);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      // The row listener is attached once per full rebind; it never needs replacing, because the
      // click callback reads the fields itself.
      this.deviceRow.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.deviceNameText,
          deviceInfoDisplayDeviceNameDeviceNameTextGetResourcesGetStringRPersistentCurrentDeviceInvalid);
      // The icon goes in the left slot of the last-accessed text and uses its intrinsic bounds, so
      // no explicit size is needed.
      this.lastAccessedText.setCompoundDrawablesWithIntrinsicBounds(
          lastAccessedTextAndroidXAppCompatContentResResourcesContextContextCompatGetDrawableLastAccessedTextGetContextDRawableIcLaptopLastAccessedTextGetContextDRawableIcMobile,
          null, null, null);
      TextViewBindingAdapter.setText(this.lastAccessedText,
          deviceInfoUpdatedDate);
      TextViewBindingAdapter.setText(this.locationText,
          deviceInfoLocation);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      this.deviceNameText.setTextColor(deviceNameTextColor);
      // A null family with a style applies bold or normal to the default typeface, so the current
      // device stands out by weight as well as by colour.
      this.deviceNameText.setTypeface(null, currentDeviceJavaLangObjectNull ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
      this.locationText.setTextColor(locationTextColor);
      this.locationText.setTypeface(null, currentDeviceJavaLangObjectNull ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
    }
  }

  @Override
  public void setHidden(boolean Hidden) {
    this.mHidden = Hidden;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(255);
    super.requestRebind();
  }

  @Override
  public void setCurrentDevice(boolean CurrentDevice) {
    this.mCurrentDevice = CurrentDevice;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(326);
    super.requestRebind();
  }

  @Override
  public void setDeviceActionListener(@Nullable DeviceActionListener DeviceActionListener) {
    this.mDeviceActionListener = DeviceActionListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(426);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Setting only 0x10 gives a full refresh, because every mask tested in executeBindings (0x10,
    // 0x12, 0x14, 0x18) includes it.
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // hidden and current device arrive boxed and are unboxed by the casts into the boolean
    // setters; unknown ids return false.
    if (426 == variableId) {
      setDeviceActionListener((DeviceActionListener) variable);
    } else if (120 == variableId) {
      setDeviceInfo((TrustedDevicesInfo) variable);
    } else if (255 == variableId) {
      setHidden((Boolean) variable);
    } else if (326 == variableId) {
      setCurrentDevice((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
