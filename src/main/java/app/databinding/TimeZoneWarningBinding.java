/*
 * Shows or hides a time-zone warning banner from a nullable flag and reports taps on its label to
 * a SelectionCallback. setFlag marks dirty bit 0x1, setConfig marks 0x2 and invalidateAll marks
 * 0x4, and each is followed by a rebind request. executeBindings applies the flag to the root's
 * visibility when 0x1 or 0x4 is set, and attaches the label's click listener only on the 0x4 pass.
 * The callback is read at click time, so changing config needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.accounts.SelectionCallback;
import callback.ClickHandlers;
import com.jalbebex.care.R;
import app.util.ViewUtils;

public class TimeZoneWarningBinding extends FlagBinding implements ClickHandlers.ClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time_zone_warning_img, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final View.OnClickListener mCallback7;

  public long mDirtyFlags = -1L;

  public TimeZoneWarningBinding(@Nullable DataBindingComponent bindingComponent,
                                @NonNull View root) {
    // Three slots: the root at 0, the label at 1, and the time_zone_warning_img view at 2 through
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
        sViewsWithIds));
  }

  private TimeZoneWarningBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[1],
        (AppCompatImageView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new ClickHandlers(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (258 == variableId) {
      setFlag((Boolean) variable);
    } else if (398 == variableId) {
      setConfig((SelectionCallback) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFlag(@Nullable Boolean Flag) {
    this.flag = Flag;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(258);
    super.requestRebind();
  }

  @Override
  public void setConfig(@Nullable SelectionCallback Config) {
    this.config = Config;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(398);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean flag = this.flag;
    boolean androidxDatabindingViewDataBindingSafeUnboxFlag = false;
    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox maps null to false, so setFlag(null) hides the banner: bit 0x1 passes the 0x5
      // check and ViewUtils.setVisible receives false.
      androidxDatabindingViewDataBindingSafeUnboxFlag = ViewDataBinding.safeUnbox(flag);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewUtils.setVisible(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxFlag);
    }
    // Bit 0x2 from setConfig reaches no block here; the listener installed on the full pass reads
    // config by itself.
    if ((dirtyFlags & 0x4L) != 0) {
      this.label.setOnClickListener(mCallback7);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    SelectionCallback config = this.config;
    // With no config set, a tap does nothing; otherwise the callback receives the fixed key
    // time_zone_incomplete_setup, whatever sourceId is.
    if (config != null) {
      config.onSelected("time_zone_incomplete_setup");
    }
  }
}
