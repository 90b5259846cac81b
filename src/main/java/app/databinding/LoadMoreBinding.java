/*
 * Shows or hides a load-more row that wraps an animation view, driven by one nullable Boolean.
 * setAnimating stores the value, sets bit 0x1 and asks for a rebind. executeBindings later reads
 * the stored value and sets the root layout's visibility, so the row changes only after pending
 * bindings run.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoadMoreBinding extends LottieAnimationBinding  {

    /**
     * Only the animation view is found by id, at slot 1. Slot 0, the root layout, is found through
     * its binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray loadMoreIds = new android.util.SparseIntArray();
    static {
        loadMoreIds.put(com.jalbebex.care.R.id.load_more_animation_view, 1);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public LoadMoreBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root layout at 0 and the animation view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, loadMoreIds));
    }

    private LoadMoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-rebind bit, so the first pass
        // sets visibility from the still-null value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id other than the animating one is rejected with false, and the binding is left
        // unchanged.
        boolean variableSet = true;
        if (284 == variableId) {
            setAnimating((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnimating(@Nullable Boolean Animating) {
        this.mAnimating = Animating;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setAnimating call made during binding
        // marks a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // animating
        Boolean Animating = this.mAnimating;
        // animating, null counting as false
        boolean animatingValue = false;
        // animating ? View.GONE : View.VISIBLE
        int animatingViewGONEViewVISIBLE = 0;

        // Either a new value (0x1) or a full rebind (0x2) recomputes visibility. safeUnbox treats
        // null as false, so a null or false value gives VISIBLE, while true gives GONE and removes
        // the row from layout space.
        if ((dirtyFlags & 0x3L) != 0) {

                animatingValue = ViewDataBinding.safeUnbox(Animating);
            if((dirtyFlags & 0x3L) != 0) {
                if(animatingValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                animatingViewGONEViewVISIBLE = ((animatingValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(animatingViewGONEViewVISIBLE);
        }
    }

    /**
     * No observable fields are registered, so field changes never trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0x1: animating changed; bit 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
