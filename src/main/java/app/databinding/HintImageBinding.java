/*
 * Binds a title and a subtitle string onto two text views of a hint layout that also has an image
 * view found by id. Each setter stores its value, sets one bit in mDirtyFlags, reports the
 * property change and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock and updates only the views whose bits are set. Bit 0x1 is the title, 0x2 the subtitle and
 * 0x4 a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;

public class HintImageBinding extends TitleIconBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
   * any bind runs.
   */
  public long mDirtyFlags = -1L;

  static {
    // Puts the hint image into slot 3 of the four-slot array filled by mapBindings. Slot 0 is the
    // root and slots 1 and 2 are the tagged text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hint_image, 3);
  }

  public HintImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private HintImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
    // Clears the tags that mapBindings used to find these views, then tags the root and queues a
    // first full bind.
    this.descriptionView.setTag(null);
    this.titleView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setTitle(@Nullable String title) {
    this.title = title;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(232);
    super.requestRebind();
  }

  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    java.lang.String subtitle = this.subtitle;
    // 0x5 means title or full refresh. Right after construction dirtyFlags is 0x4, so both 0x4 &
    // 0x5 and 0x4 & 0x6 are non-zero and both text views are written.
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.descriptionView, title);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, subtitle);
    }
  }

  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(233);
    super.requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Uses the same property ids that the setters report. Any other id returns false, so the
      // caller knows the variable is not part of this layout.
      if (232 == variableId) {
        setTitle((java.lang.String) variable);
      }
      else if (233 == variableId) {
        setSubtitle((java.lang.String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * The local field count is 0, so no observable fields are registered and there is nothing to
   * react to.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
