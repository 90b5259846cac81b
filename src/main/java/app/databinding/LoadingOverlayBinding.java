/*
 * Drives a small overlay made of an icon, an animation and an arrow from an observed integer
 * LiveData, and routes clicks on the icon and arrow to a listener. setProgress registers the
 * LiveData, so each value change sets bit 1 through onFieldChange. executeBindings then shows the
 * icon for any value except 2, and shows the animation and arrow only for 2. Click listeners are
 * attached only on a full invalidation. Their handler reads the listener at click time, so
 * setViewData needs no view update.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;

import callback.ClickHandler;
import app.livestream.PlayerControlListener;

public class LoadingOverlayBinding extends ImageLottieBinding implements ClickHandler.Listener {
  /**
   * Bit 1 is the progress LiveData, bit 2 the listener and bit 4 a full invalidation, so mask 5
   * means that progress changed or everything did.
   */
  public long mDirtyFlags = -1L;

  /**
   * Both ClickHandler instances call back into _internalCallbackOnClick with their source id: 2
   * for the arrow and 1 for the icon.
   */
  @Nullable
  public final View.OnClickListener mCallback2;

  @Nullable
  public final View.OnClickListener mCallback1;

  public LoadingOverlayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private LoadingOverlayBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the single observed local field, the progress LiveData at id 0.
    super(bindingComponent, root, 1, (ImageView) bindings[2], (LottieAnimationView) bindings[1],
        (RelativeLayout) bindings[0], (ImageView) bindings[3]);
    this.iconView.setTag(null);
    this.animationView.setTag(null);
    this.container.setTag(null);
    this.arrowView.setTag(null);
    this.setRootTag(root);
    // listeners
    this.mCallback2 = new ClickHandler(this, 2);
    this.mCallback1 = new ClickHandler(this, 1);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (72 == variableId) {
      this.setViewData((PlayerControlListener) variable);
    } else if (619 == variableId) {
      this.setProgress((LiveData<Integer>) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProgress(@Nullable LiveData<Integer> Progress) {
    // Moves the observer at local field 0 to the new LiveData, so its later value changes reach
    // onFieldChange and set bit 1.
    updateLiveDataRegistration(0, Progress);
    this.progress = Progress;
    synchronized (this) {
      this.mDirtyFlags |= 1L;
    }
    this.notifyPropertyChanged(619);
    super.requestRebind();
  }

  @Override
  public void setViewData(@Nullable PlayerControlListener ViewData) {
    this.viewData = ViewData;
    synchronized (this) {
      this.mDirtyFlags |= 2L;
    }
    this.notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeProgress((LiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeProgress(LiveData<Integer> progress, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    LiveData<Integer> progress = this.progress;
    int firstViewVisibility = View.VISIBLE;
    int otherViewsVisibility;
    long progressDirty = dirtyFlags & 5L;
    if (progressDirty != 0L) {
      // A null LiveData or a null value unboxes to 0. For example, with no progress yet the icon
      // shows and the animation and arrow are hidden.
      int progressValue = ViewDataBinding.safeUnbox(progress != null ? progress.getValue() : null);
      boolean notTwo = progressValue != 2;
      boolean isTwo = progressValue == 2;
      if (progressDirty != 0L) {
        dirtyFlags |= notTwo ? 16L : 8L;
      }
      if ((dirtyFlags & 5L) != 0L) {
        dirtyFlags |= isTwo ? 64L : 32L;
      }
      // The first image shows unless the value is 2; the animation and second image only then.
      firstViewVisibility = notTwo ? View.VISIBLE : View.GONE;
      otherViewsVisibility = isTwo ? View.VISIBLE : View.GONE;
    } else {
      otherViewsVisibility = View.VISIBLE;
    }
    // The listeners are fixed objects, so they are set only on the full-invalidation pass.
    if ((4L & dirtyFlags) != 0L) {
      this.iconView.setOnClickListener(this.mCallback1);
      this.arrowView.setOnClickListener(this.mCallback2);
    }
    if ((dirtyFlags & 5L) != 0L) {
      this.iconView.setVisibility(firstViewVisibility);
      this.animationView.setVisibility(otherViewsVisibility);
      this.arrowView.setVisibility(otherViewsVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Both sources make the same call, and with no listener set a click does nothing.
    switch (sourceId) {
      case 2: {
        PlayerControlListener viewData = this.viewData;
        if (viewData != null) {
          viewData.onDisconnect();
        }
        break;
      }
      case 1: {
        PlayerControlListener viewData = this.viewData;
        if (viewData != null) {
          viewData.onDisconnect();
        }
        break;
      }
    }
  }
}
