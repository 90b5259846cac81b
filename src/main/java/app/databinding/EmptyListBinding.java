/*
 * Binds a title string and a subtitle string onto two text views of an empty-list layout, using
 * bits in mDirtyFlags to decide which view to refresh. Setters store a value, set its bit and
 * request a rebind; executeBindings then takes and clears the bits and updates only the views
 * whose bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.android.app.ui.account.AccountInfo;
import com.jalbebex.care.R;

public class EmptyListBinding extends AccountSetupBinding {

    /**
     * Maps view ids to slots in the bindings array, image to slot 3 and guideline to slot 4,
     * matching the casts in the private constructor.
     */
    @Nullable public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.mvr_empty_list_img, 3);
        VIEWS_WITH_IDS.put(R.id.guideline1, 4);
    }

    public EmptyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }
    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with the full-rebind bit 0x8, so the first pass
        // sets both texts even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Unknown ids leave variableSet false, telling the caller this layout has no such
        // variable; a value of the wrong type for a known id fails its cast.
        if (111 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (83 == variableId) {
            setAccount((AccountInfo) variable);
        }
        else if (636 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable AccountInfo Account) {
        // Stores the account only: no bit is set, no rebind is requested and executeBindings reads
        // no account value.
        this.account = Account;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subtitle
        java.lang.String subtitle = this.subtitle;
        // title
        java.lang.String title = this.title;

        // 0xc is title plus full rebind; after setTitle alone the flags are 0x4, so this test
        // passes while 0x4 & 0xa is 0 and the subtitle view is left as it was.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }
    // dirty flags: 0x2L subtitle, 0x4L title, 0x8L full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
