/*
 * Binds a list screen's loading animation to a LiveData<Boolean>, so the animation's visibility
 * follows the observed value. The toolbar and the list are only looked up and handed to the
 * superclass. setLoadingState and LiveData change callbacks set bits in dirtyFlags and request a
 * rebind. executeBindings later takes those bits under the object lock and applies only the work
 * they mark. Bit 0x1 means the loading state changed and 0x2 means a full invalidation, and the
 * 0x3 mask refreshes the animation for either one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.care.R;
import app.util.ViewUtils;

public class ArticlesBinding extends LoadingListBinding {

    @Nullable
    public static final SparseIntArray sparseIds = new SparseIntArray();

    /**
     * Pending-change bits, read and written under synchronized (this) in this class; -1L sets
     * every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public ArticlesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots: 0 root layout, 1 loading animation, 2 toolbar and 3 list, the last two
        // located through sparseIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, sparseIds));
    }

    private ArticlesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view, Object[] bindings) {
        super(bindingComponent, view, 1, (Toolbar) bindings[2], (RecyclerView) bindings[3], (LottieAnimationView) bindings[1]);
        this.loadingAnimation.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setLoadingState(@Nullable LiveData<Boolean> loadingState) {
        // Registers the new LiveData in observed slot 0 before storing it, replacing any earlier
        // one, so later value changes reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, loadingState);
        this.loadingState = loadingState;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(363);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a change that arrives while views are
            // being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // field definitions
        LiveData<Boolean> loadingState = this.loadingState;

        boolean loading = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null LiveData, or one with no value yet, into false.
            loading = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewUtils.setVisible(this.loadingAnimation, loading);
        }
    }

    /**
     * Flag for invalidateAll()
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost because
            // 0x2 also falls inside the 0x3 mask.
            dirtyFlags = 0x2L;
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
        if (363 == variableId) {
            setLoadingState((LiveData<Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLoadingState((LiveData<Boolean>) object, fieldId);
    }

    private boolean onChangeLoadingState(LiveData<Boolean> loadingState, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the state dirty; other ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    static {
        sparseIds.put(R.id.articles_toolbar, 2);
        sparseIds.put(R.id.list, 3);
    }

}
