/*
 * Binds an enabled flag, a title and an adapter to a screen with a toolbar, a title view, a
 * subtitle view and a recycler view, through fields held by the superclass. Each setter ORs in its
 * own bit (0x2 enabled, 0x4 title, 0x8 adapter) and requests a rebind, invalidateAll sets 0x10,
 * and the LiveData observed in slot 0 sets 0x1. executeBindings snapshots and clears those bits
 * and touches only the views whose bit, or the full-invalidation bit, is present. The enabled flag
 * chooses which of the two text views is visible, the adapter goes to the recycler view and the
 * title goes to the toolbar.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.faq.FaqDataAdapter;
import com.jalbebex.care.R;

public class SleepChartBinding extends SubscriptionListBinding  {

    /**
     * The wrapper view is looked up by id into slot 5 of the six-slot bindings array.
     */
    @Nullable
    public static final SparseIntArray sparseIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    public SleepChartBinding(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, (ViewDataBinding.IncludedLayouts) null, sparseIds));
    }

    private SleepChartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        // Slot order: 0 root layout, 1 toolbar, 2 title view, 3 subtitle view, 4 recycler view and
        // 5 the wrapper, which is passed as a plain View and is the only mapped view whose tag is
        // not cleared below.
        super(bindingComponent, view, 1, (View) bindings[5], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[3],
                (RecyclerView) bindings[4], (Toolbar) bindings[1]);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public void setPlanDetails(@Nullable FaqDataAdapter planDetails) {
        this.planDetails = planDetails;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // field definitions
        boolean enabled = this.enabled;
        String title = this.title;
        FaqDataAdapter planDetails = this.planDetails;

        int titleViewVISIBLEGONE = 0;
        int subtitleViewVISIBLEGONE = 0;

        // Mask 0x12 means the enabled bit or a full invalidation; 0x0 and 0x8 are the values of
        // View.VISIBLE and View.GONE, so enabled == false yields title 8 and subtitle 0.
        if ((dirtyFlags & 0x12L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {

                if (enabled) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // the title shows when enabled, the subtitle when not
            titleViewVISIBLEGONE = enabled ? 0x0 : 0x8;
            subtitleViewVISIBLEGONE = enabled ? 0x8 : 0x0;

        } else {
            // These zeros are never applied, because setVisibility below runs only under the same
            // 0x12 mask.
            titleViewVISIBLEGONE = 0x0;
            subtitleViewVISIBLEGONE = 0x0;

        }

        if ((dirtyFlags & 0x12L) != 0) {

            this.titleView.setVisibility(titleViewVISIBLEGONE);


            this.subtitleView.setVisibility(subtitleViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Example: setPlanDetails alone leaves 0x8; 0x8 & 0x18 is nonzero, so the adapter is
            // set, while 0x8 & 0x12 and 0x8 & 0x14 are both 0, so visibility and title stay
            // untouched.
            this.recyclerView.setAdapter(planDetails);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.toolbar.setTitle(title);

        }
    }

    /**
     * Flag for invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x10 alone, which each of the three masks in executeBindings includes, so
            // the next pass rewrites visibility, adapter and title.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (341 == variableId) {
            // The value is unboxed for setEnabled, so this id needs a non-null Boolean; a null
            // throws a NullPointerException.
            setEnabled((Boolean) variable);
        } else if (363 == variableId) {
            LiveData vr = (LiveData) variable;
        } else if (206 == variableId) {
            setTitle((String) variable);
        } else if (8 == variableId) {
            setPlanDetails((FaqDataAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVr((LiveData) object, fieldId);
    }

    private boolean onChangeVr(LiveData vr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        sparseIds.put(R.id.courtest_wrapper, 5);
    }

}
