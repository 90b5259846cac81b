/*
 * Binds an over-the-air update progress layout whose only variable, enabled, drives the visibility
 * of the root view. The constructor maps 19 views, passes the step circles, texts and connector
 * views to ToggleBinding, and requests a first full bind. setEnabled sets bit 0x1 and asks for a
 * rebind. executeBindings then takes and clears the flags under the lock, unboxes enabled with
 * null read as false, and passes the result with the root to ViewUtils.setVisible.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbebex.care.R;

import app.util.ViewUtils;

public class OtaProgressBindingImpl extends ToggleBinding {
  /**
   * Maps each layout view id to its slot in the array from mapBindings; slot 0, the root, has no
   * entry here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ota_in_progress_ll, 1);
    sViewsWithIds.put(R.id.upgrade_msg, 2);
    sViewsWithIds.put(R.id.ota_steps_msg, 3);
    sViewsWithIds.put(R.id.steps_layout, 4);
    sViewsWithIds.put(R.id.view_1, 5);
    sViewsWithIds.put(R.id.circle_1, 6);
    sViewsWithIds.put(R.id.text_1, 7);
    sViewsWithIds.put(R.id.view_2, 8);
    sViewsWithIds.put(R.id.circle_2, 9);
    sViewsWithIds.put(R.id.text_2, 10);
    sViewsWithIds.put(R.id.view_3, 11);
    sViewsWithIds.put(R.id.circle_3, 12);
    sViewsWithIds.put(R.id.text_3, 13);
    sViewsWithIds.put(R.id.view_4, 14);
    sViewsWithIds.put(R.id.circle_4, 15);
    sViewsWithIds.put(R.id.text_4, 16);
    sViewsWithIds.put(R.id.circle_5, 17);
    sViewsWithIds.put(R.id.text_5, 18);
  }
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public OtaProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: index 0 for the root plus the 18 ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }
  private OtaProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[14]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues the first bind, so the root's visibility is set from enabled, which is null until a
    // caller sets it, even if setEnabled is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-bind bit; it falls inside the 0x3 mask, so a full bind also applies the
      // visibility.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller that the layout declares no such variable.
    if (391 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnabled(@Nullable java.lang.Boolean Enabled) {
    this.mEnabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(391);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean setBoolean = null;
    boolean boolean_ = false;

    setBoolean = mEnabled;

    // Either bit triggers the update. For example, setEnabled(null) leaves flags of 0x1, and 0x1 &
    // 0x3 = 0x1, so safeUnbox(null) gives false and the root is passed false.
    if ((dirtyFlags & 0x3L) != 0) {



                boolean_ = ViewDataBinding.safeUnbox(setBoolean);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        ViewUtils.setVisible(this.mboundView0, boolean_);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): enabled
      flag 1 (0x2L): null
    flag mapping end*/
}
