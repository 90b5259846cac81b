/*
 * Concrete binding for the view-plans screen, with the offer card held as a nested binding. The
 * constructor maps the inflated views into thirteen slots, hands them to ViewPlansBinding and
 * schedules a full bind. Each setter stores its value, sets one bit in mDirtyFlags under the
 * object lock and requests a rebind. executeBindings takes and clears the bits in one locked step,
 * updates only the views whose bits are set, then runs the card's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;
import com.jalbebex.care.R;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.jalbebex.android.app.ui.subs.ViewPlansFragment;

/**
 * Binding of layout/fragment_view_plans as ViewPlansBinding: mapBindings finds its views by id or binding tag. title is the text of
 * the subscribe button (titleText) and isVisible shows the included offer card; the other values are stored but drive no view.
 */
public class ViewPlansBinding2 extends ViewPlansBinding {
    /**
     * Slot 0, the root, includes layout_famcam_offer_card, whose binding lands in slot 12 of the
     * 13-slot mapped array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag: title_text goes to slot 1 and the
     * toolbar to slot 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_famcam_offer_card"}, new int[] {12}, new int[] {R.layout.layout_famcam_offer_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    /**
     * Stored as a boxed value; null counts as false when the card's visibility is applied.
     */
    @Nullable
    public Boolean isVisible;
    @Nullable
    public Integer planCount;
    // bits: 0x1 title, 0x2 subtitle, 0x4 price, 0x8 fragment, 0x10 count, 0x20 isLoading, 0x40 isVisible,
    // 0x80 isSubscribed, 0x100 isEmpty, 0x200 duration, 0x400 planCount, 0x800 all
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root into a 13-slot array, which the private constructor unpacks.
     */
    public ViewPlansBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 observed local fields, since nothing here observes a field. The slot order below
     * must match the parameter order of ViewPlansBinding.
     */
    private ViewPlansBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (TitleDescriptionBinding) bindings[12]
                , (ConstraintLayout) bindings[2]
                , (CardView) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (Toolbar) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                );
        // Marks the card binding as contained, so its rebind requests are forwarded to this
        // binding.
        setContainedBinding((ViewDataBinding) bindings[12]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        // The tags cleared above were only needed while mapping the views. setRootTag stores this
        // binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // The first bind is only requested here; the views get their values on the next
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xfff sets all twelve bits listed above, including 0x800, which every check in
            // executeBindings also tests.
            mDirtyFlags = 0xfffL;
        }
        // The nested card is invalidated too, so a full rebind refreshes it as well.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the same lock the setters use; pending work in the card
            // also counts.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches a variable id to its setter and returns false for an id this binding does not
        // hold.
        boolean variableSet = true;
        if (636 == variableId) {
            setTitle((String) variable);
        }
        else if (636 == variableId) {
            setSubtitle((String) variable);
        }
        else if (455 == variableId) {
            setPrice((String) variable);
        }
        else if (205 == variableId) {
            setFragment((ViewPlansFragment) variable);
        }
        else if (480 == variableId) {
            setCount((Integer) variable);
        }
        else if (309 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else if (391 == variableId) {
            setIsVisible((Boolean) variable);
        }
        else if (285 == variableId) {
            setIsEmpty((Boolean) variable);
        }
        else if (161 == variableId) {
            setDuration((String) variable);
        }
        else if (659 == variableId) {
            setPlanCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // Each setter keeps this order: store the value, set its dirty bit under the lock, notify
        // the property, then request a rebind. Several calls before the next pass merge into one
        // executeBindings, because the bits accumulate until that pass clears them.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(636);
        super.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(455);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable ViewPlansFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }

    @Override
    public void setIsVisible(@Nullable Boolean isVisible) {
        this.isVisible = isVisible;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(391);
        super.requestRebind();
    }

    @Override
    public void setIsSubscribed(@Nullable Boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        super.requestRebind();
    }

    @Override
    public void setIsEmpty(@Nullable Boolean isEmpty) {
        this.isEmpty = isEmpty;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    public void setDuration(@Nullable String duration) {
        this.duration = duration;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setPlanCount(@Nullable Integer planCount) {
        this.planCount = planCount;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(659);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0),
        // so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and zeroes the flags in one locked step. A setter that runs while views are
        // being updated then sets a fresh bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so both checks below use the same values.
        String title = this.title;
        Boolean isVisible = this.isVisible;
        // 0x801: title or everything is dirty.
        if ((dirtyFlags & 0x801L) != 0) {
            // Example: after only setTitle, dirtyFlags is 0x1. 0x1 & 0x801 is nonzero, so the text
            // is set, while 0x1 & 0x840 is 0, so the card's visibility is left alone.
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // 0x840: isVisible or everything is dirty. safeUnbox turns a null isVisible into false,
        // which hides the offer card.
        if ((dirtyFlags & 0x840L) != 0) {
            ViewUtils.setVisible(this.header.getRoot(), ViewDataBinding.safeUnbox(isVisible));
        }
        // Runs the card's pending bindings after this binding's own, on every pass, even when no
        // flag here was set.
        executeBindingsOn(header);
    }
}
