/*
 * Makes the whole root ConstraintLayout of a shortcut tile clickable and sends the click to the
 * bound ShortcutCallbacks. setItem stores the callbacks and marks dirty bit 0x1, while
 * invalidateAll marks bit 0x2. executeBindings reacts only to 0x2, attaching the one listener. The
 * click handler reads item when the click happens, so a later setItem takes effect without any
 * view update.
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

import callback.ClickHandlers;
import com.jalbebex.care.R;
import bratadex.viewholder.ShortcutAdapter;

public class QuickToolBinding extends ItemImageBinding implements ClickHandlers.ClickCallback {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_add, 1);
    sViewsWithIds.put(R.id.quick_tool, 2);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  @Nullable
  public final View.OnClickListener mCallback4;

  public long mDirtyFlags = -1L;

  public QuickToolBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0, and the image_add and quick_tool views at 1 and 2 through
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
        sViewsWithIds));
  }

  private QuickToolBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1],
        (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickHandlers(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    // Only id 456 is accepted; a value of another type passed under that id fails the cast with
    // ClassCastException.
    if (456 == variableId) {
      setItem((ShortcutAdapter.ShortcutCallbacks) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(
      @Nullable ShortcutAdapter.ShortcutCallbacks Item) {
    this.item = Item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(456);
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
    // Bit 0x1 alone changes nothing here, since the listener never depends on item; the listener
    // is set once, on the constructor's full pass.
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView0.setOnClickListener(mCallback4);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    ShortcutAdapter.ShortcutCallbacks item = this.item;
    // A click while item is null is ignored; sourceId is not checked because this binding creates
    // only one listener.
    if (item != null) {
      item.onAddClicked();
    }
  }
}
