/*
 * Hides or shows an animation view based on a nullable Boolean flag. setFlag records the value and
 * schedules a rebind, and executeBindings turns true into INVISIBLE and false or null into
 * VISIBLE. INVISIBLE keeps the view's space in the layout, unlike GONE.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoadingAnimationBinding extends AnimationBinding  {

    public LoadingAnimationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so both slots are found through binding tags: the root layout at 0
        // and the animation view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LoadingAnimationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
        this.animationView.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit 0x2. The first pass then
        // runs with a null flag, which yields VISIBLE.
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
        // Only the flag's id is accepted; for any other id this returns false.
        boolean variableSet = true;
        if (284 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlag(@Nullable Boolean Flag) {
        this.mFlag = Flag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(284);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setFlag call made during binding marks
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // flag
        Boolean Flag = this.mFlag;
        // flag, null counting as false
        boolean flagValue = false;
        // flag ? View.INVISIBLE : View.VISIBLE
        int flagViewINVISIBLEViewVISIBLE = 0;

        // Example: setFlag(true) sets 0x1. Here 0x1 & 0x3 is non-zero, safeUnbox gives true, and
        // the view becomes INVISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                flagValue = ViewDataBinding.safeUnbox(Flag);
            if((dirtyFlags & 0x3L) != 0) {
                if(flagValue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                flagViewINVISIBLEViewVISIBLE = ((flagValue) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.animationView.setVisibility(flagViewINVISIBLEViewVISIBLE);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // bit 0x1: flag changed; bit 0x2: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
