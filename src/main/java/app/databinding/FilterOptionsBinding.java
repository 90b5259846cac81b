/*
 * Concrete binding for a filter form of four check boxes plus a title and a subtitle text view.
 * Setters store a variable, set its bit in dirtyFlags and request a rebind. executeBindings then
 * snapshots and clears the flags and updates only the views whose mask overlaps them. Toggling a
 * box writes back to the DeviceEventStore LiveData values through the four inverse listeners.
 * Clicks on the two text views reach _internalCallbackOnClick through ClickHandler ids. The form
 * state is read only on click, so changing it alone updates no view.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.config.PermissionUtils;
import app.event.DeviceEventStore;
import app.event.EventFilterViewModel;
import app.util.ViewUtils;
import callback.ClickHandler;

import com.jalbebex.care.R;

/**
 * Implements ClickHandler.Listener so the two ClickHandler instances can route clicks here with
 * their source id.
 */
public class FilterOptionsBinding extends CheckboxFormBinding implements ClickHandler.Listener {

    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array:
     * filter_title to 7 and sep to 8. The static block fills it before any constructor runs.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Source id 2 on titleText leads to the apply branch of _internalCallbackOnClick, and source
     * id 1 on subtitleText leads to the close branch.
     */
    @Nullable
    public final android.view.View.OnClickListener primaryClickListener;
    @Nullable
    public final android.view.View.OnClickListener secondaryClickListener;

