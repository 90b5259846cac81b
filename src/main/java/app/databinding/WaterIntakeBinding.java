/*
 * Binds a media item tile showing a water intake line built from two counts, an icon whose
 * background depends on the item, and the icon's visibility. The item, the view model and the
 * visible flag are set through setters that mark dirty bits. The view model's two LiveData counts
 * are observed as local fields 0 and 1, so a change in either marks a bit and triggers a rebind.
 * executeBindings clears the bits under the lock and updates only the views whose mask matches.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.prenatal.ItemModel;
import app.prenatal.ProfileViewModel;

import app.util.ViewUtils;

import com.jalbebex.care.R;

public class WaterIntakeBinding extends MediaItemBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 feed count changed, 0x2 sleep count changed, 0x4 item, 0x8 view model, 0x10
     * visible, 0x20 full invalidation. 0x40 and 0x80 are set only in executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slots 3 to 8 are views found by id with no bound value. Slot 1 (the icon) and slot 2
        // (the title) carry expressions, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_container, 3);
        sViewsWithIds.put(R.id.water_image, 4);
        sViewsWithIds.put(R.id.water_subtract_layout, 5);
        sViewsWithIds.put(R.id.water_subtract_quantity, 6);
        sViewsWithIds.put(R.id.water_add_layout, 7);
        sViewsWithIds.put(R.id.water_add_quantity, 8);
    }

    public WaterIntakeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                null, sViewsWithIds));
    }

    private WaterIntakeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves ids 0 and 1 for the feed and sleep count LiveData.
        super(bindingComponent, root, 2, (FrameLayout) bindings[3], (ImageView) bindings[1],
                (RelativeLayout) bindings[7], (ImageView) bindings[8], (TextView) bindings[2],
                (AppCompatImageView) bindings[4], (RelativeLayout) bindings[5],
                (ImageView) bindings[6]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.iconView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 matches every mask in executeBindings, so a full pass redraws the background,
            // the text and the visibility.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (397 == variableId) {
            setMediaItem((ItemModel) variable);
        } else if (493 == variableId) {
            setMediaState((ProfileViewModel) variable);
        } else if (280 == variableId) {
            setVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMediaItem(@Nullable ItemModel MediaItem) {
        this.mMediaItem = MediaItem;
        synchronized (this) {
            // 0x4 only redraws the icon background (mask 0x24).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(397);
        super.requestRebind();
    }

    @Override
    public void setMediaState(
            @Nullable ProfileViewModel MediaState) {
        this.mMediaState = MediaState;
        synchronized (this) {
            // A new view model matches mask 0x2b, which moves the LiveData observers to its counts
            // and rebuilds the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(493);
        super.requestRebind();
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized (this) {
            // 0x10 only affects the icon visibility (mask 0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(280);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMediaStateFeedCount((MutableLiveData<Integer>) object, fieldId);
            case 1:
                return onChangeMediaStateSleepCount((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMediaStateFeedCount(
            MutableLiveData<Integer> MediaStateFeedCount, int fieldId) {
        // fieldId 0 is a change of the LiveData value. Returning true makes the base class
        // schedule a rebind, and mask 0x2b includes this bit, so the text is rebuilt.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMediaStateSleepCount(
            MutableLiveData<Integer> MediaStateSleepCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemModel item = mMediaItem;
        ProfileViewModel mediaState = mMediaState;
        Boolean visible = mVisible;
        String waterIntakeString = null;
        long backgroundFlags = dirtyFlags & 0x24L;
        Drawable addBackground;
        if (backgroundFlags != 0) {
            // A null item or a null enabled unboxes to false, which chooses ic_add_shortcuts;
            // enabled true chooses avd_roo_shortcuts_remove.
            boolean itemIsAdd = ViewDataBinding.safeUnbox(item != null ? item.enabled : null);
            if (backgroundFlags != 0) {
                dirtyFlags |= itemIsAdd ? 0x80L : 0x40L;
            }
            Context context;
            int drawableRes;
            if (itemIsAdd) {
                context = iconView.getContext();
                drawableRes = R.drawable.avd_roo_shortcuts_remove;
            } else {
                context = iconView.getContext();
                drawableRes = R.drawable.ic_add_shortcuts;
            }
            // The drawable is resolved against the icon's own context.
            addBackground = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            addBackground = null;
        }
        boolean visibleBool = false;
        long countFlags = 0x2bL & dirtyFlags;
        if (countFlags != 0) {
            LiveData<Integer> mediaStateFeedCount;
            LiveData<Integer> mediaStateSleepCount;
            if (mediaState != null) {
                mediaStateFeedCount = mediaState.getFeedCount();
                mediaStateSleepCount = mediaState.getSleepCount();
            } else {
                mediaStateSleepCount = null;
                mediaStateFeedCount = null;
            }
            // Re-registering on every pass that matches 0x2b keeps the observers on the current
            // view model's LiveData. When the view model is null, passing null drops the old
            // observer.
            updateLiveDataRegistration(0, mediaStateFeedCount);
            updateLiveDataRegistration(1, mediaStateSleepCount);
            // The values are read after registration; a missing LiveData or an unset value gives
            // null.
            Integer mediaStateFeedCountGetValue = mediaStateFeedCount != null ? mediaStateFeedCount.getValue() : null;
            Integer mediaStateSleepCountGetValue = null;
            if (mediaStateSleepCount != null) {
                mediaStateSleepCountGetValue = mediaStateSleepCount.getValue();
            }
            // The sleep count is the first format argument and the feed count the second, so a
            // sleep count of 3 and a feed count of 5 are passed as (3, 5).
            waterIntakeString = titleText.getResources().getString(R.string.water_intake,
                    mediaStateSleepCountGetValue, mediaStateFeedCountGetValue);
        }
        long visibleFlags = 0x30L & dirtyFlags;
        if (visibleFlags != 0) {
            // A null visible unboxes to false.
            visibleBool = ViewDataBinding.safeUnbox(visible);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdapter.setBackground(this.iconView, addBackground);
        }
        if (visibleFlags != 0) {
            ViewUtils.setVisible(this.iconView, visibleBool);
        }
        if (countFlags != 0) {
            // Runs only when the view model or a count changed, or on a full invalidation.
            TextViewBindingAdapter.setText(this.titleText, waterIntakeString);
        }
    }
}
