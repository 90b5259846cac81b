/*
 * Sets the text of the skip view in a user guide pager layout from a bindable page number: page 3
 * shows the done string, and any other page, including null, shows the skip string. The
 * constructor locates the views, clears their binding tags and calls invalidateAll, so the first
 * pass sets the text. setPage records a dirty bit and requests a rebind. executeBindings then
 * takes the bits under the lock and updates the text only when the page bit or the full-refresh
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalbebex.android.app.ui.common.CirclePageIndicator;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.UserGuidePagerAdapter;
import com.jalbebex.care.R;

public class UserGuideBindingImpl extends UserGuideBinding  {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 are absent here, and the
     * constructor reads them as the root layout and the skip text view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a changed page and 0x4 a full refresh. The initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.guide_image, 2);
        sViewsWithIds.put(R.id.user_guide_text, 3);
        sViewsWithIds.put(R.id.guide_viewpager, 4);
        sViewsWithIds.put(R.id.alexa_page_indicator, 5);
    }

    public UserGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, since the largest index in the id map is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private UserGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CirclePageIndicator) bindings[5]
            , (ImageView) bindings[2]
            , (ViewPager) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.skipView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending page bit is dropped. 0x4 alone still
                // passes the 0x5 mask in executeBindings, so the text is recomputed anyway.
                mDirtyFlags = 0x4L;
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
        // Unknown ids leave the binding untouched and return false. A value of the wrong type for
        // id 461 or 462 fails with ClassCastException.
        if (461 == variableId) {
            setPage((Integer) variable);
        }
        else if (462 == variableId) {
            setAdapter((UserGuidePagerAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable Integer Page) {
        this.page = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(461);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable UserGuidePagerAdapter Adapter) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setPage that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer page = this.page;
        java.lang.String skipViewAndroidStringDone = null;

        boolean androidxDatabindingViewDataBindingSafeUnboxPage3 = false;

        // Example: a null page or page 1 unboxes to 0 or 1 and gives the skip string; page 3 gives
        // the done string.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(page) == 3
                androidxDatabindingViewDataBindingSafeUnboxPage3 = ViewDataBinding.safeUnbox(page) == 3;
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxPage3) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(page) == 3 ? @string/done : @string/skip
                skipViewAndroidStringDone = ((androidxDatabindingViewDataBindingSafeUnboxPage3) ? (skipView.getResources().getString(R.string.done)) : (skipView.getResources().getString(R.string.skip)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.skipView, skipViewAndroidStringDone);
        }
    }
}
