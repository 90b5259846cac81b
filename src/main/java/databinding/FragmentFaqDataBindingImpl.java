/*
 * Holds a list adapter, a toolbar title and a flag that picks which of two text views is shown,
 * and writes them onto those views in one pass. Each setter stores its value, sets one dirty bit
 * under the object's lock and requests a rebind. executeBindings then takes and clears the bits
 * and touches only the views whose bit, or the full-rebind bit, is set. The constructor's
 * invalidateAll sets every bit, so the first pass fills every view.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.jalbebex.care.R;
import app.databinding.SubscriptionListBinding;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import app.faq.FaqDataAdapter;

/**
 * Binding of layout/fragment_faq_data as SubscriptionListBinding: mapBindings finds its views by id or binding tag. Dirty bits are
 * 0x1 planDetails, 0x2 title, 0x4 enabled and 0x8 full rebind. As in SleepChartBinding, the other binding of this base: the
 * adapter fills the list, the title goes to the toolbar, and enabled shows the title text and hides the subtitle text.
 */
public class FragmentFaqDataBindingImpl extends SubscriptionListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id is looked up by id rather than by binding tag. It lands in slot 1
        // and keeps its tag, while slots 2 to 5 are found by tag and have the tag cleared in the
        // constructor.
        sViewsWithIds.put(R.id.courtest_wrapper, 1);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the four bits used
     * here.
     */
    public long mDirtyFlags = -1L;

    public FragmentFaqDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in 0 and the five views in 1 to 5 that go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentFaqDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base there are no observed fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (RecyclerView) bindings[4]
                , (Toolbar) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xfL;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, and an unknown id
        // returns false. The value for 264 must be a non-null Boolean, because the cast unboxes
        // it.
        if (8 == variableId) {
            setPlanDetails((FaqDataAdapter) variable);
        }
        else if (636 == variableId) {
            setTitle((String) variable);
        }
        else if (264 == variableId) {
            setEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlanDetails(@Nullable FaqDataAdapter planDetails) {
        this.planDetails = planDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(264);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock before the fields are read, so a setter
        // that runs during this pass sets its bit again and gets a pass of its own.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FaqDataAdapter planDetails = this.planDetails;
        String title = this.title;
        boolean enabled = this.enabled;

        // 0xc is enabled or full rebind. With enabled true the title view shows and the subtitle
        // is GONE, with false the reverse, so exactly one of the two is visible.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setVisibility(enabled ? View.VISIBLE : View.GONE);
            this.subtitleView.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.recyclerView.setAdapter(planDetails);
        }
        // 0xa is title or full rebind. After only setTitle the flags are 0x2: 0x2 & 0xa is
        // nonzero, so the toolbar updates, while 0x2 & 0xc and 0x2 & 0x9 are zero, so visibility
        // and adapter stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setTitle(title);
        }
    }
}
