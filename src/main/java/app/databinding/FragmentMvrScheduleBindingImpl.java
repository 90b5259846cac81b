/*
 * Passes three values (title text, subtitle and account info) down to an included header binding,
 * while the toolbar and list are only looked up. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and clears
 * those bits, copies only the changed values into the header, then runs the header's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into the header, so
 * the two bindings refresh and observe together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.account.AccountInfo;
import com.jalbebex.care.R;

/**
 * Binds the list screen. Slot 1 is the included header (an AccountSetupBinding), slot 2 the toolbar
 * and slot 3 the recycler view.
 */
public class FragmentMvrScheduleBindingImpl extends AccountTitleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        // Four slots in all: the include is declared under the root at slot 0, and its binding
        // lands in slot 1, which the constructor casts to the header type.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"mvr_empty_screen"}, new int[]{1}, new int[]{R.layout.mvr_empty_screen});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
    }

    /**
     * Bits: 0x1 header change, 0x2 subtitle, 0x4 user, 0x8 title, 0x10 full rebind. The all-ones
     * start is replaced by 0x10 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public FragmentMvrScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private FragmentMvrScheduleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1, (AccountSetupBinding) bindings[1], (RecyclerView) bindings[3],
                (Toolbar) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 hits every mask in executeBindings (0x18,
                // 0x12, 0x14), so the next pass re-sends title, subtitle and user.
                mDirtyFlags = 16;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type fails at the cast.
        if (636 == variableId) {
            setSubtitle((String) variable);
        }
        else if (457 == variableId) {
            setUser((AccountInfo) variable);
        }
        else if (111 == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        // The bit is set under the same lock executeBindings uses, so a change made while bindings
        // run is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable AccountInfo User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(457);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderAppbar((AccountSetupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderAppbar(AccountSetupBinding HeaderAppbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only marks this binding as pending: no mask in executeBindings tests 0x1,
                    // and the header applies its own change when executeBindingsOn runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step. A setter that runs after this sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleJavaLangString = mSubtitle;
        AccountInfo userVar = mUser;
        java.lang.String titleText = this.mTitleText;
        // Example: after setSubtitle alone the bits are 0x2. Both 0x2 & 0x18 and 0x2 & 0x14 are
        // zero, while 0x2 & 0x12 is 0x2, so only the header subtitle is updated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setTitle(titleText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.header.setSubtitle(subtitleJavaLangString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.header.setAccount(userVar);
        }
        // Runs after the values are handed over, so the header binds them in this same pass.
        executeBindingsOn(header);
    }
}
