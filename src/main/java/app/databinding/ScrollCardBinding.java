/*
 * Binds a card layout that sits inside a scroll view. It pulls the root, toolbar, text, scroll
 * view and card out of the inflated tree, and on a full rebind fills the text from a string
 * resource and hooks the toolbar to scroll changes. A single dirty bit, set only by invalidateAll,
 * is the only thing executeBindings tests. No variable or field change ever schedules work here.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.ToolbarScrollListener;
import com.jalbebex.care.R;

public class ScrollCardBinding extends ScrollContentBinding {

    /**
     * Views that have ids but no binding expressions, keyed by resource id to their slot in the
     * bindings array, so mapBindings can place the scroll view at 3 and the card at 4.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.card_view, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 before any
     * rebind can run.
     */
    public long mDirtyFlags = -1L;

    public ScrollCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the toolbar at 1, the text at 2, the scroll view at 3 and the
        // card at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ScrollCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ScrollView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first executeBindings fills the text and attaches
        // the scroll listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // keeps its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
    // The resource text gets a colon appended, so a switch_on value of "On" is shown as "On:".
    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, this.contentText.getResources().getString(R.string.switch_on) + ":");
            Toolbar toolbar = this.toolbar;
            ScrollView scrollView = this.scrollView;
            // Lets the toolbar react to the scroll position
            if (scrollView != null) {
                scrollView.getViewTreeObserver().addOnScrollChangedListener(new ToolbarScrollListener(toolbar, scrollView));
            }
        }
    }
}
