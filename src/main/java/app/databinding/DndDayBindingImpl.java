/*
 * Binds one do-not-disturb schedule row: the switch shows the enabled state of the session's DND
 * data, and row, icon and switch events go to the listener held in mAccountViewModel. Each setter
 * stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only what they cover. The three listener
 * objects are built once in the constructor and attached on the first full bind. Each carries a
 * source id that picks a branch in the callback methods, which read the current session and
 * listener when the event arrives.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

/**
 * Schedule row binding. View events are routed by source id to _internalCallbackOnClick or
 * _internalCallbackOnCheckedChanged, and from there to accountViewModel.
 */
public class DndDayBindingImpl extends DndSettingsBinding implements callback.CheckedChangeListener.CheckedChangeCallback, callback.ClickHandlers.ClickCallback {
  /**
   * Maps layout view ids to slots in the array built by mapBindings; slots 0, 1 and 2 have no
   * entry here and are cast below as the root, iconInfo and toggleDnd.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.time_text, 3);
    sViewsWithIds.put(R.id.next_day_text, 4);
    sViewsWithIds.put(R.id.days_wrapper, 5);
    sViewsWithIds.put(R.id.day_sun, 6);
    sViewsWithIds.put(R.id.day_mon, 7);
    sViewsWithIds.put(R.id.day_tue, 8);
    sViewsWithIds.put(R.id.day_wed, 9);
    sViewsWithIds.put(R.id.day_thu, 10);
    sViewsWithIds.put(R.id.day_fri, 11);
    sViewsWithIds.put(R.id.day_sat, 12);
    sViewsWithIds.put(R.id.view_divider, 13);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  public final android.widget.CompoundButton.OnCheckedChangeListener mCallback9;
  @Nullable
  public final android.view.View.OnClickListener mCallback10;
  @Nullable
  public final android.view.View.OnClickListener mCallback11;

  /**
   * mapBindings fills a 14-element array, one slot per view the binding knows, which the private
   * constructor then hands to the superclass by index.
   */
  public DndDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private DndDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass argument order differs from slot order, so slot 11 comes first; the 0 is the
    // count of observable local fields, which is why onFieldChange has nothing to handle.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (android.view.View) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.view.View) bindings[13]
        );
    // The views reached by their binding tags have those tags cleared, and setRootTag then stores
    // this binding on root so it can be looked up from the view.
    this.iconInfo.setTag(null);
    this.toggleDnd.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback9 = new callback.CheckedChangeListener(this, 3);
    // Source ids pick the callback branch: 1 is attached to the whole row and 2 to iconInfo in
    // _internalCallbackOnClick, and 3 belongs to the switch listener.
    mCallback10 = new callback.ClickHandlers(this, 1);
    mCallback11 = new callback.ClickHandlers(this, 2);
    // Runs after the callback fields are assigned, so the first bind attaches non-null listeners.
    invalidateAll();
  }

  /**
   * 0x4 is the full-bind bit; it replaces the flags rather than adding to them, and
   * executeBindings treats it as covering both the listener setup and the switch state.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Returns true while any flag bit is still set, that is, between a setter or invalidateAll and
   * the next executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The two numeric ids route to the typed setters; any other id returns false, so the caller
   * knows this layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (157 == variableId) {
      setDndSessionInfo((com.jalbebex.sdk.model.vo.response.account.DndSessionInfo) variable);
    }
    else if (156 == variableId) {
      setAccountViewModel((com.jalbebex.android.app.ui.account.DndScheduleListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bit 0x1 lies inside the 0x5 mask, so a new session refreshes the switch on the next bind; the
   * property notice goes out before the rebind request.
   */
  @Override
  public void setDndSessionInfo(@Nullable com.jalbebex.sdk.model.vo.response.account.DndSessionInfo DndSessionInfo) {
    this.mDndSessionInfo = DndSessionInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(157);
    super.requestRebind();
  }
  /**
   * Only sets bit 0x2, which no mask in executeBindings tests, so nothing is redrawn; the
   * callbacks read this field when an event arrives, so the new listener takes effect at once.
   */
  @Override
  public void setAccountViewModel(@Nullable com.jalbebex.android.app.ui.account.DndScheduleListener AccountViewModel) {
    this.mAccountViewModel = AccountViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(156);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so there is no change to report and the result is always
   * false.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The flags are copied and zeroed inside the lock and used outside it, so a setter that runs in
   * the meantime sets fresh bits for another pass and is not lost.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.jalbebex.sdk.model.vo.response.account.DndSessionInfo dndSessionInfo = this.mDndSessionInfo;
    boolean dndSessionInfoDndDataEnabled = false;
    com.jalbebex.sdk.model.entity.DndData dndSessionInfoDndData = null;

    // The 0x5 mask covers the session bit and the full-bind bit. After invalidateAll the flags are
    // 0x4, and 0x4 & 0x5 = 0x4, so the session is read. Flags of 0x2 alone give 0 and skip it.
    if ((dirtyFlags & 0x5L) != 0) {

            // A null session, or a session whose DND data is null, leaves enabled at false, so the
            // switch is shown off.
            if (dndSessionInfo != null) {
                // read dndSessionInfo.dndData
                dndSessionInfoDndData = dndSessionInfo.getDndData();
            }


        if ((dirtyFlags & 0x5L) != 0) {
                if (dndSessionInfoDndData != null) {
                    // read dndSessionInfo.dndData.enabled
                    dndSessionInfoDndDataEnabled = dndSessionInfoDndData.isEnabled();
                }
        }
    }

    // Listeners are set only on a full bind; the callback fields are final, so later binds have
    // nothing to replace and skip this block.
    if ((dirtyFlags & 0x4L) != 0) {

        this.iconInfo.setOnClickListener(mCallback11);
        // With a null inverse listener the checked state is not written back into the session; a
        // change reaches the code only through mCallback9.
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleDnd, mCallback9, (androidx.databinding.InverseBindingListener)null);
        this.mboundView0.setOnClickListener(mCallback10);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleDnd, dndSessionInfoDndDataEnabled);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // Ids other than 1 and 2 match no case and do nothing.
    switch(sourceId) {
      // Row click: the session is passed even when null; only a missing listener stops the call.
      case 1: {
        // accountViewModel != null
        boolean accountViewModelJavaLangObjectNull = false;
        // dndSessionInfo
        com.jalbebex.sdk.model.vo.response.account.DndSessionInfo dndSessionInfo = null;
        // accountViewModel
        com.jalbebex.android.app.ui.account.DndScheduleListener accountViewModel = null;

        dndSessionInfo = this.mDndSessionInfo;
        accountViewModel = this.mAccountViewModel;

        accountViewModelJavaLangObjectNull = (accountViewModel) != (null);
        if (accountViewModelJavaLangObjectNull) {


            accountViewModel.onSessionEdited(dndSessionInfo);
        }
        break;
      }
      // Info icon click, with the same null rule as case 1.
      case 2: {
        // accountViewModel != null
        boolean accountViewModelJavaLangObjectNull = false;
        // dndSessionInfo
        com.jalbebex.sdk.model.vo.response.account.DndSessionInfo dndSessionInfo = null;
        // accountViewModel
        com.jalbebex.android.app.ui.account.DndScheduleListener accountViewModel = null;

        dndSessionInfo = this.mDndSessionInfo;
        accountViewModel = this.mAccountViewModel;

        accountViewModelJavaLangObjectNull = (accountViewModel) != (null);
        if (accountViewModelJavaLangObjectNull) {


            accountViewModel.onSessionDeleted(dndSessionInfo);
        }
        break;
      }
    }
  }
  /**
   * sourceId is ignored; the new checked value is forwarded together with the session read at this
   * moment.
   */
  @Override
  public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // accountViewModel != null
    boolean accountViewModelJavaLangObjectNull = false;
    // accountViewModel
    com.jalbebex.android.app.ui.account.DndScheduleListener accountViewModel = null;
    // callbackArg_1
    boolean callbackArg_1_ = false;
    // dndSessionInfo
    com.jalbebex.sdk.model.vo.response.account.DndSessionInfo dndSessionInfo = null;

    callbackArg_1_ = callbackArg_1;
    accountViewModel = this.mAccountViewModel;
    dndSessionInfo = this.mDndSessionInfo;

    accountViewModelJavaLangObjectNull = (accountViewModel) != (null);
    if (accountViewModelJavaLangObjectNull) {




        accountViewModel.onSessionToggled(dndSessionInfo, callbackArg_1_);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dndSessionInfo
      flag 1 (0x2L): accountViewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
