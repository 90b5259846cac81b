/*
 * Binds a medication reminder screen. The constructor maps the view tree into slots, passes them
 * to the base and creates one click listener. Setters store variables and set bits in mDirtyFlags;
 * executeBindings reads and clears those bits, sets the toolbar title and attaches the listener to
 * the add button. A click reaches _internalCallbackOnClick, which reads the current fragment at
 * that moment, so the fragment can be set before or after the first binding pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalbebex.care.R;

public class MedicationReminderBindingImpl extends MedicationReminderBinding implements callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray medicationIds;
    static {
        // Only slots 3 to 5 are found by view id. Slots 0 to 2 are the root layout, the add button
        // and the toolbar, whose tags the constructor clears.
        medicationIds = new android.util.SparseIntArray();
        medicationIds.put(R.id.scroll_view, 3);
        medicationIds.put(R.id.medication_item_recycler_view, 4);
        medicationIds.put(R.id.add_more, 5);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener addClickListener;

    public MedicationReminderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, medicationIds));
    }
    private MedicationReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.addButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.addClickListener = new callback.OnClickListener(this, 1);
        // Sets only 0x10, the bit that attaches the click listener and also refreshes the toolbar
        // title, so the first pass does both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
            // Four ids are accepted and return true; any other id returns false. A value of the
            // wrong type for an accepted id fails its cast with ClassCastException.
            if (205 == variableId) {
                setFragment((com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment) variable);
            }
            else if (673 == variableId) {
                setViewModel((com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel) variable);
            }
            else if (527 == variableId) {
                setEmptyMessage((java.lang.String) variable);
            }
            else if (637 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment Fragment) {
        // The fragment is stored before its bit is set. The click handler reads this field
        // directly, so a new fragment takes effect on the next click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderViewModel ViewModel) {
    }
    @Override
    public void setEmptyMessage(@Nullable java.lang.String EmptyMessage) {
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(637);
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
            // The flags are copied and cleared under the lock, so bits set while this pass runs
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        // Only the 0x10 bit attaches the listener, so a setFragment or setTitle call alone never
        // attaches it again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.addButton.setOnClickListener(addClickListener);
        }
        // Mask 0x18 is the title bit plus the invalidate bit. Example: setTitle alone leaves 0x8.
        // Since 0x8 & 0x18 is nonzero, the title is set; since 0x8 & 0x10 is zero, the listener is
        // left alone.
        if ((dirtyFlags & 0x18L) != 0) {
            this.toolbar.setTitle(title);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackArg, android.view.View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.jalbebex.android.app.ui.wellness.thermometer.MedicationReminderFragment fragment = this.mFragment;


        // The fragment is read once into a local, so a concurrent setFragment cannot swap it
        // between the null check and the call. A click before any fragment is set does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {




            fragment.saveRemainders();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 3 (0x8L): title
        flag 4 (0x10L): null
    flag mapping end*/
}
