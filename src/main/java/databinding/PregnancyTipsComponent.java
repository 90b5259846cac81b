/*
 * Each setter stores its value, sets its bit under the object lock and requests a rebind.
 * executeBindings later takes and clears the bits in one locked step and touches only the views
 * whose bits it finds. Of the three variables only the style reaches a view, through the root's
 * visibility. No observable is registered, so changes inside the held objects never start a pass
 * on their own.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ItemCountBinding;
import androidx.appcompat.widget.AppCompatTextView;
import app.rating.RatingActions;
import app.rating.RatingStyle;

/**
 * Binding of layout/inapp_feedback_smiley_layout as ItemCountBinding: mapBindings finds its views by id or binding tag. Dirty bits
 * are 0x1 secondaryItem, 0x2 primaryItem, 0x4 count and 0x8 full rebind. As the star layout (RatingBarBindingImpl) shows only for
 * RatingStyle.STARS, this smiley layout shows only for RatingStyle.SMILEY. Which smiley stands for which rating is not known
 * here, so the actions and the count drive no view.
 */
public class PregnancyTipsComponent extends ItemCountBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Left empty, so every one of the six views is found by its binding tag rather than by id.
        sViewsWithIds = new SparseIntArray();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the four bits this
     * class uses.
     */
    public long mDirtyFlags = -1L;

    public PregnancyTipsComponent(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of bound views, slots 0 to 5, with slot 0 the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PregnancyTipsComponent(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        // Tags are cleared once mapBindings has read them, and the root is tagged with this
        // binding so the binding can be found from the view.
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
            // True from construction until the first executeBindings, and again after any setter
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (516 == variableId) {
            setSecondaryItem((RatingActions) variable);
        }
        else if (513 == variableId) {
            setPrimaryItem((RatingStyle) variable);
        }
        else if (480 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSecondaryItem(@Nullable RatingActions secondaryItem) {
        this.mSecondaryItem = secondaryItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(516);
        super.requestRebind();
    }

    @Override
    public void setPrimaryItem(@Nullable RatingStyle primaryItem) {
        this.mPrimaryItem = primaryItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(513);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (the constructor passes zero local fields), so no field
        // change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter that runs during the pass sets its bit again
            // for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // The mask 0xa joins the primaryItem bit and the full-rebind bit. After setPrimaryItem
        // alone the flags are 0x2 and the visibility is applied again; after setCount alone they
        // are 0x4 and nothing is touched.
        RatingStyle primaryItem = this.mPrimaryItem;

        // Hidden, but keeping its space, for any style other than SMILEY, null included.
        if ((dirtyFlags & 0xaL) != 0) {
            getRoot().setVisibility(primaryItem == RatingStyle.SMILEY ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
