/*
 * Binds a LullabyItem row by putting its title into nameText and a play or pause icon into badge,
 * chosen from the item's playing flag. The constructor builds three click listeners for iconView,
 * badge and arrow, with source ids 1, 2 and 3. Each routes its click into
 * _internalCallbackOnClick, which forwards the current mCount to the AudioItemListener held in
 * mAvatar. The count, listener and item setters record dirty bits and request a rebind.
 * executeBindings reads and clears those bits under the object lock and touches only the views
 * whose inputs changed; 0x8 is the full rebind that also attaches the listeners.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbebex.care.R;

import de.hdodenhof.circleimageview.CircleImageView;
import callback.ClickHandlers;
import lullaby.AudioItemListener;
import lullaby.LullabyItem;

public class MediaListItemLocalBindingImpl extends ProfileHeaderBinding implements ClickHandlers.ClickCallback {

    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots in the bindings array, so mapBindings puts media_icon at index 5
        // and hint_text at index 6; no expression is bound to either here.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.media_icon, 5);
        viewsWithIds.put(R.id.hint_text, 6);
    }

    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener arrowClickListener;
    @Nullable
    public final View.OnClickListener badgeClickListener;
    @Nullable
    public final View.OnClickListener iconClickListener;

    public MediaListItemLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 is the root ConstraintLayout, 1 to 4 are the bound views, and 5 and
        // 6 are the id-only views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private MediaListItemLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[6],
                (CircleImageView) bindings[5], (TextView) bindings[1], (ImageView) bindings[3],
                (ImageView) bindings[4]);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.badge.setTag(null);
        this.arrow.setTag(null);
        setRootTag(root);
        // listeners
        arrowClickListener = new ClickHandlers(this, 3);
        // Each ClickHandlers carries the source id that _internalCallbackOnClick switches on: 3
        // for the arrow, 2 for the badge, 1 for the icon.
        badgeClickListener = new ClickHandlers(this, 2);
        iconClickListener = new ClickHandlers(this, 1);
        // Must come after the listeners are built, because the full-rebind bit 0x8 is what
        // attaches them in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it lies inside both masks that executeBindings
                // tests.
                mDirtyFlags = 0x8L;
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
        // Three variable ids are accepted; the casts throw for a value of the wrong type, while
        // null passes through.
        if (480 == variableId) {
            setCount((Integer) variable);
        }
        else if (432 == variableId) {
            setAvatar((AudioItemListener) variable);
        }
        else if (433 == variableId) {
            setProfile((LullabyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatar(@Nullable AudioItemListener Avatar) {
        this.mAvatar = Avatar;
        synchronized(this) {
            // executeBindings never tests 0x2, because clicks read mAvatar when they happen, so a
            // new listener takes effect without any view change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(432);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable LullabyItem Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(433);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            // The count bit 0x1 is also never tested in executeBindings; clicks read mCount at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(480);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        LullabyItem profile = mProfile;
        boolean profilePlaying = false;
        String profileTitle = null;
        Drawable playStateDrawable;

        // 0xc covers the item bit 0x4 and the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            if (profile != null) {
                profileTitle = profile.title;
                profilePlaying = profile.playing;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= profilePlaying ? 0x20L : 0x10L;
            }
            // A null item leaves playing false, so the play icon is shown; a playing item gets the
            // pause icon, loaded through the badge's context.
            playStateDrawable = AppCompatResources.getDrawable(badge.getContext(),
                    profilePlaying ? R.drawable.ic_pause_media : R.drawable.ic_play_media);
        } else {
            playStateDrawable = null;
        }
        // Listeners are attached only on a full rebind, since the fields holding them are final
        // and set once in the constructor.
        if ((dirtyFlags & 0x8L) != 0) {
            this.iconView.setOnClickListener(iconClickListener);
            this.badge.setOnClickListener(badgeClickListener);
            this.arrow.setOnClickListener(arrowClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, profileTitle);
            ImageViewBindingAdapter.setImageDrawable(this.badge, playStateDrawable);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Each case copies mCount and mAvatar into locals so a setter running meanwhile cannot
        // swap them mid-call; a null listener makes the click do nothing, and a null count is
        // passed on as is.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                Integer count = mCount;
                AudioItemListener avatar = mAvatar;
                if (avatar != null) {
                    avatar.onItemSelected(count);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Integer count = mCount;
                AudioItemListener avatar = mAvatar;
                if (avatar != null) {
                    avatar.onPlayToggled(count);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                Integer count = mCount;
                AudioItemListener avatar = mAvatar;
                if (avatar != null) {
                    avatar.onItemDeselected(count);
                }
                break;
            }
        }
    }
}