    /**
     * Copies the first box's checked state into notifyAlert, but only when the stored value
     * differs, so a box set to the value it already holds writes nothing. With no form handler
     * bound, the toggle lives only in the view.
     */
    public InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FilterOptionsBinding.this.first.isChecked();
            DeviceEventStore formHandler = FilterOptionsBinding.this.callback;
            if (formHandler != null && !formHandler.notifyAlert.getValue().equals(checked)) {
                formHandler.notifyAlert.setValue(checked);
            }
        }
    };
    public InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FilterOptionsBinding.this.second.isChecked();
            DeviceEventStore formHandler = FilterOptionsBinding.this.callback;
            if (formHandler != null && !formHandler.rememberAlert.getValue().equals(checked)) {
                formHandler.rememberAlert.setValue(checked);
            }
        }
    };
    public InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FilterOptionsBinding.this.third.isChecked();
            DeviceEventStore formHandler = FilterOptionsBinding.this.callback;
            if (formHandler != null && !formHandler.remember.getValue().equals(checked)) {
                formHandler.remember.setValue(checked);
            }
        }
    };
    /**
     * Writes the fourth box into notify, although executeBindings sets that box from
     * isNotifyEnabled() and not from notify directly.
     */
    public InverseBindingListener fourthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = FilterOptionsBinding.this.fourth.isChecked();
            DeviceEventStore formHandler = FilterOptionsBinding.this.callback;
            if (formHandler != null && !formHandler.notify.getValue().equals(checked)) {
                formHandler.notify.setValue(checked);
            }
        }
    };
    /**
     * Dirty bits are 0x1 notify-checked, 0x2 form state, 0x4 form handler, 0x8 remember-checked
     * and 0x10 full rebind. The field starts at -1 until the constructor's invalidateAll replaces
     * it with 0x10. Each write in this class is inside synchronized(this).
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.filter_title, 7);
        viewIdMap.put(R.id.sep, 8);
    }

    /**
     * mapBindings walks the inflated tree into a 9-slot array, placing tagged views by their tag
     * and the two id-only views through viewIdMap.
     */
    public FilterOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    private FilterOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view,
                                 Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The other slots are cast to the view types the
        // superclass constructor expects.
        super(bindingComponent, view, 0,
                (TextView) bindings[6],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (CheckBox) bindings[3],
                (View) bindings[8],
                (CheckBox) bindings[4],
                (CheckBox) bindings[5],
                (CheckBox) bindings[2]);
        // Clears the tags the layout used to locate views once they are mapped. setRootTag then
        // ties the root view to this binding.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.first.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.second.setTag(null);
        this.third.setTag(null);
        this.fourth.setTag(null);
        setRootTag(view);
        // listeners
        primaryClickListener = new ClickHandler(this, 2);
        secondaryClickListener = new ClickHandler(this, 1);
        // The click handlers are created first because this full rebind is the pass that attaches
        // them and sets the initial label and states.
        invalidateAll();
    }

    /**
     * No observable local fields are registered, so this never asks for a rebind. Handler LiveData
     * values are read only during executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object instance, int bindingId) {
        return false;
    }

    /**
     * Bit 0x2 is in none of the view masks, so this rebind changes no view.
     */
    @Override
    public void setFormState(@Nullable EventFilterViewModel formState) {
        this.state = formState;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass keeps
        // its bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean notifyChecked = this.emailPush;
        DeviceEventStore formHandler = this.callback;
        Boolean rememberChecked = this.saveVideo;
        // 0x11 means notify-checked changed or a full rebind is pending.
        long notifyCheckedDirty = dirtyFlags & 0x11L;
        float fourthCheckHeight;
        int fourthCheckVisibility;
        if (notifyCheckedDirty != 0L) {
            // safeUnbox turns null into false, so setNotifyChecked(null) hides the fourth box just
            // as false does.
            boolean notifyShown = ViewDataBinding.safeUnbox(notifyChecked);
            if (notifyCheckedDirty != 0L) {
                if (notifyShown) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                }
            }
            Resources resources = fourth.getResources();
            // Shown check boxes get dp_30, hidden ones collapse to dp_1
            fourthCheckHeight = notifyShown ? resources.getDimension(R.dimen.dp_30)
                    : resources.getDimension(R.dimen.dp_1);
            // INVISIBLE rather than GONE keeps the box in the layout, where its reduced height
            // limits the space it takes.
            fourthCheckVisibility = notifyShown ? View.VISIBLE : View.INVISIBLE;
        } else {
            fourthCheckVisibility = 0;
            fourthCheckHeight = 0.0F;
        }
        long staticDirty = dirtyFlags & 0x10L;
        String firstCheckText;
        if (staticDirty != 0L) {
            String[] permissions = PermissionUtils.permissions;
            // safeUnbox(Boolean.FALSE) is false, so the first box's label comes from
            // R.string.images, recomputed only on a full rebind.
            boolean showSnapshots = ViewDataBinding.safeUnbox(Boolean.FALSE);
            if (staticDirty != 0L) {
                dirtyFlags |= showSnapshots ? 1024L : 512L;
            }
            firstCheckText = first.getResources().getString(showSnapshots ? R.string.snapshots : R.string.images);
        } else {
            firstCheckText = null;
        }
        boolean rememberAlertValue;
        boolean rememberValue;
        boolean notifyAlertValue;
        boolean notifyValue;
        // This needs bit 0x4 or 0x10 and a bound handler. If the handler is null, all four values
        // fall back to false and every box is unchecked.
        if ((dirtyFlags & 0x14L) != 0L && formHandler != null) {
            rememberAlertValue = formHandler.rememberAlert.getValue().booleanValue();
            notifyValue = formHandler.isNotifyEnabled();
            rememberValue = formHandler.remember.getValue().booleanValue();
            LiveData notifyAlert = formHandler.notifyAlert;
            notifyAlertValue = notifyAlert != null ? ((Boolean) notifyAlert.getValue()).booleanValue() : false;
        } else {
            notifyAlertValue = false;
            rememberValue = false;
            notifyValue = false;
            rememberAlertValue = false;
        }
        // 0x18 means remember-checked changed or a full rebind is pending. The third box follows
        // saveVideo the way the fourth follows emailPush.
        long rememberCheckedDirty = dirtyFlags & 0x18L;
        float thirdCheckHeight;
        int thirdCheckVisibility;
        if (rememberCheckedDirty != 0L) {
            boolean rememberShown = ViewDataBinding.safeUnbox(rememberChecked);
            if (rememberCheckedDirty != 0L) {
                if (rememberShown) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            thirdCheckHeight = rememberShown ? third.getResources().getDimension(R.dimen.dp_30)
                    : third.getResources().getDimension(R.dimen.dp_1);
            thirdCheckVisibility = !rememberShown ? View.INVISIBLE : View.VISIBLE;
        } else {
            thirdCheckVisibility = 0;
            thirdCheckHeight = 0.0F;
        }
        // Listeners and the first label never change after construction, so they are set only on a
        // full rebind.
        if ((dirtyFlags & 0x10L) != 0L) {
            this.titleText.setOnClickListener(primaryClickListener);
            this.subtitleText.setOnClickListener(secondaryClickListener);
            TextViewBindingAdapter.setText(this.first, firstCheckText);
            CompoundButtonBindingAdapter.setListeners(this.first, null, firstCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.second, null, secondCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.third, null, this.thirdCheckListener);
            CompoundButtonBindingAdapter.setListeners(this.fourth, null, fourthCheckListener);
        }
        // A change made here fires that box's inverse listener. For the first three boxes the
        // LiveData already holds the same value, so nothing is written back.
        if ((dirtyFlags & 0x14L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.first, notifyAlertValue);
            CompoundButtonBindingAdapter.setChecked(this.second, rememberAlertValue);
            CompoundButtonBindingAdapter.setChecked(this.third, rememberValue);
            CompoundButtonBindingAdapter.setChecked(this.fourth, notifyValue);
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            ViewUtils.setLayoutHeight(this.third, thirdCheckHeight);
            this.third.setVisibility(thirdCheckVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            ViewUtils.setLayoutHeight(this.fourth, fourthCheckHeight);
            this.fourth.setVisibility(fourthCheckVisibility);
        }
    }

    /**
     * Bit 0x4 hits the 0x14 mask, so a new handler refreshes all four checked states.
     */
    @Override
    public void setFormHandler(@Nullable DeviceEventStore formHandler) {
        this.callback = formHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    /**
     * Stored in saveVideo. Bit 0x8 reshapes only the third box.
     */
    @Override
    public void setRememberChecked(@Nullable Boolean rememberChecked) {
        this.saveVideo = rememberChecked;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(375);
        super.requestRebind();
    }

    /**
     * Stored in emailPush. Bit 0x1 reshapes only the fourth box.
     */
    @Override
    public void setNotifyChecked(@Nullable Boolean notifyChecked) {
        this.emailPush = notifyChecked;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    /**
     * Returns true while any bit is set, including the 0x10 left by the constructor until the
     * first executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Routes a variable by binding id to its typed setter; for example, 186 goes to
     * setFormHandler. Any other id returns false, so the caller knows it was not consumed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable) {
        boolean variableSet = true;
        if (390 == variableId) {
            setNotifyChecked((Boolean) variable);
        } else if (180 == variableId) {
            setFormState((EventFilterViewModel) variable);
        } else if (186 == variableId) {
            setFormHandler((DeviceEventStore) variable);
        } else if (375 == variableId) {
            setRememberChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Source id 1 calls onClose when a form state is bound. Source id 2 also needs a handler; for
     * example, with all four filter values false, the click does nothing. Other ids are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                EventFilterViewModel formState = this.state;
                DeviceEventStore formHandler = this.callback;
                // Apply only when at least one filter is checked
                if (formHandler != null
                        && (formHandler.notify.getValue().booleanValue()
                        || formHandler.notifyAlert.getValue().booleanValue()
                        || formHandler.remember.getValue().booleanValue()
                        || formHandler.rememberAlert.getValue().booleanValue())
                        && formState != null) {
                    formState.onApply();
                }
            }
        } else {
            EventFilterViewModel formState1 = this.state;
            if (formState1 != null) {
                formState1.onClose();
            }
        }
    }
}
