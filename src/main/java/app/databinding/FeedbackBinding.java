/*
 * Binds a feedback card whose root layout is shown only when the rating mode is NEGATIVE_THANKS,
 * and whose action button forwards a click to the presenter's onDismissClicked. setMode and
 * setPresenter each store their value, set one dirty bit and request a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views those bits cover. The
 * presenter is never read during binding, only when the button is clicked, so with a null
 * presenter a click does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandlers;
import app.rating.RatingActions;
import app.rating.RatingMode;
import app.util.ViewUtils;

import com.jalbebex.care.R;

public class FeedbackBinding extends ActionButtonBinding implements ClickHandlers.ClickCallback {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.feed_back_message, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  @Nullable
  public final View.OnClickListener mCallback;
  /**
   * Bits: 0x1 presenter, 0x2 mode, 0x4 full rebind. The field starts at -1 with every bit set,
   * until the constructor's invalidateAll narrows it to 0x4.
   */
  public long mDirtyFlags = -1L;

  public FeedbackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the tagged action button and slot 0 the root layout; slots 2 and 3 come from
    // sViewsWithIds.
    super(bindingComponent, root, 0, (Button) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2]);
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback = new ClickHandlers(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int orderId, View view) {
    RatingActions feedbackListener = mPresenter;
    boolean feedbackListenerJavaLangObjectNull_ = false;
    feedbackListenerJavaLangObjectNull_ = (feedbackListener) != (null);
    if (feedbackListenerJavaLangObjectNull_) {
      feedbackListener.onDismissClicked();
    }
  }

  @Override
  public void setMode(@Nullable RatingMode FeedbackType) {
    this.mMode = FeedbackType;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(183);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The bits are copied and zeroed in one locked step, so a setter that runs during this pass
    // sets fresh bits and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RatingMode feedbackType = mMode;
    boolean feedbackTypeComHubbleCareAccountRatingModeNEGATIVETHANKSJavaLangObjectNull = false;

    // Mask 0x6 means a mode change or a full rebind. Example: mode NEGATIVE_THANKS gives true and
    // the layout is made visible; any other mode, or null, gives false.
    if ((dirtyFlags & 0x6L) != 0) {
      feedbackTypeComHubbleCareAccountRatingModeNEGATIVETHANKSJavaLangObjectNull = (feedbackType) == (RatingMode.NEGATIVE_THANKS);
    }
    // The listener is attached only on a full rebind, because it does not change after
    // construction.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionButton.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewUtils.setVisible(this.rootLayout,
          feedbackTypeComHubbleCareAccountRatingModeNEGATIVETHANKSJavaLangObjectNull);
    }
  }

  @Override
  public void setPresenter(@Nullable RatingActions FeedbackListener) {
    this.mPresenter = FeedbackListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(514);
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
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Routes on the same numeric id that the matching setter passes to notifyPropertyChanged;
    // unknown ids return false.
    if (514 == variableId) {
      setPresenter((RatingActions) variable);
    } else if (183 == variableId) {
      setMode((RatingMode) variable);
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
