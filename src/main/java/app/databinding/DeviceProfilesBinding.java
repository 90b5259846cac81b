/*
 * Binds a device-profiles screen layout to six variables (selected index, adapter, resource, Wi-Fi
 * setup detail, BLE device and context) and forwards several of them to an included header
 * binding. Each setter stores its value, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, and updates only the views
 * whose input bits are set. A full invalidation sets the 256 bit, which every update mask in
 * executeBindings contains, so the first pass after construction writes every view. The included
 * header and footer bindings are invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.BleDeviceWrapper;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import app.navigation2.WifiSetupViewModel;
import app.util.ViewUtils;
import bratadex.viewholder.ProfileListAdapter;

public class DeviceProfilesBinding extends BleDeviceToolbarBinding {
  /**
   * Tells mapBindings about two included layouts: the view in slot 0 includes the error card into
   * slot 10, and the view in slot 2 includes the profiles list into slot 9. 18 is the total slot
   * count.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(18);

  /**
   * Maps layout ids that have no binding expressions to slots 11 to 17, so mapBindings can still
   * hand those views to the constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0,
        new String[] {"device_discover_error"},
        new int[] {10},
        new int[] {R.layout.device_discover_error});
    sIncludes.setIncludes(2,
        new String[] {"fragment_baby_profiles"},
        new int[] {9},
        new int[] {R.layout.fragment_baby_profiles});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.one, 11);
    sViewsWithIds.put(R.id.divider1, 12);
    sViewsWithIds.put(R.id.two, 13);
    sViewsWithIds.put(R.id.divider2, 14);
    sViewsWithIds.put(R.id.three, 15);
    sViewsWithIds.put(R.id.card_view, 16);
    sViewsWithIds.put(R.id.guide_line, 17);
  }

  /**
   * Bits 1 and 2 mark the header and footer as changed. Bits 4, 8, 16, 32, 64 and 128 mark
   * selectedIndex, viewState, resource, detail, device and context. Bit 256 marks a full
   * invalidation. Starting at -1 leaves every bit set until the constructor's invalidateAll
   * replaces the value.
   */
  public long mDirtyFlags = -1L;

  /**
   * Image view taken from slot 4. It shows the selected device's instruction drawable, and its
   * visibility follows the loading flag.
   */
  @NonNull
  public final ImageView mboundView3;

  public DeviceProfilesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Resolves every view and included binding in one walk of the view tree into an array of 18
    // slots, then hands that array on.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private DeviceProfilesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 2 is the number of observed local fields: the header (id 0) and the footer (id 1), which
    // onFieldChange dispatches on. Slot 9 becomes the header and slot 10 the footer, matching
    // sIncludes.
    super(bindingComponent, root, 2, (BleDeviceListBinding) bindings[9],
        (AppCompatTextView) bindings[8], (CardView) bindings[16], (AppCompatTextView) bindings[7],
        (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[14],
        (CardTitleBinding) bindings[10], (Guideline) bindings[17],
        (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[11],
        (LottieAnimationView) bindings[3], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[15], (Toolbar) bindings[1], (AppCompatTextView) bindings[13]);
    // Registers the included header, and below the footer, as children of this binding.
    this.setContainedBinding(this.headerBinding);
    // Bound views are untagged once they are mapped, since their tags only served to locate them.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.setContainedBinding(this.footerBinding);
    this.statusText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[2]).setTag(null);
    this.mboundView3 = (ImageView) bindings[4];
    this.mboundView3.setTag(null);
    this.loadingAnimation.setTag(null);
    this.actionText.setTag(null);
    this.toolbar.setTag(null);
    this.setRootTag(root);
    // Sets the 256 bit so that the first executeBindings writes every view.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any pending individual bits are replaced by the single bit
      // that every update mask in executeBindings includes.
      this.mDirtyFlags = 256L;
    }
    // Included bindings keep their own flags and must be invalidated separately.
    this.headerBinding.invalidateAll();
    this.footerBinding.invalidateAll();
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    // Pending work in either included binding counts too, so a caller checking for pending work
    // covers the whole tree.
    if (this.headerBinding.hasPendingBindings()) {
      return true;
    }
    if (this.footerBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches on the generated variable ids. An unknown id returns false, telling the caller
    // that this layout has no such variable. A value of the wrong type fails its cast with
    // ClassCastException.
    boolean variableSet = true;
    if (25 == variableId) {
      this.setSelectedIndex((Integer) variable);
    } else if (8 == variableId) {
      this.setViewState((ProfileListAdapter) variable);
    } else if (532 == variableId) {
      this.setResource((Resource) variable);
    } else if (559 == variableId) {
      this.setDetail((WifiSetupViewModel) variable);
    } else if (43 == variableId) {
      this.setDevice((BleDeviceWrapper) variable);
    } else if (91 == variableId) {
      this.setContext((Context) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelectedIndex(@Nullable Integer SelectedIndex) {
    // Every setter follows the same order: store the value, set its bit under the lock, notify
    // observers of the property id, then request a rebind.
    this.selectedIndex = SelectedIndex;
    synchronized (this) {
      this.mDirtyFlags |= 4L;
    }
    this.notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setViewState(@Nullable ProfileListAdapter ViewState) {
    this.viewState = ViewState;
    synchronized (this) {
      this.mDirtyFlags |= 8L;
    }
    this.notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void setResource(@Nullable Resource Resource) {
    this.resource = Resource;
    synchronized (this) {
      this.mDirtyFlags |= 16L;
    }
    this.notifyPropertyChanged(532);
    super.requestRebind();
  }

  @Override
  public void setDetail(@Nullable WifiSetupViewModel Detail) {
    this.detail = Detail;
    synchronized (this) {
      this.mDirtyFlags |= 32L;
    }
    this.notifyPropertyChanged(559);
    super.requestRebind();
  }

  @Override
  public void setDevice(@Nullable BleDeviceWrapper Device) {
    this.device = Device;
    synchronized (this) {
      this.mDirtyFlags |= 64L;
    }
    this.notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  public void setContext(@Nullable Context Context) {
    this.context = Context;
    synchronized (this) {
      this.mDirtyFlags |= 128L;
    }
    this.notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the header binding and 1 is the footer. fieldId 0 is the all-properties
    // change id, which sets bit 1 or 2 and returns true to ask for a rebind.
    switch (localFieldId) {
      case 0:
        return onChangeHeader((BleDeviceListBinding) object, fieldId);
      case 1:
        return onChangeFooter((CardTitleBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeHeader(BleDeviceListBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeFooter(CardTitleBinding FooterBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The included bindings get the same owner, so anything they observe follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.headerBinding.setLifecycleOwner(lifecycleOwner);
    this.footerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Takes a snapshot of the flags and clears them under the lock, so a setter called during this
    // pass marks the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // Each variable is read once, so every view in this pass sees the same values.
    Integer selectedIndex = this.selectedIndex;
    ProfileListAdapter viewState = this.viewState;
    Resource resource = this.resource;
    WifiSetupViewModel detail = this.detail;
    BleDeviceWrapper device = this.device;
    Context context = this.context;

    // Mask 0x104 is selectedIndex or a full invalidation. The header is enabled only when the
    // index is 0, and a null index unboxes to 0, so it also counts as first.
    boolean firstSelected = (dirtyFlags & 0x104L) != 0L
        && ViewDataBinding.safeUnbox(selectedIndex) == 0;
    boolean loading;
    boolean notLoading;
    int headerVisibility;
    // Mask 0x154 covers selectedIndex, resource, device and full invalidation, which are every
    // input of the subtitle's visibility. A null resource gives a null status, which counts as not
    // loading.
    if ((dirtyFlags & 0x154L) != 0L) {
      Status status;
      if (resource != null) {
        status = resource.status;
      } else {
        status = null;
      }
      long resourceDirty = dirtyFlags & 0x110L;
      // loading needs the resource bits (0x110) to be dirty and the status to be LOADING.
      if (resourceDirty != 0L && status == Status.LOADING) {
        loading = true;
      } else {
        loading = false;
      }
      notLoading = status != Status.LOADING;
      if (resourceDirty != 0L) {
        dirtyFlags |= notLoading ? 1024L : 512L;
      }
      // Bit 0x10000 records the not-loading case, and the profile-count check below runs only when
      // it is set.
      if ((dirtyFlags & 0x154L) != 0L) {
        if (notLoading) {
          dirtyFlags |= 0x10000L;
        } else {
          dirtyFlags |= 0x8000L;
        }
      }
      // The header is hidden while the resource is loading.
      if ((dirtyFlags & 0x110L) != 0L && !notLoading) {
        headerVisibility = View.GONE;
      } else {
        headerVisibility = View.VISIBLE;
      }
    } else {
      notLoading = false;
      loading = false;
      headerVisibility = View.VISIBLE;
    }

    Drawable instructionDrawable;
    // Mask 0x1a0 covers detail, context and full invalidation. The drawable comes from the
    // detail's selected device and is built with the current context, so a null detail or device
    // gives a null drawable and clears the image.
    if ((dirtyFlags & 0x1a0L) != 0L) {
      Device selectedDevice;
      if (detail != null) {
        selectedDevice = detail.selectedDevice;
      } else {
        selectedDevice = null;
      }
      if (selectedDevice != null) {
        instructionDrawable = selectedDevice.getInstruction1Drawable(context);
      } else {
        instructionDrawable = null;
      }
    } else {
      instructionDrawable = null;
    }

    // Mask 0x140 is device or a full invalidation. A null device gives a null profile type, which
    // is neither ALL nor BABY_PROFILE: the title becomes the baby-profile-only string, titleText
    // is hidden and the subtitle percent is 0.45.
    long deviceDirty = dirtyFlags & 0x140L;
    BleDeviceWrapper.ProfileType profileType;
    String title;
    float layoutPercent;
    boolean allProfiles;
    if (deviceDirty != 0L) {
      if (device != null) {
        profileType = device.getProfileType();
      } else {
        profileType = null;
      }
      allProfiles = profileType == BleDeviceWrapper.ProfileType.ALL;
      boolean mideNix = profileType == BleDeviceWrapper.ProfileType.BABY_PROFILE;
      if (deviceDirty != 0L) {
        if (allProfiles) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
      if ((dirtyFlags & 0x140L) != 0L) {
        dirtyFlags |= mideNix ? 262144L : 131072L;
      }
      if (allProfiles) {
        title = this.toolbar.getResources().getString(R.string.profiles);
      } else {
        title = this.toolbar.getResources().getString(R.string.baby_profile_only);
      }
      // For example, BABY_PROFILE gives 0.6, while ALL or null gives 0.45.
      layoutPercent = mideNix ? 0.6F : 0.45F;
    } else {
      layoutPercent = 0.0F;
      allProfiles = false;
      title = null;
      profileType = null;
    }

    // fewProfiles is true when selectedIndex is below 3. A null index (0) or an index of 2 counts
    // as few, and 3 does not.
    long notLoadingDirty = dirtyFlags & 0x10000L;
    boolean fewProfiles;
    if (notLoadingDirty != 0L) {
      fewProfiles = ViewDataBinding.safeUnbox(selectedIndex) < 3;
      if (notLoadingDirty != 0L) {
        if (fewProfiles) {
          dirtyFlags |= 0x1000L;
        } else {
          dirtyFlags |= 0x800L;
        }
      }
    } else {
      fewProfiles = false;
    }
    // Bit 0x800 (index 3 or more) needs allProfiles. When the device bits are clean, the device
    // block above left allProfiles false, so it is read again from the device here.
    if ((dirtyFlags & 0x800L) != 0L) {
      allProfiles = (device != null ? device.getProfileType() : profileType)
          == BleDeviceWrapper.ProfileType.ALL;
      if ((dirtyFlags & 0x140L) != 0L) {
        if (allProfiles) {
          dirtyFlags |= 0x4000L;
        } else {
          dirtyFlags |= 0x2000L;
        }
      }
    }
    boolean showSubtitle;
    // The subtitle shows when the index is below 3 or the type is ALL. For example, index 5 with
    // BABY_PROFILE hides it.
    if ((dirtyFlags & 0x10000L) != 0L) {
      showSubtitle = fewProfiles ? true : allProfiles;
    } else {
      showSubtitle = false;
    }
    long subtitleDirty = dirtyFlags & 0x154L;
    int subtitleVisibility;
    if (subtitleDirty != 0L) {
      // While loading, the subtitle is hidden whatever the index or type.
      if (!notLoading) {
        showSubtitle = false;
      }
      if (subtitleDirty != 0L) {
        dirtyFlags |= showSubtitle ? 1048576L : 524288L;
      }
      // INVISIBLE rather than GONE keeps the subtitle's space in the layout.
      subtitleVisibility = !showSubtitle ? View.INVISIBLE : View.VISIBLE;
    } else {
      subtitleVisibility = View.VISIBLE;
    }

    // Each view update below is guarded by the same mask as the values it uses, so views whose
    // inputs did not change are left untouched.
    if ((dirtyFlags & 0x110L) != 0L) {
      this.headerBinding.getRoot().setVisibility(headerVisibility);
      ViewUtils.setVisible(this.statusText, loading);
      ViewUtils.setVisible(this.mboundView3, loading);
      ViewUtils.setVisible(this.loadingAnimation, loading);
      ViewUtils.setVisible(this.actionText, loading);
    }
    if ((0x108L & dirtyFlags) != 0L) {
      // Values handed to the header set the header's own flags, and its views update when it
      // executes at the end of this method.
      this.headerBinding.setViewModel(viewState);
    }
    if ((0x104L & dirtyFlags) != 0L) {
      this.headerBinding.setEnabled(firstSelected);
    }
    if ((dirtyFlags & 0x140L) != 0L) {
      this.headerBinding.setBleDevice(device);
      ViewUtils.setVisible(this.titleText, allProfiles);
      // Only the third percent varies, and it depends on whether the profile type is BABY_PROFILE.
      ViewUtils.setLayoutPercents(this.subtitleText, 0.0F, 0.0F, layoutPercent);
      this.toolbar.setTitle(title);
    }
    if ((0x180L & dirtyFlags) != 0L) {
      this.headerBinding.setContext(context);
    }
    if ((dirtyFlags & 0x154L) != 0L) {
      this.subtitleText.setVisibility(subtitleVisibility);
    }
    if ((dirtyFlags & 0x1a0L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.mboundView3, instructionDrawable);
    }
    // The included bindings run last, so values just forwarded to the header are applied in this
    // same pass.
    ViewDataBinding.executeBindingsOn(this.headerBinding);
    ViewDataBinding.executeBindingsOn(this.footerBinding);
  }
}
