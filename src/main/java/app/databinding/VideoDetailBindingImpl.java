/*
 * Binds a video detail screen. Two LiveData booleans, playing and buffering, drive the visibility
 * of the title, the toolbar and two image buttons, and a fragment variable serves as the target of
 * two click handlers. Setters and LiveData change callbacks set bits in mDirtyFlags, and
 * executeBindings snapshots those bits and updates only the affected views. Clicks arrive in
 * _internalCallbackOnClick with source id 1 for share and 2 for delete; delete first asks for
 * confirmation and only then calls deleteVideo.
 */
package app.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.gallery.VideoDetailFragment;
import com.jalbebex.care.R;

import java.io.File;

import callback.ClickHandler;
import app.constants.DismissClickListener;
import app.gallery.GalleryUtils;
import app.gallery.MediaItem;
import app.util.ViewUtils;

public class VideoDetailBindingImpl extends VideoDetailBinding implements ClickHandler.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the pager is found by id, in slot 5; slots 0 to 4 are views located by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // listeners
    @Nullable
    public final android.view.View.OnClickListener onDeleteClick;
    @Nullable
    public final android.view.View.OnClickListener onShareClick;

    public VideoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private VideoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the base class is the number of observed local fields: the LiveData
        // slots 0 and 1 registered in the two LiveData setters.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            );
        this.titleText.setTag(null);
        this.previousButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Each ClickHandler carries the source id that is handed back to _internalCallbackOnClick.
        // They read this.fragment at click time, so a later setFragment needs no new listeners.
        this.onShareClick = new ClickHandler(this, 1);
        this.onDeleteClick = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings, so the first pass attaches
                // the listeners and sets every visibility.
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
        // An unknown id returns false and changes nothing.
        if (271 == variableId) {
            setBufferingLive((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (670 == variableId) {
            setFragment((com.jalbebex.android.app.ui.gallery.VideoDetailFragment) variable);
        }
        else if (305 == variableId) {
            setPlayingLive((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBufferingLive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> bufferingLive) {
        // Replaces the observation in slot 0 with the new LiveData, so its value changes come back
        // through onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, bufferingLive);
        this.buffering = bufferingLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(271);
        super.requestRebind();
    }

    @Override
    public void setPlayingLive(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> playingLive) {
        updateLiveDataRegistration(1, playingLive);
        this.playing = playingLive;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(305);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable VideoDetailFragment fragment) {
        // Bit 0x4 is tested by no mask in executeBindings; the fragment is only read when a click
        // arrives.
        this.fragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(670);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the registration slots: 0 for buffering, 1 for playing.
        switch (localFieldId) {
            case 0 :
                return onChangeBufferingLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePlayingLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBufferingLive(androidx.lifecycle.LiveData<java.lang.Boolean> BufferingLive, int fieldId) {
        // fieldId 0 means the observed LiveData value changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayingLive(androidx.lifecycle.LiveData<java.lang.Boolean> PlayingLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> bufferingLive = buffering;
        androidx.lifecycle.LiveData<java.lang.Boolean> playingLive = playing;
        boolean playingLiveGetValue = false;
        boolean playingLiveGetValueNot = false;
        int buttonsVisibility = 0;

        // 0xb covers buffering, playing and full refresh. Playing is reread even when only
        // buffering changed, because the buttons depend on both. safeUnbox turns a null LiveData
        // or a null value into false.
        if ((dirtyFlags & 0xbL) != 0) {
                // read playingLive.getValue()
                playingLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(playingLive != null ? playingLive.getValue() : null);
            if((dirtyFlags & 0xbL) != 0) {
                if(playingLiveGetValue) {
                        // 0x80 and 0x40 are set only in the local copy to record which branch was
                        // taken; they never reach mDirtyFlags.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                playingLiveGetValueNot = !playingLiveGetValue;
            }
        }
        // read !bufferingLive.getValue(), only needed while not playing
        boolean bufferingLiveGetValueNot = (dirtyFlags & 0x40L) != 0 ? !androidx.databinding.ViewDataBinding.safeUnbox(bufferingLive != null ? bufferingLive.getValue() : null) : false;
        // Traced: playing true keeps buttonsHidden true, giving GONE. Not playing and not
        // buffering also gives GONE. Not playing and buffering gives VISIBLE.
        boolean buttonsHidden = true;
        if ((dirtyFlags & 0xbL) != 0) {
            if (!playingLiveGetValue) {
                buttonsHidden = bufferingLiveGetValueNot;
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(buttonsHidden) {
                        // Like 0x40 and 0x80, these bits live only in the local copy.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            buttonsVisibility = buttonsHidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Title and toolbar are shown only while not playing; a change to buffering alone
            // (0x1) skips this block.
            ViewUtils.setVisible(this.titleText, playingLiveGetValueNot);
            ViewUtils.setVisible(this.toolbar, playingLiveGetValueNot);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Listeners are attached only on a full refresh, since they are final. previousButton
            // gets onDeleteClick and nextButton gets onShareClick.
            this.previousButton.setOnClickListener(onDeleteClick);
            this.nextButton.setOnClickListener(onShareClick);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.previousButton.setVisibility(buttonsVisibility);
            this.nextButton.setVisibility(buttonsVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fragment is read once, and a null fragment makes both cases do nothing.
        com.jalbebex.android.app.ui.gallery.VideoDetailFragment fragment = this.fragment;

        switch(sourceId) {
            case 1: {
                if (fragment != null) {
                    // Shares the current media's thumbnailPath file. A content Uri is built with
                    // the application context only when the file exists and the fragment has a
                    // context; otherwise nothing is shared.
                    MediaItem item = fragment.videoViewModel.getCurrentMedia();
                    File file = new File(item.thumbnailPath);
                    Uri uri = null;
                    if (file.exists() && fragment.getContext() != null) {
                        uri = FileProvider.getUriForFile(fragment.getContext().getApplicationContext(),
                                "com.jalbebex.care.fileprovider", file);
                    }
                    if (uri != null) {
                        GalleryUtils.shareImage(fragment.requireContext(), uri);
                    }
                }
            }
            break;
            case 2: {
                if (fragment != null) {
                    // Nothing is deleted here; only the dialog's confirm lambda, which captures
                    // this fragment, calls deleteVideo.
                    DialogHelper.showFullDialog(fragment.requireContext(),
                            fragment.getResources().getString(R.string.delete),
                            fragment.getResources().getString(R.string.delete_video_confirmation),
                            fragment.getResources().getString(R.string.yes_delete),
                            fragment.getResources().getString(R.string.cancel), (dialog, which) -> deleteVideo(fragment),
                            DismissClickListener.INSTANCE, false, null, true);
                }
            }
            break;
        }
    }

    /**
     * Deletes the shown video's file, then collects the list again; the position stays on the next
     * video (or the one before at the end), and an empty list leaves the screen.
     */
    private static void deleteVideo(VideoDetailFragment fragment) {
        // Both values are read before deleting. The clamp uses size - 2 because the reloaded list
        // is one shorter. Example: with 5 items, position 4 becomes min(4, 3) = 3, the previous
        // video; position 1 stays 1, which after reload is the video that followed. With 1 item,
        // min(0, -1) = -1 and max lifts it to 0.
        java.util.List<MediaItem> items = fragment.videoViewModel.mediaList.getValue();
        int position = fragment.videoViewModel.position.getValue();
        // If delete returns false, neither position nor list changes and no message is shown.
        if (new File(items.get(position).thumbnailPath).delete()) {
            fragment.videoViewModel.setPosition(Math.max(0, Math.min(position, items.size() - 2)));
            SnackbarUtils.showSnackbarText(fragment.requireContext(),
                    fragment.getResources().getString(R.string.video_deleted_success), -1);
            // The position is set before the reload, so the reloaded list is read at the clamped
            // index.
            fragment.loadVideos();
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bufferingLive
        flag 1 (0x2L): playingLive
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
        flag 4 (0x10L): buttons shown
        flag 5 (0x20L): buttons hidden
        flag 6 (0x40L): !playingLive.getValue()
        flag 7 (0x80L): playingLive.getValue()
    flag mapping end*/
}
