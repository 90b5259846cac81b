/*
 * Keeps four views' visibility in step with two observed LiveData<Boolean> values and sends taps
 * on three views to a BumpVideoFragment. The LiveData setters register each value in its own
 * observer slot. Later value changes come back through onFieldChange, which sets the same dirty
 * bit the setter would so the base class rebinds. executeBindings shows closeImage for the visible
 * value and backgroundImage and loading_animation for the enabled value. It shows iconImage when
 * either value is true. On a full rebind it attaches three ClickHandler listeners, all of which
 * call loadVideo on the current fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpVideoFragment;
import com.jalbebex.care.R;

import callback.ClickHandler;

public class BumpVideoBindingImpl extends BumpVideoBinding implements ClickHandler.ClickCallback{

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1 visibleLiveData, 0x2 enabledLiveData, 0x4 fragment, 0x8 full rebind
    public long mDirtyFlags = -1L;
    /**
     * mCallback4 (id 3) goes on closeImage, mCallback2 (id 1) on root and mCallback3 (id 2) on
     * iconImage.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    public BumpVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BumpVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 2 reserves the two observer slots used by the LiveData setters.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2],
                (VideoView) bindings[1], (AppCompatImageView) bindings[3], (LottieAnimationView) bindings[5],
                (Toolbar) bindings[6]);
        this.backgroundImage.setTag(null);
        this.iconImage.setTag(null);
        this.root.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.closeImage.setTag(null);
        this.loading_animation.setTag(null);
        setRootTag(root);
        mCallback4 = new ClickHandler(this, 3);
        mCallback2 = new ClickHandler(this, 1);
        mCallback3 = new ClickHandler(this, 2);
        // Only the full-rebind bit 0x8 is set, and every mask in executeBindings includes it, so
        // the first pass computes all visibilities and attaches the listeners.
        invalidateAll();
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
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows the variable isn't part of this
        // layout.
        if (333 == variableId) {
            setVisibleLiveData((LiveData<Boolean>) variable);
        }
        else if (346 == variableId) {
            setEnabledLiveData((LiveData<Boolean>) variable);
        }
        else if (65 == variableId) {
            setFragment((BumpVideoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable BumpVideoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 is in no mask executeBindings tests, so a new fragment updates no view; clicks
        // read it when they happen.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setVisibleLiveData(@Nullable LiveData<Boolean> VisibleLiveData) {
        // Slot 0 drops any previous LiveData and observes this one; its changes reach
        // onFieldChange as localFieldId 0 while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, VisibleLiveData);
        this.mVisibleLiveData = VisibleLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setEnabledLiveData(@Nullable LiveData<Boolean> EnabledLiveData) {
        // Same pattern on slot 1, matching case 1 in onFieldChange.
        updateLiveDataRegistration(1, EnabledLiveData);
        this.mEnabledLiveData = EnabledLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(346);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together under the lock keeps a concurrent setter's bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> visibleLiveData = this.mVisibleLiveData;
        LiveData<Boolean> enabledLiveData = this.mEnabledLiveData;
        Boolean visibleLiveDataGetValue = null;
        boolean visibleLiveDataSafeUnbox = false;
        int closeImageVisibility = 0;
        boolean enabledLiveDataSafeUnbox = false;
        int enabledVisibility = 0;
        int iconImageVisibility = 0;

        // Mask 0x9 means the visible value changed or a full rebind; a null LiveData or null value
        // counts as false and makes closeImage GONE.
        if ((dirtyFlags & 0x9L) != 0) {
            if(visibleLiveData != null) {
                visibleLiveDataGetValue = visibleLiveData.getValue();
            }

                visibleLiveDataSafeUnbox = ViewDataBinding.safeUnbox(visibleLiveDataGetValue);
                if(visibleLiveDataSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                closeImageVisibility = ((visibleLiveDataSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }

        // Mask 0xb covers either value or a full rebind, because iconImage depends on both;
        // background and loading visibility use the narrower 0xa.
        if ((dirtyFlags & 0xbL) != 0) {
                enabledLiveDataSafeUnbox = ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
            if((dirtyFlags & 0xaL) != 0) {
                if(enabledLiveDataSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                if(enabledLiveDataSafeUnbox) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            if((dirtyFlags & 0xaL) != 0) {
                enabledVisibility = ((enabledLiveDataSafeUnbox) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // 0x400 is set just above when enabled is false. The icon then depends on the visible
        // value, which is re-read here because the 0x9 block is skipped when only enabled changed.
        // Example: enabled turns false while visible stays true; the re-read gives true and
        // iconImage stays VISIBLE.
        if ((dirtyFlags & 0x400L) != 0) {
                visibleLiveDataSafeUnbox = ViewDataBinding.safeUnbox(visibleLiveData != null ? visibleLiveData.getValue() : visibleLiveDataGetValue);
                if((dirtyFlags & 0x9L) != 0) {
                    if(visibleLiveDataSafeUnbox) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
                // A true enabled value overrides visible, so iconImage is GONE only when both
                // values are false.
                if (enabledLiveDataSafeUnbox) {
                        visibleLiveDataSafeUnbox = true;
                }
                if (visibleLiveDataSafeUnbox) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                iconImageVisibility = ((visibleLiveDataSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.backgroundImage.setVisibility(enabledVisibility);
            this.loading_animation.setVisibility(enabledVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.iconImage.setVisibility(iconImageVisibility);
        }
        // Listeners are attached only on a full rebind; value changes never set 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconImage.setOnClickListener(mCallback3);
            this.root.setOnClickListener(mCallback2);
            this.closeImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.closeImage.setVisibility(closeImageVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and a LiveData change
        // arrives with fieldId 0; true makes the base class rebind, false ignores the change.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every handled id calls loadVideo on the fragment read at click time; an unknown id or a
        // null fragment does nothing.
        switch (sourceId) {
            case 1: {
                BumpVideoFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.loadVideo();
                }
                break;
            }
            case 2: {
                BumpVideoFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.loadVideo();
                }
                break;
            }
            case 3: {
                BumpVideoFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.loadVideo();
                }
                break;
            }
        }
    }
}
