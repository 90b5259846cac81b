/*
 * Binds a prenatal video list screen. The constructor maps a root, a RecyclerView and a toolbar
 * into a three-slot array, setVideoViewModel stores an adapter and sets bit 0x1, and
 * executeBindings attaches that adapter to the RecyclerView. invalidateAll uses bit 0x4, so the
 * first pass after construction calls setAdapter even when no adapter was supplied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;
import com.jalbebex.care.R;

import app.prenatal.ui.PrenatalVideosAdapter;

public class PrenatalVideosBindingImpl extends PrenatalVideosBinding {

    /**
     * Only the toolbar lacks a binding tag, so it alone is mapped by id, to slot 2.
     */
    @Nullable
    public static final android.util.SparseIntArray ID_MAP;

    static {
        ID_MAP = new android.util.SparseIntArray();
        ID_MAP.put(R.id.toolbar, 2);
    }

    public long mDirtyFlags = -1;

    /**
     * Binds the generated layout with DataBinding.
     *
     * @param component the {@link DataBindingComponent} used by this
     *                  binding layout.
     * @param root      The root View of the inflated binding layout.
     */
    public PrenatalVideosBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // Slot 0 is the root layout and slot 1 the video list; no included layouts are passed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, ID_MAP));
    }

    private PrenatalVideosBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        // Local field count 0: no observables are tracked, so onFieldChange returns false for
        // every input.
        super(component, root, 0, (RecyclerView) bindings[1], (Toolbar) bindings[2]);
        this.videoList.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Evaluates the pending bindings, updating any Bindable expressions.
     */
    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that races with this pass keeps
        // its bit for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables
        final PrenatalVideosAdapter videoViewModel = mVideoViewModel;
        // Mask 0x5 is setVideoViewModel (0x1) or invalidateAll (0x4); a null adapter is passed to
        // setAdapter as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.videoList.setAdapter(videoViewModel);
        }
    }

    @Override
    public void setVideoViewModel(@Nullable PrenatalVideosAdapter VideoViewModel) {
        mVideoViewModel = VideoViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(492);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable PrenatalVideosFragment Fragment) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x4 alone, which executeBindings handles the same way as a
            // new adapter.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Sets a data-binding variable. If the variable is set, return true
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 492 and 491 match the adapter and fragment setters; any other id returns false.
        boolean variableSet = true;
        if (492 == variableId) {
            setVideoViewModel((PrenatalVideosAdapter) variable);
        } else if (491 == variableId) {
            setFragment((PrenatalVideosFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
