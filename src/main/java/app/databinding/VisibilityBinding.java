/*
 * Concrete binding that shows or hides its single root ConstraintLayout from one nullable Boolean
 * flag. setFlag, or setVariable with the matching id, stores the value, marks bit 1 and requests a
 * rebind, while invalidateAll marks bit 2. executeBindings takes and clears the flags under the
 * lock and applies the visibility when either bit is set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class VisibilityBinding extends BooleanFlagBinding {
  public long dirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout boundView0;

  public VisibilityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private VisibilityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    boundView0 = (ConstraintLayout) bindings[0];
    boundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 is the full-refresh bit, so the first executeBindings after construction always sets
      // the root visibility.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 365 is accepted; any other id returns false so the caller knows the
    // variable was not set.
    if (365 == variableId) {
      this.setFlag((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFlag(@Nullable Boolean Flag) {
    this.flag = Flag;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(365);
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    Boolean flag = this.flag;
    int visibility = View.VISIBLE;
    long flagDirty = dirtyFlags & 0x3L;

    if (flagDirty != 0L) {
      // A null flag unboxes to false, so null and false both make the root INVISIBLE (not GONE);
      // only true keeps it VISIBLE.
      boolean flagValue = ViewDataBinding.safeUnbox(flag);
      if (flagDirty != 0L) {
        dirtyFlags |= flagValue ? 0x8L : 0x4L;
      }
      if (!flagValue) {
        visibility = View.INVISIBLE;
      }
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      this.boundView0.setVisibility(visibility);
    }
  }
}
