/*
 * Concrete binding for a no-profile prompt with an icon, warning text and two buttons, none of
 * which receive bound values. The static IDS table maps each view id to its slot in the five-entry
 * bindings array, with slot 0 as the root ConstraintLayout, and the constructor passes those views
 * to the superclass. The dirty-flag cycle still runs: invalidateAll sets bit 1 and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

public class NoProfileBinding extends ButtonPairBinding {
  @Nullable
  public static final SparseIntArray IDS;

  static {
    IDS = new SparseIntArray();
    IDS.put(R.id.no_profile_icon, 1);
    IDS.put(R.id.warning_text, 2);
    IDS.put(R.id.add_profile, 3);
    IDS.put(R.id.cancel, 4);
  }

  public long dirtyFlags = -1L;

  public NoProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, IDS));
  }

  private NoProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Button) bindings[3], (Button) bindings[4],
        (ImageView) bindings[1], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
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
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor declares zero observed local fields, so no field change can arrive here to
    // mark a bit.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
