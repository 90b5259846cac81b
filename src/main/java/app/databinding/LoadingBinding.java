/*
 * Shows or hides the root LinearLayout from a LiveData<Boolean> loading flag. setLoading registers
 * the LiveData in observer slot 0 and marks bit 0. Later emissions reach onFieldChange, which
 * marks bit 0 again, and executeBindings then reads the current value and sets the visibility.
 * invalidateAll sets bit 1, so the first pass applies visibility even when no LiveData has been
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;

import app.util.ViewUtils;

public class LoadingBinding extends LottieLoadingBinding {

    /**
     * Only the animation view is found by id, at slot 1. The root takes slot 0, which gives a
     * bindings array of 2.
     */
    @Nullable
    public static final SparseIntArray idToIndex;

    // Bit 0: loading changed; bit 1: full rebind requested.
    public long dirtyFlags = -1L;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.loading_animation_view, 1);
    }

    public LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v) {
        this(bindingComponent, v, mapBindings(bindingComponent, v, 2, null, idToIndex));
    }

    private LoadingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View v, Object[] bindings) {
        // The 1 is the number of observable slots. It matches the single LiveData that setLoading
        // registers in slot 0.
        super(bindingComponent, v, 1, (LottieAnimationView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(v);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the same id that setLoading reports through notifyPropertyChanged. Any other id
        // returns false, which tells the caller that this layout has no such variable.
        if (363 == variableId) {
            setLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Loading) {
        // Registration runs before the field is stored. This replaces whatever was observed in
        // slot 0 with the new LiveData, and onFieldChange later matches that slot.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) Loading);
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        // Only fieldId 0, meaning the LiveData value itself changed, marks the loading bit and
        // returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> loading = this.loading;
        boolean loadingGetValue = false;

        // Mask 0x3 covers both the loading bit and the full-rebind bit. A null LiveData or a null
        // value unboxes to false. For example, a value of true passes true to setVisible, while an
        // unset LiveData passes false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read loading.getValue()
            loadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.setVisible(this.mboundView0, loadingGetValue);
        }
    }
}
