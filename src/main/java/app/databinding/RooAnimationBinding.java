/*
 * Concrete binding for a help-page item that shows or hides two image views according to two
 * flags. setLoading and setEnabled store their value, set a dirty bit, notify the property id and
 * request a rebind. executeBindings then clears the bits under the instance lock and sets each
 * image view to VISIBLE or GONE. setSelectedItem only stores its listener, and setVariable accepts
 * two further variable ids without affecting any view.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;
import app.prenatal.ui.ActionListener;

public class RooAnimationBinding extends RooHelpPageItemBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps untagged view ids to slots 3 to 6 of the seven-entry bindings array; the constructor
    // hands these slots to the superclass in reverse order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.roo_image_wrapper, 3);
    sViewsWithIds.put(R.id.roo_image, 4);
    sViewsWithIds.put(R.id.roo_gif_image, 5);
    sViewsWithIds.put(R.id.roo_description, 6);
  }

  /**
   * Bit 0x2 marks a loading change, 0x8 an enabled change and 0x20 a full invalidation.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final AppCompatImageView mboundView1;

  @NonNull
  public final AppCompatImageView mboundView2;

  public RooAnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null,
        sViewsWithIds));
  }

  private RooAnimationBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[6],
        (LottieAnimationView) bindings[5],
        (AppCompatImageView) bindings[4],
        (View) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.mboundView1 = (AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets only the full-invalidation bit, which both masks in executeBindings include, so both
    // image views are reapplied.
    synchronized (this) {
      mDirtyFlags = 0x20L;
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
    if (239 == variableId) {
      // The layout does not bind this variable; it is only type-checked
      Drawable icon = (Drawable) variable;
    } else if (576 == variableId) {
      setLoading((Boolean) variable);
    } else if (597 == variableId) {
      setSelectedItem((ActionListener) variable);
    } else if (587 == variableId) {
      setEnabled((Boolean) variable);
    } else if (111 == variableId) {
      // As with id 239, the cast only checks the type: a non-String value throws
      // ClassCastException, and a passing value is then discarded.
      String description = (String) variable;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLoading(boolean Loading) {
    this.loading = Loading;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(576);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(587);
    super.requestRebind();
  }

  /**
   * No dirty bit or notification is raised here, so a new listener does not by itself cause a
   * rebind.
   */
  @Override
  public void setSelectedItem(@Nullable ActionListener SelectedItem) {
    this.selectedItem = SelectedItem;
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
    boolean loading = this.loading;
    boolean enabled = this.enabled;
    int loadingVisibility = View.VISIBLE;
    int enabledVisibility = View.VISIBLE;
    // Mask 0x22 covers a loading change or a full invalidation. Example: loading false makes
    // loadingVisibility GONE, which the second image view receives below.
    if ((dirtyFlags & 0x22L) != 0) {
      dirtyFlags |= loading ? 0x80L : 0x40L;
      loadingVisibility = loading ? View.VISIBLE : View.GONE;
    }
    // Mask 0x28 covers an enabled change or a full invalidation. Enabled true leaves the first
    // image view VISIBLE, and false gives GONE.
    if ((dirtyFlags & 0x28L) != 0) {
      dirtyFlags |= enabled ? 0x200L : 0x100L;
      enabledVisibility = enabled ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x28L) != 0) {
      this.mboundView1.setVisibility(enabledVisibility);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.mboundView2.setVisibility(loadingVisibility);
    }
  }
}
