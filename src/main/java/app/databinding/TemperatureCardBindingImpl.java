/*
 * Binds a card that shows a label, an icon and a second icon that can be shown or hidden, and
 * reports clicks to a callback with the current value. Each setter stores its variable, ORs one
 * bit into dirtyFlags under a lock and requests a rebind. executeBindings applies only the views
 * whose bits are set. Clicks on rootLayout reach the ClickCallback method, which reads the stored
 * callback and value at click time.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.AutoResizeTextView;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.DashboardClickEventCallback;

import app.util.ViewUtils;
import callback.ClickHandler;

public class TemperatureCardBindingImpl extends TemperatureCardBinding implements ClickHandler.ClickCallback
{
  // views
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView iconView2;
  @Nullable
  public final View.OnClickListener clickListener;
  // runtime
  public long dirtyFlags = -1L;

  public TemperatureCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root)
  {
    // Four slots with no includes or id-only views: 0 root, 1 iconView, 2 iconView2, 3 textView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private TemperatureCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (AutoResizeTextView) bindings[3]);
    this.iconView.setTag(null);
    rootLayout = ((ConstraintLayout) bindings[0]);
    this.rootLayout.setTag(null);
    iconView2 = ((ImageView) bindings[2]);
    this.iconView2.setTag(null);
    this.textView.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (dirtyFlags != 0)
      {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    boolean variableSet = true;
    // Ids 636, 238, 82, 646 and 675 go to their setters; any other id returns false; a wrong value
    // type throws ClassCastException.
    if (636 == variableId)
    {
      setLabel((String) variable);
    } else if (238 == variableId)
    {
      setIcon((Drawable) variable);
    } else if (82 == variableId)
    {
      setClickCallback((DashboardClickEventCallback) variable);
    } else if (646 == variableId)
    {
      setValue((String) variable);
    } else if (675 == variableId)
    {
      setVisible((Boolean) variable);
    } else
    {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(@Nullable String Label)
  {
    this.mLabel = Label;
    synchronized (this)
    {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(636);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable Icon)
  {
    this.mIcon = Icon;
    synchronized (this)
    {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(238);
    super.requestRebind();
  }

  @Override
  public void setClickCallback(@Nullable DashboardClickEventCallback ClickCallback)
  {
    this.mClickCallback = ClickCallback;
    synchronized (this)
    {
      // No view shows the callback, so its bit selects no update; the callback is read when a
      // click arrives.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  public void setValue(@Nullable String Value)
  {
    this.mValue = Value;
    synchronized (this)
    {
      // Like the callback, the value is read only on click, so its bit changes no view.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(646);
    super.requestRebind();
  }

  @Override
  public void setVisible(@Nullable Boolean Visible)
  {
    this.mVisible = Visible;
    synchronized (this)
    {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(675);
    super.requestRebind();
  }

  @Override
  public void executeBindings()
  {
    // The local copy shadows the field; this.dirtyFlags is the shared one that gets cleared.
    long dirtyFlags = 0;
    synchronized (this)
    {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String labelGet = this.mLabel;
    Drawable iconGet = this.mIcon;
    Boolean visibleGet = this.mVisible;

    boolean safeUnboxVisibleGet = false;
    if ((dirtyFlags & 0x30L) != 0)
    {
      // A null Visible unboxes to false. Example: with flags 0x10 and Visible null, iconView2 is
      // set with false.
      safeUnboxVisibleGet = ViewDataBinding.safeUnbox(visibleGet);
    }

    // Each mask pairs a variable's bit with 0x20, so a full invalidation refreshes every view.
    if ((dirtyFlags & 0x22L) != 0)
    {
      ImageViewBindingAdapter.setImageDrawable(this.iconView, iconGet);
    }
    if ((dirtyFlags & 0x20L) != 0)
    {
      // The listener is attached only on full invalidation, since it never changes.
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x30L) != 0)
    {
      ViewUtils.setVisible(this.iconView2, safeUnboxVisibleGet);
    }
    if ((dirtyFlags & 0x21L) != 0)
    {
      // textView shows the label, not the value.
      TextViewBindingAdapter.setText(this.textView, labelGet);
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assignment drops older bits because 0x20 already covers every block.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // No local fields are observed, so there is nothing to handle.
    return false;
  }

  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int callbackArg_0, View callbackArg_1)
  {
    // localize variables for thread safety
    DashboardClickEventCallback clickCallback = this.mClickCallback;
    // Both are copied to locals so a concurrent setter cannot swap them between the check and the
    // call.
    String value = this.mValue;

    if (clickCallback != null)
    {
      // The value may be null and is passed as is.
      clickCallback.clickEventCallBack(value);
    }
  }
}
